/*
 * Robolectric tests for the home tab ("shouye") of MainActivity and the news screens it opens.
 * They cover paged loading of recommended news, opening articles, search, likes and comments, the
 * news categories, and the communication chooser. home() builds MainActivity into the shared field
 * main and waits for the first three recommended items, so every test that uses main must call it
 * first. Loads are asynchronous, so tests poll with waitFor against a server started once per
 * class. One check runs inside TestSupport.offline to see the network-failure toast.
 */
package fragment;

import static com.jalralio.bswk.TestSupport.getJson;
import static com.jalralio.bswk.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalralio.activitys.CommunicationChoiceActivity;
import com.jalralio.bswk.FileService;
import com.jalralio.bswk.MainActivity;
import com.jalralio.bswk.R;
import com.jalralio.bswk.TestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import sy.Askdoctor;
import sy.Information_comment;
import sy.Information_content;
import sy.LoginActivity;
import sy.Luntan_replace;
import sy.Luntancontent;
import sy.Search;
import sy.Syzx2Activity;
import sy.SyzxActivity;

/** The home tab (tab 0 of MainActivity) and the news screens it leads to. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * Set by home(); the started activities that tests pick up are read from this instance.
     */
    private MainActivity main;

    @BeforeClass
    public static void server() throws Exception {
        // Started once for the class, because every test here loads news or user data from it.
        TestSupport.startServer();
    }

    /** Starts the main screen; its first tab is the home tab, returned once the recommended news came. */
    private View home() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = main.getSupportFragmentManager().findFragmentByTag("shouye").getView();
        ListView list = (ListView) home.findViewById(R.id.sy_list);
        // Three items make up the first page; the tab is returned only once they are shown.
        waitFor("the recommended news", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        return home;
    }

    private static String title(ListView list, int i) {
        // Builds row i from the adapter rather than reading a visible child, so rows that are off
        // screen can be read too.
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.sy_item_text_title)).getText().toString();
    }

    @Test
    public void homeListLoadsMorePagesOntoItselfAndOpensTheTappedArticle() throws Exception {
        View home = home();
        ListView list = (ListView) home.findViewById(R.id.sy_list);
        ScrollView page = (ScrollView) home.findViewById(R.id.scrollView2);
        // Each scroll to the bottom loads the next page onto the list, so 3 rows grow to 6, then
        // to 8, and a third scroll adds nothing. Scrolling to the top first makes each bottom
        // scroll a real position change, since scrollTo to the current position reports no scroll.
        for (int count : new int[]{6, 8, 8}) {
            page.scrollTo(0, 0);
            page.scrollTo(0, 100000);
            waitFor("page of " + count, () -> list.getAdapter().getCount() == count);
        }
        // After the last page, a further load shows the all-data-loaded toast.
        waitFor("the end", () -> "已经加载全部数据".equals(ShadowToast.getTextOfLatestToast()));
        // Earlier pages stay at the top: row 0 comes from the first page, row 3 from the second
        // and row 7 from the last.
        assertEquals("如何识别脑卒中的早期信号", title(list, 0));
        assertEquals("春季血压波动大，如何平稳度过", title(list, 3));
        assertEquals("体检报告中的胆固醇怎么看", title(list, 7));

        // Row 6 opens Information_content, whose title also loads asynchronously.
        shadowOf(list).performItemClick(6);
        TextView article = (TextView) Screens.next(main, Information_content.class).findViewById(R.id.information_content_text_title);
        waitFor("the article", () -> "尿酸偏高要少吃哪些食物".equals(article.getText().toString()));
    }

    @Test
    public void withoutALoginTilesAndTheCommentBoxSendToLogin() throws Exception {
        // Overwrites bswk.txt with empty values, so the screens find no logged-in user.
        new FileService(RuntimeEnvironment.getApplication()).saveToRom("", "", 0, "bswk.txt");
        View home = home();
        // Without a login the news tile shows an alert, and its positive button must open
        // LoginActivity.
        home.findViewById(R.id.id_sy_zx).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Screens.next(main, LoginActivity.class);

        // Articles still open without a login, but tapping their comment box must send the user to
        // log in.
        shadowOf((ListView) home.findViewById(R.id.sy_list)).performItemClick(0);
        Information_content article = Screens.next(main, Information_content.class);
        article.findViewById(R.id.information_content_edt_comment).performClick();
        Screens.next(article, LoginActivity.class);
    }

    @Test
    public void searchFindsArticlesByTitle() throws Exception {
        View home = home();
        ((EditText) home.findViewById(R.id.editText)).setText("血");
        // the search button gets its listener on a thread of its own
        waitFor("the search screen", () -> {
            // The click repeats inside the wait because the listener may not be set yet; peek
            // leaves the started intent for the get below.
            home.findViewById(R.id.imageView2).performClick();
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        Intent toSearch = shadowOf(main).getNextStartedActivity();
        assertEquals(Search.class.getName(), toSearch.getComponent().getClassName());
        // Built with the started intent, so Search receives the home tab's query.
        ActivityController<Search> shown = Robolectric.buildActivity(Search.class, toSearch).setup();
        Search search = shown.get();
        ListView found = (ListView) search.findViewById(R.id.search_list);
        // The query "血" matches two article titles.
        waitFor("two articles", () -> found.getAdapter() != null && found.getAdapter().getCount() == 2);
        assertEquals("血糖高的人早餐怎么吃", title(found, 1));

        ((EditText) search.findViewById(R.id.editText_search)).setText("泡脚");
        // Searching again on the Search screen replaces the list with the single match for "泡脚".
        search.findViewById(R.id.imageView_search).performClick();
        waitFor("one article", () -> found.getAdapter().getCount() == 1);
        shadowOf(found).performItemClick(0);
        // The tapped result passes its article id as the string extra nid.
        assertEquals("3", shadowOf(search).getNextStartedActivity().getStringExtra("nid"));
        // back from the article the list is still the last search's
        ListAdapter before = found.getAdapter();
        // Pause and resume mimic returning from the article. The screen sets a new adapter, which
        // must still hold the last search's one result rather than the first query's two.
        shown.pause().resume();
        waitFor("the list again", () -> found.getAdapter() != before);
        assertEquals(1, found.getAdapter().getCount());
    }

    @Test
    public void anArticleIsLikedAndUnlikedAndShowsANewComment() throws Exception {
        String me = TestSupport.login("13900070002", "1")[0];
        // Opens article 6 directly through the nid extra, without going through the home tab.
        ActivityController<Information_content> shown = Robolectric.buildActivity(Information_content.class,
                new Intent().putExtra("nid", "6")).setup();
        Information_content article = shown.get();
        TextView zan = (TextView) article.findViewById(R.id.information_content_text_zan);
        // The like count stays empty until the article's details arrive.
        waitFor("the article", () -> zan.getText().length() > 0);
        assertEquals("健康资讯", ((TextView) article.findViewById(R.id.information_content_text_type)).getText().toString());
        int before = Integer.parseInt(zan.getText().toString());
        // The first tap likes and raises the count by one; the second unlikes and restores it. The
        // text changes at once, and the count stored on the server must then match.
        for (int count : new int[]{before + 1, before}) {
            article.findViewById(R.id.information_content_img_zan).performClick();
            assertEquals(String.valueOf(count), zan.getText().toString());
            waitFor("the like stored", () -> count == getJson("https://app.example/getMessageDetail.jsp?newsid=6")
                    .getAsJsonArray("data").get(0).getAsJsonObject().get("count").getAsInt());
        }

        article.findViewById(R.id.information_content_edt_comment).performClick();
        Information_comment write = Screens.next(article, Information_comment.class);
        write.findViewById(R.id.information_comment_text_send).performClick();
        // An empty comment is refused with a toast, and the writing screen stays open.
        waitFor("the refusal", () -> "请输入评论内容".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(write.isFinishing());
        ((EditText) write.findViewById(R.id.information_comment_edt_content)).setText("有用");
        write.findViewById(R.id.information_comment_text_send).performClick();
        // A sent comment finishes the writing screen once it is stored.
        waitFor("the comment stored", write::isFinishing);

        // Resuming reloads the comments. The new comment is the only row, on floor 1, with the
        // logged-in account as its author.
        shown.pause().resume();
        ListView comments = (ListView) article.findViewById(R.id.information_content_list_comment);
        waitFor("the comment shown", () -> comments.getAdapter().getCount() == 1);
        View row = comments.getAdapter().getView(0, null, comments);
        assertEquals("有用", ((TextView) row.findViewById(R.id.information_comment_text_comment)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.information_comment_text_floor)).getText().toString());
        assertEquals(me, ((TextView) row.findViewById(R.id.information_comment_text_username)).getText().toString());

        // an article the server doesn't have brings no count: its like does nothing
        Information_content missing = Robolectric.buildActivity(Information_content.class,
                new Intent().putExtra("nid", "999")).setup().get();
        ListView none = (ListView) missing.findViewById(R.id.information_content_list_comment);
        // nid 999 returns no article; the empty comment adapter shows that the answer has arrived.
        waitFor("the empty answer", () -> none.getAdapter() != null);
        missing.findViewById(R.id.information_content_img_zan).performClick();
        // With no count from the server, tapping like leaves the count text empty.
        assertEquals("", ((TextView) missing.findViewById(R.id.information_content_text_zan)).getText().toString());
    }

    @Test
    public void theNewsTileListsCategoriesAndACategorysNews() throws Exception {
        TestSupport.login("13900070003", "1");
        home().findViewById(R.id.id_sy_zx).performClick();
        SyzxActivity categories = Screens.next(main, SyzxActivity.class);
        ListView names = (ListView) categories.findViewById(R.id.syzx_list);
        // Three categories, whose adapter items are the plain names; item 1 is 养生保健.
        waitFor("the categories", () -> names.getAdapter() != null && names.getAdapter().getCount() == 3);
        assertEquals("养生保健", names.getAdapter().getItem(1));

        // Tapping a category opens Syzx2Activity, which lists that category's news.
        shadowOf(names).performItemClick(1);
        ListView news = (ListView) Screens.next(categories, Syzx2Activity.class).findViewById(R.id.information_list);
        waitFor("the category's news", () -> news.getAdapter() != null && news.getAdapter().getCount() == 3);
        assertEquals("睡前泡脚的好处", title(news, 0));

        // Offline, the same tap still opens the screen, but its load fails with the
        // network-failure toast.
        TestSupport.offline(() -> {
            shadowOf(names).performItemClick(1);
            Screens.next(categories, Syzx2Activity.class);
            waitFor("the failure", () -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        });
    }

    @Test
    public void theCommunicationTileOpensTheForumOrTheAskDoctorPage() throws Exception {
        TestSupport.login("13900070004", "1");
        // The communication tile opens a chooser offering the forum or the ask-doctor page.
        home().findViewById(R.id.id_sy_jlzx).performClick();
        CommunicationChoiceActivity chooser = Screens.next(main, CommunicationChoiceActivity.class);
        chooser.findViewById(R.id.llayout_luntan).performClick();
        Luntancontent posts = Screens.next(chooser, Luntancontent.class);
        posts.findViewById(R.id.luntancontent_relative_huifu).performClick();
        Screens.next(posts, Luntan_replace.class);

        // The chooser is still live after the forum screens, so its second option is clicked on
        // the same instance.
        chooser.findViewById(R.id.llayout_askdoctor).performClick();
        Askdoctor page = Screens.next(chooser, Askdoctor.class);
        // The chooser's page is the back-link variant, the same page the stand-alone Askdoctor
        // loads.
        assertEquals("https://app.clinic.example/V_2_3_6/xy_androidback.jsp",
                shadowOf((WebView) page.findViewById(R.id.askdoctor_web)).getLastLoadedUrl());
    }
}
