/*
 * Drives MainActivity under Robolectric against the server that TestSupport starts. Without a
 * stored login, the ask-doctor and health tabs refuse to open, and a recreation must bring back
 * the shown tab without duplicating fragments. A newer release on the server raises an update
 * prompt, and two quick back presses finish the screen. Network answers arrive on the main looper,
 * so any check that depends on one first runs TestSupport.waitFor.
 */
package com.jalralio.bswk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Version;
import fragment.Fragment_Askdoctor;
import fragment.Fragment_Healthy;
import sy.LoginActivity;

/** The main screen's tab bar, its login gates, the update prompt and the double back to exit. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Started once, before the first test: MainActivity asks it for the newest release as soon as
     * it starts, as aNewerReleaseIsOffered shows.
     */
    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    /**
     * setup() runs create, start, resume and visible, so the tab bar can be clicked at once.
     */
    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void withoutALoginTheGatedTabsAskToLogIn() throws Exception {
        MainActivity main = main();
        int[] gated = {R.id.id_tab_askdoctor, R.id.id_tab_healthy};
        // Each gated tab must raise its own dialog whose positive button leads to LoginActivity. A
        // waitFor whose condition is already true just runs the main looper once, so the work
        // posted by the click completes before the started activity is read.
        for (int tab : gated) {
            main.findViewById(tab).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("去登录", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            TestSupport.waitFor("the dialog's answer", () -> true);
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // The refusals leave the first tab, tagged shouye, in place and never create the health
        // fragment.
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("shouye"));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("healthy"));

        // The buy tab only shows a toast, and the person tab opens LoginActivity directly, with no
        // dialog.
        main.findViewById(R.id.id_tab_buy).performClick();
        assertEquals("内测中…", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.id_tab_person).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withALoginTheGatedTabsOpen() throws Exception {
        // login returns {account, token}; only the account goes into the ask-doctor page's URL.
        String[] login = TestSupport.login("13600000001", "1");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.id_tab_askdoctor).performClick();
        // Fragment transactions are committed asynchronously; executing them here lets
        // findFragmentByTag see the new tab.
        main.getSupportFragmentManager().executePendingTransactions();
        Fragment_Askdoctor ask = (Fragment_Askdoctor) main.getSupportFragmentManager().findFragmentByTag("askdoctor");
        assertEquals("https://app.clinic.example/V_2_3_6/xy_android.jsp?mem_account=" + login[0],
                shadowOf((WebView) ask.getView().findViewById(R.id.askdoctor_web)).getLastLoadedUrl());
        // a recreation (a rotation) keeps the tab shown and the tabs' fragments, with no second copy
        main = controller.recreate().get();
        FragmentManager fm = main.getSupportFragmentManager();
        fm.executePendingTransactions();
        ask = (Fragment_Askdoctor) fm.findFragmentByTag("askdoctor");
        assertFalse(ask.isHidden());
        assertTrue(fm.findFragmentByTag("shouye").isHidden());
        // Exactly two fragments, shouye and askdoctor; a second add of either on recreation would
        // make three or more.
        assertEquals(2, fm.getFragments().size());
        // Being logged in, none of the clicks raised a login dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        main.findViewById(R.id.id_tab_healthy).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("healthy") instanceof Fragment_Healthy);
        // ask is the fragment from the first recreation; switching tabs hides it rather than
        // removing it.
        assertTrue(ask.isHidden());
        // another recreation while the health tab's records are on their way: the old tab's answer is dropped
        main = controller.recreate().get();
        ListView records = (ListView) main.getSupportFragmentManager().findFragmentByTag("healthy").getView()
                .findViewById(R.id.lay1_list1);
        TestSupport.waitFor("the new tab's records", () -> records.getAdapter() != null);
        // The sleep gives the destroyed tab's request time to answer, and idle delivers that late
        // answer; the test passes only if handling it throws nothing.
        Thread.sleep(500); // and the old tab's
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aNewerReleaseIsOffered() throws Exception {
        // Version.release sets what the server reports as the newest release; the finally block
        // puts 2.3.6 back so later tests see no prompt.
        Version.release("2.4.0", "http://app.example/download/bswk-2.4.0.apk");
        try {
            MainActivity main = main();
            TestSupport.waitFor("the update prompt", () -> ShadowDialog.getLatestDialog() != null);
            // The prompt is a support-library AlertDialog, not the framework one, hence
            // ShadowDialog and this cast.
            android.support.v7.app.AlertDialog prompt = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
            prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            TestSupport.waitFor("the button's answer", () -> true);
            // Accepting the prompt hands the download link to whatever handles ACTION_VIEW.
            Intent view = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("http://app.example/download/bswk-2.4.0.apk", view.getDataString());
        } finally {
            Version.release("2.3.6", "http://app.example/download/bswk-2.3.6.apk");
        }
    }

    @Test
    public void aSecondBackWithinASecondExits() {
        MainActivity main = main();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // onKeyDown is called directly, so the two presses are far closer together than the one
        // second the test's name allows.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }
}
