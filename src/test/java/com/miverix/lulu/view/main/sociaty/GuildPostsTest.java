/*
 * Tests a guild post's detail screen and its menu, as a plain member (level 20) and as a manager
 * (level 2). detail builds the post: it makes author 辛, adds that member to my guild, publishes
 * through SubmitDynamicAction, and opens the detail by the post's id, filling the author and post
 * fields the tests check against. menu taps an entry of the popup the detail shows, so each test
 * only states the entry and the store row it expects. An extra test covers the empty post list.
 */
package com.miverix.lulu.view.main.sociaty;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import com.miverix.lulu.AppDriver;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.action.sociaty.SubmitDynamicAction;
import com.miverix.lulu.data.model.sociaty.CircleCommentModel;
import com.yl.lib.pulltorefresh.LLRefreshListView;
import com.miverix.lulu.view.main.sociaty.fragment.CircleDetailFragment;
import com.miverix.lulu.view.main.sociaty.fragment.CircleListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A guild post's detail: comments, and the post's menu (collect, top, shield, delete, report). */
@RunWith(RobolectricTestRunner.class)
@Config(application = DragonApp.class)
public class GuildPostsTest extends GuildTestBase {

    private long author;
    /**
     * The post's id as stored, kept as an Object. It is passed as circle_id in string form and
     * compared to store values as a long where the table needs it.
     */
    private Object post;

    /** A post by another member ("辛") of my guild, where I hold the given position; its detail. */
    private Activity detail(int level) throws Exception {
        long guild = myGuild(level);
        author = member("辛", "pw");
        join(author, guild);
        new SubmitDynamicAction(author, guild, "今晚开黑", "", "", 0, 0, 0).execute();
        // The author has no other post, so the first circle row by member_id is the one just
        // published.
        post = store("circle", "member_id", author).get("id");
        Bundle b = new Bundle();
        b.putString("circle_id", String.valueOf(post));
        Activity host = AppDriver.showScreen(CircleDetailFragment.class, b).get();
        assertShows(host, "今晚开黑");
        return host;
    }

    /** Opens the post's menu and picks the entry; fails naming the entries if it is not offered. */
    private static void menu(Activity host, String entry) {
        host.findViewById(R.id.right_img1).performClick();
        // The menu is a popup window, not a dialog, so it is found as the application's latest
        // popup through its shadow.
        ListView entries = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv_circle_window);
        StringBuilder offered = new StringBuilder();
        for (int i = 0; i < entries.getAdapter().getCount(); i++) {
            // Every entry before the match is collected, so a missing entry fails with the list
            // actually offered.
            offered.append(entries.getAdapter().getItem(i)).append(' ');
            if (entry.equals(entries.getAdapter().getItem(i))) {
                entries.performItemClick(null, i, i);
                // Lets the chosen entry's work start before the caller polls the store or reads a
                // dialog.
                AppDriver.idle();
                return;
            }
        }
        throw new AssertionError(entry + " not offered: " + offered);
    }

    @Test
    public void aGuildWithoutPostsSaysSoInItsPostList() throws Exception {
        Bundle b = new Bundle();
        b.putLong("sociaty_id", myGuild(20));
        assertShows(AppDriver.showScreen(CircleListFragment.class, b).get(), "该公会暂时还没有任何动态~");
    }

    @Test
    public void aCommentIsSentAndShownUnderThePost() throws Exception {
        Activity host = detail(20);
        // Tapping the detail's comment box opens a dialog with its own box and send button, and
        // those are what is filled and tapped.
        host.findViewById(R.id.et_circle_detail_common).performClick();
        Dialog send = latestDialog();
        ((EditText) send.findViewById(R.id.et_circle_detail_common)).setText("带我一个");
        send.findViewById(R.id.iv_circle_detail_send).performClick();
        assertTrue(waitFor(() -> store("circle_comment", "circle_id", post) != null));
        assertEquals(me, ((Number) store("circle_comment", "circle_id", post).get("member_id")).longValue());
        // A row of the detail's list, under the post.
        ListView list = ((LLRefreshListView) host.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // The detail's list also holds the post's own rows, so only comment rows are compared by
        // content.
        assertTrue(waitFor(() -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                Object row = list.getAdapter().getItem(i);
                if (row instanceof CircleCommentModel && "带我一个".equals(((CircleCommentModel) row).getContent())) return true;
            }
            return false;
        }));
    }

    @Test
    public void aMemberCollectsThePost() throws Exception {
        menu(detail(20), "收藏");
        assertTrue(waitFor(() -> store("circle_collect", "circle_id", post) != null));
    }

    @Test
    public void aMemberReportsThePost() throws Exception {
        Activity host = detail(20);
        menu(host, "举报");
        Activity report = AppDriver.followNext(host).get();
        report.findViewById(R.id.reason_ad).performClick();
        report.findViewById(R.id.btn_report).performClick();
        // Reports are keyed by the post id as a long, and by_obj_names holds the author's name, 辛.
        assertTrue(waitFor(() -> store("inform", "by_obj_id", ((Number) post).longValue()) != null));
        Map<String, Object> inform = store("inform", "by_obj_id", ((Number) post).longValue());
        assertEquals(me, ((Number) inform.get("member_id")).longValue());
        assertEquals("辛", inform.get("by_obj_names"));
    }

    @Test
    public void aManagerSetsThePostOnTop() throws Exception {
        // Only a manager is expected to have 置顶; is_top is stored as the string "1".
        menu(detail(2), "置顶");
        assertTrue(waitFor(() -> "1".equals(store("circle", "id", post).get("is_top"))));
    }

    @Test
    public void aManagerShieldsThePostsAuthor() throws Exception {
        menu(detail(2), "屏蔽该用户");
        // Shielding is stored against the author, not the post.
        assertTrue(waitFor(() -> store("circle_shield", "member_id", author) != null));
    }

    @Test
    public void aManagerDeletesThePost() throws Exception {
        Activity host = detail(2);
        menu(host, "删除");
        // Deleting asks for confirmation first; the post's row must then be gone.
        latestDialog().findViewById(R.id.dialog_btn_two).performClick();
        assertTrue(waitFor(() -> store("circle", "id", post) == null));
    }
}
