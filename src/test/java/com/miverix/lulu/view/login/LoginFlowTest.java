/*
 * Drives the app's login paths end to end under Robolectric against the API and IM servers that
 * AppDriver starts once per class. The paths are visitor login on first start, phone and password
 * login, auto-login into IM on the next start, being kicked offline, and the update prompts. Each
 * test inserts its own member in setUp, and tearDown stops the app's services. startApp and login
 * replay launch, splash and main screen from scratch, so a second startApp in a test acts as a
 * fresh start with whatever the app saved. Assertions read the app's state through
 * DragonApp.INSTANCE, the server's recorded call paths and Robolectric's shadows.
 */
package com.miverix.lulu.view.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.miverix.lulu.AppDriver;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.main.NavigatorActivity;
import com.miverix.lulu.view.main.mine.DialogAskForceUpdateActivity;
import com.miverix.lulu.view.main.mine.DialogAskUpdateActivity;
import com.yl.imsdk.client.manager.IMLoginManager;
import com.yl.imsdk.client.manager.IMSocketManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import stub.api.Store;
import stub.im.ImPeer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Visitor login, login with phone and password, auto-login with the IM login, forced offline and
 * the self-update questions, each run from the start against the stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    /**
     * Counts setUp runs in this class, giving each test a new phone number.
     */
    private static int members;
    private String PHONE;
    private static final String PASSWORD = "secret1";
    private long memberId;

    @BeforeClass
    public static void startStandIns() throws Exception {
        AppDriver.startStandIns();
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        AppDriver.stopStandIns();
    }

    @Before
    public void setUp() {
        // Eight zero-padded digits after 138: the first test gets 13800000001 and the second
        // 13800000002, so members never share a mobile.
        PHONE = String.format("138%08d", ++members);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("member_real_name", "u" + PHONE);
        m.put("member_nick_name", "阿龙");
        m.put("member_mobile", PHONE);
        m.put("member_photo", "");
        m.put("sociaty_id", 0);
        m.put("is_temp", 0);
        m.put("password", PASSWORD);
        // insert returns the stored row with its assigned id, and the tests compare the app's user
        // id against it.
        memberId = (Long) AppDriver.api().store().insert(Store.MEMBER, m).get("id");
        DragonApp.INSTANCE.setAlreadyStart(true);
    }

    @After
    public void tearDown() {
        AppDriver.stopServices();
    }

    /** Launcher -> splash -> main screen. */
    private Activity startApp() {
        // launch returns a controller whose activity is the launcher screen. The idle second lets
        // the splash hand off before followNext takes the next started intent.
        Activity welcome = AppDriver.launch().get();
        AppDriver.idleFor(1000);
        return AppDriver.followNext(welcome).get();
    }

    /** From the start: the app logs in as a visitor, then the visitor opens the login screen. */
    private Activity login(String phone, String password) {
        startApp();
        // The visitor login must finish with an id above 0 before the login screen opens, or the
        // click below would race it.
        assertTrue(AppDriver.waitUntil(() -> DragonApp.INSTANCE.getUserId_2() > 0, 10000));
        Activity host = AppDriver.showScreen(LoginFragment.class, null).get();
        ((EditText) host.findViewById(R.id.login_Frg_Account_Et)).setText(phone);
        ((EditText) host.findViewById(R.id.login_Frg_Pwd_Et)).setText(password);
        // Returns the host so callers can read which activity it starts next.
        host.findViewById(R.id.login_Frg_Login_Btn).performClick();
        return host;
    }

    private static boolean called(String path) {
        // The match is on the exact recorded string, so the path's letter case must match what the
        // app requests.
        return AppDriver.api().calls().contains(path);
    }

    @Test
    public void firstStartLogsInAsVisitorWithoutIm() {
        Activity main = startApp();
        assertTrue(main instanceof NavigatorActivity);
        // The condition never holds, so this simply lets the app run for 5 s.
        AppDriver.waitUntil(() -> false, 5000);
        assertTrue(AppDriver.waitUntil(() -> DragonApp.INSTANCE.getUserId_2() > 0, 10000));
        assertTrue(called("/API/MemberModule/VisitorLogin.aspx"));
        assertTrue(DragonApp.INSTANCE.getIsVisitor());
        // A visitor is not signed in to the IM server.
        assertFalse(IMSocketManager.getInstance().isAuthenticated());
    }

    @Test
    public void phoneLoginOpensTheMainScreenAndTheNextStartAutoLogsInAndIntoIm() {
        Activity host = login(PHONE, PASSWORD);
        // The visitor's id is replaced by the inserted member's id once the login reply is
        // handled.
        assertTrue(AppDriver.waitUntil(() -> DragonApp.INSTANCE.getUserId_2() == memberId, 10000));
        assertFalse(DragonApp.INSTANCE.getIsVisitor());
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(NavigatorActivity.class.getName(), next.getComponent().getClassName());

        // Next start: the saved user logs in again and into the IM server with the saved token.
        startApp();
        // The restarted app uses the saved user and token to authenticate with the IM server,
        // which can take up to 20 s.
        assertTrue(AppDriver.waitUntil(() -> IMSocketManager.getInstance().isAuthenticated(), 20000));
        assertTrue(AppDriver.waitUntil(() -> called("/api/MemberModule/login.aspx"), 10000));
    }

    @Test
    public void theLoginRequestIsNotWrittenToTheLog() {
        login(PHONE, PASSWORD);
        assertTrue(AppDriver.waitUntil(() -> DragonApp.INSTANCE.getUserId_2() == memberId, 10000));
        // The API client writes no request body, with the account, to the log.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Retrofit")) {
            // The failing log line is the assertion message, so a leak shows which log line held
            // the phone.
            assertFalse(item.msg, item.msg.contains(PHONE));
        }
    }

    @Test
    public void wrongPasswordShowsTheFailure() {
        login(PHONE, "wrong-password");
        // Read right after the click, before the reply can change it, and used to show that the
        // failed login leaves the visitor session as it was.
        long visitor = DragonApp.INSTANCE.getUserId_2();
        assertTrue(AppDriver.waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The user id is still the visitor's after the failure toast.
        assertEquals(visitor, DragonApp.INSTANCE.getUserId_2());
    }

    @Test
    public void beingKickedShowsTheDialogAndReturnsToLogin() throws Exception {
        login(PHONE, PASSWORD);
        assertTrue(AppDriver.waitUntil(() -> DragonApp.INSTANCE.getUserId_2() == memberId, 10000));
        // Restarting makes the saved member log in to IM again.
        Activity main = startApp();
        assertTrue(AppDriver.waitUntil(() -> IMSocketManager.getInstance().isAuthenticated(), 20000));
        // Still signed in to IM a moment later, with no dialog: the app's own login kicked nobody.
        AppDriver.waitUntil(() -> false, 1000);
        // After the extra second the IM session still belongs to the member and no dialog shows,
        // so the app's own relogin did not end its first session.
        assertEquals(memberId, IMLoginManager.getInstance().getUid());
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // A second IM session with the same member id and token; the app's session is the one
        // dropped. try-with-resources closes the peer after the dialog is answered.
        try (ImPeer other = ImPeer.login(AppDriver.im().server, memberId, DragonApp.INSTANCE.getToken())) {
            assertTrue(AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().isShowing(), 20000));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(AppDriver.visibleTexts(dialog.getWindow().getDecorView()).contains("呀，你居然被踢下线了~"));
            // dialog_btn_two is the button that leads back to login.
            dialog.findViewById(R.id.dialog_btn_two).performClick();
        }
        // Answering the dialog clears the signed-in user to id 0.
        assertEquals(0, DragonApp.INSTANCE.getUserId_2());
        Intent next;
        // Several activities may have been started; this drains the queue until a TitleBarActivity
        // intent turns up, or until it runs out and next is null.
        do {
            next = shadowOf(main).getNextStartedActivity();
        } while (next != null && !TitleBarActivity.class.getName().equals(next.getComponent().getClassName()));
        assertNotNull(next);
        // The screen is opened as a TitleBarActivity whose targetClass extra names LoginFragment.
        assertEquals(LoginFragment.class, next.getExtras().getSerializable("targetClass"));
    }

    @Test
    public void aNewerVersionAsksToUpdateAndAForcedOneInsists() {
        // The row map is changed in place, and the server's answer follows these edits.
        Map<String, Object> version = AppDriver.api().store().rows("version").get(0);
        version.put("version_code", 2);
        version.put("apk_url", AppDriver.api().getUrl() + "/lulu_2.apk");
        Activity main = startApp();
        assertTrue(AppDriver.waitUntil(() -> called("/API/SystemModule/GetVersionInfo.aspx"), 10000));
        AppDriver.waitUntil(() -> false, 500);
        // A higher version_code alone gives the optional update dialog.
        assertEquals(DialogAskUpdateActivity.class.getName(), nextOf(main, "Dialog"));

        // Raising version_low to the new code turns the same update into the forced one on the
        // next start.
        version.put("version_low", 2);
        Activity again = startApp();
        AppDriver.waitUntil(() -> false, 1500);
        assertEquals(DialogAskForceUpdateActivity.class.getName(), nextOf(again, "Dialog"));
        // Puts the row back to version 1 with no apk so later tests see no update.
        version.put("version_code", 1);
        version.put("version_low", 1);
        version.put("apk_url", "");
    }

    /** The class of the first activity `from` started whose name contains `part`. */
    private static String nextOf(Activity from, String part) {
        Intent i;
        // Each getNextStartedActivity call removes an intent, so the ones skipped here are gone.
        // The method returns null when none matches.
        while ((i = shadowOf(from).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && i.getComponent().getClassName().contains(part)) {
                return i.getComponent().getClassName();
            }
        }
        return null;
    }
}
