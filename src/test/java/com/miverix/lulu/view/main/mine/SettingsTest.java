/*
 * Exercises the settings screens under Robolectric against the shared MineScreens rule, reading
 * the store, the app singleton and the started intents to see each effect. Screens are opened
 * through the rule's show with a fragment class, and any screen the app starts is identified by
 * the targetClass extra of the next started intent. Tests cover the row links and log out, binding
 * and unbinding social accounts, the friend-refusal privacy switch, the per-member voice ball
 * switch and its help page, and changing the password or the phone, both of which end at the login
 * screen.
 */
package com.miverix.lulu.view.main.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.miverix.lulu.AppDriver;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.view.login.LoginFragment;
import com.miverix.lulu.view.main.mine.function.SettingFragment;
import com.miverix.lulu.view.main.mine.function.setting.AccountSafetyFragment;
import com.miverix.lulu.view.main.mine.function.setting.PrivateSettingFragment;
import com.miverix.lulu.view.main.mine.function.setting.SoundBallSettingFragment;
import com.miverix.lulu.view.main.mine.function.setting.UpdatePhoneFragment;
import com.miverix.lulu.view.main.mine.function.setting.UpdatePwdFragment;
import com.miverix.lulu.view.widget.SwitchButton;
import com.umeng.socialize.controller.UMSocialService;
import com.yl.imsdk.client.dbs.sp.ConfigurationSp;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import ly.floatwindow.FloatView;

import stub.api.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings: its rows, log out, account safety, privacy, the voice ball and the password. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Shared by all tests of the class; each test logs in a member of its own name before opening
     * a screen.
     */
    @ClassRule
    public static final MineScreens screens = new MineScreens();

    @Test
    public void theRowsOpenTheirScreensAndLogOutEndsTheSession() throws Exception {
        screens.login("set_rows");
        Activity a = screens.show(SettingFragment.class, null);
        // The two arrays are read in step: clicking rows[i] must start a screen whose targetClass
        // is screensOpened[i].
        int[] rows = {R.id.lv_setting_account_safety, R.id.lv_setting_private, R.id.lv_setting_sound_ball};
        Class<?>[] screensOpened = {AccountSafetyFragment.class, PrivateSettingFragment.class,
                SoundBallSettingFragment.class};
        for (int i = 0; i < rows.length; i++) {
            MineScreens.click(a, rows[i]);
            assertEquals(screensOpened[i], shadowOf(a).getNextStartedActivity().getSerializableExtra("targetClass"));
        }

        MineScreens.click(a, R.id.tv_setting_logout);
        // Log out acts only after its confirmation dialog is accepted.
        MineScreens.confirm();

        // Afterwards the app holds user id 0 and counts the session as a visitor.
        assertEquals(0, DragonApp.INSTANCE.getUserId_2());
        assertTrue(DragonApp.INSTANCE.getIsVisitor());
        Intent login = null;
        // Every started intent is drained, since log out may start more than one; the test needs
        // only one of them to target the login screen.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            if (LoginFragment.class.equals(i.getSerializableExtra("targetClass"))) {
                login = i;
            }
        }
        assertTrue("login opened", login != null);
    }

    @Test
    public void aBoundAccountIsUnboundAndACancelledLoginBindsNothing() throws Exception {
        // Seeding third_QQ makes the member start with QQ bound, so its button reads 解绑 while
        // WeChat reads 绑定.
        long id = screens.login("set_third", "third_QQ", "qq-openid-1");
        Activity a = screens.show(AccountSafetyFragment.class, null);
        screens.await("the QQ button reads 解绑", () -> "解绑".equals(MineScreens.text(a, R.id.qq_bind_tv)));
        assertEquals("绑定", MineScreens.text(a, R.id.wx_bind_tv));

        MineScreens.click(a, R.id.qq_bind_tv);
        // Unbinding asks for confirmation first.
        MineScreens.confirm();
        screens.awaitToast("解绑成功");
        // An unbound account is stored as the empty string, not removed.
        assertEquals("", screens.store().member(id).get("third_QQ"));
        screens.await("the QQ button reads 绑定", () -> "绑定".equals(MineScreens.text(a, R.id.qq_bind_tv)));

        MineScreens.click(a, R.id.wx_bind_tv);
        // No signed-in social user is set in this test, so the WeChat login ends cancelled with
        // this toast and the column stays null.
        screens.awaitToast("取消第三方登录");
        assertEquals(null, screens.store().member(id).get("third_WeiXin"));
    }

    @Test
    public void aSignedInAccountIsBoundOnceAndRefusedToAnotherMember() throws Exception {
        // Every social login in this test returns this open id; the finally block clears it so
        // later tests see a cancelled login again.
        UMSocialService.setSignedInUser("wx-open-7", null);
        try {
            long id = screens.login("set_bind");
            Activity a = screens.show(AccountSafetyFragment.class, null);
            // The row is awaited with stated, not with its text alone, so the click lands only
            // after the screen has applied the server's bind state.
            screens.await("the WeChat row as the server has it", () -> stated(a, "绑定"));
            MineScreens.click(a, R.id.wx_bind_tv);
            screens.awaitToast("绑定成功");
            assertEquals("wx-open-7", screens.store().member(id).get("third_WeiXin"));
            // A freshly opened screen must read the binding back from the server as 解绑.
            Activity again = screens.show(AccountSafetyFragment.class, null);
            screens.await("the WeChat row as the server has it", () -> stated(again, "解绑"));

            // A second member then tries the same open id, which the server refuses, leaving that
            // member's column null.
            long other = screens.login("set_bind_2");
            Activity b = screens.show(AccountSafetyFragment.class, null);
            screens.await("the WeChat row as the server has it", () -> stated(b, "绑定"));
            MineScreens.click(b, R.id.wx_bind_tv);
            screens.awaitToast("该第三方帐号已被其他帐号绑定");
            assertEquals(null, screens.store().member(other).get("third_WeiXin"));
        } finally {
            UMSocialService.setSignedInUser(null, null);
        }
    }

    /** The WeChat button reads text, in the look the bind state gives it (not the layout's). */
    private static boolean stated(Activity a, String text) {
        View button = a.findViewById(R.id.wx_bind_tv);
        // The text may already match while the background is still mine_button_bg; requiring
        // another background means the state-driven look has been set.
        return text.equals(MineScreens.text(a, R.id.wx_bind_tv))
                && shadowOf(button.getBackground()).getCreatedFromResId() != R.drawable.mine_button_bg;
    }

    @Test
    public void aPrivacySwitchIsKeptOnTheServerAndShownAgain() throws Exception {
        long id = screens.login("set_privacy");
        Activity a = screens.show(PrivateSettingFragment.class, null);
        // Waiting for the privacy fetch makes the off state read next the server's, not the
        // switch's default.
        screens.awaitCall("/API/MineModule/information/GetPrivacySetting.aspx");
        SwitchButton refuse = a.findViewById(R.id.aty_Private_Refuse_Sb);
        assertFalse(refuse.isChecked());

        refuse.performClick();
        screens.awaitToast("设置成功");
        // Turning refusal on stores 1 in member_rejectfriend_check.
        assertEquals(1, ((Number) screens.store().member(id).get("member_rejectfriend_check")).intValue());

        Activity again = screens.show(PrivateSettingFragment.class, null);
        SwitchButton shown = again.findViewById(R.id.aty_Private_Refuse_Sb);
        // A newly opened screen must show the switch on, as loaded from the server.
        screens.await("the switch shown on", shown::isChecked);
    }

    @Test
    public void theVoiceBallSwitchIsThisMembersOwnAndItsHelpIsServedHere() throws Exception {
        long id = screens.login("set_ball");
        Activity a = screens.show(SoundBallSettingFragment.class, null);
        SwitchButton ball = a.findViewById(R.id.sb_sound_ball_toggle);
        assertFalse(ball.isChecked());
        // opened with the ball off, the screen stops the ball
        assertEquals(FloatView.class.getName(), shadowOf(a).getNextStoppedService().getComponent().getClassName());

        ball.performClick();

        // The switch writes to this member's own configuration, keyed by the member id, under the
        // SOUND dimension; the Global key in the same dimension stays off, so the setting is per
        // member.
        assertTrue(ConfigurationSp.instance(a, (int) id).getCfg("sound_ball_toggle", ConfigurationSp.CfgDimension.SOUND));
        assertFalse(ConfigurationSp.instance(a, (int) id).getCfg("Global", ConfigurationSp.CfgDimension.SOUND));

        // 语音球帮助 opens the FAQ entry WD9 on the host the setting points here
        MineScreens.click(a, R.id.lv_sound_ball_help);
        // The help row opens a web page screen, and its WebView content is read back as HTML.
        String html = AppDriver.page(AppDriver.followNext(a).get().findViewById(R.id.wv_page));
        assertTrue(html, html.contains("<h1>语音球帮助</h1><p>打开“游戏中显示语音球”后"));
    }

    @Test
    public void thePasswordChangesOnlyWithTheRightOldOne() throws Exception {
        String phone = "13912345678";
        long id = screens.login("set_pwd", "member_mobile", phone);
        // The code is looked up by this phone below, so the store and the app singleton are given
        // the same number before the screen opens.
        DragonApp.INSTANCE.setMemberPhone(phone);
        Activity a = screens.show(UpdatePwdFragment.class, null);
        MineScreens.click(a, R.id.aty_Update_Pwd_Get_Code_Tv);
        screens.awaitCall("/api/MemberModule/GetMobileCode.aspx");
        // The code exists only once the store has issued it for this phone; idle then lets the
        // screen process the reply.
        screens.await("the code sent", () -> screens.store().lastCode(phone) != null);
        AppDriver.idle();

        // First try: a wrong old password, together with a valid new one and the real code.
        type(a, R.id.aty_Update_Old_Pwd_Et, "wrong-1");
        type(a, R.id.aty_Update_New_Pwd_Et, "abc12345");
        type(a, R.id.aty_Update_Pwd_Code_Et, screens.store().lastCode(phone));
        MineScreens.click(a, R.id.aty_Update_Pwd_Submit_Btn);
        screens.awaitToast("原密码错误");
        Map<String, Object> m = screens.store().member(id);
        // The stored password stays secret-1, the one the rule's login is expected to give.
        assertEquals("secret-1", m.get("password"));

        // Only the old password is retyped; the new password and the code typed before stay in
        // their fields.
        type(a, R.id.aty_Update_Old_Pwd_Et, "secret-1");
        MineScreens.click(a, R.id.aty_Update_Pwd_Submit_Btn);
        screens.awaitToast("密码修改成功，请重新登录");
        assertEquals("abc12345", m.get("password"));
        // A changed password sends the user to the login screen.
        assertEquals(LoginFragment.class, shadowOf(a).getNextStartedActivity().getSerializableExtra("targetClass"));
    }

    @Test
    public void thePhoneChangesToANewOneAndTheUserLogsInAgain() throws Exception {
        String old = "13800001111";
        String phone = "13800002222";
        long id = screens.login("set_phone", "member_mobile", old);
        DragonApp.INSTANCE.setMemberPhone(old);
        Activity a = screens.show(UpdatePhoneFragment.class, null);
        // The old number is shown masked, with its middle four digits hidden: 13800001111 reads
        // 138****1111.
        assertTrue(AppDriver.visibleTexts(a).contains("138****1111"));

        type(a, R.id.aty_old_phone, old);
        type(a, R.id.aty_Update_Phone_Pwd_Et, "secret-1");
        type(a, R.id.aty_Update_New_Phone_Et, phone);
        MineScreens.click(a, R.id.aty_Update_Phone_Get_Code_Tv);
        // The code is requested for the new number, so it is looked up under phone, not old.
        screens.await("the code sent", () -> screens.store().lastCode(phone) != null);
        screens.awaitToast("验证码已发送");
        type(a, R.id.aty_Update_Phone_Code_Et, screens.store().lastCode(phone));
        MineScreens.click(a, R.id.aty_Update_Phone_Submit_Btn);
        screens.await("the phone changed", () -> phone.equals(screens.store().member(id).get("member_mobile")));
        // After the change a dialog asks the user to log in again; confirming it logs out to user
        // id 0 and starts the login screen.
        screens.await("the login prompt", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());

        MineScreens.confirm();
        assertEquals(0, DragonApp.INSTANCE.getUserId_2());
        assertEquals(LoginFragment.class, shadowOf(a).getNextStartedActivity().getSerializableExtra("targetClass"));
    }

    /**
     * Sets the field's text directly, with no key events.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }
}
