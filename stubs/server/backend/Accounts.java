/*
 * Part of the backend stand-in (see Backend): registration and login (called by the login and
 * registration pages' script, which hands the answer to the app's bridge), and the account's profile.
 */
package backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class Accounts {
    /** Profile fields a registration may carry, with their values when it doesn't. */
    private static final String[][] PROFILE = {
            {"name", ""}, {"sex", "1"}, {"age", "30"}, {"height", "170"}, {"weight", "65"},
            {"waistline", "80"}, {"hipline", "90"}, {"pic", ""}};

    static void routes(Map<String, Backend.Route> r) {
        r.put("V_2_3_6/register.jsp", Accounts::register);
        r.put("V_2_3_6/login.jsp", Accounts::login);
        r.put("getUserInfo.jsp", Accounts::userInfo);
        r.put("getRecordUser.jsp", Accounts::recordUser);
    }

    /** phone, password, type (1 user, 2 doctor) and the profile; data is as login's. */
    private static Object register(Backend.Request q) {
        String phone = q.get("phone");
        String password = q.get("password");
        String type = "2".equals(q.get("type")) ? "2" : "1";
        if (phone == null || !phone.matches("\\d{5,15}") || password == null || password.isEmpty()) {
            return Backend.reply(400, "请填写手机号和密码", null);
        }
        Store.Account a = Store.get().create(phone, password, type);
        if (a == null) {
            return Backend.reply(409, "该手机号已注册", null);
        }
        synchronized (Store.get()) {
            for (String[] p : PROFILE) {
                String v = q.get(p[0]);
                a.profile.put(p[0], v == null || v.isEmpty() ? p[1] : v);
            }
        }
        return Backend.reply(200, "注册成功", data(a));
    }

    /** phone and password; issues a new token. */
    private static Object login(Backend.Request q) {
        Store.Account a = Store.get().find(q.get("phone"));
        if (a == null || !a.password.equals(q.get("password"))) {
            return Backend.reply(401, "用户名或密码错误", null);
        }
        synchronized (Store.get()) {
            a.token = UUID.randomUUID().toString().replace("-", "");
            return Backend.reply(200, "登录成功", data(a));
        }
    }

    /** What the pages hand to the app's bridge: "token&account&type&sex&age&height&weight&waist&hip". */
    private static String data(Store.Account a) {
        synchronized (Store.get()) {
            Map<String, String> p = a.profile;
            return a.token + "&" + a.account + "&" + a.type + "&" + p.get("sex") + "&" + p.get("age")
                    + "&" + p.get("height") + "&" + p.get("weight") + "&" + p.get("waistline") + "&" + p.get("hipline");
        }
    }

    /** The values a weighing needs. */
    private static Object userInfo(Backend.Request q) {
        Store.Account a = q.account();
        if (a == null) {
            return Backend.denied();
        }
        Map<String, String> data = new LinkedHashMap<String, String>();
        synchronized (Store.get()) {
            for (String k : new String[]{"height", "age", "sex", "waistline", "hipline"}) {
                data.put(k, a.profile.get(k));
            }
        }
        return Backend.reply(200, "成功", data);
    }

    /** The health tab's header. */
    private static Object recordUser(Backend.Request q) {
        Store.Account a = q.account();
        if (a == null) {
            return Backend.denied();
        }
        Map<String, String> data = new LinkedHashMap<String, String>();
        synchronized (Store.get()) {
            String name = a.profile.get("name");
            data.put("message_nickname", name == null || name.isEmpty() ? a.account : name);
            data.put("message_age", a.profile.get("age"));
            data.put("message_sex", a.profile.get("sex"));
            data.put("message_pic", a.profile.get("pic"));
        }
        return Backend.reply(200, "成功", data);
    }
}
