/*
 * Holds the answer builders and lookups that the other route classes share, and registers the
 * routes for channels, config, banners, search keywords, live login, push logs and article
 * comments. Each answer is a JSON object with code and retinfo, and ok adds data when given an
 * object. find compares String.valueOf of a field with the wanted text, so a row lacking the field
 * matches only the text "null". page turns page (counted from 1, lower values read as 1) and
 * perpage into a slice: page 2 with perpage 10 yields rows 10 to 19.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.UUID;

/**
 * The endpoints of the stand-in server (see CityServer): each does the work its name says on the
 * data in memory.
 */
class Api {

    static JSONObject ok(String message) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", 200);
        answer.put("retinfo", message);
        return answer;
    }

    static JSONObject ok(Object data) {
        JSONObject answer = ok("成功");
        answer.put("data", data);
        return answer;
    }

    static JSONObject fail(int code, String message) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", code);
        answer.put("retinfo", message);
        return answer;
    }

    /** The page of rows that the request's page (from 1) and perpage (or pagesize) ask for. */
    static JSONArray page(JSONArray rows, CityServer.Request request) {
        int size = request.getInt("perpage", request.getInt("pagesize", 10));
        int from = (Math.max(1, request.getInt("page", 1)) - 1) * size;
        JSONArray page = new JSONArray();
        for (int i = from; i < rows.size() && i < from + size; i++) {
            page.add(rows.get(i));
        }
        return page;
    }

    static JSONObject find(JSONArray rows, String key, String value) {
        for (int i = 0; i < rows.size(); i++) {
            if (String.valueOf(rows.getJSONObject(i).get(key)).equals(value)) {
                return rows.getJSONObject(i);
            }
        }
        return null;
    }

    static JSONObject user(CityServer server, CityServer.Request request) {
        return find(server.table("users"), "uid", request.get("uid", ""));
    }

    static void register(CityServer server) {
        server.route("/Api/category/indexv5", request -> {
            JSONObject group = new JSONObject();
            group.put("list", server.db.getJSONArray("channels"));
            JSONArray listv = new JSONArray();
            listv.add(group);
            JSONObject answer = ok("成功");
            answer.put("listv", listv);
            answer.put("updatetime", server.db.getLongValue("channelsUpdated"));
            return answer;
        });
        // 配置：抽奖活动的入口（isShow 1 时显示）是当前的抽奖活动，即 activityLotteries 的第一项
        server.route("/Api/Public/config", request -> {
            JSONObject config = new JSONObject(new java.util.LinkedHashMap<>(server.db.getJSONObject("config")));
            JSONArray lotteries = server.table("activityLotteries");
            if (!lotteries.isEmpty()) {
                JSONObject activity = new JSONObject(true);
                activity.put("id", lotteries.getJSONObject(0).get("actid"));
                activity.put("title", lotteries.getJSONObject(0).get("title"));
                activity.put("url", lotteries.getJSONObject(0).get("url"));
                activity.put("isShow", 1);
                config.put("activity", activity);
            }
            return ok((Object) config);
        });
        server.route("/Api/banner/index_new", request -> {
            JSONObject answer = ok("成功");
            answer.put("banner", server.db.getJSONObject("banner"));
            answer.put("adbanner", new JSONObject());
            return answer;
        });
        server.route("/Api/Search/getKeywords", request -> {
            JSONArray words = new JSONArray();
            // 每个热词带上打开它所说新闻（标题含该词的第一条）的动作
            for (Object word : server.db.getJSONArray("keywords")) {
                JSONObject item = new JSONObject();
                item.put("title", word);
                for (Object news : server.table("news")) {
                    if (!item.containsKey("actions") && ((JSONObject) news).getString("title").contains(String.valueOf(word))) {
                        item.put("actions", NewsApi.withAction((JSONObject) news).get("actions"));
                    }
                }
                words.add(item);
            }
            JSONObject answer = ok("成功");
            answer.put("klist_v3", words);
            return answer;
        });
        server.route("/Api/Live/login", request -> {
            JSONObject answer = ok("成功");
            answer.put("token", UUID.nameUUIDFromBytes(request.get("openid", "android").getBytes()).toString());
            return answer;
        });
        server.route("/Api/Public/sendPushrLog", request -> {
            server.table("pushlog").add(new JSONObject(new java.util.HashMap<>(request.params)));
            return ok("已记录");
        });
    
        server.route("/Api/Article/index", request -> {
            JSONArray rows = new JSONArray();
            for (Object row : server.table("comments")) {
                if (String.valueOf(((JSONObject) row).get("contentid")).equals(request.get("contentid", ""))) {
                    rows.add(0, row);
                }
            }
            JSONObject answer = ok("成功");
            answer.put("list", page(rows, request));
            answer.put("count", rows.size());
            return answer;
        });
        server.route("/Api/Article/artReply", request -> {
            JSONObject user = user(server, request);
            if (user == null) {
                return fail(401, "请先登录");
            }
            if (request.get("reply", "").trim().isEmpty()) {
                return fail(400, "请输入评论内容");
            }
            JSONArray comments = server.table("comments");
            JSONObject comment = new JSONObject(true);
            comment.put("pid", String.valueOf(comments.size() + 1));
            comment.put("contentid", request.get("contentid", ""));
            comment.put("content", request.get("reply", ""));
            comment.put("userid", user.getString("uid"));
            comment.put("nickname", user.getString("nickname"));
            comment.put("headpic", user.getString("headpic"));
            comment.put("parentid", request.get("pid", "0"));
            comment.put("creatime", System.currentTimeMillis() / 1000);
            comment.put("praise", "0");
            comments.add(comment);
            JSONObject news = find(server.table("news"), "contentid", request.get("contentid", ""));
            if (news != null) {
                news.put("comments", news.getIntValue("comments") + 1);
            }
            return ok("评论成功");
        });
    }
}
