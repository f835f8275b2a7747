package com.miverix.lulu.view.start;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.miverix.lulu.AppDriver;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.view.main.NavigatorActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher: guide pages on the first run, the splash later; both reach the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @BeforeClass
    public static void start() throws Exception {
        AppDriver.startStandIns();
    }

    @AfterClass
    public static void stop() throws Exception {
        AppDriver.stopStandIns();
    }

    @After
    public void tearDown() {
        AppDriver.stopServices();
    }

    @Test
    public void firstRunShowsTheGuideAndItsLastPageEntersTheMainScreen() {
        // alreadyStart is not set here, so the launcher shows the guide pager with its four pages.
        Activity welcome = AppDriver.launch().get();
        ViewPager pager = welcome.findViewById(R.id.launch_vp);
        assertEquals(4, pager.getAdapter().getCount());
        View enter = welcome.findViewById(R.id.launch_first_view);
        // The enter view stays hidden until the last page.
        assertFalse(enter.isShown());

        // Index 3 is the last of the four pages. No smooth scroll, so the page changes at once,
        // and idle lets the page listener reveal the enter view.
        pager.setCurrentItem(3, false);
        AppDriver.idle();
        assertTrue(enter.isShown());
        welcome.findViewById(R.id.launch_Tv_Customer_Mode).performClick();

        Activity main = AppDriver.followNext(welcome).get();
        assertTrue(main instanceof NavigatorActivity);
        List<String> texts = AppDriver.visibleTexts(main);
        for (String tab : new String[]{"消息", "好友", "公会", "发现", "我的"}) {
            assertTrue(texts.toString(), texts.contains(tab));
        }
        // Leaving the guide marks the app as started, so the next launch shows the splash.
        assertTrue(DragonApp.INSTANCE.getAlreadyStart());
    }

    @Test
    public void laterRunShowsTheSplashAndMovesOnAfterASecond() {
        DragonApp.INSTANCE.setAlreadyStart(true);
        Activity welcome = AppDriver.launch().get();
        // With the dots hidden and the splash image shown, nothing has been started yet; the move
        // happens only on the timer.
        assertFalse(welcome.findViewById(R.id.launch_ll_dot).isShown());
        assertTrue(welcome.findViewById(R.id.launch_iv_view).isShown());
        assertEquals(null, org.robolectric.Shadows.shadowOf(welcome).getNextStartedActivity());

        // Advancing one second fires the splash timer, which finishes the launcher and starts the
        // main screen.
        AppDriver.idleFor(1000);
        assertTrue(welcome.isFinishing());
        assertTrue(AppDriver.followNext(welcome).get() instanceof NavigatorActivity);
    }

    @Test
    public void versionReplyBeforeTheMinePageIsBuiltStillReachesTheMainScreen() throws Exception {
        DragonApp.INSTANCE.setAlreadyStart(true);
        Activity welcome = AppDriver.launch().get();
        AppDriver.idleFor(1000);
        // The main activity is only created, not started, so its pages are not built yet.
        ActivityController<NavigatorActivity> main =
                Robolectric.buildActivity(NavigatorActivity.class, shadowOf(welcome).getNextStartedActivity()).create();
        // The version reply is handled (UpdateSp saves it) before the pages, the mine page among them, are built.
        SharedPreferences update = welcome.getSharedPreferences("update.ini", 0);
        // Polls the main looper for up to 10 s until the version reply has been saved to
        // update.ini.
        long end = System.currentTimeMillis() + 10000;
        while (!update.contains("key_new_version") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(update.contains("key_new_version"));
        // Every fragment having no view proves the reply was handled before any page, the mine
        // page included, was built.
        assertTrue(main.get().getSupportFragmentManager().getFragments().stream().allMatch(f -> f.getView() == null));

        // The rest of the lifecycle then builds the pages; seeing all tabs shows they come up
        // after the early reply.
        main.start().postCreate(null).resume().visible();
        AppDriver.idle();
        List<String> texts = AppDriver.visibleTexts(main.get());
        for (String tab : new String[]{"消息", "好友", "公会", "发现", "我的"}) {
            assertTrue(texts.toString(), texts.contains(tab));
        }
    }
}
