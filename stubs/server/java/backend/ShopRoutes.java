/*
 * Backend replacement: the paths of the app's ShopApiClient (categories, goods list and search, goods detail and its
 * description page, popular searches, each user's cart and its checks), and the shop's of CommonApiClient and the mall
 * home's grid (大药房, 海外购, a category's goods). Goods (collection "goods") belong to a
 * second-level category of "shopCates" and are sold in the regions their "regions" list (station regionIds, 0 = the
 * master station; overseas goods, "overseas", are sold on the 海外购 page alone); their stock comes from "goodsStock"
 * (seed-shop.json) and is kept on each goods as "stock".
 * Cart rows (collection "carts"): user_id, goodsId, purchaseNum.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

class ShopRoutes {

    /** The keys of the app's shop Goods that the server fills. */
    private static final String[] GOODS = {"goodsId", "thumbUrl", "name", "shopPrice", "marketPrice", "no",
            "maxNumber", "minNumber", "salesNum", "introduce", "supplierId", "supplier", "specification", "sericeArea"};

    /** GoodsSearchDTO's sort fields and the goods key each sorts by ("…asc" ascending, else descending). */
    private static final String[][] SORTS = {{"sales", "salesNum"}, {"price", "shopPrice"}, {"time", "addTime"}};

    /** Best-selling first. */
    static final Comparator<JsonObject> BY_SALES = (x, y) -> Kit.intOf(y, "salesNum") - Kit.intOf(x, "salesNum");

    static void register(Backend b) {
        Store s = b.store;
        for (JsonObject st : Kit.objects(s.list("goodsStock"))) {
            JsonObject g = s.find("goods", "goodsId", st.get("goodsId").getAsString());
            if (g != null && !g.has("stock")) {
                g.addProperty("stock", Kit.intOf(st, "stock"));
            }
        }
        // 商品分类: top-level categories with their children
        b.route("shop/index/getcate", req -> {
            JsonArray sorts = new JsonArray();
            for (JsonObject top : topCates(s)) {
                JsonObject sort = Kit.pick(top, "id", "name", "parentId");
                JsonArray children = new JsonArray();
                for (JsonObject c : Kit.objects(s.list("shopCates"))) {
                    if (Kit.intOf(c, "parentId") == Kit.intOf(top, "id")) {
                        children.add(Kit.pick(c, "id", "name", "parentId"));
                    }
                }
                if (children.size() > 0) {
                    sort.add("children", children);
                }
                sorts.add(sort);
            }
            return Store.ok(sorts);
        });
        // 热门搜索: the most searched keywords first (goodslist counts each search)
        b.route("shop/goods/popularsearch", req -> {
            List<JsonObject> words = Kit.objects(s.list("hotKeywords"));
            words.sort((x, y) -> Kit.intOf(y, "count") - Kit.intOf(x, "count"));
            JsonArray out = new JsonArray();
            for (JsonObject w : words.subList(0, Math.min(10, words.size()))) {
                out.add(w.get("word"));
            }
            return Store.ok(out);
        });
        // 商品列表: region, category (a top-level one takes its children's goods), keyword, sort, page
        b.route("shop/goods/goodslist", req -> {
            int region = Kit.num(req, "regionId", 0);
            if (!CommonRoutes.knownRegion(s, region)) {
                return Store.fail(144, "没有匹配到分站");
            }
            String keyword = Kit.str(req, "keyword");
            if (keyword != null) {
                countSearch(s, keyword);
            }
            List<JsonObject> goods = goods(s, region, Kit.num(req, "sortId", 0), keyword);
            goods.sort(order(req));
            return Store.ok(shown(Kit.page(goods, Kit.num(req, "currentPage", 1), Kit.num(req, "pageSize", 0), 20)));
        });
        // 商品详情: the goods with the names of the stations selling it and its delivery time
        b.route("shop/goods/goodsinfo", req -> {
            String id = Kit.str(req, "id");
            JsonObject g = id == null ? null : s.find("goods", "goodsId", id);
            if (g == null) {
                return Store.fail(125, "商品不存在");
            }
            return Store.ok(detail(s, g, Kit.pick(g, GOODS), "regions"));
        });
        // 商品描述 (the detail's web page)
        b.route("api/goods/goodsdesc", req -> {
            JsonObject g = s.find("goods", "goodsId", String.valueOf(req.fields.get("goods_id")));
            return g == null ? "<html><body>商品不存在</body></html>" : "<html><head><title>" + g.get("name").getAsString()
                    + "</title></head><body><p>" + g.get("introduce").getAsString() + "</p></body></html>";
        });
        // 海外购 and 大药房, the pages of the mall home's grid: the overseas goods, the master station's crop medicines (农药)
        b.route("hdshop/pharmacy/seagoodsview", req -> page("海外购", s, g -> g.has("overseas")));
        b.route("hdshop/pharmacy/medicine", req -> page("大药房", s, g -> sells(g, 0) && Kit.inCate(s, "shopCates", Kit.intOf(g, "cate"), 3)));
        // 大药房 by tab ("pharmacyTabs": the categories of each type, the master station's), 海外品, a region's category:
        // best-selling first
        b.route("shop/pharmacy/index", req -> {
            JsonObject tab = s.find("pharmacyTabs", "type", Kit.num(req, "type", 0));
            List<JsonObject> goods = new ArrayList<>();
            for (JsonElement cate : tab == null ? new JsonArray() : tab.getAsJsonArray("cates")) {
                goods.addAll(goods(s, 0, cate.getAsInt(), null));
            }
            return Store.ok(bySales(req, goods));
        });
        b.route("shop/pharmacy/seagoods", req -> {
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject g : Kit.objects(s.list("goods"))) {
                if (g.has("overseas")) {
                    goods.add(g);
                }
            }
            return Store.ok(bySales(req, goods));
        });
        b.route("shop/goods/homegoodslist", req -> Store.ok(bySales(req,
                goods(s, Kit.num(req, "region_id", 0), Kit.num(req, "cate_id", 0), null))));
        // 检查商品: the quantity within the goods' minimum, maximum and stock
        b.route("shop/cart/checkgoodsnum", req -> {
            Object refused = refuse(s, Kit.str(req, "id"), Kit.num(req, "number", 0));
            return refused != null ? refused : Store.ok(null);
        });
        // 加入购物车: adds the quantity to the user's row, checked as a whole
        b.route("shop/cart/addcart", Kit.withUser(s, (req, user) -> {
            String id = Kit.str(req, "id");
            JsonObject row = cartRow(s, user, id);
            int total = (row == null ? 0 : Kit.intOf(row, "purchaseNum")) + Kit.num(req, "number", 0);
            Object refused = refuse(s, id, total);
            return refused != null ? refused : setCart(s, user, id, total);
        }));
        // 修改数量
        b.route("shop/cart/checkcart", Kit.withUser(s, (req, user) -> {
            String id = Kit.str(req, "id");
            Object refused = refuse(s, id, Kit.num(req, "number", 0));
            return refused != null ? refused : setCart(s, user, id, Kit.num(req, "number", 0));
        }));
        // 删除: the rows of the given goods ids
        b.route("shop/cart/delcart", Kit.withUser(s, (req, user) -> {
            for (JsonElement id : req.data == null || !req.data.isJsonArray() ? new JsonArray() : req.data.getAsJsonArray()) {
                s.list("carts").remove(cartRow(s, user, id.getAsString()));
            }
            return Store.ok(null);
        }));
        // 同步: the local rows join the user's cart (the larger quantity wins); answers the whole cart
        b.route("shop/cart/synchronous", Kit.withUser(s, (req, user) -> {
            for (JsonObject local : Kit.objects(req.data == null || !req.data.isJsonArray() ? new JsonArray() : req.data.getAsJsonArray())) {
                String id = local.get("goodsId").getAsString();
                JsonObject row = cartRow(s, user, id);
                if (s.find("goods", "goodsId", id) != null) {
                    setCart(s, user, id, Math.max(Kit.intOf(local, "goodsCount"), row == null ? 0 : Kit.intOf(row, "purchaseNum")));
                }
            }
            JsonArray cart = new JsonArray();
            for (JsonObject row : Kit.objects(s.list("carts"))) {
                JsonObject g = s.find("goods", "goodsId", row.get("goodsId").getAsString());
                if (Kit.intOf(row, "user_id") == Kit.intOf(user, "user_id") && g != null) {
                    JsonObject goods = Kit.pick(g, GOODS);
                    goods.add("purchaseNum", row.get("purchaseNum"));
                    cart.add(goods);
                }
            }
            return Store.ok(cart);
        }));
        // 结算: every chosen row within its goods' limits
        b.route("shop/cart/settlement", Kit.withUser(s, (req, user) -> {
            for (JsonObject row : Kit.objects(req.data == null || !req.data.isJsonArray() ? new JsonArray() : req.data.getAsJsonArray())) {
                Object refused = refuse(s, row.get("goodsId").getAsString(), Kit.intOf(row, "goodsCount"));
                if (refused != null) {
                    return refused;
                }
            }
            return Store.ok(null);
        }));
    }

    /** The requested page of the goods, best-selling first. */
    private static JsonArray bySales(Backend.Req req, List<JsonObject> goods) {
        goods.sort(BY_SALES);
        return shown(Kit.page(goods, Kit.num(req, "currentPage", 1), Kit.num(req, "pageSize", 0), 20));
    }

    /** A web page listing the goods that pass the filter with their prices. */
    private static String page(String title, Store s, java.util.function.Predicate<JsonObject> filter) {
        StringBuilder html = new StringBuilder("<html><head><title>" + title + "</title></head><body><ul>");
        for (JsonObject g : Kit.objects(s.list("goods"))) {
            if (filter.test(g)) {
                html.append("<li>").append(g.get("name").getAsString()).append(String.format(" %.2f元</li>", Kit.dbl(g, "shopPrice")));
            }
        }
        return html.append("</ul></body></html>").toString();
    }

    /** Why a quantity of the goods can't be bought (its answer), or null. */
    private static Object refuse(Store s, String id, int number) {
        JsonObject g = id == null ? null : s.find("goods", "goodsId", id);
        if (g == null) {
            return Store.fail(125, "商品不存在");
        } else if (number < Math.max(1, Kit.intOf(g, "minNumber"))) {
            return Store.fail(124, "低于最小购买量");
        } else if (Kit.intOf(g, "maxNumber") != 0 && number > Kit.intOf(g, "maxNumber")) {
            return Store.fail(123, "超过最大购买量");
        } else if (number > Kit.intOf(g, "stock")) {
            return Store.fail(122, "商品库存不足");
        }
        return null;
    }

    private static JsonObject cartRow(Store s, JsonObject user, String goodsId) {
        for (JsonObject row : Kit.objects(s.list("carts"))) {
            if (Kit.intOf(row, "user_id") == Kit.intOf(user, "user_id") && row.get("goodsId").getAsString().equals(goodsId)) {
                return row;
            }
        }
        return null;
    }

    private static Object setCart(Store s, JsonObject user, String goodsId, int number) {
        JsonObject row = cartRow(s, user, goodsId);
        if (row == null) {
            row = new JsonObject();
            row.add("user_id", user.get("user_id"));
            row.addProperty("goodsId", goodsId);
            s.list("carts").add(row);
        }
        row.addProperty("purchaseNum", number);
        return Store.ok(null);
    }

    static List<JsonObject> topCates(Store s) {
        List<JsonObject> tops = new ArrayList<>();
        for (JsonObject c : Kit.objects(s.list("shopCates"))) {
            if (Kit.intOf(c, "parentId") == 0) {
                tops.add(c);
            }
        }
        return tops;
    }

    /** The goods a region sells in a category (0 = all) whose name or introduction holds the keyword (null = any). */
    static List<JsonObject> goods(Store s, int region, int cate, String keyword) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : Kit.objects(s.list("goods"))) {
            boolean matches = keyword == null || g.get("name").getAsString().contains(keyword)
                    || g.has("introduce") && g.get("introduce").getAsString().contains(keyword);
            if (Kit.inCate(s, "shopCates", Kit.intOf(g, "cate"), cate) && matches && sells(g, region)) {
                out.add(g);
            }
        }
        return out;
    }

    /** The goods as the app's Goods list reads them. */
    static JsonArray shown(List<JsonObject> goods) {
        JsonArray out = new JsonArray();
        for (JsonObject g : goods) {
            out.add(Kit.pick(g, GOODS));
        }
        return out;
    }

    private static boolean sells(JsonObject g, int region) {
        for (JsonElement r : g.getAsJsonArray("regions")) {
            if (r.getAsInt() == region) {
                return true;
            }
        }
        return false;
    }

    private static Comparator<JsonObject> order(Backend.Req req) {
        for (String[] sort : SORTS) {
            String how = Kit.str(req, sort[0]);
            if (how != null) {
                Comparator<JsonObject> up = (x, y) -> x.getAsJsonPrimitive(sort[1]).isNumber()
                        ? Double.compare(Kit.dbl(x, sort[1]), Kit.dbl(y, sort[1]))
                        : x.get(sort[1]).getAsString().compareTo(y.get(sort[1]).getAsString());
                return how.endsWith("asc") ? up : up.reversed();
            }
        }
        return BY_SALES;
    }

    private static void countSearch(Store s, String keyword) {
        JsonObject w = s.find("hotKeywords", "word", keyword);
        if (w == null) {
            w = new JsonObject();
            w.addProperty("word", keyword);
            s.list("hotKeywords").add(w);
        }
        w.addProperty("count", Kit.intOf(w, "count") + 1);
    }

    /**
     * A goods detail: the shown keys plus the names of the stations of its regions list (a leasing goods, which has
     * none, those of its service area) and its delivery time.
     */
    static JsonObject detail(Store s, JsonObject g, JsonObject detail, String regions) {
        List<String> names = new ArrayList<>();
        for (JsonElement r : g.getAsJsonArray(regions)) {
            names.add(CommonRoutes.stationName(s, r.getAsInt()));
        }
        if (g.has("leaseType")) {
            names.addAll(Arrays.asList(g.get("sericeArea").getAsString().split("、")));
        }
        JsonArray areas = new JsonArray();
        for (String name : names) {
            JsonObject area = new JsonObject();
            area.addProperty("name", name);
            areas.add(area);
        }
        detail.add("shopaddress", areas);
        detail.add("daohuotime", g.get("daohuotime"));
        return detail;
    }
}
