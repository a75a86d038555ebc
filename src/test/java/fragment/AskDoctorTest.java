/*
 * Robolectric tests for the ask-doctor web page in its two hosts: the Fragment_Askdoctor tab and
 * the stand-alone Askdoctor activity. Each test shows a host and reads the URL its WebView last
 * loaded. It then checks that the served page calls the JavaScript object registered as
 * "android_js_interface", and drives that bridge or the chrome client directly, as the page's
 * script or file input would. A server started once for the class answers the page and the
 * recharge order. The login must come before the tab is shown, because the account becomes part of
 * the tab's URL.
 */
package fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.jalralio.bswk.R;
import com.jalralio.bswk.TestSupport;

import java.lang.reflect.Method;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import sy.Askdoctor;

@RunWith(RobolectricTestRunner.class)
public class AskDoctorTest {
    /**
     * Base address that every expected WebView URL is built from; a loaded URL has to match the
     * whole string exactly.
     */
    private static final String HOST = "https://app.clinic.example/";

    @BeforeClass
    public static void server() throws Exception {
        // Started once for the class, because both the page fetch and the recharge order go to
        // this server.
        TestSupport.startServer();
    }

    /**
     * Works only after Screens.show has attached the fragment; before that getView is null and
     * this throws.
     */
    private static WebView web(Fragment_Askdoctor tab) {
        return (WebView) tab.getView().findViewById(R.id.askdoctor_web);
    }

    /**
     * Fetches the object the WebView exposes to page script under "android_js_interface"; the cast
     * fails if the fragment registered an object of another type.
     */
    private static Fragment_Askdoctor.AndroidJSInterface bridge(WebView web) {
        return (Fragment_Askdoctor.AndroidJSInterface) shadowOf(web).getJavascriptInterface("android_js_interface");
    }

    @Test
    public void rechargeThroughAlipayEndsUnpaid() throws Exception {
        // The first element of the login result is the account, which the tab appends to its page
        // URL as mem_account.
        String account = TestSupport.login("13900001201", "1")[0];
        Fragment_Askdoctor tab = Screens.show(new Fragment_Askdoctor());
        WebView web = web(tab);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(HOST + "V_2_3_6/xy_android.jsp?mem_account=" + account, url);
        assertTrue(TestSupport.get(url).contains("android_js_interface.Alipay"));
        TestSupport.assertOnlyOwnLinksStay(tab.getActivity(), web, url);

        // the page's script: the server makes the order, the page hands it to the bridge
        JsonObject order = TestSupport.getJson(HOST + "V_2_3_6/recharge.jsp?money=10&mem_account=" + account);
        assertTrue(order.get("data").getAsString().contains("total_fee=\"10\""));
        // Calls the bridge the way the page's script does, passing the order string the server
        // returned.
        bridge(web).Alipay(order.get("data").getAsString());
        // The payment answer comes back asynchronously, so the test polls until the failure toast
        // appears instead of asserting at once.
        TestSupport.waitFor("the payment's answer", () -> "充值失败".equals(ShadowToast.getTextOfLatestToast()));
        // An unpaid recharge leaves the page where it was: no result page is loaded after the
        // failure.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void payAnswerIsReadByItsResultStatus() throws Exception {
        TestSupport.login("13900001202", "1");
        WebView web = web(Screens.show(new Fragment_Askdoctor()));
        // The handler on which payment answers come back; posting to it directly checks how an
        // answer is read without making a payment call.
        Handler handler = bridge(web).payHandler;
        // Each pair holds a resultStatus and the toast text the fragment must show for it.
        String[][] cases = {{"8000", "支付结果确认中"}, {"6001", "充值失败"}, {"9000", "充值成功"}};
        for (String[] c : cases) {
            // Message what=1 carries the raw answer in the key={value}; form, and only the status
            // inside resultStatus's braces changes between cases.
            handler.obtainMessage(1, "resultStatus={" + c[0] + "};memo={};result={success=\"true\";sign=\"s\"}").sendToTarget();
            // Runs the queued message on the main looper, so the toast and any page load happen
            // before the asserts read them.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            // Only status 9000 loads payRet.jsp. Because 9000 is the last case, the earlier cases
            // cannot see a payRet.jsp load left over from it.
            assertEquals(c[0].equals("9000"), shadowOf(web).getLastLoadedUrl().equals(HOST + "payRet.jsp"));
        }
    }

    @Test
    public void standAlonePagePicksImagesAndGoesBack() throws Exception {
        Askdoctor page = Robolectric.buildActivity(Askdoctor.class).setup().get();
        WebView web = (WebView) page.findViewById(R.id.askdoctor_web);
        String url = shadowOf(web).getLastLoadedUrl();
        // The stand-alone activity loads the back-link variant of the page, whose script calls
        // back() rather than paying.
        assertEquals(HOST + "V_2_3_6/xy_androidback.jsp", url);
        assertTrue(TestSupport.get(url).contains("android_js_interface.back()"));
        TestSupport.assertOnlyOwnLinksStay(page, web, url);

        // the page's file input, then its back link
        Object chrome = shadowOf(web).getWebChromeClient();
        Uri[] chosen = new Uri[1];
        ValueCallback<Uri> upload = uri -> chosen[0] = uri;
        // The file-chooser method is looked up by name with a single ValueCallback parameter and
        // invoked as the page's file input would trigger it.
        call(chrome, chrome.getClass().getMethod("openFileChooser", ValueCallback.class), upload);
        // The chooser must have started a GET_CONTENT picker limited to images.
        Intent pick = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        Uri image = Uri.parse("content://media/external/images/media/7");
        // Feeds the picker's result back as if the user had chosen the image; the activity must
        // hand the intent's data to the stored callback.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        assertEquals(image, chosen[0]);
        Object js = shadowOf(web).getJavascriptInterface("android_js_interface");
        // back() takes no arguments; calling it as the page's back link does must finish the
        // activity.
        call(js, js.getClass().getMethod("back"));
        assertTrue(page.isFinishing());
    }

    /**
     * Makes the method accessible before invoking it, so a public method on a non-public class can
     * still be called; any exception the method throws arrives wrapped in
     * InvocationTargetException.
     */
    private static void call(Object target, Method method, Object... args) throws Exception {
        method.setAccessible(true);
        method.invoke(target, args);
    }
}
