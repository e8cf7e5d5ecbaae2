/*
 * Registers the routes for circle posts, replies, likes, votes, uploads, circles, topics and the
 * who-viewed-me list, all working on the server's in-memory tables. The circle and voted helpers
 * work on copied rows and add per-user fields such as followed and voted. look keeps one entry per
 * viewer, module and post: it replaces an older entry, puts the newest first, and skips unknown
 * users and a post's own author. Topics come from both tabsTopics and circleTopics through topics.
 * A user can vote once per post, and praise refuses a like or unlike that matches the current
 * state. A new post's id is one more than the largest numeric id in tabsPosts, while uploads and
 * replies are numbered from their table's size.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;

/**
 * The endpoints of the circle posts, communities, topics and who viewed me, in the stand-in server (see CityServer).
 */
class CircleApi {

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The topics of the circle tab (tabsTopics) and those that belong to one circle (circleTopics). */
    static JSONArray topics(CityServer server) {
        JSONArray all = new JSONArray();
        all.addAll(server.table("tabsTopics"));
        all.addAll(server.table("circleTopics"));
        return all;
    }

    /** True when user uid likes the post (type 0) or reply (type 1) id. */
    static boolean praised(CityServer server, String type, String id, String uid) {
        return !TabsApi.where(server.table("circlePraises"), p -> type.equals(p.getString("type")) && id.equals(p.getString("id"))
                && uid.equals(p.getString("uid"))).isEmpty();
    }

    /** Marks in a shown post whether user uid has voted, and on which option. */
    static void voted(CityServer server, JSONObject shown, String uid) {
        JSONArray votes = new JSONArray();
        int voted = 0;
        for (Object row : shown.getJSONArray("votes") == null ? new JSONArray() : shown.getJSONArray("votes")) {
            JSONObject vote = new JSONObject(new LinkedHashMap<>((JSONObject) row));
            String vid = vote.getString("id");
            vote.put("voted", TabsApi.where(server.table("circleVotes"), v -> vid.equals(v.getString("vid")) && uid.equals(v.getString("uid"))).isEmpty() ? 0 : 1);
            voted |= vote.getIntValue("voted");
            votes.add(vote);
        }
        shown.put("votes", votes);
        shown.put("voted", voted);
    }

    static JSONObject circle(CityServer server, JSONObject circle, String uid) {
        JSONObject shown = new JSONObject(new LinkedHashMap<>(circle));
        shown.put("followed", TabsApi.where(server.table("circleFollows"),
                f -> uid.equals(f.getString("uid")) && circle.getString("id").equals(f.getString("cid"))).isEmpty() ? 0 : 1);
        return shown;
    }

    /** Notes that user uid saw (module dynamicview), liked (dynamicpraise) or replied to (dynamicreply) a post, for its author (tuid)'s 谁看过我. */
    static void look(CityServer server, JSONObject post, String uid, String module) {
        JSONObject user = Api.find(server.table("users"), "uid", uid);
        if (user == null || uid.equals(post.getString("uid"))) {
            return;
        }
        JSONArray looks = server.table("circleLooks");
        looks.removeIf(l -> uid.equals(((JSONObject) l).getString("uid")) && module.equals(((JSONObject) l).getString("module"))
                && post.getString("id").equals(((JSONObject) l).getString("contentid")));
        JSONObject look = new JSONObject(true);
        look.put("uid", uid);
        look.put("tuid", post.getString("uid"));
        look.put("tnickname", user.getString("nickname"));
        look.put("theadpic", user.getString("headpic"));
        look.put("module", module);
        look.put("contentid", post.getString("id"));
        look.put("title", post.getString("content"));
        look.put("description", post.getString("content"));
        look.put("thumb", post.getJSONArray("thumbs") == null || post.getJSONArray("thumbs").isEmpty() ? "" : post.getJSONArray("thumbs").getString(0));
        look.put("update_time", String.valueOf(now()));
        looks.add(0, look);
    }

    static void register(CityServer server) {
        // 动态详情与评论
        server.route("/Api/Dynamic/show", request -> {
            JSONObject post = Api.find(server.table("tabsPosts"), "id", request.get("id", ""));
            if (post == null) {
                return Api.fail(404, "动态不存在");
            }
            look(server, post, request.get("uid", ""), "dynamicview");
            JSONObject shown = TabsApi.post(server, post);
            shown.put("praised", praised(server, "0", post.getString("id"), request.get("uid", "")) ? 1 : 0);
            voted(server, shown, request.get("uid", ""));
            shown.put("praiseusers", TabsApi.where(server.table("circlePraises"), p -> "0".equals(p.getString("type")) && post.getString("id").equals(p.getString("id"))));
            return Api.ok((Object) shown);
        });
        server.route("/Api/Dynamic/showreply", request -> {
            JSONArray replies = server.table("tabsReplies");
            JSONArray rows = new JSONArray();
            for (int i = replies.size() - 1; i >= 0; i--) {
                JSONObject reply = replies.getJSONObject(i);
                if (!request.get("pid", "").equals(reply.getString("pid")) || reply.get("rid") != null) {
                    continue;
                }
                JSONObject shown = new JSONObject(new LinkedHashMap<>(reply));
                shown.put("praised", praised(server, "1", reply.getString("id"), request.get("uid", "")) ? 1 : 0);
                JSONArray under = new JSONArray();
                for (Object row : TabsApi.where(replies, r -> reply.getString("id").equals(r.getString("rid")))) {
                    JSONObject answer = new JSONObject(new LinkedHashMap<>((JSONObject) row));
                    JSONObject to = Api.find(server.table("users"), "uid", String.valueOf(answer.get("ruid")));
                    answer.put("replynickname", to == null ? "" : to.getString("nickname"));
                    under.add(answer);
                }
                shown.put("replyr", under);
                rows.add(shown);
            }
            return Api.ok((Object) Api.page(rows, request));
        });
        server.route("/Api/Dynamic/reply", request -> {
            JSONObject post = Api.find(server.table("tabsPosts"), "id", request.get("pid", ""));
            if (request.get("content", "").trim().isEmpty()) {
                return Api.fail(400, "请输入回复内容");
            }
            JSONObject user = Api.user(server, request);
            if (user == null) {
                return Api.fail(401, "请先登录");
            }
            if (post == null) {
                return Api.fail(404, "动态不存在");
            }
            look(server, post, user.getString("uid"), "dynamicreply");
            JSONArray replies = server.table("tabsReplies");
            JSONObject reply = new JSONObject(true);
            reply.put("id", String.valueOf(9000 + replies.size() + 1));
            reply.put("pid", post.getString("id"));
            reply.put("rid", request.params.get("rid"));
            reply.put("ruid", request.params.get("ruid"));
            reply.put("uid", user.getString("uid"));
            reply.put("nickname", user.getString("nickname"));
            reply.put("headpic", user.getString("headpic"));
            reply.put("content", request.get("content", ""));
            reply.put("addtime", now());
            replies.add(reply);
            return Api.ok("评论成功");
        });

        // 点赞 (ifpraise 1) or its cancel, of a post (type 0) or a reply (type 1); once per user
        server.route("/Api/Dynamic/vote", request -> {
            JSONObject user = Api.user(server, request);
            if (user == null) {
                return Api.fail(401, "请先登录");
            }
            String vid = request.get("vid", "");
            for (Object row : server.table("tabsPosts")) {
                JSONObject post = (JSONObject) row;
                JSONObject vote = post.getJSONArray("votes") == null ? null : Api.find(post.getJSONArray("votes"), "id", vid);
                if (vote == null) {
                    continue;
                }
                String uid = user.getString("uid");
                JSONArray votes = server.table("circleVotes");
                if (!TabsApi.where(votes, v -> post.getString("id").equals(v.getString("pid")) && uid.equals(v.getString("uid"))).isEmpty()) {
                    return Api.fail(400, "已经投过票了");
                }
                JSONObject cast = new JSONObject(true);
                cast.put("pid", post.getString("id"));
                cast.put("vid", vid);
                cast.put("uid", uid);
                votes.add(cast);
                vote.put("up", vote.getIntValue("up") + 1);
                post.put("votesupcount", post.getIntValue("votesupcount") + 1);
                return Api.ok("投票成功");
            }
            return Api.fail(404, "投票不存在");
        });
        server.route("/Api/Dynamic/praise", request -> {
            JSONObject user = Api.user(server, request);
            if (user == null) {
                return Api.fail(401, "请先登录");
            }
            String type = request.get("type", "0");
            JSONObject row = Api.find(server.table("1".equals(type) ? "tabsReplies" : "tabsPosts"), "id", request.get("id", ""));
            if (row == null) {
                return Api.fail(404, "内容不存在");
            }
            String uid = user.getString("uid");
            boolean like = request.getInt("ifpraise", 1) > 0;
            if (like == praised(server, type, row.getString("id"), uid)) {
                return Api.fail(400, like ? "已经赞过了" : "还没有赞过");
            }
            JSONArray praises = server.table("circlePraises");
            if (like) {
                JSONObject praise = new JSONObject(true);
                for (String key : new String[]{"uid", "nickname", "headpic"}) {
                    praise.put(key, user.getString(key));
                }
                praise.put("type", type);
                praise.put("id", row.getString("id"));
                praises.add(0, praise);
                if ("0".equals(type)) {
                    look(server, row, uid, "dynamicpraise");
                }
            } else {
                praises.removeIf(p -> uid.equals(((JSONObject) p).getString("uid")) && type.equals(((JSONObject) p).getString("type"))
                        && row.getString("id").equals(((JSONObject) p).getString("id")));
            }
            String count = "1".equals(type) ? "praiseuserscount" : "praisecount";
            row.put(count, row.getIntValue(count) + (like ? 1 : -1));
            JSONObject answer = Api.ok(like ? "点赞成功" : "已取消点赞");
            answer.put("score", 0);
            return answer;
        });
        // 置顶 (an admin's share sheet): pins the post at the top of the circle feed, or unpins it
        server.route("/Api/Dynamic/changeRecommend", request -> {
            JSONObject post = Api.find(server.table("tabsPosts"), "id", request.get("contentid", ""));
            if (post == null) {
                return Api.fail(404, "动态不存在");
            }
            post.put("istop", post.getIntValue("istop") == 1 ? 0 : 1);
            return Api.ok(post.getIntValue("istop") == 1 ? "置顶成功" : "已取消置顶");
        });

        // 发布动态
        server.route("/Api/Public/uploadfile", request -> {
            JSONObject data = new JSONObject(true);
            data.put("thumb", new JSONArray());
            data.put("video", new JSONArray());
            JSONArray uploads = server.table("circleUploads");
            for (String name : request.files.keySet()) {
                boolean video = name.startsWith("video") && !name.equals("videosthumb");
                JSONObject file = new JSONObject(true);
                file.put("id", String.valueOf(uploads.size() + 1));
                file.put("url", "http://cdn.example/upload/" + (uploads.size() + 1) + (video ? ".mp4" : ".png"));
                file.put("size", request.files.get(name).length);
                uploads.add(file);
                data.getJSONArray(video ? "video" : "thumb").add(file);
            }
            return data.getJSONArray("thumb").isEmpty() && data.getJSONArray("video").isEmpty() ? Api.fail(400, "请选择文件") : Api.ok((Object) data);
        });
        server.route("/Api/Dynamic/store", request -> {
            JSONObject user = Api.user(server, request);
            if (user == null) {
                return Api.fail(401, "请先登录");
            }
            if (request.get("content", "").trim().length() < 5) {
                return Api.fail(400, "字数太少，请勿灌水");
            }
            JSONObject circle = Api.find(server.table("tabsCircles"), "id", request.get("cid", ""));
            JSONObject topic = Api.find(topics(server), "id", request.get("tid", ""));
            if (circle == null && topic == null) {
                return Api.fail(400, "请选择圈子");
            }
            JSONArray thumbs = new JSONArray();
            for (String id : request.get("thumb", "").split(",")) {
                JSONObject file = Api.find(server.table("circleUploads"), "id", id);
                if (file != null) {
                    thumbs.add(file.getString("url"));
                }
            }
            JSONObject video = Api.find(server.table("circleUploads"), "id", request.get("video", ""));
            JSONArray posts = server.table("tabsPosts");
            int last = 0;
            for (Object row : posts) {
                last = Math.max(last, ((JSONObject) row).getIntValue("id"));
            }
            String id = String.valueOf(last + 1);
            // the vote: its options (comma-separated votes), each carrying the vote's title
            JSONArray votes = new JSONArray();
            for (String title : request.get("votes", "").split(",")) {
                if (!title.isEmpty()) {
                    JSONObject vote = new JSONObject(true);
                    vote.put("id", id + "-" + (votes.size() + 1));
                    vote.put("title", title);
                    vote.put("vtitle", request.get("vtitle", ""));
                    vote.put("up", 0);
                    vote.put("voted", 0);
                    votes.add(vote);
                }
            }
            JSONObject post = new JSONObject(true);
            post.put("id", id);
            for (String key : new String[]{"uid", "nickname", "headpic", "signature"}) {
                post.put(key, user.getString(key) == null ? "" : user.getString(key));
            }
            post.put("content", request.get("content", "").trim());
            post.put("title", request.get("title", ""));
            post.put("circleid", circle == null ? "" : circle.getString("id"));
            post.put("circlename", circle == null ? "" : circle.getString("title"));
            post.put("circlelogo", circle == null ? "" : circle.getString("logo"));
            post.put("circletype", circle == null ? "" : circle.getString("type"));
            post.put("tid", topic == null ? "" : topic.getString("id"));
            post.put("ttitle", topic == null ? "" : topic.getString("title"));
            post.put("reporteruid", request.get("reporteruid", ""));
            post.put("addtime", now());
            post.put("creatime", String.valueOf(now()));
            post.put("thumbs", thumbs);
            post.put("videos", video == null ? "" : video.getString("url"));
            post.put("votes", votes);
            post.put("votesupcount", 0);
            post.put("voted", 0);
            post.put("isrecommend", 1);
            post.put("praisecount", 0);
            post.put("praised", 0);
            post.put("istop", 0);
            post.put("tags", "");
            post.put("share_tit", post.getString("content"));
            post.put("share_des", post.getString("content"));
            post.put("share_url", "https://app.example/dynamic/" + id);
            post.put("share_img", thumbs.isEmpty() ? "" : thumbs.getString(0));
            posts.add(0, post);
            if (circle != null) {
                circle.put("dynamiccount", circle.getIntValue("dynamiccount") + 1);
            }
            JSONObject answer = Api.ok("发布成功");
            answer.put("score", 0);
            return answer;
        });

        // 圈子
        server.route("/Api/Circle", request -> {
            String uid = request.get("uid", "");
            JSONArray rows = new JSONArray();
            for (Object row : server.table("tabsCircles")) {
                JSONObject shown = circle(server, (JSONObject) row, uid);
                if (!"0".equals(request.get("all", "1")) || shown.getIntValue("followed") == 1) {
                    rows.add(shown);
                }
            }
            return Api.ok((Object) rows);
        });
        server.route("/Api/Circle/show", request -> {
            JSONObject circle = Api.find(server.table("tabsCircles"), "id", request.get("id", ""));
            if (circle == null) {
                return Api.fail(404, "圈子不存在");
            }
            JSONObject shown = circle(server, circle, request.get("uid", ""));
            shown.put("topicInfoList", TabsApi.where(topics(server), t -> circle.getString("id").equals(t.getString("circleid"))));
            return Api.ok((Object) shown);
        });
        server.route("/Api/Circle/follow", request -> {
            String uid = request.get("uid", "");
            JSONObject circle = Api.find(server.table("tabsCircles"), "id", request.get("cid", ""));
            if (Api.user(server, request) == null) {
                return Api.fail(401, "请先登录");
            }
            if (circle == null) {
                return Api.fail(404, "圈子不存在");
            }
            JSONArray follows = server.table("circleFollows");
            boolean followed = circle(server, circle, uid).getIntValue("followed") == 1;
            if ("1".equals(request.get("cancel", "0")) == followed) {
                follows.removeIf(f -> uid.equals(((JSONObject) f).getString("uid")) && circle.getString("id").equals(((JSONObject) f).getString("cid")));
                if (!followed) {
                    JSONObject follow = new JSONObject(true);
                    follow.put("uid", uid);
                    follow.put("cid", circle.getString("id"));
                    follows.add(follow);
                }
                circle.put("followcount", circle.getIntValue("followcount") + (followed ? -1 : 1));
            }
            return Api.ok(followed ? "已退出" : "加入成功");
        });

        // 话题
        server.route("/Api/Topic", request -> TabsApi.list("data", TabsApi.where(topics(server),
                t -> (!"1".equals(request.get("istop", "")) || t.getIntValue("istop") == 1) && TabsApi.matches(request, "cid", t, "circleid")), request));
        server.route("/Api/Topic/listInCircle", request -> Api.ok((Object) TabsApi.where(topics(server),
                t -> request.get("cid", request.get("id", "")).equals(t.getString("circleid")))));
        // the recommended topic of a circle (the card of the house and dating channels), with its posts
        server.route("/Api/Topic/recomment", request -> {
            JSONObject circle = Api.find(server.table("tabsCircles"), "id", request.get("cid", ""));
            JSONArray own = circle == null ? new JSONArray() : TabsApi.where(topics(server), t -> circle.getString("id").equals(t.getString("circleid")));
            if (own.isEmpty()) {
                return Api.fail(404, "暂无推荐话题");
            }
            JSONObject topic = new JSONObject(new LinkedHashMap<>(own.getJSONObject(0)));
            topic.put("circlename", circle.getString("title"));
            JSONArray dynamic = new JSONArray();
            for (Object post : TabsApi.where(server.table("tabsPosts"), p -> topic.getString("id").equals(p.getString("tid")))) {
                dynamic.add(TabsApi.post(server, (JSONObject) post));
            }
            topic.put("dynamic", dynamic);
            return Api.ok((Object) topic);
        });
        server.route("/Api/Topic/show", request -> {
            JSONObject topic = Api.find(topics(server), "id", request.get("id", ""));
            if (topic == null) {
                return Api.fail(404, "话题不存在");
            }
            JSONObject shown = new JSONObject(new LinkedHashMap<>(topic));
            shown.put("share_tit", "#" + topic.getString("title") + "#");
            shown.put("share_des", topic.getString("desc"));
            shown.put("share_url", "https://app.example/topic/" + topic.getString("id"));
            shown.put("share_img", topic.getString("thumbs"));
            return Api.ok((Object) shown);
        });

        // 谁看过我
        server.route("/Api/Dynamic/aboutme", request -> {
            if (Api.user(server, request) == null) {
                return Api.fail(401, "请先登录");
            }
            return Api.ok((Object) Api.page(TabsApi.where(server.table("circleLooks"), l -> request.get("uid", "").equals(l.getString("tuid"))
                    && TabsApi.matches(request, "module", l, "module")), request));
        });
    }
}
