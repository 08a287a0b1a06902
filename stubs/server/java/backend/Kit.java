/*
 * Backend replacement: helpers the route files share. Reading the app's DTO (the "data" field), paging, copying a
 * store object onto just the keys a result class parses, the area tree (province > citys > district) and the user
 * of a request's token.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class Kit {

    /** A route that needs the logged-in user. */
    interface UserRoute {
        Object answer(Backend.Req req, JsonObject user);
    }

    /** The keys of the area tree's children, from a province down: city, district, town, village. */
    static final String[] AREA_LEVELS = {"citys", "district", "town", "village"};

    private Kit() {
    }

    /** The DTO's field as an int (def when the DTO or the field is absent or not a number). */
    static int num(Backend.Req req, String key, int def) {
        JsonElement e = field(req, key);
        try {
            return e == null ? def : e.getAsInt();
        } catch (RuntimeException notNumber) {
            return def;
        }
    }

    /** The DTO's field as trimmed text, or null when absent or blank. */
    static String str(Backend.Req req, String key) {
        JsonElement e = field(req, key);
        String s = e == null || !e.isJsonPrimitive() ? "" : e.getAsString().trim();
        return s.isEmpty() ? null : s;
    }

    private static JsonElement field(Backend.Req req, String key) {
        if (req.data == null || !req.data.isJsonObject()) {
            return null;
        }
        JsonElement e = req.data.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? null : e;
    }

    static int intOf(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    static double dbl(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsDouble() : 0;
    }

    /** The objects of a store collection, as a list the caller may filter and sort. */
    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** A copy holding only the given keys (those the object has). */
    static JsonObject pick(JsonObject from, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) {
            if (from.has(k)) {
                out.add(k, from.get(k).deepCopy());
            }
        }
        return out;
    }

    /** Each object of the array copied with only the given keys. */
    static JsonArray pickAll(JsonArray from, String... keys) {
        return pickAll(objects(from), keys);
    }

    static JsonArray pickAll(List<JsonObject> from, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonObject o : from) {
            out.add(pick(o, keys));
        }
        return out;
    }

    /** Page p (from 1) of size rows; size <= 0 takes def. */
    static <T> List<T> page(List<T> rows, int p, int size, int def) {
        int n = size > 0 ? size : def;
        int from = (Math.max(p, 1) - 1) * n;
        return from >= rows.size() ? Collections.<T>emptyList() : rows.subList(from, Math.min(rows.size(), from + n));
    }

    /** Every city of the area tree. */
    static List<JsonObject> cities(Store s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : objects(s.list("areas"))) {
            out.addAll(objects(p.getAsJsonArray("citys")));
        }
        return out;
    }

    /** The area tree's nodes from the province down to the area with this id; empty when unknown. */
    static List<JsonObject> areaPath(Store s, int id) {
        List<JsonObject> path = new ArrayList<>();
        for (JsonObject p : objects(s.list("areas"))) {
            if (descend(p, id, path, AREA_LEVELS)) {
                return path;
            }
        }
        return path;
    }

    private static boolean descend(JsonObject node, int id, List<JsonObject> path, String... childKeys) {
        path.add(node);
        if (intOf(node, "id") == id) {
            return true;
        }
        if (childKeys.length > 0 && node.has(childKeys[0])) {
            String[] rest = new String[childKeys.length - 1];
            System.arraycopy(childKeys, 1, rest, 0, rest.length);
            for (JsonObject child : objects(node.getAsJsonArray(childKeys[0]))) {
                if (descend(child, id, path, rest)) {
                    return true;
                }
            }
        }
        path.remove(path.size() - 1);
        return false;
    }

    /** The names along an area's path, e.g. "山东省 潍坊市 寿光市". */
    static String areaName(Store s, int id) {
        StringBuilder sb = new StringBuilder();
        for (JsonObject node : areaPath(s, id)) {
            sb.append(sb.length() == 0 ? "" : " ").append(node.get("name").getAsString());
        }
        return sb.toString();
    }

    /** Whether the area id lies on or under the filter id (0 = every area). */
    static boolean inArea(Store s, int areaId, int filter) {
        if (filter == 0) {
            return true;
        }
        for (JsonObject node : areaPath(s, areaId)) {
            if (intOf(node, "id") == filter) {
                return true;
            }
        }
        return false;
    }

    /** Whether a category of the named flat collection (id, parentId) is the filter or lies under it (0 = all). */
    static boolean inCate(Store s, String cates, int cate, int filter) {
        JsonObject c = s.find(cates, "id", cate);
        return filter == 0 || cate == filter || c != null && intOf(c, "parentId") == filter;
    }

    /** The user the request's token was issued to, or null. */
    static JsonObject user(Store s, Backend.Req req) {
        Integer id = req.token == null ? null : s.tokens.get(req.token);
        return id == null ? null : s.find("users", "user_id", id);
    }

    /** Runs the route with the token's user; without a token 164, with an unknown one 109. */
    static Backend.Route withUser(Store s, UserRoute route) {
        return req -> {
            JsonObject user = user(s, req);
            if (user == null) {
                return req.token == null || req.token.isEmpty() ? Store.fail(164, "用户未登录") : Store.fail(109, "登录超时");
            }
            return route.answer(req, user);
        };
    }
}
