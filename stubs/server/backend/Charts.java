/*
 * Part of the backend stand-in (see Backend): the chart pages the app shows in a WebView, plain HTML
 * computed from the account's stored records.
 */
package backend;

import java.util.Collections;
import java.util.List;
import java.util.Map;

final class Charts {
    private static final String[] COLOURS = {"#e53935", "#1e88e5"};

    static void routes(Map<String, Backend.Route> r) {
        r.put("charts/blood_pressure.jsp", q -> chart(q, "血压趋势", "10",
                new String[]{"max_blood_pressure", "min_blood_pressure", "heart_rate"}, new String[]{"高压", "低压", "心率"}, 2));
        r.put("charts/weight.jsp", q -> chart(q, "体重趋势", "8",
                new String[]{"weight"}, new String[]{"体重(kg)"}, 1));
    }

    /**
     * The account's records of a type, oldest first: a line for each of the first `lines` fields
     * (scaled between their lowest and highest value) and a table of all the fields.
     */
    private static Object chart(Backend.Request q, String title, String type, String[] fields, String[] labels, int lines) {
        Store.Account a = q.account();
        if (a == null) {
            return "<!DOCTYPE html><html><body><p>请登录</p></body></html>";
        }
        List<Map<String, String>> recs = Records.records(a, type);
        Collections.reverse(recs);
        double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
        for (Map<String, String> rec : recs) {
            for (int f = 0; f < lines; f++) {
                min = Math.min(min, number(rec.get(fields[f])));
                max = Math.max(max, number(rec.get(fields[f])));
            }
        }
        StringBuilder svg = new StringBuilder();
        StringBuilder legend = new StringBuilder();
        for (int f = 0; f < lines; f++) {
            StringBuilder points = new StringBuilder();
            for (int i = 0; i < recs.size(); i++) {
                double x = recs.size() == 1 ? 150 : 10 + 280.0 * i / (recs.size() - 1);
                double y = max == min ? 75 : 140 - 130 * (number(recs.get(i).get(fields[f])) - min) / (max - min);
                points.append(String.format("%.1f,%.1f ", x, y));
            }
            svg.append("<polyline fill=\"none\" stroke=\"").append(COLOURS[f]).append("\" stroke-width=\"2\" points=\"")
                    .append(points.toString().trim()).append("\"/>");
            legend.append("<span style=\"color:").append(COLOURS[f]).append("\">").append(labels[f]).append("</span> ");
        }
        StringBuilder head = new StringBuilder("<tr><th>时间</th>");
        for (String label : labels) {
            head.append("<th>").append(label).append("</th>");
        }
        StringBuilder rows = new StringBuilder();
        for (Map<String, String> rec : recs) {
            rows.append("<tr><td>").append(html(rec.get("dynamic_date"))).append(' ').append(html(rec.get("dynamic_time")))
                    .append("</td>");
            for (String field : fields) {
                rows.append("<td>").append(html(rec.get(field))).append("</td>");
            }
            rows.append("</tr>");
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + "<h3>" + title + "</h3>"
                + (recs.isEmpty() ? "<p>暂无数据</p>" : "<svg width=\"300\" height=\"150\">" + svg + "</svg><p>" + legend
                + "</p><table>" + head + "</tr>" + rows + "</table>")
                + "</body></html>";
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String html(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
