package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The endpoints that the main screen's tabs (circle, red envelopes, forum, messages) call, in the
 * stand-in server (see CityServer).
 */
class TabsApi {

    static JSONArray where(JSONArray rows, Predicate<JSONObject> keep) {
        JSONArray kept = new JSONArray();
        for (int i = 0; i < rows.size(); i++) {
            if (keep.test(rows.getJSONObject(i))) {
                kept.add(rows.get(i));
            }
        }
        return kept;
    }

    /** True when the request leaves name out or the row's key holds the same value. */
    static boolean matches(CityServer.Request request, String name, JSONObject row, String key) {
        String wanted = request.get(name, null);
        return wanted == null || wanted.equals(row.getString(key));
    }

    static JSONObject list(String key, JSONArray rows, CityServer.Request request) {
        JSONObject answer = Api.ok("成功");
        answer.put(key, Api.page(rows, request));
        answer.put("count", rows.size());
        return answer;
    }

    /** A circle post as the lists show it: its latest three replies and the reply count. */
    static JSONObject post(CityServer server, JSONObject post) {
        JSONObject shown = new JSONObject(new LinkedHashMap<>(post));
        JSONArray replies = where(server.table("tabsReplies"), r -> post.getString("id").equals(r.getString("pid")) && r.get("rid") == null);
        JSONArray latest = new JSONArray();
        for (int i = replies.size() - 1; i >= 0 && latest.size() < 3; i--) {
            latest.add(replies.get(i));
        }
        shown.put("reply", latest);
        shown.put("replycount", replies.size());
        return shown;
    }

    static JSONArray posts(CityServer server, JSONArray rows, CityServer.Request request) {
        JSONArray shown = new JSONArray();
        for (Object row : Api.page(rows, request)) {
            JSONObject post = post(server, (JSONObject) row);
            post.put("praised", CircleApi.praised(server, "0", post.getString("id"), request.get("uid", "")) ? 1 : 0);
            CircleApi.voted(server, post, request.get("uid", ""));
            shown.add(post);
        }
        return shown;
    }

    static void register(CityServer server) {
        // 圈子动态
        server.route("/Api/Dynamic", request -> {
            JSONArray rows = where(server.table("tabsPosts"), p -> (!"1".equals(request.get("isrecommend", "")) || p.getIntValue("isrecommend") == 1)
                    && matches(request, "fuid", p, "uid") && matches(request, "cid", p, "circleid") && matches(request, "tid", p, "tid")
                    // a member's own 报料 (muid) and those addressed to a reporter (reporteruid)
                    && matches(request, "muid", p, "uid") && matches(request, "reporteruid", p, "reporteruid"));
            // posts pinned by an admin (置顶) come first, then the most liked (最热, orderby 1) or the newest (最新)
            Comparator<Object> order = Comparator.comparingInt(p -> -((JSONObject) p).getIntValue("istop"));
            rows.sort(order.thenComparingLong(p -> "1".equals(request.get("orderby", "0"))
                    ? -((JSONObject) p).getLongValue("praisecount") : -((JSONObject) p).getLongValue("addtime")));
            return Api.ok((Object) posts(server, rows, request));
        });
        server.route("/Api/Dynamic/aboutfriends", request -> {
            String uid = request.get("uid", "");
            JSONArray follows = where(server.table("tabsFollows"), f -> uid.equals(f.getString("uid")));
            JSONArray rows = where(server.table("tabsPosts"), p -> Api.find(follows, "fuid", p.getString("uid")) != null);
            return Api.ok((Object) posts(server, rows, request));
        });
        server.route("/Api/Dynamic/del", request -> {
            String uid = request.get("uid", "");
            int deleted = 0;
            for (String id : request.get("ids", "").split(",")) {
                JSONObject post = Api.find(server.table("tabsPosts"), "id", id);
                if (post != null && uid.equals(post.getString("uid"))) {
                    server.table("tabsPosts").remove(post);
                    deleted++;
                }
            }
            return deleted > 0 ? Api.ok("删除成功") : Api.fail(403, "只能删除自己的动态");
        });
        server.route("/Api/Public/report", request -> {
            if (Api.user(server, request) == null) {
                return Api.fail(401, "请先登录");
            }
            JSONObject report = new JSONObject(true);
            for (String key : new String[]{"uid", "tuid", "contentid"}) {
                report.put(key, request.params.get(key));
            }
            server.table("tabsReports").add(report);
            return Api.ok("举报成功，我们会尽快处理");
        });

        // 红包活动
        server.route("/Api/Activityv1/rankinglist", request -> {
            // type 1: the last day, 3: the last seven days, otherwise all time.
            int type = request.getInt("type", 2);
            long since = type == 1 ? System.currentTimeMillis() / 1000 - 86400 : type == 3 ? System.currentTimeMillis() / 1000 - 7 * 86400 : 0;
            Map<String, JSONObject> byUser = new LinkedHashMap<>();
            for (Object row : server.table("tabsActlog")) {
                JSONObject log = (JSONObject) row;
                if (log.getLongValue("addtime") < since) {
                    continue;
                }
                JSONObject total = byUser.computeIfAbsent(log.getString("uid"), k -> {
                    JSONObject t = new JSONObject(new LinkedHashMap<>(log));
                    t.put("totalmoney", "0");
                    return t;
                });
                total.put("totalmoney", String.valueOf(total.getIntValue("totalmoney") + log.getIntValue("awardmoney")));
            }
            JSONArray ranking = new JSONArray();
            ranking.addAll(byUser.values());
            ranking.sort(Comparator.comparingInt(t -> -((JSONObject) t).getIntValue("totalmoney")));
            JSONObject data = new JSONObject();
            data.put("actlog", ranking);
            return Api.ok((Object) data);
        });
        server.route("/Api/Activityv1/newslist", request -> list("list", server.table("tabsActivityNews"), request));
        // the newest activity article, which the home page shows a logged-in user once
        server.route("/Api/Activityv1/newsdetailshow", request -> {
            String uid = request.get("uid", "");
            JSONArray news = server.table("tabsActivityNews");
            JSONArray shown = server.table("tabsActivityNewsShown");
            if (Api.user(server, request) == null || news.isEmpty()
                    || !where(shown, s -> uid.equals(s.getString("uid")) && news.getJSONObject(0).getString("contentid").equals(s.getString("contentid"))).isEmpty()) {
                return Api.fail(404, "没有新的活动");
            }
            JSONObject seen = new JSONObject(true);
            seen.put("uid", uid);
            seen.put("contentid", news.getJSONObject(0).getString("contentid"));
            shown.add(seen);
            return Api.ok((Object) NewsApi.withAction(news.getJSONObject(0)));
        });
        server.route("/Api/dynamic/newslist", request -> list("list",
                where(server.table("tabsDynamicNews"), n -> matches(request, "uid", n, "uid")), request));

        // 论坛
        server.route("/appapiv2/thread_recommand.php", request -> list("forum",
                where(server.table("tabsThreads"), t -> t.getIntValue("recommend") == 1), request));

        // 消息
        server.route("/Api/jpush/index", request -> list("list", server.table("tabsPushes"), request));
        server.route("/Api/UserFollow/followers", request -> {
            String uid = request.get("uid", "");
            JSONArray friends = new JSONArray();
            for (Object row : where(server.table("tabsFollows"), f -> uid.equals(f.getString("uid")))) {
                JSONObject friend = new JSONObject(new LinkedHashMap<>((JSONObject) row));
                friend.put("uid", friend.remove("fuid"));
                friend.put("followed", 1);
                friends.add(friend);
            }
            return Api.ok((Object) Api.page(friends, request));
        });
        server.route("/Api/Newsman/reporterlist", request -> list("list", server.table("tabsReporters"), request));
    }
}
