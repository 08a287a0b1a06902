/*
 * Backend replacement: the paths of the credit farm application and the trade profile (TradeApiClient).
 * An application becomes the user's row of "farms" (the keys of the app's FarmResult data, read back by
 * mdg/farm/farminfo), with the pictures the user uploaded for it (types 29/30 ID card, 32 licence, 31 farm,
 * 42 contract), and sets the user's credit state "kx" to 2 (审核中). Trade profiles ("tradeProfiles": user_id, name,
 * sex, mgoodscate, areas, purchasecate and sellcate as category ids) are kept per user; saving one sets "fs" to 1.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


class FarmRoutes {

    private static final String[] IDENTITIES = {"个人", "企业", "合作社", "其他"};

    static void register(Backend b) {
        Store s = b.store;
        // 申请可信农场
        b.route("mdg/farm/create", Kit.withUser(s, (req, user) -> {
            int kx = Kit.intOf(user, "kx");
            if ((kx == 0 || kx == 2) && s.find("farms", "user_id", Kit.intOf(user, "user_id")) != null) {
                return Store.fail(102, kx == 0 ? "已是可信农场" : "审核中，请耐心等待");
            }
            int identity = Kit.num(req, "user_identity", 0);
            if (Kit.str(req, "farm_name") == null || identity < 0 || identity >= IDENTITIES.length) {
                return Store.fail(100, "参数错误");
            }
            JsonObject farm = new JsonObject();
            farm.add("user_id", user.get("user_id"));
            farm.addProperty("user_identity", identity);
            farm.addProperty("user_identity_name", IDENTITIES[identity]);
            farm.addProperty("user_name", text(req, "user_name", user.get("user_name").getAsString()));
            farm.addProperty("user_mobile", text(req, "user_phone", user.get("user_mobile").getAsString()));
            farm.addProperty("user_id_card", identity == 0 ? text(req, "id_card", "") : "");
            JsonObject bank = s.find("banks", "bank_code", text(req, "bank_code", ""));
            farm.addProperty("bank_name", bank == null ? "" : bank.get("bank_name").getAsString());
            farm.addProperty("bank_code", text(req, "bank_code", ""));
            farm.addProperty("bank_address", place(s, req, "bank_", "district", "city", "province"));
            farm.addProperty("bank_person", text(req, "bank_name", ""));
            farm.addProperty("bank_no", text(req, "bank_no", ""));
            farm.addProperty("bank_type", "借记卡");
            farm.addProperty("farm_name", Kit.str(req, "farm_name"));
            farm.addProperty("farm_addr", place(s, req, "farm_", "village", "townlet", "district", "city", "province"));
            farm.addProperty("farm_detail_addr", text(req, "farm_detail_addr", ""));
            farm.addProperty("farm_area", text(req, "farm_area", "0").replaceAll("\\.0$", ""));
            StringBuilder cates = new StringBuilder();
            for (String id : text(req, "farm_category", "").split(",")) {
                JsonObject c = id.isEmpty() ? null : s.find("tradeCates", "id", id.trim());
                cates.append(c == null ? "" : (cates.length() == 0 ? "" : ",") + c.get("name").getAsString());
            }
            farm.addProperty("farm_category", cates.toString());
            farm.addProperty("farm_resource", Kit.num(req, "farm_source", 0));
            for (String key : new String[] {"start_year", "start_month", "farm_year", "farm_month"}) {
                farm.addProperty(key, Kit.num(req, key, 0));
            }
            farm.addProperty("farm_desc", text(req, "farm_desc", ""));
            farm.addProperty("se_mobile", text(req, "se_mobile", ""));
            farm.addProperty("failuredemo", "");
            farm.addProperty("company_name", text(req, "company_name", ""));
            farm.addProperty("company_no", text(req, "company_register_no", ""));
            farm.addProperty("company_addr", place(s, req, "company_", "townlet", "district", "city", "province"));
            farm.addProperty("company_detail_addr", text(req, "company_address", ""));
            farm.addProperty("corporate_name", text(req, "company_corporate", ""));
            farm.addProperty("corporate_id_card", identity == 0 ? "" : text(req, "id_card", ""));
            farm.addProperty("contact_name", text(req, "contact_name", ""));
            farm.addProperty("contact_mobile", text(req, "contact_phone", ""));
            farm.addProperty("contact_fax", text(req, "contact_fax", ""));
            farm.addProperty("renzheng_idcard_o_pic", picture(s, user, 29));
            farm.addProperty("renzheng_idcard_p_pic", picture(s, user, 30));
            farm.addProperty("renzheng_license_pic", picture(s, user, 32));
            farm.addProperty("renzheng_farm_pic", picture(s, user, 31));
            farm.add("picture_path_farm_all", pictures(s, user, 31));
            farm.add("picture_path_arr_all", pictures(s, user, 42));
            farm.addProperty("picture_path_arr_contact", "");
            s.list("farms").remove(s.find("farms", "user_id", Kit.intOf(user, "user_id")));
            s.list("farms").add(farm);
            user.addProperty("kx", 2);
            return Store.ok(null);
        }));
        // 交易达人资料: the saved profile, or the user's name before one is saved
        b.route("mdg/member/information", Kit.withUser(s, (req, user) -> Store.ok(profile(s, user))));
        // 保存交易达人资料: fields left out (main business 0) keep their saved values
        b.route("mdg/member/commit", Kit.withUser(s, (req, user) -> {
            int areas = Kit.num(req, "areas", 0);
            if (Kit.areaPath(s, areas).isEmpty() || Kit.str(req, "name") == null) {
                return Store.fail(100, "参数错误");
            }
            JsonObject p = s.find("tradeProfiles", "user_id", Kit.intOf(user, "user_id"));
            if (p == null) {
                p = new JsonObject();
                p.add("user_id", user.get("user_id"));
                p.addProperty("mgoodscate", 0);
                p.add("purchasecate", new JsonArray());
                p.add("sellcate", new JsonArray());
                s.list("tradeProfiles").add(p);
            }
            p.addProperty("name", Kit.str(req, "name"));
            p.addProperty("sex", Kit.num(req, "sex", 0));
            p.addProperty("areas", areas);
            if (Kit.num(req, "mgoodscate", 0) != 0) {
                p.addProperty("mgoodscate", Kit.num(req, "mgoodscate", 0));
            }
            for (String key : new String[] {"purchasecate", "sellcate"}) {
                if (Kit.str(req, key) != null) {
                    JsonArray ids = new JsonArray();
                    for (String id : Kit.str(req, key).split(",")) {
                        ids.add(Integer.parseInt(id.trim()));
                    }
                    p.add(key, ids);
                }
            }
            user.addProperty("fs", 1);
            return Store.ok(profile(s, user));
        }));
    }

    /** The profile as TradeInfomationMember reads it. */
    private static JsonObject profile(Store s, JsonObject user) {
        JsonObject p = s.find("tradeProfiles", "user_id", Kit.intOf(user, "user_id"));
        JsonObject out = new JsonObject();
        out.addProperty("name", p == null ? user.get("user_name").getAsString() : p.get("name").getAsString());
        out.addProperty("sex", p == null ? "0" : p.get("sex").getAsString());
        JsonObject main = p == null ? null : s.find("tradeCates", "id", Kit.intOf(p, "mgoodscate"));
        out.addProperty("mgoods", main == null ? "" : main.get("name").getAsString());
        StringBuilder address = new StringBuilder();
        for (JsonObject node : Kit.areaPath(s, p == null ? 0 : Kit.intOf(p, "areas"))) {
            address.append(address.length() == 0 ? "" : ",").append(node.get("name").getAsString());
        }
        out.addProperty("address", address.toString());
        out.addProperty("areas", p == null ? "" : p.get("areas").getAsString());
        for (String key : new String[] {"purchasecate", "sellcate"}) {
            JsonArray cates = new JsonArray();
            for (JsonElement id : p == null ? new JsonArray() : p.getAsJsonArray(key)) {
                JsonObject c = s.find("tradeCates", "id", id.getAsInt());
                JsonObject cate = new JsonObject();
                cate.addProperty("category_name", c == null ? "" : c.get("name").getAsString());
                cates.add(cate);
            }
            out.add(key, cates);
        }
        return out;
    }

    private static String text(Backend.Req req, String key, String def) {
        String v = Kit.str(req, key);
        return v == null ? def : v;
    }

    /** The area path's names of the first non-zero of the DTO's area fields with this prefix (finest first). */
    private static String place(Store s, Backend.Req req, String prefix, String... levels) {
        for (String level : levels) {
            int id = Kit.num(req, prefix + level, 0);
            if (id != 0) {
                return Kit.areaName(s, id);
            }
        }
        return "";
    }

    /** The paths of the pictures of this type the user uploaded, oldest first. */
    private static JsonArray pictures(Store s, JsonObject user, int type) {
        JsonArray out = new JsonArray();
        for (JsonObject img : CommonRoutes.uploads(s, user, type)) {
            out.add(img.get("path"));
        }
        return out;
    }

    /** The latest picture of this type the user uploaded, or "". */
    private static String picture(Store s, JsonObject user, int type) {
        JsonArray all = pictures(s, user, type);
        return all.size() == 0 ? "" : all.get(all.size() - 1).getAsString();
    }
}
