/*
 * Each test inserts two members sharing one phone and logs in as the first from the welcome
 * screen, reaching a screen that lists the accounts on that phone. One test declines to keep the
 * phone, unbinds it from the logged-in account with an sms code, and binds a new number. The other
 * picks the second account in rg_accounts to keep the phone. Assertions re-read the member maps
 * the store returned at insert, so those maps must show the server's later changes, and also check
 * the app's stored user id and phone. The helpers code and answerDialog wait on the store and on
 * the latest dialog.
 */
package com.miverix.lulu.view.login;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.miverix.lulu.AppDriver;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.view.main.NavigatorActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import stub.api.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A phone shared by two accounts, at login: the user unbinds it from this account and binds a new
 * phone, or keeps it on one of the accounts; then enters the app.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneTest {

    /**
     * Each test uses its own shared number, so the accounts listed for one test's phone do not
     * include the other test's members.
     */
    private static final String OLD = "13600000001";
    private static final String NEW = "13600000002";
    private static final String KEPT = "13600000003";

    @BeforeClass
    public static void startStandIns() throws Exception {
        AppDriver.startStandIns();
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        AppDriver.stopStandIns();
    }

    /**
     * Services stop after every test, while what startStandIns started runs for the whole class.
     */
    @After
    public void tearDown() {
        AppDriver.stopServices();
    }

    private static Map<String, Object> member(String name, String nick, String phone) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("member_real_name", name);
        m.put("member_nick_name", nick);
        m.put("member_mobile", phone);
        m.put("is_temp", 0);
        m.put("password", "phonepw1");
        return AppDriver.api().store().insert(Store.MEMBER, m);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Asks the stand-in for a code to phone and types it in. */
    private static void code(Activity a, String phone) {
        // Counts the codes already sent to phone so the wait below only passes on a new one, even
        // if an earlier step sent one to the same number.
        int sent = AppDriver.api().store().where(Store.CODE, "phone", phone).size();
        a.findViewById(R.id.register_Frg_Get_Code_Tv).performClick();
        assertTrue(AppDriver.waitUntil(
                () -> AppDriver.api().store().where(Store.CODE, "phone", phone).size() > sent, 10000));
        // A fixed 300 ms wait: the condition is never true, so it always runs the full time.
        AppDriver.waitUntil(() -> false, 300);
        type(a, R.id.register_Frg_Verify_Et, AppDriver.api().store().lastCode(phone));
    }

    /** Clicks the confirm button of the question or notice the screen shows. */
    private static void answerDialog() {
        // Waits up to 10 s for the latest dialog to be showing and to have a dialog_btn_two, then
        // clicks that button.
        assertTrue(AppDriver.waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.dialog_btn_two) != null;
        }, 10000));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_two).performClick();
        AppDriver.idle();
    }

    /** From the start: the visitor logs in as name and gets the screen of the shared phone. */
    private static Activity loginToSharedPhone(String name) {
        // Set before launch; after a second of idling, the screen the welcome activity started is
        // followed but not used.
        DragonApp.INSTANCE.setAlreadyStart(true);
        Activity welcome = AppDriver.launch().get();
        AppDriver.idleFor(1000);
        AppDriver.followNext(welcome);
        // Login waits for the app to hold a user id from the start; the login screen is then
        // opened directly.
        assertTrue(AppDriver.waitUntil(() -> DragonApp.INSTANCE.getUserId_2() > 0, 10000));
        Activity login = AppDriver.showScreen(LoginFragment.class, null).get();
        type(login, R.id.login_Frg_Account_Et, name);
        type(login, R.id.login_Frg_Pwd_Et, "phonepw1");
        login.findViewById(R.id.login_Frg_Login_Btn).performClick();
        // The login reply is asynchronous, so up to 20 s are allowed for the next screen to be
        // started.
        assertTrue(AppDriver.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null, 20000));
        return AppDriver.followNext(login).get();
    }

    @Test
    public void aSharedPhoneIsUnboundAndANewOneBound() {
        Map<String, Object> mine = member("u_phone_a", "甲", OLD);
        Map<String, Object> other = member("u_phone_b", "乙", OLD);

        // The accounts that share the phone: skip keeping it, unbind it from this account instead.
        Activity accounts = loginToSharedPhone("u_phone_a");
        assertTrue(AppDriver.visibleTexts(accounts).contains("账号u_phone_b"));
        // This click raises a dialog, and confirming it leads to the unbind screen followed next.
        accounts.findViewById(R.id.right_tv_text).performClick();
        answerDialog();
        Activity unbind = AppDriver.followNext(accounts).get();
        code(unbind, OLD);
        unbind.findViewById(R.id.register_Frg_Next_Btn).performClick();
        answerDialog();
        // Unbinding leaves this account with an empty phone in the store.
        assertEquals("", mine.get("member_mobile"));

        Activity bind = AppDriver.followNext(unbind).get();
        type(bind, R.id.login_Frg_Phone_Et, NEW);
        code(bind, NEW);
        bind.findViewById(R.id.register_Frg_Next_Btn).performClick();
        answerDialog();
        assertEquals(NEW, mine.get("member_mobile"));
        // Only this account moved to NEW; the other keeps OLD, and the app holds this account's id
        // and the new phone.
        assertEquals(OLD, other.get("member_mobile"));
        assertEquals(mine.get("id"), DragonApp.INSTANCE.getUserId_2());
        assertEquals(NEW, DragonApp.INSTANCE.getMemberPhone());
        assertEquals(NavigatorActivity.class.getName(),
                shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theChosenAccountKeepsTheSharedPhoneAndTheOthersLoseIt() {
        Map<String, Object> mine = member("u_keep_a", "丙", KEPT);
        Map<String, Object> other = member("u_keep_b", "丁", KEPT);

        Activity accounts = loginToSharedPhone("u_keep_a");
        ((RadioGroup) accounts.findViewById(R.id.rg_accounts)).getChildAt(1).performClick();
        code(accounts, KEPT);
        accounts.findViewById(R.id.register_Frg_Next_Btn).performClick();
        // No dialog is answered on this path; the wait is on the store until this account's phone
        // is cleared.
        assertTrue(AppDriver.waitUntil(() -> "".equals(mine.get("member_mobile")), 10000));
        assertEquals(KEPT, other.get("member_mobile"));
        // A fixed wait lets the app take up the account that kept the phone before its id is read.
        AppDriver.idleFor(1500);
        assertEquals(other.get("id"), DragonApp.INSTANCE.getUserId_2());
        assertEquals(NavigatorActivity.class.getName(),
                shadowOf(accounts).getNextStartedActivity().getComponent().getClassName());
    }
}
