/*
 * Robolectric tests for the health screen, shown both as the "healthy" tab of MainActivity and as
 * the stand-alone Jkactivity. person() registers and logs in a user and stores one record for each
 * of the 11 kinds in KINDS, plus a type-13 record. headerAndStateList checks the header, checks
 * that each status row names its kind and opens that kind's detail screen with the record's
 * fields, and builds that detail to find the value on screen. click and tile drive the section
 * tabs and the tile grid and return the intent the host started. The last test has the server
 * refuse the stored token and expects a login prompt.
 */
package fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalralio.bswk.MainActivity;
import com.jalralio.bswk.R;
import com.jalralio.bswk.TestSupport;

import java.io.File;
import java.net.URLEncoder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pedometer.JibuActivity;

import sy.*;

@RunWith(RobolectricTestRunner.class)
public class HealthTabTest {
    /** Per type 1..11: the row's name, the detail screen, and a field of the kind with its value. */
    private static final Object[][] KINDS = {
            {"动脉硬化", Dongmaiyinghuaxiangiqng.class, "hypertension", "有"},
            {"肺功能仪", Feigongnengyixiangqing.class, "dynamic_fvc", "3.2"},
            {"骨骼密度", Gugemiduxiangqing.class, "tvalue", "-1.3"},
            {"精神压力", JishengyaliXiangqing.class, "dream", "无"},
            {"尿液", Niaoyexiangqing.class, "glucose", "阴性"},
            {"人体成分", Rentichengrenxiangqing.class, "fat", "21.5"},
            {"体温", Tiwenxiangqing.class, "numerical_value", "36.6"},
            {"体重", Tizhongxiangqing.class, "weight", "63.5"},
            {"血糖", Xuetangxiangqing.class, "numerical_value", "5.6"},
            {"血压", ZxcontentActivity.class, "heart_rate", "72"},
            {"血氧", Xueyangxiangqing.class, "pulse_rate", "78"}};

    @Before
    public void setUp() throws Exception {
        // Every test here reads a user, records or a token from the server, so it is started
        // before each one.
        TestSupport.startServer();
    }

    /**
     * A woman of 41 named 张丽 with an avatar, logged in, with one record of every kind stored as the add
     * screens do (each with its own remark), and a newer 尿酸 record (type 13), which the status list can't name.
     */
    private static String[] person(String phone) throws Exception {
        String pic = "file://" + new File("src/main/res/drawable/jk_1.png").getAbsolutePath();
        // sex=2 and age=41 are what the header later shows as the woman icon and the text "41".
        TestSupport.get("https://app.health-portal.example/V_2_3_6/register.jsp?password=pw&type=1&sex=2&age=41&phone="
                + phone + "&name=" + URLEncoder.encode("张丽", "UTF-8") + "&pic=" + URLEncoder.encode(pic, "UTF-8"));
        // The returned pair is the account and the token, both sent with each stored record.
        String[] login = TestSupport.login(phone, "1");
        String add = "https://app.example/AddInformation.jsp?mem_account=" + login[0] + "&mem_token=" + login[1];
        // For type t, KINDS[t - 1] supplies the extra field and its value. For example, t = 3
        // sends tvalue=-1.3 with dynamic_time 3:00 and remark R3.
        for (int t = 1; t <= 11; t++) {
            // hour t: type 11 is the newest, listed first
            TestSupport.get(add + "&type=" + t + "&dynamic_date=2024-05-01&dynamic_time=" + t + ":00&numerical_value=97&remark=R"
                    + t + "&" + KINDS[t - 1][2] + "=" + URLEncoder.encode((String) KINDS[t - 1][3], "UTF-8"));
        }
        // Type 13 has no entry in KINDS; it is the newest record, stored at 13:00.
        TestSupport.get(add + "&type=13&dynamic_date=2024-05-01&dynamic_time=13:00&numerical_value=400");
        return login;
    }

    /** The header shows the person; each 状态 row names its kind and opens its kind's detail with the record. */
    @SuppressWarnings("unchecked")
    private static void headerAndStateList(Activity host, View screen) throws Exception {
        final TextView name = (TextView) screen.findViewById(R.id.healthy_text_name);
        // The header fills in asynchronously, so the name is polled before the other header fields
        // are read.
        TestSupport.waitFor("the header", () -> "张丽".equals(name.getText().toString()));
        assertEquals("41", ((TextView) screen.findViewById(R.id.healthy_text_age)).getText().toString());
        // sex=2 from registration shows the woman drawable.
        assertEquals(R.drawable.woman, shadowOf(((ImageView) screen.findViewById(R.id.healthy_img_sex)).getDrawable())
                .getCreatedFromResId());
        final ImageView head = (ImageView) screen.findViewById(R.id.healthy_img_head);
        // The avatar arrives later than the text, so the test waits until the image is a bitmap 48
        // pixels wide.
        TestSupport.waitFor("the avatar", () -> ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth() == 48);

        final ListView list = (ListView) screen.findViewById(R.id.lay1_list1);
        // The adapter is set only once the records answer arrives.
        TestSupport.waitFor("the records", () -> list.getAdapter() != null);
        // Twelve records were stored, but the list holds only eleven rows: the type-13 record is
        // not among them.
        assertEquals(11, list.getAdapter().getCount());
        for (int t = 1; t <= 11; t++) {
            Object[] kind = KINDS[t - 1];
            // Rows are newest first and type t was stored at hour t, so type t sits at row 11 - t:
            // type 11 at row 0 and type 1 at row 10.
            int row = 11 - t;
            // Builds the row view straight from the adapter, independent of which rows are laid
            // out on screen.
            View item = list.getAdapter().getView(row, null, list);
            assertEquals(kind[0], ((TextView) item.findViewById(R.id.jk_item_text_xueya)).getText().toString());
            // Clicking the row must start the kind's detail screen, carrying the time, the remark
            // and the kind's own field as string extras.
            list.performItemClick(item, row, row);
            Intent detail = shadowOf(host).getNextStartedActivity();
            assertEquals(((Class<?>) kind[1]).getName(), detail.getComponent().getClassName());
            assertEquals(t + ":00", detail.getStringExtra("dynamic_time"));
            assertEquals("R" + t, detail.getStringExtra("remark"));
            assertEquals(kind[3], detail.getStringExtra((String) kind[2]));
            // Building the detail from that same intent and searching its whole window checks that
            // the value reaches the screen, not only the extras.
            Activity shown = Robolectric.buildActivity((Class<? extends Activity>) kind[1], detail).setup().get();
            assertTrue(kind[0] + " shows " + kind[3], shows(shown.getWindow().getDecorView(), (String) kind[3]));
        }
    }

    /**
     * Depth-first search for a view whose full text equals the string. Any TextView subclass
     * counts, including buttons and edit fields.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return true;
        }
        // The loop condition is false at once for a view that is not a group, so leaves end the
        // search without a cast.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens a section with its tab first, because the control is clicked inside that section.
     * Returns the intent the host started, or null if none.
     */
    private static Intent click(Activity host, View screen, int tab, int id) {
        screen.findViewById(tab).performClick();
        screen.findViewById(id).performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    /**
     * Opens the health section and clicks a grid tile by position with no view, which the item
     * listener must accept. Returns the started intent.
     */
    private static Intent tile(Activity host, View screen, int position) {
        screen.findViewById(R.id.healthy_text_health).performClick();
        GridView grid = (GridView) screen.findViewById(R.id.gridViewjk);
        grid.performItemClick(null, position, position);
        return shadowOf(host).getNextStartedActivity();
    }

    private static MainActivity healthTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.id_tab_healthy).performClick();
        // Idles the main looper so the tab switch completes before the tab's view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void healthTabShowsThePersonAndTheirRecordsAndOpensItsScreens() throws Exception {
        person("13900008001");
        MainActivity main = healthTab();
        // Found by the tag "healthy"; its view exists only because healthTab ran the pending work.
        View tab = main.getSupportFragmentManager().findFragmentByTag("healthy").getView();
        headerAndStateList(main, tab);

        // Tile 2 opens the pedometer screen.
        assertEquals(JibuActivity.class.getName(), tile(main, tab, 2).getComponent().getClassName());
        // The report section's sixth entry opens Reportclassify_one with the category "6".
        Intent report = click(main, tab, R.id.healthy_text_report, R.id.reportclassify_sixth);
        assertEquals(Reportclassify_one.class.getName(), report.getComponent().getClassName());
        assertEquals("6", report.getStringExtra("reportclassify"));
        assertEquals(GuominshiDetail.class.getName(),
                click(main, tab, R.id.healthy_text_dangan, R.id.healthy_lay4__relative_guominshi).getComponent().getClassName());
    }

    @Test
    public void standAloneScreenWorksTheSameWayWithItsImagesPage() throws Exception {
        person("13900008002");
        Jkactivity jk = Robolectric.buildActivity(Jkactivity.class).setup().get();
        // Jkactivity shows the same health layout in its own window, so the same checks run
        // against its decor view.
        View screen = jk.getWindow().getDecorView();
        headerAndStateList(jk, screen);

        Intent images = click(jk, screen, R.id.healthy_text_yingxiang, R.id.videoclassify_fourth);
        assertEquals(Videoclassify.class.getName(), images.getComponent().getClassName());
        assertEquals("4", images.getStringExtra("videoclassify"));
        // Tiles 6 and 11 open the add screens for body temperature and lung function.
        assertEquals(TiwenAdd.class.getName(), tile(jk, screen, 6).getComponent().getClassName());
        assertEquals(FeigongnengyiAdd.class.getName(), tile(jk, screen, 11).getComponent().getClassName());
    }

    @Test
    public void aRefusedTokenAsksForTheLogin() throws Exception {
        TestSupport.login("13900008003", "1");
        // a login elsewhere: the server issues a new token, the stored one is refused
        TestSupport.get("https://app.clinic.example/V_2_3_6/login.jsp?password=pw&phone=13900008003");
        MainActivity main = healthTab();
        // The refused token brings a toast and an alert; the alert's positive button must start
        // LoginActivity and finish the main screen.
        TestSupport.waitFor("the refusal", () -> "请登录".equals(ShadowToast.getTextOfLatestToast()));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the button click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
