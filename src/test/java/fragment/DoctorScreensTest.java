/*
 * Robolectric tests for single doctor-side screens: the income list and its entry detail, the
 * address list and new-address form, the profile and its two photo screens, the review pager, and
 * the logout-to-login flow. Only the logout test talks to the server. Each test builds a screen,
 * clicks a control, picks up the started activity through Screens.next, and checks texts, list
 * counts, pager position or that a screen is finishing.
 */
package fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalralio.bswk.FileService;
import com.jalralio.bswk.R;
import com.jalralio.bswk.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import person.Doctor_photo;
import person.Person_information;
import person.Person_photo;
import person.ShouruActivity;
import person.ShouruDetail;
import person.denglu;
import person.dizhiguanli;
import person.gerendenglushezhi;
import person.gerenziliaobianji;
import person.wangjimima;
import person.wodepingjia;
import person.xinjiandizhi;

@RunWith(RobolectricTestRunner.class)
public class DoctorScreensTest {

    /**
     * Reads the text of the view with this id. It throws if the id names a view that is not a
     * TextView, or none at all.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void incomeListOpensTheTappedEntry() {
        ShouruActivity list = Robolectric.buildActivity(ShouruActivity.class).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.shouru_list);
        // Ten income rows; tapping row 3 must open ShouruDetail showing that entry's fixed values.
        assertEquals(10, rows.getCount());
        shadowOf(rows).performItemClick(3);

        ShouruDetail detail = Screens.next(list, ShouruDetail.class);
        assertEquals("王某某", text(detail, R.id.wenzhen_name));
        assertEquals("12", text(detail, R.id.wenzhen_price));
        assertEquals("2016-1-1", text(detail, R.id.wenzhen_date));
        assertEquals("13:12:24", text(detail, R.id.wenzhen_time));
        // The detail shows the description label and its text as one string.
        assertEquals("症状描述：内容内容内", text(detail, R.id.zhengzhuangmiaoshu));
    }

    @Test
    public void newAddressSavesBackToTheList() {
        dizhiguanli list = Robolectric.buildActivity(dizhiguanli.class).setup().get();
        list.findViewById(R.id.dizhiguanli_xinjiandizhi).performClick();
        xinjiandizhi add = Screens.next(list, xinjiandizhi.class);
        add.findViewById(R.id.baocunxinjiandizhi).performClick();
        // Saving only finishes the form and starts nothing new, so the user returns to the address
        // list that is already open.
        assertTrue(add.isFinishing());
        assertNull(shadowOf(add).getNextStartedActivity());
        // The list's own back control then finishes it.
        list.findViewById(R.id.dizhiguanli_back).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void profileLeadsToPhotosAndEditing() {
        Person_information profile = Robolectric.buildActivity(Person_information.class).setup().get();
        profile.findViewById(R.id.person_information_bianji).performClick();
        // Only checks that the edit control starts gerenziliaobianji; the profile stays in front
        // for the photo click.
        Screens.next(profile, gerenziliaobianji.class);
        profile.findViewById(R.id.person_information_photo).performClick();
        Person_photo photo = Screens.next(profile, Person_photo.class);
        // Both photo screens use the same layout ids and are told apart by their title text.
        assertEquals("个人照片", text(photo, R.id.doctor_person_text_title));
        photo.findViewById(R.id.doctor_person_btn_tijiao).performClick();
        Doctor_photo doctorPhoto = Screens.next(photo, Doctor_photo.class);
        assertEquals("医生照片", text(doctorPhoto, R.id.doctor_person_text_title));
        // Submitting on the doctor-photo screen finishes it instead of opening another screen.
        doctorPhoto.findViewById(R.id.doctor_person_btn_tijiao).performClick();
        assertTrue(doctorPhoto.isFinishing());
    }

    @Test
    public void logoutOpensTheLoginWhichLogsIn() throws Exception {
        TestSupport.startServer();
        // Registers the account with type 2. The login below succeeds with password pw, and the
        // stored type must then read 2.
        TestSupport.register("13900001211", "2");
        gerendenglushezhi settings = Robolectric.buildActivity(gerendenglushezhi.class).setup().get();
        settings.findViewById(R.id.tuichudenglu).performClick();
        final denglu login = Screens.next(settings, denglu.class);
        // The forgotten-password link opens wangjimima; the same login screen is used for the rest
        // of the test.
        login.findViewById(R.id.denglu_wangjimima).performClick();
        Screens.next(login, wangjimima.class);

        ((EditText) login.findViewById(R.id.denglu_phone)).setText("13900001211");
        ((EditText) login.findViewById(R.id.denglu_password)).setText("wrong");
        // The login request runs asynchronously, so the wrong password is seen only as the error
        // toast the test polls for.
        login.findViewById(R.id.denglu_btn).performClick();
        TestSupport.waitFor("the refusal", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) login.findViewById(R.id.denglu_password)).setText("pw");
        login.findViewById(R.id.denglu_btn).performClick();
        // A successful login finishes the screen after storing the account and type in bswk.txt,
        // which FileService reads back below.
        TestSupport.waitFor("the login", login::isFinishing);
        assertEquals("13900001211", new FileService(login).getUserInfo("bswk.txt").get("mem_account"));
        assertEquals("2", new FileService(login).getUserInfo("bswk.txt").get("type"));
    }

    @Test
    public void reviewsSwitchBetweenProductsAndDoctors() {
        wodepingjia reviews = Robolectric.buildActivity(wodepingjia.class).setup().get();
        ViewPager pager = (ViewPager) reviews.findViewById(R.id.pingjia_vPager);
        assertEquals(4, ((ListView) reviews.findViewById(R.id.shangpinpingjia_list1)).getCount());
        // Tapping the doctor-review label moves the pager to page 1, and the product label moves
        // it back to 0; each page's list holds four reviews.
        reviews.findViewById(R.id.yspj_text).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(4, ((ListView) reviews.findViewById(R.id.yishengpingjia_list2)).getCount());
        reviews.findViewById(R.id.sppj_text).performClick();
        assertEquals(0, pager.getCurrentItem());
    }
}
