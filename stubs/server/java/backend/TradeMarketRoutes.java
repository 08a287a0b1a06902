/*
 * Backend replacement: the paths of the app's TradeApiClient for the "+" menu's market screens: price quotations
 * and logistics, the banks of the credit farm, and the market web page (农产品超市, listing "supplies").
 * Market prices ("marketPrices") are kept per second-level trade category ("cid"), province ("area") and date;
 * area 0 (全国) averages the provinces. The users' followed products are "focus" (user_id, cid). Logistics entries
 * ("logistics") run from one district to another and belong to one of "logisticsTypes" (1 车源, 2 货源, 3 专线), in
 * that order; "logisticsDetails" holds the rest of each entry's detail by id.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

class TradeMarketRoutes {

    static void register(Backend b) {
        Store s = b.store;
        // 行情筛选：地区（全国 + 有行情的省）、品类（全部 + 有行情的一级品类）
        b.route("mdg/quotation/screenarea", req -> {
            JsonArray out = entry(0, "全国");
            for (JsonObject p : Kit.objects(s.list("areas"))) {
                if (!series(s, 0, Kit.intOf(p, "id")).isEmpty()) {
                    out.add(Kit.pick(p, "id", "name"));
                }
            }
            return Store.ok(out);
        });
        b.route("mdg/quotation/screencate", req -> {
            JsonArray out = entry(0, "全部");
            for (JsonObject c : TradeRoutes.cates(s, 0)) {
                if (!series(s, Kit.intOf(c, "id"), 0).isEmpty()) {
                    out.add(Kit.pick(c, "id", "name"));
                }
            }
            return Store.ok(out);
        });
        // 行情列表: per first-level category, each product's latest price in the area and its change
        b.route("mdg/quotation/quotationlist", req -> Store.ok(quotations(s, req, Kit.user(s, req), false)));
        // 行情更多: one category's products, per province that has prices for them (or the chosen province)
        b.route("mdg/quotation/morelist", req -> {
            int area = Kit.num(req, "areas", 0);
            int cid = Kit.num(req, "cid", 0);
            JsonObject user = Kit.user(s, req);
            JsonArray groups = new JsonArray();
            for (JsonObject p : Kit.objects(s.list("areas"))) {
                int province = Kit.intOf(p, "id");
                JsonArray market = new JsonArray();
                for (JsonObject c : Kit.objects(s.list("tradeCates"))) {
                    int id = Kit.intOf(c, "id");
                    if (Kit.intOf(c, "parentId") != 0 && Kit.inCate(s, "tradeCates", id, cid) && (area == 0 || area == province)) {
                        JsonObject row = price(s, c, province, user);
                        if (row != null) {
                            market.add(row);
                        }
                    }
                }
                if (market.size() > 0) {
                    JsonObject group = new JsonObject();
                    group.addProperty("id", String.valueOf(province));
                    group.add("category_name", p.get("name"));
                    group.add("market_list", market);
                    groups.add(group);
                }
            }
            return Store.ok(groups);
        });
        // 我的关注: the user's followed products, grouped like the price list
        b.route("mdg/quotation/focuslist", Kit.withUser(s, (req, user) -> Store.ok(quotations(s, req, user, true))));
        b.route("mdg/quotation/addfocus", Kit.withUser(s, (req, user) -> {
            int cid = Kit.num(req, "cid", 0);
            JsonObject c = s.find("tradeCates", "id", cid);
            if (c == null || Kit.intOf(c, "parentId") == 0) {
                return Store.fail(101, "品类不存在");
            }
            if (!focused(s, user, cid)) {
                JsonObject f = new JsonObject();
                f.add("user_id", user.get("user_id"));
                f.addProperty("cid", cid);
                s.list("focus").add(f);
            }
            return Store.ok(null);
        }));
        b.route("mdg/quotation/delfocus", Kit.withUser(s, (req, user) -> {
            int cid = Kit.num(req, "cid", 0);
            s.list("focus").asList().removeIf(f -> own(f, user) && Kit.intOf(f.getAsJsonObject(), "cid") == cid);
            return Store.ok(null);
        }));
        b.route("mdg/quotation/delallfocus", Kit.withUser(s, (req, user) -> {
            s.list("focus").asList().removeIf(f -> own(f, user));
            return Store.ok(null);
        }));
        // 行情走势: a product's prices in the area over the period (week 7, month 30, march 90 days) up to the
        // market's latest date
        b.route("mdg/quotation/detail", req -> {
            String period = Kit.str(req, "period");
            int days = "week".equals(period) ? 7 : "month".equals(period) ? 30 : "march".equals(period) ? 90 : 0;
            if (days == 0) {
                return Store.fail(100, "参数错误");
            }
            String from = LocalDate.parse(series(s, 0, 0).lastKey()).minusDays(days).toString();
            JsonArray points = new JsonArray();
            for (Map.Entry<String, Double> day : series(s, Kit.num(req, "parentId", 0), Kit.num(req, "regionId", 0))
                    .tailMap(from, false).entrySet()) {
                JsonObject point = new JsonObject();
                point.addProperty("date", day.getKey().substring(5));
                point.addProperty("price", Math.round(day.getValue() * 100) / 100.0);
                points.add(point);
            }
            return Store.ok(points);
        });
        // 物流首页: each type's newest five entries from/to the DTO's areas (0 = any)
        b.route("mdg/logistics/index", req -> {
            JsonArray groups = new JsonArray();
            for (JsonObject type : Kit.objects(s.list("logisticsTypes"))) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject l : Kit.objects(s.list("logistics"))) {
                    if (Kit.intOf(l, "type") == Kit.intOf(type, "id") && along(s, req, Kit.intOf(l, "from"), "from_")
                            && along(s, req, Kit.intOf(l, "to"), "to_")) {
                        rows.add(l);
                    }
                }
                rows.sort((x, y) -> y.get("time").getAsString().compareTo(x.get("time").getAsString()));
                JsonArray list = new JsonArray();
                for (JsonObject l : rows.subList(0, Math.min(5, rows.size()))) {
                    list.add(line(s, l));
                }
                JsonObject group = Kit.pick(type, "id", "title", "sub_titles");
                group.add("list", list);
                groups.add(group);
            }
            return Store.ok(groups);
        });
        // 物流更多: a page (10 rows) of one type's entries from/to the DTO's areas, newest first
        b.route("mdg/logistics/morelist", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject l : Kit.objects(s.list("logistics"))) {
                if (Kit.intOf(l, "type") == Kit.num(req, "type", 0) && along(s, req, Kit.intOf(l, "from"), "from_")
                        && along(s, req, Kit.intOf(l, "to"), "to_")) {
                    rows.add(l);
                }
            }
            rows.sort((x, y) -> y.get("time").getAsString().compareTo(x.get("time").getAsString()));
            JsonArray list = new JsonArray();
            for (JsonObject l : Kit.page(rows, Kit.num(req, "page", 1), 10, 10)) {
                list.add(line(s, l));
            }
            return Store.ok(list);
        });
        // 车源、货源、专线详情: the entry of that type with its detail
        String[] details = {"mdg/logistics/carinfo", "mdg/logistics/goodsinfo", "mdg/logistics/lineinfo"};
        for (int i = 0; i < details.length; i++) {
            int type = i + 1;
            b.route(details[i], req -> {
                JsonObject l = s.find("logistics", "id", Kit.num(req, "id", 0));
                if (l == null || Kit.intOf(l, "type") != type || Kit.num(req, "type", type) != type) {
                    return Store.fail(101, "数据不存在");
                }
                JsonObject out = Kit.pick(l, "contact_man", "box_type", "body_type");
                out.addProperty("start_dname", Kit.areaName(s, Kit.intOf(l, "from")));
                out.addProperty("end_dname", Kit.areaName(s, Kit.intOf(l, "to")));
                out.add("contact_phone", l.get("mobile"));
                out.add("add_time", l.get("time"));
                JsonObject detail = s.find("logisticsDetails", "id", l.get("id").getAsString());
                for (Map.Entry<String, JsonElement> e : (detail == null ? new JsonObject() : detail).entrySet()) {
                    out.add(e.getKey(), e.getValue());
                }
                out.add(new String[] {"car_id", "goods_id", "sc_id"}[type - 1], out.remove("id"));
                return Store.ok(out);
            });
        }
        // 银行列表
        b.route("mdg/index/getbank", req -> Store.ok(Kit.pickAll(s.list("banks"), "bank_name", "bank_code")));
        // 农产品超市 (web page): the supplies the supply list shows, newest first, each with a button that hands the
        // purchase to the app (an amount 不限 as 0, which the purchase form reads as no limit)
        b.route("mdg/supplyhall/list", req -> {
            List<JsonObject> rows = Kit.objects(s.list("supplies"));
            rows.removeIf(sup -> !TradeRoutes.listed(sup));
            rows.sort((x, y) -> y.get("time").getAsString().compareTo(x.get("time").getAsString()));
            StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>农产品超市</title></head><body>");
            for (JsonObject sup : rows) {
                JsonObject unit = s.find("units", "id", Kit.intOf(sup, "goods_unitid"));
                String name = unit == null ? "" : unit.get("name").getAsString();
                String min = sup.get("minAmount").getAsString().matches("[0-9.]+") ? sup.get("minAmount").getAsString() : "0";
                String max = sup.get("supplyAmount").getAsString().matches("[0-9.]+") ? sup.get("supplyAmount").getAsString() : "0";
                page.append(String.format("<div class=\"goods\"><h3>%s</h3><p>%s-%s元/%s · %s</p>"
                                + "<button onclick=\"YncTrace.toMarketConfirmPurchase('%s','%s','%s','%s')\">立即购买</button></div>",
                        sup.get("goodsName").getAsString(), sup.get("min_price").getAsString(), sup.get("max_price").getAsString(),
                        name, Kit.areaName(s, Kit.intOf(sup, "areas")), sup.get("id").getAsString(), min,
                        max, name));
            }
            return page.append("</body></html>").toString();
        });
    }

    /** The price list: per first-level category its products with prices in the DTO's area (only the user's followed ones). */
    private static JsonArray quotations(Store s, Backend.Req req, JsonObject user, boolean followedOnly) {
        int area = Kit.num(req, "areas", 0);
        int cid = Kit.num(req, "cid", 0);
        JsonArray groups = new JsonArray();
        for (JsonObject first : TradeRoutes.cates(s, 0)) {
            JsonArray market = new JsonArray();
            for (JsonObject c : TradeRoutes.cates(s, Kit.intOf(first, "id"))) {
                int id = Kit.intOf(c, "id");
                JsonObject row = Kit.inCate(s, "tradeCates", id, cid) ? price(s, c, area, user) : null;
                if (row != null && (!followedOnly || Kit.intOf(row, "favorite") == 1)) {
                    market.add(row);
                }
            }
            if (market.size() > 0) {
                JsonObject group = new JsonObject();
                group.addProperty("id", first.get("id").getAsString());
                group.add("category_name", first.get("name"));
                group.add("market_list", market);
                groups.add(group);
            }
        }
        return groups;
    }

    /** A product's latest price in the area and its change since the day before, or null without prices. */
    private static JsonObject price(Store s, JsonObject c, int area, JsonObject user) {
        int id = Kit.intOf(c, "id");
        TreeMap<String, Double> prices = series(s, id, area);
        if (prices.isEmpty()) {
            return null;
        }
        double today = prices.lastEntry().getValue();
        Map.Entry<String, Double> before = prices.lowerEntry(prices.lastKey());
        long change = Math.round((today - (before == null ? today : before.getValue())) * 100);
        JsonObject row = new JsonObject();
        row.addProperty("category_id", String.valueOf(id));
        row.add("category_name", c.get("name"));
        row.addProperty("todayprice", String.format(Locale.ROOT, "%.2f", today));
        row.addProperty("difference", (change > 0 ? "+" : "") + String.format(Locale.ROOT, "%.2f", change / 100.0));
        row.addProperty("favorite", user != null && focused(s, user, id) ? 1 : 0);
        row.addProperty("degrees", change > 0 ? 0 : change == 0 ? 1 : 2);
        return row;
    }

    private static boolean own(JsonElement row, JsonObject user) {
        return Kit.intOf(row.getAsJsonObject(), "user_id") == Kit.intOf(user, "user_id");
    }

    /** A logistics entry as a list row. */
    private static JsonObject line(Store s, JsonObject l) {
        JsonObject line = Kit.pick(l, "id", "contact_man", "box_type", "body_type");
        line.addProperty("start_dname", place(s, Kit.intOf(l, "from")));
        line.addProperty("end_dname", place(s, Kit.intOf(l, "to")));
        return line;
    }

    /** Date → price of the products in a category (0 = any) and area (0 = 全国), averaged over the rows that day. */
    static TreeMap<String, Double> series(Store s, int cate, int area) {
        TreeMap<String, double[]> sums = new TreeMap<>();
        for (JsonObject row : Kit.objects(s.list("marketPrices"))) {
            if (Kit.inCate(s, "tradeCates", Kit.intOf(row, "cid"), cate) && Kit.inArea(s, Kit.intOf(row, "area"), area)) {
                for (Map.Entry<String, JsonElement> day : row.getAsJsonObject("prices").entrySet()) {
                    double[] sum = sums.computeIfAbsent(day.getKey(), k -> new double[2]);
                    sum[0] += day.getValue().getAsDouble();
                    sum[1]++;
                }
            }
        }
        TreeMap<String, Double> out = new TreeMap<>();
        for (Map.Entry<String, double[]> e : sums.entrySet()) {
            out.put(e.getKey(), e.getValue()[0] / e.getValue()[1]);
        }
        return out;
    }

    private static boolean focused(Store s, JsonObject user, int cid) {
        for (JsonObject f : Kit.objects(s.list("focus"))) {
            if (Kit.intOf(f, "user_id") == Kit.intOf(user, "user_id") && Kit.intOf(f, "cid") == cid) {
                return true;
            }
        }
        return false;
    }

    /** Whether the area lies under each of the DTO's non-zero province/city/district filters with this prefix. */
    private static boolean along(Store s, Backend.Req req, int area, String prefix) {
        for (String level : new String[] {"province", "city", "district"}) {
            if (!Kit.inArea(s, area, Kit.num(req, prefix + level, 0))) {
                return false;
            }
        }
        return true;
    }

    /** The name of the area itself (e.g. 寿光市). */
    private static String place(Store s, int area) {
        List<JsonObject> path = Kit.areaPath(s, area);
        return path.isEmpty() ? "" : path.get(path.size() - 1).get("name").getAsString();
    }

    private static JsonArray entry(int id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        JsonArray out = new JsonArray();
        out.add(o);
        return out;
    }
}
