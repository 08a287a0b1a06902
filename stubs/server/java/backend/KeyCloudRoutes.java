/*
 * Backend replacement: the paths of the app's KeyCloudApiClient that the start reaches (the weather). A city's
 * weather (collection "weather", by the city's "code" in the area tree, the code the app's location gives) takes
 * its pictures and cloud backgrounds from its kind of weather ("weatherKinds"). City id 0 (not located yet) gets
 * the first city of "weather".
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class KeyCloudRoutes {

    static void register(Backend b) {
        Store s = b.store;
        // 天气
        b.route("keycloud/weather/index", req -> {
            int code = Kit.num(req, "cityid", 0);
            JsonArray all = s.list("weather");
            JsonObject w = code == 0 && all.size() > 0 ? all.get(0).getAsJsonObject() : s.find("weather", "code", code);
            JsonObject city = w == null ? null : city(s, Kit.intOf(w, "code"));
            if (city == null) {
                return Store.fail(230, "获取天气数据失败");
            }
            JsonObject kind = s.find("weatherKinds", "weather", w.get("weather").getAsString());
            JsonObject out = kind == null ? new JsonObject()
                    : Kit.pick(kind, "dayPictureUrl", "backgroundone", "backgroundtwo", "backgroundthree", "backgroundthreepath");
            out.add("city", city.get("name"));
            out.add("temperature", w.get("temperature"));
            out.add("weather", w.get("weather"));
            return Store.ok(out);
        });
    }

    /** The city of the area tree with this code, or null. */
    private static JsonObject city(Store s, int code) {
        for (JsonObject c : Kit.cities(s)) {
            if (Kit.intOf(c, "code") == code) {
                return c;
            }
        }
        return null;
    }
}
