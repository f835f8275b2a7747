/*
 * Walks a new user through registration against the API and IM servers that AppDriver starts per
 * class. From the visitor's login screen the user asks for an sms code, enters the code the server
 * store recorded, sets a password, then fills the profile with a camera photo and a nickname. The
 * test checks the member row, the uploaded picture and the main screen. Each screen is reached
 * with AppDriver.followNext, so the order of clicks and waits matters. A second test checks the
 * password visibility toggle on the confirm screen alone.
 */
package com.miverix.lulu.view.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.InputType;
import android.widget.EditText;
import android.widget.ListView;

import com.miverix.lulu.AppDriver;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.view.login.register.RegisterConfirmFragment;
import com.miverix.lulu.view.main.NavigatorActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;

import java.util.Map;

import stub.api.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Register from the login screen: sms code, password, then the profile, and the new user is in.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Fixed number; only the registration test uses it, so it is registered once per class run.
     */
    private static final String PHONE = "13700000003";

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
        AppDriver.stopServices();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void codePasswordAndProfileLogTheNewUserIn() throws Exception {
        // Set before the launch so it is in place when the app starts.
        DragonApp.INSTANCE.setAlreadyStart(true);
        Activity welcome = AppDriver.launch().get();
        AppDriver.idleFor(1000);
        AppDriver.followNext(welcome);
        // Waits for the visitor login before opening the login screen.
        assertTrue(AppDriver.waitUntil(() -> DragonApp.INSTANCE.getUserId_2() > 0, 10000));

        Activity login = AppDriver.showScreen(LoginFragment.class, null).get();
        login.findViewById(R.id.login_Frg_Register_Tv).performClick();
        Activity register = AppDriver.followNext(login).get();
        type(register, R.id.register_Frg_Account_Et, PHONE);
        register.findViewById(R.id.register_Frg_Get_Code_Tv).performClick();
        // The server store keeps the last code sent to each phone, and the test reads it instead
        // of an sms.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.api().store().lastCode(PHONE) != null, 10000));
        // A short extra run lets the app finish handling the code reply before typing.
        AppDriver.waitUntil(() -> false, 500);
        // On this screen the code goes into the field with id register_Frg_Pwd_Et.
        type(register, R.id.register_Frg_Pwd_Et, AppDriver.api().store().lastCode(PHONE));
        register.findViewById(R.id.register_Frg_Next_Btn).performClick();
        // peekNextStartedActivity leaves the intent queued so followNext can still take it.
        assertTrue(AppDriver.waitUntil(() -> shadowOf(register).peekNextStartedActivity() != null, 10000));

        Activity confirm = AppDriver.followNext(register).get();
        type(confirm, R.id.register_Frg_Pwd_Et, "regpass9");
        confirm.findViewById(R.id.sb_register_invite).performClick();   // no invite code
        AppDriver.idle();   // the clicks are debounced until the main thread has run
        confirm.findViewById(R.id.register_Frg_Start_Btn).performClick();
        assertTrue(AppDriver.waitUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null, 10000));
        // The new member is found by mobile. Its id must be the app's user id, showing
        // registration also logs the user in.
        Map<String, Object> member = AppDriver.api().store().find(Store.MEMBER, "member_mobile", PHONE);
        assertNotNull(member);
        assertEquals(member.get("id"), DragonApp.INSTANCE.getUserId_2());

        // The profile: a photo from the camera (the test answers as the camera app does, writing
        // the shot to the uri it was handed) and a nickname.
        Activity info = AppDriver.followNext(confirm).get();
        info.findViewById(R.id.civ_complete_avatar).performClick();
        AppDriver.idle();
        // Item 0 of the picture dialog's list starts the camera, as the next assertion checks.
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list)).performItemClick(0);
        Intent camera = shadowOf(info).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A 64 x 64 solid blue JPEG at quality 90 is written to the EXTRA_OUTPUT uri. The result
        // below carries no data, so the app must read the photo from that uri.
        Bitmap shot = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.BLUE);
        try (OutputStream out = info.getContentResolver()
                .openOutputStream((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
        type(info, R.id.et_complete_nick, "新玩家");
        AppDriver.idle();
        info.findViewById(R.id.btn_complete_into).performClick();
        // member is the stored row itself, so the nickname change shows up in it once the profile
        // is saved; photo upload allows 20 s.
        assertTrue(AppDriver.waitUntil(() -> "新玩家".equals(member.get("member_nick_name")), 20000));
        String photo = (String) member.get("member_photo");
        // Only the file name after the last slash is looked up; for a path ending in /a.jpg the
        // key is a.jpg in the IM file store's picture area.
        assertNotNull(AppDriver.im().fileStore.get("picture", photo.substring(photo.lastIndexOf('/') + 1)));
        assertTrue(AppDriver.waitUntil(() -> shadowOf(info).peekNextStartedActivity() != null, 10000));
        assertEquals(NavigatorActivity.class.getName(),
                shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thePasswordEyeShowsTheTypedTextAndHidesItAgain() {
        // The confirm screen is shown directly, with no login needed for the toggle.
        Activity confirm = AppDriver.showScreen(RegisterConfirmFragment.class, null).get();
        EditText pwd = confirm.findViewById(R.id.register_Frg_Pwd_Et);
        confirm.findViewById(R.id.login_Frg_Pwd_Visible).performClick();
        // The first click shows the text with the visible-password variation.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, pwd.getInputType());
        AppDriver.idle();   // the clicks are debounced until the main thread has run
        confirm.findViewById(R.id.login_Frg_Pwd_Visible).performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, pwd.getInputType());
    }
}
