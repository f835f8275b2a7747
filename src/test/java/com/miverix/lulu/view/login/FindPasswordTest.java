/*
 * Inserts a member with a known phone and old password, enters the app as a visitor, opens the
 * login screen and follows its forgot-password link. There the phone is typed and a code
 * requested; once the store records a code, it is typed in. The next screen takes the new password
 * twice, and the store must then hold it. Finally the test logs in with the phone and new
 * password. It expects the app's user id to become the member's and NavigatorActivity to start.
 */
package com.miverix.lulu.view.login;

import android.app.Activity;
import android.widget.EditText;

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

import java.util.LinkedHashMap;
import java.util.Map;

import stub.api.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Find password from the login screen: sms code, new password, then login with it. */
@RunWith(RobolectricTestRunner.class)
public class FindPasswordTest {

    /**
     * The account name is "u" followed by this number, but every login here is by the phone
     * itself.
     */
    private static final String PHONE = "13900000007";

    @BeforeClass
    public static void startStandIns() throws Exception {
        AppDriver.startStandIns();
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        AppDriver.stopStandIns();
    }

    @After
    public void tearDown() {
        // Services stop after the test, while what startStandIns started stays up until
        // stopStandIns.
        AppDriver.stopServices();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void aCodeAndANewPasswordLetTheUserLogIn() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("member_real_name", "u" + PHONE);
        m.put("member_nick_name", "小鱼");
        m.put("member_mobile", PHONE);
        m.put("is_temp", 0);
        m.put("password", "oldpass1");
        // The assigned id is kept to compare with the app's user id after the final login.
        long id = (Long) AppDriver.api().store().insert(Store.MEMBER, m).get("id");

        DragonApp.INSTANCE.setAlreadyStart(true);
        Activity welcome = AppDriver.launch().get();
        AppDriver.idleFor(1000);
        AppDriver.followNext(welcome);
        assertTrue(AppDriver.waitUntil(() -> DragonApp.INSTANCE.getUserId_2() > 0, 10000));

        Activity login = AppDriver.showScreen(LoginFragment.class, null).get();
        login.findViewById(R.id.login_Frg_Fogot_Pwd_Tv).performClick();
        Activity find = AppDriver.followNext(login).get();
        type(find, R.id.register_Frg_Account_Et, PHONE);
        find.findViewById(R.id.register_Frg_Get_Code_Tv).performClick();
        // Waits until the store holds any code for PHONE, since no earlier code exists for it in
        // this test.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.api().store().lastCode(PHONE) != null, 10000));
        // A fixed 500 ms wait: the condition is never true.
        AppDriver.waitUntil(() -> false, 500);
        // On this screen the sms code goes into register_Frg_Pwd_Et, by that id.
        type(find, R.id.register_Frg_Pwd_Et, AppDriver.api().store().lastCode(PHONE));
        find.findViewById(R.id.register_Frg_Next_Btn).performClick();
        assertTrue(AppDriver.waitUntil(() -> shadowOf(find).peekNextStartedActivity() != null, 10000));

        Activity confirm = AppDriver.followNext(find).get();
        type(confirm, R.id.et_ConfirmPwd_Newpwd, "newpass2");
        type(confirm, R.id.et_New_ConfirmPwd_Newpwd, "newpass2");
        confirm.findViewById(R.id.btn_ConfirmPwd_Change).performClick();
        assertTrue(AppDriver.waitUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null, 10000));
        // Read from the store, so the new password must have reached the server, not only the
        // screen.
        assertEquals("newpass2", AppDriver.api().store().member(id).get("password"));

        Activity again = AppDriver.followNext(confirm).get();
        type(again, R.id.login_Frg_Account_Et, PHONE);
        type(again, R.id.login_Frg_Pwd_Et, "newpass2");
        again.findViewById(R.id.login_Frg_Login_Btn).performClick();
        // Success shows as the app's user id becoming the member's id, not just as a started
        // screen.
        assertTrue(AppDriver.waitUntil(() -> DragonApp.INSTANCE.getUserId_2() == id, 10000));
        assertEquals(NavigatorActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
