package com.miverix.lulu.view.main.discover;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.miverix.lulu.AppDriver;
import com.miverix.lulu.R;
import com.miverix.lulu.data.model.discover.NewGameModel;
import com.miverix.lulu.view.main.discover.function.ActivityPromotionFragment;
import com.miverix.lulu.view.main.discover.function.EssenceFragment;
import com.miverix.lulu.view.main.discover.function.SocietyOrdersFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The discover tab: the newest games, the guild ranking, boutique apps and the activities page,
 * the entries the server switches off.
 */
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
    public void theGuildRankingListsTheMostActiveFirst() throws Exception {
        Activity a = AppDriver.showScreen(SocietyOrdersFragment.class, null).get();
        assertTrue(waitFor(a, "银河舰队"));
        List<String> texts = AppDriver.visibleTexts(a);
        assertTrue(texts.indexOf("速度与激情") < texts.indexOf("消除联盟"));
        assertTrue(texts.indexOf("消除联盟") < texts.indexOf("银河舰队"));

        // a row opens its guild's page, filled from the guild's details
        GameCentreTest.clickRow(a, "银河舰队");
        Activity page = AppDriver.followNext(a).get();
        assertTrue(waitFor(page, "银河舰队"));
        // its game's gift lies under the head's first rows: the page is scrolled to it
        ((com.yl.lib.pulltorefresh.LLRefreshListView) page.findViewById(R.id.pull_refresh_list)).getRefreshableView()
                .scrollListBy(200);
        // the gift comes in its own reply, which may land after the scroll
        assertTrue(AppDriver.waitUntil(() -> AppDriver.visibleTexts(page).contains("星际远征"), 10000));
    }

    @Test
    public void boutiqueAppsAndTheActivitiesPageComeFromTheServer() throws Exception {
        long me = signIn("看看");
        Activity apps = AppDriver.showScreen(EssenceFragment.class, null).get();
        assertTrue(waitFor(apps, "照片美化"));
        assertTrue(AppDriver.visibleTexts(apps).contains("记账本"));

        Activity page = AppDriver.showScreen(ActivityPromotionFragment.class, null).get();
        WebView web = page.findViewById(R.id.wv_page);
        assertEquals(server.getUrl() + "/API/Html/findActivity/Activity.aspx?member_id=" + me,
                shadowOf(web).getLastLoadedUrl());
        // what the web view shows (Robolectric's fetches nothing): the activities
        String html = AppDriver.page(web);
        assertTrue(html, html.contains((String) server.store().where("news", "typename", "活动").get(0).get("title")));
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
