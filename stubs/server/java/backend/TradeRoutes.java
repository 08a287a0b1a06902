/*
 * Backend replacement: the paths of the app's TradeApiClient for the trade tab and the "+" menu's forms: supply and
 * purchase lists with their area/category filters, the area tree, trade categories ("tradeCates", flat with
 * parentId), goods units, and the user's credit farm. Supplies and purchases lie in a district of the area tree
 * ("areas") and a second-level trade category ("cate").
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class TradeRoutes {

    static void register(Backend b) {
        Store s = b.store;
        // 供应列表
        b.route("mdg/sell/selllist", req -> {
            JsonObject user = Kit.user(s, req);
            JsonArray rows = new JsonArray();
            for (JsonObject sup : listed(s, "supplies", req)) {
                String unit = unit(s, Kit.intOf(sup, "goods_unitid"));
                String min = sup.get("min_price").getAsString();
                String max = sup.get("max_price").getAsString();
                JsonObject row = Kit.pick(sup, "id", "goodsName", "supplyAmount", "minAmount", "is_source");
                row.addProperty("supplyArea", Kit.areaName(s, Kit.intOf(sup, "areas")));
                row.addProperty("goods_unit", unit);
                row.addProperty("goods_unitid", sup.get("goods_unitid").getAsString());
                row.addProperty("areas", sup.get("areas").getAsString());
                row.add("quotedTm", sup.get("time"));
                row.addProperty("unitPrice", (min.equals(max) ? min : min + "-" + max) + "元/" + unit);
                row.addProperty("iscollect", collected(s, user, sup.get("id").getAsString(), 1));
                JsonObject seller = s.find("users", "user_id", Kit.intOf(sup, "user_id"));
                row.addProperty("iskexin", seller != null && Kit.intOf(seller, "kx") == 0 ? 1 : 0);
                rows.add(row);
            }
            return Store.ok(rows);
        });
        // 求购列表
        b.route("mdg/purchase/purchaselist", req -> {
            JsonObject user = Kit.user(s, req);
            JsonArray rows = new JsonArray();
            for (JsonObject pur : listed(s, "purchases", req)) {
                String pid = pur.get("pid").getAsString();
                JsonObject row = Kit.pick(pur, "pid", "goodsName");
                JsonObject buyer = s.find("users", "user_id", Kit.intOf(pur, "user_id"));
                row.addProperty("buyerName", buyer == null ? "" : buyer.get("user_name").getAsString());
                row.addProperty("purcArea", Kit.areaName(s, Kit.intOf(pur, "areas")));
                int offers = 0;
                for (JsonObject o : Kit.objects(s.list("offers"))) {
                    offers += o.get("pid").getAsString().equals(pid) ? 1 : 0;
                }
                row.addProperty("quotedNum", String.valueOf(offers));
                row.addProperty("areas", pur.get("areas").getAsString());
                row.addProperty("iscollect", collected(s, user, pid, 2));
                rows.add(row);
            }
            return Store.ok(rows);
        });
        // 地区：省 > 市，省 > 市 > 区县
        b.route("mdg/index/getarea", req -> Store.ok(areas(s, false)));
        b.route("mdg/index/getareathree", req -> Store.ok(areas(s, true)));
        // 一级品类及其二级品类
        b.route("mdg/index/getcate", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject first : cates(s, 0)) {
                JsonObject o = Kit.pick(first, "id", "name");
                o.add("list", Kit.pickAll(cates(s, Kit.intOf(first, "id")), "id", "name"));
                out.add(o);
            }
            return Store.ok(out);
        });
        // 品类（按上级 id，0 为一级）: ids as text, as CategoryMember reads them
        b.route("mdg/index/getcategory", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : cates(s, Kit.num(req, "pid", 0))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", c.get("id").getAsString());
                o.add("name", c.get("name"));
                out.add(o);
            }
            return Store.ok(out);
        });
        // 计量单位
        b.route("mdg/index/getgoods_unit", req -> Store.ok(Kit.pickAll(s.list("units"), "id", "name")));
        // 查看可信农场: the token's user's farm
        b.route("mdg/farm/farminfo", Kit.withUser(s, (req, user) -> {
            JsonObject farm = s.find("farms", "user_id", Kit.intOf(user, "user_id"));
            if (farm == null) {
                return Store.fail(101, "数据不存在");
            }
            JsonObject data = farm.deepCopy();
            data.remove("user_id");
            return Store.ok(data);
        }));
    }

    /** The trade categories under a parent (0 = the first level). */
    static List<JsonObject> cates(Store s, int parentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Kit.objects(s.list("tradeCates"))) {
            if (Kit.intOf(c, "parentId") == parentId) {
                out.add(c);
            }
        }
        return out;
    }

    /** A page (p, pagesize; 10 by default) of the collection's entries in the DTO's area and cate, newest first. */
    private static List<JsonObject> listed(Store s, String name, Backend.Req req) {
        int area = Kit.num(req, "area", 0);
        int cate = Kit.num(req, "cate", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : Kit.objects(s.list(name))) {
            if (Kit.inArea(s, Kit.intOf(o, "areas"), area) && Kit.inCate(s, "tradeCates", Kit.intOf(o, "cate"), cate)) {
                rows.add(o);
            }
        }
        rows.sort((x, y) -> y.get("time").getAsString().compareTo(x.get("time").getAsString()));
        return Kit.page(rows, Kit.num(req, "p", 1), Kit.num(req, "pagesize", 0), 10);
    }

    private static int collected(Store s, JsonObject user, String id, int ctype) {
        for (JsonObject c : Kit.objects(s.list("collects"))) {
            if (user != null && Kit.intOf(c, "user_id") == Kit.intOf(user, "user_id")
                    && c.get("cid").getAsString().equals(id) && Kit.intOf(c, "ctype") == ctype) {
                return 1;
            }
        }
        return 0;
    }

    private static String unit(Store s, int id) {
        JsonObject u = s.find("units", "id", id);
        return u == null ? "" : u.get("name").getAsString();
    }

    private static JsonArray areas(Store s, boolean districts) {
        JsonArray out = new JsonArray();
        for (JsonObject p : Kit.objects(s.list("areas"))) {
            JsonObject province = Kit.pick(p, "id", "name");
            JsonArray citys = new JsonArray();
            for (JsonObject c : Kit.objects(p.getAsJsonArray("citys"))) {
                JsonObject city = Kit.pick(c, "id", "name");
                if (districts) {
                    city.add("district", Kit.pickAll(c.getAsJsonArray("district"), "id", "name"));
                }
                citys.add(city);
            }
            province.add("citys", citys);
            out.add(province);
        }
        return out;
    }
}
