package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;

/**
 * The endpoints of the news pages: channels, e-paper, tips, topics, video and photo lists, detail, photo gallery, web pages, in the stand-in server (see CityServer).
 */
class NewsApi {

    static void register(CityServer server) {
        // Api's news list, extended: each row carries the action that opens it (gallery, video or article).
        server.route("/Api/Newsv4/index", request -> {
            String channel = request.get("cid", request.get("catid", "1"));
            JSONArray rows = new JSONArray();
            for (Object row : server.table("news")) {
                JSONObject news = (JSONObject) row;
                if (news.getString("catid").equals(channel)) {
                    rows.add(withAction(news));
                }
            }
            JSONObject answer = Api.ok("成功");
            answer.put("list", Api.page(rows, request));
            answer.put("count", rows.size());
            return answer;
        });
        // Api's article detail, extended: a photo gallery answers with its photos and a numeric creatime.
        server.route("/Api/Newsv4/detail", request -> {
            JSONObject news = Api.find(server.table("news"), "contentid", request.get("contentid", ""));
            if (news == null) {
                return Api.fail(404, "内容不存在");
            }
            news.put("read", news.getIntValue("read") + 1);
            JSONObject answer = Api.ok("成功");
            answer.putAll(news);
            JSONObject photos = Api.find(server.table("newsPhotos"), "contentid", news.getString("contentid"));
            if (photos != null) {
                answer.put("list", photos.getJSONArray("list"));
                answer.put("share_img", photos.getJSONArray("list").getJSONObject(0).getString("thumb"));
            } else {
                answer.put("creatime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(news.getLongValue("creatime") * 1000)));
            }
            return answer;
        });
        // 文章内红包: the article's red envelope, claimed once per user after commenting on it.
        server.route("/Api/Activityv1/newsawarddetail", request -> {
            JSONObject award = Api.find(server.table("newsAwards"), "contentid", request.get("contentid", ""));
            return award == null ? Api.fail(404, "本文没有红包活动") : Api.ok((Object) award);
        });
        server.route("/Api/Activityv1/receivered", request -> {
            JSONObject user = Api.user(server, request);
            JSONObject award = Api.find(server.table("newsAwards"), "id", request.get("actid", ""));
            if (user == null || award == null) {
                return Api.fail(404, "活动不存在");
            }
            boolean commented = false;
            for (Object row : server.table("comments")) {
                JSONObject comment = (JSONObject) row;
                commented |= award.getString("contentid").equals(comment.getString("contentid")) && user.getString("uid").equals(comment.getString("userid"));
            }
            String key = user.getString("uid") + "-" + award.getString("id");
            if (!commented) {
                return Api.fail(201, award.getString("des"));
            }
            if (server.table("newsAwardLog").contains(key)) {
                return Api.fail(202, "您已领取过本文红包");
            }
            server.table("newsAwardLog").add(key);
            JSONObject money = Api.find(server.table("tabsMoney"), "uid", user.getString("uid"));
            if (money != null) {
                for (String total : new String[]{"todaymoney", "totalmoney"}) {
                    money.put(total, money.getIntValue(total) + award.getIntValue("awardmoney"));
                }
            }
            return Api.ok((Object) award);
        });
    }

    /** A copy of a news row with the action that opens it, unless it has one. */
    static JSONObject withAction(JSONObject news) {
        JSONObject row = new JSONObject(new LinkedHashMap<>(news));
        if (!row.containsKey("actions")) {
            JSONObject action = new JSONObject();
            int catid = news.getIntValue("catid");
            action.put("actiontype", catid == 9 ? 14 : catid == 10 ? 13 : 12);
            action.put("contentid", news.getString("contentid"));
            action.put("title", news.getString("title"));
            row.put("actions", action);
        }
        return row;
    }
}
