/*
 * Opens the invite screen from the friends tab's menu and checks that it shows me's code. The
 * screen's list of invited members must then contain fang, who registered with that code.
 */
package com.miverix.lulu.view.main.message;

import android.app.Activity;

import com.miverix.lulu.AppDriver;
import com.miverix.lulu.R;
import com.miverix.lulu.view.main.NavigatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Invite friends, from the friends tab's menu: one's invite code and the members who registered with it. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest extends MessageTestBase {

    @Test
    public void showsTheInviteCodeAndTheInvitedMembers() throws Exception {
        long me = member("阿龙");
        long fang = member("小芳");
        // Fang's invited_by is set to "UU" plus me's id, the same text the invite screen must show
        // as me's code.
        AppDriver.api().store().member(fang).put("invited_by", "UU" + me);

        Activity main = startAs(me);
        tab(main, NavigatorActivity.TAB_BOTTOM_FRIEND);
        clickOnScreen(main, R.id.right_img1);
        pickMenu(main.getString(R.string.invite_friend));
        Activity invite = AppDriver.followNext(main).get();
        assertShows(invite, "UU" + me);

        // Tapping the already-invited area opens the list of members who registered with the code.
        click(invite, R.id.view_already_invite_friends_ll);
        Activity invited = AppDriver.followNext(invite).get();
        assertShows(invited, "小芳");
    }
}
