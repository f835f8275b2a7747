/*
 * Drives the game-centre screens against the stub server: the hall list with its header and
 * blocks, the type filter popup, keyword search, and a game's detail with its news, players and
 * guilds. Each test signs in and opens a screen through AppDriver. It waits for text the server
 * supplies, then clicks views and follows the next started activity. clickRow is shared by the
 * hall and guild tests. It climbs from a label to its ListView row, so the list's item-click
 * listener gets the same position and id a tap would give.
 */
package com.miverix.lulu.view.main.discover;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.miverix.lulu.AppDriver;
import com.miverix.lulu.R;
import com.miverix.lulu.view.main.discover.function.HallGameFragment;
import com.miverix.lulu.view.main.discover.function.NewGameDetailFragment;
import com.miverix.lulu.view.main.discover.function.fragment.SearchGameFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The game centre: the list in blocks, search by keyword, a game's detail with its tabs, its news,
 * players and guilds.
 */
@RunWith(RobolectricTestRunner.class)
public class GameCentreTest extends DiscoverTestBase {

    /** A click on the list row that shows name, as the list's own click handler takes it. */
    static void clickRow(Activity a, String name) {
        TextView label = find(a.getWindow().getDecorView(), null, name);
        View row = label;
        // Climbs parents until the direct child of a ListView is reached, since that row view is
        // what getPositionForView needs; a label outside any ListView ends in a ClassCastException
        // once the parent is no longer a View.
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        ListView list = (ListView) row.getParent();
        // getPositionForView returns the adapter position, header rows included, so the id looked
        // up next matches the adapter's own.
        int position = list.getPositionForView(row);
        // performItemClick calls the list's OnItemClickListener directly, running the same handler
        // as a tap without any touch events.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    @Test
    public void theListShowsTheTopThreeAndTheBlocksAndOpensAGame() throws Exception {
        signIn("游客甲");
        Activity hall = AppDriver.showScreen(HallGameFragment.class, null).get();
        // Once a block's game shows, the list data has arrived, so the checks that follow need no
        // further wait.
        assertTrue(waitFor(hall, "王城争霸"));
        // the top three of the header, then a block title and its games
        for (String top : new String[]{"星际远征", "方块消消乐", "极速狂飙"}) {
            assertTrue(top, AppDriver.visibleTexts(hall).contains(top));
        }
        assertTrue(AppDriver.visibleTexts(hall).contains("新游推荐"));

        clickRow(hall, "王城争霸");
        // followNext starts the activity that the row click asked for, so the detail screen is the
        // one the list's handler chose.
        Activity detail = AppDriver.followNext(hall).get();
        assertTrue(detail instanceof NewGameDetailFragment);
        // The detail's size text is awaited because the game's data loads after the screen starts.
        assertTrue(waitFor(detail, "35M"));
        assertTrue(AppDriver.visibleTexts(detail).contains("策略"));
        // the tabs: download (explanation), gifts, news
        assertTrue(AppDriver.visibleTexts(detail).contains("游戏下载"));
        assertTrue(AppDriver.visibleTexts(detail).contains("建城、结盟、争夺王座"));
    }

    @Test
    public void theFilterShowsTheGameTypes() throws Exception {
        signIn("游客丁");
        Activity hall = AppDriver.showScreen(HallGameFragment.class, null).get();
        assertTrue(waitFor(hall, "王城争霸"));
        // The filter opens in a PopupWindow, which is not part of the activity's view tree, so it
        // is reached through the shadow of the application.
        hall.findViewById(R.id.iv_show_pop).performClick();
        assertTrue(AppDriver.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 10000));
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The types fill in after the popup shows, so their text is awaited separately for up to
        // 10 s.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.visibleTexts(filter).contains("策略"), 10000));
        assertTrue(AppDriver.visibleTexts(filter).containsAll(java.util.Arrays.asList("角色", "休闲", "竞速", "关闭")));
    }

    @Test
    public void aKeywordFindsTheGamesThatHaveIt() throws Exception {
        signIn("游客乙");
        Activity a = AppDriver.showScreen(SearchGameFragment.class, null).get();
        EditText box = a.findViewById(R.id.view_search_edittext);
        box.setText("漂移");
        // onEditorAction with IME_ACTION_SEARCH starts the search just as the keyboard's search
        // key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(waitFor(a, "极速狂飙"));
        // A game whose data lacks the keyword must not be listed.
        assertFalse(AppDriver.visibleTexts(a).contains("星际远征"));
        // The box still holds the keyword after the search.
        assertEquals("search", "漂移", box.getText().toString());
    }

    @Test
    public void aGamesDetailHasItsNewsPlayersAndGuilds() throws Exception {
        signIn("游客丙");
        // Started with the game_id and game_name extras that the list would pass.
        Activity detail = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), NewGameDetailFragment.class)
                .putExtra("game_id", 101L).putExtra("game_name", "星际远征")).get();
        assertTrue(waitFor(detail, "驾驶战舰探索银河的角色扮演游戏"));
        // The player and guild counts come from the store's rows for game 101: two players and one
        // guild.
        assertEquals("2", ((TextView) detail.findViewById(R.id.tv_player_count)).getText().toString());
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_into_society_count)).getText().toString());
        ((ViewPager) detail.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        // The tab at index 2 has just been selected without animation. The expected title is read
        // from the store, where news rows are matched to a game by the name column.
        assertTrue(waitFor(detail, (String) server.store().where("news", "name", "星际远征").get(0).get("title")));
        String other = (String) server.store().where("news", "name", "方块消消乐").get(0).get("title");
        // Another game's news must not appear on this game's tab.
        assertFalse(AppDriver.visibleTexts(detail).contains(other));

        detail.findViewById(R.id.play_ll).performClick();
        Activity players = AppDriver.followNext(detail).get();
        assertTrue(waitFor(players, "小红"));
        assertTrue(AppDriver.visibleTexts(players).contains("小明"));
        assertFalse(AppDriver.visibleTexts(players).contains("莉莉"));

        // the game's one guild, its row the first, opens that guild
        detail.findViewById(R.id.entry_ll).performClick();
        // The guild entry starts a list of the game's guilds, shown once the server answers.
        Activity guilds = AppDriver.followNext(detail).get();
        assertTrue(waitFor(guilds, "银河舰队"));
        clickRow(guilds, "银河舰队");
        // The guild row's click must start an activity carrying that guild's id 11 as the
        // sociaty_id extra.
        assertEquals(11L, shadowOf(guilds).getNextStartedActivity().getExtras().getLong("sociaty_id"));
    }
}
