package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The endpoints of the housing, dating and local life screens, in the stand-in server (see CityServer).
 */
class HouseApi {

    /** The bounds of each price, room, area choice of the filters (assets/housenew.txt): choice n is [b[n-1], b[n]). */
    private static final double[] NEW_PRICE = {0, 4000, 5000, 6000, 8000, Double.MAX_VALUE};
    private static final double[] SECOND_PRICE = {0, 30, 50, 80, 100, 150, Double.MAX_VALUE};
    private static final double[] RENT_PRICE = {0, 500, 1000, 1500, 2000, 3000, Double.MAX_VALUE};
    private static final double[] ROOMS = {0, 1, 2, 3, 4, 5, Double.MAX_VALUE};
    private static final double[] AREA = {0, 50, 70, 90, 120, 150, Double.MAX_VALUE};

    static void register(CityServer server) {
        server.route("/house_list.php", request -> houseList(filter(server.table("houseNew"), request, NEW_PRICE), request));
        server.route("/esf_list.php", request -> houseList(filter(server.table("houseSecond"), request, SECOND_PRICE), request));
        server.route("/rent_list.php", request -> houseList(filter(server.table("houseRent"), request, RENT_PRICE), request));
        server.route("/esf.php", request -> {
            String act = request.get("act", "");
            if (act.equals("indexEsf")) {
                JSONArray rows = server.table("houseSecond");
                return houseList(new JSONArray(rows.subList(0, Math.min(3, rows.size()))), request);
            }
            JSONObject house = Api.find(server.table("houseSecond"), "id", request.get("id", ""));
            if (house == null) {
                return houseFail("房源不存在");
            }
            if (act.equals("countCall")) {
                house.put("calls", house.getIntValue("calls") + 1);
                return Api.ok("已记录");
            }
            JSONObject data = detail(house);
            data.put("same_house", others(server.table("houseSecond"), house, "hname"));
            data.put("agent_house", others(server.table("houseSecond"), house, "contact_phone"));
            data.put("same_house_other", others(server.table("houseSecond"), house, "dist"));
            data.put("love_house", others(server.table("houseSecond"), house, "rooms"));
            return houseDetail(data);
        });
        server.route("/cz.php", request -> {
            JSONObject house = Api.find(server.table("houseRent"), "id", request.get("id", ""));
            return house == null ? houseFail("房源不存在") : houseDetail(detail(house));
        });
        server.route("/house.php", request -> {
            JSONObject house = Api.find(server.table("houseNew"), "hid", request.get("hid", request.get("id", "")));
            if (house == null) {
                return houseFail("楼盘不存在");
            }
            String act = request.get("act", "");
            if (act.equals("dongtai_list")) {
                JSONObject answer = Api.ok("成功");
                answer.put("list", Api.page(house.getJSONArray("dongtai"), request));
                return answer;
            }
            if (act.equals("detail_info")) {
                return Api.ok((Object) house);
            }
            JSONObject data = detail(house);
            data.put("aver_price", house.getString("price"));
            JSONArray photos = new JSONArray();
            JSONArray albums = new JSONArray();
            for (Object row : house.getJSONArray("albums")) {
                JSONObject album = (JSONObject) row;
                for (Object url : album.getJSONArray("photos")) {
                    JSONObject photo = new JSONObject();
                    photo.put("img", url);
                    photos.add(photo);
                }
                JSONObject image = new JSONObject(true);
                image.put("hid", house.getString("hid"));
                image.put("key", album.getString("key"));
                image.put("name", album.getString("name"));
                image.put("photoCount", String.valueOf(album.getJSONArray("photos").size()));
                image.put("thumb", album.getJSONArray("photos").getString(0));
                image.put("photo", album.getJSONArray("photos").getString(0));
                albums.add(image);
            }
            data.put("photo_list", photos);
            data.put("albums_list", albums);
            data.put("unit_list", units(house, null));
            JSONArray news = house.getJSONArray("dongtai");
            data.put("dongtai", new JSONArray(news.subList(0, Math.min(2, news.size()))));
            return houseDetail(data);
        });
        server.route("/house_album.php", request -> {
            JSONObject house = Api.find(server.table("houseNew"), "hid", request.get("hid", ""));
            JSONArray photos = new JSONArray();
            for (Object row : house == null ? new JSONArray() : house.getJSONArray("albums")) {
                if (((JSONObject) row).getString("key").equals(request.get("cate", ""))) {
                    for (Object url : ((JSONObject) row).getJSONArray("photos")) {
                        JSONObject photo = new JSONObject();
                        photo.put("hid", house.getString("hid"));
                        photo.put("photo", url);
                        photo.put("thumb", url);
                        photos.add(photo);
                    }
                }
            }
            return Api.ok((Object) photos);
        });
        server.route("/house_units.php", request -> {
            if (request.get("act", "").equals("list")) {
                JSONObject house = Api.find(server.table("houseNew"), "hid", request.get("hid", ""));
                if (house == null) {
                    return houseFail("楼盘不存在");
                }
                JSONArray groups = new JSONArray();
                String[] sales = {null, "在售", "待售", "售完"};
                for (int sale = 0; sale < sales.length; sale++) {
                    JSONArray units = units(house, sales[sale]);
                    if (sale == 0 || units.size() > 0) {
                        JSONObject group = new JSONObject(true);
                        group.put("sale", sale);
                        group.put("text", (sale == 0 ? "全部" : sales[sale]) + "(" + units.size() + ")");
                        group.put("data", units);
                        groups.add(group);
                    }
                }
                JSONObject data = new JSONObject();
                data.put("list", groups);
                JSONObject answer = houseDetail(data);
                answer.put("code", 200);
                return answer;
            }
            for (Object row : server.table("houseNew")) {
                JSONObject house = (JSONObject) row;
                JSONObject unit = Api.find(units(house, null), "id", request.get("id", ""));
                if (unit != null) {
                    JSONObject data = new JSONObject(true);
                    data.put("hname", house.getString("hname"));
                    data.put("thumb", unit.getString("thumb"));
                    data.put("units_text", unit.getString("unit_text"));
                    data.put("units_area", unit.getString("area"));
                    data.put("roof", unit.getString("roof"));
                    data.put("sale_text", unit.getString("sale_text"));
                    data.put("price", unit.getString("price"));
                    data.put("phone", house.getString("phone"));
                    JSONArray other = units(house, null);
                    other.remove(unit);
                    data.put("other_units", other);
                    return Api.ok((Object) data);
                }
            }
            return Api.fail(404, "户型不存在");
        });
        // 相亲交友: the dating members are users too, so their profiles open like any user's.
        server.table("users").addAll(server.table("houseLoveUsers"));
        server.route("/Api/Loginv3/FriendsList", request -> {
            JSONArray rows = new JSONArray();
            for (Object row : server.table("users")) {
                JSONObject user = (JSONObject) row;
                if (user.getIntValue("album_status") == 3 && request.get("sex", user.getString("sex")).equals(user.getString("sex"))) {
                    rows.add(profile(user));
                }
            }
            return list(rows, request);
        });
        // type 0 follows, 1 likes, 2 records a visit; a GET asks the state, a POST toggles it (a visit is only added).
        server.route("/Api/UserFollow/follow", request -> {
            JSONObject user = Api.user(server, request);
            JSONObject other = member(server, request.get("fuid", ""));
            if (user == null || other == null || other == user) {
                return Api.fail(user == null ? 401 : 400, user == null ? "请先登录" : "不能关注该用户");
            }
            String type = request.get("type", "0");
            JSONArray table = relations(server, type);
            JSONObject relation = null;
            for (Object row : table) {
                JSONObject r = (JSONObject) row;
                if (r.getString("uid").equals(user.getString("uid")) && r.getString("fuid").equals(other.getString("uid"))) {
                    relation = r;
                }
            }
            if (request.method.equals("POST")) {
                if (relation != null && !type.equals("2")) {
                    table.remove(relation);
                    relation = null;
                } else if (relation == null) {
                    relation = new JSONObject(true);
                    relation.put("uid", user.getString("uid"));
                    relation.put("fuid", other.getString("uid"));
                    relation.put("nickname", other.getString("nickname"));
                    relation.put("headpic", other.getString("headpic"));
                    table.add(relation);
                }
            }
            JSONObject answer = Api.ok(relation == null ? (type.equals("1") ? "已取消喜欢" : "已取消关注") : (type.equals("1") ? "已喜欢" : "已关注"));
            answer.put("follow_status", relation == null ? 0 : 1);
            return answer;
        });
        // The users that uid follows, likes or visited (type), or those who did so to fuid.
        server.route("/Api/UserFollow/followUserList", request -> {
            String type = request.get("type", "0");
            String uid = request.get("uid", "");
            JSONArray rows = new JSONArray();
            for (Object row : relations(server, type)) {
                JSONObject r = (JSONObject) row;
                String who = uid.isEmpty() ? (r.getString("fuid").equals(request.get("fuid", "")) ? r.getString("uid") : null)
                        : (r.getString("uid").equals(uid) ? r.getString("fuid") : null);
                JSONObject user = who == null ? null : member(server, who);
                if (user != null) {
                    rows.add(0, profile(user));
                }
            }
            return list(rows, request);
        });
        server.route("/Api/Public/weather", request -> Api.ok((Object) server.db.getJSONObject("houseWeather")));
        server.route("/Api/Navrcmd", request -> {
            JSONArray rows = new JSONArray();
            for (Object row : server.table("houseNavs")) {
                if (((JSONObject) row).getString("channel").equals(request.get("channel", ""))) {
                    rows.add(row);
                }
            }
            return Api.ok((Object) rows);
        });
    }

    /** Follows (type 0) are kept where the message tab reads them, likes (1) beside UserApi's, visits (2) here. */
    private static JSONArray relations(CityServer server, String type) {
        return server.table(type.equals("0") ? "tabsFollows" : type.equals("1") ? "userLoves" : "houseVisits");
    }

    /** A user, or one of the people UserApi keeps apart (userPeople). */
    private static JSONObject member(CityServer server, String uid) {
        JSONObject user = Api.find(server.table("users"), "uid", uid);
        return user != null ? user : Api.find(server.table("userPeople"), "uid", uid);
    }

    private static JSONObject list(JSONArray rows, CityServer.Request request) {
        JSONObject answer = Api.ok("成功");
        answer.put("list", Api.page(rows, request));
        return answer;
    }

    /** A user as the app sees them: without password, with the dating fields the lists and profiles read. */
    static JSONObject profile(JSONObject user) {
        JSONObject data = new JSONObject(true);
        data.put("height", "保密");
        data.put("weight", "保密");
        data.put("birthday", "");
        data.put("albumlist", new JSONArray());
        data.putAll(user);
        data.remove("password");
        return data;
    }

    /** The rows that the request's filters (district, price, unit, area, utype, keyword) keep. */
    private static JSONArray filter(JSONArray rows, CityServer.Request request, double[] prices) {
        JSONArray kept = new JSONArray();
        String keyword = request.get("keyword", "");
        for (Object row : rows) {
            JSONObject house = (JSONObject) row;
            String text = house.getString("hname") + house.getString("title") + house.getString("address") + house.getString("haddress");
            if (!request.get("district", house.getString("dist")).equals(house.getString("dist"))
                    || !request.get("utype", String.valueOf(house.get("source"))).equals(String.valueOf(house.get("source")))
                    || !text.contains(keyword)
                    || !in(prices, request.get("price", ""), house.getDoubleValue("price"), house.getDoubleValue("price"))
                    || !in(AREA, request.get("area", ""), house.getDoubleValue("areaMin"), house.getDoubleValue("areaMax"))) {
                continue;
            }
            boolean rooms = request.get("unit", "").isEmpty();
            for (Object count : house.get("rooms") instanceof JSONArray ? house.getJSONArray("rooms") : new JSONArray().fluentAdd(house.get("rooms"))) {
                rooms |= in(ROOMS, request.get("unit", ""), ((Number) count).doubleValue(), ((Number) count).doubleValue());
            }
            if (rooms) {
                kept.add(house);
            }
        }
        return kept;
    }

    /** Whether [low, high] meets the range of choice (empty: any). */
    private static boolean in(double[] bounds, String choice, double low, double high) {
        if (choice.isEmpty()) {
            return true;
        }
        int n = Integer.parseInt(choice);
        return n > 0 && n < bounds.length && high >= bounds[n - 1] && low < bounds[n];
    }

    private static JSONArray units(JSONObject house, String sale) {
        JSONArray units = new JSONArray();
        for (Object row : house.getJSONArray("unitTypes")) {
            JSONObject unit = new JSONObject((JSONObject) row);
            unit.put("hid", house.getString("hid"));
            if (sale == null || sale.equals(unit.getString("sale_text"))) {
                units.add(unit);
            }
        }
        return units;
    }

    /** Up to four other listings that share the house's value of key, each with its picture as the photo that the 同小区 rows show. */
    private static JSONArray others(JSONArray rows, JSONObject house, String key) {
        JSONArray same = new JSONArray();
        for (Object row : rows) {
            if (row != house && same.size() < 4 && String.valueOf(((JSONObject) row).get(key)).equals(String.valueOf(house.get(key)))) {
                JSONObject other = new JSONObject(true);
                other.putAll((JSONObject) row);
                other.put("photo", other.getString("thumb"));
                same.add(other);
            }
        }
        return same;
    }

    private static JSONObject detail(JSONObject house) {
        JSONObject data = new JSONObject(true);
        data.putAll(house);
        JSONObject share = new JSONObject(true);
        share.put("title", house.getString(house.containsKey("title") ? "title" : "hname"));
        share.put("desc", house.getString(house.containsKey("address") ? "address" : "haddress"));
        share.put("img", house.getString("thumb"));
        share.put("url", "https://m.citynews.example/house/" + house.getString(house.containsKey("id") ? "id" : "hid") + ".html");
        data.put("share", share);
        return data;
    }

    /** The housing partner's answers: status true with data.list for lists, status "success" with data for a detail. */
    private static JSONObject houseList(JSONArray rows, CityServer.Request request) {
        JSONObject data = new JSONObject();
        data.put("list", Api.page(rows, request));
        JSONObject answer = new JSONObject(true);
        answer.put("status", true);
        answer.put("message", "成功");
        answer.put("data", data);
        return answer;
    }

    private static JSONObject houseDetail(Object data) {
        JSONObject answer = new JSONObject(true);
        answer.put("status", "success");
        answer.put("message", "成功");
        answer.put("data", data);
        return answer;
    }

    private static JSONObject houseFail(String message) {
        JSONObject answer = Api.fail(404, message);
        answer.put("status", false);
        answer.put("message", message);
        return answer;
    }
}
