/*
 * Registers on a CityServer the routes for points, red envelopes, withdrawals, WeChat binding and
 * lottery chances. Each route is a lambda that reads and changes the server's in-memory tables and
 * answers through Api.ok or Api.fail. Most routes first look up the user by the uid parameter and
 * answer 401 when none matches. today compares an epoch-seconds field with the local calendar
 * date, so signin accepts one qiandao entry per user per day. newest sorts rows in place by a time
 * key, latest first, before Api.page cuts out a page.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Comparator;
import java.util.LinkedHashMap;

/**
 * The endpoints of the red envelopes, activities, tasks, points and the wallet, in the stand-in server (see CityServer).
 */
class ActivityApi {

    private static final String[] TASKS = {"qiandao", "yuedu", "xinwenpinglun", "fabudongtai", "dongtaipinglun", "dianzandongtai", "wanshanziliao"};

    static boolean today(JSONObject row, String key) {
        return LocalDate.now().equals(Instant.ofEpochSecond(row.getLongValue(key)).atZone(ZoneId.systemDefault()).toLocalDate());
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static JSONArray newest(JSONArray rows, String time) {
        rows.sort(Comparator.comparingLong(r -> -((JSONObject) r).getLongValue(time)));
        return rows;
    }

    static void register(CityServer server) {
        // 积分：总分、今日所得和每项任务的规则与进度
        server.route("/Api/score/index", request -> {
            JSONObject user = Api.user(server, request);
            if (user == null) {
                return Api.fail(401, "请先登录");
            }
            JSONArray todays = TabsApi.where(server.table("activityScoreLog"), l -> user.getString("uid").equals(l.getString("uid")) && today(l, "addtime"));
            JSONObject answer = Api.ok("成功");
            answer.put("totalscore", user.getIntValue("score"));
            int todayscore = 0;
            for (Object log : todays) {
                todayscore += ((JSONObject) log).getIntValue("score");
            }
            answer.put("todayscore", todayscore);
            for (String task : TASKS) {
                JSONObject info = new JSONObject(new LinkedHashMap<>(server.db.getJSONObject("activityScoreRules").getJSONObject(task)));
                int got = 0;
                for (Object log : TabsApi.where(todays, l -> task.equals(l.getString("task")))) {
                    got += ((JSONObject) log).getIntValue("score");
                }
                info.put("percentage", Math.min(100, got * 100 / info.getIntValue("score2")));
                info.put("status", got > 0 ? 1 : 0);
                answer.put(task, info);
            }
            // 资料完善度：昵称、头像、手机号
            int filled = 0;
            for (String key : new String[]{"nickname", "headpic", "mobile"}) {
                filled += user.getString(key) == null || user.getString(key).isEmpty() ? 0 : 1;
            }
            answer.getJSONObject("wanshanziliao").put("percentage", filled * 100 / 3);
            answer.getJSONObject("wanshanziliao").put("status", filled == 3 ? 1 : 0);
            return answer;
        });
        server.route("/Api/score/signin", request -> {
            JSONObject user = Api.user(server, request);
            if (user == null) {
                return Api.fail(401, "请先登录");
            }
            JSONArray log = server.table("activityScoreLog");
            if (!TabsApi.where(log, l -> user.getString("uid").equals(l.getString("uid")) && "qiandao".equals(l.getString("task")) && today(l, "addtime")).isEmpty()) {
                return Api.fail(201, "今天已经签到过了");
            }
            int score = server.db.getJSONObject("activityScoreRules").getJSONObject("qiandao").getIntValue("score1");
            JSONObject entry = new JSONObject(true);
            entry.put("uid", user.getString("uid"));
            entry.put("task", "qiandao");
            entry.put("score", score);
            entry.put("addtime", now());
            log.add(entry);
            user.put("score", user.getIntValue("score") + score);
            return Api.ok("签到成功，积分+" + score);
        });

        // 红包活动总额，加上钱包的提现档位和说明（TabsApi 的同名接口加上这两项）
        server.route("/Api/Activityv1/minemonetotal", request -> {
            JSONObject activity = server.db.getJSONObject("tabsActivity");
            if (!activity.getString("id").equals(request.get("id", ""))) {
                return Api.fail(404, "活动不存在");
            }
            JSONObject data = new JSONObject(new LinkedHashMap<>(activity));
            JSONObject money = Api.find(server.table("tabsMoney"), "uid", request.get("uid", ""));
            for (String key : new String[]{"todaymoney", "cashmoney", "totalmoney"}) {
                data.put(key, money == null ? 0 : money.getIntValue(key));
            }
            JSONArray dynamic = new JSONArray();
            for (Object id : activity.getJSONArray("dynamicids")) {
                JSONObject post = Api.find(server.table("tabsPosts"), "id", String.valueOf(id));
                if (post != null) {
                    dynamic.add(post);
                }
            }
            data.remove("dynamicids");
            data.put("dynamicarray", dynamic);
            data.putAll(server.db.getJSONObject("activityWallet"));
            return Api.ok((Object) data);
        });
        // 收益明细：本人领到的红包
        server.route("/Api/Activityv1/lotteryAmount", request -> {
            if (Api.user(server, request) == null) {
                return Api.fail(401, "请先登录");
            }
            JSONArray rows = newest(TabsApi.where(server.table("tabsActlog"), l -> request.get("uid", "").equals(l.getString("uid"))), "addtime");
            JSONObject data = new JSONObject();
            data.put("actlog", Api.page(rows, request));
            return Api.ok((Object) data);
        });
        server.route("/Api/Activityv1/withdrawal", request -> {
            JSONObject user = Api.user(server, request);
            if (user == null) {
                return Api.fail(401, "请先登录");
            }
            int amount = request.getInt("money", 0);
            JSONObject money = Api.find(server.table("tabsMoney"), "uid", user.getString("uid"));
            if (amount <= 0) {
                return Api.fail(400, "请选择提现金额");
            }
            if (money == null || amount > money.getIntValue("cashmoney")) {
                return Api.fail(400, "提现金额不能高于账户余额");
            }
            if (request.get("wechatid", "").isEmpty()) {
                return Api.fail(400, "请先绑定微信");
            }
            money.put("cashmoney", money.getIntValue("cashmoney") - amount);
            JSONObject withdrawal = new JSONObject(true);
            withdrawal.put("uid", user.getString("uid"));
            withdrawal.put("money", String.valueOf(amount));
            withdrawal.put("des", "提现至微信（" + request.get("username", user.getString("nickname")) + "）");
            withdrawal.put("statusname", "审核中");
            withdrawal.put("update_time", now());
            server.table("activityWithdrawals").add(withdrawal);
            return Api.ok("提现申请已提交");
        });
        server.route("/Api/Activityv1/withdrawalList", request -> {
            if (Api.user(server, request) == null) {
                return Api.fail(401, "请先登录");
            }
            return Api.ok((Object) Api.page(newest(TabsApi.where(server.table("activityWithdrawals"),
                    w -> request.get("uid", "").equals(w.getString("uid"))), "update_time"), request));
        });
        server.route("/Api/Loginv3/bindweixin", request -> {
            JSONObject user = Api.user(server, request);
            if (user == null) {
                return Api.fail(401, "请先登录");
            }
            if (request.get("weixin", "").isEmpty()) {
                return Api.fail(400, "微信授权失败");
            }
            user.put("weixin", request.get("weixin", ""));
            user.put("isbindweixin", 1);
            return Api.ok("绑定成功");
        });

        // 文章红包详情：总额、个数和领取人
        server.route("/Api/Activityv1/newsdetailred", request -> {
            JSONObject red = Api.find(server.table("activityRedNews"), "contentid", request.get("contentid", ""));
            if (red == null) {
                return Api.fail(404, "该文章没有红包");
            }
            JSONArray claims = newest(TabsApi.where(server.table("activityRedLog"), l -> red.getString("contentid").equals(l.getString("contentid"))), "addtime");
            JSONObject data = new JSONObject(new LinkedHashMap<>(red));
            data.put("drawtotalcount", claims.size());
            data.put("actlog", Api.page(claims, request));
            return Api.ok((Object) data);
        });

        // 发动态、看直播后是否得到一次抽奖机会：每条内容一次
        server.route("/Api/Activity/chkhave", request -> {
            JSONObject user = Api.user(server, request);
            if (user == null) {
                return Api.fail(401, "请先登录");
            }
            String suburl = request.get("suburl", "");
            JSONArray lotteries = TabsApi.where(server.table("activityLotteries"), l -> l.getJSONArray("suburl").contains(suburl));
            if (lotteries.isEmpty()) {
                return Api.fail(201, "暂无活动");
            }
            JSONObject lottery = lotteries.getJSONObject(0);
            JSONArray chances = server.table("activityChances");
            if (!TabsApi.where(chances, c -> user.getString("uid").equals(c.getString("uid")) && lottery.getString("actid").equals(c.getString("actid"))
                    && request.get("fromid", "").equals(c.getString("fromid"))).isEmpty()) {
                return Api.fail(202, "已获得过抽奖机会");
            }
            JSONObject chance = new JSONObject(true);
            chance.put("uid", user.getString("uid"));
            chance.put("actid", lottery.getString("actid"));
            chance.put("fromid", request.get("fromid", ""));
            chance.put("addtime", now());
            chances.add(chance);
            JSONObject data = new JSONObject(true);
            data.put("actid", lottery.getString("actid"));
            data.put("url", lottery.getString("url"));
            return Api.ok((Object) data);
        });
    }
}
