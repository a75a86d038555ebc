/*
 * Part of the backend stand-in (see Backend): the health archive (档案) of each account. Routine
 * information, habits and the genetic history are one record each (a save replaces it); past
 * illnesses, family history and allergies are lists, newest first. Posted names are stored as
 * message_<name> (marital_status as message_parital_stutas, as the app reads it); diseases are
 * stored by id and named from the catalogue in stubs/server/diseases.json.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Archive {
    private static final String[] RELATIVES = {"父亲", "母亲", "子女", "兄弟姐妹"};
    private static int seq;

    static void routes(Map<String, Backend.Route> r) {
        r.put("setRecordRoutine.jsp", q -> save(q, "routine", true,
                "height", "weight", "waist", "hipline", "blood", "rh", "marital_status=parital_stutas", "culture"));
        r.put("getRecordRoutine.jsp", q -> one(q, "routine", "data"));
        r.put("setRecordHabit.jsp", q -> save(q, "habit", true, "smoke", "drink", "activity", "rest",
                "breakfast", "lunch", "dinner", "sleep", "exercise", "diet"));
        r.put("getRecordHabit.jsp", q -> one(q, "habit", "xiguan"));
        r.put("setRecordYC.jsp", q -> save(q, "yc", true, "disease=type", "content"));
        r.put("getRecordYC.jsp", q -> one(q, "yc", "data"));
        r.put("setRecordGM.jsp", q -> save(q, "gm", false, "gtype=type", "gmy", "gzz", "content", "ftime=intime"));
        r.put("getRecordGM.jsp", q -> list(q, "gm"));
        r.put("getDiseaseList.jsp", Archive::catalogue);
        r.put("setDiseaseHistory.jsp", q -> disease(q) == null ? bad("无此疾病")
                : save(q, "history", false, "intime", "diseaseid"));
        r.put("getDiseaseHistory.jsp", q -> list(q, "history"));
        r.put("setDisease.jsp", q -> !String.valueOf(q.get("type")).matches("[1-4]") ? bad("亲属类型不对")
                : disease(q) == null ? bad("无此疾病") : save(q, "family", false, "type=relative", "intime", "diseaseid"));
        r.put("getDiseaseFamily.jsp", q -> list(q, "family"));
    }

    /** Stores the named fields ("posted" or "posted=stored") as message_<stored>; all must be posted. */
    private static Object save(Backend.Request q, String kind, boolean single, String... names) {
        Store.Account a = q.account();
        if (a == null) {
            return Backend.denied();
        }
        Map<String, String> rec = new LinkedHashMap<String, String>();
        for (String name : names) {
            String[] p = name.split("=");
            String v = q.get(p[0]);
            if (v == null) {
                return bad("缺少" + p[0]);
            }
            rec.put("message_" + p[p.length - 1], v);
        }
        synchronized (Store.get()) {
            rec.put("message_id", String.valueOf(++seq));
            List<Map<String, String>> l = a.list(kind);
            if (single) {
                l.clear();
            }
            l.add(0, rec);
        }
        return Backend.reply(200, "添加成功", null);
    }

    /** The one record of a kind under key (no key when nothing is stored yet). */
    private static Object one(Backend.Request q, String kind, String key) {
        Store.Account a = q.account();
        if (a == null) {
            return Backend.denied();
        }
        Map<String, Object> out = Backend.reply(200, "成功", null);
        synchronized (Store.get()) {
            if (!a.list(kind).isEmpty()) {
                out.put(key, new LinkedHashMap<String, String>(a.list(kind).get(0)));
            }
        }
        return out;
    }

    /** A list kind, newest first, with each disease id named from the catalogue and each relative (1-4) by name. */
    private static Object list(Backend.Request q, String kind) throws Exception {
        Store.Account a = q.account();
        if (a == null) {
            return Backend.denied();
        }
        List<Map<String, String>> recs = new ArrayList<Map<String, String>>();
        synchronized (Store.get()) {
            for (Map<String, String> rec : a.list(kind)) {
                recs.add(new LinkedHashMap<String, String>(rec));
            }
        }
        for (Map<String, String> rec : recs) {
            String relative = rec.remove("message_relative");
            if (relative != null) {
                rec.put("message_type", RELATIVES[Integer.parseInt(relative) - 1]);
            }
            String id = rec.remove("message_diseaseid");
            if (id != null) {
                String[] d = named(id);
                rec.put("message_disease", d[0]);
                rec.put("message_disease_type", d[1]);
            }
        }
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("mem_message_records", recs);
        return Backend.reply(200, "成功", data);
    }

    /** The disease types and, in parallel, each type's diseases. */
    private static Object catalogue(Backend.Request q) throws Exception {
        if (q.account() == null) {
            return Backend.denied();
        }
        List<Map<String, String>> types = new ArrayList<Map<String, String>>();
        List<List<Map<String, String>>> names = new ArrayList<List<Map<String, String>>>();
        for (JsonElement e : Store.get().seed("diseases").getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            types.add(pair("message_disease_type", c, "message_disease_typeid"));
            List<Map<String, String>> l = new ArrayList<Map<String, String>>();
            for (JsonElement d : c.getAsJsonArray("diseases")) {
                l.add(pair("message_disease", d.getAsJsonObject(), "message_diseaseid"));
            }
            names.add(l);
        }
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("mem_message_records", types);
        data.put("mem_message_recordss", names);
        return Backend.reply(200, "成功", data);
    }

    private static Map<String, String> pair(String nameKey, JsonObject o, String idKey) {
        Map<String, String> m = new LinkedHashMap<String, String>();
        m.put(nameKey, o.get("name").getAsString());
        m.put(idKey, o.get("id").getAsString());
        return m;
    }

    /** The posted diseaseid's {name, type name}, or null when the catalogue lacks it. */
    private static String[] disease(Backend.Request q) throws Exception {
        return q.get("diseaseid") == null ? null : named(q.get("diseaseid"));
    }

    private static String[] named(String id) throws Exception {
        for (JsonElement e : Store.get().seed("diseases").getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            for (JsonElement d : c.getAsJsonArray("diseases")) {
                if (id.equals(d.getAsJsonObject().get("id").getAsString())) {
                    return new String[]{d.getAsJsonObject().get("name").getAsString(), c.get("name").getAsString()};
                }
            }
        }
        return null;
    }

    private static Object bad(String message) {
        return Backend.reply(400, message, null);
    }
}
