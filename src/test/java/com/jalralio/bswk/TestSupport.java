package com.jalralio.bswk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import sy.LoginActivity;

import backend.Backend;
import backend.Store;

/** What the tests share: the server stand-in, waiting for network answers, and playing a page's script. */
public final class TestSupport {
    private TestSupport() {
    }

    public static void startServer() throws Exception {
        Backend.start();
    }

    /** Runs the main looper until cond holds (network answers arrive on it); fails after 10 s. */
    public static void waitFor(String what, Callable<Boolean> cond) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    /** A GET as a page's script makes it; the reply's body. */
    public static String get(String url) throws Exception {
        return HttpUtils.getJsonContent(url);
    }

    public static JsonObject getJson(String url) throws Exception {
        return new JsonParser().parse(get(url)).getAsJsonObject();
    }

    /** Registers phone (password "pw", type "1" user or "2" doctor) as the registration page's script does. */
    public static JsonObject register(String phone, String type) throws Exception {
        return getJson("https://app.health-portal.example/V_2_3_6/register.jsp?password=pw&phone=" + phone + "&type=" + type);
    }

    /**
     * Registers phone when new and logs it in through the app's login page: the page's script asks
     * the server and hands the answer to LoginActivity's bridge. Returns {account, token}.
     */
    public static String[] login(String phone, String type) throws Exception {
        register(phone, type);
        String data = getJson("https://app.clinic.example/V_2_3_6/login.jsp?password=pw&phone=" + phone)
                .get("data").getAsString();
        LoginActivity page = Robolectric.buildActivity(LoginActivity.class).setup().get();
        bridge((WebView) page.findViewById(R.id.web_qiandao), "android", data);
        String[] f = data.split("&");
        return new String[]{f[1], f[0]};
    }

    /** Calls a method of the page's bridge android_js_interface, as the page's script does. */
    public static Object bridge(WebView web, String method, Object... args) throws Exception {
        Object js = shadowOf(web).getJavascriptInterface("android_js_interface");
        for (Method m : js.getClass().getDeclaredMethods()) {
            if (m.getName().equals(method) && m.getParameterTypes().length == args.length) {
                m.setAccessible(true);
                return m.invoke(js, args);
            }
        }
        throw new NoSuchMethodException(method);
    }

    /** A link to the page's own site (ownUrl) opens in the page; one to another site goes to the browser. */
    public static void assertOnlyOwnLinksStay(Activity host, WebView web, String ownUrl) {
        String other = "http://other.example.org/page";
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, ownUrl);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, other);
        assertEquals(ownUrl, shadowOf(web).getLastLoadedUrl());
        Intent out = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals(other, out.getDataString());
    }

    /** A test step that may throw. */
    public interface Step {
        void run() throws Exception;
    }

    /** Runs step with the network down: every https request goes to a proxy that nothing answers. */
    public static void offline(Step step) throws Exception {
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "9");
        try {
            step.run();
        } finally {
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
    }

    /** Taps save while the stored login is replaced by one elsewhere: a failure toast, the screen stays; then the token is back. */
    public static void refusedOnce(Activity screen, int save) throws Exception {
        Store.Account a = Store.get().find(new FileService(RuntimeEnvironment.getApplication()).getUserInfo("bswk.txt").get("mem_account"));
        String token = a.token;
        a.token += "2";
        ShadowToast.reset();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per turn of the looper
        screen.findViewById(save).performClick();
        waitFor("the refusal", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("失败"));
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        a.token = token;
    }
}
