/*
 * Backend replacement: the paths of the app's orders, payment and wallet (UserApiClient, on the shop and pay hosts):
 * placing and paying orders, red packets, balance and subsidy, the YNB pay account.
 * Orders ("orders", keyed by user_id) keep the keys of the app's Order and OrderDetail, their goods under "items"
 * (copied from "goods" with the count bought); totals are computed from the goods' prices. Placing an order spends
 * the user's balance ("useBalance"), subsidy and a red packet ("bonuses"), and takes goods ordered from the cart out
 * of the shop's "carts"; cancelling an unpaid order gives back what it spent. Balance and
 * subsidy records are kept in "balanceRecords" and "subsidies". Payment is billing: WeChat, U-pay, JD and ABC are
 * outside services that take no money here, so every order they are asked about (a shop order, or a trade order the
 * user bought, by its order number) stays unpaid, and the JD and ABC pages served below end as "not paid". YNB
 * accounts ("ynbAccounts": phone, pwd) are the pay service's; a bind checks the SMS code sent (Store.smsCodes) and the
 * account's password, and is kept under the user's "ynb".
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

class OrderRoutes {

    static final int UNPAID = 0, PAID = 102, CANCELLED = 200, SHIPPED = 512, DONE = 522;

    private static final Map<Integer, String> SHOWN = new LinkedHashMap<>();

    static {
        SHOWN.put(UNPAID, "待付款");
        SHOWN.put(PAID, "已付款");
        SHOWN.put(CANCELLED, "已取消");
        SHOWN.put(SHIPPED, "待收货");
        SHOWN.put(DONE, "已完成");
    }

    /** The keys of the app's RedPacket. */
    private static final String[] RED_PACKET = {"id", "price", "type", "useDescription", "startDate", "endDate", "userType"};
    /** The keys of the app's Goods that an order's goods carry. */
    private static final String[] ITEM = {"goodsId", "name", "shopPrice", "purchaseNum", "supplierId", "supplier", "thumbUrl"};
    private static final String[] DETAIL = {"status", "statusShow", "addTime", "userName", "userAddress", "liaisonName",
            "liaisonMobile", "totalMoney", "balanceMoney", "realPayMoney", "redPacketMoney", "subsidy", "engineerPhone", "goodsType"};

    private static final Random RANDOM = new Random();

    static void register(Backend b) {
        Store s = b.store;
        // 确认订单: the pickup details (the user's address and village liaison) and the subsidy left
        b.route("shop/orders/ordercreate", Kit.withUser(s, (req, user) -> {
            JsonObject info = new JsonObject();
            JsonObject liaison = liaison(s, user);
            info.add("liaison", liaison == null ? empty("name", "num") : Kit.pick(liaison, "id", "num", "name", "mobile", "encryptPhone"));
            info.add("user_name", user.get("user_name"));
            info.add("user_moblie", user.get("user_mobile"));
            info.add("user_addrerss", Kit.pick(user, "province", "city", "district", "town", "village", "address_detail"));
            info.addProperty("subsidy", String.valueOf(Kit.dbl(user, "subsidy")));
            return Store.ok(info);
        }));
        // 可用红包: the user's usable, unexpired red packets that the order total covers, dated as the chooser shows them
        b.route("shop/orders/getbonus", Kit.withUser(s, (req, user) -> {
            BigDecimal total = money(req, "ordertotal");
            JsonArray usable = new JsonArray();
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            for (JsonObject bonus : bonuses(s, user)) {
                if (Kit.intOf(bonus, "userType") == 1 && dec(bonus, "price").compareTo(total) <= 0) {
                    JsonObject row = Kit.pick(bonus, RED_PACKET);
                    for (String date : new String[] {"startDate", "endDate"}) {
                        row.addProperty(date, day.format(new Date(bonus.get(date).getAsLong())));
                    }
                    usable.add(row);
                }
            }
            return Store.ok(usable);
        }));
        // 提交订单
        b.route("shop/orders/suborder", Kit.withUser(s, (req, user) -> placeOrder(s, req, user)));
        // 我的订单: newest first, paged
        b.route("shop/member/getOrderList", Kit.withUser(s, (req, user) -> {
            List<JsonObject> mine = orders(s, user);
            mine.sort((x, y) -> Long.compare(Long.parseLong(y.get("addTime").getAsString()), Long.parseLong(x.get("addTime").getAsString())));
            JsonArray out = new JsonArray();
            for (JsonObject o : Kit.page(mine, Kit.num(req, "currentPage", 1), Kit.num(req, "pageSize", 0), 20)) {
                JsonObject row = Kit.pick(o, "id", "number", "price", "status", "statusShow", "addTime", "goodsType");
                row.add("goods", o.getAsJsonArray("items").get(0).deepCopy());
                out.add(row);
            }
            return Store.ok(out);
        }));
        // 订单详情: its goods grouped by supplier
        b.route("shop/member/orderget", Kit.withUser(s, (req, user) -> {
            JsonObject o = order(s, user, "id", Kit.num(req, "oid", -1));
            if (o == null) {
                return Store.fail(160, "订单不存在");
            }
            JsonObject detail = Kit.pick(o, DETAIL);
            Map<String, JsonArray> bySupplier = new LinkedHashMap<>();
            for (JsonObject item : Kit.objects(o.getAsJsonArray("items"))) {
                bySupplier.computeIfAbsent(item.get("supplier").getAsString(), k -> new JsonArray()).add(Kit.pick(item, ITEM));
            }
            JsonArray groups = new JsonArray();
            for (Map.Entry<String, JsonArray> e : bySupplier.entrySet()) {
                JsonObject group = new JsonObject();
                group.addProperty("name", e.getKey());
                group.add("child", e.getValue());
                groups.add(group);
            }
            detail.add("goods", groups);
            return Store.ok(detail);
        }));
        // 取消订单: only an unpaid one; what it spent goes back to the user
        b.route("shop/member/cancelOrder", Kit.withUser(s, (req, user) -> {
            JsonObject o = order(s, user, "id", Kit.num(req, "order_id", -1));
            if (o == null) {
                return Store.fail(160, "订单不存在");
            }
            if (Kit.intOf(o, "status") != UNPAID) {
                return Store.fail(149, "订单状态不允许取消");
            }
            setStatus(o, CANCELLED);
            spend(s, user, o, dec(o, "balanceMoney").negate(), dec(o, "subsidy").negate());
            JsonObject bonus = o.has("bonus_id") ? s.find("bonuses", "id", o.get("bonus_id").getAsString()) : null;
            if (bonus != null) {
                bonus.addProperty("userType", 1);
                user.addProperty("bonusTotal", Kit.intOf(user, "bonusTotal") + 1);
            }
            user.addProperty("notPay", Math.max(0, Kit.intOf(user, "notPay") - 1));
            return Store.ok(null);
        }));
        // 确认收货: only a shipped order
        b.route("shop/member/confirmOrder", Kit.withUser(s, (req, user) -> {
            JsonObject o = order(s, user, "id", Kit.num(req, "order_id", -1));
            if (o == null) {
                return Store.fail(160, "订单不存在");
            }
            if (Kit.intOf(o, "status") != SHIPPED) {
                return Store.fail(162, "订单状态错误");
            }
            setStatus(o, DONE);
            return Store.ok(null);
        }));
        // 我的红包: all of them, an unused one past its end date shown as expired
        b.route("shop/member/getBonusList", Kit.withUser(s, (req, user) -> {
            JsonArray out = new JsonArray();
            for (JsonObject bonus : Kit.page(bonuses(s, user), Kit.num(req, "currentPage", 1), Kit.num(req, "pageSize", 0), 20)) {
                out.add(Kit.pick(bonus, RED_PACKET));
            }
            return Store.ok(out);
        }));
        // 余额: what is left, and the records of use and of top-ups
        b.route("shop/member/balance", Kit.withUser(s, (req, user) -> {
            JsonArray used = new JsonArray();
            JsonArray topUps = new JsonArray();
            for (JsonObject r : mine(s, "balanceRecords", user)) {
                ("充值".equals(r.get("use_type").getAsString()) ? topUps : used).add(Kit.pick(r, "use_type", "money", "add_time"));
            }
            JsonObject records = new JsonObject();
            records.addProperty("user_money", dec(user, "useBalance").setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            records.add("use_balance", used);
            records.add("rechargerecord", topUps);
            return Store.ok(records);
        }));
        // 补贴记录
        b.route("shop/subsidy/index", Kit.withUser(s, (req, user) ->
                Store.ok(Kit.pickAll(mine(s, "subsidies", user), "type", "money", "wayOfGain", "date"))));

        // 微信支付: the prepay parameters for the WeChat app (which isn't there); the order isn't paid by this
        b.route("api/wxpay/index", Kit.withUser(s, (req, user) -> payable(s, user, req, o -> {
            JsonObject p = new JsonObject();
            p.addProperty("partnerId", "1000000001");
            p.addProperty("prepayId", "wx" + o.get("number").getAsString());
            p.addProperty("packageValue", "Sign=WXPay");
            p.addProperty("noncestr", Long.toHexString(RANDOM.nextLong()));
            p.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            p.addProperty("sign", Integer.toHexString(p.toString().hashCode()));
            return p;
        })));
        b.route("api/wxpay/orderquery", Kit.withUser(s, (req, user) -> paidOrNot(s, user, req)));
        // U付: a serial for the U-pay app
        b.route("api/uposp/upospsn", Kit.withUser(s, (req, user) -> payable(s, user, req, o -> {
            o.addProperty("uposp_sn", "UP" + o.get("number").getAsString());
            return Kit.pick(o, "uposp_sn");
        })));
        b.route("api/uposp/checkorder", Kit.withUser(s, (req, user) -> paidOrNot(s, user, req)));
        // 京东支付: the parameters the app's jdpay.html posts to the JD pay page
        b.route("api/Jdpay/GetOrders", Kit.withUser(s, (req, user) -> payable(s, user, req, o -> {
            JsonObject p = new JsonObject();
            p.addProperty("version", "2.0");
            p.addProperty("token", req.token);
            p.addProperty("merchantNum", "22294531");
            p.addProperty("merchantRemark", "");
            p.addProperty("tradeNum", o.get("number").getAsString());
            p.addProperty("tradeName", o.getAsJsonArray("items").get(0).getAsJsonObject().get("name").getAsString());
            p.addProperty("tradeDescription", "订单" + o.get("number").getAsString());
            p.addProperty("tradeTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            p.addProperty("tradeAmount", dec(o, "realPayMoney").movePointRight(2).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString());
            p.addProperty("currency", "CNY");
            p.addProperty("successCallbackUrl", "https://pay.example/api/Jdpay/result");
            p.addProperty("failCallbackUrl", "https://pay.example/api/Jdpay/result");
            p.addProperty("notifyUrl", "https://pay.example/api/Jdpay/notify");
            p.addProperty("merchantSign", Integer.toHexString(p.toString().hashCode()));
            return p;
        })));
        // The JD pay page (jdpay.example/pay, the form of the app's jdpay.html): it takes no money and sends the browser
        // back to the merchant's fail callback with the order number
        b.route("pay", req -> "<html><body><form method=\"post\" action=\"" + req.fields.get("failCallbackUrl")
                + "\"><input type=\"hidden\" name=\"tradeNum\" value=\"" + req.fields.get("tradeNum")
                + "\"></form><script>document.forms[0].submit();</script></body></html>");
        // The merchant's page JD sends the browser back to (successCallbackUrl, failCallbackUrl): the order's result
        b.route("api/Jdpay/result", req -> resultPage(s, req.fields.get("tradeNum"), "ync_jdpay_order_status", "2", "1"));
        // 农行支付: the address of the bank's page for the order
        Backend.Route abc = Kit.withUser(s, (req, user) -> payable(s, user, req, o -> {
            JsonObject p = new JsonObject();
            p.addProperty("payUrl", "https://pay.example/api/pay/abcpage?order_sn=" + o.get("number").getAsString());
            return p;
        }));
        b.route("api/pay/getpayurl", abc);
        // The ABC pay page: it takes no money, so it ends on the result of an unpaid order
        b.route("api/pay/abcpage", req -> resultPage(s, req.fields.get("order_sn"), "ync_abcpay_resultcode", "0", "1"));

        // 云农宝验证码: only to a phone that has a YNB account
        b.route("hdshop/Ynp/getcode", Kit.withUser(s, (req, user) -> {
            String mobile = Kit.str(req, "mobile");
            if (mobile == null || s.find("ynbAccounts", "phone", mobile) == null) {
                return Store.fail(505, "用户未注册云农宝，请前往注册");
            }
            s.smsCodes.put(mobile, String.format("%06d", RANDOM.nextInt(1000000)));
            return Store.ok(null);
        }));
        // 绑定云农宝: the code sent to the phone and the account's password; source 3 binds the trade side
        b.route("hdshop/Ynp/bind", Kit.withUser(s, (req, user) -> {
            String phone = Kit.str(req, "phone");
            String code = Kit.str(req, "code");
            JsonObject account = phone == null ? null : s.find("ynbAccounts", "phone", phone);
            if (account == null || code == null || !code.equals(s.smsCodes.get(phone))
                    || !account.get("pwd").getAsString().equals(Kit.str(req, "pwd"))) {
                return Store.fail(10004, "绑定失败");
            }
            s.smsCodes.remove(phone);
            String side = Kit.num(req, "source", 1) == 3 ? "mdg" : "ync";
            if (!user.has("ynb")) {
                user.add("ynb", new JsonObject());
            }
            JsonObject ynb = user.getAsJsonObject("ynb");
            ynb.addProperty("is_" + side + "_bind", "1");
            ynb.addProperty(side + "_bind_phone", phone);
            return Store.ok(null);
        }));
    }

    private interface PayParams {
        JsonObject of(JsonObject order);
    }

    /** Places the order of the DTO's goods, spending what it says; the answer is the app's SimpleOrder. */
    private static Object placeOrder(Store s, Backend.Req req, JsonObject user) {
        JsonElement lines = req.data != null && req.data.isJsonObject() ? req.data.getAsJsonObject().get("goods") : null;
        JsonArray goods = lines != null && lines.isJsonArray() ? lines.getAsJsonArray() : new JsonArray();
        if (goods.size() == 0) {
            return Store.fail(0x0122, "购物车中没有商品");
        }
        if (!user.has("village") || user.get("village").getAsString().isEmpty()) {
            return Store.fail(128, "用户尚未完善资料");
        }
        boolean eight = Kit.num(req, "is_buy", 1) == 3;
        JsonArray items = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal self = BigDecimal.ZERO;
        for (JsonObject line : Kit.objects(goods)) {
            JsonObject g = s.find("goods", "goodsId", line.get("goodsId").getAsString());
            int count = Kit.intOf(line, "goodsCount");
            if (g == null) {
                return Store.fail(125, "商品不存在");
            }
            if (count < Kit.intOf(g, "minNumber")) {
                return Store.fail(124, "低于最小购买量");
            }
            if (Kit.intOf(g, "maxNumber") > 0 && count > Kit.intOf(g, "maxNumber")) {
                return Store.fail(123, "超过最大购买量");
            }
            JsonObject item = Kit.pick(g, ITEM);
            item.addProperty("purchaseNum", count);
            items.add(item);
            BigDecimal price = dec(g, "shopPrice").multiply(BigDecimal.valueOf(count));
            total = total.add(price);
            if (Kit.intOf(g, "supplierId") == 0 && !eight) {
                self = self.add(price);
            }
        }
        BigDecimal balance = money(req, "user_money");
        BigDecimal subsidy = money(req, "subsidy");
        BigDecimal redPacket = BigDecimal.ZERO;
        JsonObject bonus = null;
        int bonusId = Kit.num(req, "bonus_id", 0);
        if (bonusId != 0) {
            bonus = s.find("bonuses", "id", bonusId);
            if (bonus == null || Kit.intOf(bonus, "user_id") != Kit.intOf(user, "user_id") || Kit.intOf(bonus, "userType") == 2) {
                return Store.fail(148, "红包已被使用 或者失效");
            }
            if (expired(bonus)) {
                return Store.fail(147, "红包已过期");
            }
            if (self.signum() == 0) {
                return Store.fail(145, "红包只有自营商品可以使用");
            }
            redPacket = dec(bonus, "price");
        }
        if (balance.signum() < 0 || balance.compareTo(dec(user, "useBalance")) > 0) {
            return Store.fail(134, "余额不足！");
        }
        if (subsidy.signum() < 0 || subsidy.compareTo(dec(user, "subsidy")) > 0 || subsidy.compareTo(self) > 0) {
            return Store.fail(0x0102, "补贴金额错误");
        }
        BigDecimal real = total.subtract(balance).subtract(redPacket).subtract(subsidy);
        if (redPacket.compareTo(self) > 0 || real.signum() < 0) {
            return Store.fail(133, "超过订单总额");
        }
        String engineer = Kit.str(req, "engineer_phone");
        if (engineer != null && !engineer.matches("1\\d{10}")) {
            return Store.fail(0x010e, "请您输入正确的服务工程师手机号");
        }
        JsonObject liaison = liaison(s, user);
        String id = String.valueOf(s.nextId());
        JsonObject o = new JsonObject();
        o.add("user_id", user.get("user_id"));
        o.addProperty("id", id);
        o.addProperty("number", "YN" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + String.format("%07d", Integer.parseInt(id)));
        o.addProperty("addTime", String.valueOf(System.currentTimeMillis()));
        o.addProperty("goodsType", false);
        o.add("items", items);
        o.add("userName", user.get("user_name"));
        o.addProperty("userAddress", text(user, "province") + text(user, "city") + text(user, "district") + text(user, "town")
                + text(user, "village") + text(user, "address_detail"));
        o.addProperty("liaisonName", liaison == null ? "" : text(liaison, "name"));
        o.addProperty("liaisonMobile", liaison == null ? "" : text(liaison, "mobile"));
        o.addProperty("totalMoney", total);
        o.addProperty("balanceMoney", balance);
        o.addProperty("redPacketMoney", redPacket);
        o.addProperty("subsidy", subsidy);
        o.addProperty("realPayMoney", real);
        o.addProperty("price", real);
        o.addProperty("engineerPhone", engineer == null ? "" : engineer);
        if (bonus != null) {
            o.addProperty("bonus_id", bonusId);
            bonus.addProperty("userType", 2);
            user.addProperty("bonusTotal", Math.max(0, Kit.intOf(user, "bonusTotal") - 1));
        }
        // what nothing is left to pay for is paid on placing
        setStatus(o, real.signum() == 0 ? PAID : UNPAID);
        if (real.signum() > 0) {
            user.addProperty("notPay", Kit.intOf(user, "notPay") + 1);
        }
        spend(s, user, o, balance, subsidy);
        s.list("orders").add(o);
        if (Kit.num(req, "is_buy", 1) == 1) {
            // goods ordered from the cart leave the user's cart (the shop's "carts": user_id, goodsId)
            for (JsonObject row : mine(s, "carts", user)) {
                for (JsonObject item : Kit.objects(items)) {
                    if (item.get("goodsId").equals(row.get("goodsId"))) {
                        s.list("carts").remove(row);
                    }
                }
            }
        }
        return Store.ok(Kit.pick(o, "id", "number"));
    }

    /** Takes the balance and subsidy from the user (a negative amount gives it back) and records it. */
    private static void spend(Store s, JsonObject user, JsonObject order, BigDecimal balance, BigDecimal subsidy) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        if (balance.signum() != 0) {
            user.addProperty("useBalance", dec(user, "useBalance").subtract(balance));
            JsonObject r = new JsonObject();
            r.add("user_id", user.get("user_id"));
            r.addProperty("use_type", balance.signum() > 0 ? "消费" : "退款");
            r.addProperty("money", balance.abs().setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            r.addProperty("add_time", now);
            s.list("balanceRecords").add(r);
        }
        if (subsidy.signum() != 0) {
            user.addProperty("subsidy", dec(user, "subsidy").subtract(subsidy));
            JsonObject r = new JsonObject();
            r.add("user_id", user.get("user_id"));
            r.addProperty("type", subsidy.signum() > 0 ? 2 : 1);
            r.addProperty("money", subsidy.abs());
            r.addProperty("wayOfGain", (subsidy.signum() > 0 ? "订单使用 " : "订单取消退还 ") + order.get("number").getAsString());
            r.addProperty("date", now.substring(0, 10));
            s.list("subsidies").add(r);
        }
    }

    /** The user's unpaid order named by the DTO's order_sn, handed to the pay parameters. */
    private static Object payable(Store s, JsonObject user, Backend.Req req, PayParams params) {
        JsonObject o = payOrder(s, user, Kit.str(req, "order_sn"));
        if (o == null) {
            return Store.fail(160, "订单不存在");
        }
        if (Kit.intOf(o, "status") != UNPAID) {
            return Store.fail(19995, "订单状态错误");
        }
        return Store.ok(params.of(o));
    }

    private static Object paidOrNot(Store s, JsonObject user, Backend.Req req) {
        JsonObject o = payOrder(s, user, Kit.str(req, "order_sn"));
        if (o == null) {
            return Store.fail(160, "订单不存在");
        }
        return Kit.intOf(o, "status") == UNPAID ? Store.fail(25001, "订单尚未支付") : Store.ok(null);
    }

    /** A pay page's last step: the order's state in the hidden field the app's pay screen reads. */
    private static String resultPage(Store s, String number, String field, String paid, String unpaid) {
        JsonObject o = payOrder(s, null, number);
        boolean done = o != null && Kit.intOf(o, "status") != UNPAID && Kit.intOf(o, "status") != CANCELLED;
        return "<html><head><meta charset=\"utf-8\"><title>支付结果</title></head><body><p>订单 " + (number == null ? "" : number)
                + (done ? " 已支付" : " 未支付") + "</p><input type=\"hidden\" name=\"" + field + "\" value=\""
                + (done ? paid : unpaid) + "\"></body></html>";
    }

    /**
     * The order a payment names by its number: the user's (null: anyone's) shop order, or a trade order the user
     * bought ("tradeOrders", TradeRoutes) seen as a shop order: its number, goods name and total, unpaid while it waits
     * for payment (state 3), paid after, and neither before (as a cancelled one). Null when there is none.
     */
    private static JsonObject payOrder(Store s, JsonObject user, String number) {
        JsonObject shop = number == null ? null : s.find("orders", "number", number);
        JsonObject o = shop != null || number == null ? shop : s.find("tradeOrders", "ordersn", number);
        if (o == null || user != null && Kit.intOf(o, "user_id") != Kit.intOf(user, "user_id")) {
            return null;
        }
        if (o == shop) {
            return shop;
        }
        int state = Kit.intOf(o, "state");
        JsonObject item = new JsonObject();
        item.add("name", o.get("goods_name"));
        JsonObject seen = new JsonObject();
        seen.add("number", o.get("ordersn"));
        JsonArray items = new JsonArray();
        items.add(item);
        seen.add("items", items);
        seen.add("realPayMoney", o.get("total"));
        seen.addProperty("status", state == 3 ? UNPAID : state > 3 ? PAID : CANCELLED);
        return seen;
    }

    /** The user's chosen village liaison ("contacts": user_id, contact_id), or null. */
    private static JsonObject liaison(Store s, JsonObject user) {
        JsonObject contact = s.find("contacts", "user_id", Kit.intOf(user, "user_id"));
        return contact == null ? null : s.find("liaisons", "id", contact.get("contact_id").getAsString());
    }

    private static List<JsonObject> orders(Store s, JsonObject user) {
        return mine(s, "orders", user);
    }

    private static JsonObject order(Store s, JsonObject user, String key, Object value) {
        for (JsonObject o : orders(s, user)) {
            if (o.get(key).getAsString().equals(String.valueOf(value))) {
                return o;
            }
        }
        return null;
    }

    private static List<JsonObject> mine(Store s, String collection, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : Kit.objects(s.list(collection))) {
            if (Kit.intOf(o, "user_id") == Kit.intOf(user, "user_id")) {
                out.add(o);
            }
        }
        return out;
    }

    /** The user's red packets, an unused one past its end date marked expired (3). */
    private static List<JsonObject> bonuses(Store s, JsonObject user) {
        List<JsonObject> out = mine(s, "bonuses", user);
        for (JsonObject bonus : out) {
            if (Kit.intOf(bonus, "userType") == 1 && expired(bonus)) {
                bonus.addProperty("userType", 3);
            }
        }
        return out;
    }

    private static boolean expired(JsonObject bonus) {
        return Long.parseLong(bonus.get("endDate").getAsString()) < System.currentTimeMillis();
    }

    private static void setStatus(JsonObject o, int status) {
        o.addProperty("status", status);
        o.addProperty("statusShow", SHOWN.get(status));
    }

    private static JsonObject empty(String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.addProperty(k, "");
        }
        return o;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static BigDecimal dec(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsBigDecimal() : BigDecimal.ZERO;
    }

    /** A DTO amount, rounded to the fen the app means (its doubles carry binary rounding). */
    private static BigDecimal money(Backend.Req req, String key) {
        JsonElement e = req.data != null && req.data.isJsonObject() ? req.data.getAsJsonObject().get(key) : null;
        return e == null || e.isJsonNull() ? BigDecimal.ZERO : e.getAsBigDecimal().setScale(2, BigDecimal.ROUND_HALF_UP);
    }
}
