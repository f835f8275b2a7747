/*
 * Shows WebViewFragment with the FAQ URL as its url extra, then reads the events that
 * MobclickAgent and TCAgent recorded. It asserts that MobclickAgent holds a setChannel entry and
 * TCAgent an init entry. Both lists must also hold an onResume of TitleBarActivity and an
 * onPageStart of the fragment's class. The helper contains matches by prefix, because those first
 * entries carry text after their names.
 */
package com.miverix.lulu.analytics;

import android.os.Bundle;

import com.miverix.lulu.AppDriver;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.data.Config;
import com.miverix.lulu.view.web.WebViewFragment;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stub.api.ApiServer;

import static org.junit.Assert.assertTrue;

/**
 * The app's start and each screen shown reach both analytics services (UMeng and TalkingData,
 * through DragonApp's AnalyticsContainer and the screens' base classes).
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = DragonApp.class)
public class AnalyticsTest {

    @Test
    public void theStartAndAShownScreenAreReportedToBothServices() throws Exception {
        // The returned server is not kept; only the effect of the call is used here.
        ApiServer.shared();
        Bundle extras = new Bundle();
        extras.putString("url", Config.FAQ_URL);
        AppDriver.showScreen(WebViewFragment.class, extras);

        List<String> umeng = MobclickAgent.getRecordedEvents();
        List<String> td = TCAgent.getRecordedEvents();
        assertTrue(umeng.toString(), contains(umeng, "setChannel "));
        assertTrue(td.toString(), contains(td, "init "));
        for (List<String> events : java.util.Arrays.asList(umeng, td)) {
            // These are exact matches, unlike the prefix checks above: the resume names the
            // hosting TitleBarActivity, while the page start names the fragment's class.
            assertTrue(events.toString(), events.contains("onResume com.miverix.lulu.view.TitleBarActivity"));
            assertTrue(events.toString(), events.contains("onPageStart " + WebViewFragment.class.getName()));
        }
    }

    /**
     * Returns true on the first event that starts with prefix, and false when none does, including
     * for an empty list.
     */
    private static boolean contains(List<String> events, String prefix) {
        for (String e : events) {
            if (e.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
