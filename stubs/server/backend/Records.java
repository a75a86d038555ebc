/*
 * Part of the backend stand-in (see Backend): the measurement records of every kind (type 1..11 and
 * the newer codes 12 脑卒中, 13 尿酸, 14 胆固醇), stored per account and listed back newest first; and the
 * daily questionnaire, stored per account and day, prefilled from the latest records.
 */
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Records {
    private static int seq;

    static void routes(Map<String, Backend.Route> r) {
        r.put("AddInformation.jsp", Records::add);
        r.put("getInformation.jsp", Records::list);
        r.put("getQuestionnaireInformation.jsp", Records::questionnaire);
        r.put("addQuestionnaireInformation.jsp", Records::answer);
    }

    /** The answers of the daily questionnaire, as DailyAskActivity posts them. */
    private static final String[] ASK = {"diet", "halophilic", "addictedoil", "addictedsugar", "smoke", "wine",
            "drink", "pharmacy", "defecation", "sport", "sleep", "mood", "weight", "weather"};

    /** Stores every posted field but the credentials as one record of its type. */
    private static Object add(Backend.Request q) {
        Store.Account a = q.account();
        if (a == null) {
            return Backend.denied();
        }
        String type = q.get("type");
        if (type == null || type.isEmpty()) {
            return Backend.reply(400, "缺少类型", null);
        }
        Map<String, String> rec = new LinkedHashMap<String, String>(q.params);
        rec.remove("mem_account");
        rec.remove("mem_token");
        synchronized (Store.get()) {
            rec.put("id", String.valueOf(++seq));
            a.list("records").add(rec);
        }
        return Backend.reply(200, "添加成功", null);
    }

    /**
     * The account's records, of one type when type is given, newest first; without type, those of the
     * kinds 1..11 that the health tab's status list names.
     */
    private static Object list(Backend.Request q) {
        Store.Account a = q.account();
        if (a == null) {
            return Backend.denied();
        }
        String type = q.get("type");
        List<Map<String, String>> recs = records(a, type);
        if (type == null || type.isEmpty()) {
            recs.removeIf(rec -> !String.valueOf(rec.get("type")).matches("[1-9]|1[01]"));
        }
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("dynamic_records", recs);
        return Backend.reply(200, "成功", data);
    }

    /** Copies of the account's records of a type (all when type is null or empty), newest first. */
    static List<Map<String, String>> records(Store.Account a, String type) {
        List<Map<String, String>> out = new ArrayList<Map<String, String>>();
        synchronized (Store.get()) {
            for (Map<String, String> rec : a.list("records")) {
                if (type == null || type.isEmpty() || type.equals(rec.get("type"))) {
                    out.add(new LinkedHashMap<String, String>(rec));
                }
            }
        }
        Collections.sort(out, new Comparator<Map<String, String>>() {
            @Override
            public int compare(Map<String, String> x, Map<String, String> y) {
                return key(y).compareTo(key(x));
            }
        });
        return out;
    }

    /** date, zero-padded time and insertion order, so that "9:05" sorts before "10:00". */
    private static String key(Map<String, String> rec) {
        String date = String.valueOf(rec.get("dynamic_date"));
        String time = String.valueOf(rec.get("dynamic_time"));
        int colon = time.indexOf(':');
        if (colon == 1) {
            time = "0" + time;
        }
        return date + " " + time + " " + String.format("%08d", Integer.parseInt(rec.get("id")));
    }

    /** Stores today's answers, in place of any given earlier today. */
    private static Object answer(Backend.Request q) {
        Store.Account a = q.account();
        if (a == null) {
            return Backend.denied();
        }
        Map<String, String> answers = new LinkedHashMap<String, String>();
        answers.put("day", today());
        for (String k : ASK) {
            answers.put(k, q.get(k) == null ? "" : q.get(k));
        }
        synchronized (Store.get()) {
            List<Map<String, String>> days = a.list("questionnaire");
            days.remove(answers(a));
            days.add(answers);
        }
        return Backend.reply(200, "提交成功", null);
    }

    /** Today's answers ("" before any) and the latest blood sugar, blood pressure, uric acid and cholesterol. */
    private static Object questionnaire(Backend.Request q) {
        Store.Account a = q.account();
        if (a == null) {
            return Backend.denied();
        }
        Map<String, String> data = new LinkedHashMap<String, String>();
        data.put("xt_numerical_value", latest(a, "9", "numerical_value"));
        data.put("xy_max_blood_pressure", latest(a, "10", "max_blood_pressure"));
        data.put("xy_min_blood_pressure", latest(a, "10", "min_blood_pressure"));
        data.put("ns_numerical_value", latest(a, "13", "numerical_value"));
        data.put("dgc_numerical_value", latest(a, "14", "numerical_value"));
        Map<String, String> today = answers(a);
        for (String k : ASK) {
            data.put(k, today == null ? "" : today.get(k));
        }
        return Backend.reply(200, "成功", data);
    }

    /** The account's answers of today, or null. */
    private static Map<String, String> answers(Store.Account a) {
        synchronized (Store.get()) {
            for (Map<String, String> day : a.list("questionnaire")) {
                if (today().equals(day.get("day"))) {
                    return day;
                }
            }
        }
        return null;
    }

    private static String today() {
        return Backend.now("yyyy-MM-dd");
    }

    /** A field of the account's newest record of a type, "" when there is none. */
    private static String latest(Store.Account a, String type, String field) {
        List<Map<String, String>> recs = records(a, type);
        String v = recs.isEmpty() ? null : recs.get(0).get(field);
        return v == null ? "" : v;
    }
}
