/*
 * Exercises the account screens against the test server. The test stands in for the pages'
 * JavaScript by calling the bridge methods directly through TestSupport.bridge, with the arguments
 * a page would pass. The stored login is read back through FileService from bswk.txt. Before each
 * registration case, the stored login is reset by saving empty values. next consumes the next
 * started intent, so started activities are checked one by one in the order they were started. The
 * server is started once for the whole class.
 */
package sy;

import static com.jalralio.bswk.TestSupport.bridge;
import static com.jalralio.bswk.TestSupport.getJson;
import static com.jalralio.bswk.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.jalralio.activitys.CorporationHealthActivity;
import com.jalralio.activitys.ShakeActivity;
import com.jalralio.activitys.ToRegisterActivity;
import com.jalralio.bswk.FileService;
import com.jalralio.bswk.MainActivity;
import com.jalralio.bswk.R;
import com.jalralio.bswk.SplashActivity;
import com.jalralio.bswk.TestSupport;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Registration, login, logout and the login page's bridge, with the pages' scripts played by the test. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    /**
     * Reads the fields saved in bswk.txt, keyed by names such as mem_account, mem_token and type.
     */
    private static Map<String, String> stored() throws Exception {
        return new FileService(RuntimeEnvironment.getApplication()).getUserInfo("bswk.txt");
    }

    private static WebView web(Activity a) {
        return (WebView) a.findViewById(R.id.web_qiandao);
    }

    /**
     * The URL last given to loadUrl. It also records the javascript: URLs a screen uses to call
     * back into its page, which the sign-in tests wait on.
     */
    private static String loaded(Activity a) {
        return shadowOf(web(a)).getLastLoadedUrl();
    }

    /**
     * Consumes the next started intent, so a second call sees the intent after it.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void registrationFromTheSplashStoresTheLoginAndLeavesTheMainScreen() throws Exception {
        // Each case is the type sent to the page, the splash button's id as a string and the phone
        // number to register: type 1 for the user button, type 2 for the doctor button.
        String[][] cases = {{"1", R.id.splash_register_user + "", "13700000001"}, {"2", R.id.splash_register_doctor + "", "13700000002"}};
        for (String[] c : cases) {
            // Saving empty values clears any stored login, so the splash shows its buttons instead
            // of going straight on.
            new FileService(RuntimeEnvironment.getApplication()).saveToRom("", "", 0, "bswk.txt");
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            splash.findViewById(Integer.parseInt(c[1])).performClick();
            ToRegisterActivity page = next(splash, ToRegisterActivity.class);
            // the main screen is started under the page, for when the splash is gone
            assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            // The page's type parameter matches the button of the case, for example type=2 for the
            // doctor button.
            assertEquals("https://app.health-portal.example/V_2_3_6/zc.jsp?type=" + c[0], loaded(page));
            TestSupport.assertOnlyOwnLinksStay(page, web(page), "https://app.health-portal.example/V_2_3_6/log_android.jsp");

            // Registers through the server directly and takes the data string it returns, which
            // the page would hand to the bridge.
            String data = getJson("https://app.health-portal.example/V_2_3_6/register.jsp?type=" + c[0]
                    + "&phone=" + c[2] + "&password=pw").get("data").getAsString();
            // The android bridge call stores the account and type and finishes the splash
            // underneath.
            bridge(web(page), "android", data);
            assertEquals(c[2], stored().get("mem_account"));
            assertEquals(c[0], stored().get("type"));
            assertTrue(splash.isFinishing());
            // The back bridge call closes the registration page itself.
            bridge(web(page), "back");
            assertTrue(page.isFinishing());
        }
        // the login page's own link to the registration page hands the answer to the login page's bridge
        new FileService(RuntimeEnvironment.getApplication()).saveToRom("", "", 0, "bswk.txt");
        // A login page opened with no one stored. Its android bridge method also accepts a
        // registration answer.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        bridge(web(login), "android", TestSupport.register("13700000005", "1").get("data").getAsString());
        assertEquals("13700000005", stored().get("mem_account"));
        // with a login stored, the splash goes straight on
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginWithTheRightPasswordOnlyThenLogout() throws Exception {
        // Registers on the server only, with nothing stored, so the login page below loads the
        // login form.
        TestSupport.register("13700000003", "1");
        LoginActivity page = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("https://app.clinic.example/V_2_3_6/log_android.jsp", loaded(page));
        TestSupport.assertOnlyOwnLinksStay(page, web(page), "https://app.clinic.example/V_2_3_6/log_android.jsp?again");
        // A wrong password gets code 401 from the server, so only the right one's data goes to the
        // bridge.
        assertEquals(401, getJson("https://app.clinic.example/V_2_3_6/login.jsp?phone=13700000003&password=bad")
                .get("code").getAsInt());

        String data = getJson("https://app.clinic.example/V_2_3_6/login.jsp?phone=13700000003&password=pw")
                .get("data").getAsString();
        bridge(web(page), "android", data);
        // The data string is &-separated, and its first field is stored as the token: for data
        // "abc&…", mem_token becomes "abc".
        assertEquals(data.split("&")[0], stored().get("mem_token"));
        // The login also sets the static MyApplication.sex, here to "1".
        assertEquals("1", com.jalralio.bswk.MyApplication.sex);

        // the person tab now opens the user's page, whose 退出登录 logs out
        LoginActivity mine = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With a user login stored, the same activity loads the user's page instead of the form.
        assertEquals("https://app.clinic.example/V_2_3_6/user_android/wd.jsp", loaded(mine));
        bridge(web(mine), "tuichu", "1");
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        // Logout empties the stored account. The WebView returns to the login form only later,
        // hence the wait.
        assertEquals("", stored().get("mem_account"));
        waitFor("the login page", () -> loaded(mine).endsWith("/log_android.jsp"));
    }

    @Test
    public void aDoctorsLoginOpensTheDoctorsCentre() throws Exception {
        // A login of type 2.
        TestSupport.login("13700000004", "2");
        LoginActivity mine = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("https://app.clinic.example/V_2_3_6/doctor_android/wd.jsp", loaded(mine));
        // The doctor's page also starts the doctor information screen, checked by class name only.
        assertEquals("fragment.DoctorInformationActivity",
                shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void qqSignInAnswersThePagesCallbackOnBothPages() throws Exception {
        // ToRegisterActivity reads the type extra, so it is given one, as the splash does.
        Intent toRegister = new Intent().putExtra("type", "1");
        Activity[] pages = {Robolectric.buildActivity(LoginActivity.class).setup().get(),
                Robolectric.buildActivity(ToRegisterActivity.class, toRegister).setup().get()};
        for (Activity page : pages) {
            // The arguments are the provider, the page's JavaScript callback name and the app id.
            bridge(web(page), "thirdLoginCallback", "qq", "onQQ", "app-1");
            ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
            // The QQ SDK asks for login through an activity for result, caught here without any QQ
            // app.
            assertEquals(Tencent.ACTION_LOGIN, asked.intent.getAction());
            // the QQ app's answer
            shadowOf(page).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("key_response",
                    "{\"ret\":\"0\",\"access_token\":\"t\",\"expires_in\":\"7776000\",\"openid\":\"OPEN1\","
                            + "\"nickname\":\"小明\",\"figureurl_qq_2\":\"\"}"));
            // The answer reaches the page as a javascript: URL calling onQQ with the user's JSON.
            waitFor("the page's callback", () -> loaded(page).startsWith("javascript:onQQ("));
            // On failure the message shows the whole URL. openid and nickname must sit next to
            // each other in that order.
            assertTrue(loaded(page), loaded(page).contains("\"openid\":\"OPEN1\",\"nickname\":\"小明\""));
        }
    }

    @Test
    public void weChatSignInShareAndTheOtherWaysOut() throws Exception {
        LoginActivity page = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Here the WeChat login ends in login_onCancel, passed to the page's onWx callback.
        bridge(web(page), "thirdLoginCallback", "weixin", "onWx", "wx-1", "secret");
        waitFor("the page's callback", () -> "javascript:onWx('login_onCancel')".equals(loaded(page)));
        // the registration page gets it as a string too; back on its first page leaves it
        ToRegisterActivity reg = Robolectric.buildActivity(ToRegisterActivity.class, new Intent().putExtra("type", "1")).setup().get();
        bridge(web(reg), "thirdLoginCallback", "weixin", "onWx", "wx-1", "secret");
        // The registration page quotes the argument with double quotes, where the login page uses
        // single ones.
        waitFor("the page's callback", () -> "javascript:onWx(\"login_onCancel\")".equals(loaded(reg)));
        // Back with no WebView history finishes the screen.
        reg.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(reg.isFinishing());

        // the "my" page's two share buttons, as its script calls the bridge
        String mine = "https://app.clinic.example/V_2_3_6/user_android/wd.jsp";
        // Pulls the two share calls out of the served page source: group 1 is the scene, group 2
        // the title and group 3 the last argument. location.href is replaced by the page's URL.
        Matcher button = Pattern.compile("WxSharel\\((\\d), '([^']*)', location.href, '([^']*)'\\)").matcher(TestSupport.get(mine));
        // find carries on from the last match, so the call for scene 0 must come before the one
        // for scene 1 in the page.
        for (int scene = 0; scene < 2; scene++) {
            assertTrue(button.find());
            bridge(web(page), "WxSharel", Integer.parseInt(button.group(1)), button.group(2), mine, button.group(3));
            Intent shared = shadowOf(page).getNextStartedActivity();
            assertEquals(IWXAPI.ACTION_SEND_MESSAGE, shared.getAction());
            assertEquals("健康", shared.getStringExtra("title"));
            assertEquals(mine, shared.getStringExtra("webpage_url"));
            assertEquals(scene, shared.getIntExtra("scene", -1));
            // The thumbnail is sent as a non-empty byte array.
            assertTrue(shared.getByteArrayExtra("thumb").length > 0);
        }

        // LotteryDraw and jituanback each start one screen, checked by class name.
        bridge(web(page), "LotteryDraw");
        assertEquals(ShakeActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        bridge(web(page), "jituanback");
        assertEquals(CorporationHealthActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        LoginActivity other = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // back from the login page starts the main screen and closes the login page.
        bridge(web(other), "back");
        assertEquals(MainActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        assertTrue(other.isFinishing());
    }
}
