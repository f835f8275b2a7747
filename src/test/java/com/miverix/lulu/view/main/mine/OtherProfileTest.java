/*
 * Opens UserDetailFragment for a second member, whose id is passed in the bundle that of builds,
 * and drives the profile's buttons while checking the store rows they change. Follow toggles a
 * focus row. Adding a friend who needs no approval creates a friend row and opens a chat; the same
 * button then starts a chat, and the more menu deletes the friend. A member with a guild set in
 * the app can invite someone who has none.
 */
package com.miverix.lulu.view.main.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.miverix.lulu.AppDriver;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.view.main.message.ConversationActivity;
import com.miverix.lulu.view.main.mine.function.UserDetailFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Another member's profile: follow, friends and chat, guild invitation. */
@RunWith(RobolectricTestRunner.class)
public class OtherProfileTest {

    @ClassRule
    public static final MineScreens screens = new MineScreens();

    /**
     * The only argument the profile screen gets: the shown member's id, as a long under
     * ARGS_MEMBER_ID.
     */
    private static Bundle of(long member) {
        Bundle b = new Bundle();
        b.putLong("ARGS_MEMBER_ID", member);
        return b;
    }

    @Test
    public void followThenUnfollow() throws Exception {
        long me = screens.login("prof_fan");
        long star = screens.member("prof_star", "member_nick_name", "大明星");
        Activity a = screens.show(UserDetailFragment.class, of(star));
        // Waits for both the button label and the name, since the profile's requests answer on
        // other threads.
        screens.await("the follow button", () -> "关注".equals(MineScreens.text(a, R.id.tv_user_detail_attention)));
        screens.await("the name", () -> AppDriver.visibleTexts(a).contains("大明星"));

        MineScreens.click(a, R.id.tv_user_detail_attention);
        screens.await("followed", () -> "取消关注".equals(MineScreens.text(a, R.id.tv_user_detail_attention)));
        // One focus row with me as member_id after following, and none after unfollowing.
        assertEquals(1, screens.store().where("focus", "member_id", me).size());

        MineScreens.click(a, R.id.tv_user_detail_attention);
        screens.await("unfollowed", () -> "关注".equals(MineScreens.text(a, R.id.tv_user_detail_attention)));
        assertTrue(screens.store().where("focus", "member_id", me).isEmpty());
    }

    @Test
    public void addAFriendChatWithHimAndDeleteHim() throws Exception {
        long me = screens.login("prof_me");
        long pal = screens.member("prof_pal", "member_nick_name", "小伙伴", "member_friend_check", 0);
        Activity a = screens.show(UserDetailFragment.class, of(pal));
        screens.await("the add button", () -> "添加好友".equals(MineScreens.text(a, R.id.tv_user_detail_apply)));

        MineScreens.click(a, R.id.tv_user_detail_apply);
        // he lets anyone add him (member_friend_check 0), so the two are friends at once
        screens.await("the friendship", () -> screens.store().where("friend", "member_id", me).size() == 1);
        // The add leads straight into a chat with the new friend.
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());

        // A newly shown profile, loaded after the friendship exists, labels the same button for
        // sending a message.
        Activity again = screens.show(UserDetailFragment.class, of(pal));
        screens.await("the chat button", () -> "发消息".equals(MineScreens.text(again, R.id.tv_user_detail_apply)));
        MineScreens.click(again, R.id.tv_user_detail_apply);
        assertEquals(ConversationActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());

        MineScreens.clickText(again, "更多");
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = menu.getContentView().findViewById(R.id.lv_circle_window);
        // Item 0 of the popup list deletes the friend, as the toast and the emptied friend rows
        // show.
        items.performItemClick(null, 0, 0);
        screens.awaitToast("删除成功");
        assertTrue(screens.store().where("friend", "member_id", me).isEmpty());
    }

    @Test
    public void aGuildMemberInvitesSomeoneWithoutAGuild() throws Exception {
        long me = screens.login("prof_boss");
        // Creates a guild owned by me; the last two arguments are passed as they stand, and
        // setSociatyId makes the app treat me as its member.
        long guild = AppDriver.guild(me, "测试公会", "", "0");
        DragonApp.INSTANCE.setSociatyId(guild);
        // Created without any guild row of its own.
        long loner = screens.member("prof_loner");
        Activity a = screens.show(UserDetailFragment.class, of(loner));
        screens.awaitText(a, "邀请入会");

        MineScreens.clickText(a, "邀请入会");
        screens.awaitToast("邀请已发送");
        // The invitation records me as inviter_id and the invited member as member_id; the value
        // is read as a Number and widened to long to compare with the id.
        assertEquals(loner, ((Number) screens.store().where("sociaty_invite", "inviter_id", me).get(0).get("member_id")).longValue());
    }
}
