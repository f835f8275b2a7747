package com.miverix.lulu.view.main.discover;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.miverix.lulu.AppDriver;
import com.miverix.lulu.R;
import com.miverix.lulu.data.model.discover.NewGameModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The discover tab: the newest games, and the entries the server switches on or off. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTabTest extends DiscoverTestBase {

    @Test
    public void theTabShowsTheThreeNewestGames() throws Exception {
        List<Map<String, Object>> games = new ArrayList<>(server.store().rows("game"));
        games.sort((a, b) -> Long.compare((Long) b.get("id"), (Long) a.get("id")));

        Activity main = AppDriver.showScreen(DiscoverFragment.class, null).get();

        // the newest is the featured card, the next two are the list under it
        assertTrue(waitFor(main, (String) games.get(0).get("game_cname")));
        ListView list = main.findViewById(R.id.listview);
        assertTrue(AppDriver.waitUntil(() -> list.getAdapter().getCount() == 2, 10000));
        for (int i = 0; i < 2; i++) {
            assertEquals(games.get(i + 1).get("game_cname"), ((NewGameModel) list.getAdapter().getItem(i)).getGame_cname());
        }
        assertTrue(AppDriver.visibleTexts(main).contains("公会排行"));
    }

    @Test
    public void anEntryTheServerSwitchesOffIsHidden() throws Exception {
        Map<String, Object> sameGame = server.store().find("switch", "switch_code", "findfriend");
        sameGame.put("switch_status", 1);
        try {
            Activity main = AppDriver.showScreen(DiscoverFragment.class, null).get();
            View entry = main.findViewById(R.id.find_Activity_Same_Game_Ll);
            AppDriver.waitUntil(() -> entry.getVisibility() != View.VISIBLE, 5000);
            assertEquals(View.GONE, entry.getVisibility());
            assertEquals(View.VISIBLE, main.findViewById(R.id.find_Activity_Sociaty_Order_Ll).getVisibility());
        } finally {
            sameGame.put("switch_status", 0);
        }
    }
}
