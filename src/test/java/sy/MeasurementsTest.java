/*
 * Drives each measurement screen under Robolectric against the test server that TestSupport starts
 * before every test. Each test logs in with its own phone number, fills the add screen with type
 * and choose, submits through save, then follows the started intent into the list and opens its
 * single row with detail. Screens with no list are checked through savedAlone, which reads the
 * stored record back from the server instead. The login field is shared by the helpers, so login
 * must run before savedAlone. Saves and list loads finish asynchronously, so every wait goes
 * through TestSupport.waitFor.
 */
package sy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalralio.activitys.AddCholesterolActivity;
import com.jalralio.activitys.AddUricAcidActivity;
import com.jalralio.activitys.BloodPressureSelectionActivity;
import com.jalralio.activitys.DailyAskActivity;
import com.jalralio.bswk.R;
import com.jalralio.bswk.TestSupport;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Every kind of measurement: added on its screen, found in its list and shown in its detail. */
@RunWith(RobolectricTestRunner.class)
public class MeasurementsTest {
    /**
     * Account and token returned by TestSupport.login; savedAlone and the daily-questions test put
     * index 0 and index 1 into query strings as mem_account and mem_token.
     */
    private String[] login;

    @Before
    public void server() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void arteriosclerosis() throws Exception {
        login("13808080001");
        Activity add = start(DongmaiyinghuaAdd.class, null);
        // On this screen item 0 is stored as 有 and item 1 as 无, as the detail assertions below
        // show.
        choose(add, R.id.gaoxueya, 0);
        choose(add, R.id.gaoxuezhi, 1);
        choose(add, R.id.chouyan, 0);
        type(add, R.id.record_remark, "复查");
        // The list is reached from the intent the save started, and the row opened is the only one
        // this account holds.
        Activity d = detail(save(add, R.id.record_tijiao), Dongmaiyinghua.class, R.id.xuetang_list, Dongmaiyinghuaxiangiqng.class);
        assertEquals("有", text(d, R.id.state_content_text_gy));
        assertEquals("无", text(d, R.id.state_content_text_dy));
        assertEquals("有", text(d, R.id.smoking));
        assertEquals("复查", text(d, R.id.state_content_text_assessment__contentresult));
    }

    @Test
    public void pulmonary() throws Exception {
        login("13808080002");
        Activity add = start(FeigongnengyiAdd.class, null);
        type(add, R.id.addxycorder_edt_xl, "3.2", R.id.addxycorder_edt_xl_1, "3.5", R.id.addxycorder_edt_xl_2, "8", R.id.addxycorder_edt_xl_3, "90");
        // TestSupport.refusedOnce is called on the submit button before the real save, so save
        // below is a second submit on the same screen.
        TestSupport.refusedOnce(add, R.id.addxyrecorder_tijiao);
        Activity d = detail(save(add, R.id.addxyrecorder_tijiao), Feigongnengyi.class, R.id.xuetang_list, Feigongnengyixiangqing.class);
        assertEquals("3.2", text(d, R.id.state_content_text_gy));
        // The first field typed comes back in state_content_text_gy and the fourth, 90, in
        // result_data4.
        assertEquals("90", text(d, R.id.result_data4));
    }

    @Test
    public void boneDensity() throws Exception {
        login("13808080003");
        Activity add = start(GugemiduAdd.class, null);
        // A negative value is typed and must come back with its sign.
        type(add, R.id.record_value, "-1.2");
        TestSupport.refusedOnce(add, R.id.record_tijiao);
        Activity d = detail(save(add, R.id.record_tijiao), Gugemidu.class, R.id.xuetang_list, Gugemiduxiangqing.class);
        assertEquals("-1.2", text(d, R.id.state_content_text_gy));
    }

    @Test
    public void mentalStress() throws Exception {
        login("13808080004");
        Activity add = start(JingshenyaliAdd.class, null);
        choose(add, R.id.zhoumotoutong, 0);
        choose(add, R.id.guaimeng, 1);
        choose(add, R.id.kouqiangtengtong, 1);
        choose(add, R.id.yayinchuxue, 0);
        TestSupport.refusedOnce(add, R.id.jingshenyali_tijiao);
        // Only the first, second and fourth answers are checked below: 0 shows as 有 and 1 as 无;
        // the third answer is not asserted.
        Activity d = detail(save(add, R.id.jingshenyali_tijiao), Jingshenyali.class, R.id.xuetang_list, JishengyaliXiangqing.class);
        assertEquals("有", text(d, R.id.state_content_text_gy));
        assertEquals("无", text(d, R.id.state_content_text_dy));
        assertEquals("有", text(d, R.id.result_data4));
    }

    @Test
    public void urine() throws Exception {
        login("13808080005");
        Activity add = start(NiaoyeAdd.class, null);
        type(add, R.id.urine_bile, "3.2", R.id.occult_blood, "阴性", R.id.bilirubin, "阴性", R.id.ketone_body, "阴性",
                R.id.glucose, "阴性", R.id.hemameba, "阴性", R.id.nitrite, "阴性", R.id.proportion, "1.020", R.id.vitamin, "0.6");
        TestSupport.refusedOnce(add, R.id.button4);
        Activity d = detail(save(add, R.id.button4), Niaoye.class, R.id.xuetang_list, Niaoyexiangqing.class);
        assertEquals("3.2", text(d, R.id.state_content_text_gy));
        // The detail shows 1.020 with its trailing zero, so this value travels as text from field
        // to server to detail.
        assertEquals("1.020", text(d, R.id.result_data8));
    }

    @Test
    public void temperature() throws Exception {
        login("13808080007");
        Activity add = start(TiwenAdd.class, null);
        type(add, R.id.record_value, "36.8", R.id.record_remark, "午后");
        Activity d = detail(save(add, R.id.record_tijiao), Tiwen.class, R.id.xuetang_list, Tiwenxiangqing.class);
        assertEquals("36.8", text(d, R.id.state_content_text_gy));
        assertEquals("午后", text(d, R.id.state_content_text_assessment__contentresult));
    }

    @Test
    public void bloodSugarHasNoListAndShowsInItsDetail() throws Exception {
        login("13808080009");
        Activity add = start(XuetangAdd.class, null);
        type(add, R.id.xuetang_time_interval, "空腹", R.id.xuetang_numerical_value, "5.4");
        // savedAlone submits, waits for the screen to finish without starting another, and returns
        // the single type-9 record on the server.
        JsonObject rec = savedAlone(add, "9");
        // what the health tab puts for a type-9 record
        Intent intent = new Intent();
        // Each of the five fields is copied as a string from the stored record into an extra of
        // the same name, so the detail reads exactly what the server holds.
        for (String key : new String[]{"dynamic_date", "dynamic_time", "remark", "time_interval", "numerical_value"}) {
            intent.putExtra(key, rec.get(key).getAsString());
        }
        Activity d = start(Xuetangxiangqing.class, intent);
        assertEquals("5.4", text(d, R.id.state_content_text_gy));
        // The time interval shows in state_content_text_xl, beside the value in
        // state_content_text_gy.
        assertEquals("空腹", text(d, R.id.state_content_text_xl));
    }

    @Test
    public void bloodPressureWithItsChart() throws Exception {
        login("13808080010");
        Activity add = start(AddXyrecorder.class, null);
        type(add, R.id.addxycorder_edt_gy, "135", R.id.addxycorder_edt_dy, "88", R.id.addxycorder_edt_xl, "72");
        Intent list = save(add, R.id.record_tijiao);
        // Blood pressure uses its own list view id, xueyarecorder_list1, and ZxcontentActivity as
        // its detail.
        Activity d = detail(list, Xyrecorder.class, R.id.xueyarecorder_list1, ZxcontentActivity.class);
        assertEquals("135", text(d, R.id.state_content_text_gy));
        assertEquals("88", text(d, R.id.state_content_text_dy));

        // detail keeps its list activity to itself, so a second one is built from the same intent
        // to reach the chart button.
        Activity recorder = start(Xyrecorder.class, list);
        recorder.findViewById(R.id.imageNet).performClick();
        Activity graph = start(Xygraph.class, shadowOf(recorder).getNextStartedActivity());
        // The chart page is the URL the WebView was last told to load; it is fetched directly with
        // TestSupport.get and checked as HTML.
        String url = shadowOf((WebView) graph.findViewById(R.id.xygraph_web)).getLastLoadedUrl();
        String page = TestSupport.get(url);
        // The table row must hold systolic, diastolic and heart rate in the order typed, and the
        // page must draw a polyline; the page itself is the failure message.
        assertTrue(page, page.contains("<td>135</td><td>88</td><td>72</td>") && page.contains("<polyline"));
    }

    @Test
    public void bloodOxygen() throws Exception {
        login("13808080011");
        Activity add = start(XueyangAdd.class, null);
        type(add, R.id.xueyang_numerical_value, "97", R.id.xueyang_pulse_rate, "68");
        Activity d = detail(save(add, R.id.record_tijiao), Xueyang.class, R.id.xuetang_list, Xueyangxiangqing.class);
        assertEquals("97", text(d, R.id.state_content_text_gy));
        assertEquals("68", text(d, R.id.state_content_text_xl));
    }

    @Test
    public void uricAcidCholesterolAndStrokeAreStoredUnderTheirCodes() throws Exception {
        login("13808080013");
        Activity uric = start(AddUricAcidActivity.class, null);
        type(uric, R.id.record_value, "360");
        // None of these three add screens has a list, so savedAlone checks each record under its
        // type code: 13 for uric acid, 14 for cholesterol, 12 for the stroke screen. All three
        // share one account, which works because each lookup filters by type.
        assertEquals("360", savedAlone(uric, "13").get("numerical_value").getAsString());
        Activity chol = start(AddCholesterolActivity.class, null);
        type(chol, R.id.record_value, "4.9");
        assertEquals("4.9", savedAlone(chol, "14").get("numerical_value").getAsString());
        Activity stroke = start(NaozuzhongActivity.class, null);
        choose(stroke, R.id.gaoxueya, 1);
        choose(stroke, R.id.fangchan, 0);
        choose(stroke, R.id.chouyan, 1);
        JsonObject rec = savedAlone(stroke, "12");
        // As on the detail screens above, answer 1 is stored as 无 and answer 0 as 有; the smoking
        // answer is given but not asserted.
        assertEquals("无", rec.get("hypertension").getAsString());
        assertEquals("有", rec.get("atrial_fibrillation").getAsString());
    }

    @Test
    public void anEmptyFieldIsRefusedWithTheScreensMessage() throws Exception {
        login("13808080020");
        Activity add = start(XueyangAdd.class, null);
        // The pulse rate field is left empty.
        type(add, R.id.xueyang_numerical_value, "97");
        add.findViewById(R.id.record_tijiao).performClick();
        assertEquals("请不要留空值", ShadowToast.getTextOfLatestToast());
        // The refusal shows the toast, keeps the screen open and starts nothing.
        assertFalse(add.isFinishing());
        assertNull(shadowOf(add).getNextStartedActivity());

        // a screen of dropdowns: one answered, three left open
        ShadowToast.reset();
        Activity stress = start(JingshenyaliAdd.class, null);
        choose(stress, R.id.zhoumotoutong, 0);
        stress.findViewById(R.id.jingshenyali_tijiao).performClick();
        assertEquals("请不要留空值", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listsAskForALoginWhenThereIsNoneOrItWasReplaced() throws Exception {
        // The toast is checked without waiting, so with no stored login the refusal comes during
        // setup.
        start(Gugemidu.class, null);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        login("13808080022");
        // a login elsewhere: the server issues a new token, the stored one is refused
        TestSupport.get("https://app.clinic.example/V_2_3_6/login.jsp?password=pw&phone=13808080022");
        // Each list gets its toast reset and its refusal awaited rather than checked at once,
        // since here the refusal follows from the server rejecting the stored token.
        for (Class<? extends Activity> list : Arrays.asList(Gugemidu.class, Xyrecorder.class, Jingshenyali.class)) {
            ShadowToast.reset();
            start(list, null);
            TestSupport.waitFor("the refusal", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void bloodPressureAsksTheDailyQuestionsOncePerDay() throws Exception {
        login("13808080021");
        // Four records are stored directly through the server with the saved account and token:
        // blood sugar (9), blood pressure (10), uric acid (13) and cholesterol (14). These are the
        // values the question screen must prefill.
        String rec = "https://app.example/AddInformation.jsp?mem_account=" + login[0] + "&mem_token=" + login[1]
                + "&dynamic_date=2024-05-01&dynamic_time=8:00";
        TestSupport.get(rec + "&type=9&time_interval=x&numerical_value=5.6");
        TestSupport.get(rec + "&type=10&max_blood_pressure=128&min_blood_pressure=82&heart_rate=70");
        TestSupport.get(rec + "&type=13&numerical_value=320");
        TestSupport.get(rec + "&type=14&numerical_value=4.8");

        Activity selection = start(BloodPressureSelectionActivity.class, null);
        selection.findViewById(R.id.bp_record).performClick();
        Intent next = shadowOf(selection).getNextStartedActivity();
        // On a day not yet asked, the record button leads to the daily questions rather than the
        // form.
        assertEquals(DailyAskActivity.class.getName(), next.getComponent().getClassName());
        final Activity ask = start(DailyAskActivity.class, next);
        // Blood pressure is prefilled as max/min, 128/82; once it appears, the other three
        // prefilled values are checked without waiting.
        TestSupport.waitFor("the prefill", () -> text(ask, R.id.tv_xueya).equals("128/82"));
        assertEquals("5.6", text(ask, R.id.tv_xuetang));
        assertEquals("320", text(ask, R.id.tv_niaosuan));
        assertEquals("4.8", text(ask, R.id.tv_danguchun));
        for (int row : new int[]{R.id.tv_yinshi, R.id.tv_shiyan, R.id.tv_shiyou, R.id.tv_shitang, R.id.ll_xiyan,
                R.id.ll_yinjiu, R.id.ll_yinshui, R.id.ll_yongyao, R.id.ll_paibian, R.id.ll_yundongzhi,
                R.id.ll_shuimian, R.id.ll_qingxu, R.id.ll_tizhong, R.id.ll_tianqi}) {
            choose(ask, row, 1);
        }
        // Every question row is answered with item 1, and save is refused once before the real
        // save.
        TestSupport.refusedOnce(ask, R.id.bt_save);
        // After saving, the questions lead on to the blood-pressure form.
        assertEquals(AddXyrecorder.class.getName(), save(ask, R.id.bt_save).getComponent().getClassName());
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Saving writes the current date as yyyy-MM-dd under "today" in the UserInfo preferences;
        // the rest of this test shows that this value decides whether the questions are asked
        // again.
        assertEquals(today, ask.getSharedPreferences("UserInfo", 0).getString("today", ""));

        // the day's answers are kept; and recording goes straight to the form now
        final Activity again = start(DailyAskActivity.class, null);
        // A new question screen with no intent shows the saved answers; the weather row, answered
        // with item 1, reads 多云.
        TestSupport.waitFor("the day's answers", () -> text(again, R.id.tv_tianqi).equals("多云"));
        selection = start(BloodPressureSelectionActivity.class, null);
        selection.findViewById(R.id.bp_record).performClick();
        // With today's date stored, the record button opens the form directly and the list button
        // opens Xyrecorder.
        assertEquals(AddXyrecorder.class.getName(), shadowOf(selection).getNextStartedActivity().getComponent().getClassName());
        selection.findViewById(R.id.bp_list).performClick();
        assertEquals(Xyrecorder.class.getName(), shadowOf(selection).getNextStartedActivity().getComponent().getClassName());
    }

    private void login(String phone) throws Exception {
        login = TestSupport.login(phone, "1");
    }

    private static Activity start(Class<? extends Activity> cls, Intent intent) {
        // setup takes the activity through create, start and resume and makes it visible; a null
        // intent leaves Robolectric to supply a default one.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        // The cast to TextView also covers EditText and Button views.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types each text into the view before it. */
    private static void type(Activity a, Object... idText) {
        // Arguments alternate an Integer id and a String text, so their count must be even.
        for (int i = 0; i < idText.length; i += 2) {
            ((TextView) a.findViewById((Integer) idText[i])).setText((String) idText[i + 1]);
        }
    }

    /** Taps the row and picks answer which in the dialog it opens. */
    private static void choose(Activity a, int row, int which) {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per turn of the looper
        a.findViewById(row).performClick();
        // The dialog is the latest one shown by any screen, so each pick must follow the click
        // that opened it.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(which);
    }

    /** Saves and returns the screen started once the server has answered. */
    private static Intent save(final Activity a, int submit) throws Exception {
        // Idling here, as in choose, lets the submit click be taken.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(submit).performClick();
        // getNextStartedActivity removes the intent it returns, so the poll keeps it in a
        // one-element array that the lambda can write.
        final Intent[] next = new Intent[1];
        TestSupport.waitFor("the save", () -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Saves on an add screen with no list: it goes back; returns the one record of type the server has. */
    private JsonObject savedAlone(final Activity add, String type) throws Exception {
        add.findViewById(R.id.record_tijiao).performClick();
        // A save on a screen with no list ends with the screen finishing and no activity started.
        TestSupport.waitFor("the save", () -> add.isFinishing());
        assertNull(shadowOf(add).getNextStartedActivity());
        JsonArray recs = TestSupport.getJson("https://app.example/getInformation.jsp?mem_account=" + login[0]
                + "&mem_token=" + login[1] + "&type=" + type).getAsJsonObject("data").getAsJsonArray("dynamic_records");
        // Exactly one record of the type must exist, so the account may hold no earlier record of
        // it.
        assertEquals(1, recs.size());
        return recs.get(0).getAsJsonObject();
    }

    /** Opens the list (with CLEAR_TOP) an add screen started, then the detail of its one row. */
    private static Activity detail(Intent list, Class<? extends Activity> listClass, int listId,
                                   Class<? extends Activity> detailClass) throws Exception {
        assertEquals(listClass.getName(), list.getComponent().getClassName());
        // The save must lead to the list with FLAG_ACTIVITY_CLEAR_TOP set.
        assertTrue((list.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        Activity l = start(listClass, list);
        final ListView rows = (ListView) l.findViewById(listId);
        // The list loads from the server, so the wait ends only once the adapter exists and holds
        // exactly the one saved row.
        TestSupport.waitFor("the list", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        // performItemClick needs a row view; getView with a null convertView builds one from the
        // adapter.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        Intent d = shadowOf(l).getNextStartedActivity();
        assertEquals(detailClass.getName(), d.getComponent().getClassName());
        // The detail is built from the intent the list started, so it shows exactly what the list
        // passed on.
        return start(detailClass, d);
    }
}
