/*
 * Runs the weighing flow end to end against the server and a scale simulated with Robolectric's
 * Bluetooth shadows. The flow covers choosing a scale and whose data to use, the permission grant,
 * the command the app writes and the packet the scale sends back. It continues with a save refused
 * once, the grade, the list, the detail and the chart. Other tests cover closing the screen before
 * the delayed command and entering another person's data on the wheel pickers. setUp binds
 * BluetoothLEService_3 before each test.
 */
package com.jalralio.bswk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jalralio.activitys.WebChartActivity;
import com.jalralio.activitys.WeightDataAnalysis;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bluetooth.BluetoothLEService_3;
import sy.Tizhong;
import sy.TizhongAdd;
import sy.Tizhongxiangqing;
import utils.SFProgrssDialog;

/** The weighing flow: choose the scale and the person, weigh on the Bluetooth scale, save, grade, list. */
@RunWith(RobolectricTestRunner.class)
public class WeighingTest {

    /**
     * Runs before each test, since Robolectric gives every test a fresh application and the
     * service binding belongs to it.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        offerScaleService();
    }

    /** Lets TizhongAdd bind the Bluetooth service (the system's part) and turns Bluetooth on. */
    static void offerScaleService() {
        Application app = RuntimeEnvironment.getApplication();
        // setupService creates the service and runs its onCreate; its binder is what bindService
        // hands back to TizhongAdd.
        BluetoothLEService_3 service = Robolectric.setupService(BluetoothLEService_3.class);
        // what the system does when TizhongAdd binds the service
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, BluetoothLEService_3.class), service.onBind(null));
        // The shadow adapter starts disabled; it is enabled so the screen finds Bluetooth on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    @Test
    public void selfIsWeighedOnTheScaleSavedGradedListedAndShown() throws Exception {
        // a nine-year-old (age under 16 is one hex digit) with the default height, waist and hip
        TestSupport.getJson("https://app.example/V_2_3_6/register.jsp?password=pw&type=1&age=9&phone=13900000901");
        // login registers only a new phone, so the account registered with age 9 on the line above
        // is the one logged in.
        TestSupport.login("13900000901", "1");
        // Clearing the profile fields makes the asserts below prove that choosing the local
        // account fills them again: the account's age and the default height.
        MyApplication.age = MyApplication.height = MyApplication.sex = null;

        Activity choose = Robolectric.buildActivity(BodyFatWeighChooseActivity.class).setup().get();
        // The XinChen scale; the choice travels in the intent that starts
        // MeasurementChooseActivity.
        choose.findViewById(R.id.llayout_xinchen).performClick();
        Activity measure = Robolectric.buildActivity(MeasurementChooseActivity.class,
                shadowOf(choose).getNextStartedActivity()).setup().get();
        measure.findViewById(R.id.btn_local_account).performClick();
        // nextStarted keeps running the main looper until the start appears, in case it follows a
        // network answer.
        Intent toAdd = nextStarted(measure);
        assertEquals("9", MyApplication.age);
        assertEquals("170", MyApplication.height);

        // Built before TizhongAdd, so the scan result and the connection hook are already in
        // place.
        Scale scale = new Scale("YunChen");
        TizhongAdd add = Robolectric.buildActivity(TizhongAdd.class, toAdd).setup().get();
        // The LeFu button is hidden for the XinChen scale chosen above.
        assertEquals(View.GONE, add.findViewById(R.id.bt_ConnectBluetooth_lf).getVisibility());
        ((EditText) add.findViewById(R.id.tizhong_tizhong_mb)).setText("65");
        ((EditText) add.findViewById(R.id.tizhong_remark)).setText("晨起空腹");
        add.findViewById(R.id.bt_ConnectBluetooth_xc).performClick();
        // Robolectric does not answer permission requests, so the test grants everything that was
        // asked, using request code 1.
        String[] asked = shadowOf(add).getLastRequestedPermission().requestedPermissions;
        int[] granted = new int[asked.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        add.onRequestPermissionsResult(1, asked, granted);
        shadowOf(add).clearNextStartedActivities(); // the system's permission screen

        // A5, male, age 9, height 170, waist 80, hip 90, then the XOR of the bytes after A5
        assertArrayEquals(bytes(0xA5, 0x00, 0x09, 0xAA, 0x50, 0x5A, 0xA9), scale.command());
        scale.answer(bytes(0xA5, 0x01, 0x1B, 0x8F, 0x00, 0xE1, 0, 0, 0x02, 0x35, 0x02, 0x04, 0x00, 0x19,
                0x05, 0xDC, 0x55));
        // The answer dismisses the measuring dialog that command() waited for.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The weight shows both decimals; the BMI is then 70.55 / 1.7² ≈ 24.41.
        assertEquals("70.55", text(add, R.id.tizhong_tizhong));

        // The first save fails on a changed token and leaves the screen open. The second, with the
        // token restored, goes through and opens the analysis.
        TestSupport.refusedOnce(add, R.id.tizhong_add);
        add.findViewById(R.id.tizhong_add).performClick();
        Activity analysis = Robolectric.buildActivity(WeightDataAnalysis.class, nextStarted(add)).setup().get();
        // 24.41 is above 24.0, on the high side of the band that WeighingRulesTest pins.
        assertEquals("偏高", text(analysis, R.id.bt_jieguo_bmi));

        add.findViewById(R.id.liebiao_tizhong).performClick();
        final Activity list = Robolectric.buildActivity(Tizhong.class, shadowOf(add).getNextStartedActivity()).setup().get();
        final ListView rows = (ListView) list.findViewById(R.id.tizhong_list);
        // Exactly one row, so the refused save must not have stored anything.
        TestSupport.waitFor("the list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getAdapter() != null && rows.getAdapter().getCount() == 1;
            }
        });
        // Creates the row views so that getChildAt(0) returns one.
        shadowOf(rows).populateItems();
        assertEquals("70.55", ((TextView) rows.getChildAt(0).findViewById(R.id.jk_item_text_data_2)).getText().toString());
        shadowOf(rows).performItemClick(0);
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        assertEquals(Tizhongxiangqing.class.getName(), toDetail.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(Tizhongxiangqing.class, toDetail).setup().get();
        assertEquals("70.55", text(detail, R.id.state_content_text_dy));
        // The height recorded with the weight is the account's default of 170.
        assertEquals("170", text(detail, R.id.state_content_text_gy));
        // the remark is stored as typed, with the analysis line after it
        assertTrue(text(detail, R.id.state_content_text_assessment__contentresult).startsWith("晨起空腹  分析结果：BMI-"));
    }

    @Test
    public void closingTheScreenWithinASecondOfTheConnectionIsQuiet() throws Exception {
        // There is no login or account choice here, so the profile the command is built from is
        // set directly.
        MyApplication.sex = "1";
        MyApplication.age = "30";
        MyApplication.height = "170";
        MyApplication.waistline = "80";
        MyApplication.hipline = "90";
        ActivityController<TizhongAdd> add = Robolectric.buildActivity(TizhongAdd.class).setup();
        Throwable[] crash = new Throwable[1];
        // An exception thrown on another thread would not fail the test by itself, so the replaced
        // default handler records it; the finally block restores the old handler.
        Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crash[0] = e);
        try {
            // the command goes a second after the connection; the screen is closed before that
            add.get().sendBroadcast(new Intent("com.bluetooth.ACTION_BLUETOOTH_CONNECTED"));
            shadowOf(android.os.Looper.getMainLooper()).idle();
            add.pause().stop().destroy();
            // 1.5 s covers the one-second delay with room to spare.
            Thread.sleep(1500);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(old);
        }
        assertNull(crash[0]);
    }

    @Test
    public void theChartShowsTheStoredWeights() throws Exception {
        String[] login = TestSupport.login("13900000902", "1");
        // The save URL stops partway through the date, so each call below appends the day's digit
        // and stores one weight record directly on the server.
        String save = "https://app.example/AddInformation.jsp?type=8&height=170&mem_account=" + login[0]
                + "&mem_token=" + login[1] + "&dynamic_date=2024-03-0";
        TestSupport.get(save + "1&dynamic_time=07:00&weight=71.2");
        TestSupport.get(save + "2&dynamic_time=07:00&weight=70.4");

        Activity list = Robolectric.buildActivity(Tizhong.class).setup().get();
        list.findViewById(R.id.imageNet_tizhong).performClick();
        Activity chart = Robolectric.buildActivity(WebChartActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        String url = shadowOf((WebView) chart.findViewById(R.id.web_chart)).getLastLoadedUrl();
        // The chart page is addressed with the account and the token from login.
        assertEquals("https://app.health.example/charts/weight.jsp?mem_account=" + login[0] + "&mem_token=" + login[1], url);
        String page = TestSupport.get(url);
        // (?s) lets . cross line breaks. The pattern requires a polyline and both records as table
        // rows in the order they were saved. The page is passed as the failure message, so a
        // mismatch prints it.
        assertTrue(page, page.matches("(?s).*<polyline.*2024-03-01 07:00</td><td>71.2<.*2024-03-02 07:00</td><td>70.4<.*"));
    }

    @Test
    public void anotherPersonIsEnteredOnTheWheelPickers() throws Exception {
        TestSupport.login("13900000903", "1");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MeasurementChooseActivity.class);
        // Choosing another person on this screen opens FillInMaterialActivity, which must pass
        // extra_weigh_type 0 on to TizhongAdd.
        Activity measure = Robolectric.buildActivity(MeasurementChooseActivity.class, i.putExtra("extra_weigh_type", 0)).setup().get();
        measure.findViewById(R.id.btn_other_account).performClick();
        Activity fill = Robolectric.buildActivity(FillInMaterialActivity.class, shadowOf(measure).getNextStartedActivity()).setup().get();
        // The rows in order are sex, height, age, waist and hip, matching the static fields
        // compared at the end.
        String[] chosen = {"男", "175", "41", "85", "95"};
        for (int row = 0; row < chosen.length; row++) {
            pick(fill, row, chosen[row]);
        }
        // Row 1 shows the chosen height as its value followed by its unit.
        assertEquals("175cm", text(((ListView) fill.findViewById(R.id.lv_person_data)).getChildAt(1), R.id.txt_value)
                + text(((ListView) fill.findViewById(R.id.lv_person_data)).getChildAt(1), R.id.txt_unit));
        fill.findViewById(R.id.tv_commit).performClick();

        Intent toAdd = shadowOf(fill).getNextStartedActivity();
        assertEquals(TizhongAdd.class.getName(), toAdd.getComponent().getClassName());
        assertEquals(0, toAdd.getIntExtra("extra_weigh_type", -1));
        // The sex label is stored as "1", and the other rows as the numbers chosen.
        assertEquals(Arrays.asList("1", "175", "41", "85", "95"), Arrays.asList(MyApplication.sex,
                MyApplication.height, MyApplication.age, MyApplication.waistline, MyApplication.hipline));
    }

    @Test
    public void materialWithAnEmptyRowIsRefused() throws Exception {
        Activity fill = Robolectric.buildActivity(FillInMaterialActivity.class).setup().get();
        // Only the first row is set, so the commit is refused with a toast asking for the height,
        // the first empty row, and nothing starts.
        pick(fill, 0, "女");
        fill.findViewById(R.id.tv_commit).performClick();
        assertEquals("请选择身高", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(fill).getNextStartedActivity());
    }

    /** Taps the row, turns the picker's wheel to value and taps 确定. */
    private static void pick(Activity fill, int row, String value) {
        // The item click opens the row's picker dialog, which becomes the newest dialog.
        shadowOf((ListView) fill.findViewById(R.id.lv_person_data)).performItemClick(row);
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker wheel = (NumberPicker) find(picker.getWindow().getDecorView(), NumberPicker.class, null);
        // The wheel is turned by index into its displayed values, so value must exactly match one
        // of them.
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(value));
        find(picker.getWindow().getDecorView(), TextView.class, "确定").performClick();
        // Runs what the confirm click posted, so the row shows its value before the next pick.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first view of type cls whose text equals text, or any
     * text when text is null. When text is set, cls must be a TextView type because of the cast.
     * The search does not descend into a NumberPicker, so a TextView search never lands on the
     * picker's inner widgets.
     */
    private static View find(View v, Class<?> cls, String text) {
        if (cls.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) {
            return v;
        }
        if (v instanceof ViewGroup && !(v instanceof NumberPicker)) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                View found = find(((ViewGroup) v).getChildAt(k), cls, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Polls through waitFor until the activity has started another one; the one-element array
     * carries the intent out of the anonymous Callable.
     */
    private static Intent nextStarted(final Activity a) throws Exception {
        final Intent[] next = new Intent[1];
        TestSupport.waitFor("a started screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return (next[0] = shadowOf(a).getNextStartedActivity()) != null;
            }
        });
        return next[0];
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Takes ints so that literals such as 0xA5 need no cast; each value is cut to its low eight
     * bits.
     */
    private static byte[] bytes(int... v) {
        byte[] b = new byte[v.length];
        for (int k = 0; k < v.length; k++) {
            b[k] = (byte) v[k];
        }
        return b;
    }

    /**
     * The scale, played through Robolectric's Bluetooth shadows: it advertises its name, accepts a
     * connection with a notifying and a writable characteristic, and answers a command with a packet.
     */
    private static final class Scale {
        /**
         * Shared by the service offered on connection and by answer(), which sets its value.
         */
        private final BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(
                UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        /**
         * Null until the app connects; command() waits for it.
         */
        private BluetoothGatt gatt;

        Scale(String name) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            BluetoothDevice device = adapter.getRemoteDevice("0C:0C:0C:0C:0C:01");
            byte[] n = name.getBytes(StandardCharsets.US_ASCII);
            // An advertising record of one element: a length byte counting the type byte and the
            // name, then the type, then the name. For YunChen, 7 name bytes give adv[0] = 8 and 9
            // bytes in all.
            byte[] adv = new byte[n.length + 2];
            adv[0] = (byte) (n.length + 1);
            adv[1] = 0x09; // complete local name
            System.arraycopy(n, 0, adv, 2, n.length);
            // Signal strength -50 and timestamp 0; a scan finds this device under the given name.
            shadowOf(adapter.getBluetoothLeScanner()).addScanResult(
                    new ScanResult(device, ScanRecord.parseFromBytes(adv), -50, 0L));
            final BluetoothGattService service = new BluetoothGattService(UUID.randomUUID(), 0);
            // The standard Client Characteristic Configuration descriptor, writable so that
            // notifications on this characteristic can be switched on.
            notify.addDescriptor(new BluetoothGattDescriptor(
                    UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(notify);
            service.addCharacteristic(new BluetoothGattCharacteristic(
                    UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_WRITE, 0));
            // Runs when the app connects to the device: the service becomes discoverable,
            // notifications on notify are allowed, and the connection is reported to the app's
            // callback.
            shadowOf(device).setGattConnectionInterceptor(
                    new ShadowBluetoothDevice.BluetoothGattConnectionInterceptor() {
                        @Override
                        public void onNewGattConnection(BluetoothGatt g) {
                            gatt = g;
                            ShadowBluetoothGatt s = shadowOf(g);
                            s.addDiscoverableService(service);
                            s.allowCharacteristicNotification(notify);
                            s.notifyConnection("0C:0C:0C:0C:0C:01");
                        }
                    });
        }

        /** Waits for the app's command (written a second after the connection) and the 测量 dialog. */
        byte[] command() throws Exception {
            TestSupport.waitFor("the command", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    Dialog d = ShadowDialog.getLatestDialog();
                    // Both must hold: bytes have been written and the SFProgrssDialog is showing.
                    return gatt != null && shadowOf(gatt).getLatestWrittenBytes() != null
                            && d instanceof SFProgrssDialog && d.isShowing();
                }
            });
            return shadowOf(gatt).getLatestWrittenBytes();
        }

        void answer(byte[] packet) {
            notify.setValue(packet);
            // The packet is pushed straight into the app's GATT callback as a notification; idle
            // then runs the UI work that it posted.
            shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify, packet);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }
}
