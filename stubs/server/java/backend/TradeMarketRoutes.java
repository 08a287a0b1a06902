/*
 * Backend replacement: the paths of the app's TradeApiClient for the "+" menu's market screens: price quotations
 * and logistics. Market prices ("marketPrices") are kept per second-level trade category ("cid"), province
 * ("area") and date; area 0 (全国) averages the provinces. Logistics entries ("logistics") run from one district to
 * another and belong to one of "logisticsTypes" (1 车源, 2 货源, 3 专线), in that order.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
        b.route("mdg/quotation/quotationlist", req -> {
            int area = Kit.num(req, "areas", 0);
            int cid = Kit.num(req, "cid", 0);
            JsonObject user = Kit.user(s, req);
            JsonArray groups = new JsonArray();
            for (JsonObject first : TradeRoutes.cates(s, 0)) {
                JsonArray market = new JsonArray();
                for (JsonObject c : TradeRoutes.cates(s, Kit.intOf(first, "id"))) {
                    int id = Kit.intOf(c, "id");
                    TreeMap<String, Double> prices = series(s, id, area);
                    if (prices.isEmpty() || !Kit.inCate(s, "tradeCates", id, cid)) {
                        continue;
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
                    market.add(row);
                }
                if (market.size() > 0) {
                    JsonObject group = new JsonObject();
                    group.addProperty("id", first.get("id").getAsString());
                    group.add("category_name", first.get("name"));
                    group.add("market_list", market);
                    groups.add(group);
                }
            }
            return Store.ok(groups);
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
                    JsonObject line = Kit.pick(l, "id", "contact_man", "box_type", "body_type");
                    line.addProperty("start_dname", place(s, Kit.intOf(l, "from")));
                    line.addProperty("end_dname", place(s, Kit.intOf(l, "to")));
                    list.add(line);
                }
                JsonObject group = Kit.pick(type, "id", "title", "sub_titles");
                group.add("list", list);
                groups.add(group);
            }
            return Store.ok(groups);
        });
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
