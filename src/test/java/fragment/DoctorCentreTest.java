/*
 * Robolectric tests for the doctor's personal centre, DoctorInformationActivity, and the screens
 * it reaches. A table pairs each centre row with the screen it starts and that screen's back
 * control. For each row, the test clicks it, takes the started screen from Screens.next and clicks
 * back, which must leave that screen finishing. Further tests follow a circle post into its reply
 * screen, and a followed doctor into the detail screen, its expanding introduction and the follow
 * options. They check the list counts, texts and images these screens show.
 */
package fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.jalralio.askdoctor.DetailActivity;
import com.jalralio.askdoctor.GuanzhuActivity;
import com.jalralio.bswk.R;
import com.jalralio.bswk.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import person.Myattention;
import person.Myquanzi_content;
import person.Myxingcheng;
import person.Person_information;
import person.ShouruActivity;
import person.Wodequanzi;
import person.Yijianfankui;
import person.Yishengpingjiaguanli;
import person.gerendenglushezhi;
import person.wodehuanzhe;
import sy.Luntan_replace;
import sy.SyzxActivity;

@RunWith(RobolectricTestRunner.class)
public class DoctorCentreTest {

    @Test
    @SuppressWarnings("unchecked")
    public void eachRowOpensItsScreenWhichGoesBack() throws Exception {
        TestSupport.startServer();
        DoctorInformationActivity centre = Robolectric.buildActivity(DoctorInformationActivity.class).setup().get();
        // the row, the screen it opens, and that screen's back control
        Object[][] rows = {
                {R.id.yishengdengluwancheng_img_bianjiziliao, Person_information.class, R.id.back_relative},
                {R.id.yisheng_shezhi, gerendenglushezhi.class, R.id.gerendegnlushezhi_img_back},
                {R.id.yishengdengluwancheng_lay_zixunguanli, SyzxActivity.class, R.id.back_relative},
                {R.id.yishengdengluwancheng_lay_wodequanzi, Wodequanzi.class, R.id.back_relative},
                {R.id.yishengdengluwancheng_lay_wodegongzuoxingcheng, Myxingcheng.class, R.id.back_relative},
                {R.id.yisheng_wodeshouru, ShouruActivity.class, R.id.back_relative},
                {R.id.yishengdengluwancheng_lay_pingjiaguanli, Yishengpingjiaguanli.class, R.id.pjgl_fanhui},
                {R.id.yishengdenglu_wodeguanzhu, Myattention.class, R.id.back_relative},
                {R.id.yishengdenglu_lay_yijianfankui, Yijianfankui.class, R.id.back_realative}};
        // All rows run in order on the same centre instance; each iteration takes the screen its
        // own click started before the next row is clicked.
        for (Object[] row : rows) {
            centre.findViewById((Integer) row[0]).performClick();
            // The class comes from the table, so this cast is unchecked; this is the warning the
            // method suppresses.
            Activity screen = Screens.next(centre, (Class<Activity>) row[1]);
            screen.findViewById((Integer) row[2]).performClick();
            // The screen's local class name is the failure message, so a failing run names the row
            // whose back control did not finish its screen.
            assertTrue(screen.getLocalClassName(), screen.isFinishing());
        }
    }

    @Test
    public void circlePostOpensItsReply() {
        Wodequanzi circle = Robolectric.buildActivity(Wodequanzi.class).setup().get();
        ListView posts = (ListView) circle.findViewById(R.id.wdqz_listview);
        // Five posts are listed; tapping position 1 must open Myquanzi_content.
        assertEquals(5, posts.getCount());
        shadowOf(posts).performItemClick(1);
        Myquanzi_content post = Screens.next(circle, Myquanzi_content.class);
        // The opened post's reply list also holds five rows.
        assertEquals(5, ((ListView) post.findViewById(R.id.luntancontent_list)).getCount());
        post.findViewById(R.id.luntancontent_relative_huifu).performClick();
        // The reply control must start Luntan_replace; only the started intent is checked, and
        // that screen is never built.
        assertEquals(Luntan_replace.class.getName(), shadowOf(post).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void followedDoctorsDetailExpandsAndFollows() {
        Myattention attention = Robolectric.buildActivity(Myattention.class).setup().get();
        attention.findViewById(R.id.myattention_huanzhe).performClick();
        // The patients button opens wodehuanzhe with 16 rows. The attention screen is still live
        // afterwards, so the next tap goes to its own list.
        wodehuanzhe patients = Screens.next(attention, wodehuanzhe.class);
        assertEquals(16, ((ListView) patients.findViewById(R.id.wdhy_listview)).getCount());
        // Position 2 of the followed list is the doctor whose name, department and hospital are
        // asserted on the detail screen.
        shadowOf((ListView) attention.findViewById(R.id.myattention_list)).performItemClick(2);

        DetailActivity detail = Screens.next(attention, DetailActivity.class);
        assertEquals("孙主任", ((TextView) detail.findViewById(R.id.detail_text_name)).getText().toString());
        assertEquals("神经科", ((TextView) detail.findViewById(R.id.header_text_keshi)).getText().toString());
        assertEquals("北京第三医院", ((TextView) detail.findViewById(R.id.detail_text_address)).getText().toString());
        assertEquals(12, ((ListView) detail.findViewById(R.id.list_detail)).getCount());
        TextView more = (TextView) detail.findViewById(R.id.header_text_look_detail);
        TextView intro = (TextView) detail.findViewById(R.id.header_text_jianjie);
        // The header button toggles the introduction. The first click expands it to 100 lines and
        // relabels the link 收起; the second collapses it to 2 lines and 查看详情.
        detail.findViewById(R.id.header_btn_relative).performClick();
        assertEquals("收起", more.getText().toString());
        assertEquals(100, intro.getMaxLines());
        detail.findViewById(R.id.header_btn_relative).performClick();
        assertEquals("查看详情", more.getText().toString());
        assertEquals(2, intro.getMaxLines());

        detail.findViewById(R.id.detail_btn_guanzhu).performClick();
        GuanzhuActivity follow = Screens.next(detail, GuanzhuActivity.class);
        // The five option toggles on the follow screen, checked by position below.
        int[] toggles = {R.id.guanzhu_btn_dongtai, R.id.guanzhu_btn_jiankang, R.id.guanzhu_btn_baogao,
                R.id.guanzhu_btn_dangan, R.id.guanzhu_btn_yingxiang};
        for (int i = 0; i < toggles.length; i++) {
            ImageButton toggle = (ImageButton) follow.findViewById(toggles[i]);
            // Toggle i gets i % 2 + 1 taps: one for even i and two for odd i, so i = 3 is tapped
            // twice.
            for (int taps = 0; taps <= i % 2; taps++) {
                toggle.performClick();
            }
        }
        // Even positions, tapped once, must show dui, and odd ones, tapped twice, dui_hover: one
        // tap changes the image and a second tap restores it.
        for (int i = 0; i < toggles.length; i++) {
            ImageButton toggle = (ImageButton) follow.findViewById(toggles[i]);
            // getCreatedFromResId gives the drawable resource the button's current image was
            // created from.
            assertEquals(i % 2 == 0 ? R.drawable.dui : R.drawable.dui_hover, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        }
    }
}
