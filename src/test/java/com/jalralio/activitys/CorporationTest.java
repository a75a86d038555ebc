/*
 * Robolectric tests of the corporate screens, run against the test server TestSupport starts
 * before each test. Members are added through AddEmployeesActivity and searched by name or phone.
 * A measurement of every kind on the CorporationHealthActivity menu is saved, then read back
 * through the member's own records query to check the date, time, remark and one kind-specific
 * field. Other tests cover the several-matches list, an unknown member, offline and refused
 * requests, editing a member and refusing an empty field. Helpers click views by id, idle the main
 * looper and poll with TestSupport.waitFor for asynchronous answers.
 */
package com.jalralio.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalralio.bswk.R;
import com.jalralio.bswk.TestSupport;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

/** The corporate (集团) module: find a group member, record a measurement for them, add and edit members. */
@RunWith(RobolectricTestRunner.class)
public class CorporationTest {
    /** The ids every Corporation* screen shares; its other EditTexts are the kind's fields. */
    private static final List<Integer> COMMON = Arrays.asList(R.id.et_text, R.id.et_name, R.id.et_phone, R.id.et_sfzCode, R.id.et_beizhu);
    /** The menu's rows: row, type, one of the kind's fields. */
    private static final String[][] KINDS = {{"rl_naozuzhong", "12", "atrial_fibrillation"}, {"rl_xueya", "10", "heart_rate"},
            {"rl_xuetang", "9", "time_interval"}, {"rl_xueyang", "11", "pulse_rate"}, {"rl_tizhong", "8", "height"},
            {"rl_rentichengfen", "6", "boneMass"}, {"rl_tiwen", "7", "numerical_value"}, {"rl_niaoye", "5", "vitamin"},
            {"rl_jingshenyali", "4", "gum_bleeding"}, {"rl_dongmaiyinghua", "1", "hyperlipoidemia"},
            {"rl_gugemidu", "3", "tvalue"}, {"rl_feigongnengyi", "2", "dynamic_mvv"}};

    /**
     * Every test needs the server answering before any screen is built.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void everyKindIsStoredForTheMemberFound() throws Exception {
        // setup() drives the menu through create, start and resume, so its rows are clickable.
        Activity menu = Robolectric.buildActivity(CorporationHealthActivity.class).setup().get();
        // The member is added once, from the screen the 血压 row opens, and is then looked up on
        // every kind's screen.
        Activity screen = open(menu, R.id.rl_xueya);
        addMember(screen, "钱一", "13900110001", "110101199001010001");
        for (String[] k : KINDS) {
            // The row's view id is resolved from its name in KINDS, so "rl_xueya" becomes
            // R.id.rl_xueya. Each pass builds a fresh screen from the intent the menu started.
            screen = open(menu, menu.getResources().getIdentifier(k[0], "id", menu.getPackageName()));
            find(screen, "13900110001");
            // k[0] is the assertion message, so a failure names the row.
            assertEquals(k[0], "钱一", text(screen, R.id.et_name));
            pickDateAndTime(screen);
            // Every EditText outside COMMON gets "5", which fills all of the kind's own fields,
            // including the one checked through k[2].
            fillKindFields(screen, "5");
            setText(screen, R.id.et_beizhu, "kind " + k[1]);
            click(screen, R.id.bt_save);
            waitFinished(screen);
            // waitFinished idled the looper, so the toast shown just before finish() is already
            // recorded.
            assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

            // Element 0 is taken as the record just saved for type k[1].
            JsonObject rec = memberRecords("13900110001", k[1]).get(0).getAsJsonObject();
            assertEquals(k[0], "kind " + k[1], rec.get("remark").getAsString());
            assertEquals(k[0], "5", rec.get(k[2]).getAsString());
            // The picker's month is zero-based, so the 4 set in pickDateAndTime is stored as month
            // 05. The hour 8 is stored zero-padded as 08.
            assertEquals("2024-05-06", rec.get("dynamic_date").getAsString());
            assertEquals("08:30", rec.get("dynamic_time").getAsString());
        }
    }

    @Test
    public void aFailedSaveSaysSoAndKeepsTheEntries() throws Exception {
        Activity menu = Robolectric.buildActivity(CorporationHealthActivity.class).setup().get();
        // One member is added for the whole loop; each kind then tries to save for that member.
        addMember(open(menu, R.id.rl_xueya), "郑败", "13900110051", "110101199001010051");
        for (String[] k : KINDS) {
            Activity screen = open(menu, menu.getResources().getIdentifier(k[0], "id", menu.getPackageName()));
            find(screen, "13900110051");
            pickDateAndTime(screen);
            fillKindFields(screen, "5");
            // The first save runs while requests cannot reach the server.
            TestSupport.offline(() -> saveFails(screen));
            Store.get().find("13900110051").token += "2"; // the member signed in again: the token found is refused
            // The same filled-in screen is saved again, now online but with a token the server
            // refuses, and it must fail the same way.
            saveFails(screen);
        }
    }

    @Test
    public void severalMatchesArePickedFromTheList() throws Exception {
        // Two members with the same name make a name search match both.
        Activity screen = Robolectric.buildActivity(CorporationBloodPressureActivity.class).setup().get();
        addMember(screen, "孙同名", "13900110011", "110101199001010011");
        addMember(screen, "孙同名", "13900110012", "110101199001010012");
        setText(screen, R.id.et_text, "孙同名");
        click(screen, R.id.tv_sousuo);
        // Type "1" is the list for choosing a member, and row 1 is the second member added.
        Activity list = pick(screen, "1", "选择联系人", 1);
        // Picking a row closes the list.
        assertTrue(list.isFinishing());
        // Idling lets the chosen member's details reach the screen before they are read.
        idle();
        assertEquals("13900110012", text(screen, R.id.et_phone));
        assertEquals("110101199001010012", text(screen, R.id.et_sfzCode));

        // 修改 with several matches: the list opens the edit screen for the member picked
        click(screen, R.id.tv_xiugai);
        // Type "2" is the list for editing. Row 0, the first member, starts
        // ModificationEmployeesActivity with that member's phone.
        Intent intent = shadowOf(pick(screen, "2", "修改社区人员", 0)).getNextStartedActivity();
        assertEquals(ModificationEmployeesActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("13900110011", intent.getStringExtra("phone"));

        // the list for a text that matches one member shows that one
        Intent one = new Intent().putExtra("type", "2").putExtra("content", "13900110012");
        // Building the list runs its search straight away, using the content extra.
        ListView lv = (ListView) Robolectric.buildActivity(SearchEmployeesListActivity.class, one).setup().get().findViewById(R.id.lv_employeesList);
        // The adapter is set only once the search answers, so the test waits for it.
        TestSupport.waitFor("the list", () -> lv.getAdapter() != null);
        assertEquals(1, lv.getAdapter().getCount());
    }

    @Test
    public void noMatchSaysTheUserDoesNotExist() throws Exception {
        Activity screen = Robolectric.buildActivity(CorporationOxygenActivity.class).setup().get();
        // find returns as soon as a dialog appears, because the name field stays empty for an
        // unknown member.
        find(screen, "无此人");
        waitDialog("该用户不存在");
        assertEquals("", text(screen, R.id.et_name));
    }

    @Test
    public void aFailedRequestIsSaid() throws Exception {
        Activity screen = Robolectric.buildActivity(CorporationApoplexyActivity.class).setup().get();
        // Token "t" is one the server does not accept, which the refused save below relies on.
        Intent edit = new Intent().putExtra("name", "钱一").putExtra("phone", "13900110001").putExtra("token", "t");
        Activity modify = Robolectric.buildActivity(ModificationEmployeesActivity.class, edit).setup().get();
        // While offline, each search, including the one the list makes on start, shows 网络连接错误. A
        // save on the edit screen shows 修改失败 and the screen stays open.
        TestSupport.offline(() -> {
            setText(screen, R.id.et_text, "钱一");
            click(screen, R.id.tv_sousuo);
            waitToast("网络连接错误");
            click(screen, R.id.tv_xiugai);
            waitToast("网络连接错误");
            // The list's own search runs as soon as it is built, so building it is enough to cause
            // the error.
            Robolectric.buildActivity(SearchEmployeesListActivity.class, new Intent().putExtra("type", "1").putExtra("content", "钱一")).setup();
            waitToast("网络连接错误");
            click(modify, R.id.saveInfo);
            waitToast("修改失败");
            assertFalse(modify.isFinishing());
        });
        click(modify, R.id.saveInfo); // the server refuses token "t"
        waitToast("修改失败");
        assertFalse(modify.isFinishing());
    }

    @Test
    public void anAddedMemberIsFound() throws Exception {
        Activity screen = Robolectric.buildActivity(CorporationTemperatureActivity.class).setup().get();
        addMember(screen, "李新", "13900110021", "110101199001010021");
        // addMember waited for the add screen to finish, so its success toast is already shown.
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        find(screen, "李新");
        // The phone is filled in asynchronously, so the test waits for it rather than reading it
        // at once.
        waitText(screen, R.id.et_phone, "13900110021");
        assertEquals("110101199001010021", text(screen, R.id.et_sfzCode));
    }

    @Test
    public void aMemberIsModified() throws Exception {
        Activity screen = Robolectric.buildActivity(CorporationWeightActivity.class).setup().get();
        addMember(screen, "周旧", "13900110031", "110101199001010031");
        setText(screen, R.id.et_text, "13900110031");
        click(screen, R.id.tv_xiugai);
        // 修改 first searches, so the edit screen starts only after the answer comes back.
        TestSupport.waitFor("the edit screen", startedAny(screen));
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(ModificationEmployeesActivity.class.getName(), intent.getComponent().getClassName());
        // The edit screen is built from the started intent, so it gets the member's details from
        // its extras.
        Activity edit = Robolectric.buildActivity(ModificationEmployeesActivity.class, intent).setup().get();
        assertEquals("周旧", text(edit, R.id.tv_name));
        setText(edit, R.id.tv_name, "周新");
        setText(edit, R.id.tv_phone, "13900110032");
        setText(edit, R.id.tv_idCode, "110101199001010032");
        click(edit, R.id.saveInfo);
        waitFinished(edit);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // Searching by the new name proves the server stored all three changed fields.
        find(screen, "周新");
        waitText(screen, R.id.et_phone, "13900110032");
        assertEquals("110101199001010032", text(screen, R.id.et_sfzCode));
    }

    @Test
    public void anEmptyFieldIsRefused() throws Exception {
        Activity screen = Robolectric.buildActivity(CorporationUrineActivity.class).setup().get();
        // Nothing has been searched yet, so the member fields are empty and the save is refused.
        click(screen, R.id.bt_save);
        assertEquals("no member yet", "请将信息填写完整", ShadowToast.getTextOfLatestToast());
        addMember(screen, "吴空", "13900110041", "110101199001010041");
        find(screen, "13900110041");
        pickDateAndTime(screen);
        fillKindFields(screen, "5");
        // One kind field is emptied after all of them were filled, so only that field is missing.
        setText(screen, R.id.et_bizhong, "");
        ShadowToast.reset();
        click(screen, R.id.bt_save);
        assertEquals("请将信息填写完整", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // The pause and idle give a save request that should not have been sent time to land,
        // before checking that no type-5 record exists.
        Thread.sleep(300);
        idle();
        assertEquals(0, memberRecords("13900110041", "5").size());
    }

    /** Taps a row of the menu; the screen it starts. */
    private static Activity open(Activity menu, int row) throws Exception {
        // Taps the row and returns the screen it starts.
        click(menu, row);
        // getNextStartedActivity removes the intent it returns, so the next open sees only the
        // next start.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        // The screen class is loaded by the name in the intent and built with that intent, so its
        // extras arrive.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    /** 添加 on a screen, then the add screen's form; waits for the answer. */
    private static void addMember(Activity screen, String name, String phone, String iden) throws Exception {
        click(screen, R.id.bt_add);
        // The intent for the add screen is taken from what 添加 started.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        Activity add = Robolectric.buildActivity(AddEmployeesActivity.class, intent).setup().get();
        setText(add, R.id.tv_name, name);
        setText(add, R.id.tv_phone, phone);
        setText(add, R.id.tv_idCode, iden);
        click(add, R.id.saveInfo);
        waitFinished(add);
    }

    /** 确定 on the several-matches dialog; waits for the list it opens (two members) and taps a row. */
    private static Activity pick(Activity screen, String type, String title, int row) throws Exception {
        // waitDialog resets the recorded dialogs after reading, so a later wait sees only new
        // ones.
        Dialog dialog = waitDialog("该用户有多个账号使用，点击确定前往选择联系人界面");
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the positive button's startActivity take effect before the started intent is read.
        idle();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // The type extra tells which mode the list opened in.
        assertEquals(type, intent.getStringExtra("type"));
        Activity list = Robolectric.buildActivity(SearchEmployeesListActivity.class, intent).setup().get();
        final ListView lv = (ListView) list.findViewById(R.id.lv_employeesList);
        TestSupport.waitFor("the list", new Callable<Boolean>() {
            public Boolean call() {
                // The wait ends only once the adapter holds both members the test added with the
                // same name.
                return lv.getAdapter() != null && lv.getAdapter().getCount() == 2;
            }
        });
        assertEquals(title, text(list, R.id.tv_title));
        // The item is clicked with no view; row serves as both the position and the id.
        lv.performItemClick(null, row, row);
        return list;
    }

    /** 保存 that fails: 提交失败 is shown and the screen stays open with what was entered. */
    private static void saveFails(Activity screen) throws Exception {
        // Clearing old toasts means a 提交失败 from an earlier save cannot end this wait.
        ShadowToast.reset();
        click(screen, R.id.bt_save);
        TestSupport.waitFor("提交失败", new Callable<Boolean>() {
            public Boolean call() {
                return "提交失败".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The pause leaves time for a finish() that would follow the toast, so a screen closing
        // late is still caught.
        Thread.sleep(300);
        assertFalse(screen.isFinishing());
    }

    /** Searches; waits for the member to be filled in (when found). */
    private static void find(final Activity screen, String text) throws Exception {
        setText(screen, R.id.et_text, text);
        // The name field is cleared and old dialogs are dropped, so the wait ends only on this
        // search's answer.
        setText(screen, R.id.et_name, "");
        ShadowDialog.reset();
        click(screen, R.id.tv_sousuo);
        TestSupport.waitFor("the search", new Callable<Boolean>() {
            public Boolean call() {
                // The search is over once a name is filled in, or once a dialog such as "user does
                // not exist" or "several matches" appears.
                return !text(screen, R.id.et_name).isEmpty() || ShadowDialog.getLatestDialog() != null;
            }
        });
    }

    private static void pickDateAndTime(Activity screen) {
        click(screen, R.id.et_date);
        // Clicking the date field opens a DatePickerDialog, which is the latest dialog recorded.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2024, 4, 6);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(screen, R.id.et_time);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(8, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Clearing the pickers means find and waitDialog never mistake them for an answer.
        ShadowDialog.reset();
    }

    private static void fillKindFields(Activity screen, String value) {
        fill((ViewGroup) screen.findViewById(android.R.id.content), value);
    }

    /**
     * Walks the view tree depth-first and fills every EditText found, at any depth.
     */
    private static void fill(ViewGroup group, String value) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            // COMMON leaves out the search, name, phone, id-code and remark fields, so only the
            // kind's own fields are set.
            if (v instanceof EditText && !COMMON.contains(v.getId())) {
                ((EditText) v).setText(value);
            } else if (v instanceof ViewGroup) {
                fill((ViewGroup) v, value);
            }
        }
    }

    /** The member's own records of a type, as the member's records page gets them. */
    private static JsonArray memberRecords(String phone, String type) throws Exception {
        // The token is read from the Store account, so the query passes as the member, and it
        // follows any change made to that token.
        Store.Account a = Store.get().find(phone);
        JsonObject reply = TestSupport.getJson("https://app.example/getInformation.jsp?mem_account=" + phone
                + "&mem_token=" + a.token + "&type=" + type);
        // The reply has the shape data.dynamic_records, an array of records.
        return reply.getAsJsonObject("data").getAsJsonArray("dynamic_records");
    }

    private static Dialog waitDialog(final String message) throws Exception {
        TestSupport.waitFor(message, new Callable<Boolean>() {
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                // Only the text of an AlertDialog's standard message view is compared.
                TextView m = d == null ? null : (TextView) d.findViewById(android.R.id.message);
                return m != null && message.equals(m.getText().toString());
            }
        });
        // The dialog is read before the reset clears it, and then returned.
        Dialog d = ShadowDialog.getLatestDialog();
        ShadowDialog.reset();
        return d;
    }

    private static void waitFinished(final Activity a) throws Exception {
        TestSupport.waitFor("the screen to close", new Callable<Boolean>() {
            public Boolean call() {
                // isFinishing becomes true once the screen calls finish().
                return a.isFinishing();
            }
        });
        idle(); // the toast posted just before finish()
    }

    private static void waitToast(String text) throws Exception {
        // Resetting after the match stops the same toast from satisfying the next waitToast.
        TestSupport.waitFor(text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    private static void waitText(final Activity a, final int id, final String want) throws Exception {
        TestSupport.waitFor(want, new Callable<Boolean>() {
            public Boolean call() {
                return want.equals(text(a, id));
            }
        });
    }

    /**
     * peekNextStartedActivity does not remove the intent, so the caller can still take it
     * afterwards with getNextStartedActivity.
     */
    private static Callable<Boolean> startedAny(final Activity a) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(a).peekNextStartedActivity() != null;
            }
        };
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle(); // ButterKnife's listeners take the next click only after this turn of the main loop
    }

    private static void idle() {
        // Runs every task already posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void setText(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /**
     * Reads any TextView, EditText included, as a plain string.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
