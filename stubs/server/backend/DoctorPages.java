/*
 * Part of the backend stand-in (see Backend): the ask-a-doctor pages and the recharge order their
 * script hands to the app's Alipay bridge.
 */
package backend;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DoctorPages {
    static void routes(Map<String, Backend.Route> r) {
        r.put("V_2_3_6/xy_android.jsp", DoctorPages::askDoctor);
        r.put("V_2_3_6/xy_androidback.jsp", q -> page("<p><a href=\"javascript:android_js_interface.back()\">返回</a></p>"));
        r.put("V_2_3_6/recharge.jsp", DoctorPages::recharge);
        r.put("payRet.jsp", q -> page("<p>支付已完成</p>"));
    }

    private static String page(String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>询医</title></head><body><h3>询医</h3>"
                + body + "</body></html>";
    }

    /** The tab's page for mem_account: a recharge form whose script gets an order and hands it to the bridge. */
    private static Object askDoctor(Backend.Request q) {
        Store.Account a = Store.get().find(q.get("mem_account"));
        if (a == null) {
            return page("<p>请先登录</p>");
        }
        return page("<p>账户：" + a.account + "</p>"
                + "<p>充值金额 <input id=\"money\" value=\"10\"> <button onclick=\"pay()\">充值</button></p>"
                + "<script>function pay(){var x=new XMLHttpRequest();"
                + "x.open('GET','recharge.jsp?mem_account=" + a.account
                + "&money='+encodeURIComponent(document.getElementById('money').value));"
                + "x.onload=function(){var r=JSON.parse(x.responseText);"
                + "if(r.code==200){android_js_interface.Alipay(r.data);}else{alert(r.message);}};x.send();}</script>");
    }

    /** mem_account and money; stores an unpaid order and answers its order string for Alipay. */
    private static Object recharge(Backend.Request q) {
        Store.Account a = Store.get().find(q.get("mem_account"));
        if (a == null) {
            return Backend.denied();
        }
        BigDecimal money;
        try {
            money = new BigDecimal(q.get("money"));
        } catch (RuntimeException e) {
            money = BigDecimal.ZERO;
        }
        if (money.signum() <= 0) {
            return Backend.reply(400, "请输入充值金额", null);
        }
        synchronized (Store.get()) {
            List<Map<String, String>> orders = a.list("recharge");
            Map<String, String> order = new LinkedHashMap<String, String>();
            order.put("out_trade_no", a.account + "-" + (orders.size() + 1));
            order.put("total_fee", money.toPlainString());
            order.put("status", "unpaid");
            orders.add(order);
            return Backend.reply(200, "成功", "out_trade_no=\"" + order.get("out_trade_no") + "\"&subject=\"充值\"&total_fee=\""
                    + order.get("total_fee") + "\"&buyer=\"" + a.account + "\"");
        }
    }
}
