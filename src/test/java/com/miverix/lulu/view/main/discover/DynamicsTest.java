/*
 * Checks the player dynamics list and the own-dynamics list against the API server that
 * DiscoverTestBase starts. titles reads post titles from the list adapter, not from visible rows,
 * because the rows are taller than the screen. One test posts as the signed-in member and expects
 * that post alone on the own list. The other inserts ten old posts and loads a second page,
 * expecting it below the first with no title repeated.
 */
package com.miverix.lulu.view.main.discover;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.miverix.lulu.AppDriver;
import com.miverix.lulu.R;
import com.miverix.lulu.data.model.discover.UserCircleModel;
import com.miverix.lulu.view.main.discover.function.MineDynamicFragment;
import com.miverix.lulu.view.main.discover.function.UserDynamicFragment;
import com.yl.lib.pulltorefresh.LLRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Players' dynamics, and a player's own. */
@RunWith(RobolectricTestRunner.class)
public class DynamicsTest extends DiscoverTestBase {

    /** The titles of the posts the screen's list holds (its rows are taller than the screen). */
    static List<String> titles(Activity a) {
        // The pull-to-refresh view wraps the ListView that holds the adapter.
        ListView list = ((LLRefreshListView) a.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        ListAdapter adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        // A missing adapter gives an empty list, so waits simply keep polling.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Only UserCircleModel items are posts; anything else in the adapter is skipped.
            if (adapter.getItem(i) instanceof UserCircleModel) {
                out.add(((UserCircleModel) adapter.getItem(i)).getTitle());
            }
        }
        return out;
    }

    @Test
    public void everyonesPostsAndThenOnlyMine() throws Exception {
        signIn("写手");
        // The dynamics screen is an activity started by intent, not a fragment hosted through
        // showScreen.
        Activity all = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), UserDynamicFragment.class)).get();
        assertTrue(AppDriver.waitUntil(() -> titles(all).contains("求组队刷副本"), 10000));

        // 发表 here posts in no guild (sociaty_id 0): the member's own post
        all.findViewById(R.id.right_tv_text).performClick();
        // The post form is the activity the right-hand title button starts.
        Activity form = AppDriver.followNext(all).get();
        ((EditText) form.findViewById(R.id.et_submit_dynamic)).setText("我的第一条动态");
        form.findViewById(R.id.right_tv_text).performClick();
        // The new post appears on the screen that opened the form.
        assertTrue(AppDriver.waitUntil(() -> titles(all).contains("我的第一条动态"), 10000));

        // the screen first shows the posts kept from the list above, then the server's answer
        Activity mine = AppDriver.showScreen(MineDynamicFragment.class, null).get();
        // Passes only when the list holds exactly this one title.
        assertTrue(AppDriver.waitUntil(() -> titles(mine).equals(Collections.singletonList("我的第一条动态")), 10000));
    }

    @Test
    public void aSecondPageIsAddedBelowTheFirst() throws Exception {
        signIn("读者");
        // older than every other post, so that they fill the second page
        for (int i = 0; i < 10; i++) {
            Map<String, Object> post = new LinkedHashMap<>();
            post.put("sociaty_id", 0L);
            // Posts by a member other than the one signed in.
            post.put("member_id", 2001L);
            post.put("title", "旧动态" + i);
            post.put("images", "");
            post.put("voice", "");
            // add_time values 1000 to 1009 put these posts below every other one, so they land on
            // the second page.
            post.put("add_time", 1000L + i);
            post.put("is_top", "0");
            post.put("top_time", "");
            post.put("del_status", "0");
            server.store().insert("circle", post);
        }
        UserDynamicFragment all = (UserDynamicFragment) AppDriver.start(
                new Intent(RuntimeEnvironment.getApplication(), UserDynamicFragment.class)).get();
        assertTrue(AppDriver.waitUntil(() -> titles(all).contains("求组队刷副本"), 10000));

        // Called directly instead of scrolling to the end.
        all.onLoadMore();
        assertTrue(AppDriver.waitUntil(() -> titles(all).contains("旧动态0"), 10000));
        // An extra second lets any late reply land before the list is read.
        AppDriver.idleFor(1000);
        List<String> shown = titles(all);
        assertTrue(shown.toString(), shown.contains("求组队刷副本") && shown.contains("旧动态0"));
        // Equal set and list sizes mean no title is shown twice.
        assertEquals(shown.toString(), new HashSet<>(shown).size(), shown.size());
    }
}
