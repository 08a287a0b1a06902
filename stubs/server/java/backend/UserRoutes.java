/*
 * Backend replacement: the paths of the app's UserApiClient that the start reaches (login, the mine tab's profile,
 * the YNB binding check). Users (collection "users") keep the Member keys, their password as the MD5 hex the app
 * sends, and their binding state under "ynb"; login issues the tokens (Store.tokens).
 */
package backend;

import com.google.gson.JsonObject;

import java.util.UUID;

class UserRoutes {

    /** The keys of the app's Member (with its Areas). */
    private static final String[] MEMBER = {"user_id", "user_name", "user_mobile", "picture_path", "province", "city",
            "district", "town", "village", "address_detail", "village_id", "nz", "nj", "kx", "dkh", "fs", "Idcard",
            "subsidy", "bonusTotal", "useBalance", "notPay", "isperfect", "user_authentication"};

    /** The keys of the app's PersonInfo (with its Areas); its "ucm" is the member's dkh. */
    private static final String[] PERSON = {"picture_path", "user_name", "fs", "kx", "nj", "nz", "province", "city",
            "district", "town", "village", "address_detail"};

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
            String token = UUID.randomUUID().toString().replace("-", "");
            s.tokens.put(token, Kit.intOf(user, "user_id"));
            JsonObject login = new JsonObject();
            login.addProperty("token", token);
            login.add("member", Kit.pick(user, MEMBER));
            return Store.ok(login);
        });
        // 个人中心
        b.route("shop/member/center", Kit.withUser(s, (req, user) -> {
            JsonObject info = Kit.pick(user, PERSON);
            info.add("ucm", user.get("dkh"));
            return Store.ok(info);
        }));
        // 云农宝绑定状态
        b.route("hdshop/Ynp/checkynp", Kit.withUser(s, (req, user) ->
                Store.ok(Kit.pick(user.getAsJsonObject("ynb"), "is_ync_bind", "is_mdg_bind", "ync_bind_phone", "mdg_bind_phone"))));
    }
}
