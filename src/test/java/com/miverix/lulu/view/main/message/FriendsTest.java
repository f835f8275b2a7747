/*
 * Drives a friend request from both sides, then the follows and fans lists and a deletion. Member
 * me finds ming by nickname and sends a request, which must leave an APPLY row for me. Ming's
 * session, started afterwards, accepts it in the new-friends list, which must leave one FRIEND row
 * for him. Back in a fresh session as me, ming is listed as a friend, hong among follows and fan
 * among fans. Deleting ming from his page must clear me's FRIEND rows and his name from the tab.
 */
package com.miverix.lulu.view.main.message;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.miverix.lulu.AppDriver;
import com.miverix.lulu.R;
import com.miverix.lulu.view.main.NavigatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import stub.api.MessageEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The friends tab: a friend added by search, the request accepted by the other on his phone in
 * the request list, both friend lists; follows and fans; a friend deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest extends MessageTestBase {

    @Test
    public void addAcceptFollowsFansAndDelete() throws Exception {
        long me = member("阿龙"), ming = member("星河"), hong = member("云朵"), fan = member("晚风");
        // The test expects adding ming to end in an APPLY row that he then accepts, not in an
        // immediate friendship.
        AppDriver.api().store().member(ming).put("member_friend_check", 1);
        // Follows are seeded before the app starts: me follows hong and fan follows me, so each
        // list has exactly one name to show.
        focus(me, hong);
        focus(fan, me);

        Activity main = startAs(me);
        tab(main, NavigatorActivity.TAB_BOTTOM_FRIEND);
        // The friends tab's menu opens as a dialog, which pickMenu reads as the latest dialog.
        clickOnScreen(main, R.id.right_img1);
        pickMenu(main.getString(R.string.add_friend));
        Activity add = AppDriver.followNext(main).get();
        ((EditText) add.findViewById(R.id.et_addfriend_nickname)).setText("星河");
        click(add, add.getString(R.string.find));
        Activity found = AppDriver.followNext(add).get();
        assertShows(found, "星河");
        click(found, "加好友");
        // Sending is asynchronous, so the test polls the store for the request row filed under me.
        assertTrue(AppDriver.waitUntil(() -> !AppDriver.api().store().where(MessageEndpoints.APPLY, "member_id", me).isEmpty(), 10000));

        // 星河, on his phone, accepts in the request list ("new friends")
        Activity his = startAs(ming);
        tab(his, NavigatorActivity.TAB_BOTTOM_FRIEND);
        clickOnScreen(his, R.id.lv_contact_nfriend);
        Activity requests = AppDriver.followNext(his).get();
        assertShows(requests, "阿龙");
        click(requests, "同意");
        // One FRIEND row for ming means the accept stored the friendship; he had no friends
        // before.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.api().store().where(MessageEndpoints.FRIEND, "member_id", ming).size() == 1, 10000));
        // Finishing the requests screen returns to ming's friends tab, whose list must now include
        // me.
        requests.finish();
        assertShows(his, "阿龙");

        // back on my phone: he is my friend; whom I follow, who follows me
        Activity mine = startAs(me);
        tab(mine, NavigatorActivity.TAB_BOTTOM_FRIEND);
        assertShows(mine, "星河");
        clickOnScreen(mine, R.id.lv_contact_attpeople);
        Activity follows = AppDriver.followNext(mine).get();
        assertShows(follows, "云朵");
        follows.finish();
        // The fans list is reached from the Mine tab, not the friends tab.
        tab(mine, NavigatorActivity.TAB_BOTTOM_MINE);
        clickOnScreen(mine, R.id.lv_mine_fans);
        Activity fans = AppDriver.followNext(mine).get();
        assertShows(fans, "晚风");
        fans.finish();

        // delete him from his page
        tab(mine, NavigatorActivity.TAB_BOTTOM_FRIEND);
        // The friend is tapped through the list's item click, as a user's tap would reach the
        // list.
        tapRow(listShowing(mine, "星河"), "星河");
        Activity page = AppDriver.followNext(mine).get();
        assertShows(page, "更多");
        click(page, "更多");
        // The "more" menu is a PopupWindow rather than a dialog, so pickMenu cannot reach it;
        // Robolectric's latest popup is read instead.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = menu.getContentView().findViewById(R.id.lv_circle_window);
        assertEquals(mine.getString(R.string.delete_friend), items.getAdapter().getItem(0));
        // Position 0 is the delete entry just asserted; the click passes no row view.
        items.performItemClick(null, 0, 0);
        // Deletion must clear me's FRIEND rows and then drop ming's name from the tab.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.api().store().where(MessageEndpoints.FRIEND, "member_id", me).isEmpty(), 10000));
        assertTrue(AppDriver.waitUntil(() -> !AppDriver.visibleTexts(mine).contains("星河"), 10000));
    }

    /**
     * Inserts a FOCUS row meaning that who follows whom: focus(me, hong) puts hong in me's
     * follows, and focus(fan, me) puts fan in me's fans. The add_time is in whole seconds.
     */
    private static void focus(long who, long whom) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("member_id", who);
        f.put("other_id", whom);
        f.put("add_time", System.currentTimeMillis() / 1000);
        AppDriver.api().store().insert(MessageEndpoints.FOCUS, f);
    }
}
