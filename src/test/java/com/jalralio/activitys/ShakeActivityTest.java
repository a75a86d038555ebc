/*
 * Robolectric tests of ShakeActivity against a test server started once for the class. A fake
 * accelerometer delivers shakes: a weak one draws nothing, and a strong one runs the day's draw.
 * The outcome is checked against the server's winning-record page, and a second strong shake the
 * same day is refused. A second test opens the winning-record page from the activity, checks its
 * URL and link handling, then closes it through the page's JavaScript bridge.
 */
package com.jalralio.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalralio.bswk.R;
import com.jalralio.bswk.TestSupport;

import java.lang.reflect.Method;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class ShakeActivityTest {

    /**
     * The server is started once before all tests in the class.
     */
    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    /**
     * Each event has gravity 9.8 on z and the given x, so x alone sets how hard the shake is.
     */
    private static void shake(ShakeActivity activity, float x) {
        SensorManager sm = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sm).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, new float[]{x, 0f, 9.8f}).build());
    }

    private static ShakeActivity start() {
        SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer is added before the activity is built, so getDefaultSensor finds it
        // when the activity starts.
        shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        return Robolectric.buildActivity(ShakeActivity.class).setup().get();
    }

    @Test
    public void aShakeDrawsOncePerDayAndAWinIsListed() throws Exception {
        // Logs in as account 13900000101 so the draw is made for that account.
        TestSupport.login("13900000101", "1");
        final ShakeActivity activity = start();
        final TextView result = (TextView) activity.findViewById(R.id.shake_result);

        // A push of 3 on x is too weak to count as a shake, so the result stays empty.
        shake(activity, 3f);
        assertEquals("", result.getText().toString());

        shake(activity, 25f);
        // The pattern matches the empty text or 抽奖中…, so the wait ends on the draw's final
        // message.
        TestSupport.waitFor("the draw", () -> !result.getText().toString().matches("|抽奖中…"));
        String first = result.getText().toString();
        String winners = TestSupport.get("https://app.example/V_2_3_6/user_android/winningRecord.jsp");
        if (first.startsWith("恭喜您获得")) {
            // substring(5) drops the five-character prefix 恭喜您获得 and leaves the prize. The page
            // lists the account masked as 139****0101.
            assertTrue(winners.contains("139****0101 " + first.substring(5)));
        } else {
            assertEquals("很遗憾，没有中奖", first);
            assertTrue(!winners.contains("139****0101"));
        }

        // A strong shake in the other direction on the same day is refused with the already-drawn
        // message.
        shake(activity, -25f);
        TestSupport.waitFor("the second draw", () -> result.getText().toString().startsWith("今天已经抽过奖了"));
    }

    @Test
    public void winningRecordsPageOpensAndGoesBack() throws Exception {
        ShakeActivity shake = start();
        shake.findViewById(R.id.shake_records).performClick();
        // The records button starts WinningRecordActivity, which is built next from the same
        // intent.
        Intent next = shadowOf(shake).getNextStartedActivity();
        assertEquals(WinningRecordActivity.class.getName(), next.getComponent().getClassName());

        WinningRecordActivity page = Robolectric.buildActivity(WinningRecordActivity.class, next).setup().get();
        WebView web = (WebView) page.findViewById(R.id.web_qiandao);
        // The page must load exactly the winning-record URL.
        assertEquals("https://app.example/V_2_3_6/user_android/winningRecord.jsp", shadowOf(web).getLastLoadedUrl());
        TestSupport.assertOnlyOwnLinksStay(page, web, "https://app.example/V_2_3_6/user_android/winningRecord.jsp");
        // The bridge object is fetched by the name it was registered under in the WebView.
        Object bridge = shadowOf(web).getJavascriptInterface("android_js_interface");
        Method back = bridge.getClass().getDeclaredMethod("back");
        // The back method is found and called by reflection, with setAccessible lifting its access
        // check; calling it should finish the page.
        back.setAccessible(true);
        back.invoke(bridge);
        assertTrue(page.isFinishing());
    }
}
