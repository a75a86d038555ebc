/*
 * Part of the backend stand-in (see Backend): the chart pages the app shows in a WebView, plain HTML
 * computed from the account's stored records.
 */
package backend;

import java.util.Collections;
import java.util.List;
import java.util.Map;

final class Charts {
    static void routes(Map<String, Backend.Route> r) {
        r.put("charts/blood_pressure.jsp", Charts::bloodPressure);
    }

    /** The blood-pressure records (type 10), oldest first: a line each for the high and the low pressure, and a table. */
    private static Object bloodPressure(Backend.Request q) {
        Store.Account a = q.account();
        if (a == null) {
            return "<!DOCTYPE html><html><body><p>请登录</p></body></html>";
        }
        List<Map<String, String>> recs = Records.records(a, "10");
        Collections.reverse(recs);
        StringBuilder high = new StringBuilder();
        StringBuilder low = new StringBuilder();
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < recs.size(); i++) {
            Map<String, String> rec = recs.get(i);
            double x = recs.size() == 1 ? 150 : 10 + 280.0 * i / (recs.size() - 1);
            point(high, x, rec.get("max_blood_pressure"));
            point(low, x, rec.get("min_blood_pressure"));
            rows.append("<tr><td>").append(esc(rec.get("dynamic_date") + " " + rec.get("dynamic_time")))
                    .append("</td><td>").append(esc(rec.get("max_blood_pressure")))
                    .append("</td><td>").append(esc(rec.get("min_blood_pressure")))
                    .append("</td><td>").append(esc(rec.get("heart_rate"))).append("</td></tr>");
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>血压趋势</title></head><body>"
                + "<svg width=\"300\" height=\"220\" style=\"border:1px solid #ccc\">"
                + "<polyline fill=\"none\" stroke=\"#e53935\" stroke-width=\"2\" points=\"" + high + "\"/>"
                + "<polyline fill=\"none\" stroke=\"#1e88e5\" stroke-width=\"2\" points=\"" + low + "\"/></svg>"
                + "<p><span style=\"color:#e53935\">高压</span> <span style=\"color:#1e88e5\">低压</span> (mmHg)</p>"
                + "<table><tr><th>时间</th><th>高压</th><th>低压</th><th>心率</th></tr>" + rows + "</table>"
                + (recs.isEmpty() ? "<p>暂无数据</p>" : "") + "</body></html>";
    }

    /** Adds the point of value (mmHg, 0 to 220 from the bottom) at x; a value that is not a number is left out. */
    private static void point(StringBuilder line, double x, String value) {
        try {
            double v = Math.max(0, Math.min(220, Double.parseDouble(value)));
            line.append(x).append(',').append(220 - v).append(' ');
        } catch (RuntimeException e) {
            // not a number: no point
        }
    }

    private static String esc(String s) {
        return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
