/*
 * Part of the backend stand-in (see Backend): the chart pages shown by the app's WebChartActivity.
 */
package backend;

import java.util.Collections;
import java.util.List;
import java.util.Map;

final class Charts {
    static void routes(Map<String, Backend.Route> r) {
        r.put("charts/weight.jsp", Charts::weight);
    }

    /** The account's weights (type 8 records), oldest first: a line and a table. */
    private static Object weight(Backend.Request q) {
        Store.Account a = q.account();
        if (a == null) {
            return "<!DOCTYPE html><html><body><p>请登录</p></body></html>";
        }
        List<Map<String, String>> recs = Records.records(a, "8");
        Collections.reverse(recs);
        double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
        for (Map<String, String> rec : recs) {
            double w = number(rec.get("weight"));
            min = Math.min(min, w);
            max = Math.max(max, w);
        }
        StringBuilder points = new StringBuilder();
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < recs.size(); i++) {
            Map<String, String> rec = recs.get(i);
            double x = recs.size() == 1 ? 150 : 10 + 280.0 * i / (recs.size() - 1);
            double y = max == min ? 75 : 140 - 130 * (number(rec.get("weight")) - min) / (max - min);
            points.append(String.format("%.1f,%.1f ", x, y));
            rows.append("<tr><td>").append(html(rec.get("dynamic_date"))).append(' ')
                    .append(html(rec.get("dynamic_time"))).append("</td><td>")
                    .append(html(rec.get("weight"))).append("</td></tr>");
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>体重趋势</title></head><body>"
                + "<h3>体重趋势</h3>"
                + (recs.isEmpty() ? "<p>暂无数据</p>"
                : "<svg width=\"300\" height=\"150\"><polyline fill=\"none\" stroke=\"#66CD00\" stroke-width=\"2\" points=\""
                + points.toString().trim() + "\"/></svg>"
                + "<table><tr><th>时间</th><th>体重(kg)</th></tr>" + rows + "</table>")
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
