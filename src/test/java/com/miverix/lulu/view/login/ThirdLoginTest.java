/*
 * Covers third-party login from the login screen, with UMSocialService set to return a chosen
 * social account. Each test starts the app as a visitor with loginScreen, then clicks a social
 * icon. A bound QQ account logs straight in and into IM. An unbound Weixin account goes through
 * phone binding with an sms code and setting a password. Dialogs are answered through
 * answerDialog, and tearDown clears the social user so each test chooses its own.
 */
package com.miverix.lulu.view.login;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.miverix.lulu.AppDriver;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.view.main.NavigatorActivity;
import com.umeng.socialize.controller.UMSocialService;
import com.yl.imsdk.client.manager.IMLoginManager;
import com.yl.imsdk.client.manager.IMSocketManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import stub.api.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Third-party login from the login screen, through the UMeng social stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ThirdLoginTest {

    /**
     * The API and IM servers are shared by all tests in the class.
     */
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
        // Clearing the social user keeps one test's account out of the next.
        UMSocialService.setSignedInUser(null, null);
        AppDriver.stopServices();
    }

    /** From the start: the app logs in as a visitor, then the visitor opens the login screen. */
    private static Activity loginScreen() {
        // Launches from scratch and waits for the visitor id before showing the login screen.
        DragonApp.INSTANCE.setAlreadyStart(true);
        Activity welcome = AppDriver.launch().get();
        AppDriver.idleFor(1000);
        AppDriver.followNext(welcome);
        assertTrue(AppDriver.waitUntil(() -> DragonApp.INSTANCE.getUserId_2() > 0, 10000));
        return AppDriver.showScreen(LoginFragment.class, null).get();
    }

    @Test
    public void aBoundQqAccountOpensTheMainScreenAndLogsIntoIm() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("member_real_name", "u13700000001");
        m.put("member_nick_name", "企鹅");
        m.put("member_mobile", "13700000001");
        m.put("is_temp", 0);
        m.put("password", "qqpass1");
        // The row is bound to the same open id the social service returns below, which makes it a
        // registered account.
        m.put("third_QQ", "qq-open-1");
        long id = (Long) AppDriver.api().store().insert(Store.MEMBER, m).get("id");
        // The account carries no profile; the bound member supplies the data.
        UMSocialService.setSignedInUser("qq-open-1", null);

        Activity login = loginScreen();
        login.findViewById(R.id.login_Frg_QQ_Login_Iv).performClick();
        assertTrue(AppDriver.waitUntil(() -> DragonApp.INSTANCE.getUserId_2() == id, 10000));
        // The app asks the server whether the open id is registered before logging in.
        assertTrue(AppDriver.api().calls().contains("/API/MemberModule/Third/ThirdISRegisted.aspx"));
        // peek leaves the intent queued for followNext below.
        assertEquals(NavigatorActivity.class.getName(),
                shadowOf(login).peekNextStartedActivity().getComponent().getClassName());

        AppDriver.followNext(login);
        assertTrue(AppDriver.waitUntil(() -> IMSocketManager.getInstance().isAuthenticated(), 20000));
        // and stays logged in: a second login of its own would have the server kick it.
        AppDriver.waitUntil(() -> false, 1000);
        assertEquals(id, IMLoginManager.getInstance().getUid());
    }

    /** Waits for the dialog whose button has id, and clicks that button. */
    private static void answerDialog(int id) {
        // Only the latest dialog is checked, and it must be showing and hold the wanted button,
        // since an earlier dialog may still be the latest.
        assertTrue(AppDriver.waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(id) != null;
        }, 10000));
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        // Idling runs what the click posts to the main thread.
        AppDriver.idle();
    }

    @Test
    public void anUnboundWeixinAccountBindsAPhoneAndSetsAPassword() {
        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("nickname", "微信用户");
        profile.put("headimgurl", "");
        profile.put("sex", "1");
        // No member has this open id, so the app takes the bind path. The profile's nickname is
        // shown on the bind screen.
        UMSocialService.setSignedInUser("wx-open-2", profile);

        Activity login = loginScreen();
        login.findViewById(R.id.login_Frg_Weixin_Login_Iv).performClick();
        assertTrue(AppDriver.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null, 10000));
        Activity bind = AppDriver.followNext(login).get();
        assertTrue(AppDriver.visibleTexts(bind).contains("微信用户"));

        String phone = "13700000002";
        ((EditText) bind.findViewById(R.id.login_Frg_Phone_Et)).setText(phone);
        bind.findViewById(R.id.register_Frg_Get_Code_Tv).performClick();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.api().store().lastCode(phone) != null, 10000));
        // Lets the code reply be handled before typing the code.
        AppDriver.waitUntil(() -> false, 300);
        ((EditText) bind.findViewById(R.id.register_Frg_Verify_Et)).setText(AppDriver.api().store().lastCode(phone));
        bind.findViewById(R.id.register_Frg_Next_Btn).performClick();
        // dialog_btn_one confirms the binding and leads on to setting a password.
        answerDialog(R.id.dialog_btn_one);   // bound: now set a password
        // The bind created a member carrying the Weixin open id and the phone, and the app is
        // logged in as it.
        Map<String, Object> member = AppDriver.api().store().find(Store.MEMBER, "third_WeiXin", "wx-open-2");
        assertNotNull(member);
        assertEquals(phone, member.get("member_mobile"));
        assertEquals(member.get("id"), DragonApp.INSTANCE.getUserId_2());

        Activity password = AppDriver.followNext(bind).get();
        ((EditText) password.findViewById(R.id.et_ConfirmPwd_Newpwd)).setText("wxpass3");
        password.findViewById(R.id.btn_ConfirmPwd_Change).performClick();
        answerDialog(R.id.dialog_btn_two);
        // The row holds the password exactly as typed.
        assertEquals("wxpass3", member.get("password"));
        assertEquals(NavigatorActivity.class.getName(),
                shadowOf(password).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTemporaryAccountsLoginScreenStillOffersQqLogin() {
        // No launch here: the login screen opens directly for a user whose real name has the temp_
        // prefix.
        DragonApp.INSTANCE.setUserRealName("temp_13700000004");
        Activity login = AppDriver.showScreen(LoginFragment.class, null).get();
        login.findViewById(R.id.login_Frg_QQ_Login_Iv).performClick();
        AppDriver.idle();
        // No social user is set, so the click ends in this toast; the click still reaches the
        // third-party login.
        assertEquals("取消第三方登录", ShadowToast.getTextOfLatestToast());
    }
}
