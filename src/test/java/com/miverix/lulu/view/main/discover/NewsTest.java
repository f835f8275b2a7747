/*
 * Opens the news list, selects a type in the type strip, and opens a news page. Expectations are
 * read from the stub server's news rows instead of being written into the test. The page's WebView
 * is checked by its last loaded URL and by the HTML that AppDriver.page returns.
 */
package com.miverix.lulu.view.main.discover;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.miverix.lulu.AppDriver;
import com.miverix.lulu.R;
import com.miverix.lulu.data.model.discover.News;
import com.miverix.lulu.view.main.discover.function.NewsFragment;
import com.yl.lib.pulltorefresh.LLRefreshListView;

import org.junit.Test;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The news list, the news of one type, and a news page. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest extends DiscoverTestBase {

    @Test
    public void aTypeShowsOnlyItsNewsAndARowOpensItsPage() throws Exception {
        signIn("读者");
        // The first stored title of each of the two types.
        String news = (String) server.store().where("news", "typename", "新闻").get(0).get("title");
        String guideTitle = (String) server.store().where("news", "typename", "攻略").get(0).get("title");
        Activity a = AppDriver.showScreen(NewsFragment.class, null).get();
        assertTrue(waitFor(a, news));
        // The type strip fills in apart from the list, so it is awaited as well.
        assertTrue(waitFor(a, "攻略"));

        AdapterView<?> types = a.findViewById(R.id.title_top);
        // Passes position 1 and id 1 with the strip's view that shows the second type's label.
        types.performItemClick(find(types, "攻略", "攻略"), 1, 1);
        // The first type's title disappearing means the list has reloaded for the selected type.
        assertTrue(AppDriver.waitUntil(() -> !AppDriver.visibleTexts(a).contains(news), 10000));
        assertTrue(AppDriver.visibleTexts(a).contains(guideTitle));

        // the first row (the list's header row comes before it) opens its page from the server
        ListView list = ((LLRefreshListView) a.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // Position 1 because the header row takes position 0.
        News first = (News) list.getItemAtPosition(1);
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        Activity page = AppDriver.followNext(a).get();
        // The page must load the URL stored for that title.
        assertEquals(server.store().where("news", "title", first.getTitle()).get(0).get("url"),
                shadowOf((WebView) page.findViewById(R.id.wv_page)).getLastLoadedUrl());
        // The first row after filtering must belong to the selected type.
        assertEquals("攻略", server.store().where("news", "title", first.getTitle()).get(0).get("typename"));
        // what the web view shows (Robolectric's fetches nothing): the item's title and content
        String html = AppDriver.page(page.findViewById(R.id.wv_page));
        assertTrue(html, html.contains("<h1>" + first.getTitle() + "</h1>"));
        assertTrue(html, html.contains((String) server.store().where("news", "title", first.getTitle()).get(0).get("content")));
    }
}
