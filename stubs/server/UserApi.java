package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Random;

/**
 * The endpoints of the login, account, messages, the user centre and search, in the stand-in server (see CityServer).
 */
class UserApi {

    private static final Random RANDOM = new Random();

    /** The user's row as the app may see it: without the password, with the dating fields' defaults and the user's forum id. */
    static JSONObject visible(CityServer server, JSONObject user) {
        JSONObject data = HouseApi.profile(user);
        data.put("bbsuid", member(server, user).getString("bbsuid"));
        return data;
    }

    /** The forum member of a user of the app; a user without one gets one. */
    static JSONObject member(CityServer server, JSONObject user) {
        JSONArray members = server.table("forumMembers");
        JSONObject member = Api.find(members, "uid", user.getString("uid"));
        if (member == null) {
            int bbsuid = 0;
            for (Object row : members) {
                bbsuid = Math.max(bbsuid, ((JSONObject) row).getIntValue("bbsuid") + 1);
            }
            member = new JSONObject(true);
            member.put("bbsuid", String.valueOf(bbsuid));
            member.put("uid", user.getString("uid"));
            member.put("username", user.getString("nickname"));
            member.put("sid", "sid" + bbsuid);
            member.put("avatar", user.getString("headpic"));
            members.add(member);
        }
        return member;
    }

    /** The login answer: the user's row and the forum session (bbssid) that the forum's posts and replies carry. */
    private static JSONObject loggedIn(CityServer server, JSONObject user) {
        JSONObject answer = Api.ok("登录成功");
        JSONObject data = visible(server, user);
        data.put("bbssid", member(server, user).getString("sid"));
        answer.put("data", data);
        return answer;
    }

    /** True when code is the last code sent to mobile; the code is then used up. */
    private static boolean codeMatches(CityServer server, String mobile, String code) {
        JSONObject sent = Api.find(server.table("userSmsCodes"), "mobile", mobile);
        if (sent == null || !sent.getString("code").equals(code)) {
            return false;
        }
        server.table("userSmsCodes").remove(sent);
        return true;
    }

    static void register(CityServer server) {
        // 发送短信验证码：这里没有短信网关，验证码记在 userSmsCodes 表里
        server.route("/Api/Loginv3/getsmscodev3", request -> {
            String mobile = request.get("mobile", "");
            if (!mobile.matches("1\\d{10}")) {
                return Api.fail(400, "请输入正确的手机号");
            }
            JSONArray codes = server.table("userSmsCodes");
            codes.remove(Api.find(codes, "mobile", mobile));
            JSONObject sent = new JSONObject();
            sent.put("mobile", mobile);
            sent.put("code", String.format("%06d", RANDOM.nextInt(1000000)));
            codes.add(sent);
            return Api.ok("验证码已发送");
        });
        server.route("/Api/Loginv3/signInv3", request -> {
            JSONArray users = server.table("users");
            if (request.params.containsKey("password")) {
                JSONObject user = Api.find(users, "username", request.get("username", ""));
                if (user == null) {
                    user = Api.find(users, "mobile", request.get("username", ""));
                }
                if (user == null || user.getString("password").isEmpty() || !request.get("password", "").equals(user.getString("password"))) {
                    return Api.fail(401, "账号或密码错误");
                }
                return loggedIn(server, user);
            }
            if (request.params.containsKey("mcode")) {
                String mobile = request.get("mobile", "");
                if (!codeMatches(server, mobile, request.get("mcode", ""))) {
                    return Api.fail(400, "验证码错误");
                }
                JSONObject user = Api.find(users, "mobile", mobile);
                if (user == null) {
                    user = new JSONObject(true);
                    user.put("uid", String.valueOf(users.size() + 1));
                    user.put("username", mobile);
                    user.put("password", "");
                    user.put("nickname", "用户" + mobile.substring(mobile.length() - 4));
                    user.put("headpic", "");
                    user.put("mobile", mobile);
                    user.put("score", 0);
                    users.add(user);
                }
                return loggedIn(server, user);
            }
            // 第三方登录：已绑定的账号直接登录，未绑定的不带 data，由 App 去绑定手机
            for (String platform : new String[]{"qq", "weixin", "weibo"}) {
                if (request.params.containsKey(platform)) {
                    JSONObject user = Api.find(users, platform, request.get(platform, ""));
                    return user == null ? Api.ok("请绑定手机号") : loggedIn(server, user);
                }
            }
            return Api.fail(400, "请输入登录信息");
        });
        server.route("/Api/Loginv3/modifypwv3", request -> {
            JSONObject user = Api.find(server.table("users"), "mobile", request.get("mobile", ""));
            if (user == null) {
                return Api.fail(404, "该手机号未注册");
            }
            if (!codeMatches(server, user.getString("mobile"), request.get("mcode", ""))) {
                return Api.fail(400, "验证码错误");
            }
            if (request.get("password", "").length() < 8) {
                return Api.fail(400, "请输入8位以上密码");
            }
            user.put("password", request.get("password", ""));
            return Api.ok("修改成功");
        });
        // 搜索：标题或正文含关键词的新闻，suburl 0 为全部，其余只要该类（2 图集，4 视频：图库频道 9、视频频道 10 的稿件）
        server.route("/Api/Search/index", request -> {
            String keyword = request.get("keyword", "");
            int suburl = request.getInt("suburl", 0);
            JSONArray rows = new JSONArray();
            for (Object row : server.table("news")) {
                JSONObject news = (JSONObject) row;
                boolean found = !keyword.isEmpty() && (news.getString("title").contains(keyword)
                        || String.valueOf(news.get("content")).contains(keyword));
                int kind = news.getIntValue("catid") == 9 ? 2 : news.getIntValue("catid") == 10 ? 4 : news.getIntValue("suburl");
                if (found && (suburl == 0 || kind == suburl)) {
                    JSONObject item = new JSONObject(true);
                    item.put("title", news.get("title"));
                    item.put("thumb", news.get("thumb"));
                    item.put("creatime", news.get("creatime"));
                    item.put("read", news.get("read"));
                    item.put("comments", news.get("comments"));
                    item.put("suburl", kind);
                    item.put("labelsname", news.get("source"));
                    item.put("actions", NewsApi.withAction(news).get("actions"));
                    // 视频的时长，图集的张数
                    JSONObject extral = new JSONObject();
                    extral.putAll(news.getJSONObject("extral_parm") == null ? new JSONObject() : news.getJSONObject("extral_parm"));
                    JSONObject photos = Api.find(server.table("newsPhotos"), "contentid", news.getString("contentid"));
                    if (photos != null) {
                        extral.put("pic_count", String.valueOf(photos.getJSONArray("list").size()));
                    }
                    item.put("extral_parm", extral);
                    rows.add(item);
                }
            }
            JSONObject answer = Api.ok("成功");
            answer.put("list", Api.page(rows, request));
            return answer;
        });

        // 个人资料：GET 看资料，POST 改自己的资料（覆盖 Api.java 的同名接口）
        server.route("/Api/Loginv3/modifyothv3", request -> {
            JSONObject user = person(server, request.get("uid", ""));
            if (user == null) {
                return Api.fail(404, "用户不存在");
            }
            if ("POST".equals(request.method) && Api.user(server, request) != null) {
                for (String key : new String[]{"nickname", "sex", "signature", "birthday", "headpic", "intro", "height", "weight", "job", "marriage",
                        "education", "income", "ishouse", "iscar", "monologue", "other_age", "other_height", "other_education", "other_income",
                        "other_monologue", "album_status"}) {
                    if (request.params.containsKey(key)) {
                        user.put(key, request.params.get(key));
                    }
                }
                if (request.params.containsKey("albumlist")) {
                    JSONArray album = new JSONArray();
                    for (String picture : request.params.get("albumlist").split(",")) {
                        if (!picture.isEmpty()) {
                            album.add(picture);
                        }
                    }
                    user.put("albumlist", album);
                }
            }
            JSONObject data = visible(server, user);
            data.put("navigation", server.db.getJSONArray("userNavigation"));
            return Api.ok((Object) data);
        });

        // 关注（type 0，记在 tabsFollows，消息页的关注列表读它）与喜欢（type 1）：GET 查状态，POST 切换
        JSONArray follows = server.table("tabsFollows");
        follows.addAll(server.table("userFans"));
        server.route("/Api/UserFollow/fans", request -> {
            String uid = request.get("uid", "");
            JSONArray fans = new JSONArray();
            for (Object row : follows) {
                JSONObject fan = person(server, ((JSONObject) row).getString("uid"));
                if (uid.equals(((JSONObject) row).getString("fuid")) && fan != null) {
                    JSONObject friend = new JSONObject(true);
                    friend.put("uid", fan.get("uid"));
                    friend.put("nickname", fan.get("nickname"));
                    friend.put("headpic", fan.get("headpic"));
                    friend.put("followed", followsEachOther(follows, uid, fan.getString("uid")) ? 1 : 0);
                    fans.add(friend);
                }
            }
            return Api.ok((Object) Api.page(fans, request));
        });
        server.route("/Api/Dynamic/watchyou", request -> {
            JSONObject visit = new JSONObject(true);
            visit.put("uid", request.get("uid", ""));
            visit.put("tuid", request.get("fuid", request.get("tuid", "")));
            visit.put("time", System.currentTimeMillis() / 1000);
            server.table("userVisits").add(visit);
            return Api.ok("已记录");
        });

        // 阅读记录：userHistory 里该用户读过的稿件（打开详情时记下），最近的在前；
        // suburl 是列表标的类别：2 图片（图库频道 9），4 视频（视频频道 10），0 新闻
        server.route("/Api/User/actionLog", request -> {
            JSONArray rows = new JSONArray();
            for (Object row : server.table("userHistory")) {
                JSONObject read = (JSONObject) row;
                JSONObject news = NewsApi.article(server, read.getString("contentid"));
                if (news != null && read.getString("uid").equals(request.get("uid", ""))) {
                    JSONObject item = new JSONObject(new LinkedHashMap<>(news));
                    item.put("actions", newsAction(news));
                    item.put("suburl", news.getIntValue("catid") == 9 ? 2 : news.getIntValue("catid") == 10 ? 4 : 0);
                    rows.add(0, item);
                }
            }
            return Api.ok((Object) Api.page(rows, request));
        });
        // 我的评论：comments 表里该用户发的评论，可删除
        server.table("comments").addAll(server.table("userComments"));
        server.route("/Api/UserFollow/show", request -> {
            JSONArray replies = new JSONArray();
            for (Object row : server.table("comments")) {
                JSONObject comment = (JSONObject) row;
                if (comment.getString("userid").equals(request.get("uid", ""))) {
                    JSONObject news = Api.find(server.table("news"), "contentid", comment.getString("contentid"));
                    JSONObject reply = new JSONObject(true);
                    reply.put("id", comment.get("pid"));
                    reply.put("uid", comment.get("userid"));
                    reply.put("nickname", comment.get("nickname"));
                    reply.put("headpic", comment.get("headpic"));
                    reply.put("reply", comment.get("content"));
                    reply.put("addtime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(comment.getLongValue("creatime") * 1000)));
                    reply.put("contentid", comment.get("contentid"));
                    if (news != null) {
                        reply.put("title", news.get("title"));
                        reply.put("thumb", news.get("thumb"));
                        reply.put("actions", newsAction(news));
                    }
                    replies.add(0, reply);
                }
            }
            JSONObject data = new JSONObject();
            data.put("replies", Api.page(replies, request));
            return Api.ok((Object) data);
        });
        server.route("/Api/Article/delReply", request -> {
            JSONObject comment = Api.find(server.table("comments"), "pid", request.get("rid", ""));
            if (comment == null || !comment.getString("userid").equals(request.get("uid", ""))) {
                return Api.fail(404, "评论不存在");
            }
            server.table("comments").remove(comment);
            JSONObject news = Api.find(server.table("news"), "contentid", comment.getString("contentid"));
            if (news != null) {
                news.put("comments", Math.max(0, news.getIntValue("comments") - 1));
            }
            return Api.ok("删除成功");
        });
        // 设置页的“关于我们”（13）与“版权声明”（12）
        for (String id : new String[]{"12", "13"}) {
            server.route("/Home/Article/detail/id/" + id, request -> {
                JSONObject page = Api.find(server.table("userArticles"), "id", id);
                return PortalApi.html(page.getString("title"), page.getString("content"));
            });
        }
    }

    /** A user of the app (users) or one of the other people seeded in userPeople. */
    private static JSONObject person(CityServer server, String uid) {
        JSONObject user = Api.find(server.table("users"), "uid", uid);
        return user != null ? user : Api.find(server.table("userPeople"), "uid", uid);
    }

    private static boolean followsEachOther(JSONArray follows, String uid, String other) {
        for (Object row : follows) {
            if (uid.equals(((JSONObject) row).getString("uid")) && other.equals(((JSONObject) row).getString("fuid"))) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject newsAction(JSONObject news) {
        JSONObject action = new JSONObject();
        action.put("actiontype", 12);
        action.put("contentid", String.valueOf(news.get("contentid")));
        action.put("title", news.get("title"));
        return action;
    }
}
