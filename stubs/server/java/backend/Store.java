/*
 * Backend replacement: the in-memory store, seeded from seed.json and the seed files of the areas (stubs/server/data;
 * a collection named in several files holds the rows of all). Collections are JSON arrays of JSON objects, changed in place by the routes; users' tokens and the SMS codes sent are kept here too.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Store {

    private final JsonObject data;
    /** token → user id of the logged-in users. */
    public final Map<String, Integer> tokens = new HashMap<>();
    /** mobile → the last SMS code sent to it. */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    private int nextId = 10000;

    /** The seed files, each a JSON object of collections. */
    private static final String[] SEEDS = {"seed.json", "seed-shop.json", "seed-user.json", "seed-order.json",
            "seed-trade.json", "seed-market.json", "seed-records.json", "seed-keycloud.json", "seed-discovery.json",
            "seed-question.json"};

    public Store() {
        data = new JsonObject();
        for (String seed : SEEDS) {
            try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/" + seed), StandardCharsets.UTF_8)) {
                for (Map.Entry<String, JsonElement> c : JsonParser.parseReader(in).getAsJsonObject().entrySet()) {
                    list(c.getKey()).addAll(c.getValue().getAsJsonArray());
                }
            } catch (Exception e) {
                throw new IllegalStateException(seed, e);
            }
        }
    }

    /** The named collection (created empty when the seed has none). */
    public JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The first object of a collection whose field equals the value, or null. */
    public JsonObject find(String name, String field, Object value) {
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(String.valueOf(value))) {
                return o;
            }
        }
        return null;
    }

    public synchronized int nextId() {
        return ++nextId;
    }

    /** The answer every client parses: status 0 and the data. */
    public static Map<String, Object> ok(Object payload) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", 0);
        answer.put("msg", "成功");
        answer.put("data", payload);
        return answer;
    }

    public static Map<String, Object> fail(int status, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        answer.put("msg", msg);
        return answer;
    }
}
