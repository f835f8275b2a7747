package com.miverix.lulu.view.main.discover;

import android.app.Activity;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The game centre: the list in blocks, search by keyword, a game's detail with its tabs. */
@RunWith(RobolectricTestRunner.class)
public class GameCentreTest extends DiscoverTestBase {

    /** A click on the list row that shows name, as the list's own click handler takes it. */
    static void clickRow(Activity a, String name) {
        TextView label = find(a.getWindow().getDecorView(), null, name);
        View row = label;
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        ListView list = (ListView) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    @Test
    public void theListShowsTheTopThreeAndTheBlocksAndOpensAGame() throws Exception {
        signIn("游客甲");
        Activity hall = AppDriver.showScreen(HallGameFragment.class, null).get();
        assertTrue(waitFor(hall, "王城争霸"));
        // the top three of the header, then a block title and its games
        for (String top : new String[]{"星际远征", "方块消消乐", "极速狂飙"}) {
            assertTrue(top, AppDriver.visibleTexts(hall).contains(top));
        }
        assertTrue(AppDriver.visibleTexts(hall).contains("新游推荐"));

        clickRow(hall, "王城争霸");
        Activity detail = AppDriver.followNext(hall).get();
        assertTrue(detail instanceof NewGameDetailFragment);
        assertTrue(waitFor(detail, "35M"));
        assertTrue(AppDriver.visibleTexts(detail).contains("策略"));
        // the tabs: download (explanation), gifts, news
        assertTrue(AppDriver.visibleTexts(detail).contains("游戏下载"));
        assertTrue(AppDriver.visibleTexts(detail).contains("建城、结盟、争夺王座"));
    }

    @Test
    public void aKeywordFindsTheGamesThatHaveIt() throws Exception {
        signIn("游客乙");
        Activity a = AppDriver.showScreen(SearchGameFragment.class, null).get();
        EditText box = a.findViewById(R.id.view_search_edittext);
        box.setText("漂移");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(waitFor(a, "极速狂飙"));
        assertFalse(AppDriver.visibleTexts(a).contains("星际远征"));
        assertEquals("search", "漂移", box.getText().toString());
    }
}
