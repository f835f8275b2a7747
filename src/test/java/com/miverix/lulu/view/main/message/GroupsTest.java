/*
 * Covers discussion and guild groups through the messages screens. A discussion is made from three
 * picked friends, then renamed, messaged by a peer and quit. Each step is checked against the live
 * DISCUSS row in the API store. A guild group joined through the app's own action shows a peer's
 * message, its info and its members. A third test seeds 16 groups and 16 discussions and checks
 * the group list's order: groups first, discussions after. That order must hold even when the
 * list's own discussions refresh fails.
 */
package com.miverix.lulu.view.main.message;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.miverix.lulu.AppDriver;
import com.miverix.lulu.R;
import com.miverix.lulu.data.action.sociaty.JoinSociatyAction;
import com.miverix.lulu.data.model.ItemModel;
import com.miverix.lulu.view.main.NavigatorActivity;
import com.miverix.lulu.view.main.message.fragment.GroupListFragment;
import com.yl.imsdk.client.utils.SessionKeyUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.api.Handler;
import stub.api.MessageEndpoints;
import stub.api.Reply;
import stub.api.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Discussion groups: made from picked friends, renamed, its members seen, quit; a guild group's info and members. */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest extends MessageTestBase {

    @Test
    public void aDiscussionIsMadeRenamedShownAndQuit() throws Exception {
        long me = member("阿龙"), qing = member("青山");
        // Three friends for me: qing, kept for sending a message later, and two made in the loop.
        friends(me, qing);
        for (String name : new String[]{"绿水", "白云"}) {
            friends(me, member(name));
        }
        Activity main = startAs(me);
        tab(main, NavigatorActivity.TAB_BOTTOM_FRIEND);
        // The last friend created appears only once the friends list has loaded; the menu is
        // opened after that.
        assertShows(main, "白云");
        clickOnScreen(main, R.id.right_img1);
        pickMenu(main.getString(R.string.create_discuss));
        Activity pick = AppDriver.followNext(main).get();
        for (String name : new String[]{"青山", "绿水", "白云"}) {
            assertShows(pick, name);
            // Each name is awaited and then tapped through its list row, which picks that friend.
            tapRow(listShowing(pick, name), name);
        }
        click(pick, "确定");
        // Creating the discussion waits on a request, so next polls until the picker has started
        // the chat.
        Activity chat = next(pick);
        assertTrue(chat instanceof ConversationActivity);
        // There is only one DISCUSS row, the new one. The test later reads the rename and the quit
        // through this same map.
        Map<String, Object> d = AppDriver.api().store().rows(MessageEndpoints.DISCUSS).get(0);
        // the picked members in the order the picker hands them on (a hash map's: it follows their ids)
        assertShows(chat, (String) d.get("discuss_name"));
        // Four names joined by "、": me plus the three picked friends.
        assertEquals(4, ((String) d.get("discuss_name")).split("、").length);

        click(chat, R.id.right_img1);
        Activity info = AppDriver.followNext(chat).get();
        assertShows(info, "绿水");
        assertTrue(AppDriver.visibleTexts(info).contains("白云"));

        click(info, R.id.lv_discuss_setname);
        Activity edit = AppDriver.followNext(info).get();
        ((EditText) edit.findViewById(R.id.et_context)).setText("周末开黑");
        click(edit, edit.getString(R.string.save));
        TextView name = info.findViewById(R.id.tv_discuss_name);
        // The info screen's name updates only after the save request returns, so it is polled.
        assertTrue(AppDriver.waitUntil(() -> "周末开黑".contentEquals(name.getText()), 10000));
        assertEquals("周末开黑", d.get("discuss_name"));
        // The group lookup set up by the base class routes this message to the discussion's
        // members, me among them.
        peer(qing).chat(MessageEndpoints.IM_DISCUSS, (Long) d.get("discuss_im_id"), "TextMessage", text("青山", "来了"));
        tab(main, NavigatorActivity.TAB_BOTTOM_MESSAGE);
        // The messages tab row for the renamed discussion must show the peer's message.
        assertRowShows(main, "周末开黑", "来了");

        click(info, "退出讨论组");
        // Quitting removes only me from the members; the other members stay, as the next line
        // checks.
        assertTrue(AppDriver.waitUntil(() -> !((List<?>) d.get("members")).contains(me), 10000));
        assertFalse(((List<?>) d.get("members")).isEmpty());
        assertTrue(AppDriver.waitUntil(info::isFinishing, 10000));
        // Back on the main screen: the messages list no longer has the discussion.
        mainScreen.pause().stop().restart().start().resume();
        assertTrue(AppDriver.waitUntil(() -> !AppDriver.visibleTexts(main).contains("周末开黑"), 10000));
    }

    @Test
    public void aGuildGroupsChatShowsItsInfoAndMembers() throws Exception {
        long me = member("阿龙"), boss = member("铁柱");
        Store store = AppDriver.api().store();
        // the guild made and joined as the app does
        long guild = AppDriver.guild(boss, "龙腾公会", "", "0");
        new JoinSociatyAction(me, "" + guild).execute();
        // The guild's group row is looked up by its guild id; its id addresses the chat below.
        Map<String, Object> g = store.where("sociaty_group", "group_sociaty", guild).get(0);

        Activity main = startAs(me);
        tab(main, NavigatorActivity.TAB_BOTTOM_MESSAGE);
        // Any group type other than IM_DISCUSS takes the base class's sociaty_group branch of the
        // group lookup.
        peer(boss).chat(4096, (Long) g.get("id"), "TextMessage", "<body n=\"铁柱\" pic=\"\" tie=\"1\">今晚攻城</body>");
        assertShows(main, "今晚攻城");
        tapRow(listShowing(main, "龙腾公会"), "龙腾公会");
        Activity chat = AppDriver.followNext(main).get();
        assertShows(chat, "今晚攻城");

        click(chat, R.id.right_img1);
        Activity info = AppDriver.followNext(chat).get();
        assertShows(info, "铁柱");
        assertTrue(AppDriver.visibleTexts(info).contains("龙腾公会"));
        // Tapping the member count opens the member list, which must include both boss and me.
        click(info, R.id.tv_group_memberscount);
        Activity members = AppDriver.followNext(info).get();
        assertShows(members, "铁柱");
        assertShows(members, "阿龙");
    }

    @Test
    public void theChatsListShowsTheGroupsBeforeTheDiscussions() throws Exception {
        long me = member("阿龙"), qing = member("青山");
        Store store = AppDriver.api().store();
        // Each pass adds a group with me as a member and a discussion of me and qing: 16 of each.
        for (int i = 0; i < 16; i++) {
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("group_name", "群" + i);
            g.put("group_icon", "");
            g.put("group_desc", "");
            // insert returns the stored row, so setting group_im_id to its own id afterwards lands
            // in the store.
            g = store.insert("sociaty_group", g);
            g.put("group_im_id", g.get("id"));
            Map<String, Object> gm = new LinkedHashMap<>();
            gm.put("group_id", g.get("id"));
            gm.put("member_id", me);
            store.insert("group_member", gm);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("discuss_name", "讨论" + i);
            d.put("discuss_image", "");
            d.put("discuss_owner", me);
            d.put("discuss_time", System.currentTimeMillis() / 1000);
            d.put("members", new ArrayList<>(Arrays.asList(me, qing)));
            d = store.insert(MessageEndpoints.DISCUSS, d);
            d.put("discuss_im_id", d.get("id"));
        }
        String groups = "/api/SociatyModule/GroupModule/GetMemberGroup.aspx";
        String discusses = "/api/MessageModule/DiscussGroupModule/GetDiscussGroupByMemberId.aspx";
        // Calls made before the app starts are counted, so that only this run's fetches of the
        // discussions count.
        int discussed = Collections.frequency(AppDriver.api().calls(), discusses);
        startAs(me);
        // The messages tab stores the groups, then the discussions.
        assertTrue(AppDriver.waitUntil(() -> Collections.frequency(AppDriver.api().calls(), discusses) > discussed, 20000));
        // A one-second idle lets the messages tab's fetches settle before the group calls are
        // counted.
        AppDriver.idleFor(1000);
        int asked = Collections.frequency(AppDriver.api().calls(), groups);
        // The list's own refresh of the discussions fails, so its refreshed groups are stored after them.
        Handler mine = AppDriver.api().register(discusses, r -> Reply.error(1, "服务器繁忙"));
        try {
            // The group list fragment is shown on its own; its refresh must ask for the groups
            // again.
            Activity list = AppDriver.showScreen(GroupListFragment.class, null).get();
            assertTrue(AppDriver.waitUntil(() -> Collections.frequency(AppDriver.api().calls(), groups) > asked, 10000));
            ListView rows = list.findViewById(R.id.lv_grouplist_listview);
            // 32 rows are the 16 groups plus the 16 discussions, both taken from what the messages
            // tab stored.
            assertTrue(AppDriver.waitUntil(() -> rows.getAdapter().getCount() == 32, 10000));
            for (int i = 0; i < 32; i++) {
                // Rows 0 to 15 must be groups and rows 16 to 31 discussions; the row index names
                // the failing row.
                assertEquals("row " + i, i < 16 ? SessionKeyUtils.GROUP : SessionKeyUtils.DISCUSS,
                        ((ItemModel) rows.getAdapter().getItem(i)).getItemType());
            }
        } finally {
            AppDriver.api().register(discusses, mine);
        }
    }
}
