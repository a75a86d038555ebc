/*
 * Part of the backend stand-in (see Backend): the corporate (集团) members. A member is an account
 * whose profile holds its name, its ID number ("iden") and its group ("group", the sid the app
 * sends); the operator finds members, edits them and adds them, and saves their measurements
 * through AddInformation.jsp with the member's own account and token.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Corporate {
    static void routes(Map<String, Backend.Route> r) {
        r.put("getMemberDetailList.jsp", Corporate::search);
        r.put("setMemberDetail.jsp", Corporate::modify);
        r.put("addMemberDetail.jsp", Corporate::add);
    }

    /** Members of group sid whose name, phone or ID number contains searchContent; listcount and list. */
    private static Object search(Backend.Request q) {
        String sid = q.get("sid");
        String text = q.get("searchContent") == null ? "" : q.get("searchContent");
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        synchronized (Store.get()) {
            for (Store.Account a : Store.get().all()) {
                String name = value(a, "name");
                String iden = value(a, "iden");
                if (sid != null && sid.equals(a.profile.get("group"))
                        && (name.contains(text) || a.account.contains(text) || iden.contains(text))) {
                    Map<String, String> m = new LinkedHashMap<String, String>();
                    m.put("name", name);
                    m.put("phone", a.account);
                    m.put("token", a.token);
                    m.put("iden", iden);
                    list.add(m);
                }
            }
        }
        Map<String, Object> reply = Backend.reply(200, "成功", null);
        reply.put("listcount", String.valueOf(list.size()));
        reply.put("list", list);
        return reply;
    }

    /** The member's name, phone (the account moves to it) and ID number ("numbers"). */
    private static Object modify(Backend.Request q) {
        Store.Account a = q.account();
        if (a == null) {
            return Backend.denied();
        }
        String phone = q.get("phone");
        synchronized (Store.get()) {
            if (phone != null && !phone.equals(a.account)
                    && (!phone.matches("\\d{5,15}") || !Store.get().rename(a, phone))) {
                return Backend.reply(409, "该手机号不可用", null);
            }
            put(a, "name", q.get("name"));
            put(a, "iden", q.get("numbers"));
        }
        return Backend.reply(200, "修改成功", null);
    }

    /** A new member of group sid: an account for phone (an existing account joins the group). */
    private static Object add(Backend.Request q) {
        String phone = q.get("phone");
        String sid = q.get("sid");
        if (phone == null || !phone.matches("\\d{5,15}") || sid == null || sid.isEmpty()) {
            return Backend.reply(400, "请填写手机号", null);
        }
        synchronized (Store.get()) {
            Store.Account a = Store.get().find(phone);
            if (a == null) {
                // the member signs in nowhere: the operator writes with the member's token
                a = Store.get().create(phone, UUID.randomUUID().toString(), "1");
            }
            put(a, "name", q.get("name"));
            put(a, "iden", q.get("numbers"));
            a.profile.put("group", sid);
        }
        return Backend.reply(200, "添加成功", null);
    }

    private static String value(Store.Account a, String key) {
        String v = a.profile.get(key);
        return v == null ? "" : v;
    }

    private static void put(Store.Account a, String key, String v) {
        if (v != null) {
            a.profile.put(key, v);
        }
    }
}
