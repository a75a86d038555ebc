/*
 * Part of the backend stand-in (see Backend): the measurement records of every kind (type 1..11 and
 * the newer codes), stored per account and listed back newest first.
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
    }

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

    /** The account's records, of one type when type is given, newest first. */
    private static Object list(Backend.Request q) {
        Store.Account a = q.account();
        if (a == null) {
            return Backend.denied();
        }
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("dynamic_records", records(a, q.get("type")));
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
}
