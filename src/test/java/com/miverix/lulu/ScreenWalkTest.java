package com.miverix.lulu;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.api.Store;

import static org.junit.Assert.assertTrue;

/**
 * The screens on a phone of 360 by 740 dp, walked by touch from the launcher: the guide, the five
 * tabs, and what each control, list row and dialog of a tab opens. On each screen every shown control
 * (a view with a click listener, an edit field, a check box) and every shown text must have a size,
 * lie on the screen (or in a list or scroll view that scrolls it in) and be the view a touch at its
 * centre reaches. Writes target/screenshots/walk-*.png and walk-*.txt (each view's place and size).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest {

    private final List<String> faults = new ArrayList<>();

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
    public void everyControlWithinThreeTouchesOfTheStartIsShownAndReached() throws Exception {
        AppDriver.showStatusBar();
        Activity welcome = AppDriver.launch().get();
        check(welcome.getWindow().getDecorView(), "welcome");
        ViewPager guide = welcome.findViewById(R.id.launch_vp);
        for (int i = 0; i < 3; i++) swipe(welcome.getWindow().getDecorView(), guide);
        check(welcome.getWindow().getDecorView(), "welcome-last");
        touch(welcome.getWindow().getDecorView(), welcome.findViewById(R.id.launch_Tv_Customer_Mode), "welcome");
        Activity main = AppDriver.followNext(welcome).get();
        AppDriver.waitUntil(() -> DragonApp.INSTANCE.getUserId_2() > 0, 10000);
        AppDriver.waitUntil(() -> false, 1000);
        walkTabs(main, "visitor", 2);

        // The messages tab asks a visitor to sign in; a member signs in there and walks every tab.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("member_real_name", "u13800000001");
        m.put("member_nick_name", "阿龙");
        m.put("member_mobile", "13800000001");
        m.put("member_photo", "");
        m.put("sociaty_id", 0);
        m.put("is_temp", 0);
        m.put("password", "secret1");
        AppDriver.api().store().insert(Store.MEMBER, m);
        View mainRoot = main.getWindow().getDecorView();
        touch(mainRoot, ((ViewGroup) main.findViewById(R.id.tab_bottom)).getChildAt(0), "visitor");
        Activity login = AppDriver.followNext(main).get();
        View loginRoot = login.getWindow().getDecorView();
        check(loginRoot, "signin");
        touch(loginRoot, login.findViewById(R.id.login_Frg_Account_Et), "signin");
        ((EditText) login.findViewById(R.id.login_Frg_Account_Et)).setText("13800000001");
        touch(loginRoot, login.findViewById(R.id.login_Frg_Pwd_Et), "signin");
        ((EditText) login.findViewById(R.id.login_Frg_Pwd_Et)).setText("secret1");
        touch(loginRoot, login.findViewById(R.id.login_Frg_Login_Btn), "signin");
        assertTrue(AppDriver.waitUntil(() -> !DragonApp.INSTANCE.getIsVisitor(), 10000));
        Activity member = AppDriver.followNext(login).get();
        AppDriver.waitUntil(() -> false, 1000);
        walkTabs(member, "member", 0, 1, 2, 3, 4);
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /** Touches each tab, checks it, then touches each of its controls and first list rows and checks what opens. */
    private void walkTabs(Activity main, String who, int... tabIndexes) throws IOException {
        ViewGroup tabs = main.findViewById(R.id.tab_bottom);
        View root = main.getWindow().getDecorView();
        for (int t : tabIndexes) {
            String tab = who + "-tab" + t;
            touch(root, tabs.getChildAt(t), tab);
            AppDriver.waitUntil(() -> false, 300);
            View guideMask = main.findViewById(R.id.guide_frame_layout);
            if (guideMask.isShown()) {
                // A tab's first visit shows its guide over the screen (it covers the rest till
                // touched); a touch takes it away.
                int shown = faults.size();
                check(root, tab + "-guide");
                faults.subList(shown, faults.size()).clear();
                touch(root, guideMask, tab);
            }
            for (View target : check(root, tab)) {
                if (isWithin(target, tabs)) continue;
                if (!target.isShown()) touch(root, tabs.getChildAt(t), tab);
                if (!target.isShown()) continue;
                Dialog before = ShadowDialog.getLatestDialog();
                touch(root, target, tab);
                opened(main, before, tab + "-" + name(target));
            }
        }
    }

    /** Checks, then closes, the screen or dialog a touch opened. */
    private void opened(Activity from, Dialog before, String screen) throws IOException {
        AppDriver.idle();
        ActivityController<? extends Activity> next = AppDriver.followNext(from);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (next != null) {
            Activity a = next.get();
            Object target = a.getIntent().getSerializableExtra(AppDriver.TARGET_CLASS);
            check(a.getWindow().getDecorView(), screen + "-"
                    + (target instanceof Class ? ((Class<?>) target).getSimpleName() : a.getClass().getSimpleName()));
            a.finish();
        } else if (dialog != null && dialog != before && dialog.isShowing()) {
            check(dialog.getWindow().getDecorView(), screen + "-dialog");
            dialog.dismiss();
        }
        AppDriver.idle();
    }

    /**
     * Checks and records a screen; returns what a touch may follow on it: its controls and the first
     * row of each list.
     */
    private List<View> check(View root, String screen) throws IOException {
        // Frames until the views a reply added or filled have been laid out (a few at most).
        for (int i = 0; i < 10 && (i == 0 || root.isLayoutRequested()); i++) AppDriver.idle();
        List<View> targets = new ArrayList<>();
        File png = AppDriver.screenshot(root, "walk-" + screen);
        try (PrintWriter out = new PrintWriter(new File(png.getParentFile(), "walk-" + screen + ".txt"), "UTF-8")) {
            walk(root, root, screen, 0, out, targets);
        }
        return targets;
    }

    private void walk(View root, View v, String screen, int depth, PrintWriter out, List<View> targets) {
        if (!v.isShown()) return;
        Rect r = new Rect();
        boolean onScreen = v.getGlobalVisibleRect(r);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        out.printf("%s%s %s at %d,%d size %dx%d%s%s%n", "  ".repeat(depth), v.getClass().getSimpleName(), name(v),
                at[0], at[1], v.getWidth(), v.getHeight(), onScreen ? "" : " (not on screen)",
                text == null || text.length() == 0 ? "" : " \"" + text + "\"");
        boolean control = v.hasOnClickListeners() || v instanceof EditText || v instanceof CompoundButton;
        boolean shownText = text != null && text.length() > 0;
        if ((control || shownText) && !inScroller(v)) {
            if (v.getWidth() == 0 || v.getHeight() == 0) {
                fault(screen, v, "is 0 px (" + v.getWidth() + "x" + v.getHeight() + ")");
            } else if (!onScreen || r.width() < v.getWidth() / 2 || r.height() < v.getHeight() / 2) {
                fault(screen, v, "is off the screen (" + r + ")");
            } else if (control) {
                View hit = touched(root, r);
                // A list that is scrolling takes the first touch to stop, as on a device.
                if (isWithin(hit, v) || hit instanceof AbsListView && isWithin(v, hit)) {
                    targets.add(v);
                } else {
                    fault(screen, v, "is not reached by a touch (" + name(hit) + " takes it)");
                }
            }
        }
        if (v instanceof AdapterView && onScreen) {
            // The list's first row that shows (a header may be empty).
            for (int i = 0; i < ((AdapterView<?>) v).getChildCount(); i++) {
                View row = ((AdapterView<?>) v).getChildAt(i);
                if (row.getHeight() > 0 && row.getGlobalVisibleRect(new Rect())) {
                    targets.add(row);
                    break;
                }
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) walk(root, g.getChildAt(i), screen, depth + 1, out, targets);
        }
    }

    private void fault(String screen, View v, String what) {
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : "";
        faults.add(screen + ": " + v.getClass().getSimpleName() + " " + name(v) + " \"" + text + "\" " + what);
    }

    /** Whether a list, pager or scroll view holds v (it may scroll v into the screen). */
    private static boolean inScroller(View v) {
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof AbsListView || p instanceof ScrollView || p instanceof HorizontalScrollView
                    || p instanceof ViewPager || p.getClass().getName().endsWith("RecyclerView")) {
                Rect r = new Rect();
                if (!v.getGlobalVisibleRect(r) || r.height() < v.getHeight()) return true;
            }
        }
        return false;
    }

    /** Puts a finger down at the centre of a view's shown part r, then lifts it off (cancel): the view that took it. */
    private static View touched(View root, Rect r) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0);
        root.dispatchTouchEvent(down);
        View hit = root;
        while (hit instanceof ViewGroup) {
            Object target = ReflectionHelpers.getField(hit, "mFirstTouchTarget");
            if (target == null) break;
            hit = ReflectionHelpers.getField(target, "child");
        }
        MotionEvent cancel = MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_CANCEL, r.exactCenterX(),
                r.exactCenterY(), 0);
        // No looper run here: a reply handled mid-walk could fill a view the walk then reads before its layout.
        root.dispatchTouchEvent(cancel);
        return hit;
    }

    private static boolean isWithin(View v, View group) {
        for (Object p = v; p instanceof View; p = ((View) p).getParent()) {
            if (p == group) return true;
        }
        return false;
    }

    /** A tap (down, then up) at the centre of v's shown part, sent through the window as a finger's. */
    private void touch(View root, View v, String screen) {
        Rect r = new Rect();
        if (!v.getGlobalVisibleRect(r)) {
            // A list that scrolls by itself (the guild tab's newly joined) may have moved the row out.
            if (inScroller(v)) return;
            fault(screen, v, "cannot be touched: it is off the screen");
            return;
        }
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0));
        AppDriver.idleFor(50);
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0));
        // A list performs its row's click once the pressed look has shown.
        AppDriver.idleFor(android.view.ViewConfiguration.getPressedStateDuration());
        AppDriver.idle();
    }

    /** Drags the pager one page on, right to left, as a finger does. */
    private static void swipe(View root, ViewPager pager) {
        Rect r = new Rect();
        pager.getGlobalVisibleRect(r);
        float y = r.exactCenterY();
        long start = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, r.right - 10, y, 0));
        for (int i = 1; i <= 10; i++) {
            AppDriver.idleFor(10);
            root.dispatchTouchEvent(MotionEvent.obtain(start, start + 10 * i, MotionEvent.ACTION_MOVE,
                    r.right - 10 - i * (r.width() - 20) / 10f, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(start, start + 110, MotionEvent.ACTION_UP, r.left + 10, y, 0));
        AppDriver.idleFor(1000);
    }

    private static String name(View v) {
        if (v == null) return "nothing";
        if (v.getId() == View.NO_ID) return "no-id";
        try {
            return "@" + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "#" + v.getId();
        }
    }
}
