package com.miverix.lulu.view.main.discover;

import android.app.Activity;
import android.content.Intent;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertTrue;

/** Players' dynamics, and a player's own. */
@RunWith(RobolectricTestRunner.class)
public class DynamicsTest extends DiscoverTestBase {

    static void post(long member, String title) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("sociaty_id", 0L);
        row.put("member_id", member);
        row.put("title", title);
        row.put("add_time", System.currentTimeMillis() / 1000);
        row.put("is_top", "0");
        row.put("del_status", "0");
        server.store().insert("circle", row);
    }

    /** The titles of the posts the screen's list holds (its rows are taller than the screen). */
    static List<String> titles(Activity a) {
        ListView list = ((LLRefreshListView) a.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        ListAdapter adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof UserCircleModel) {
                out.add(((UserCircleModel) adapter.getItem(i)).getTitle());
            }
        }
        return out;
    }

    @Test
    public void everyonesPostsAndThenOnlyMine() throws Exception {
        long me = signIn("写手");
        post(me, "我的第一条动态");
        Activity all = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), UserDynamicFragment.class)).get();
        assertTrue(AppDriver.waitUntil(() -> titles(all).contains("求组队刷副本"), 10000));
        assertTrue(titles(all).contains("我的第一条动态"));

        // the screen first shows the posts kept from the list above, then the server's answer
        Activity mine = AppDriver.showScreen(MineDynamicFragment.class, null).get();
        assertTrue(AppDriver.waitUntil(() -> titles(mine).equals(Collections.singletonList("我的第一条动态")), 10000));
    }
}
