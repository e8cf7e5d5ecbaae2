package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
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

    /** What the share buttons send of a news item or an album: its title, its page's url and its picture. */
    static JSONObject share(JSONObject row, String url) {
        JSONObject share = new JSONObject(true);
        share.put("share_tit", row.getString("title"));
        share.put("share_url", url);
        share.put("share_des", row.getString("title"));
        share.put("share_img", row.getString("thumb"));
        return share;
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
                if (news == null) {
                    return Api.fail(404, "新闻不存在");
                }
                JSONObject answer = new JSONObject(new LinkedHashMap<>(news));
                answer.putAll(share(news, "http://portal.example/news/" + news.getString("contentid") + ".html"));
                return answer;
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
                answer.put("share", share(picture, "http://portal.example/pic/" + picture.getString("contentid") + ".html"));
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
            JSONObject head = thread.clone();
            head.remove("posts");
            answer.put("thread", head);
            // The thread page reads the board (for a reply) and what it shares from the top level.
            answer.put("fid", thread.get("fid"));
            answer.put("share_tit", thread.getString("subject"));
            answer.put("share_des", thread.getString("descrip"));
            answer.put("share_url", "http://bbs.portal.example/read.php?tid=" + thread.get("tid"));
            answer.put("share_img", thread.getString("img"));
            return answer;
        });
        server.route("/gzhd/api/app_list.asp", request -> {
            JSONArray rows = where(server.table("portalWz"), "danwei", request.params.get("dwname"));
            rows = where(rows, "status", request.get("act", "").equals("1") ? "已回复" : null);
            return list(containing(rows, "title", request.get("title", "")), request);
        });
        server.route("/appapi/gs_android_danwei.php", request -> list(server.table("portalWzDepartments"), request));
        server.route("/appapi/gs_android_submit.php", request -> {
            JSONObject user = Api.find(server.table("portalWzUsers"), "uid", request.get("uid", ""));
            JSONObject department = Api.find(server.table("portalWzDepartments"), "id", request.get("towho", ""));
            if (user == null || !"person".equals(user.getString("kind")) || !user.getString("username").equals(request.get("username", ""))) {
                return result(0, "请先登录");
            }
            if (department == null || request.get("title", "").trim().isEmpty() || request.get("content", "").trim().isEmpty()) {
                return result(0, "请选择部门并填写标题和内容");
            }
            JSONArray all = server.table("portalWz");
            JSONObject wz = new JSONObject(true);
            wz.put("id", nextId(all, "id"));
            wz.put("title", request.get("title", "").trim());
            wz.put("content", request.get("content", "").trim());
            wz.put("add_time", now().substring(0, 10));
            wz.put("typess", request.get("typess", ""));
            wz.put("uname_show", user.getString("truename"));
            wz.put("status", "未受理");
            wz.put("danwei", department.getString("uname_show"));
            wz.put("good", 0);
            wz.put("bad", 0);
            wz.put("replies", new JSONArray());
            all.add(0, wz);
            return result(1, "提交成功");
        });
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
        registerMore(server);
        server.route("/appapi/activity_list.php", request -> list(where(server.table("portalActs"), "type", request.params.get("type")), request));
        server.route("/mnews/info.php", request -> {
            JSONObject act = Api.find(server.table("portalActs"), "id", request.get("id", ""));
            return act == null ? "<html><body>活动不存在</body></html>"
                    : "<html><head><title>" + act.getString("title") + "</title></head><body><h1>" + act.getString("title")
                    + "</h1><p>" + act.getString("content") + "</p></body></html>";
        });
    }

    static JSONArray containing(JSONArray rows, String key, String text) {
        JSONArray found = new JSONArray();
        for (Object row : rows) {
            if (String.valueOf(((JSONObject) row).get(key)).contains(text)) {
                found.add(row);
            }
        }
        return found;
    }

    static int nextId(JSONArray rows, String key) {
        int max = 0;
        for (Object row : rows) {
            max = Math.max(max, ((JSONObject) row).getIntValue(key));
        }
        return max + 1;
    }

    static String html(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body + "</body></html>";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** News comments (the Changyan service), forum posting, topics, cinemas, the user's tasks and the order pages. */
    static void registerMore(CityServer server) {
        server.route("/api/2/topic/comments", request -> {
            JSONArray all = where(server.table("portalComments"), "topic_id", request.get("topic_id", ""));
            JSONArray newest = new JSONArray();
            for (int i = all.size() - 1; i >= 0; i--) {
                newest.add(all.get(i));
            }
            request.params.put("page", request.get("page_no", "1"));
            request.params.put("perpage", request.get("page_size", "10"));
            JSONObject answer = new JSONObject(true);
            answer.put("cmt_cnt", newest.size());
            answer.put("comments", Api.page(newest, request));
            return answer;
        });
        server.route("/api/2/comment/submit", request -> {
            String content = request.get("content", "").trim();
            String topic = request.get("topic_id", "");
            if (content.isEmpty() || topic.isEmpty()) {
                JSONObject error = new JSONObject(true);
                error.put("error_code", 10207);
                error.put("error_msg", "评论内容不能为空");
                return error;
            }
            JSONArray all = server.table("portalComments");
            JSONObject comment = new JSONObject(true);
            comment.put("comment_id", nextId(all, "comment_id"));
            comment.put("topic_id", topic);
            comment.put("content", escape(content));
            comment.put("ip_location", "湖北十堰");
            comment.put("create_time", System.currentTimeMillis());
            all.add(comment);
            JSONObject news = Api.find(server.table("portalNews"), "cmnt_id", topic);
            if (news != null) {
                news.put("comments", String.valueOf(where(all, "topic_id", topic).size()));
            }
            JSONObject answer = new JSONObject(true);
            answer.put("id", comment.get("comment_id"));
            return answer;
        });
        server.route("/appapi/gs_android_forums.php", request -> {
            JSONObject answer = new JSONObject(true);
            answer.put("forums", server.table("portalForums"));
            return answer;
        });
        server.route("/bbsapi/login.php", request -> {
            JSONObject user = Api.find(server.table("portalBbsUsers"), "username", request.get("useracc", ""));
            JSONObject data = new JSONObject(true);
            JSONObject answer = new JSONObject(true);
            answer.put("code", 0);
            answer.put("datas", new JSONArray());
            answer.getJSONArray("datas").add(data);
            if (user == null || !md5(user.getString("password")).equals(request.get("userpw", ""))) {
                data.put("message", "用户名或密码错误");
                return answer;
            }
            answer.put("code", 200);
            data.put("message", "登录成功");
            data.put("uid", user.get("uid"));
            data.put("sessionid", token(user));
            data.put("groupid", user.get("groupid"));
            return answer;
        });
        server.route("/bbsapi/topicpost.php", request -> {
            JSONObject user = Api.find(server.table("portalBbsUsers"), "uid", request.get("authorid", ""));
            String fid = request.get("fid", "");
            boolean forum = false;
            for (Object section : server.table("portalForums")) {
                forum |= Api.find(((JSONObject) section).getJSONArray("list"), "fid", fid) != null;
            }
            JSONObject answer = new JSONObject(true);
            JSONObject data = new JSONObject(true);
            answer.put("datas", new JSONArray());
            answer.getJSONArray("datas").add(data);
            answer.put("code", 0);
            JSONObject replied = Api.find(server.table("portalThreads"), "tid", request.get("tid", ""));
            if (user == null || !token(user).equals(request.get("sid", ""))) {
                data.put("result", "请先登录");
            } else if ("reply".equals(request.get("type", ""))) {
                if (replied == null || request.get("message", "").trim().isEmpty()) {
                    data.put("result", "请填写回复内容");
                    return answer;
                }
                JSONArray posts = replied.getJSONArray("posts");
                JSONObject post = new JSONObject(true);
                post.put("pid", nextId(posts, "pid"));
                post.put("author", user.getString("username"));
                post.put("message", request.get("message", "").trim());
                post.put("dateline", now());
                posts.add(post);
                replied.put("replies", String.valueOf(posts.size() - 1));
                answer.put("code", 200);
                data.put("result", "回复成功");
            } else if (!forum || request.get("subject", "").trim().isEmpty() || request.get("message", "").trim().isEmpty()) {
                data.put("result", "请选择版块并填写标题和内容");
            } else {
                JSONArray threads = server.table("portalThreads");
                JSONObject thread = new JSONObject(true);
                String subject = request.get("subject", "").trim();
                String message = request.get("message", "").trim();
                thread.put("tid", nextId(threads, "tid"));
                thread.put("fid", Integer.parseInt(fid));
                thread.put("authorid", user.get("uid"));
                for (String key : new String[]{"title", "subject", "note"}) {
                    thread.put(key, subject);
                }
                thread.put("descrip", message.length() > 50 ? message.substring(0, 50) : message);
                thread.put("author", user.getString("username"));
                thread.put("lastpost", now().substring(0, 10));
                thread.put("views", "0");
                thread.put("replies", "0");
                thread.put("attachment", String.valueOf(request.files.size()));
                thread.put("micon", "");
                thread.put("img", "");
                thread.put("dateline", now().substring(0, 10));
                thread.put("hot", 0);
                thread.put("focus", 0);
                thread.put("activity", 0);
                JSONObject post = new JSONObject(true);
                post.put("pid", 1);
                post.put("author", user.getString("username"));
                post.put("message", message);
                post.put("dateline", now());
                thread.put("posts", new JSONArray());
                thread.getJSONArray("posts").add(post);
                threads.add(0, thread);
                answer.put("code", 200);
                data.put("result", "发帖成功");
                data.put("tid", thread.get("tid"));
            }
            return answer;
        });
        for (String host : new String[]{"bbs.portal.example", "bbs.citynews.example"}) {
            server.route(host + "/bbsapi/mytopic.php", request -> list(where(server.table("portalThreads"), "authorid", request.get("uid", "")), request));
        }
        server.route("/api/appapi/zt_list.php", request -> list(containing(server.table("portalTopics"), "title", request.get("title", "")), request));
        server.route("/api/appapi/zt_info.php", request -> {
            JSONObject topic = Api.find(server.table("portalTopics"), "id", request.get("id", ""));
            if (topic == null) {
                return Api.fail(404, "专题不存在");
            }
            JSONObject answer = topic.clone();
            JSONArray news = new JSONArray();
            for (Object id : topic.getJSONArray("news")) {
                JSONObject item = Api.find(server.table("portalNews"), "contentid", String.valueOf(id)).clone();
                item.remove("content");
                news.add(item);
            }
            answer.put("news", news);
            return answer;
        });
        server.route("/api/movie_company_list.php", request -> list(server.table("portalTheatres"), request));
        server.route("/api/movie_company_info.php", request -> {
            JSONObject theatre = Api.find(server.table("portalTheatres"), "id", request.get("id", ""));
            if (theatre == null) {
                return Api.fail(404, "影院不存在");
            }
            JSONObject answer = new JSONObject(true);
            answer.put("detail", theatre);
            answer.put("movies", where(server.table("portalMovies"), "op", "hot"));
            return answer;
        });
        server.route("/muserapi/user_task_list_with_userinfo.php", request -> {
            JSONObject user = Api.find(server.table("portalUsers"), "userid", request.get("userid", ""));
            if (user == null) {
                return result(0, "用户不存在");
            }
            JSONObject answer = new JSONObject(true);
            answer.put("userpoint", String.valueOf(user.getIntValue("point")));
            answer.put("nickname", user.getString("nickname"));
            JSONArray tasks = new JSONArray();
            for (Object row : server.table("portalTasks")) {
                JSONObject task = ((JSONObject) row).clone();
                task.put("haslink", "1".equals(task.getString("haslink")) && !done(user, task) ? "1" : "0");
                tasks.add(task);
            }
            answer.put("list", tasks);
            return answer;
        });
        server.route("/muserapi/user_task_exchange.php", request -> {
            JSONObject user = Api.find(server.table("portalUsers"), "userid", request.get("userid", ""));
            JSONObject task = Api.find(server.table("portalTasks"), "taskid", request.get("taskid", ""));
            if (user == null || task == null || !"1".equals(task.getString("haslink"))) {
                return result(0, "无法完成该任务");
            }
            if (done(user, task)) {
                return result(0, task.getIntValue("daily") == 1 ? "今天已经签到过了" : "任务已完成");
            }
            return finish(user, task);
        });
        server.route("/muserapi/user_modify.php", request -> {
            JSONObject user = Api.find(server.table("portalUsers"), "userid", request.get("userid", ""));
            if (user == null) {
                return result(0, "用户不存在");
            }
            user.put("nickname", decode(request.get("nickname", user.getString("nickname"))));
            user.put("avatar", request.get("avatar", user.getString("avatar")));
            JSONObject task = Api.find(server.table("portalTasks"), "title", "上传头像");
            return task == null || done(user, task) ? result(1, "修改成功") : finish(user, task);
        });
        server.route("/pay/index.php", request -> html("订单", "<h3>" + escape(request.get("goodsname", "")) + "</h3><p>金额：" + escape(request.get("pay_amount", ""))
                + " 元</p><p>在线支付暂不可用，请到店付款。</p>"));
        server.route("/mnews/dingdan.php", request -> html("我的订单", "<p>暂无订单</p>"));
        server.route("/muserapi/user_store_list.php", request -> html("我的收藏", "<p>暂无收藏的商家</p>"));
    }

    /** Whether the user has done the task (a daily task: today). */
    private static boolean done(JSONObject user, JSONObject task) {
        String mark = task.getString("taskid") + (task.getIntValue("daily") == 1 ? "@" + now().substring(0, 10) : "");
        return user.getJSONArray("tasks") != null && user.getJSONArray("tasks").contains(mark);
    }

    private static JSONObject finish(JSONObject user, JSONObject task) {
        if (user.getJSONArray("tasks") == null) {
            user.put("tasks", new JSONArray());
        }
        user.getJSONArray("tasks").add(task.getString("taskid") + (task.getIntValue("daily") == 1 ? "@" + now().substring(0, 10) : ""));
        user.put("point", user.getIntValue("point") + task.getIntValue("point"));
        return result(1, task.getString("title") + "成功，积分+" + task.getString("point"));
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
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
