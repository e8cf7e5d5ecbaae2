package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * The endpoints of the older screens' servers (the *.portal.example addresses in Constant.java),
 * in the stand-in server (see CityServer). These screens read plain objects: a "list" with a
 * "page" of [perpage, page, total], or "result" 1 with a "message".
 */
class PortalApi {

    /** The page of rows asked for, with the "page" triple the old lists read their total from. */
    static JSONObject list(JSONArray rows, CityServer.Request request) {
        JSONObject answer = new JSONObject(true);
        answer.put("list", Api.page(rows, request));
        JSONArray page = new JSONArray();
        page.add(request.getInt("perpage", 10));
        page.add(request.getInt("page", 1));
        page.add(rows.size());
        answer.put("page", page);
        return answer;
    }

    static JSONArray where(JSONArray rows, String key, String value) {
        JSONArray found = new JSONArray();
        for (Object row : rows) {
            if (value == null || value.equals(String.valueOf(((JSONObject) row).get(key)))) {
                found.add(row);
            }
        }
        return found;
    }

    static JSONObject result(int result, String message) {
        JSONObject answer = new JSONObject(true);
        answer.put("result", result);
        answer.put("message", message);
        return answer;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static void register(CityServer server) {
        server.route("/appapi/index.php", request -> {
            String a = request.get("a", "");
            if (a.equals("newsList")) {
                JSONArray rows = where(server.table("portalNews"), "type", request.get("new_type", "local"));
                String title = request.get("title", "");
                for (int i = rows.size() - 1; i >= 0; i--) {
                    if (!rows.getJSONObject(i).getString("title").contains(title)) {
                        rows.remove(i);
                    }
                }
                JSONObject answer = list(rows, request);
                if (request.get("add", "").equals("focus")) {
                    answer.put("focus", where(rows, "focus", "1"));
                }
                return answer;
            }
            if (a.equals("news_detail")) {
                JSONObject news = Api.find(server.table("portalNews"), "contentid", request.get("contentid", ""));
                return news == null ? Api.fail(404, "新闻不存在") : news;
            }
            if (a.equals("pictureVideoList")) {
                return list(where(server.table("portalPictures"), "type", request.get("pic_type", "hot")), request);
            }
            if (a.equals("PictureInfo")) {
                JSONObject picture = Api.find(server.table("portalPictures"), "contentid", request.get("contentid", ""));
                if (picture == null) {
                    return Api.fail(404, "图集不存在");
                }
                JSONObject answer = new JSONObject(true);
                answer.put("list", picture.getJSONArray("images"));
                JSONObject share = new JSONObject(true);
                share.put("share_tit", picture.getString("title"));
                share.put("share_url", "http://portal.example/pic/" + picture.getString("contentid") + ".html");
                share.put("share_des", picture.getString("title"));
                share.put("share_img", picture.getString("thumb"));
                answer.put("share", share);
                return answer;
            }
            return Api.fail(404, "no such action: " + a);
        });
        server.route("/appapi/qcw_version.php", request -> server.db.getJSONObject("portalVersion"));
        server.route("/telematics/v3/weather", request -> server.db.getJSONObject("portalWeather"));
        server.route("/muserapi/user_reg.php", request -> {
            JSONArray users = server.table("portalUsers");
            String phone = request.get("username", "");
            if (phone.isEmpty() || request.get("password", "").isEmpty()) {
                return result(0, "请填写手机号和密码");
            }
            if (Api.find(users, "username", phone) != null) {
                return result(0, "该手机号已注册");
            }
            JSONObject user = new JSONObject(true);
            user.put("userid", users.size() + 1);
            user.put("username", phone);
            user.put("password", request.get("password", ""));
            user.put("nickname", decode(request.get("nickname", phone)));
            user.put("sex", request.getInt("sex", 1));
            user.put("avatar", request.get("avatar", ""));
            user.put("share_code", request.get("share_code", ""));
            users.add(user);
            return result(1, "注册成功");
        });
        server.route("/muserapi/user_login.php", request -> {
            JSONObject user = Api.find(server.table("portalUsers"), "username", request.get("username", ""));
            if (user == null || !user.getString("password").equals(request.get("password", ""))) {
                return result(0, "用户名或密码错误");
            }
            JSONObject answer = result(1, "登录成功");
            for (String key : user.keySet()) {
                if (!key.equals("password")) {
                    answer.put(key, user.get(key));
                }
            }
            answer.put("token", token(user));
            return answer;
        });
        server.route("/api/movie_list.php", request -> {
            JSONArray rows = where(server.table("portalMovies"), "op", request.params.containsKey("op") && !request.get("op", "").isEmpty() ? request.get("op", "") : null);
            JSONObject answer = new JSONObject(true);
            answer.put("list", rows);
            return answer;
        });
        server.route("/api/movie_show.php", request -> {
            JSONObject movie = Api.find(server.table("portalMovies"), "id", request.get("id", ""));
            if (movie == null) {
                return Api.fail(404, "影片不存在");
            }
            JSONObject answer = new JSONObject(true);
            answer.put("list", movie);
            answer.put("movie_pic", new JSONArray());
            answer.put("movie_name", new JSONArray());
            answer.put("movie_pinlun", where(server.table("portalMovieComments"), "mid", movie.getString("id")));
            return answer;
        });
        server.route("/api/movie_pinlun.php", request -> {
            JSONArray rows = new JSONArray();
            JSONArray all = server.table("portalMovieComments");
            for (int i = all.size() - 1; i >= 0; i--) {
                rows.add(all.get(i));
            }
            return list(rows, request);
        });
        server.route("/api/movie_pinlun_write.php", request -> {
            JSONObject user = Api.find(server.table("portalUsers"), "userid", request.get("uid", ""));
            JSONObject movie = Api.find(server.table("portalMovies"), "id", request.get("id", ""));
            if (user == null || !token(user).equals(request.get("token", ""))) {
                return result(0, "请先登录");
            }
            if (movie == null) {
                return result(0, "影片不存在");
            }
            JSONObject comment = new JSONObject(true);
            comment.put("mid", movie.getString("id"));
            comment.put("mtitle", movie.getString("title"));
            comment.put("nickname", user.getString("nickname"));
            comment.put("avatar", "");
            comment.put("content", decode(request.get("content", "")));
            comment.put("score", request.get("score", "0"));
            comment.put("inputtime", now());
            comment.put("top", 0);
            comment.put("step", 0);
            server.table("portalMovieComments").add(comment);
            return result(1, "发表成功");
        });
        server.route("/appapi/gs_android_smalltt.php", request -> list(where(server.table("portalThreads"), "hot", "1"), request));
        server.route("/appapi/gs_android_bigtt.php", request -> list(where(server.table("portalThreads"), "focus", "1"), request));
        server.route("/appapi/gs_android_update.php", request -> list(where(server.table("portalThreads"), "fid", request.params.get("fid")), request));
        server.route("/appapi/gs_android_activitythreads.php", request -> list(where(server.table("portalThreads"), "activity", "1"), request));
        server.route("/appapi/gs_android_topicinfo.php", request -> {
            JSONObject thread = Api.find(server.table("portalThreads"), "tid", request.get("tid", ""));
            if (thread == null) {
                return Api.fail(404, "此贴可能已被管理员删除");
            }
            JSONArray posts = thread.getJSONArray("posts");
            JSONObject answer = list(posts, request);
            int perpage = request.getInt("perpage", 20);
            answer.put("allpage", Math.max(1, (posts.size() + perpage - 1) / perpage));
            answer.put("thread", thread);
            return answer;
        });
        server.route("/gzhd/api/app_list.asp", request -> list(server.table("portalWz"), request));
        server.route("/appapi/gs_android_show.php", request -> {
            JSONObject wz = Api.find(server.table("portalWz"), "id", request.get("id", ""));
            return wz == null ? Api.fail(404, "问政不存在") : wz;
        });
        server.route("/appapi/gs_android_reg.php", request -> {
            JSONArray users = server.table("portalWzUsers");
            String name = request.get("username", "");
            if (name.isEmpty() || request.get("password", "").isEmpty() || !request.get("password", "").equals(request.get("password1", ""))) {
                return result(0, "请填写用户名并两次输入相同的密码");
            }
            if (Api.find(users, "username", name) != null) {
                return result(0, "该用户名已被注册");
            }
            JSONObject user = new JSONObject(true);
            user.put("uid", users.size() + 1);
            user.put("username", name);
            user.put("password", request.get("password", ""));
            user.put("kind", "person");
            user.put("truename", request.get("truename", name));
            users.add(user);
            return wzLogin(user, "注册成功");
        });
        server.route("/appapi/gs_android_userlogin.php", request -> wzLogin(server, request, "person"));
        server.route("/appapi/gs_android_login.php", request -> wzLogin(server, request, "company"));
        server.route("/appapi/gs_android_wzhf.php", request -> {
            JSONObject user = Api.find(server.table("portalWzUsers"), "username", request.get("username", ""));
            JSONObject wz = Api.find(server.table("portalWz"), "id", request.get("replyId", ""));
            if (user == null || !"company".equals(user.getString("kind")) || !token(user).equals(request.get("token", ""))) {
                return result(0, "请先登录单位帐号");
            }
            if (wz == null) {
                return result(0, "问政不存在");
            }
            JSONObject reply = new JSONObject(true);
            reply.put("danwei", user.getString("truename"));
            reply.put("content", request.get("replyCont", ""));
            reply.put("time", now());
            wz.getJSONArray("replies").add(reply);
            wz.put("status", "已回复");
            return result(1, "回复成功");
        });
        server.route("/appapi/gs_android_comment.php", request -> {
            JSONObject wz = Api.find(server.table("portalWz"), "id", request.get("id", ""));
            if (wz == null || Api.find(server.table("portalWzUsers"), "uid", request.get("uid", "")) == null) {
                return result(0, "请先登录");
            }
            String key = request.getInt("typ", 1) == 1 ? "good" : "bad";
            wz.put(key, wz.getIntValue(key) + 1);
            JSONObject answer = result(1, "感谢您的参与");
            answer.put("num", wz.getIntValue(key));
            return answer;
        });
        server.route("/appapi/activity_list.php", request -> list(where(server.table("portalActs"), "type", request.params.get("type")), request));
        server.route("/mnews/info.php", request -> {
            JSONObject act = Api.find(server.table("portalActs"), "id", request.get("id", ""));
            return act == null ? "<html><body>活动不存在</body></html>"
                    : "<html><head><title>" + act.getString("title") + "</title></head><body><h1>" + act.getString("title")
                    + "</h1><p>" + act.getString("content") + "</p></body></html>";
        });
    }

    /** The session token the server hands a user at login and checks on their posts. */
    static String token(JSONObject user) {
        return UUID.nameUUIDFromBytes(user.getString("username").getBytes()).toString();
    }

    static JSONObject wzLogin(CityServer server, CityServer.Request request, String kind) {
        JSONObject user = Api.find(server.table("portalWzUsers"), "username", request.get("username", ""));
        if (user == null || !kind.equals(user.getString("kind")) || !user.getString("password").equals(request.get("password", ""))) {
            return result(0, "用户名或密码错误");
        }
        return wzLogin(user, "登录成功");
    }

    static JSONObject wzLogin(JSONObject user, String message) {
        JSONObject answer = result(1, message);
        answer.put("uid", user.get("uid"));
        answer.put("userid", user.get("uid"));
        answer.put("username", user.getString("username"));
        answer.put("token", token(user));
        answer.put("verify", token(user).substring(0, 8));
        return answer;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }
}
