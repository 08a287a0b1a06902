/*
 * Backend replacement: the paths of the app's CommonApiClient (splash ads, stations, areas, home goods).
 */
package backend;

import com.google.gson.JsonObject;

class CommonRoutes {

    static void register(Backend b) {
        Store s = b.store;
        // 启动页广告: the ads in their order
        b.route("mdg/upload/getImgs", req -> Store.ok(s.list("ads")));
        // 根据城市名称获得站点
        b.route("shop/index/getregion_id", req -> {
            String city = req.data.getAsJsonObject().get("cityName").getAsString();
            JsonObject station = s.find("stations", "city", city);
            return station == null ? Store.fail(120, "该城市暂无分站") : Store.ok(station);
        });
    }
}
