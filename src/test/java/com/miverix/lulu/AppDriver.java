package com.miverix.lulu;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import com.miverix.lulu.data.Config;
import com.miverix.lulu.data.action.sociaty.CreateSocietyAction;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.sociaty.SociatyDetailModel;

import stub.api.ApiServer;
import stub.im.ImStandIns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared test driver: start the app as the launcher does, open a screen as the app's own
 * JumpToActivity does (a Fragment in TitleBarActivity under the extra "targetClass"), follow the
 * activity a screen starts, read what is on screen and save a picture of it.
 */
public final class AppDriver {
    /** The host activity of nearly every screen, and the extra naming the Fragment it shows. */
    public static final String TITLE_BAR_ACTIVITY = "com.miverix.lulu.view.TitleBarActivity";
    public static final String TARGET_CLASS = "targetClass";

    private static ApiServer api;
    private static final List<org.robolectric.android.controller.ServiceController<? extends android.app.Service>> services =
            new ArrayList<>();
    private static ImStandIns im;

    private AppDriver() {}

    /**
     * Starts the API server and the IM stand-ins on 127.0.0.1 and points the app at them (the
     * system properties Config and IMConfig read where they pick their hosts). Call before the
     * app starts, e.g. in @BeforeClass.
     */
    public static void startStandIns() throws IOException {
        api = ApiServer.shared();
        // The FAQ entry pages (the voice-ball help) are the API server's too.
        System.setProperty(Config.PROP_FAQ_DATA_URL, api.getUrl());
        im = ImStandIns.start();
        // The IM auth server takes the token the API server handed out at login.
        im.server.setTokenCheck((uid, token) -> {
            java.util.Map<String, Object> member = api.store().member(uid);
            return member != null && token != null && token.equals(member.get("token"));
        });
        // Friend requests, likes and comments reach their receiver as IM system messages.
        stub.api.MessageEndpoints.systemPush = im.server::pushSystem;
    }

    /** Stops the services the app started (call after each test: they stay registered otherwise). */
    public static void stopServices() {
        // Let replies still on their way reach the screens first: one that arrives while the services
        // are being destroyed finds the IM database closed (RecentMessageFragment's session reload).
        waitUntil(() -> false, 500);
        for (org.robolectric.android.controller.ServiceController<? extends android.app.Service> s : services) {
            s.destroy();
        }
        services.clear();
        // Deliver what the IM threads still post to the main thread: a main-thread event left
        // undelivered when the test ends keeps the static event bus from ever posting to the main
        // thread again (the next test's looper never runs it), e.g. the kicked-offline notice.
        waitUntil(() -> false, 500);
    }

    public static void stopStandIns() throws IOException {
        if (im != null) {
            im.stop();
            im = null;
        }
    }

    /** The running API server stand-in (its store and the calls it answered). */
    public static ApiServer api() {
        return api;
    }

    /** The running IM stand-ins (message server and file store). */
    public static ImStandIns im() {
        return im;
    }

    /**
     * A device has a status bar (Robolectric shows none unless asked), so that screens show what of
     * them is left below it.
     */
    public static void showStatusBar() {
        try {
            Class<?> systemUi = Class.forName("org.robolectric.shadows.SystemUi");
            ReflectionHelpers.callInstanceMethod(ReflectionHelpers.callStaticMethod(systemUi, "systemUiForDefaultDisplay"),
                    "setStatusBarBehavior", ReflectionHelpers.ClassParameter.from(
                            Class.forName("org.robolectric.shadows.SystemUi$StatusBarBehavior"),
                            ReflectionHelpers.getStaticField(systemUi, "STANDARD_STATUS_BAR")));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Resolves the manifest's MAIN/LAUNCHER activity and drives it to resumed. */
    public static ActivityController<? extends Activity> launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            throw new AssertionError("no MAIN/LAUNCHER activity in the manifest of " + app.getPackageName());
        }
        return start(launch);
    }

    /** Builds the activity an intent names and drives it to resumed, then runs the main looper. */
    public static ActivityController<? extends Activity> start(Intent intent) {
        asOnADevice();
        try {
            Class<? extends Activity> cls =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            idle();
            return c;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * What a device gives the app and Robolectric does not by itself: the services the app
     * started (DragonApp starts IMService) are run; the device has an id (the visitor login
     * sends it); and frames are drawn as the clock moves (see idle) rather than whenever one is
     * asked for - the guild tab's ticker asks for frames without end.
     */
    private static void asOnADevice() {
        Application app = RuntimeEnvironment.getApplication();
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            try {
                Class<? extends android.app.Service> cls = Class.forName(started.getComponent().getClassName())
                        .asSubclass(android.app.Service.class);
                if (isRunning(cls)) {
                    // Robolectric records a bindService as a start too; on a device the binding
                    // reaches the running service, and a second instance (a second IMService on
                    // the event bus answers each IM event again) must not be made.
                    continue;
                }
                org.robolectric.android.controller.ServiceController<? extends android.app.Service> service =
                        Robolectric.buildService(cls, started).create().startCommand(0, 1);
                services.add(service);
                // Bindings reach this same running service.
                Intent bind = new Intent(app, cls);
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                        started.getComponent(), service.get().onBind(bind));
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        ShadowChoreographer.setPaused(true);
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        if (android.provider.Settings.Secure.getString(resolver, android.provider.Settings.Secure.ANDROID_ID) == null) {
            android.provider.Settings.Secure.putString(resolver, android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        }
    }

    private static boolean isRunning(Class<? extends android.app.Service> cls) {
        for (org.robolectric.android.controller.ServiceController<? extends android.app.Service> s : services) {
            if (s.get().getClass() == cls) {
                return true;
            }
        }
        return false;
    }

    /** Opens a Fragment screen the way JumpToActivity does: TitleBarActivity with "targetClass". */
    public static ActivityController<? extends Activity> showScreen(Class<?> fragment, Bundle extras) {
        Bundle b = extras == null ? new Bundle() : new Bundle(extras);
        b.putSerializable(TARGET_CLASS, fragment);
        Intent i = new Intent().setClassName(RuntimeEnvironment.getApplication(), TITLE_BAR_ACTIVITY);
        i.putExtras(b);
        return start(i);
    }

    /** A guild made through the app's own create action (owner its president); its id. */
    @SuppressWarnings("unchecked")
    public static long guild(long owner, String name, String desc, String verify) throws Exception {
        BaseEntry<SociatyDetailModel> made = (BaseEntry<SociatyDetailModel>) new CreateSocietyAction(owner, name, "",
                desc, verify, "0", "", null).execute();
        return made.getMdata().getGroup_sociaty();
    }

    /** What a web view shows: Robolectric's fetches nothing, so the page it loaded is fetched here. */
    public static String page(WebView web) throws IOException {
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** The next activity `from` started (null if none), built and resumed. */
    public static ActivityController<? extends Activity> followNext(Activity from) {
        idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next == null ? null : start(next);
    }

    /**
     * Runs what is due on the main looper (posted runnables, delivered callbacks), then moves the
     * clock on by one frame so that layout and drawing happen (frames follow the clock, see
     * asOnADevice).
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
    }

    /** Runs the main looper until `ms` of clock time have passed (delayed posts, timers). */
    public static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    /**
     * Runs the main looper until `condition` holds or `timeoutMs` of real time have passed (work
     * done on other threads - requests to the stand-ins, the IM socket - posts its results to the
     * main looper). Returns whether the condition held.
     */
    public static boolean waitUntil(java.util.function.BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Texts of every shown TextView (buttons, edit fields and title bars included). */
    public static List<String> visibleTexts(Activity a) {
        return visibleTexts(a.getWindow().getDecorView());
    }

    public static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Shown, and on the screen once laid out (a pager's other pages are shown but off it).
        if (!v.isShown() || (v.isLaidOut() && !v.getGlobalVisibleRect(new android.graphics.Rect()))) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Draws the window into a PNG under target/screenshots (needs @GraphicsMode(NATIVE)). */
    public static File screenshot(Activity activity, String name) throws IOException {
        return screenshot(activity.getWindow().getDecorView(), name);
    }

    /** Draws a window's root view (an activity's or a dialog's) into target/screenshots/name.png. */
    public static File screenshot(View root, String name) throws IOException {
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File dir = new File(System.getProperty("screenshots.dir", "target/screenshots"));
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File png = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            if (!bmp.compress(Bitmap.CompressFormat.PNG, 100, out)) throw new IOException("PNG encode failed");
        }
        return png;
    }
}
