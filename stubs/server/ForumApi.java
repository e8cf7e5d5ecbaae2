/*
 * Answers the forum, department and leader screens from the in-memory tables. Lists, searches and
 * slides filter the union of two thread tables, while follows, replies and new threads change
 * those tables in place. threads() and board() hand back the stored rows themselves, so a view,
 * reply or follower count changed on a found row stays for later requests. list() and shown() copy
 * each row before adding the uid field, which leaves the stored rows untouched. Posting checks the
 * member's sid through member() before anything is written.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.LinkedHashMap;

/**
 * The endpoints of the forum (bbs.php) and government Q&A screens, and leaders, in the stand-in server (see CityServer).
 * Threads are the circle tab's "tabsThreads" plus "forumThreads" (where new threads go); floors are "forumPosts".
 */
class ForumApi {

    /**
     * The thread itself is the first floor of page 1, so page 1 holds it and nine replies.
     */
    static final int FLOORS_PER_PAGE = 10;

    /**
     * A fresh array holding the same row objects as both tables: adding to it adds no thread, but
     * changing a row found in it changes the stored thread.
     */
    static JSONArray threads(CityServer server) {
        JSONArray all = new JSONArray();
        all.addAll(server.table("tabsThreads"));
        all.addAll(server.table("forumThreads"));
        return all;
    }

    /** The forum member that the request's authorid (or bbsuid) and sid name, or null. */
    static JSONObject member(CityServer server, CityServer.Request request) {
        // Looks up authorid, or bbsuid when authorid is missing or empty, and keeps the member
        // only when its stored sid equals the request's sid, where an absent sid counts as "".
        JSONObject member = Api.find(server.table("forumMembers"), "bbsuid", request.get("authorid", request.get("bbsuid", "")));
        return member != null && member.getString("sid").equals(request.get("sid", "")) ? member : null;
    }

    /**
     * Searches each category's list and returns the stored board row, so a caller that changes it
     * (the follow counter) changes the data; null when no category has the fid.
     */
    static JSONObject board(CityServer server, String fid) {
        for (Object cate : server.table("forumBoards")) {
            JSONObject board = Api.find(((JSONObject) cate).getJSONArray("list"), "fid", fid);
            if (board != null) {
                return board;
            }
        }
        return null;
    }

    /**
     * True when forumBoardFollows holds at least one row pairing this bbsuid with this fid.
     */
    static boolean follows(CityServer server, String bbsuid, String fid) {
        return TabsApi.where(server.table("forumBoardFollows"), f -> f.getString("bbsuid").equals(bbsuid) && f.getString("fid").equals(fid)).size() > 0;
    }

    /** A thread as the lists show it. */
    static JSONArray shown(JSONArray rows) {
        JSONArray shown = new JSONArray();
        for (Object row : rows) {
            // A shallow copy in an ordered map, so the added uid (a copy of authorid) reaches only
            // the answer and the stored thread keeps its fields.
            JSONObject thread = new JSONObject(new LinkedHashMap<>((JSONObject) row));
            thread.put("uid", thread.getString("authorid"));
            shown.add(thread);
        }
        return shown;
    }

    /**
     * count is the size of the whole filtered list, not of the page cut from it.
     */
    static JSONObject list(JSONArray rows, CityServer.Request request) {
        JSONObject answer = Api.ok("成功");
        answer.put("forum", shown(Api.page(rows, request)));
        answer.put("count", rows.size());
        return answer;
    }

    /** A leader with their latest news. */
    static JSONObject leader(CityServer server, JSONObject leader) {
        // The copy keeps the attached news out of the stored leader; the news are that leader's
        // rows, newest creatime first, cut to at most two, so five news give the two newest and
        // one gives one.
        JSONObject shown = new JSONObject(new LinkedHashMap<>(leader));
        JSONArray news = TabsApi.where(server.table("forumLeaderNews"), n -> leader.getString("cate_id").equals(n.getString("cate_id")));
        news.sort(Comparator.comparingLong(n -> -((JSONObject) n).getLongValue("creatime")));
        shown.put("news", news.subList(0, Math.min(2, news.size())));
        return shown;
    }

    static void register(CityServer server) {
        // 帖子列表: a board's threads (newest reply or newest thread first, or only the digest / answered ones), or the threads of the followed users and boards.
        server.route("/appapiv2/thread.php", request -> {
            // digest is "1" when the request asks for the digest filter or sends price -1, and
            // then only threads with digest 1 pass; otherwise it is null and that check is
            // skipped.
            String digest = "digest".equals(request.get("filter", "")) || "-1".equals(request.get("price", "")) ? "1" : null;
            JSONArray rows = TabsApi.where(threads(server), t -> TabsApi.matches(request, "fid", t, "fid") && TabsApi.matches(request, "typeid", t, "typeid")
                    && TabsApi.matches(request, "uid", t, "authorid") && (digest == null || t.getIntValue("digest") == 1));
            // Sorting on the negated time puts the latest first; any orderby but dateline uses
            // lastpost, which a new thread or a reply sets to the current second.
            String order = "dateline".equals(request.get("orderby", "")) ? "dateline" : "lastpost";
            rows.sort(Comparator.comparingLong(t -> -((JSONObject) t).getLongValue(order)));
            // The followed users come from two tables keyed differently (uid in tabsFollows,
            // bbsuid in forumFollows), both read through fuid; a thread stays when its author is
            // one of them or its board is followed by the same user.
            if ("followthread".equals(request.get("type", ""))) {
                String uid = request.get("bbsuid", "");
                JSONArray follows = TabsApi.where(server.table("tabsFollows"), f -> uid.equals(f.getString("uid")));
                follows.addAll(TabsApi.where(server.table("forumFollows"), f -> uid.equals(f.getString("bbsuid"))));
                rows = TabsApi.where(rows, t -> Api.find(follows, "fuid", t.getString("authorid")) != null || follows(server, uid, t.getString("fid")));
            }
            JSONObject answer = list(rows, request);
            // Board details appear only when fid names a board, and its threads figure counts all
            // of the board's threads, ignoring the filters used for the list.
            JSONObject board = board(server, request.get("fid", ""));
            if (board != null) {
                String fid = board.getString("fid");
                answer.put("name", board.getString("name"));
                answer.put("thumb", board.getString("thumb"));
                answer.put("threads", TabsApi.where(threads(server), t -> fid.equals(t.getString("fid"))).size());
                answer.put("follow", board.getIntValue("follow"));
                answer.put("isfollow", follows(server, request.get("bbsuid", ""), fid) ? 1 : 0);
            }
            return answer;
        });
        server.route("/appapiv2/search.php", request -> {
            // A case-sensitive substring test on subject or message; an empty or missing keyword
            // matches every thread.
            String keyword = request.get("keyword", "");
            return list(TabsApi.where(threads(server), t -> TabsApi.matches(request, "fid", t, "fid")
                    && (t.getString("subject").contains(keyword) || t.getString("message").contains(keyword))), request);
        });
        // 论坛首页轮播: the recommended threads that have a picture.
        server.route("/appapi/gs_android_bigtt_new.php", request -> {
            JSONArray slides = new JSONArray();
            // Only recommended threads with a non-empty image become slides, carrying the tid as
            // pid and the subject as note.
            for (Object row : TabsApi.where(threads(server), t -> t.getIntValue("recommend") == 1 && t.getString("image") != null && !t.getString("image").isEmpty())) {
                JSONObject slide = new JSONObject(true);
                slide.put("pid", ((JSONObject) row).getString("tid"));
                slide.put("image", ((JSONObject) row).getString("image"));
                slide.put("note", ((JSONObject) row).getString("subject"));
                slides.add(slide);
            }
            JSONObject answer = Api.ok("成功");
            answer.put("list", slides);
            return answer;
        });
        // The author is matched against uid, or bbsuid when uid is missing or empty.
        server.route("/bbsapi/mytopic.php", request -> list(TabsApi.where(threads(server),
                t -> t.getString("authorid").equals(request.get("uid", request.get("bbsuid", "")))), request));

        // 版块
        server.route("/appapiv2/board.php", request -> {
            JSONArray cate = new JSONArray();
            for (Object row : server.table("forumBoards")) {
                // Categories and boards are copied before isfollow is set, so the per-user flag
                // never lands in the stored boards.
                JSONObject group = new JSONObject(new LinkedHashMap<>((JSONObject) row));
                JSONArray list = new JSONArray();
                for (Object b : group.getJSONArray("list")) {
                    JSONObject board = new JSONObject(new LinkedHashMap<>((JSONObject) b));
                    board.put("isfollow", follows(server, request.get("bbsuid", ""), board.getString("fid")) ? 1 : 0);
                    list.add(board);
                }
                group.put("list", list);
                cate.add(group);
            }
            JSONObject answer = Api.ok("成功");
            answer.put("cate", cate);
            return answer;
        });
        server.route("/appapiv2/joinfollow.php", request -> {
            String bbsuid = request.get("bbsuid", "");
            if (Api.find(server.table("forumMembers"), "bbsuid", bbsuid) == null) {
                return Api.fail(401, "请先登录");
            }
            JSONObject board = board(server, request.get("fid", ""));
            if (board == null) {
                return Api.fail(404, "版块不存在");
            }
            String fid = board.getString("fid");
            // A missing type means follow; any other value, known or not, means unfollow.
            boolean follow = "follow".equals(request.get("type", "follow"));
            // Asking for the state the user already has is refused, which keeps the follow rows
            // free of duplicates and the counter in step with them.
            if (follow == follows(server, bbsuid, fid)) {
                return Api.fail(400, follow ? "已关注该版块" : "未关注该版块");
            }
            if (follow) {
                JSONObject row = new JSONObject(true);
                row.put("bbsuid", bbsuid);
                row.put("fid", fid);
                server.table("forumBoardFollows").add(row);
            } else {
                server.table("forumBoardFollows").removeIf(f -> ((JSONObject) f).getString("bbsuid").equals(bbsuid) && ((JSONObject) f).getString("fid").equals(fid));
            }
            // The counter lives on the stored board, so later board and thread lists show it: 12
            // goes to 13 on follow and back to 12 on unfollow.
            board.put("follow", board.getIntValue("follow") + (follow ? 1 : -1));
            return Api.ok(follow ? "关注成功" : "已取消关注");
        });

        // 帖子详情: page 1 starts with the thread itself (楼主), then the replies in order.
        server.route("/appapiv2/threadview.php", request -> {
            JSONObject thread = Api.find(threads(server), "tid", request.get("tid", ""));
            if (thread == null) {
                return Api.fail(404, "帖子不存在或已删除");
            }
            // Each view of any page raises the stored count by one and stores it as text; the
            // answer reads it back with getIntValue.
            thread.put("views", String.valueOf(thread.getIntValue("views") + 1));
            JSONArray floors = new JSONArray();
            JSONObject first = new JSONObject(true);
            for (String key : new String[]{"tid", "subject", "message", "author", "authorid", "avatar"}) {
                first.put(key, thread.get(key));
            }
            first.put("creatime", thread.getLongValue("dateline"));
            first.put("floor", "楼主");
            floors.add(first);
            for (Object row : TabsApi.where(server.table("forumPosts"), p -> thread.getString("tid").equals(p.getString("tid")))) {
                JSONObject floor = new JSONObject(new LinkedHashMap<>((JSONObject) row));
                // Numbered before it is added: the first reply meets only 楼主 in the list and
                // becomes 1楼, the second 2楼.
                floor.put("floor", floors.size() + "楼");
                floors.add(floor);
            }
            // A page below 1 or that is not a number becomes 1; a page past the end gives an empty
            // forum array.
            int page = Math.max(1, request.getInt("page", 1));
            JSONArray shown = new JSONArray();
            // Page p shows floors (p-1)*10 to p*10-1: with 12 replies there are 13 floors, page 1
            // shows 楼主 and 1楼 to 9楼, page 2 shows 10楼 to 12楼.
            for (int i = (page - 1) * FLOORS_PER_PAGE; i < floors.size() && i < page * FLOORS_PER_PAGE; i++) {
                shown.add(floors.get(i));
            }
            JSONObject board = board(server, thread.getString("fid"));
            JSONObject answer = Api.ok("成功");
            answer.put("fid", thread.getString("fid"));
            answer.put("fname", board == null ? "" : board.getString("name"));
            answer.put("views", thread.getIntValue("views"));
            answer.put("replies", floors.size() - 1);
            // Pages round up: 13 floors give (13+9)/10 = 2, and a thread with no replies still has
            // one page.
            answer.put("total", (floors.size() + FLOORS_PER_PAGE - 1) / FLOORS_PER_PAGE);
            answer.put("forum", shown);
            answer.put("share_tit", thread.getString("subject"));
            answer.put("share_des", thread.getString("message"));
            answer.put("share_img", thread.getString("avatar"));
            answer.put("share_url", "https://forum.citynews.example/thread-" + thread.getString("tid") + ".html");
            return answer;
        });
        server.route("/Api/User/getUidByBbsuid", request -> {
            JSONObject member = Api.find(server.table("forumMembers"), "bbsuid", request.get("bbsuid", ""));
            // A member with an empty uid is answered like an unknown bbsuid.
            if (member == null || member.getString("uid").isEmpty()) {
                return Api.fail(404, "该用户暂未开通个人主页");
            }
            JSONObject answer = Api.ok("成功");
            answer.put("uid", member.getString("uid"));
            return answer;
        });

        // 发帖 (type post) and 回帖 (type reply, pid quotes a floor); pictures come as file parts.
        server.route("/bbsapi/topicpost_imgs.php", request -> {
            JSONObject member = member(server, request);
            if (member == null) {
                return Api.fail(401, "请先登录论坛账号");
            }
            String message = request.get("message", "").trim();
            long now = System.currentTimeMillis() / 1000;
            StringBuilder pictures = new StringBuilder();
            // Each uploaded part adds one img tag named by its part key (imgs[], imgs[]2 ...),
            // appended after the text of the reply or thread.
            for (String name : request.files.keySet()) {
                pictures.append("<p><img src=\"https://forum.citynews.example/attachment/").append(name).append("\"/></p>");
            }
            if ("reply".equals(request.get("type", ""))) {
                JSONObject thread = Api.find(threads(server), "tid", request.get("tid", ""));
                if (thread == null) {
                    return Api.fail(404, "帖子不存在或已删除");
                }
                if (message.isEmpty()) {
                    return Api.fail(400, "回帖内容不能为空");
                }
                // Quoting is optional: a pid that matches no row of forumPosts leaves the message
                // as sent, so the thread's own first floor can't be quoted.
                JSONObject quoted = Api.find(server.table("forumPosts"), "pid", request.get("pid", ""));
                if (quoted != null) {
                    message = "<blockquote>" + quoted.getString("author") + "：" + quoted.getString("message") + "</blockquote>" + message;
                }
                JSONArray posts = server.table("forumPosts");
                JSONObject post = new JSONObject(true);
                // pid is 6000 plus the new row count: with 25 stored posts the reply gets "6026".
                post.put("pid", String.valueOf(6000 + posts.size() + 1));
                post.put("tid", thread.getString("tid"));
                post.put("author", member.getString("username"));
                post.put("authorid", member.getString("bbsuid"));
                post.put("avatar", member.getString("avatar"));
                post.put("message", message + pictures);
                post.put("creatime", now);
                posts.add(post);
                // The thread came from threads(), so it is the stored row: its reply count and
                // lastpost change in the data and it rises in lists ordered by lastpost.
                thread.put("replies", thread.getIntValue("replies") + 1);
                thread.put("lastpost", String.valueOf(now));
                return Api.ok("回帖成功");
            }
            String subject = request.get("subject", "").trim();
            // Both are checked after trimming, so a subject or message of only spaces is refused.
            if (subject.isEmpty() || message.isEmpty()) {
                return Api.fail(400, "标题和内容不能为空");
            }
            String fid = request.get("fid", "");
            if (board(server, fid) == null) {
                return Api.fail(404, "请选择对应板块");
            }
            JSONArray mine = server.table("forumThreads");
            JSONObject thread = new JSONObject(true);
            // tid counts only forumThreads: with two threads already there the new one gets
            // "7003".
            thread.put("tid", String.valueOf(7000 + mine.size() + 1));
            thread.put("fid", fid);
            thread.put("typeid", request.get("typeid", ""));
            thread.put("subject", subject);
            thread.put("message", message + pictures);
            thread.put("author", member.getString("username"));
            thread.put("authorid", member.getString("bbsuid"));
            thread.put("avatar", member.getString("avatar"));
            thread.put("lastpost", String.valueOf(now));
            thread.put("dateline", now);
            thread.put("views", "0");
            thread.put("replies", 0);
            thread.put("digest", 0);
            thread.put("displayorder", 0);
            // typeid is stored as sent even when no department matches; typename is then empty.
            JSONObject department = Api.find(server.table("forumDepartments"), "typeid", request.get("typeid", ""));
            thread.put("typename", department == null ? "" : department.getString("name"));
            mine.add(thread);
            return Api.ok("发帖成功");
        });

        // 民意直通车: the departments, grouped, and one department's figures.
        server.route("/Api/forum/department", request -> {
            JSONObject answer = Api.ok("成功");
            // Departments are split by their group field, and one whose group is none of these
            // three appears in no list.
            for (String group : new String[]{"county", "company", "other"}) {
                answer.put("list_" + group, TabsApi.where(server.table("forumDepartments"), d -> group.equals(d.getString("group"))));
            }
            return answer;
        });
        server.route("/appapiv2/forumtagsreply.php", request -> {
            JSONObject department = Api.find(server.table("forumDepartments"), "typeid", request.get("typeid", ""));
            if (department == null) {
                return Api.fail(404, "部门不存在");
            }
            String typeid = department.getString("typeid");
            // threads counts every thread filed under the department's typeid and threads_good
            // only those with digest 1; both are sent as text.
            JSONArray asked = TabsApi.where(threads(server), t -> typeid.equals(t.getString("typeid")));
            JSONObject data = new JSONObject(new LinkedHashMap<>(department));
            data.put("fname", department.getString("name"));
            data.put("threads", String.valueOf(asked.size()));
            data.put("threads_good", String.valueOf(TabsApi.where(asked, t -> t.getIntValue("digest") == 1).size()));
            return Api.ok((Object) data);
        });

        // 领导: the list, one leader with their latest news, and their news page by page.
        server.route("/Api/leader", request -> {
            JSONArray leaders = new JSONArray();
            // Each entry goes through leader(), so the list carries at most two news per leader.
            for (Object leader : server.table("forumLeaders")) {
                leaders.add(leader(server, (JSONObject) leader));
            }
            return Api.ok((Object) leaders);
        });
        server.route("/Api/leader/show", request -> {
            // The same shape as one entry of the leader list; an unknown cate_id gives 404.
            JSONObject leader = Api.find(server.table("forumLeaders"), "cate_id", request.get("cate_id", ""));
            return leader == null ? Api.fail(404, "领导信息不存在") : Api.ok((Object) leader(server, leader));
        });
        server.route("/Api/Special/zw_newslist", request -> {
            // Newest creatime first, then handed to TabsApi.list under the key list.
            JSONArray rows = TabsApi.where(server.table("forumLeaderNews"), n -> TabsApi.matches(request, "cate_id", n, "cate_id"));
            rows.sort(Comparator.comparingLong(n -> -((JSONObject) n).getLongValue("creatime")));
            return TabsApi.list("list", rows, request);
        });
    }
}
