/*
 * Checks the main screen's messages tab against chats sent by peer members. One test sends
 * messages before login so they arrive as recent contacts, then checks each row's last message and
 * unread count and narrows the search screen to one name. Another pins a conversation and checks
 * it stays above a newer one. The last opens a chat, receives a reply there and checks that no
 * unread count remains once the chat closes.
 */
package com.miverix.lulu.view.main.message;

import android.app.Activity;
import android.widget.EditText;

import com.miverix.lulu.AppDriver;
import com.miverix.lulu.R;
import com.miverix.lulu.view.main.NavigatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.im.ImPeer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The messages tab lists the conversations with their unread counts, and its search finds one. */
@RunWith(RobolectricTestRunner.class)
public class RecentMessagesTest extends MessageTestBase {

    @Test
    public void conversationsShowTheirUnreadCountsAndSearchFindsOne() throws Exception {
        long me = member("阿龙"), ming = member("小明"), hong = member("小红");
        friends(me, ming);
        friends(me, hong);
        // Sent while the app was closed: the IM login brings them as recent contacts.
        ImPeer a = peer(ming), b = peer(hong);
        // Two messages from ming and one from hong give the unread counts expected below: 2 and 1.
        a.chat(0, me, "TextMessage", text("小明", "在吗"));
        a.chat(0, me, "TextMessage", text("小明", "一起打本"));
        b.chat(0, me, "TextMessage", text("小红", "晚上好"));

        Activity main = startAs(me);
        tab(main, NavigatorActivity.TAB_BOTTOM_MESSAGE);
        // A row shows its latest message, so ming's row reads the second one sent.
        assertRowShows(main, "小明", "一起打本");
        assertRowShows(main, "小明", "2");
        assertRowShows(main, "小红", "晚上好");
        assertRowShows(main, "小红", "1");

        click(main, R.id.et_recent_search);
        // The search is a separate activity; followNext returns the one the main screen started.
        Activity search = AppDriver.followNext(main).get();
        ((EditText) search.findViewById(R.id.view_search_edittext)).setText("小明");
        // Runs the work queued by the text change before the assertions read the screen.
        AppDriver.idle();
        assertShows(search, "小明");
        assertFalse(AppDriver.visibleTexts(search).contains("小红"));
    }

    @Test
    public void aConversationSetOnTopStaysAboveNewerOnes() throws Exception {
        long me = member("阿龙"), ming = member("小明"), hong = member("小红");
        friends(me, ming);
        friends(me, hong);
        Activity main = startAs(me);
        tab(main, NavigatorActivity.TAB_BOTTOM_MESSAGE);
        // These messages are sent after the tab is open, so the list must update while it is
        // shown.
        ImPeer a = peer(ming), b = peer(hong);
        a.chat(0, me, "TextMessage", text("小明", "在吗"));
        assertRowShows(main, "小明", "在吗");
        b.chat(0, me, "TextMessage", text("小红", "晚上好"));
        assertRowShows(main, "小红", "晚上好");

        android.widget.AbsListView list = listShowing(main, "小明");
        // Opens the row's context menu and then picks the set-on-top entry by its string resource.
        list.showContextMenuForChild(rowOf(list, "小明"));
        pickMenu(main.getString(R.string.session_set_top));
        // a later second: the message times are in seconds
        Thread.sleep(2000);
        // hong's conversation now holds the newest message, yet ming's pinned row must still be
        // placed first.
        b.chat(0, me, "TextMessage", text("小红", "在吗"));
        assertRowShows(main, "小红", "在吗");
        // A lower position index means nearer the top of the list.
        assertTrue(list.getPositionForView(rowOf(list, "小明")) < list.getPositionForView(rowOf(list, "小红")));
    }

    @Test
    public void aReplyReadInTheOpenChatIsNotCountedUnread() throws Exception {
        long me = member("阿龙"), ming = member("小明");
        friends(me, ming);
        Activity main = startAs(me);
        tab(main, NavigatorActivity.TAB_BOTTOM_MESSAGE);
        ImPeer other = peer(ming);
        other.chat(0, me, "TextMessage", text("小明", "你好"));
        assertRowShows(main, "小明", "你好");
        // Tapping the row opens the chat, which followNext returns.
        tapRow(listShowing(main, "小明"), "小明");
        Activity chat = AppDriver.followNext(main).get();
        assertShows(chat, "你好");

        // This reply arrives while the chat is open and must appear in it.
        other.chat(0, me, "TextMessage", text("小明", "好的"));
        assertShows(chat, "好的");
        chat.finish();
        assertRowShows(main, "小明", "好的");
        // After finish the row shows the reply but no unread count; a "1" among the row's texts
        // would mean the reply was counted unread.
        assertFalse(AppDriver.visibleTexts(rowOf(listShowing(main, "小明"), "小明")).contains("1"));
        // The tab's unread badge must be hidden as well.
        assertFalse(main.findViewById(R.id.tab_unread_msg_notify).isShown());
    }
}
