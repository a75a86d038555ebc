package com.jalralio.bswk;

import static com.jalralio.bswk.TestSupport.getJson;
import static com.jalralio.bswk.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalralio.activitys.CommunicationChoiceActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import sy.Askdoctor;
import sy.Information_comment;
import sy.Luntan_replace;
import sy.Luntancontent;

/** The news screens that stand apart from the home tab, and the news server's rules the home tab rests on. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    private static final String NEWS = "http://app.example/";
    private static final String DETAIL = "http://app.news-portal.example/getMessageDetail.jsp?newsid=";

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void aCommentNeedsTextThenShowsInTheArticleWithItsFloor() throws Exception {
        String[] me = TestSupport.login("13900060001", "1");
        Information_comment screen = Robolectric.buildActivity(Information_comment.class,
                new Intent().putExtra("nid", "4")).setup().get();
        screen.findViewById(R.id.information_comment_text_send).performClick();
        waitFor("the refusal", () -> "请输入评论内容".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());

        ((EditText) screen.findViewById(R.id.information_comment_edt_content)).setText("每天坚持走路");
        screen.findViewById(R.id.information_comment_text_send).performClick();
        waitFor("the comment stored", screen::isFinishing);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        JsonArray discuss = getJson(DETAIL + "4").getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonArray("discuss");
        JsonObject mine = discuss.get(discuss.size() - 1).getAsJsonObject();
        assertEquals("每天坚持走路", mine.get("content").getAsString());
        assertEquals(String.valueOf(discuss.size()), mine.get("floor").getAsString());
        assertEquals(me[0], mine.getAsJsonObject("member_detail").get("name").getAsString());
    }

    @Test
    public void theChooserOpensTheForumAndTheAskDoctorPage() {
        CommunicationChoiceActivity chooser = Robolectric.buildActivity(CommunicationChoiceActivity.class).setup().get();
        chooser.findViewById(R.id.llayout_luntan).performClick();
        Intent forum = shadowOf(chooser).getNextStartedActivity();
        assertEquals(Luntancontent.class.getName(), forum.getComponent().getClassName());
        Luntancontent posts = Robolectric.buildActivity(Luntancontent.class, forum).setup().get();
        posts.findViewById(R.id.luntancontent_relative_huifu).performClick();
        assertEquals(Luntan_replace.class.getName(), shadowOf(posts).getNextStartedActivity().getComponent().getClassName());

        chooser.findViewById(R.id.llayout_askdoctor).performClick();
        Intent ask = shadowOf(chooser).getNextStartedActivity();
        assertEquals(Askdoctor.class.getName(), ask.getComponent().getClassName());
        Askdoctor page = Robolectric.buildActivity(Askdoctor.class, ask).setup().get();
        assertEquals("http://app.clinic.example/V_2_3_6/xy_androidback.jsp",
                shadowOf((WebView) page.findViewById(R.id.askdoctor_web)).getLastLoadedUrl());
    }

    @Test
    public void listsArePagedByCategoryAndSearchedByTitle() throws Exception {
        assertEquals(3, getJson(NEWS + "getMessageList.jsp?newstj=0").getAsJsonArray("data").size());
        JsonArray page2 = getJson(NEWS + "getMessageList.jsp?newstype=1&number_page=2").getAsJsonArray("data");
        assertEquals(2, page2.size());
        assertEquals("7", page2.get(0).getAsJsonObject().get("nid").getAsString());
        assertEquals(0, getJson(NEWS + "getMessageList.jsp?newstype=1&number_page=3").getAsJsonArray("data").size());
        assertEquals(5, getJson(NEWS + "getMessageList.jsp?newstype=1").getAsJsonArray("data").size());
        JsonArray found = getJson(NEWS + "getSelectList.jsp?ntitle=%E8%A1%80%E7%B3%96").getAsJsonArray("data");
        assertEquals(1, found.size());
        assertEquals("血糖高的人早餐怎么吃", found.get(0).getAsJsonObject().get("ntitle").getAsString());
    }

    @Test
    public void theSameLikeCallLikesThenUnlikesForEachAccountAlone() throws Exception {
        String[] a = TestSupport.login("13900060002", "1");
        String[] b = TestSupport.login("13900060003", "1");
        int before = likes("5");
        HttpUtils.submitPostDataNull(zan(a, "5"));
        HttpUtils.submitPostDataNull(zan(b, "5"));
        assertEquals(before + 2, likes("5"));
        HttpUtils.submitPostDataNull(zan(a, "5"));
        assertEquals(before + 1, likes("5"));
        assertEquals(401, getJson(zan(new String[]{a[0], "wrong"}, "5")).get("code").getAsInt());
        assertEquals(before + 1, likes("5"));
    }

    private static String zan(String[] who, String nid) {
        return "http://app.news-portal.example/setZan.jsp?mem_account=" + who[0] + "&mem_token=" + who[1] + "&newsid=" + nid;
    }

    private static int likes(String nid) throws Exception {
        return getJson(DETAIL + nid).getAsJsonArray("data").get(0).getAsJsonObject().get("count").getAsInt();
    }
}
