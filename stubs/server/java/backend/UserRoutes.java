/*
 * Backend replacement: the paths of the app's UserApiClient for the account (login, SMS codes, registering, the
 * forgotten password), the profile (mine tab, personal data, identities), the village liaisons, the expert profile
 * and the big-client application; and the YNB binding check. Users (collection "users") keep the Member keys, their
 * password as the MD5 hex the app sends (registering and a new password arrive plain and are hashed here), and
 * their binding state under "ynb"; login and registering issue the tokens (Store.tokens). SMS codes are kept in
 * Store.smsCodes with their kind and time ("smsSends"); a code is good for CODE_TTL. Liaisons ("liaisons") serve
 * the villages of their "villages" list; a user's chosen one is a "contacts" row (user_id, contact_id). New users
 * get the red packets of "regBonuses" as "bonuses" rows; big-client applications are "bigClients" rows; expert
 * profiles are "professors" rows; pictures are the user's latest "uploads" of a type (27 avatar, 50 ID card,
 * 51 land certificate).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Random;
import java.util.UUID;

class UserRoutes {

    /** The keys of the app's Member (with its Areas). */
    private static final String[] MEMBER = {"user_id", "user_name", "user_mobile", "picture_path", "province", "city",
            "district", "town", "village", "address_detail", "village_id", "nz", "nj", "kx", "dkh", "fs", "Idcard",
            "subsidy", "bonusTotal", "useBalance", "notPay", "isperfect", "user_authentication"};

    /** The keys of the app's PersonInfo (with its Areas); its "ucm" is the member's dkh. */
    private static final String[] PERSON = {"picture_path", "user_name", "fs", "kx", "nj", "nz", "province", "city",
            "district", "town", "village", "address_detail"};

    /** The Areas keys, from the province down, as the area tree's levels. */
    private static final String[] AREAS = {"province", "city", "district", "town", "village"};

    /** The keys of the app's RedPacket. */
    private static final String[] RED_PACKET = {"id", "price", "type", "useDescription", "startDate", "endDate", "userType"};

    /** The keys of the app's TechnologyExpert. */
    private static final String[] EXPERT = {"type", "realname", "phone", "crops", "decribe", "work_company", "job_title",
            "area", "address", "picture"};

    /** The keys of the app's BigClientResult.BigClient. */
    private static final String[] BIG_CLIENT = {"user_name", "id_card", "crop_cate", "area", "bank_type", "account_name",
            "account_bank", "account_no", "address", "address_detail", "village_id", "liaison", "liaison_name",
            "liaison_mobile", "ss_sn", "begin_time", "end_time", "identity_card_path", "land_certificate_path"};

    /** How long an SMS code is good for. */
    static final long CODE_TTL = 10 * 60 * 1000L;

    private static final long DAY = 24 * 60 * 60 * 1000L;
    private static final Random RANDOM = new Random();

    static void register(Backend b) {
        Store s = b.store;
        // 登录: mobile + MD5 of the password → a new token and the member
        b.route("shop/login/validationlogin", req -> {
            String mobile = Kit.str(req, "uname");
            String pwd = Kit.str(req, "pwd");
            JsonObject user = mobile == null ? null : s.find("users", "user_mobile", mobile);
            if (user == null || pwd == null || !pwd.equalsIgnoreCase(user.get("password").getAsString())) {
                return Store.fail(103, "账号或密码错误");
            }
            avatar(s, user);
            JsonObject login = new JsonObject();
            login.addProperty("token", token(s, user));
            login.add("member", Kit.pick(user, MEMBER));
            return Store.ok(login);
        });
        // 发送验证码: reg only to a new mobile, findpwd only to a known one
        b.route("shop/codes/send", req -> {
            String mobile = Kit.str(req, "mobile");
            String type = Kit.str(req, "type");
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                return Store.fail(121, "手机号错误");
            }
            boolean known = s.find("users", "user_mobile", mobile) != null;
            if ("reg".equals(type) && known) {
                return Store.fail(112, "用户已经存在");
            }
            if ("findpwd".equals(type) && !known) {
                return Store.fail(117, "用户不存在");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            s.list("smsSends").remove(s.find("smsSends", "mobile", mobile));
            JsonObject sent = new JsonObject();
            sent.addProperty("mobile", mobile);
            sent.addProperty("type", type == null ? "" : type);
            sent.addProperty("time", System.currentTimeMillis());
            s.list("smsSends").add(sent);
            s.smsCodes.put(mobile, code);
            return Store.ok(null);
        });
        // 校验验证码
        b.route("shop/codes/checkcodes", req -> {
            Object bad = badCode(s, Kit.str(req, "mobile"), Kit.str(req, "vcode"), Kit.str(req, "type"));
            return bad != null ? bad : Store.ok(null);
        });
        // 注册: the code sent for "reg", the password kept as MD5; the new user's red packets
        b.route("shop/register/register", req -> {
            String mobile = Kit.str(req, "mobile");
            String password = Kit.str(req, "password");
            Object bad = badCode(s, mobile, Kit.str(req, "vcode"), "reg");
            if (bad != null) {
                return bad;
            }
            if (s.find("users", "user_mobile", mobile) != null) {
                return Store.fail(112, "用户已经存在");
            }
            if (password == null || password.length() < 6) {
                return Store.fail(100, "参数错误");
            }
            s.smsCodes.remove(mobile);
            JsonObject user = newUser(s, mobile, password);
            s.list("users").add(user);
            double total = 0;
            long now = System.currentTimeMillis();
            for (JsonObject gift : Kit.objects(s.list("regBonuses"))) {
                JsonObject bonus = Kit.pick(gift, "price", "type", "useDescription");
                bonus.addProperty("id", String.valueOf(s.nextId()));
                bonus.addProperty("user_id", Kit.intOf(user, "user_id"));
                bonus.addProperty("startDate", String.valueOf(now));
                bonus.addProperty("endDate", String.valueOf(now + Kit.intOf(gift, "days") * DAY));
                bonus.addProperty("userType", 1);
                s.list("bonuses").add(bonus);
                total += Kit.dbl(gift, "price");
            }
            user.addProperty("bonusTotal", s.list("regBonuses").size());
            JsonObject reg = new JsonObject();
            reg.addProperty("mobile", mobile);
            reg.addProperty("uid", user.get("user_id").getAsString());
            reg.addProperty("token", token(s, user));
            reg.addProperty("sendbonus", total > 0);
            reg.addProperty("price", total);
            return Store.ok(reg);
        });
        // 注册完成后的红包
        b.route("shop/register/getBonusList", req -> {
            JsonArray packets = new JsonArray();
            for (JsonObject bonus : Kit.objects(s.list("bonuses"))) {
                if (bonus.get("user_id").getAsString().equals(Kit.str(req, "uid"))) {
                    packets.add(Kit.pick(bonus, RED_PACKET));
                }
            }
            return Store.ok(packets);
        });
        // 找回密码: the code sent for "findpwd", then the new password
        b.route("shop/register/savepwd", req -> {
            String mobile = Kit.str(req, "mobile");
            String password = Kit.str(req, "password");
            Object bad = badCode(s, mobile, Kit.str(req, "vcode"), "findpwd");
            if (bad != null) {
                return bad;
            }
            JsonObject user = s.find("users", "user_mobile", mobile);
            if (user == null) {
                return Store.fail(117, "用户不存在");
            }
            if (password == null || password.length() < 6) {
                return Store.fail(118, "密码修改失败");
            }
            s.smsCodes.remove(mobile);
            user.addProperty("password", md5(password));
            return Store.ok(null);
        });
        // 个人中心
        b.route("shop/member/center", Kit.withUser(s, (req, user) -> {
            avatar(s, user);
            JsonObject info = Kit.pick(user, PERSON);
            info.add("ucm", user.get("dkh"));
            return Store.ok(info);
        }));
        // 修改个人信息: 1 name, 2 area (its id), 3 detail address
        b.route("shop/member/saveUsersInfo", Kit.withUser(s, (req, user) -> {
            String content = Kit.str(req, "content");
            if (content == null) {
                return Store.fail(100, "参数错误");
            }
            switch (Kit.num(req, "type", 0)) {
                case 1:
                    user.addProperty("user_name", content);
                    break;
                case 2:
                    if (!content.matches("\\d+") || !place(s, user, Integer.parseInt(content))) {
                        return Store.fail(101, "数据不存在");
                    }
                    break;
                case 3:
                    user.addProperty("address_detail", content);
                    break;
                default:
                    return Store.fail(0x010f, "类型错误");
            }
            return Store.ok(null);
        }));
        // 完善资料: name, ID card, contact mobile and the village (all five levels)
        b.route("shop/member/usersaveData", Kit.withUser(s, (req, user) -> {
            String name = Kit.str(req, "user_name");
            String idCard = Kit.str(req, "Idcard");
            String mobile = Kit.str(req, "mobile");
            int village = Kit.num(req, "village_id", 0);
            if (name == null) {
                return Store.fail(100, "参数错误");
            }
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                return Store.fail(121, "手机号错误");
            }
            if (idCard == null || !idCard.matches("\\d{17}[\\dXx]")) {
                return Store.fail(0x0103, "身份证");
            }
            if (Kit.areaPath(s, village).size() != AREAS.length) {
                return Store.fail(115, "地址必须选择到5级");
            }
            place(s, user, village);
            user.addProperty("user_name", name);
            user.addProperty("Idcard", idCard);
            user.addProperty("contact_mobile", mobile);
            return Store.ok(null);
        }));
        // 村的联络员
        b.route("shop/register/matecontact", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject l : Kit.objects(s.list("liaisons"))) {
                if (serves(l, Kit.num(req, "village_id", 0))) {
                    out.add(liaison(s, l));
                }
            }
            return Store.ok(out);
        });
        // 选择联络员: one that serves the user's village; the agricultural-capital identity is then complete
        b.route("shop/register/perfectwo", Kit.withUser(s, (req, user) -> {
            JsonObject l = s.find("liaisons", "id", Kit.num(req, "contact_id", 0));
            if (l == null || !serves(l, Kit.intOf(user, "village_id"))) {
                return Store.fail(116, "没有匹配到村站");
            }
            s.list("contacts").remove(s.find("contacts", "user_id", Kit.intOf(user, "user_id")));
            JsonObject contact = new JsonObject();
            contact.add("user_id", user.get("user_id"));
            contact.add("contact_id", l.get("id"));
            s.list("contacts").add(contact);
            user.addProperty("nz", 1);
            user.addProperty("isperfect", true);
            return Store.ok(null);
        }));
        // 我的联络员
        b.route("shop/member/getVillageInfo", Kit.withUser(s, (req, user) -> {
            JsonObject contact = s.find("contacts", "user_id", Kit.intOf(user, "user_id"));
            JsonObject l = contact == null ? null : s.find("liaisons", "id", contact.get("contact_id").getAsString());
            return l == null ? Store.fail(0x011f, "无村站信息") : Store.ok(liaison(s, l));
        }));
        // 修改农资身份: real name and ID card
        b.route("shop/member/editUserInfo", Kit.withUser(s, (req, user) -> {
            String name = Kit.str(req, "name");
            String idCard = Kit.str(req, "idCard");
            if (name == null || idCard == null || !idCard.matches("\\d{17}[\\dXx]")) {
                return Store.fail(0x0103, "身份证");
            }
            user.addProperty("user_name", name);
            user.addProperty("Idcard", idCard);
            return Store.ok(null);
        }));
        // 我的专家资料
        b.route("question/professor/getProfessorInfo", Kit.withUser(s, (req, user) -> {
            JsonObject expert = s.find("professors", "user_id", Kit.intOf(user, "user_id"));
            return expert == null ? Store.fail(0x00fb, "认证专家资料未完成") : Store.ok(Kit.pick(expert, EXPERT));
        }));
        // 大客户: the liaison of a code (sent as "village_id")
        b.route("shop/attestation/checkCode", req -> {
            JsonObject l = liaisonByCode(s, String.valueOf(Kit.num(req, "village_id", -1)));
            return l == null ? Store.fail(0x0120, "无村站编号") : Store.ok(liaison(s, l));
        });
        // 大客户申请: the form, its liaison and the two pictures the user uploaded; then under review
        b.route("shop/attestation/saveMess", Kit.withUser(s, (req, user) -> {
            int dkh = Kit.intOf(user, "dkh");
            if (dkh == 1 || dkh == 2) {
                return dkh == 1 ? Store.fail(10026, "已有申请正在处理") : Store.fail(0x0117, "大客户已认证");
            }
            String[] required = {"user_name", "id_card", "address_detail", "account_name", "account_bank", "account_no",
                    "ss_sn", "begin_time", "end_time", "crop_cate", "bank_type"};
            for (String key : required) {
                if (Kit.str(req, key) == null) {
                    return Store.fail(0x011c, "参数不存在");
                }
            }
            int address = Kit.num(req, "address_id", 0);
            if (Kit.areaPath(s, address).size() != AREAS.length) {
                return Store.fail(115, "地址必须选择到5级");
            }
            JsonObject l = liaisonByCode(s, Kit.str(req, "liaison_no"));
            if (l == null) {
                return Store.fail(0x0120, "无村站编号");
            }
            JsonObject idPic = upload(s, user, 50);
            JsonObject landPic = upload(s, user, 51);
            if (idPic == null || landPic == null) {
                return Store.fail(0x0121, "未上传图片");
            }
            JsonObject form = Kit.pick(req.data.getAsJsonObject(), required);
            form.addProperty("user_id", Kit.intOf(user, "user_id"));
            form.addProperty("area", String.valueOf(Kit.num(req, "area", 0)));
            form.addProperty("address", Kit.areaName(s, address));
            form.addProperty("village_id", String.valueOf(address));
            form.addProperty("liaison", l.get("num").getAsString());
            form.add("liaison_name", l.get("name"));
            form.add("liaison_mobile", l.get("mobile"));
            form.add("identity_card_path", idPic.get("path"));
            form.add("land_certificate_path", landPic.get("path"));
            s.list("bigClients").remove(s.find("bigClients", "user_id", Kit.intOf(user, "user_id")));
            s.list("bigClients").add(form);
            user.addProperty("dkh", 1);
            return Store.ok(null);
        }));
        // 大客户资料: the bank by its name ("banks")
        b.route("shop/attestation/index", Kit.withUser(s, (req, user) -> {
            JsonObject form = s.find("bigClients", "user_id", Kit.intOf(user, "user_id"));
            if (form == null) {
                return Store.fail(0x0118, "大客户认证为空");
            }
            JsonObject record = Kit.pick(form, BIG_CLIENT);
            JsonObject bank = s.find("banks", "bank_code", form.get("bank_type").getAsString());
            record.add("bank_type", bank == null ? form.get("bank_type") : bank.get("bank_name"));
            return Store.ok(record);
        }));
        // 云农宝绑定状态
        b.route("hdshop/Ynp/checkynp", Kit.withUser(s, (req, user) -> {
            // a user who never bound (a new one has no "ynb" yet) is unbound on both sides
            JsonObject ynb = Kit.pick(user.has("ynb") ? user.getAsJsonObject("ynb") : new JsonObject(),
                    "is_ync_bind", "is_mdg_bind", "ync_bind_phone", "mdg_bind_phone");
            for (String side : new String[] {"is_ync_bind", "is_mdg_bind"}) {
                if (!ynb.has(side)) {
                    ynb.addProperty(side, "0");
                }
            }
            return Store.ok(ynb);
        }));
    }

    /** A new token for the user. */
    private static String token(Store s, JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(token, Kit.intOf(user, "user_id"));
        return token;
    }

    /** Null when the code is the one last sent to the mobile for this kind and still good; else the failure. */
    private static Object badCode(Store s, String mobile, String code, String type) {
        JsonObject sent = mobile == null ? null : s.find("smsSends", "mobile", mobile);
        if (sent == null || code == null || !code.equals(s.smsCodes.get(mobile)) || !sent.get("type").getAsString().equals(type)) {
            return Store.fail(106, "无效验证码");
        }
        if (System.currentTimeMillis() - sent.get("time").getAsLong() > CODE_TTL) {
            return Store.fail(108, "验证码已过期");
        }
        return null;
    }

    private static JsonObject newUser(Store s, String mobile, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("user_id", s.nextId());
        user.addProperty("user_mobile", mobile);
        user.addProperty("password", md5(password));
        user.addProperty("user_name", mobile);
        user.addProperty("picture_path", "");
        for (String level : AREAS) {
            user.addProperty(level, "");
        }
        user.addProperty("address_detail", "");
        for (String flag : new String[] {"village_id", "fs", "nz", "nj", "dkh", "subsidy", "useBalance", "notPay"}) {
            user.addProperty(flag, 0);
        }
        user.addProperty("kx", 1);
        user.addProperty("isperfect", false);
        JsonObject ynb = new JsonObject();
        ynb.addProperty("is_ync_bind", "0");
        ynb.addProperty("is_mdg_bind", "0");
        ynb.addProperty("ync_bind_phone", "");
        ynb.addProperty("mdg_bind_phone", "");
        user.add("ynb", ynb);
        return user;
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets the user's area names (and village id) to the area with this id; false when there is none. */
    private static boolean place(Store s, JsonObject user, int id) {
        List<JsonObject> path = Kit.areaPath(s, id);
        if (path.isEmpty()) {
            return false;
        }
        for (int i = 0; i < AREAS.length; i++) {
            user.addProperty(AREAS[i], i < path.size() ? path.get(i).get("name").getAsString() : "");
        }
        user.addProperty("village_id", id);
        return true;
    }

    /** The user's latest upload of a type; an avatar upload becomes the user's picture. */
    private static JsonObject upload(Store s, JsonObject user, int type) {
        List<JsonObject> all = CommonRoutes.uploads(s, user, type);
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    private static void avatar(Store s, JsonObject user) {
        JsonObject img = upload(s, user, 27);
        if (img != null) {
            user.add("picture_path", img.get("path"));
        }
    }

    private static boolean serves(JsonObject liaison, int village) {
        for (JsonElement v : liaison.getAsJsonArray("villages")) {
            if (v.getAsInt() == village) {
                return true;
            }
        }
        return false;
    }

    /** The liaison whose number is this code (compared as numbers, so leading zeros don't matter). */
    private static JsonObject liaisonByCode(Store s, String code) {
        for (JsonObject l : Kit.objects(s.list("liaisons"))) {
            if (code != null && code.matches("\\d{1,9}") && Integer.parseInt(l.get("num").getAsString()) == Integer.parseInt(code)) {
                return l;
            }
        }
        return null;
    }

    /** The app's Liaison: the villages it serves as Areas (names, and the whole name as the detail) and as names. */
    private static JsonObject liaison(Store s, JsonObject l) {
        JsonObject out = Kit.pick(l, "id", "num", "name", "mobile", "encryptPhone");
        JsonArray areas = new JsonArray();
        JsonArray address = new JsonArray();
        for (JsonElement v : l.getAsJsonArray("villages")) {
            List<JsonObject> path = Kit.areaPath(s, v.getAsInt());
            JsonObject area = new JsonObject();
            for (int i = 0; i < path.size(); i++) {
                area.add(AREAS[i], path.get(i).get("name"));
            }
            area.addProperty("address_detail", Kit.areaName(s, v.getAsInt()));
            areas.add(area);
            address.add(Kit.areaName(s, v.getAsInt()));
        }
        out.add("areas", areas);
        out.add("address", address);
        return out;
    }
}
