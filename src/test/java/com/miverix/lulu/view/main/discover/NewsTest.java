package com.miverix.lulu.view.main.discover;

import android.app.Activity;
import android.widget.AdapterView;

import com.miverix.lulu.AppDriver;
import com.miverix.lulu.R;
import com.miverix.lulu.view.main.discover.function.NewsFragment;

import org.junit.Test;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The news list, and the news of one type. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest extends DiscoverTestBase {

    @Test
    public void aTypeShowsOnlyItsNews() throws Exception {
        signIn("读者");
        String news = (String) server.store().where("news", "typename", "新闻").get(0).get("title");
        String guideTitle = (String) server.store().where("news", "typename", "攻略").get(0).get("title");
        Activity a = AppDriver.showScreen(NewsFragment.class, null).get();
        assertTrue(waitFor(a, news));
        assertTrue(waitFor(a, "攻略"));

        AdapterView<?> types = a.findViewById(R.id.title_top);
        types.performItemClick(find(types, "攻略", "攻略"), 1, 1);
        assertTrue(AppDriver.waitUntil(() -> !AppDriver.visibleTexts(a).contains(news), 10000));
        assertTrue(AppDriver.visibleTexts(a).contains(guideTitle));
    }
}
