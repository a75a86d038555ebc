/*
 * Walks each part of the health archive against the test server. A display or list screen starts
 * its edit screen, and the test fills the edit screen in. After the save, the screen returned to
 * is built from the started intent and must show what the server stored. click and type act on
 * views by id. pickDate and pickTime fill the latest picker dialog. tapDisease and pickDisease
 * choose from the expandable disease catalogue. saved waits for the success toast before following
 * the intent. Each test logs in its own account, so the records of different tests never mix.
 */
package sy;

import static com.jalralio.bswk.TestSupport.login;
import static com.jalralio.bswk.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalralio.bswk.R;
import com.jalralio.bswk.TestSupport;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The health archive (档案): each screen pair edits, saves and shows back what the server stored. */
@RunWith(RobolectricTestRunner.class)
public class ArchiveTest {

    @Before
    public void server() throws Exception {
        // Started before every test, where AccountTest starts it once per class.
        TestSupport.startServer();
    }

    @Test
    public void routineInformationIsEditedSavedAndShownBack() throws Exception {
        login("13910000001", "1");
        Changgui_information show = Robolectric.buildActivity(Changgui_information.class).setup().get();
        // A new account has no record, so the screen shows only the 暂无数据 toast.
        waitFor("no record yet", () -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        click(show, R.id.changgui_information_img_addinformation);
        Edit_changgui_information edit = next(show, Edit_changgui_information.class);
        type(edit, R.id.edit_edt_changgui_height, "172");
        type(edit, R.id.edit_edt_changgui_weight, "65");
        type(edit, R.id.edit_edt_changgui_waist, "80");
        type(edit, R.id.edit_edt_changgui_hipline, "95");
        // The header opens the RH choice. After the pick, a second click on the header closes it
        // again.
        click(edit, R.id.relativeLayoutrh);
        // the RH drop-down turns its own arrow, not the blood type's
        assertEquals(R.drawable.s_jiantou, drawable(edit, R.id.imageView38));
        assertEquals(R.drawable.x_jiantou, drawable(edit, R.id.imageView36));
        click(edit, R.id.relative_yinxing2);
        click(edit, R.id.relativeLayoutrh);
        // Blood type and marriage are each opened, picked and closed by their header. Education is
        // opened and picked but left open.
        click(edit, R.id.relativeLayoutxuexing);
        click(edit, R.id.relative_xuexingab);
        click(edit, R.id.relativeLayoutxuexing);
        click(edit, R.id.relativeLayouthunyin);
        click(edit, R.id.relative_hunyin1);
        click(edit, R.id.relativeLayouthunyin);
        click(edit, R.id.relativeLayoutwenhua);
        click(edit, R.id.relative_wenhua4);
        TestSupport.refusedOnce(edit, R.id.text_edit_changgui_baocun);
        // This click must lead to the 添加成功 toast that saved waits for.
        click(edit, R.id.text_edit_changgui_baocun);

        Changgui_information back = saved(edit, Changgui_information.class);
        // The fields are filled when the server answers, so wait on the height before reading the
        // rest at once.
        waitFor("the record", () -> "172".equals(text(back, R.id.changgui_information_text_hight)));
        // texts joins the fields with single spaces, in the order of the ids: weight, waist, hip,
        // blood type, RH, marriage, education.
        assertEquals("65 80 95 AB 否 已婚 本科", texts(back.getWindow().getDecorView(),
                R.id.changgui_information_text_weight, R.id.changgui_information_text_waist,
                R.id.changgui_information_text_hipline, R.id.changgui_information_text_bloodtype,
                R.id.changgui_information_text_rh_y, R.id.changgui_information_text_married,
                R.id.changgui_information_text_education));
    }

    @Test
    public void habitsAreEditedSavedAndShownBack() throws Exception {
        login("13910000002", "1");
        Life_style show = Robolectric.buildActivity(Life_style.class).setup().get();
        waitFor("no record yet", () -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        click(show, R.id.life_style_img_setup);
        Edit_life_style edit = next(show, Edit_life_style.class);
        // The drink and sport answers are image toggles.
        click(edit, R.id.edit_img_drink_ok);
        click(edit, R.id.edit_img_sport_yes);
        click(edit, R.id.richang);
        // The daily-work choice opens a popup window, and a choice inside it must close it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.btn_zhongtili).performClick();
        assertFalse(popup.isShowing());
        // The three fields' texts are joined with spaces turned into |. So 7:05 followed by two
        // empty fields reads 7:05||, and minutes keep two digits.
        pickTime(edit, R.id.edit_life_style_mornin, 7, 5);
        // one pick sets that one time only
        assertEquals("7:05||", texts(edit.getWindow().getDecorView(), R.id.edit_life_style_text_mornin,
                R.id.edit_life_style__text_lunch, R.id.rest_end).replace(' ', '|'));
        pickTime(edit, R.id.edit_life_style_lunch, 12, 0);
        pickTime(edit, R.id.edit_life_style_dinner, 18, 30);
        pickTime(edit, R.id.edit_life_style_sleep, 22, 45);
        pickTime(edit, R.id.rest_start, 13, 0);
        pickTime(edit, R.id.rest_end, 14, 0);
        click(edit, R.id.yinshixiguan);
        click(edit, R.id.su);
        click(edit, R.id.life_btn_baocun);
        assertEquals("请不要留空值", ShadowToast.getTextOfLatestToast()); // no smoking answer yet
        click(edit, R.id.edit_img_smoke_no);
        TestSupport.refusedOnce(edit, R.id.life_btn_baocun);
        click(edit, R.id.life_btn_baocun);

        Life_style back = saved(edit, Life_style.class);
        // Wait on 否, the answer set by edit_img_smoke_no, before reading the rest.
        waitFor("the record", () -> "否".equals(text(back, R.id.life_smoke)));
        // The rest period shows as start-end from the two rest picks, 13:00-14:00.
        assertEquals("已戒酒 中体力劳动 13:00-14:00 是 素食为主 7:05 12:00 18:30 22:45",
                texts(back.getWindow().getDecorView(), R.id.life_drink, R.id.life_day, R.id.life_time,
                        R.id.life_exercise, R.id.life_habit, R.id.message_breakfast, R.id.message_lunch,
                        R.id.message_dinner, R.id.message_sleep));
    }

    @Test
    public void pastIllnessIsPickedFromTheCatalogueSavedAndShownBack() throws Exception {
        login("13910000003", "1");
        Jiwangshi list = Robolectric.buildActivity(Jiwangshi.class).setup().get();
        click(list, R.id.textView_jiwangshi_add);
        Jiwangshiadd add = next(list, Jiwangshiadd.class);
        // changeMind leaves a save refused, so the pick that follows must replace that state.
        changeMind(add);
        // Group 0, child 1, year 2021, month index 2, day 15. Months are zero-based, so the row
        // shows 2021-03-15.
        pickDisease(add, 0, 1, 2021, 2, 15);
        TestSupport.refusedOnce(add, R.id.text_edit_changgui_baocun);
        click(add, R.id.text_edit_changgui_baocun);

        // firstRow waits until the list holds exactly one row, the saved one.
        View row = firstRow(saved(add, Jiwangshi.class), R.id.jws_listview);
        assertEquals("冠心病 心血管系统疾病 2021-03-15",
                texts(row, R.id.jibingmingcheng_duqu, R.id.jibingleixing_duqu, R.id.riqi_xuanze));
    }

    @Test
    public void familyHistoryPostsTheRelativeChosenLast() throws Exception {
        login("13910000004", "1");
        Jiazushi list = Robolectric.buildActivity(Jiazushi.class).setup().get();
        click(list, R.id.jiazushi_img_set);
        Jiazushitype relatives = next(list, Jiazushitype.class);
        // Brother is opened first, and its started intent is dropped so that next sees the
        // father's.
        click(relatives, R.id.jiazushi_relative_brotherill);
        shadowOf(relatives).getNextStartedActivity(); // looked at 兄弟 first, came back
        click(relatives, R.id.jiazushi_relative_fatherill);
        JibingList pick = next(relatives, JibingList.class);
        changeMind(pick);
        // Group 3, child 0, year 2019, month index 0, day 1, shown as 2019-01-01.
        pickDisease(pick, 3, 0, 2019, 0, 1);
        TestSupport.refusedOnce(pick, R.id.text_edit_changgui_baocun);
        click(pick, R.id.text_edit_changgui_baocun);

        View row = firstRow(saved(pick, Jiazushi.class), R.id.jiazushi_list);
        assertEquals("父亲 糖尿病 代谢病 2019-01-01", texts(row, R.id.jiazushi_item_text_fatherill,
                R.id.jiazushi_item_text_fatherillname, R.id.jiazushi_item_text_fatherilltype,
                R.id.jiazushi_item_text_year));
    }

    @Test
    public void allergyIsSavedWithAllergenAndSymptomTheRightWayRound() throws Exception {
        login("13910000005", "1");
        GuominshiDetail list = Robolectric.buildActivity(GuominshiDetail.class).setup().get();
        click(list, R.id.guomin_imgbtn);
        Addguominshi add = next(list, Addguominshi.class);
        // Picks the food type of allergy.
        click(add, R.id.relative_shiwu);
        type(add, R.id.edit_guomin, "花生");
        type(add, R.id.edit_guominzhengzhuang, "皮疹");
        type(add, R.id.edit_beizhu, "儿时发现");
        click(add, R.id.relative_faxian_time);
        // Month index 5 is June, so the row shows 2018-06-01.
        pickDate(2018, 5, 1);
        TestSupport.refusedOnce(add, R.id.btn_tijao);
        click(add, R.id.btn_tijao);

        ListView rows = (ListView) saved(add, GuominshiDetail.class).findViewById(R.id.guomin_list);
        View row = firstRow(rows);
        // The allergen 花生 must appear in guomin_yuan and the symptom 皮疹 in text_guominzheng, not
        // swapped.
        assertEquals("食物过敏 花生 皮疹 儿时发现 2018-06-01", texts(row, R.id.text_guomin_type, R.id.guomin_yuan,
                R.id.text_guominzheng, R.id.text_beizhu, R.id.guomin_detail_date));
        // A click at position 0 opens the row's detail.
        rows.performItemClick(row, 0, 0);
        for (int i = 0; i < 2; i++) { // a tapped row opens, and a new layout leaves it open
            // Each pass builds a fresh row view through getView with no convertView, so VISIBLE
            // both times shows that the open state outlives the view.
            assertEquals(View.VISIBLE, firstRow(rows).findViewById(R.id.guomin_detail).getVisibility());
        }
    }

    @Test
    public void geneticHistoryIsSavedAndShownBack() throws Exception {
        login("13910000006", "1");
        Getrecordyc show = Robolectric.buildActivity(Getrecordyc.class).setup().get();
        waitFor("no record yet", () -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        click(show, R.id.textView_ycbj);
        Setrecordyc set = next(show, Setrecordyc.class);
        // A save with nothing chosen is refused.
        click(set, R.id.textView_baocunyc);
        assertEquals("请不要留空值", ShadowToast.getTextOfLatestToast());
        // you_dui chooses yes, which shows the name field.
        click(set, R.id.you_dui);
        assertEquals(View.VISIBLE, set.findViewById(R.id.relativeLayout_edit).getVisibility());
        type(set, R.id.edit_yc, "血友病");
        TestSupport.refusedOnce(set, R.id.textView_baocunyc);
        click(set, R.id.textView_baocunyc);

        Getrecordyc back = saved(set, Getrecordyc.class);
        // 有 appears once yes and the name are saved.
        waitFor("the record", () -> "有".equals(text(back, R.id.shifou)));
        assertEquals("血友病", text(back, R.id.bingshimingcheng));
    }

    @Test
    public void withNoOneLoggedInTheArchiveAsksToLogIn() throws Exception {
        // With no login stored, the catalogue screen asks to log in.
        Robolectric.buildActivity(JibingList.class).setup();
        waitFor("the login prompt", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        Robolectric.buildActivity(Jiwangshiadd.class).setup();
        // The add screen with no login shows 暂无数据 for its catalogue instead.
        waitFor("the refused catalogue", () -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        Life_style habits = Robolectric.buildActivity(Life_style.class).setup().get();
        click(habits, R.id.life_style_img_setup);
        Edit_life_style edit = next(habits, Edit_life_style.class);
        click(edit, R.id.life_btn_baocun);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // Reset so that the next assertion cannot pass on the previous toast.
        ShadowToast.reset();
        Setrecordyc yc = Robolectric.buildActivity(Setrecordyc.class).setup().get();
        click(yc, R.id.you_dui);
        click(yc, R.id.textView_baocunyc);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // The allergy screen's submit, with nothing filled in, still asks for a login first.
        click(Robolectric.buildActivity(Addguominshi.class).setup().get(), R.id.btn_tijao);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnreachableCatalogueIsReportedNotACrash() throws Exception {
        login("13910000007", "1");
        // Inside TestSupport.offline, both catalogue screens must show the network error toast.
        TestSupport.offline(() -> {
            for (Class<? extends Activity> cls : Arrays.asList(JibingList.class, Jiwangshiadd.class)) {
                // Reset for each screen, so each one waits for its own error.
                ShadowToast.reset();
                Robolectric.buildActivity(cls).setup();
                waitFor("the error", () -> "网络连接错误".equals(ShadowToast.getTextOfLatestToast()));
            }
        });
    }

    /** Starts the screen the given one started, with its Intent, as the system would. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Waits for the save's answer, then opens the screen the edit screen went back to. */
    private static <T extends Activity> T saved(Activity edit, Class<T> cls) throws Exception {
        // The edit screen must still be open, so it cannot close before the save's answer.
        assertFalse("closed before the answer", edit.isFinishing());
        // The intent back to the list is read only after the success toast.
        waitFor("the save", () -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        return next(edit, cls);
    }

    /** Taps a disease in the catalogue list, then its date field, and sets the date. */
    private static void pickDisease(Activity a, int group, int child, int y, int m, int d) throws Exception {
        // The date field lives in the tapped child row, not in the activity.
        tapDisease(a, group, child).findViewById(R.id.jzs_adddate).performClick();
        pickDate(y, m, d);
    }

    private static View tapDisease(Activity a, int group, int child) throws Exception {
        ExpandableListView list = (ExpandableListView) a.findViewById(R.id.list_expand);
        // The catalogue comes from the server, so the adapter is set only later.
        waitFor("the catalogue", () -> list.getExpandableListAdapter() != null);
        list.expandGroup(group);
        // Builds the child's row view from the adapter and passes it with its flat position, so
        // the list's child click handling receives it.
        View row = list.getExpandableListAdapter().getChildView(group, child, false, null, list);
        // getPackedPositionForChild and then getFlatListPosition turn (group, child) into a
        // position over the visible rows, which needs the expandGroup above.
        list.performItemClick(row, list.getFlatListPosition(
                ExpandableListView.getPackedPositionForChild(group, child)), child);
        return row;
    }

    /** A disease picked with a date and dropped; the next one picked has no date, so a save is refused; another row tapped then takes the pick. */
    private static void changeMind(Activity a) throws Exception {
        pickDisease(a, 1, 0, 2000, 0, 1);
        tapDisease(a, 1, 0);
        tapDisease(a, 2, 0);
        click(a, R.id.text_edit_changgui_baocun);
        assertEquals("请选择疾病类型或添加日期", ShadowToast.getTextOfLatestToast());
    }

    private static void pickDate(int y, int m, int d) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, as in DatePicker.
        dialog.updateDate(y, m, d);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the dialog hands the click on through its handler
    }

    private static void pickTime(Activity a, int id, int h, int m) {
        click(a, id);
        shadowOf(Looper.getMainLooper()).idle(); // the screen's handler shows the picker
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(h, m);
        // The assertion after the first pickTime reads the field without idling, so the time must
        // be set within this click.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The first row of a list screen, once its answer is in. */
    private static View firstRow(Activity a, int listId) throws Exception {
        return firstRow((ListView) a.findViewById(listId));
    }

    private static View firstRow(ListView list) throws Exception {
        // Exactly one row is expected, because each test's account starts empty. More rows keep
        // the wait going.
        waitFor("the list", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // A fresh view for position 0, built with no convertView.
        return list.getAdapter().getView(0, null, list);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Joins the texts with one space between them, so 172 and 65 give "172 65". An empty text
     * still gets its separating space, which the 7:05|| check relies on.
     */
    private static String texts(View v, int... ids) {
        StringBuilder b = new StringBuilder();
        for (int id : ids) {
            b.append(b.length() > 0 ? " " : "").append(((TextView) v.findViewById(id)).getText());
        }
        return b.toString();
    }

    private static int drawable(Activity a, int id) {
        // The resource id the drawable was created from, so the arrow images compare by their
        // R.drawable id.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
