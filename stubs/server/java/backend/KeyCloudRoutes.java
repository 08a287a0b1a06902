/*
 * Backend replacement: the paths of the app's KeyCloudApiClient (the discovery routes serve its leasing list).
 * - Weather: a city's weather (collection "weather", by the city's "code" in the area tree, the code the app's
 *   location gives) takes its pictures and cloud backgrounds from its kind of weather ("weatherKinds"). City id 0
 *   (not located yet) gets the first city of "weather".
 * - Farming guidance ("guidance"): paged articles with their praise count; praises and collections per user
 *   ("guidancePraises", "guidanceCollects": user_id + article id). The flags are those the app sends: 0 praises or
 *   collects, 1 takes it back; the same state twice is refused. Each article's page is served as a web page whose
 *   buttons call the app's "YncTrace" bridge.
 * - News ("news", keys of the app's NewsDetail), its ad banner ("newsAds"); reading an article counts a read.
 * - Shake: the prizes ("prizes": type 0-3 goods by goodsId, 4 an article by article_id, 5-7 a red packet of a price;
 *   "stock" left) are drawn in turn, skipping those given out and, for a guest, the red packets; a red packet won
 *   goes to the user's "bonuses". Each draw is kept in "shakeDraws".
 * - Soil test: the station of "soilStations" nearest to the lat/lng sent (great-circle distance).
 * - Direct sales and 8+X: their banners ("directSalesAds", "eightAds") and goods ("directSales", "eightGoods": the
 *   shop's goods by goodsId, in their order), paged.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class KeyCloudRoutes {

    private static final String[] GUIDANCE = {"id", "title", "imgUrl", "detailUrl", "thumbUpNum"};
    private static final String[] NEWS = {"id", "article_id", "article_title", "article_abstract", "article_logo",
            "add_time", "article_read", "category_no"};
    private static final String[] BONUS = {"id", "price", "type", "useDescription", "startDate", "endDate", "userType"};

    static void register(Backend b) {
        Store s = b.store;
        // 天气
        b.route("keycloud/weather/index", req -> {
            int code = Kit.num(req, "cityid", 0);
            JsonArray all = s.list("weather");
            JsonObject w = code == 0 && all.size() > 0 ? all.get(0).getAsJsonObject() : s.find("weather", "code", code);
            JsonObject city = w == null ? null : city(s, Kit.intOf(w, "code"));
            if (city == null) {
                return Store.fail(230, "获取天气数据失败");
            }
            JsonObject kind = s.find("weatherKinds", "weather", w.get("weather").getAsString());
            JsonObject out = kind == null ? new JsonObject()
                    : Kit.pick(kind, "dayPictureUrl", "backgroundone", "backgroundtwo", "backgroundthree", "backgroundthreepath");
            out.add("city", city.get("name"));
            out.add("temperature", w.get("temperature"));
            out.add("weather", w.get("weather"));
            return Store.ok(out);
        });
        // 农技指导列表
        b.route("keycloud/guidance/list", req -> Store.ok(Kit.pickAll(paged(req, Kit.objects(s.list("guidance"))), GUIDANCE)));
        // 我收藏的农技指导: newest collection first
        b.route("keycloud/guidance/collectlist", Kit.withUser(s, (req, user) -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject c : Kit.objects(s.list("guidanceCollects"))) {
                JsonObject article = s.find("guidance", "id", Kit.intOf(c, "id"));
                if (Kit.intOf(c, "user_id") == Kit.intOf(user, "user_id") && article != null) {
                    mine.add(article);
                }
            }
            Collections.reverse(mine);
            return Store.ok(Kit.pickAll(paged(req, mine), GUIDANCE));
        }));
        // 收藏 / 取消收藏
        b.route("keycloud/guidance/collect", Kit.withUser(s, (req, user) -> mark(s, req, user, "guidanceCollects", "isCollect", null)));
        // 点赞 / 取消点赞: the article's count follows
        b.route("keycloud/guidance/praise", Kit.withUser(s, (req, user) -> mark(s, req, user, "guidancePraises", "isPraise", "thumbUpNum")));
        // 农技指导文章页 (opened in the app's browser; its buttons call the page bridge)
        b.route("keycloud/guidance/page", req -> {
            JsonObject a = s.find("guidance", "id", req.fields.getOrDefault("id", ""));
            if (a == null) {
                return "<html><body><p>文章不存在</p></body></html>";
            }
            return "<html><head><meta charset=\"utf-8\"><title>" + a.get("title").getAsString() + "</title></head><body>"
                    + "<h3>" + a.get("title").getAsString() + "</h3><div>" + a.get("content").getAsString() + "</div>"
                    + "<button onclick=\"YncTrace.praiseStatus(!praised)\">赞 <span id=\"n\">" + Kit.intOf(a, "thumbUpNum") + "</span></button>"
                    + "<button onclick=\"YncTrace.collectStatus(!collected)\">收藏</button><script>var praised=false,collected=false;"
                    + "function notifyPraise(p){var n=document.getElementById('n');n.innerHTML=+n.innerHTML+(p?1:-1);praised=p;}"
                    + "function notifyCollect(c){collected=c;}</script></body></html>";
        });
        // 资讯广告
        b.route("keycloud/news/adlist", req -> Store.ok(Kit.pickAll(s.list("newsAds"), "type", "linkUrl", "imgUrl", "title")));
        // 资讯列表: newest first
        b.route("keycloud/news/newslist", req -> {
            List<JsonObject> news = Kit.objects(s.list("news"));
            news.sort((x, y) -> y.get("add_time").getAsString().compareTo(x.get("add_time").getAsString()));
            return Store.ok(Kit.pickAll(Kit.page(news, Kit.num(req, "page", 1), Kit.num(req, "pageSize", 0), 10), NEWS));
        });
        // 资讯详情: one read more
        b.route("keycloud/news/newsinfo", req -> {
            JsonObject n = s.find("news", "article_id", Kit.num(req, "article_id", 0));
            if (n == null) {
                return Store.fail(101, "数据不存在");
            }
            n.addProperty("article_read", String.valueOf(Kit.intOf(n, "article_read") + 1));
            JsonObject out = Kit.pick(n, NEWS);
            out.add("article_content", n.get("article_content"));
            return Store.ok(out);
        });
        // 摇一摇
        b.route("keycloud/shark/result", req -> shake(s, Kit.user(s, req)));
        // 最近的测土站点
        b.route("keycloud/measure/station", req -> {
            double lat = Kit.dbl(req.data.getAsJsonObject(), "lat");
            double lng = Kit.dbl(req.data.getAsJsonObject(), "lng");
            JsonObject nearest = null;
            for (JsonObject st : Kit.objects(s.list("soilStations"))) {
                if (nearest == null || distance(st, lat, lng) < distance(nearest, lat, lng)) {
                    nearest = st;
                }
            }
            return nearest == null ? Store.fail(200, "没有匹配的数据")
                    : Store.ok(Kit.pick(nearest, "stationName", "address", "userName", "phone"));
        });
        // 直销、8+X
        b.route("keycloud/directsales/list", req -> Store.ok(goodsPage(s, req, "directSalesAds", "directSales")));
        b.route("keycloud/eight/list", req -> Store.ok(goodsPage(s, req, "eightAds", "eightGoods")));
    }

    /** PagingDTO's page of the rows (20 a page unless the app asks otherwise). */
    private static List<JsonObject> paged(Backend.Req req, List<JsonObject> rows) {
        return Kit.page(rows, Kit.num(req, "currentPage", 1), Kit.num(req, "pageSize", 0), 20);
    }

    /** Sets or takes back the user's mark on an article (flag 0 sets, 1 takes back); a counter key follows it. */
    private static Object mark(Store s, Backend.Req req, JsonObject user, String marks, String flag, String counter) {
        int id = Kit.num(req, "id", 0);
        JsonObject article = s.find("guidance", "id", id);
        if (article == null) {
            return Store.fail(101, "数据不存在");
        }
        int userId = Kit.intOf(user, "user_id");
        JsonObject mine = null;
        for (JsonObject m : Kit.objects(s.list(marks))) {
            if (Kit.intOf(m, "user_id") == userId && Kit.intOf(m, "id") == id) {
                mine = m;
            }
        }
        boolean set = Kit.num(req, flag, -1) == 0;
        if (set == (mine != null)) {
            return Store.fail(102, "请正确操作");
        }
        if (set) {
            mine = new JsonObject();
            mine.addProperty("user_id", userId);
            mine.addProperty("id", id);
            s.list(marks).add(mine);
        } else {
            s.list(marks).remove(mine);
        }
        if (counter != null) {
            article.addProperty(counter, Kit.intOf(article, counter) + (set ? 1 : -1));
        }
        return Store.ok(null);
    }

    /** The next prize in turn that is left (red packets only for a user); null user = a guest. */
    private static Object shake(Store s, JsonObject user) {
        List<JsonObject> prizes = Kit.objects(s.list("prizes"));
        JsonArray draws = s.list("shakeDraws");
        for (int i = 0; i < prizes.size(); i++) {
            JsonObject p = prizes.get((draws.size() + i) % prizes.size());
            int type = Kit.intOf(p, "type");
            if (Kit.intOf(p, "stock") <= 0 || type >= 5 && user == null) {
                continue;
            }
            JsonObject out = new JsonObject();
            out.addProperty("type", type);
            if (type <= 3) {
                out.add("goodslist", ShopRoutes.shown(Collections.singletonList(s.find("goods", "goodsId", p.get("goodsId").getAsString()))).get(0));
            } else if (type == 4) {
                out.add("articlelist", Kit.pick(s.find("news", "article_id", Kit.intOf(p, "article_id")), NEWS));
            } else {
                JsonObject bonus = new JsonObject();
                bonus.addProperty("user_id", Kit.intOf(user, "user_id"));
                bonus.addProperty("id", String.valueOf(s.nextId()));
                bonus.add("price", p.get("price"));
                bonus.addProperty("type", "摇一摇红包");
                bonus.addProperty("useDescription", "自营商品满" + p.get("price").getAsInt() * 10 + "元可用");
                long now = System.currentTimeMillis();
                bonus.addProperty("startDate", String.valueOf(now));
                bonus.addProperty("endDate", String.valueOf(now + 30L * 24 * 3600 * 1000));
                bonus.addProperty("userType", 1);
                s.list("bonuses").add(bonus);
                out.add("bonuslist", Kit.pick(bonus, BONUS));
            }
            p.addProperty("stock", Kit.intOf(p, "stock") - 1);
            JsonObject draw = new JsonObject();
            draw.addProperty("user_id", user == null ? 0 : Kit.intOf(user, "user_id"));
            draw.addProperty("type", type);
            draws.add(draw);
            return Store.ok(out);
        }
        return Store.fail(141, "没有该活动");
    }

    /** Kilometres from the station to the point, on a sphere of the earth's radius. */
    private static double distance(JsonObject st, double lat, double lng) {
        double p1 = Math.toRadians(Kit.dbl(st, "lat")), p2 = Math.toRadians(lat);
        double dp = p2 - p1, dl = Math.toRadians(lng - Kit.dbl(st, "lng"));
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    /** The banner (page 1 only) and a page of the listed shop goods. */
    private static JsonObject goodsPage(Store s, Backend.Req req, String ads, String listed) {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject row : Kit.objects(s.list(listed))) {
            JsonObject g = s.find("goods", "goodsId", row.get("goodsId").getAsString());
            if (g != null) {
                goods.add(g);
            }
        }
        JsonObject out = new JsonObject();
        out.add("adList", Kit.num(req, "currentPage", 1) <= 1 ? Kit.pickAll(s.list(ads), "img") : new JsonArray());
        out.add("goodsList", ShopRoutes.shown(paged(req, goods)));
        return out;
    }

    /** The city of the area tree with this code, or null. */
    private static JsonObject city(Store s, int code) {
        for (JsonObject c : Kit.cities(s)) {
            if (Kit.intOf(c, "code") == code) {
                return c;
            }
        }
        return null;
    }
}
