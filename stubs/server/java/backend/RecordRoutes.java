/*
 * Backend replacement: the paths of the mine tab's trade records, messages and favourites: the user's sell and buy orders, supply and purchase posts with their quotes, messages, collected offers.
 * Messages ("messages": id, user_id, type 0 purchase / 1 supply / 2 answer, name, desc, addTime; an answer's id is
 * its question's) are paged newest first. Favourites are TradeRoutes' "collects" rows, numbered ("id") when first
 * listed. Trade orders are TradeRoutes' "tradeOrders" rows; their "state" as the order screens read it: 1 cancelled,
 * 2 waiting for the seller's price, 3 waiting for payment, 4 paid, 5 shipped, 6 received. While waiting for the price
 * an order from a supply shows the supply's price range. Posts ("supplies", "purchases") keep their review state
 * ("statecode": 0 waiting, 1 passed, 2 refused; none counts as passed) and "is_del" = "1" once cancelled; the lists'
 * searchcode picks 1 waiting, 2 reviewed, 3 cancelled. Confirming a quote ("offers", statecode 1 once bought) makes a
 * trade order of the purchase's owner. Feedback is kept in "feedbacks"; a password change checks the old one. The
 * about page lists the stations.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

class RecordRoutes {

    private static final String[] ORDER_STATES = {"", "已取消", "待确认", "待付款", "已付款", "已发货", "已完成"};

    static void register(Backend b) {
        Store s = b.store;
        // 消息列表
        b.route("shop/msg/list", Kit.withUser(s, (req, user) -> {
            List<JsonObject> rows = mine(s, "messages", "user_id", user, m -> true);
            rows.sort((x, y) -> y.get("addTime").getAsString().compareTo(x.get("addTime").getAsString()));
            return Store.ok(Kit.pickAll(Kit.page(rows, Kit.num(req, "currentPage", 1), Kit.num(req, "pageSize", 0), 20),
                    "id", "type", "name", "desc", "addTime"));
        }));
        // 我的收藏: type 1 supplies, 2 purchases
        b.route("mdg/collect/collectList", Kit.withUser(s, (req, user) -> {
            int type = Kit.num(req, "type", 0);
            JsonArray out = new JsonArray();
            for (JsonObject c : Kit.page(mine(s, "collects", "user_id", user, c -> Kit.intOf(c, "ctype") == type),
                    Kit.num(req, "p", 1), Kit.num(req, "ps", 0), 20)) {
                if (!c.has("id")) {
                    c.addProperty("id", String.valueOf(s.nextId()));
                }
                JsonObject post = type == 1 ? s.find("supplies", "id", c.get("cid").getAsString())
                        : s.find("purchases", "pid", c.get("cid").getAsString());
                if (post == null) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.add("id", c.get("id"));
                if (type == 1) {
                    row.add("shopId", post.get("id"));
                    row.add("shopName", post.get("goodsName"));
                    row.addProperty("shopSeller", userName(s, post));
                    row.add("shopImg", post.get("goodsImg"));
                    row.add("minAmount", post.get("minAmount"));
                    row.add("supplyAmount", post.get("supplyAmount"));
                } else {
                    row.add("purchase_id", post.get("pid"));
                    row.add("title", post.get("goodsName"));
                    row.addProperty("purchase_uname", userName(s, post));
                    row.addProperty("areas_name", Kit.areaName(s, Kit.intOf(post, "areas")));
                    row.add("publish_time", post.get("time"));
                    row.add("collect_uid", user.get("user_id"));
                }
                out.add(row);
            }
            return Store.ok(out);
        }));
        b.route("mdg/collect/collectCansel", Kit.withUser(s, (req, user) -> {
            JsonObject c = s.find("collects", "id", Kit.str(req, "id"));
            if (c == null || Kit.intOf(c, "user_id") != Kit.intOf(user, "user_id")
                    || Kit.intOf(c, "ctype") != Kit.num(req, "type", 0)) {
                return Store.fail(0x0114, "取消收藏失败");
            }
            s.list("collects").remove(c);
            return Store.ok(null);
        }));
        // 修改密码: the old password (plain) must match the kept MD5
        b.route("shop/member/findloginPWD", Kit.withUser(s, (req, user) -> {
            String old = Kit.str(req, "oldpwd");
            String pwd = Kit.str(req, "newpwd");
            if (old == null || !UserRoutes.md5(old).equalsIgnoreCase(user.get("password").getAsString())) {
                return Store.fail(110, "旧密码错误");
            }
            if (pwd == null || pwd.length() < 6) {
                return Store.fail(118, "密码修改失败");
            }
            user.addProperty("password", UserRoutes.md5(pwd));
            return Store.ok(null);
        }));
        // 意见反馈
        b.route("shop/member/opinion", Kit.withUser(s, (req, user) -> {
            String content = Kit.str(req, "content");
            if (content == null) {
                return Store.fail(195, "反馈建议保存失败");
            }
            JsonObject f = new JsonObject();
            f.add("user_id", user.get("user_id"));
            f.addProperty("content", content);
            f.addProperty("time", TradeRoutes.today());
            s.list("feedbacks").add(f);
            return Store.ok(null);
        }));
        // 关于 (web page): what the app offers and the stations that serve it
        b.route("download/regard", req -> {
            StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>关于</title></head><body>"
                    + "<p>农资商城、农产品供求交易、天气与农事指导、测土配方与专家问答，服务农户的生产与买卖。</p><p>服务站：");
            for (JsonObject st : Kit.objects(s.list("stations"))) {
                page.append(CommonRoutes.stationName(s, Kit.intOf(st, "regionId"))).append(' ');
            }
            return page.append("</p></body></html>").toString();
        });
        // 退出登录: the token is no longer good
        b.route("shop/member/loginout", Kit.withUser(s, (req, user) -> {
            s.tokens.remove(req.token);
            return Store.ok(null);
        }));
        // 卖出 / 买入订单 by state, their details
        b.route("mdg/order/sell", Kit.withUser(s, (req, user) -> Store.ok(orders(s, req, user, "seller_id", true))));
        b.route("mdg/order/buy", Kit.withUser(s, (req, user) -> Store.ok(orders(s, req, user, "user_id", false))));
        b.route("mdg/order/sellinfo", Kit.withUser(s, (req, user) -> {
            JsonObject o = order(s, req, user, "seller_id");
            if (o == null) {
                return Store.fail(160, "订单不存在");
            }
            JsonObject row = detail(s, o);
            row.add("purName", o.get("purName"));
            row.add("purMobile", o.get("purMobile"));
            row.add("purArea", o.get("purArea"));
            return Store.ok(row);
        }));
        b.route("mdg/order/buyinfo", Kit.withUser(s, (req, user) -> {
            JsonObject o = order(s, req, user, "user_id");
            if (o == null) {
                return Store.fail(160, "订单不存在");
            }
            JsonObject seller = s.find("users", "user_id", Kit.intOf(o, "seller_id"));
            JsonObject row = detail(s, o);
            row.addProperty("supplyName", seller == null ? "" : seller.get("user_name").getAsString());
            row.addProperty("supplyMobile", seller == null ? "" : seller.get("user_mobile").getAsString());
            row.addProperty("supplyArea", seller == null ? "" : Kit.areaName(s, Kit.intOf(seller, "village_id")));
            row.add("goods_unitid", o.get("goods_unitid"));
            return Store.ok(row);
        }));
        // 取消 (seller or buyer, before payment)
        b.route("mdg/order/sellcancel", Kit.withUser(s, (req, user) -> move(s, req, user, "seller_id", 1, 149, 2, 3)));
        b.route("mdg/order/buycancel", Kit.withUser(s, (req, user) -> move(s, req, user, "user_id", 1, 149, 2, 3)));
        // 设置价格: within the supply's range; the total follows
        b.route("mdg/order/saveprice", Kit.withUser(s, (req, user) -> {
            JsonObject o = order(s, req, user, "seller_id");
            String p = Kit.str(req, "price");
            if (o == null || state(o) != 2 || p == null) {
                return Store.fail(184, "订单设置价格失败");
            }
            BigDecimal price = new BigDecimal(p);
            JsonObject sup = s.find("supplies", "id", o.has("sellid") ? o.get("sellid").getAsString() : "");
            if (price.signum() <= 0 || sup != null && (price.compareTo(new BigDecimal(sup.get("min_price").getAsString())) < 0
                    || price.compareTo(new BigDecimal(sup.get("max_price").getAsString())) > 0)) {
                return Store.fail(0x00fd, "价格不正确");
            }
            o.addProperty("price", price.stripTrailingZeros().toPlainString());
            o.addProperty("total", price.multiply(new BigDecimal(o.get("num").getAsString()))
                    .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            return move(s, req, user, "seller_id", 3, 184, 2);
        }));
        // 发货: the way (1 logistics, 2 driver, 3 pick-up), a name and a number
        b.route("mdg/order/send", Kit.withUser(s, (req, user) -> {
            JsonObject o = order(s, req, user, "seller_id");
            if (o == null || state(o) != 4 || Kit.str(req, "name") == null || Kit.str(req, "mobile") == null) {
                return Store.fail(186, "订单设置发货失败");
            }
            o.addProperty("sendType", Kit.str(req, "type"));
            o.addProperty("sendName", Kit.str(req, "name"));
            o.addProperty("sendMobile", Kit.str(req, "mobile"));
            return move(s, req, user, "seller_id", 5, 186, 4);
        }));
        // 确认收货
        b.route("mdg/order/finish", Kit.withUser(s, (req, user) -> move(s, req, user, "user_id", 6, 185, 5)));
        // 我的供应 / 我的采购 by searchcode, cancelling one
        b.route("mdg/sell/membersell", Kit.withUser(s, (req, user) -> {
            JsonArray out = new JsonArray();
            for (JsonObject sup : posts(s, req, user, "supplies")) {
                JsonObject row = Kit.pick(sup, "id", "sell_sn", "min_price", "max_price", "failreason");
                row.addProperty("stime", period(sup, "stime"));
                row.addProperty("etime", period(sup, "etime"));
                row.add("sell_name", sup.get("goodsName"));
                row.addProperty("areas_name", Kit.areaName(s, Kit.intOf(sup, "areas")));
                row.addProperty("areas", Kit.intOf(sup, "areas"));
                row.addProperty("price", TradeRoutes.price(sup));
                row.add("createtime", sup.get("time"));
                row.add("quantity", sup.get("supplyAmount"));
                row.add("min_number", sup.get("minAmount"));
                row.add("goodsSpec", sup.get("spec"));
                row.addProperty("goods_unit", TradeRoutes.unit(s, Kit.intOf(sup, "goods_unitid")));
                row.addProperty("goods_unitid", Kit.intOf(sup, "goods_unitid"));
                row.addProperty("stimeid", raw(sup, "stime").isEmpty() ? 0 : Integer.parseInt(raw(sup, "stime")));
                row.addProperty("etimeid", raw(sup, "etime").isEmpty() ? 0 : Integer.parseInt(raw(sup, "etime")));
                cates(s, row, Kit.intOf(sup, "cate"), "categoryid", "maxcategoryid");
                if (sup.has("goodsImg")) {
                    JsonArray img = new JsonArray();
                    img.add(sup.get("goodsImg"));
                    row.add("goodsImg", img);
                }
                out.add(postState(row, sup));
            }
            return Store.ok(out);
        }));
        b.route("mdg/purchase/memberpur", Kit.withUser(s, (req, user) -> {
            JsonArray out = new JsonArray();
            for (JsonObject pur : posts(s, req, user, "purchases")) {
                JsonObject row = Kit.pick(pur, "pur_sn", "quantity", "endtime", "failReason");
                row.add("id", pur.get("pid"));
                row.add("title", pur.get("goodsName"));
                row.add("spec", pur.get("content"));
                row.add("createtime", pur.get("time"));
                row.addProperty("areas_name", Kit.areaName(s, Kit.intOf(pur, "areas")));
                row.addProperty("areas", pur.get("areas").getAsString());
                row.addProperty("goods_unit", TradeRoutes.unit(s, Kit.intOf(pur, "goods_unitid")));
                row.addProperty("goods_unitid", pur.get("goods_unitid").getAsString());
                row.addProperty("offer", String.valueOf(offers(s, pur).size()));
                cates(s, row, Kit.intOf(pur, "cate"), "category", "maxcategory");
                out.add(postState(row, pur));
            }
            return Store.ok(out);
        }));
        b.route("mdg/sell/sellcancel", Kit.withUser(s, (req, user) -> cancelPost(s, req, user, "supplies", "id", 102)));
        b.route("mdg/purchase/purchasecancel", Kit.withUser(s, (req, user) -> cancelPost(s, req, user, "purchases", "pid", 180)));
        // 查看报价: quoid names the user's purchase
        b.route("mdg/quotation/lookquo", Kit.withUser(s, (req, user) -> {
            JsonObject pur = s.find("purchases", "pid", Kit.num(req, "quoid", 0));
            if (pur == null || Kit.intOf(pur, "user_id") != Kit.intOf(user, "user_id")) {
                return Store.fail(101, "数据不存在");
            }
            JsonObject row = Kit.pick(pur, "pur_sn", "goodsName", "quantity", "endtime");
            row.add("purchase_id", pur.get("pid"));
            row.add("createtime", pur.get("time"));
            row.add("purspec", pur.get("content"));
            row.addProperty("areas", pur.get("areas").getAsString());
            row.addProperty("areas_name", Kit.areaName(s, Kit.intOf(pur, "areas")));
            row.addProperty("goods_unit", TradeRoutes.unit(s, Kit.intOf(pur, "goods_unitid")));
            row.addProperty("goods_unitid", pur.get("goods_unitid").getAsString());
            JsonArray quotes = new JsonArray();
            for (JsonObject o : offers(s, pur)) {
                JsonObject seller = s.find("users", "user_id", Kit.intOf(o, "user_id"));
                JsonObject q = Kit.pick(o, "price", "spec");
                q.addProperty("quotation_id", o.get("id").getAsString());
                q.addProperty("sellname", o.has("sellname") ? o.get("sellname").getAsString() : userName(s, o));
                q.addProperty("sphone", o.has("sphone") ? o.get("sphone").getAsString()
                        : seller == null ? "" : seller.get("user_mobile").getAsString());
                q.addProperty("saddress", o.has("saddress") ? o.get("saddress").getAsString()
                        : seller == null ? "" : Kit.areaName(s, Kit.intOf(seller, "village_id")));
                q.addProperty("statecode", Kit.intOf(o, "statecode"));
                quotes.add(q);
            }
            row.add("quotation", quotes);
            return Store.ok(row);
        }));
        // 确认采购 of a quote: sellid names the user's purchase, quotation_id the quote; a trade order follows
        b.route("mdg/quotation/purchaseorder", Kit.withUser(s, (req, user) -> {
            JsonObject pur = s.find("purchases", "pid", Kit.num(req, "sellid", 0));
            JsonObject offer = s.find("offers", "id", Kit.num(req, "quotation_id", 0));
            if (pur == null || offer == null || Kit.intOf(pur, "user_id") != Kit.intOf(user, "user_id")
                    || !offer.get("pid").getAsString().equals(pur.get("pid").getAsString())
                    || Kit.intOf(offer, "statecode") == 1 || Kit.str(req, "purname") == null || Kit.str(req, "quantity") == null) {
                return Store.fail(181, "确认采购失败");
            }
            String num = new BigDecimal(Kit.str(req, "quantity")).stripTrailingZeros().toPlainString();
            JsonObject order = TradeRoutes.newOrder(s, req, user, offer.get("user_id"), pur, num,
                    new BigDecimal(offer.get("price").getAsString()));
            order.add("pid", pur.get("pid"));
            order.add("description", offer.get("spec"));
            offer.addProperty("statecode", 1);
            JsonObject msg = new JsonObject();
            msg.addProperty("id", Integer.parseInt(order.get("id").getAsString()));
            msg.add("user_id", offer.get("user_id"));
            msg.addProperty("type", 0);
            msg.add("name", pur.get("goodsName"));
            msg.addProperty("desc", "您的报价已被确认采购，请设置价格");
            msg.addProperty("addTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            s.list("messages").add(msg);
            return Store.ok(null);
        }));
    }

    /** The user's rows of a collection (owner key) that pass the filter. */
    private static List<JsonObject> mine(Store s, String name, String owner, JsonObject user, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : Kit.objects(s.list(name))) {
            if (Kit.intOf(o, owner) == Kit.intOf(user, "user_id") && keep.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    private static int state(JsonObject order) {
        return Kit.intOf(order, "state");
    }

    /** A page of the user's orders (as seller or buyer) in the DTO's state, newest first. */
    private static JsonArray orders(Store s, Backend.Req req, JsonObject user, String owner, boolean sell) {
        int wanted = Kit.num(req, "state", 0);
        List<JsonObject> rows = mine(s, "tradeOrders", owner, user, o -> state(o) == wanted);
        rows.sort((x, y) -> y.get("addtime").getAsString().compareTo(x.get("addtime").getAsString()));
        JsonArray out = new JsonArray();
        for (JsonObject o : Kit.page(rows, Kit.num(req, "p", 1), Kit.num(req, "pagesize", 0), 20)) {
            JsonObject row = Kit.pick(o, "id", "ordersn", "state");
            row.add("createTm", o.get("addtime"));
            row.add("orderPrice", o.get("total"));
            row.add("goodsName", o.get("goods_name"));
            row.addProperty("orderStatus", ORDER_STATES[state(o)]);
            if (sell) {
                row.addProperty("price", price(s, o));
            }
            out.add(row);
        }
        return out;
    }

    /** The order the DTO's oid names, when the user is its seller or buyer (owner key). */
    private static JsonObject order(Store s, Backend.Req req, JsonObject user, String owner) {
        JsonObject o = s.find("tradeOrders", "id", Kit.num(req, "oid", 0));
        return o == null || Kit.intOf(o, owner) != Kit.intOf(user, "user_id") ? null : o;
    }

    /** The keys both order details share. */
    private static JsonObject detail(Store s, JsonObject o) {
        JsonObject row = Kit.pick(o, "goods_name", "goods_unit", "num", "ordersn", "total", "addtime", "state", "engineer_phone");
        JsonObject sup = supply(s, o);
        row.add("description", o.has("description") ? o.get("description") : sup == null ? null : sup.get("spec"));
        row.addProperty("price", price(s, o));
        row.addProperty("orderStatus", ORDER_STATES[state(o)]);
        return row;
    }

    private static JsonObject supply(Store s, JsonObject o) {
        return o.has("sellid") ? s.find("supplies", "id", o.get("sellid").getAsString()) : null;
    }

    /** The order's price; while the seller has yet to set it, the range of its supply. */
    private static String price(Store s, JsonObject o) {
        JsonObject sup = supply(s, o);
        if (state(o) == 2 && sup != null && !sup.get("min_price").getAsString().equals(sup.get("max_price").getAsString())) {
            return sup.get("min_price").getAsString() + "-" + sup.get("max_price").getAsString();
        }
        return o.get("price").getAsString();
    }

    /** Moves the user's order (owner key) to a new state when it is in one of the given states. */
    private static Object move(Store s, Backend.Req req, JsonObject user, String owner, int to, int failure, int... from) {
        JsonObject o = order(s, req, user, owner);
        if (o == null) {
            return Store.fail(160, "订单不存在");
        }
        for (int f : from) {
            if (state(o) == f) {
                o.addProperty("state", String.valueOf(to));
                o.addProperty("orderStatus", ORDER_STATES[to]);
                return Store.ok(null);
            }
        }
        return Store.fail(failure, "订单状态错误");
    }

    /** A page of the user's posts with the DTO's searchcode: 1 in review, 2 reviewed, 3 cancelled; newest first. */
    private static List<JsonObject> posts(Store s, Backend.Req req, JsonObject user, String name) {
        int code = Kit.num(req, "searchcode", 0);
        List<JsonObject> rows = mine(s, name, "user_id", user, p -> searchcode(p) == code);
        rows.sort((x, y) -> y.get("time").getAsString().compareTo(x.get("time").getAsString()));
        return Kit.page(rows, Kit.num(req, "p", 1), Kit.num(req, "pagesize", 0), 20);
    }

    private static int searchcode(JsonObject post) {
        return post.has("is_del") && post.get("is_del").getAsString().equals("1") ? 3 : reviewState(post) == 0 ? 1 : 2;
    }

    private static int reviewState(JsonObject post) {
        return post.has("statecode") ? Kit.intOf(post, "statecode") : 1;
    }

    private static JsonObject postState(JsonObject row, JsonObject post) {
        row.addProperty("searchcode", String.valueOf(searchcode(post)));
        row.addProperty("statecode", String.valueOf(reviewState(post)));
        row.addProperty("state", String.valueOf(reviewState(post)));
        row.addProperty("is_del", searchcode(post) == 3 ? "1" : "0");
        return row;
    }

    private static Object cancelPost(Store s, Backend.Req req, JsonObject user, String name, String key, int failure) {
        JsonObject post = s.find(name, key, Kit.num(req, "oid", 0));
        if (post == null || Kit.intOf(post, "user_id") != Kit.intOf(user, "user_id") || searchcode(post) == 3) {
            return Store.fail(failure, "取消失败");
        }
        post.addProperty("is_del", "1");
        return Store.ok(null);
    }

    private static List<JsonObject> offers(Store s, JsonObject pur) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : Kit.objects(s.list("offers"))) {
            if (o.get("pid").getAsString().equals(pur.get("pid").getAsString())) {
                out.add(o);
            }
        }
        return out;
    }

    /** A second-level trade category's id and name, and its parent's, under the given id keys. */
    private static void cates(Store s, JsonObject row, int cate, String idKey, String maxIdKey) {
        JsonObject c = s.find("tradeCates", "id", cate);
        JsonObject parent = c == null ? null : s.find("tradeCates", "id", Kit.intOf(c, "parentId"));
        row.addProperty(idKey, cate);
        row.addProperty("categoryname", c == null ? "" : c.get("name").getAsString());
        row.addProperty(maxIdKey, parent == null ? 0 : Kit.intOf(parent, "id"));
        row.addProperty("maxcategoryname", parent == null ? "" : parent.get("name").getAsString());
    }

    private static String userName(Store s, JsonObject owned) {
        JsonObject u = s.find("users", "user_id", Kit.intOf(owned, "user_id"));
        return u == null ? "" : u.get("user_name").getAsString();
    }

    /** A ten-day period id of the posting form ("63") as its name ("6月下旬"); "" when absent. */
    private static String period(JsonObject sup, String key) {
        String id = raw(sup, key);
        return id.length() < 2 ? "" : TradeRoutes.period(id);
    }

    private static String raw(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
