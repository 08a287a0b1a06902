/*
 * Backend replacement: the paths of the app's CommonApiClient (splash ads, stations, the home's hot goods).
 * A station is a city of the area tree that has one (collection "stations", by regionId = the city's area id);
 * region 0 is the master station (总站). Uploaded pictures (collection "uploads") keep their type,
 * Base64 data and uploader (user_id, 0 = none), and are served at their address.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

class CommonRoutes {

    static void register(Backend b) {
        Store s = b.store;
        // 启动页广告: the ads in their order
        b.route("mdg/upload/getImgs", req -> Store.ok(Kit.pickAll(s.list("ads"), "type", "linkUrl", "imgUrl", "title")));
        // 全部工作站
        b.route("shop/index/siteselection", req -> {
            JsonArray stations = new JsonArray();
            for (JsonObject st : Kit.objects(s.list("stations"))) {
                JsonObject station = station(s, Kit.intOf(st, "regionId"));
                if (station != null) {
                    stations.add(station);
                }
            }
            return Store.ok(stations);
        });
        // 根据城市名称获得站点: a known city without a station answers regionId 0 (the app then offers the master)
        b.route("shop/index/getregion_id", req -> {
            String name = Kit.str(req, "cityName");
            if (name == null) {
                return Store.fail(100, "参数错误");
            }
            for (JsonObject c : Kit.cities(s)) {
                if (bare(c.get("name").getAsString()).equals(bare(name))) {
                    JsonObject st = station(s, Kit.intOf(c, "id"));
                    return Store.ok(st != null ? st : place(Kit.areaPath(s, Kit.intOf(c, "id")).get(0), c, 0));
                }
            }
            return Store.fail(144, "没有匹配到分站");
        });
        // 首页热销: per top-level category, the region's best-selling goods; and the category cells
        b.route("shop/goods/hotshoplist", req -> {
            int region = Kit.num(req, "regionId", 0);
            if (!knownRegion(s, region)) {
                return Store.fail(144, "没有匹配到分站");
            }
            JsonArray hotList = new JsonArray();
            for (JsonObject cate : ShopRoutes.topCates(s)) {
                List<JsonObject> goods = ShopRoutes.goods(s, region, Kit.intOf(cate, "id"), null);
                goods.sort(ShopRoutes.BY_SALES);
                if (!goods.isEmpty()) {
                    JsonObject hot = Kit.pick(cate, "id", "name");
                    hot.add("goodsList", ShopRoutes.shown(goods.subList(0, Math.min(4, goods.size()))));
                    hotList.add(hot);
                }
            }
            JsonObject data = new JsonObject();
            data.add("hotList", hotList);
            data.add("hotSortList", Kit.pickAll(s.list("hotSorts"), "type", "linkUrl", "imgUrl", "title"));
            return Store.ok(data);
        });
        // 行政区域: the children of an area of the tree (pid 0: the provinces)
        b.route("shop/index/getarea", req -> {
            int pid = Kit.num(req, "pid", 0);
            List<JsonObject> path = Kit.areaPath(s, pid);
            if (pid != 0 && path.isEmpty()) {
                return Store.fail(101, "地区不存在");
            }
            JsonObject node = pid == 0 ? null : path.get(path.size() - 1);
            JsonArray children = pid == 0 ? s.list("areas") : new JsonArray();
            for (String key : Kit.AREA_LEVELS) {
                if (node != null && node.has(key)) {
                    children = node.getAsJsonArray(key);
                }
            }
            return Store.ok(Kit.pickAll(children, "id", "name"));
        });
        // 上传图片: kept with its type; answers its id and address
        b.route("mdg/upload/upfile", req -> {
            String file = Kit.str(req, "filedata");
            if (file == null) {
                return Store.fail(100, "参数错误");
            }
            return Store.ok(Kit.pick(upload(s, Kit.num(req, "type", 0), file, Kit.user(s, req)), "id", "path"));
        });
        // 删除临时图片 / 删除图片
        Backend.Route delete = req -> s.list("uploads").remove(s.find("uploads", "id", Kit.num(req, "id", 0)))
                ? Store.ok(null) : Store.fail(101, "图片不存在");
        b.route("mdg/upload/deltmpfile", delete);
        b.route("mdg/upload/delimg", delete);
        // 图片: an uploaded picture at its address (upload/<id>.jpg), or not found
        b.route("upload/", req -> {
            JsonObject img = s.find("uploads", "id", req.path.replaceFirst("^upload/(.*)\\.jpg$", "$1"));
            return img == null ? null : Base64.getMimeDecoder().decode(img.get("filedata").getAsString());
        });
    }

    /** Keeps a Base64 picture of a type, sent by the owner (null: nobody), in "uploads"; answers the kept row. */
    static JsonObject upload(Store s, int type, String base64, JsonObject owner) {
        JsonObject img = new JsonObject();
        img.addProperty("id", s.nextId());
        img.addProperty("path", "https://shops.example/upload/" + img.get("id").getAsInt() + ".jpg");
        img.addProperty("type", type);
        img.addProperty("filedata", base64);
        img.addProperty("user_id", owner == null ? 0 : Kit.intOf(owner, "user_id"));
        s.list("uploads").add(img);
        return img;
    }

    /** The user's uploads of a type, oldest first. */
    static List<JsonObject> uploads(Store s, JsonObject user, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject img : Kit.objects(s.list("uploads"))) {
            if (Kit.intOf(img, "type") == type && Kit.intOf(img, "user_id") == Kit.intOf(user, "user_id")) {
                out.add(img);
            }
        }
        return out;
    }

    /** The station of a region (Station's fields), or null when the region has none. */
    static JsonObject station(Store s, int regionId) {
        List<JsonObject> path = Kit.areaPath(s, regionId);
        if (path.size() != 2 || s.find("stations", "regionId", regionId) == null) {
            return null;
        }
        return place(path.get(0), path.get(1), regionId);
    }

    static boolean knownRegion(Store s, int regionId) {
        return regionId == 0 || station(s, regionId) != null;
    }

    /** The station's name as the app shows it: its city, or 总站 for region 0. */
    static String stationName(Store s, int regionId) {
        JsonObject st = regionId == 0 ? null : station(s, regionId);
        return regionId == 0 ? "总站" : st != null ? st.get("city").getAsString() : Kit.areaName(s, regionId);
    }

    private static JsonObject place(JsonObject province, JsonObject city, int regionId) {
        JsonObject o = new JsonObject();
        o.addProperty("provinceId", Kit.intOf(province, "id"));
        o.addProperty("province", province.get("name").getAsString());
        o.addProperty("regionId", regionId);
        o.addProperty("city", city.get("name").getAsString());
        return o;
    }

    /** A city name without its 市 suffix, so that "济南" and "济南市" match. */
    private static String bare(String city) {
        return city.trim().replaceFirst("市$", "");
    }
}
