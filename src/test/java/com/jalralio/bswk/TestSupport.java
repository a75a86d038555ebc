package com.jalralio.bswk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;

import backend.Backend;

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
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    public static JsonObject getJson(String url) throws Exception {
        return new JsonParser().parse(get(url)).getAsJsonObject();
    }

    /** Registers phone (password "pw", type "1" user or "2" doctor) as the registration page's script does. */
    public static JsonObject register(String phone, String type) throws Exception {
        return getJson("http://app.health-portal.example/V_2_3_6/register.jsp?password=pw&phone=" + phone + "&type=" + type);
    }

    /**
     * Registers phone when new, logs it in as the login page's script does, and hands the answer to the
     * app as the page does. Returns {account, token}.
     */
    public static String[] login(String phone, String type) throws Exception {
        register(phone, type);
        JsonObject reply = getJson("http://app.clinic.example/V_2_3_6/login.jsp?password=pw&phone=" + phone);
        String[] f = reply.get("data").getAsString().split("&");
        // what LoginActivity's bridge method android(...) does with the answer
        MyApplication.sex = f[3];
        MyApplication.age = f[4];
        MyApplication.height = f[5];
        MyApplication.waistline = f[7];
        MyApplication.hipline = f[8];
        new FileService(RuntimeEnvironment.getApplication()).saveToRom(f[1], f[0], Integer.parseInt(f[2]), "bswk.txt");
        return new String[]{f[1], f[0]};
    }
}
