/*
 * Checks the mine tab both for a logged-in member and for a visitor. The rule's login inserts the
 * member row with extra keys and sets the app's session. The tab must then show the nick, the id,
 * the signature and the diamond sum. With no login, the settings tap must start the login screen
 * instead.
 */
package com.miverix.lulu.view.main.mine;

import android.app.Activity;
import android.content.Intent;

import com.miverix.lulu.AppDriver;
import com.miverix.lulu.R;
import com.miverix.lulu.view.login.LoginFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab: the logged-in member's card and counts; a visitor is sent to login. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @ClassRule
    public static final MineScreens screens = new MineScreens();

    @Test
    public void showsTheLoggedInMemberWithHisCounts() throws Exception {
        // The extra keys replace the member_nick_name that member first sets to the name, so the
        // nick shown differs from "xing".
        long id = screens.login("xing", "member_nick_name", "阿星", "member_sign", "今天也要开心");
        screens.store().insert("diamond_log", MineScreens.row("member_id", id, "diamond", 30L));
        screens.store().insert("diamond_log", MineScreens.row("member_id", id, "diamond", -5L));

        Activity a = screens.show(MineFragment.class, null);
        screens.awaitText(a, "阿星");

        List<String> texts = AppDriver.visibleTexts(a);
        assertTrue(texts.contains(String.valueOf(id)));
        assertTrue(texts.contains("今天也要开心"));
        // 30 + (-5) = 25.
        assertEquals("25", MineScreens.text(a, R.id.tv_diamond_count));
    }

    @Test
    public void aVisitorIsSentToLogin() throws Exception {
        Activity a = screens.show(MineFragment.class, null);
        assertTrue(AppDriver.visibleTexts(a).contains("当前尚未登录"));

        MineScreens.click(a, R.id.lv_mine_setting);

        Intent next = shadowOf(a).getNextStartedActivity();
        // The intent names LoginFragment in its targetClass extra, the host-activity pattern the
        // other screens use.
        assertEquals(LoginFragment.class, next.getSerializableExtra("targetClass"));
    }
}
