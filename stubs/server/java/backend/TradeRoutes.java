/*
 * Backend replacement: the paths of the app's TradeApiClient for the trade tab and the "+" menu's forms: supply and
 * purchase lists with their area/category filters, the area tree, trade categories ("tradeCates", flat with
 * parentId), goods units, and the user's credit farm. Supplies and purchases lie in an area of the area tree
 * ("areas") and a second-level trade category ("cate"); a post has a review state ("statecode": 0 waiting, 1 passed,
 * 2 refused with "failreason" on a supply, "failReason" on a purchase, as the app's models name them); refused ones
 * leave the lists. Favourites ("collects": user_id, cid, ctype 1 supply / 2 purchase), quotes on a purchase
 * ("offers": id, pid, user_id, price, spec, sellname, sphone, sareas, saddress, statecode, time) and trade orders
 * bought from a supply ("tradeOrders": id, ordersn, user_id = buyer, seller_id, sellid, goods_name, goods_unit,
 * goods_unitid, num, price, total, purName, purMobile, purArea, areas, engineer_phone, addtime, state, orderStatus;
 * a new order is state 2 待确认, as the record screens count states) are kept in the store. Cancelled posts
 * ("is_del" 1) leave the lists too.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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
                JsonObject row = Kit.pick(sup, "id", "goodsName", "supplyAmount", "minAmount", "is_source");
                row.addProperty("supplyArea", Kit.areaName(s, Kit.intOf(sup, "areas")));
                row.addProperty("goods_unit", unit);
                row.addProperty("goods_unitid", sup.get("goods_unitid").getAsString());
                row.addProperty("areas", sup.get("areas").getAsString());
                row.add("quotedTm", sup.get("time"));
                row.addProperty("unitPrice", price(sup) + "元/" + unit);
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
                row.addProperty("quotedNum", String.valueOf(offers(s, pid).size()));
                row.addProperty("areas", pur.get("areas").getAsString());
                row.addProperty("iscollect", collected(s, user, pid, 2));
                rows.add(row);
            }
            return Store.ok(rows);
        });
        // 供应详情
        b.route("mdg/sell/sellinfo", req -> {
            JsonObject sup = s.find("supplies", "id", Kit.num(req, "sellid", 0));
            if (sup == null) {
                return Store.fail(101, "数据不存在");
            }
            JsonObject user = Kit.user(s, req);
            JsonObject seller = s.find("users", "user_id", Kit.intOf(sup, "user_id"));
            JsonObject row = Kit.pick(sup, "id", "goodsName", "minAmount", "is_source", "goodsImg", "sell_sn");
            row.add("goodsType", sup.get("breed"));
            row.add("goodsSpec", sup.get("spec"));
            row.add("supplyAddress", sup.get("address"));
            row.addProperty("supplyTm", sup.has("stime") ? period(sup.get("stime").getAsString()) + " - "
                    + period(sup.get("etime").getAsString()) : "");
            row.addProperty("supplyArea", Kit.areaName(s, Kit.intOf(sup, "areas")));
            row.addProperty("quotedPrice", price(sup));
            row.addProperty("goods_unit", unit(s, Kit.intOf(sup, "goods_unitid")));
            row.addProperty("goods_unitid", sup.get("goods_unitid").getAsString());
            row.addProperty("areas", sup.get("areas").getAsString());
            row.add("createtime", sup.get("time"));
            row.addProperty("supplyName", seller == null ? "" : seller.get("user_name").getAsString());
            row.addProperty("supplyMobile", seller == null ? "" : seller.get("user_mobile").getAsString());
            row.addProperty("iscollect", collected(s, user, sup.get("id").getAsString(), 1));
            row.addProperty("iskexin", seller != null && Kit.intOf(seller, "kx") == 0 ? 1 : 0);
            return Store.ok(row);
        });
        // 购买供应: a trade order of the buyer's, at the offer's lowest price
        b.route("mdg/order/purchase", Kit.withUser(s, (req, user) -> {
            JsonObject sup = s.find("supplies", "id", Kit.num(req, "sellid", 0));
            String num = decimal(Kit.str(req, "quantity"));
            if (sup == null) {
                return Store.fail(101, "数据不存在");
            }
            if (Kit.intOf(sup, "user_id") == Kit.intOf(user, "user_id")) {
                return Store.fail(169, "不能采购自己发布的商品");
            }
            BigDecimal qty = new BigDecimal(num);
            String min = sup.get("minAmount").getAsString();
            String max = sup.get("supplyAmount").getAsString();
            if (qty.signum() <= 0 || !min.equals("不限") && qty.compareTo(new BigDecimal(min)) < 0
                    || !max.equals("不限") && qty.compareTo(new BigDecimal(max)) > 0) {
                return Store.fail(168, "不能大于供应量 不能小于起购量");
            }
            newOrder(s, req, user, sup.get("user_id"), sup, num, new BigDecimal(sup.get("min_price").getAsString()))
                    .add("sellid", sup.get("id"));
            return Store.ok(null);
        }));
        // 求购详情
        b.route("mdg/purchase/purchaseinfo", req -> {
            JsonObject pur = s.find("purchases", "pid", Kit.num(req, "pid", 0));
            if (pur == null) {
                return Store.fail(101, "数据不存在");
            }
            JsonObject buyer = s.find("users", "user_id", Kit.intOf(pur, "user_id"));
            JsonObject row = Kit.pick(pur, "goodsName", "content", "quantity", "endtime");
            row.add("purid", pur.get("pid"));
            row.add("purspec", pur.get("content"));
            row.addProperty("offer", String.valueOf(offers(s, pur.get("pid").getAsString()).size()));
            row.addProperty("mobile", buyer == null ? "" : buyer.get("user_mobile").getAsString());
            row.addProperty("name", buyer == null ? "" : buyer.get("user_name").getAsString());
            row.addProperty("areasname", Kit.areaName(s, Kit.intOf(pur, "areas")));
            row.addProperty("goods_unit", unit(s, Kit.intOf(pur, "goods_unitid")));
            row.addProperty("goods_unituid", pur.get("goods_unitid").getAsString());
            return Store.ok(row);
        });
        // 报价: one quote per user and purchase, none on one's own
        b.route("mdg/quotation/offer", Kit.withUser(s, (req, user) -> {
            JsonObject pur = s.find("purchases", "pid", Kit.num(req, "purid", 0));
            if (pur == null) {
                return Store.fail(101, "数据不存在");
            }
            if (Kit.intOf(pur, "user_id") == Kit.intOf(user, "user_id")) {
                return Store.fail(189, "不能对自己的采购信息报价");
            }
            for (JsonObject o : offers(s, pur.get("pid").getAsString())) {
                if (Kit.intOf(o, "user_id") == Kit.intOf(user, "user_id")) {
                    return Store.fail(199, "不能重复报价");
                }
            }
            JsonObject offer = new JsonObject();
            offer.addProperty("id", s.nextId());
            offer.add("pid", pur.get("pid"));
            offer.add("user_id", user.get("user_id"));
            offer.addProperty("price", decimal(Kit.str(req, "price")));
            offer.addProperty("spec", Kit.str(req, "spec"));
            offer.addProperty("sellname", Kit.str(req, "sellname"));
            offer.addProperty("sphone", Kit.str(req, "sphone"));
            offer.addProperty("sareas", Kit.num(req, "sareas", 0));
            offer.addProperty("saddress", Kit.areaName(s, Kit.num(req, "sareas", 0)));
            offer.addProperty("statecode", 0);
            offer.addProperty("time", today());
            s.list("offers").add(offer);
            return Store.ok(null);
        }));
        // 收藏 / 取消收藏: ctype 1 a supply, 2 a purchase
        b.route("mdg/collect/addcollect", Kit.withUser(s, (req, user) -> {
            JsonObject post = post(s, req);
            if (post == null) {
                return Store.fail(101, "数据不存在");
            }
            if (Kit.intOf(post, "user_id") == Kit.intOf(user, "user_id")) {
                return Store.fail(0x0111, "不能收藏自己商品");
            }
            if (collected(s, user, Kit.str(req, "cid"), Kit.num(req, "ctype", 0)) == 0) {
                JsonObject c = new JsonObject();
                c.add("user_id", user.get("user_id"));
                c.addProperty("cid", Kit.str(req, "cid"));
                c.addProperty("ctype", Kit.num(req, "ctype", 0));
                s.list("collects").add(c);
            }
            return Store.ok(null);
        }));
        b.route("mdg/collect/delcollect", Kit.withUser(s, (req, user) -> {
            for (JsonObject c : Kit.objects(s.list("collects"))) {
                if (Kit.intOf(c, "user_id") == Kit.intOf(user, "user_id") && c.get("cid").getAsString().equals(Kit.str(req, "cid"))
                        && Kit.intOf(c, "ctype") == Kit.num(req, "ctype", 0)) {
                    s.list("collects").remove(c);
                    return Store.ok(null);
                }
            }
            return Store.fail(0x0114, "取消收藏失败");
        }));
        // 发布求购 / 修改求购 (the user's own, back to review); the request lies in the user's village
        b.route("mdg/purchase/newpurchase", Kit.withUser(s, (req, user) -> {
            JsonObject pur = new JsonObject();
            int id = s.nextId();
            pur.addProperty("pid", String.valueOf(id));
            pur.addProperty("pur_sn", "P" + id);
            pur.add("user_id", user.get("user_id"));
            pur.addProperty("areas", Kit.intOf(user, "village_id"));
            pur.addProperty("time", today());
            return savePurchase(s, req, pur, true);
        }));
        b.route("mdg/purchase/savepurchase", Kit.withUser(s, (req, user) -> {
            JsonObject pur = s.find("purchases", "pid", Kit.num(req, "purid", 0));
            if (pur == null || Kit.intOf(pur, "user_id") != Kit.intOf(user, "user_id")) {
                return Store.fail(178, "采购内容保存失败");
            }
            return savePurchase(s, req, pur, false);
        }));
        // 发布供应; a sellid names the user's own supply to change. The newest picture uploaded (type 1) that no
        // supply holds yet becomes its photo.
        b.route("mdg/sell/newsell", Kit.withUser(s, (req, user) -> {
            String title = Kit.str(req, "title");
            int sellid = Kit.num(req, "sellid", 0);
            if (title == null || Kit.num(req, "category", 0) == 0 || Kit.num(req, "goods_unit", 0) == 0
                    || Kit.num(req, "areas", 0) == 0 || Kit.num(req, "stime", 0) == 0 || Kit.num(req, "etime", 0) == 0
                    || Kit.str(req, "min_price") == null || Kit.str(req, "max_price") == null) {
                return Store.fail(100, "参数错误");
            }
            if (new BigDecimal(Kit.str(req, "min_price")).compareTo(new BigDecimal(Kit.str(req, "max_price"))) > 0) {
                return Store.fail(188, "最大价格最小价格不正确");
            }
            JsonObject sup = s.find("supplies", "id", sellid);
            if (sellid != 0 && sup == null) {
                return Store.fail(172, "编辑供应失败");
            }
            if (sup != null && Kit.intOf(sup, "user_id") != Kit.intOf(user, "user_id")) {
                return Store.fail(173, "无权修改此供应信息");
            }
            if (sup == null) {
                int id = s.nextId();
                sup = new JsonObject();
                sup.addProperty("id", String.valueOf(id));
                sup.addProperty("sell_sn", "S" + id);
                sup.add("user_id", user.get("user_id"));
                sup.addProperty("is_source", 0);
                sup.addProperty("time", today());
                s.list("supplies").add(sup);
            }
            sup.addProperty("goodsName", title);
            sup.addProperty("cate", Kit.num(req, "category", 0));
            sup.addProperty("areas", Kit.num(req, "areas", 0));
            sup.addProperty("goods_unitid", Kit.num(req, "goods_unit", 0));
            sup.addProperty("supplyAmount", limit(Kit.num(req, "quantity", 0)));
            sup.addProperty("minAmount", limit(Kit.num(req, "min_number", 0)));
            sup.addProperty("min_price", Kit.str(req, "min_price"));
            sup.addProperty("max_price", Kit.str(req, "max_price"));
            for (String k : new String[] {"stime", "etime", "address", "content", "breed", "spec"}) {
                sup.addProperty(k, Kit.str(req, k));
            }
            sup.addProperty("statecode", "0");
            sup.remove("failreason");
            for (int i = s.list("uploads").size() - 1; i >= 0; i--) {
                JsonObject img = s.list("uploads").get(i).getAsJsonObject();
                if (Kit.intOf(img, "type") == 1 && !img.has("sellid")) {
                    img.add("sellid", sup.get("id"));
                    sup.add("goodsImg", img.get("path"));
                    break;
                }
            }
            return Store.ok(null);
        }));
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

    /** A page (p, pagesize; 10 by default) of the collection's entries in the DTO's area and cate that were neither
     * refused nor cancelled, newest first. */
    private static List<JsonObject> listed(Store s, String name, Backend.Req req) {
        int area = Kit.num(req, "area", 0);
        int cate = Kit.num(req, "cate", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : Kit.objects(s.list(name))) {
            if (Kit.inArea(s, Kit.intOf(o, "areas"), area) && Kit.inCate(s, "tradeCates", Kit.intOf(o, "cate"), cate) && listed(o)) {
                rows.add(o);
            }
        }
        rows.sort((x, y) -> y.get("time").getAsString().compareTo(x.get("time").getAsString()));
        return Kit.page(rows, Kit.num(req, "p", 1), Kit.num(req, "pagesize", 0), 10);
    }

    /** Whether a post is neither refused nor cancelled. */
    static boolean listed(JsonObject post) {
        return Kit.intOf(post, "statecode") != 2 && !"1".equals(post.has("is_del") ? post.get("is_del").getAsString() : null);
    }

    private static Object savePurchase(Store s, Backend.Req req, JsonObject pur, boolean isNew) {
        String title = Kit.str(req, "title");
        String qty = decimal(Kit.str(req, "quantity"));
        if (title == null || Kit.num(req, "category", 0) == 0 || Kit.num(req, "goods_unit", 0) == 0
                || Kit.str(req, "endtime") == null || new BigDecimal(qty).signum() <= 0) {
            return Store.fail(100, "参数错误");
        }
        pur.addProperty("goodsName", title);
        pur.addProperty("cate", Kit.num(req, "category", 0));
        pur.addProperty("quantity", qty);
        pur.addProperty("goods_unitid", Kit.num(req, "goods_unit", 0));
        pur.addProperty("endtime", Kit.str(req, "endtime"));
        pur.addProperty("content", Kit.str(req, "content"));
        pur.addProperty("statecode", "0");
        pur.remove("failReason");
        if (isNew) {
            s.list("purchases").add(pur);
        }
        return Store.ok(null);
    }

    /** The supply (ctype 1) or purchase (ctype 2) a favourite request names. */
    private static JsonObject post(Store s, Backend.Req req) {
        int ctype = Kit.num(req, "ctype", 0);
        return ctype == 1 ? s.find("supplies", "id", Kit.num(req, "cid", 0))
                : ctype == 2 ? s.find("purchases", "pid", Kit.num(req, "cid", 0)) : null;
    }

    private static List<JsonObject> offers(Store s, String pid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : Kit.objects(s.list("offers"))) {
            if (o.get("pid").getAsString().equals(pid)) {
                out.add(o);
            }
        }
        return out;
    }

    /** A supply's price, or its range "min-max". */
    static String price(JsonObject sup) {
        String min = sup.get("min_price").getAsString();
        String max = sup.get("max_price").getAsString();
        return min.equals(max) ? min : min + "-" + max;
    }

    /** An amount the form sends as 0 for "no limit". */
    private static String limit(int amount) {
        return amount == 0 ? "不限" : String.valueOf(amount);
    }

    /** A number as the app sends it (10.0) written plainly (10); "0" when absent. */
    private static String decimal(String number) {
        return number == null ? "0" : new BigDecimal(number).stripTrailingZeros().toPlainString();
    }

    /** A ten-day period id of the posting form ("123") as its name ("12月下旬"). */
    static String period(String id) {
        String tenth = id.substring(id.length() - 1);
        return id.substring(0, id.length() - 1) + "月" + (tenth.equals("1") ? "上旬" : tenth.equals("2") ? "中旬" : "下旬");
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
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

    /** A goods unit's name, or "" when unknown. */
    static String unit(Store s, int id) {
        JsonObject u = s.find("units", "id", id);
        return u == null ? "" : u.get("name").getAsString();
    }

    /**
     * A new trade order (state 2 待确认) of the user's for num of a post's goods at the price, sold by the seller, with
     * the purchase form's buyer fields; kept in "tradeOrders".
     */
    static JsonObject newOrder(Store s, Backend.Req req, JsonObject user, JsonElement seller, JsonObject post, String num,
            BigDecimal price) {
        JsonObject order = new JsonObject();
        int id = s.nextId();
        order.addProperty("id", String.valueOf(id));
        order.addProperty("ordersn", "T" + id);
        order.add("user_id", user.get("user_id"));
        order.add("seller_id", seller);
        order.add("goods_name", post.get("goodsName"));
        order.addProperty("goods_unit", unit(s, Kit.intOf(post, "goods_unitid")));
        order.addProperty("goods_unitid", post.get("goods_unitid").getAsString());
        order.addProperty("num", num);
        order.addProperty("price", price.toPlainString());
        order.addProperty("total", price.multiply(new BigDecimal(num)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        order.addProperty("purName", Kit.str(req, "purname"));
        order.addProperty("purMobile", Kit.str(req, "purphone"));
        order.addProperty("purArea", Kit.str(req, "address"));
        order.addProperty("areas", Kit.num(req, "areas", 0));
        order.addProperty("engineer_phone", Kit.str(req, "engineer_phone"));
        order.addProperty("addtime", today());
        order.addProperty("state", "2");
        order.addProperty("orderStatus", "待确认");
        s.list("tradeOrders").add(order);
        return order;
    }

    private static JsonArray areas(Store s, boolean districts) {
        JsonArray out = new JsonArray();
        if (districts) {
            out.add(any("全国", "citys", any("全部", "district", any("全部", null, null))));
        }
        for (JsonObject p : Kit.objects(s.list("areas"))) {
            JsonObject province = Kit.pick(p, "id", "name");
            JsonArray citys = new JsonArray();
            if (districts) {
                citys.add(any("全部", "district", any("全部", null, null)));
            }
            for (JsonObject c : Kit.objects(p.getAsJsonArray("citys"))) {
                JsonObject city = Kit.pick(c, "id", "name");
                if (districts) {
                    JsonArray district = new JsonArray();
                    district.add(any("全部", null, null));
                    district.addAll(Kit.pickAll(c.getAsJsonArray("district"), "id", "name"));
                    city.add("district", district);
                }
                citys.add(city);
            }
            province.add("citys", citys);
            out.add(province);
        }
        return out;
    }

    /**
     * The three-level chooser's leading entry of a column: id 0 = any area (the chooser sends id 0 for a column's
     * first entry), with the next column's leading entry below it.
     */
    private static JsonObject any(String name, String childKey, JsonObject child) {
        JsonObject o = new JsonObject();
        o.addProperty("id", 0);
        o.addProperty("name", name);
        if (child != null) {
            JsonArray below = new JsonArray();
            below.add(child);
            o.add(childKey, below);
        }
        return o;
    }
}
