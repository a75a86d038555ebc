/*
 * Checks, without a server, how the weighing screen turns a scale's packet into shown values and
 * how XORCheck appends a check byte to a hex command. It also checks where the analysis screen and
 * WeightAnalysisFeedback draw their grade lines. weighOn opens TizhongAdd ready for a scale,
 * receive delivers a packet as a broadcast, and values and text read the results back from the
 * views.
 */
package com.jalralio.bswk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.jalralio.activitys.WeightDataAnalysis;
import com.jalralio.gsonBean.TiZhongInfo;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sy.TizhongAdd;
import utils.WeightAnalysisFeedback;
import utils.XORCheck;

/** What the weighing rests on: the scales' packets, the command's check byte, the grading bands. */
@RunWith(RobolectricTestRunner.class)
public class WeighingRulesTest {
    /**
     * Serves both as the broadcast action and as the extra key that carries the packet bytes.
     */
    private static final String DATA = "com.bluetooth.ACTION_BLUETOOTH_DATAARRIVED";

    @Test
    public void leFuPacketIsParsed() {
        // on a phone whose language writes a decimal comma too
        Locale locale = Locale.getDefault();
        // The German locale formats decimals with a comma, so the dotted values below show that
        // the screen's formatting ignores the locale; the finally block restores the default for
        // other tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            TizhongAdd add = weighOn(0, R.id.bt_ConnectBluetooth_lf);
            // weight 705, fat 225, bone, muscle 516, visceral 8, water 565, BMR 1500
            receive(add, new byte[]{0, 0, 0, 0, 0x02, (byte) 0xC1, 0x00, (byte) 0xE1, 28, 0x02, 0x04, 8, 0x02, 0x35, 0x05, (byte) 0xDC});
            assertEquals("70.5 22.5 56.5 51.6 8 1500", values(add));
            // Target minus weight: 65 - 70.5 = -5.5.
            assertEquals("目标差值为：-5.5", text(add, R.id.tizhong_difference));
            // With the height of 170 set in weighOn: 70.5 / 1.7² = 70.5 / 2.89 ≈ 24.394, shown as
            // 24.39.
            assertTrue(text(add, R.id.bmi_zhi).startsWith("BMI值为：24.39"));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void xinChenPacketIsParsedWithoutTruncation() {
        TizhongAdd add = weighOn(1, R.id.bt_ConnectBluetooth_xc);
        // weight 7055, fat 225, water 565, muscle 516, bone 25, BMR 1500, visceral 85
        receive(add, new byte[]{(byte) 0xA5, 0x01, 0x1B, (byte) 0x8F, 0x00, (byte) 0xE1, 0, 0, 0x02, 0x35,
                0x02, 0x04, 0x00, 0x19, 0x05, (byte) 0xDC, 0x55});
        // The weight keeps its second decimal and the visceral value keeps its fraction.
        assertEquals("70.55 22.5 56.5 51.6 8.5 1500", values(add));
        assertEquals("2.5", text(add, R.id.tizhong_guge));
        // 70.55 / 2.89 ≈ 24.412, shown as 24.41.
        assertTrue(text(add, R.id.bmi_zhi).startsWith("BMI值为：24.41"));
    }

    @Test
    public void checkByteIsTheXorOfTheBytesAfterTheHeader() {
        // In both cases the output is the input's bytes unchanged plus one appended byte;
        // lowercase hex digits in the input are read as well.
        assertArrayEquals(new byte[]{(byte) 0xFE, 0x01, 0x01, 0x00, (byte) 0xAA, 0x1E, 0x01, (byte) 0xB5},
                XORCheck.XorAndStitching("FE010100aa1e01"));
        assertArrayEquals(new byte[]{(byte) 0xA5, 0x00, 0x09, (byte) 0xAA, 0x50, 0x5A, (byte) 0xA9},
                XORCheck.XorAndStitching("A50009AA505A"));
    }

    @Test
    public void bmiIsGradedOnEachSideOfTheNormalBand() {
        // The grading screens take sex and age from these static fields, so each test sets them
        // before grading.
        MyApplication.sex = "1";
        MyApplication.age = "30";
        // 24.0 is still normal while 24.1 is high, and 18.4 is low, which pins the band's edges to
        // within a tenth.
        assertEquals("正常", gradeBmi("24.0"));
        assertEquals("偏高", gradeBmi("24.1"));
        assertEquals("偏低", gradeBmi("18.4"));
    }

    @Test
    public void youngMansMetabolismIsNormalFromFourFifthsOfTheReference() {
        MyApplication.sex = "1";
        MyApplication.age = "25";
        // By the test's name, normal begins at four fifths of a reference; 1250 grading normal
        // means that reference is at most 1250 / 0.8 = 1562.5 kcal.
        assertTrue(WeightAnalysisFeedback.getAnalysisResult("22", "20", "54", "32", "2.5", "1250", "5").contains("代谢-1250kcal-正常"));
    }

    private static String gradeBmi(String bmi) {
        // Only the BMI varies between calls; the bt_jieguo_bmi label carries its grade.
        TiZhongInfo info = new TiZhongInfo();
        info.setBMI(bmi);
        info.setShentiZhifang("20");
        info.setShentiShuifen("54");
        info.setJirou("32");
        info.setGuge("2.5");
        info.setDaixie("1400");
        info.setNeizangZhifang("5");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WeightDataAnalysis.class).putExtra("weightData", info);
        return text(Robolectric.buildActivity(WeightDataAnalysis.class, i).setup().get(), R.id.bt_jieguo_bmi);
    }

    /** TizhongAdd for scale type, target 65 kg, the scale's button tapped with the permissions granted. */
    private static TizhongAdd weighOn(int type, int button) {
        // Binds the scale service and grants the Bluetooth and location permissions, so the
        // button's click does not stop at a permission request.
        WeighingTest.offerScaleService();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // Height 170 is what the BMI values asserted in these tests are computed from.
        MyApplication.height = "170";
        Intent i = new Intent(app, TizhongAdd.class).putExtra("extra_weigh_type", type);
        TizhongAdd add = Robolectric.buildActivity(TizhongAdd.class, i).setup().get();
        ((EditText) add.findViewById(R.id.tizhong_tizhong_mb)).setText("65");
        add.findViewById(button).performClick();
        return add;
    }

    private static void receive(Activity a, byte[] packet) {
        // The packet rides under the same key as the action; idle then runs the receiver on the
        // main looper.
        a.sendBroadcast(new Intent(DATA).putExtra(DATA, packet));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** weight, fat, water, muscle, visceral fat, BMR as shown. */
    private static String values(Activity a) {
        return text(a, R.id.tizhong_tizhong) + " " + text(a, R.id.tizhong_zhifang) + " " + text(a, R.id.tizhong_shuifen)
                + " " + text(a, R.id.tizhong_jirou) + " " + text(a, R.id.tizhong_neizangzhifang) + " " + text(a, R.id.tizhong_daixie);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
