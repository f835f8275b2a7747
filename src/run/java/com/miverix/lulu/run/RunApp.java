package com.miverix.lulu.run;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.miverix.lulu.AppDriver;
import com.miverix.lulu.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.internal.TextListener;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * "Starts the app" under Robolectric: starts the stand-in servers, launches the launcher activity
 * as the launcher intent does (first run: the guide pages), enters the main screen from the last
 * guide page, prints what each screen shows and saves target/screenshots/*.png. Not one of the
 * tests (surefire's default includes skip the name); run it with `mvn -q test -Dtest=RunApp` or
 * `mvn -q test-compile exec:exec@run-app`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {

    public static void main(String[] args) {
        JUnitCore core = new JUnitCore();
        core.addListener(new TextListener(System.out));
        Result r = core.run(RunApp.class);
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @BeforeClass
    public static void startStandIns() throws Exception {
        AppDriver.startStandIns();
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        AppDriver.stopServices();
        AppDriver.stopStandIns();
    }

    @Test
    public void run() throws Exception {
        AppDriver.showStatusBar();
        Activity welcome = AppDriver.launch().get();
        show(welcome, "welcome");

        // The guide's last page holds the button that enters the app.
        ((ViewPager) welcome.findViewById(R.id.launch_vp)).setCurrentItem(3, false);
        AppDriver.idle();
        welcome.findViewById(R.id.launch_Tv_Customer_Mode).performClick();
        Activity main = AppDriver.followNext(welcome).get();
        // The visitor login and the first page loads answer from the stand-ins.
        AppDriver.waitUntil(() -> AppDriver.api().calls().contains("/API/MemberModule/VisitorLogin.aspx"), 5000);
        AppDriver.waitUntil(() -> false, 1000);
        show(main, "main");
    }

    private static void show(Activity a, String name) throws Exception {
        System.out.println("SCREEN " + name + ": " + a.getClass().getName());
        for (String t : AppDriver.visibleTexts(a)) {
            System.out.println("  " + t);
        }
        File png = AppDriver.screenshot(a, name);
        System.out.println("SCREENSHOT: " + png.getAbsolutePath());
    }
}
