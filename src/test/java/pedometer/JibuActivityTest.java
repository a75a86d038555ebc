/*
 * Checks the step counter screen against the test server and a fake step-counter sensor. The
 * sensor is registered with the shadow SensorManager. StepService is created by hand and its
 * binder registered, so JibuActivity's bindService receives it. walk sends an absolute since-boot
 * reading and then advances the main looper so the screen's updates reach its text views. The
 * single test runs as one ordered story, and each step relies on the service state left by the one
 * before: first visit with the points dialog, counting, a new target, a same-day resume, then a
 * second screen.
 */
package pedometer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.jalralio.bswk.R;
import com.jalralio.bswk.TestSupport;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class JibuActivityTest {

    @Test
    public void countsTheDaysStepsAcrossVisitsAndGivesTheDailyPointsOnce() throws Exception {
        // The points dialog waited for below is the server's answer for this logged-in account.
        TestSupport.startServer();
        TestSupport.login("13900007003", "1");
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // A TYPE_STEP_COUNTER sensor reports a cumulative count, not one event per step.
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(counter);
        // the system's part: the service the screen binds runs and hands out its binder
        ServiceController<StepService> service = Robolectric.buildService(StepService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, StepService.class),
                service.get().onBind(null));

        // setup runs create, start and resume, which binds the service and asks the server for the
        // daily points.
        ActivityController<JibuActivity> screen = Robolectric.buildActivity(JibuActivity.class).setup();
        TestSupport.waitFor("the points", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("每日首次进入计步获得10积分",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        TextView steps = (TextView) screen.get().findViewById(R.id.wanchengbushu);
        // Before any reading arrives, the walked count shows 0.
        TestSupport.waitFor("the first count", () -> "0".equals(steps.getText().toString()));
        // the counter counts since boot: only what it adds after the service started is walked
        walk(sensors, counter, 1200);
        // The first reading, 1200, is the baseline, and the second gives 1545 - 1200 = 345 walked.
        walk(sensors, counter, 1545);
        assertEquals("345", steps.getText().toString());

        // a new target counts at once against the steps walked
        screen.get().findViewById(R.id.img_mubiaodata).performClick();
        // The click on the target image shows an input dialog, which is the latest alert dialog.
        AlertDialog target = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) target.findViewById(R.id.dialog_edit)).setText("1000");
        target.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Repeating 1545 adds no steps and only lets the looper run the update, so the remaining
        // count is 1000 - 345 = 655.
        walk(sensors, counter, 1545);
        assertEquals("655", ((TextView) screen.get().findViewById(R.id.weiwanchengbushu)).getText().toString());

        // back again the same day: no more points
        int shown = ShadowDialog.getShownDialogs().size();
        // Pausing and resuming repeats the points request. The server's already-given answer lands
        // in the my_message field, read by reflection, and no dialog is added.
        screen.pause().resume();
        TestSupport.waitFor("the second answer",
                () -> "今日已获得积分".equals(ReflectionHelpers.getField(screen.get(), "my_message")));
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

        // a second visit the same day adds only what is walked since it opened
        screen.pause().stop().destroy();
        // A new screen for the second visit, with the first one destroyed.
        ActivityController<JibuActivity> again = Robolectric.buildActivity(JibuActivity.class).setup();
        // 1555 - 1200 = 355 since the service's first reading, which is the earlier 345 plus the
        // 10 walked after this screen opened.
        walk(sensors, counter, 1555);
        assertEquals("355", ((TextView) again.get().findViewById(R.id.wanchengbushu)).getText().toString());
        assertEquals("345", steps.getText().toString()); // the closed screen no longer asks the service
    }

    private static void walk(SensorManager sensors, Sensor counter, float count) {
        // Each event carries a single value, the absolute count.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(counter).setValues(new float[]{count}).build());
        // Advancing the main looper's clock by 600 ms runs any work the event posted, including
        // delayed posts due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }
}
