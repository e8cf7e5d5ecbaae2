package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;

/**
 * The endpoints of the video and live screens, in the stand-in server (see CityServer).
 */
class VideoApi {

    /** A live as the lists show it, with the action that opens it (横屏 15, 竖屏 16). */
    static JSONObject live(JSONObject live) {
        JSONObject shown = new JSONObject(new LinkedHashMap<>(live));
        shown.remove("hosts");
        JSONObject action = new JSONObject();
        action.put("actiontype", live.getBooleanValue("vertical") ? 16 : 15);
        action.put("contentid", live.getString("id"));
        action.put("title", live.getString("title"));
        shown.put("actions", action);
        return shown;
    }

    static JSONArray lives(CityServer server, String state) {
        JSONArray shown = new JSONArray();
        for (Object row : TabsApi.where(server.table("videoLives"), l -> state.equals(l.getString("state")))) {
            shown.add(live((JSONObject) row));
        }
        return shown;
    }

    static void register(CityServer server) {
        // 视频频道的稿件：播放地址、时长和打开视频流的动作
        server.table("news").addAll(server.table("videoNews"));
        // 圈子里的视频动态
        server.table("tabsPosts").addAll(server.table("videoCirclePosts"));
        for (Object row : TabsApi.where(server.table("news"), n -> "10".equals(n.getString("catid")))) {
            JSONObject news = (JSONObject) row;
            news.putIfAbsent("mediaurl", "https://video.portal.example/v/" + news.getString("contentid") + ".mp4");
            news.putIfAbsent("extral_parm", JSONObject.parseObject("{\"video_length\":\"60\"}"));
            JSONObject action = new JSONObject();
            action.put("actiontype", 13);
            action.put("contentid", news.getString("contentid"));
            action.put("title", news.getString("title"));
            news.put("actions", action);
        }
        // 视频流：先是所点的视频，再是其余视频
        server.route("/Api/Newsv4/vediodetail", request -> {
            JSONArray videos = TabsApi.where(server.table("news"), n -> "10".equals(n.getString("catid")));
            JSONObject first = Api.find(videos, "contentid", request.get("contentid", ""));
            if (first != null) {
                videos.remove(first);
                videos.add(0, first);
            }
            return TabsApi.list("list", videos, request);
        });
        // 圈子里的视频动态：先是所点的那条，再是其余的，带最新回复和回复数
        server.route("/Api/Dynamic/vediodetail", request -> {
            JSONArray videos = TabsApi.where(server.table("tabsPosts"), p -> p.getString("videos") != null && !p.getString("videos").isEmpty());
            JSONObject first = Api.find(videos, "id", request.get("id", ""));
            if (first != null) {
                videos.remove(first);
                videos.add(0, first);
            }
            return Api.ok((Object) TabsApi.posts(server, videos, request));
        });
        server.route("/Api/Newsv3/newsPv", request -> {
            JSONObject news = Api.find(server.table("news"), "contentid", request.get("contentid", ""));
            if (news == null) {
                return Api.fail(404, "内容不存在");
            }
            news.put("read", news.getIntValue("read") + 1);
            return Api.ok("已记录");
        });
        server.route("/Api/Live/indexnew", request -> {
            JSONObject answer = Api.ok("成功");
            answer.put("list_living", lives(server, "2"));
            answer.put("list_notice", lives(server, "1"));
            answer.put("list_playback", Api.page(lives(server, "3"), request));
            return answer;
        });
        server.route("/Api/Liveplay/livespv", request -> {
            JSONObject live = Api.find(server.table("videoLives"), "id", request.get("lid", ""));
            if (live == null) {
                return Api.fail(404, "直播不存在");
            }
            live.put("read", live.getIntValue("read") + 1);
            return Api.ok("已记录");
        });
        // 直播详情：直播信息和直播间的图文（新的在前），live=1 表示当前用户是这场直播的直播员
        server.route("/Api/Liveplay/getLive", request -> {
            JSONObject live = Api.find(server.table("videoLives"), "id", request.get("lid", ""));
            if (live == null) {
                return Api.fail(404, "直播不存在");
            }
            String uid = request.get("uid", "");
            JSONObject answer = Api.ok("成功");
            answer.putAll(live(live));
            answer.put("lid", live.getString("id"));
            answer.put("live", live.getJSONArray("hosts").contains(uid) ? 1 : 0);
            answer.put("follow", TabsApi.where(server.table("videoLiveFollows"),
                    f -> f.getString("lid").equals(live.getString("id")) && f.getString("uid").equals(uid)).size());
            JSONArray contents = new JSONArray();
            for (Object row : server.table("videoLiveContents")) {
                if (live.getString("id").equals(((JSONObject) row).getString("lid"))) {
                    contents.add(0, row);
                }
            }
            answer.put("list", Api.page(contents, request));
            answer.put("share_tit", live.getString("title"));
            answer.put("share_des", live.getString("descriptions"));
            answer.put("share_img", live.getString("thumb"));
            answer.put("share_url", "https://app.news.example/live/" + live.getString("id"));
            return answer;
        });
        server.route("/Api/Liveplay/setFollowLive", request -> {
            JSONObject user = Api.user(server, request);
            JSONObject live = Api.find(server.table("videoLives"), "id", request.get("liveid", ""));
            if (user == null || live == null) {
                return user == null ? Api.fail(401, "请先登录") : Api.fail(404, "直播不存在");
            }
            JSONObject follow = new JSONObject();
            follow.put("lid", live.getString("id"));
            follow.put("uid", user.getString("uid"));
            server.table("videoLiveFollows").add(follow);
            return Api.ok("预约成功");
        });
        // 直播员发布直播间图文或视频
        server.route("/Api/Liveplay/setLiveContent", request -> {
            JSONObject user = Api.user(server, request);
            JSONObject live = Api.find(server.table("videoLives"), "id", request.get("liveid", ""));
            if (user == null) {
                return Api.fail(401, "请先登录");
            }
            if (live == null || !live.getJSONArray("hosts").contains(user.getString("uid"))) {
                return Api.fail(403, "您不是这场直播的直播员");
            }
            if (request.get("content", "").trim().isEmpty()) {
                return Api.fail(400, "请输入内容");
            }
            JSONArray contents = server.table("videoLiveContents");
            String id = String.valueOf(contents.size() + 1);
            JSONObject content = new JSONObject(true);
            content.put("id", id);
            content.put("lid", live.getString("id"));
            content.put("content", request.get("content", ""));
            content.put("nickname", user.getString("nickname"));
            JSONArray files = new JSONArray();
            JSONArray videos = new JSONArray();
            for (String part : request.files.keySet()) {
                String url = "https://cdn.example/live/" + id + "/" + request.params.get(part);
                if (part.equals("video")) {
                    JSONObject video = new JSONObject();
                    video.put("url", url);
                    video.put("thumb", url.replace(".mp4", ".png"));
                    videos.add(video);
                } else {
                    files.add(url.replace(".jpg", ".png"));
                }
            }
            content.put("file", files);
            content.put("video", videos);
            content.put("addtime", System.currentTimeMillis() / 1000);
            contents.add(content);
            return Api.ok("添加成功");
        });
        // 点赞：直播（actiontype 15、16）或稿件，每人一次
        server.route("/Api/Article/praise", request -> {
            JSONObject user = Api.user(server, request);
            if (user == null) {
                return Api.fail(401, "请先登录");
            }
            String id = request.get("contentid", "");
            String type = request.get("actiontype", "");
            JSONObject liked = type.equals("15") || type.equals("16")
                    ? Api.find(server.table("videoLives"), "id", id) : Api.find(server.table("news"), "contentid", id);
            if (liked == null) {
                return Api.fail(404, "内容不存在");
            }
            JSONArray praises = server.table("videoPraises");
            if (!TabsApi.where(praises, p -> p.getString("contentid").equals(id) && p.getString("uid").equals(user.getString("uid"))).isEmpty()) {
                return Api.fail(400, "您已经赞过了");
            }
            JSONObject praise = new JSONObject();
            praise.put("contentid", id);
            praise.put("uid", user.getString("uid"));
            praises.add(praise);
            liked.put("praise", liked.getIntValue("praise") + 1);
            return Api.ok("点赞成功");
        });
    }
}
