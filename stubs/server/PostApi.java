package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.function.Predicate;

/**
 * The endpoints of the jobs and talent screens, in the stand-in server (see CityServer).
 */
class PostApi {

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static JSONArray where(JSONArray rows, Predicate<JSONObject> test) {
        JSONArray found = new JSONArray();
        for (int i = 0; i < rows.size(); i++) {
            if (test.test(rows.getJSONObject(i))) {
                found.add(rows.getJSONObject(i));
            }
        }
        return found;
    }

    private static JSONArray newestFirst(JSONArray rows, String key) {
        rows.sort((a, b) -> Long.compare(((JSONObject) b).getLongValue(key), ((JSONObject) a).getLongValue(key)));
        return rows;
    }

    private static JSONObject list(JSONArray rows, CityServer.Request request) {
        JSONObject answer = Api.ok(Api.page(rows, request));
        answer.put("total", rows.size());
        return answer;
    }

    /** A copy to answer with: fastjson's JSONObject(Map) would share the stored row. */
    private static JSONObject copy(JSONObject row) {
        return new JSONObject(new java.util.LinkedHashMap<>(row));
    }

    /** A user of the app or one of the seeded employers and job seekers, without the password. */
    private static JSONObject user(CityServer server, String uid) {
        JSONObject user = Api.find(server.table("users"), "uid", uid);
        if (user == null) {
            user = Api.find(server.table("postUsers"), "uid", uid);
        }
        JSONObject shown = user == null ? new JSONObject() : copy(user);
        shown.remove("password");
        shown.put("uid", uid);
        return shown;
    }

    private static boolean known(CityServer server, String uid) {
        return Api.find(server.table("users"), "uid", uid) != null || Api.find(server.table("postUsers"), "uid", uid) != null;
    }

    private static JSONObject area(CityServer server, String code) {
        JSONObject area = Api.find(server.table("postAreas"), "code", code);
        return area == null ? new JSONObject() : area;
    }

    private static JSONObject job(CityServer server, String id) {
        for (Object type : server.table("postJobTypes")) {
            JSONObject job = Api.find(((JSONObject) type).getJSONArray("list"), "id", id);
            if (job != null) {
                return job;
            }
        }
        return new JSONObject();
    }

    private static JSONObject company(CityServer server, JSONObject row) {
        if (row == null) {
            return null;
        }
        JSONObject company = copy(row);
        company.put("user", user(server, row.getString("uid")));
        return company;
    }

    private static JSONObject post(CityServer server, JSONObject row, String uid) {
        JSONObject post = copy(row);
        JSONObject job = job(server, row.getString("job_id"));
        JSONObject company = company(server, Api.find(server.table("postCompanies"), "id", row.getString("company_id")));
        post.put("job", job);
        post.put("job_name", job.getString("name"));
        post.put("company", company);
        post.put("companyname", company == null ? "" : company.getString("name"));
        post.put("area", area(server, row.getString("area_code")));
        post.put("user", user(server, row.getString("uid")));
        post.put("addtime", row.getString("addtime"));
        post.put("collect_count", where(server.table("postCollects"), c -> row.getString("id").equals(c.getString("post_id"))).size());
        post.put("is_collect", where(server.table("postCollects"), c -> row.getString("id").equals(c.getString("post_id")) && c.getString("uid").equals(uid)).isEmpty() ? 0 : 1);
        post.put("is_record", where(server.table("postRecords"), c -> row.getString("id").equals(c.getString("post_id")) && c.getString("uid").equals(uid)).size());
        JSONObject actions = new JSONObject();
        actions.put("actiontype", 42);
        actions.put("contentid", row.getString("id"));
        post.put("actions", actions);
        return post;
    }

    private static JSONArray posts(CityServer server, JSONArray rows, String uid) {
        JSONArray posts = new JSONArray();
        for (int i = 0; i < rows.size(); i++) {
            posts.add(post(server, rows.getJSONObject(i), uid));
        }
        return posts;
    }

    private static JSONObject talent(CityServer server, JSONObject row) {
        JSONObject talent = copy(row);
        JSONArray jobs = new JSONArray();
        for (Object id : row.getJSONArray("jobs")) {
            jobs.add(job(server, String.valueOf(id)));
        }
        talent.put("joblist", jobs);
        talent.put("area", area(server, row.getString("area_code")));
        talent.put("user", user(server, row.getString("uid")));
        talent.put("worklist", new JSONArray());
        return talent;
    }

    private static JSONObject myCompany(CityServer server, String uid) {
        return Api.find(server.table("postCompanies"), "uid", uid);
    }

    /** Copies the named request parameters that were sent onto row. */
    private static void fill(CityServer.Request request, JSONObject row, String... names) {
        for (String name : names) {
            if (request.params.containsKey(name)) {
                row.put(name, request.params.get(name));
            }
        }
    }

    static void register(CityServer server) {
        // 职位列表: 推荐 / 最新 / 某职务, or the poster's own jobs (uid alone)
        server.route("/Api/post", request -> {
            String type = request.get("type", "");
            String jobId = request.get("job_id", "");
            String uid = request.get("uid", "");
            JSONArray rows;
            if (type.isEmpty() && jobId.isEmpty()) {
                rows = newestFirst(where(server.table("postPosts"), p -> p.getString("uid").equals(uid)), "addtime");
            } else {
                rows = newestFirst(where(server.table("postPosts"), p -> p.getIntValue("status") == 1
                        && (jobId.isEmpty() || p.getString("job_id").equals(jobId))
                        && (!type.equals("recomment") || p.getIntValue("recomment") == 1)), "addtime");
            }
            return list(posts(server, rows, uid), request);
        });
        // jobs that match the jobs of the user's resume
        server.route("/Api/post/recomment_post_index", request -> {
            JSONObject talent = Api.find(server.table("postTalents"), "uid", request.get("uid", ""));
            JSONArray wanted = talent == null ? new JSONArray() : talent.getJSONArray("jobs");
            return list(posts(server, newestFirst(where(server.table("postPosts"), p -> p.getIntValue("status") == 1
                    && wanted.contains(p.getString("job_id"))), "addtime"), request.get("uid", "")), request);
        });
        server.route("/Api/post/show", request -> {
            JSONObject row = Api.find(server.table("postPosts"), "id", request.get("id", ""));
            if (row == null) {
                return Api.fail(404, "职位不存在");
            }
            row.put("read", row.getIntValue("read") + 1);
            return Api.ok(post(server, row, request.get("uid", "")));
        });
        server.route("/Api/post/record_add", request -> {
            String uid = request.get("uid", "");
            if (!known(server, request.get("uid", ""))) {
                return Api.fail(401, "请先登录");
            }
            if (Api.find(server.table("postTalents"), "uid", uid) == null) {
                return Api.fail(400, "请先创建简历");
            }
            String postId = request.get("post_id", "");
            if (!where(server.table("postRecords"), r -> r.getString("uid").equals(uid) && r.getString("post_id").equals(postId)).isEmpty()) {
                return Api.fail(400, "已投递过该职位");
            }
            JSONObject post = Api.find(server.table("postPosts"), "id", postId);
            if (post == null || post.getIntValue("status") != 1) {
                return Api.fail(404, "该职位已经下线");
            }
            JSONObject record = new JSONObject();
            record.put("id", String.valueOf(server.table("postRecords").size() + 1));
            record.put("uid", uid);
            record.put("target_uid", post.getString("uid"));
            record.put("post_id", postId);
            record.put("addtime", now());
            server.table("postRecords").add(record);
            return Api.ok("投递成功");
        });
        server.route("/Api/post/collect", request -> {
            String uid = request.get("uid", "");
            if (!known(server, request.get("uid", ""))) {
                return Api.fail(401, "请先登录");
            }
            String postId = request.get("post_id", "");
            JSONArray mine = where(server.table("postCollects"), c -> c.getString("uid").equals(uid) && c.getString("post_id").equals(postId));
            if (!mine.isEmpty()) {
                server.table("postCollects").removeAll(mine);
                return Api.ok("取消收藏");
            }
            JSONObject collect = new JSONObject();
            collect.put("uid", uid);
            collect.put("post_id", postId);
            collect.put("addtime", now());
            server.table("postCollects").add(collect);
            return Api.ok("收藏成功");
        });
        // 我的申请
        server.route("/Api/post/record_my_list", request -> {
            String uid = request.get("uid", "");
            JSONArray rows = new JSONArray();
            for (Object record : newestFirst(where(server.table("postRecords"), r -> r.getString("uid").equals(uid)), "addtime")) {
                rows.add(post(server, Api.find(server.table("postPosts"), "id", ((JSONObject) record).getString("post_id")), uid));
            }
            return list(rows, request);
        });
        // 我的收藏
        server.route("/Api/post/collectlist", request -> {
            String uid = request.get("uid", "");
            JSONArray rows = new JSONArray();
            for (Object collect : newestFirst(where(server.table("postCollects"), r -> r.getString("uid").equals(uid)), "addtime")) {
                rows.add(post(server, Api.find(server.table("postPosts"), "id", ((JSONObject) collect).getString("post_id")), uid));
            }
            return list(rows, request);
        });
        // 收到的简历: records (target_uid), or the talents who applied (uid)
        server.route("/Api/post/talent_record_list", request -> {
            String target = request.get("target_uid", "");
            String owner = target.isEmpty() ? request.get("uid", "") : target;
            JSONArray rows = new JSONArray();
            for (Object o : newestFirst(where(server.table("postRecords"), r -> r.getString("target_uid").equals(owner)), "addtime")) {
                JSONObject record = (JSONObject) o;
                JSONObject talentRow = Api.find(server.table("postTalents"), "uid", record.getString("uid"));
                if (talentRow == null) {
                    continue;
                }
                JSONObject talent = talent(server, talentRow);
                if (target.isEmpty()) {
                    rows.add(talent);
                } else {
                    JSONObject item = new JSONObject();
                    item.put("id", record.getString("id"));
                    item.put("talent", talent);
                    item.put("post", post(server, Api.find(server.table("postPosts"), "id", record.getString("post_id")), owner));
                    rows.add(item);
                }
            }
            return list(rows, request);
        });
        // 看过我: the employers who read the user's resume
        server.route("/Api/post/visitUser", request -> {
            String uid = request.get("uid", "");
            JSONArray rows = new JSONArray();
            for (Object o : newestFirst(where(server.table("postVisits"), v -> v.getString("target_uid").equals(uid)), "addtime")) {
                JSONObject visit = (JSONObject) o;
                JSONObject item = new JSONObject();
                item.put("addtime", visit.getString("addtime"));
                item.put("user", user(server, visit.getString("uid")));
                item.put("company", company(server, myCompany(server, visit.getString("uid"))));
                rows.add(item);
            }
            return list(rows, request);
        });
        server.route("/Api/post/talent_index", request -> {
            String jobId = request.get("job_id", "");
            String keyword = request.get("keyword", "");
            JSONArray rows = new JSONArray();
            for (Object o : newestFirst(where(server.table("postTalents"), t -> jobId.isEmpty() || t.getJSONArray("jobs").contains(jobId)), "addtime")) {
                JSONObject talent = talent(server, (JSONObject) o);
                if (keyword.isEmpty() || talent.toJSONString().contains(keyword)) {
                    rows.add(talent);
                }
            }
            return list(rows, request);
        });
        server.route("/Api/post/talent_show", request -> {
            String target = request.get("target_uid", request.get("uid", ""));
            JSONObject row = Api.find(server.table("postTalents"), "uid", target);
            if (row == null) {
                return Api.fail(404, "还没有创建简历");
            }
            // an employer who reads the resume shows under the job seeker's 看过我
            String uid = request.get("uid", "");
            if (!uid.equals(target) && myCompany(server, uid) != null) {
                server.table("postVisits").removeAll(where(server.table("postVisits"), v -> v.getString("uid").equals(uid) && v.getString("target_uid").equals(target)));
                JSONObject visit = new JSONObject();
                visit.put("uid", uid);
                visit.put("target_uid", target);
                visit.put("addtime", now());
                server.table("postVisits").add(visit);
            }
            return Api.ok(talent(server, row));
        });
        server.route("/Api/post/talent_store", request -> {
            String uid = request.get("uid", "");
            if (!known(server, request.get("uid", ""))) {
                return Api.fail(401, "请先登录");
            }
            JSONObject row = Api.find(server.table("postTalents"), "uid", uid);
            if (row == null) {
                row = new JSONObject();
                row.put("id", String.valueOf(server.table("postTalents").size() + 1));
                row.put("uid", uid);
                row.put("jobs", new JSONArray());
                server.table("postTalents").add(row);
            }
            fill(request, row, "salary", "education", "experience", "area_code", "introduction");
            if (request.params.containsKey("jobs")) {
                JSONArray jobs = new JSONArray();
                for (Object job : JSON.parseArray(request.params.get("jobs"))) {
                    jobs.add(((JSONObject) job).getString("id"));
                }
                row.put("jobs", jobs);
            }
            row.put("addtime", now());
            return Api.ok("保存成功");
        });
        server.route("/Api/post/condition", request -> {
            JSONObject data = copy(server.db.getJSONObject("postCondition"));
            data.put("area_list", server.table("postAreas"));
            data.put("job_list", server.table("postJobTypes"));
            data.put("company", company(server, myCompany(server, request.get("uid", ""))));
            return Api.ok(data);
        });
        server.route("/Api/post/chatcondition", request -> Api.ok(copy(server.db.getJSONObject("postCondition"))));
        server.route("/Api/post/job_search", request -> {
            String keyword = request.get("keyword", "");
            JSONArray jobs = new JSONArray();
            for (Object type : server.table("postJobTypes")) {
                jobs.addAll(where(((JSONObject) type).getJSONArray("list"), j -> j.getString("name").contains(keyword)));
            }
            return Api.ok(jobs);
        });
        // 发布 or edit (id) a job of the user's company
        server.route("/Api/post/store", request -> {
            String uid = request.get("uid", "");
            if (!known(server, request.get("uid", ""))) {
                return Api.fail(401, "请先登录");
            }
            JSONObject company = myCompany(server, uid);
            if (company == null) {
                return Api.fail(400, "请先认证公司");
            }
            JSONObject row = Api.find(server.table("postPosts"), "id", request.get("id", ""));
            if (row == null) {
                row = new JSONObject();
                row.put("id", String.valueOf(server.table("postPosts").size() + 1));
                row.put("status", 1);
                row.put("read", 0);
                row.put("recomment", 0);
                server.table("postPosts").add(row);
            } else if (!uid.equals(row.getString("uid"))) {
                return Api.fail(403, "只能修改自己发布的职位");
            }
            fill(request, row, "job_id", "salary", "age", "education", "experience", "personnum", "post_des", "tel", "area_code", "workplace");
            row.put("uid", uid);
            row.put("company_id", company.getString("id"));
            row.put("addtime", now());
            return Api.ok("发布成功");
        });
        server.route("/Api/post/refreshjob", request -> {
            JSONObject row = Api.find(server.table("postPosts"), "id", request.get("id", ""));
            if (row == null || !row.getString("uid").equals(request.get("uid", row.getString("uid")))) {
                return Api.fail(404, "职位不存在");
            }
            row.put("addtime", now());
            return Api.ok("刷新成功");
        });
        server.route("/Api/post/updateStatus", request -> {
            JSONObject row = Api.find(server.table("postPosts"), "id", request.get("id", ""));
            if (row == null || !row.getString("uid").equals(request.get("uid", row.getString("uid")))) {
                return Api.fail(404, "职位不存在");
            }
            row.put("status", request.getInt("status", 1));
            return Api.ok(row.getIntValue("status") == 1 ? "已上线" : "已下线");
        });
        // the user's own company, and how many of its jobs are online
        server.route("/Api/post/post_my_detail", request -> {
            String uid = request.get("uid", "");
            JSONObject answer = Api.ok(company(server, myCompany(server, uid)));
            answer.put("total", where(server.table("postPosts"), p -> p.getString("uid").equals(uid) && p.getIntValue("status") == 1).size());
            return answer;
        });
        server.route("/Api/post/company_detail", request -> {
            JSONObject company = myCompany(server, request.get("uid", ""));
            return company == null ? Api.fail(404, "还没有认证公司") : Api.ok(company(server, company));
        });
        server.route("/Api/post/boss_detail", request -> {
            String target = request.get("target_uid", "");
            JSONObject company = company(server, myCompany(server, target));
            if (company == null) {
                return Api.fail(404, "没有找到该老板");
            }
            JSONArray online = posts(server, newestFirst(where(server.table("postPosts"), p -> p.getString("uid").equals(target) && p.getIntValue("status") == 1), "addtime"), request.get("uid", ""));
            company.put("postlist", online);
            JSONObject answer = Api.ok(company);
            answer.put("total", online.size());
            return answer;
        });
        server.route("/Api/post/company_add", request -> {
            String uid = request.get("uid", "");
            if (!known(server, request.get("uid", ""))) {
                return Api.fail(401, "请先登录");
            }
            if (request.get("name", "").trim().isEmpty()) {
                return Api.fail(400, "请填写公司名称");
            }
            JSONObject row = myCompany(server, uid);
            if (row == null) {
                row = new JSONObject();
                row.put("id", String.valueOf(server.table("postCompanies").size() + 1));
                row.put("uid", uid);
                row.put("status", 1);
                server.table("postCompanies").add(row);
            }
            fill(request, row, "name", "address", "tel", "username", "job", "license_pic", "card_pic");
            JSONObject answer = Api.ok(company(server, row));
            answer.put("retinfo", "提交成功");
            return answer;
        });
        // 职位互动: the chats of the poster (post_uid) or of the job seeker (post_talent_uid)
        server.route("/Api/post/chatlist", request -> {
            String postUid = request.get("post_uid", "");
            String talentUid = request.get("post_talent_uid", "");
            JSONArray rows = new JSONArray();
            for (Object o : newestFirst(where(server.table("postChats"), c -> postUid.isEmpty() ? c.getString("post_talent_uid").equals(talentUid) : c.getString("post_uid").equals(postUid)), "updatetime")) {
                JSONObject chat = copy((JSONObject) o);
                chat.put("target_company", company(server, myCompany(server, chat.getString("post_uid"))));
                JSONObject talent = Api.find(server.table("postTalents"), "uid", chat.getString("post_talent_uid"));
                chat.put("talent", talent == null ? null : talent(server, talent));
                rows.add(chat);
            }
            return list(rows, request);
        });
        // a job seeker may write only with a resume, a poster only with a company
        server.route("/Api/post/chatCheckSend", request -> {
            String uid = request.get("uid", "");
            if (Api.find(server.table("postTalents"), "uid", uid) == null && myCompany(server, uid) == null) {
                return Api.fail(400, "请先创建简历");
            }
            return Api.ok(new JSONObject());
        });
        server.route("/Api/post/chatSend", request -> {
            String uid = request.get("uid", "");
            JSONObject post = Api.find(server.table("postPosts"), "id", request.get("post_id", ""));
            if (!known(server, request.get("uid", "")) || post == null) {
                return Api.fail(400, "无法发送");
            }
            boolean poster = uid.equals(post.getString("uid"));
            String talentUid = poster ? request.get("target_uid", "") : uid;
            JSONArray found = where(server.table("postChats"), c -> c.getString("post_id").equals(post.getString("id")) && c.getString("post_talent_uid").equals(talentUid));
            JSONObject chat = found.isEmpty() ? new JSONObject() : found.getJSONObject(0);
            if (found.isEmpty()) {
                chat.put("id", String.valueOf(server.table("postChats").size() + 1));
                chat.put("post_uid", post.getString("uid"));
                chat.put("post_talent_uid", talentUid);
                chat.put("post_id", post.getString("id"));
                server.table("postChats").add(chat);
            }
            chat.put("content", request.get("content", ""));
            chat.put("role", poster ? 1 : 2);
            chat.put("updatetime", now());
            return Api.ok("发送成功");
        });
        server.route("/Api/post/report_store", request -> {
            if (!known(server, request.get("uid", ""))) {
                return Api.fail(401, "请先登录");
            }
            if (request.get("content", "").trim().isEmpty()) {
                return Api.fail(400, "请填写举报内容");
            }
            JSONObject report = new JSONObject(new java.util.HashMap<>(request.params));
            report.put("addtime", now());
            server.table("postReports").add(report);
            return Api.ok("举报成功，我们会尽快处理");
        });
    }
}
