/*
 * Part of the backend stand-in (see Backend): the health tab's figures, the report and image
 * pictures (uploaded, listed by kind and category, and served back), and the daily points of the
 * pedometer.
 */
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Health {
    /** Points for the first visit of the day (the pedometer sends jtype 5). */
    static final int DAILY_POINTS = 10;
    /** The uploaded pictures by id. */
    private static final Map<String, byte[]> PICTURES = new HashMap<String, byte[]>();

    static void routes(Map<String, Backend.Route> r) {
        r.put("getHealth.jsp", Health::health);
        r.put("addReport.jsp", Health::addReport);
        r.put("getReport.jsp", Health::reports);
        r.put("reportPic.jsp", Health::picture);
        r.put("PresentExp.jsp", Health::presentExp);
    }

    /** How many blood-pressure records (type 10) the account has. */
    private static Object health(Backend.Request q) {
        Store.Account a = q.account();
        if (a == null) {
            return Backend.denied();
        }
        Map<String, String> data = new LinkedHashMap<String, String>();
        data.put("blood_pressure_count", String.valueOf(Records.records(a, "10").size()));
        return Backend.reply(200, "成功", data);
    }

    /**
     * A picture in the body, with type (1 report, 2 image), classify ("1".."8") and title in the
     * query; it is served back at reportPic.jsp?id=.
     */
    private static Object addReport(Backend.Request q) {
        Store.Account a = q.account();
        if (a == null) {
            return Backend.denied();
        }
        String type = q.get("type");
        String classify = q.get("classify");
        if (!("1".equals(type) || "2".equals(type)) || classify == null || !classify.matches("[1-8]")
                || q.body.length == 0) {
            return Backend.reply(400, "请选择图片和分类", null);
        }
        String id = UUID.randomUUID().toString().replace("-", "");
        Map<String, String> pic = new LinkedHashMap<String, String>();
        pic.put("type", type);
        pic.put("classify", classify);
        pic.put("report_pic_path", "http://app.health.example/reportPic.jsp?id=" + id);
        pic.put("report_pic_title", q.get("title") == null ? "" : q.get("title"));
        pic.put("report_pic_time", Backend.now("yyyy-MM-dd HH:mm"));
        synchronized (Store.get()) {
            PICTURES.put(id, q.body);
            a.list("reports").add(pic);
        }
        return Backend.reply(200, "上传成功", null);
    }

    /** The account's pictures of a type and category, newest first. */
    private static Object reports(Backend.Request q) {
        Store.Account a = q.account();
        if (a == null) {
            return Backend.denied();
        }
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        synchronized (Store.get()) {
            for (Map<String, String> pic : a.list("reports")) {
                if (pic.get("type").equals(q.get("type")) && pic.get("classify").equals(q.get("classify"))) {
                    Map<String, String> item = new LinkedHashMap<String, String>(pic);
                    item.remove("type");
                    item.remove("classify");
                    list.add(0, item);
                }
            }
        }
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("report_pic", list);
        return Backend.reply(200, "成功", data);
    }

    /** An uploaded picture's bytes. */
    private static Object picture(Backend.Request q) {
        synchronized (Store.get()) {
            byte[] pic = PICTURES.get(q.get("id"));
            return pic == null ? Backend.reply(404, "没有这张图片", null) : pic;
        }
    }

    /** The first visit of the day of a kind (jtype) earns points; later ones that day don't. */
    private static Object presentExp(Backend.Request q) {
        Store.Account a = q.account();
        if (a == null) {
            return Backend.denied();
        }
        String today = Backend.now("yyyy-MM-dd");
        synchronized (Store.get()) {
            for (Map<String, String> visit : a.list("points")) {
                if (today.equals(visit.get("date")) && visit.get("jtype").equals(q.get("jtype"))) {
                    return Backend.reply(201, "今日已获得积分", null);
                }
            }
            Map<String, String> visit = new LinkedHashMap<String, String>();
            visit.put("jtype", String.valueOf(q.get("jtype")));
            visit.put("date", today);
            visit.put("integral", String.valueOf(DAILY_POINTS));
            a.list("points").add(visit);
        }
        Map<String, Object> reply = Backend.reply(200, "获得积分", null);
        reply.put("integral", String.valueOf(DAILY_POINTS));
        return reply;
    }
}
