/*
 * Part of the backend stand-in (see Backend): the pages of the login area's WebViews. Each page's
 * script asks the server (login.jsp, register.jsp) and hands the answer to the app's bridge
 * android_js_interface, as the app's WebView screens expect; and the site's logo, stubs/server/logo.png.
 */
package backend;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

final class AccountPages {
    private static final String HEAD = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width\"><title>%s</title>"
            + "<script>var A = window.android_js_interface;"
            + "function ask(url, done) { var x = new XMLHttpRequest(); x.open('GET', url);"
            + " x.onload = function () { done(JSON.parse(x.responseText)); }; x.send(); }"
            + "function v(id) { return encodeURIComponent(document.getElementById(id).value); }"
            + "function cb(r) { document.getElementById('msg').textContent = r; }</script>"
            + "</head><body><h3>%s</h3><p id=\"msg\"></p>";

    static void routes(Map<String, Backend.Route> r) {
        r.put("V_2_3_6/log_android.jsp", AccountPages::login);
        r.put("V_2_3_6/zc.jsp", AccountPages::register);
        r.put("V_2_3_6/user_android/wd.jsp", q -> mine("我的"));
        r.put("V_2_3_6/doctor_android/wd.jsp", q -> mine("医生中心"));
        r.put("V_2_3_6/user_android/winningRecord.jsp", AccountPages::winners);
        r.put("V_2_3_6/logo.png", q -> Files.readAllBytes(Paths.get(System.getProperty("user.dir"), "stubs/server/logo.png")));
    }

    private static String page(String title, String body) {
        return String.format(HEAD, title, title) + body + "</body></html>";
    }

    private static String login(Backend.Request q) {
        return page("登录", "<input id=\"phone\" placeholder=\"手机号\"><input id=\"password\" type=\"password\""
                + " placeholder=\"密码\"><button onclick=\"ask('login.jsp?phone=' + v('phone') + '&password=' + v('password'),"
                + " function (j) { if (j.code == 200) { A.android(j.data); location.href = j.data.split('&')[2] == '2'"
                + " ? 'doctor_android/wd.jsp' : 'user_android/wd.jsp'; } else { cb(j.message); } })\">登录</button>"
                + "<a href=\"zc.jsp?type=1\">用户注册</a> <a href=\"zc.jsp?type=2\">医生注册</a>"
                + "<button onclick=\"A.thirdLoginCallback('qq', 'cb', 'YOUR_QQ_APP_ID')\">QQ登录</button>"
                + "<button onclick=\"A.thirdLoginCallback('weixin', 'cb', 'YOUR_WX_APP_ID', 'YOUR_WX_APP_SECRET')\">微信登录</button>"
                + "<button onclick=\"A.back()\">返回首页</button>");
    }

    private static String register(Backend.Request q) {
        String type = "2".equals(q.get("type")) ? "2" : "1";
        String profile = "1".equals(type) ? "<input id=\"name\" placeholder=\"姓名\">"
                + "<select id=\"sex\"><option value=\"1\">男</option><option value=\"2\">女</option></select>"
                + "<input id=\"age\" placeholder=\"年龄\"><input id=\"height\" placeholder=\"身高\">"
                + "<input id=\"weight\" placeholder=\"体重\"><input id=\"waistline\" placeholder=\"腰围\">"
                + "<input id=\"hipline\" placeholder=\"臀围\">" : "<input id=\"name\" placeholder=\"姓名\">";
        String fields = "1".equals(type) ? "['name','sex','age','height','weight','waistline','hipline']" : "['name']";
        return page("1".equals(type) ? "用户注册" : "医生注册", "<input id=\"phone\" placeholder=\"手机号\">"
                + "<input id=\"password\" type=\"password\" placeholder=\"密码\">" + profile
                + "<button onclick=\"var u = 'register.jsp?type=" + type + "&phone=' + v('phone') + '&password=' + v('password');"
                + " " + fields + ".forEach(function (f) { u += '&' + f + '=' + v(f); });"
                + " ask(u, function (j) { if (j.code == 200) { A.android(j.data); location.href = '" + ("1".equals(type)
                ? "user" : "doctor") + "_android/wd.jsp'; } else { cb(j.message); } })\">注册</button>"
                + "<a href=\"log_android.jsp\">已有帐号，去登录</a>");
    }

    /** The "my" page; its share buttons send the page with the site's logo as the thumbnail. */
    private static String mine(String title) {
        String logo = "'http://app.clinic.example/V_2_3_6/logo.png'";
        return page(title, "<button onclick=\"A.back()\">返回首页</button>"
                + "<button onclick=\"A.jituanback()\">集团健康</button>"
                + "<button onclick=\"A.LotteryDraw()\">摇一摇抽奖</button>"
                + "<button onclick=\"A.WxSharel(1, " + logo + ", location.href, '健康')\">分享给微信好友</button>"
                + "<button onclick=\"A.WxSharel(2, " + logo + ", location.href, '健康')\">分享到朋友圈</button>"
                + "<button onclick=\"A.tel('4000000000')\">客服电话</button>"
                + "<button onclick=\"A.tuichu('1'); location.href = '../log_android.jsp'\">退出登录</button>");
    }

    /** The winning draws of every account, newest first, phone numbers masked. */
    private static String winners(Backend.Request q) {
        StringBuilder rows = new StringBuilder();
        List<Map<String, String>> wins = Lottery.wins();
        for (Map<String, String> w : wins) {
            String phone = w.get("account");
            String shown = phone.length() > 7 ? phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4) : phone;
            rows.append("<li>").append(shown).append(' ').append(w.get("prize")).append(' ').append(w.get("time")).append("</li>");
        }
        return page("中奖记录", (wins.isEmpty() ? "<p>暂无中奖记录</p>" : "<ul>" + rows + "</ul>")
                + "<button onclick=\"A.back()\">返回</button>");
    }
}
