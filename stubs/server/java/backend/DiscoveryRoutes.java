/*
 * Backend replacement: the paths of the find tab: formula fertilizer goods, soil tests and reports, machinery leasing and agencies.
 * Fertilizer goods (category 4785) and leasing goods ("leaseType" 1 machinery, 2 farm service) are rows of the shop's
 * "goods" collection with no shop regions, so the cart, goodsinfo and orders find them and the mall lists don't; a
 * fertilizer goods is made at the formula stations its "pfRegions" name. Soil-test orders ("soilTests", per user_id)
 * advance 未审核 > 审核 > 取土 > 制样 > 报告 > 配肥; a user with an unfinished order can't apply again (226); the
 * report (nutrients, the two plans, the recommended goods by goodsId) is the one the order holds. Agencies ("agencies") and
 * the service stations of the map page ("serviceStations": type 1 village, 2 stock, at an area of the tree), the
 * traceable products of their page ("traceProducts").
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

class DiscoveryRoutes {

    static final int FERTILIZER_CATE = 4785;
    private static final String[] ORDER = {"measure_id", "measure_no", "status_name", "apply_time"};
    private static final String[] AGENCY = {"serviceId", "name", "contactPhone", "picture"};

    static void register(Backend b) {
        Store s = b.store;
        // 配肥商城: the goods of a category (the fertilizer one), best-selling first, by page
        b.route("shop/pfgoods/goodslist", req -> {
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject g : Kit.objects(s.list("goods"))) {
                if (Kit.intOf(g, "cate") == Kit.num(req, "sortId", FERTILIZER_CATE)) {
                    goods.add(g);
                }
            }
            goods.sort(ShopRoutes.BY_SALES);
            return Store.ok(ShopRoutes.shown(Kit.page(goods, Kit.num(req, "currentPage", 1), Kit.num(req, "pageSize", 0), 20)));
        });
        // 配肥商品详情: with the formula stations that make it
        b.route("shop/pfgoods/info", req -> {
            JsonObject g = fertilizer(s, Kit.str(req, "id"));
            if (g == null) {
                return Store.fail(125, "商品不存在");
            }
            return Store.ok(ShopRoutes.detail(s, g, ShopRoutes.shown(Collections.singletonList(g)).get(0).getAsJsonObject(), "pfRegions"));
        });
        // 配肥商品图文详情 (web page)
        b.route("shop/pfgoods/goodsdesc", req -> {
            JsonObject g = fertilizer(s, req.fields.get("goods_id"));
            return g == null ? "<html><body>商品不存在</body></html>"
                    : "<html><body><h3>" + g.get("name").getAsString() + "</h3><p>" + g.get("introduce").getAsString() + "</p></body></html>";
        });
        // 农机租赁 / 农事服务: the leasing goods of the type, best-selling first, by page
        b.route("keycloud/service/goodslist", req -> {
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject g : Kit.objects(s.list("goods"))) {
                if (g.has("leaseType") && Kit.intOf(g, "leaseType") == Kit.num(req, "type", 0)) {
                    goods.add(g);
                }
            }
            goods.sort(ShopRoutes.BY_SALES);
            JsonObject data = new JsonObject();
            data.add("goodsList", ShopRoutes.shown(Kit.page(goods, Kit.num(req, "currentPage", 1), Kit.num(req, "pageSize", 0), 20)));
            return Store.ok(data);
        });
        // 申请测土: phone, real name and a district of the tree; one unfinished order at a time
        b.route("shop/cetu/create", Kit.withUser(s, (req, user) -> {
            String phone = Kit.str(req, "phone");
            String name = Kit.str(req, "realname");
            int district = Kit.num(req, "district_id", 0);
            if (phone == null || !phone.matches("1\\d{10}")) {
                return Store.fail(121, "手机号错误");
            }
            if (name == null || district == 0 || Kit.areaPath(s, district).isEmpty()) {
                return Store.fail(100, "参数错误");
            }
            for (JsonObject o : orders(s, user)) {
                if (!"配肥".equals(o.get("status_name").getAsString())) {
                    return Store.fail(226, "申请正在审核中");
                }
            }
            int id = s.nextId();
            Date now = new Date();
            JsonObject order = new JsonObject();
            order.addProperty("measure_id", String.valueOf(id));
            order.addProperty("user_id", Kit.intOf(user, "user_id"));
            order.addProperty("measure_no", "CT" + new SimpleDateFormat("yyyyMMdd").format(now) + id);
            order.addProperty("status_name", "未审核");
            order.addProperty("apply_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(now));
            order.addProperty("realname", name);
            order.addProperty("phone", phone);
            order.addProperty("district_id", district);
            s.list("soilTests").add(order);
            return Store.ok(new JsonObject());
        }));
        // 当前测土订单: the newest order with its address; 200 when the user has none
        b.route("shop/cetu/getSoilOne", Kit.withUser(s, (req, user) -> {
            List<JsonObject> orders = orders(s, user);
            if (orders.isEmpty()) {
                return Store.fail(200, "没有匹配的数据");
            }
            JsonObject one = Kit.pick(orders.get(0), ORDER);
            one.addProperty("address", Kit.areaName(s, Kit.intOf(orders.get(0), "district_id")));
            return Store.ok(one);
        }));
        // 测土记录: every order of the user, newest first; 200 when there is none
        b.route("shop/cetu/getSoilList", Kit.withUser(s, (req, user) -> {
            List<JsonObject> orders = orders(s, user);
            return orders.isEmpty() ? Store.fail(200, "没有匹配的数据") : Store.ok(Kit.pickAll(orders, ORDER));
        }));
        // 测土配方报告: one of the user's orders that has its report; the recommended goods with their names and prices
        b.route("shop/cetu/getSoilInfo", Kit.withUser(s, (req, user) -> {
            JsonObject order = null;
            for (JsonObject o : orders(s, user)) {
                if (Kit.intOf(o, "measure_id") == Kit.num(req, "measure_id", 0) && o.has("reporlist")) {
                    order = o;
                }
            }
            if (order == null) {
                return Store.fail(200, "没有匹配的数据");
            }
            JsonObject report = Kit.pick(order, "measure_id", "measure_no", "apply_time", "area", "crop", "reporlist", "schemainfo");
            report.addProperty("address", Kit.areaName(s, Kit.intOf(order, "district_id")));
            JsonArray goods = new JsonArray();
            for (JsonObject r : Kit.objects(order.getAsJsonArray("soilGoods"))) {
                JsonObject g = s.find("goods", "goodsId", r.get("goodsId").getAsString());
                if (g != null) {
                    JsonObject row = new JsonObject();
                    row.addProperty("goods_id", g.get("goodsId").getAsString());
                    row.addProperty("goods_name", g.get("name").getAsString());
                    row.add("crop_name", r.get("crop_name"));
                    row.addProperty("goods_price", g.get("shopPrice").getAsString());
                    goods.add(row);
                }
            }
            report.add("soil_goods", goods);
            return Store.ok(report);
        }));
        // 农机服务机构 by page, and one agency
        b.route("question/farmmachinery/index", req -> Store.ok(Kit.pickAll(
                Kit.page(Kit.objects(s.list("agencies")), Kit.num(req, "currentPage", 1), Kit.num(req, "pageSize", 0), 20), AGENCY)));
        b.route("question/farmmachinery/info", req -> {
            JsonObject a = s.find("agencies", "serviceId", String.valueOf(Kit.str(req, "serviceId")));
            return a == null ? Store.fail(101, "数据不存在") : Store.ok(a);
        });
        // 服务网点地图 (web page): the stations of the type in the area, or the nearest five to the place for area 0
        b.route("mapsapi", req -> {
            int rid = intField(req, "rid");
            double lng = Double.parseDouble(req.fields.getOrDefault("lng", "0"));
            double lat = Double.parseDouble(req.fields.getOrDefault("lat", "0"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject st : Kit.objects(s.list("serviceStations"))) {
                if (Kit.intOf(st, "type") == intField(req, "type") && (rid == 0 || Kit.inArea(s, Kit.intOf(st, "areaId"), rid))) {
                    found.add(st);
                }
            }
            found.sort((x, y) -> Double.compare(distance(x, lng, lat), distance(y, lng, lat)));
            StringBuilder page = new StringBuilder("<html><body><ul>");
            for (JsonObject st : rid == 0 ? found.subList(0, Math.min(5, found.size())) : found) {
                page.append("<li>").append(st.get("name").getAsString()).append(" ")
                        .append(Kit.areaName(s, Kit.intOf(st, "areaId"))).append(" <a href=\"tel:")
                        .append(st.get("tel").getAsString()).append("\">").append(st.get("tel").getAsString()).append("</a></li>");
            }
            return page.append(found.isEmpty() ? "<li>该区域暂无服务网点</li>" : "").append("</ul></body></html>").toString();
        });
        // 可追溯产品 (web page): each product with its trace code, producer, origin, production date and shelf life
        b.route("tag", req -> {
            StringBuilder page = new StringBuilder("<html><body><ul>");
            for (JsonObject p : Kit.objects(s.list("traceProducts"))) {
                page.append("<li>").append(p.get("name").getAsString()).append(" 追溯码 ").append(p.get("source_no").getAsString())
                        .append(" ").append(p.get("producer").getAsString()).append(" 产地 ").append(Kit.areaName(s, Kit.intOf(p, "areaId")))
                        .append(" 生产日期 ").append(p.get("made").getAsString()).append(" 保质期 ").append(p.get("keep").getAsString()).append("</li>");
            }
            return page.append("</ul></body></html>").toString();
        });
    }

    /** A fertilizer goods by id, or null. */
    private static JsonObject fertilizer(Store s, String id) {
        JsonObject g = id == null ? null : s.find("goods", "goodsId", id);
        return g != null && Kit.intOf(g, "cate") == FERTILIZER_CATE ? g : null;
    }

    /** The user's soil-test orders, newest first. */
    private static List<JsonObject> orders(Store s, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : Kit.objects(s.list("soilTests"))) {
            if (Kit.intOf(o, "user_id") == Kit.intOf(user, "user_id")) {
                out.add(o);
            }
        }
        out.sort((x, y) -> {
            int byTime = y.get("apply_time").getAsString().compareTo(x.get("apply_time").getAsString());
            return byTime != 0 ? byTime : Kit.intOf(y, "measure_id") - Kit.intOf(x, "measure_id");
        });
        return out;
    }

    private static int intField(Backend.Req req, String key) {
        try {
            return Integer.parseInt(req.fields.getOrDefault(key, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double distance(JsonObject st, double lng, double lat) {
        return Math.hypot(Kit.dbl(st, "lng") - lng, Kit.dbl(st, "lat") - lat);
    }
}
