package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.function.Function;

/**
 * The endpoints of the news pages: channels, e-paper, tips, topics, video and photo lists, detail, photo gallery, web pages, in the stand-in server (see CityServer).
 */
class NewsApi {

    static void register(CityServer server) {
        // 新闻报料: the readers' tips are posts of circle 62, listed by the circle feed /Api/Dynamic;
        // the column's answered tips are news of channel 879.
        server.table("tabsPosts").addAll(server.table("newsTips"));
        server.table("news").addAll(server.table("newsColumn"));
        // 县市 channel: its header shows the weather of the city picked in the app.
        server.table("channels").addAll(server.table("newsChannels"));
        // 电子报: the config's paper picker lists each paper of the editions once, by its name.
        JSONArray papers = new JSONArray();
        for (Object row : server.table("newsEpaper")) {
            JSONObject paper = (JSONObject) row;
            if (Api.find(papers, "type", paper.getString("type")) == null) {
                JSONObject entry = new JSONObject(true);
                entry.put("title", paper.getString("name"));
                entry.put("type", paper.getString("type"));
                papers.add(entry);
            }
        }
        server.db.getJSONObject("config").put("epaperlist", papers);
        // 往期: the edition dates of the 日报 (time1) and the 晚报 (time2) as yyyy-MM-dd, newest first;
        // the app drops the '-' and asks EpaperList for that day. The config carries the 晚报's list.
        server.db.getJSONObject("config").put("epapertimelist", editionDates(server));
        server.route("/Home/Epaper/newspaperdate", request -> {
            JSONObject answer = Api.ok("成功");
            answer.putAll(editionDates(server));
            return answer;
        });
        // Api's news list, extended: each row carries the action that opens it (gallery, video or article).
        server.route("/Api/Newsv4/index", request -> channelNews(server, request.get("cid", request.get("catid", "1")), request, NewsApi::withAction));
        // 县市区 channels (type xsqbm): a channel's news by its catid; a row opens as 县市区新闻详情 (31),
        // whose detail is the article detail below.
        server.route("/Home/Newsv2/sytt_news_list", request -> channelNews(server, request.get("catid", ""), request, row -> {
            JSONObject news = withAction(row);
            JSONObject action = new JSONObject(new LinkedHashMap<>(news.getJSONObject("actions")));
            action.put("actiontype", 31);
            news.put("actions", action);
            return news;
        }));
        // The article detail (a photo gallery answers with its photos); the activity notices and the
        // leaders' articles open here too. A logged-in reader's read goes to the head of their history.
        Function<CityServer.Request, Object> detail = request -> {
            JSONObject news = article(server, request.get("contentid", ""));
            if (news == null) {
                return Api.fail(404, "内容不存在");
            }
            news.put("read", news.getIntValue("read") + 1);
            JSONObject user = Api.user(server, request);
            if (user != null) {
                JSONArray history = server.table("userHistory");
                history.removeIf(row -> user.getString("uid").equals(((JSONObject) row).getString("uid"))
                        && news.getString("contentid").equals(((JSONObject) row).getString("contentid")));
                JSONObject read = new JSONObject(true);
                read.put("uid", user.getString("uid"));
                read.put("contentid", news.getString("contentid"));
                read.put("time", System.currentTimeMillis() / 1000);
                history.add(read);
            }
            JSONObject answer = Api.ok("成功");
            answer.putAll(news);
            answer.put("creatime", String.valueOf(news.getLongValue("creatime")));
            answer.put("created_at", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(news.getLongValue("creatime") * 1000)));
            // 分享图是稿件的题图，朗读的是标题和正文的文字
            answer.put("share_img", news.getString("thumb"));
            answer.put("read_content", news.getString("title") + "。" + (news.getString("content") == null ? "" : news.getString("content").replaceAll("<[^>]+>", "")));
            JSONObject photos = Api.find(server.table("newsPhotos"), "contentid", news.getString("contentid"));
            if (photos != null) {
                answer.put("list", photos.getJSONArray("list"));
                answer.put("share_img", photos.getJSONArray("list").getJSONObject(0).getString("thumb"));
            }
            // a leader's article carries its leader with their latest news (the head's 领导详情 block)
            JSONObject leader = Api.find(server.table("forumLeaders"), "cate_id", news.getString("cate_id"));
            if (leader != null) {
                answer.put("leader", ForumApi.leader(server, leader));
            }
            return answer;
        };
        server.route("/Api/Newsv4/detail", detail);
        server.route("/Home/Newsv2/sytt_news_detail", detail);
        // 电子报: an edition's pages (one web page per plate) and its articles grouped by plate.
        server.route("/Home/Epaper/EpaperList", request -> {
            JSONObject paper = edition(server, request.get("type", "syrb"), request.get("time", ""));
            if (paper == null) {
                return Api.fail(404, "当天没有报纸");
            }
            String base = "https://" + request.host + "/index.php?s=/Home/Epaper/";
            JSONArray pages = new JSONArray();
            JSONArray plates = new JSONArray();
            for (Object row : paper.getJSONArray("plates")) {
                JSONObject plate = (JSONObject) row;
                JSONArray articles = new JSONArray();
                for (Object item : plate.getJSONArray("list")) {
                    JSONObject article = (JSONObject) item;
                    JSONObject entry = new JSONObject(true);
                    entry.put("contentid", article.getString("contentid"));
                    entry.put("title", article.getString("title"));
                    entry.put("linkv1", base + "detail&id=" + article.getString("contentid"));
                    articles.add(entry);
                }
                JSONObject page = new JSONObject(true);
                page.put("title", plate.getString("title"));
                page.put("link", base + "page&type=" + paper.getString("type") + "&time=" + paper.getString("time") + "&index=" + pages.size());
                pages.add(page);
                JSONObject group = new JSONObject(true);
                group.put("title", plate.getString("title"));
                group.put("list", articles);
                plates.add(group);
            }
            JSONObject answer = Api.ok("成功");
            answer.put("list", pages);
            answer.put("plate", plates);
            return answer;
        });
        server.route("/Home/Epaper/page", request -> {
            JSONObject paper = edition(server, request.get("type", "syrb"), request.get("time", ""));
            JSONArray plates = paper == null ? new JSONArray() : paper.getJSONArray("plates");
            int index = request.getInt("index", 0);
            if (index < 0 || index >= plates.size()) {
                return "<html><body>没有这一版</body></html>";
            }
            StringBuilder html = new StringBuilder("<html><body><h3>" + plates.getJSONObject(index).getString("title") + "</h3>");
            for (Object item : plates.getJSONObject(index).getJSONArray("list")) {
                html.append("<p>").append(((JSONObject) item).getString("title")).append("</p>");
            }
            return html.append("</body></html>").toString();
        });
        server.route("/Home/Epaper/detail", request -> {
            for (Object row : server.table("newsEpaper")) {
                for (Object plate : ((JSONObject) row).getJSONArray("plates")) {
                    JSONObject article = Api.find(((JSONObject) plate).getJSONArray("list"), "contentid", request.get("id", ""));
                    if (article != null) {
                        JSONObject answer = Api.ok("成功");
                        answer.putAll(article);
                        answer.put("source", ((JSONObject) row).getString("name") + " " + ((JSONObject) plate).getString("title"));
                        answer.put("share_tit", article.getString("title"));
                        return answer;
                    }
                }
            }
            return Api.fail(404, "文章不存在");
        });
        // 专题: a topic with its categories (each showing its first news), and one category's news list.
        server.route("/Api/Special/detail", request -> {
            JSONObject special = Api.find(server.table("newsSpecials"), "id", request.get("id", ""));
            if (special == null) {
                return Api.fail(404, "专题不存在");
            }
            JSONObject data = new JSONObject(new LinkedHashMap<>(special));
            JSONArray cates = new JSONArray();
            for (Object row : special.getJSONArray("cate")) {
                JSONObject cate = new JSONObject(new LinkedHashMap<>((JSONObject) row));
                JSONArray news = specialNews(server, cate);
                cate.put("news", news.subList(0, Math.min(2, news.size())));
                cate.remove("newsids");
                cates.add(cate);
            }
            data.put("cate", cates);
            return Api.ok((Object) data);
        });
        server.route("/Api/Special/newslist", request -> {
            for (Object special : server.table("newsSpecials")) {
                JSONObject cate = Api.find(((JSONObject) special).getJSONArray("cate"), "id", request.get("cid", ""));
                if (cate != null) {
                    JSONArray news = specialNews(server, cate);
                    JSONObject answer = Api.ok("成功");
                    answer.put("list", Api.page(news, request));
                    answer.put("count", news.size());
                    return answer;
                }
            }
            return Api.fail(404, "专题分类不存在");
        });
        // H5 页面访问记录: type 1 a visit, 2 the page's task finished.
        server.route("/Api/Activityv1/addPageLog", request -> {
            JSONObject log = new JSONObject(true);
            for (String key : new String[]{"uid", "url", "type", "actiontype"}) {
                log.put(key, request.params.get(key));
            }
            log.put("addtime", System.currentTimeMillis() / 1000);
            server.table("newsPageLog").add(log);
            return Api.ok("已记录");
        });
        // 文章内红包: the article's red envelope, claimed once per user after commenting on it.
        server.route("/Api/Activityv1/newsawarddetail", request -> {
            JSONObject award = Api.find(server.table("newsAwards"), "contentid", request.get("contentid", ""));
            return award == null ? Api.fail(404, "本文没有红包活动") : Api.ok((Object) award);
        });
        server.route("/Api/Activityv1/receivered", request -> {
            JSONObject user = Api.user(server, request);
            JSONObject award = Api.find(server.table("newsAwards"), "id", request.get("actid", ""));
            if (user == null || award == null) {
                return Api.fail(404, "活动不存在");
            }
            boolean commented = false;
            for (Object row : server.table("comments")) {
                JSONObject comment = (JSONObject) row;
                commented |= award.getString("contentid").equals(comment.getString("contentid")) && user.getString("uid").equals(comment.getString("userid"));
            }
            String key = user.getString("uid") + "-" + award.getString("id");
            if (!commented) {
                return Api.fail(201, award.getString("des"));
            }
            if (server.table("newsAwardLog").contains(key)) {
                return Api.fail(202, "您已领取过本文红包");
            }
            server.table("newsAwardLog").add(key);
            JSONObject money = Api.find(server.table("tabsMoney"), "uid", user.getString("uid"));
            if (money != null) {
                for (String total : new String[]{"todaymoney", "totalmoney"}) {
                    money.put(total, money.getIntValue(total) + award.getIntValue("awardmoney"));
                }
            }
            return Api.ok((Object) award);
        });
    }

    /** A page of a channel's news, each row as shown makes it (with the action that opens it). */
    static JSONObject channelNews(CityServer server, String catid, CityServer.Request request, Function<JSONObject, JSONObject> shown) {
        JSONArray rows = new JSONArray();
        for (Object row : server.table("news")) {
            if (((JSONObject) row).getString("catid").equals(catid)) {
                rows.add(shown.apply((JSONObject) row));
            }
        }
        JSONObject answer = Api.ok("成功");
        answer.put("list", Api.page(rows, request));
        answer.put("count", rows.size());
        return answer;
    }

    /** The article with contentid id, of the news or of the activity notices or the leaders' articles. */
    static JSONObject article(CityServer server, String id) {
        JSONObject news = Api.find(server.table("news"), "contentid", id);
        for (String table : new String[]{"tabsActivityNews", "forumLeaderNews"}) {
            news = news != null ? news : Api.find(server.table(table), "contentid", id);
        }
        return news;
    }

    /** The edition of a paper type on a day (yyyyMMdd), or its latest one when no day is asked. */
    static JSONObject edition(CityServer server, String type, String time) {
        JSONObject found = null;
        for (Object row : server.table("newsEpaper")) {
            JSONObject paper = (JSONObject) row;
            if (paper.getString("type").equals(type) && (time.isEmpty() ? found == null || paper.getString("time").compareTo(found.getString("time")) > 0 : paper.getString("time").equals(time))) {
                found = paper;
            }
        }
        return found;
    }

    /** Each paper's edition dates, time1 for 十堰日报 (syrb) and time2 for 十堰晚报 (sywb). */
    static JSONObject editionDates(CityServer server) {
        JSONObject dates = new JSONObject(true);
        for (String[] paper : new String[][]{{"time1", "syrb"}, {"time2", "sywb"}}) {
            JSONArray days = new JSONArray();
            for (Object row : server.table("newsEpaper")) {
                String time = ((JSONObject) row).getString("time");
                if (((JSONObject) row).getString("type").equals(paper[1])) {
                    days.add(time.substring(0, 4) + "-" + time.substring(4, 6) + "-" + time.substring(6));
                }
            }
            days.sort(java.util.Comparator.comparing(Object::toString).reversed());
            dates.put(paper[0], days);
        }
        return dates;
    }

    static JSONArray specialNews(CityServer server, JSONObject cate) {
        JSONArray news = new JSONArray();
        for (Object id : cate.getJSONArray("newsids")) {
            JSONObject row = Api.find(server.table("news"), "contentid", String.valueOf(id));
            if (row != null) {
                news.add(withAction(row));
            }
        }
        return news;
    }

    /** A copy of a news row with the action that opens it, unless it has one. */
    static JSONObject withAction(JSONObject news) {
        JSONObject row = new JSONObject(new LinkedHashMap<>(news));
        if (!row.containsKey("actions")) {
            JSONObject action = new JSONObject();
            int catid = news.getIntValue("catid");
            action.put("actiontype", catid == 9 ? 14 : catid == 10 ? 13 : 12);
            action.put("contentid", news.getString("contentid"));
            action.put("title", news.getString("title"));
            row.put("actions", action);
        }
        return row;
    }
}
