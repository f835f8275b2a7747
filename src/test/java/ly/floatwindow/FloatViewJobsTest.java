/*
 * Runs FloatView, the float-window service, under Robolectric against an in-process IM server,
 * with the IM SDK logged in as ME and an ImPeer logged in as OTHER. setUp configures the SDK, logs
 * in on a separate thread, waits for the session events, writes the user preferences FloatView
 * reads, inserts a friend and a group, and registers a home screen and the game's package. Each
 * test starts the ball through startBallInGame, then moves the foreground package with inFront and
 * advances the main looper with tick so FloatView's foreground check runs. The static helpers are
 * package-private because FloatGuildActionsTest imports them.
 */
package ly.floatwindow;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obsadex.android.artemis.event.EventBus;
import com.yl.imsdk.client.IMClient;
import com.yl.imsdk.client.config.IMConfig;
import com.yl.imsdk.client.dbs.DatabaseManager;
import com.yl.imsdk.client.manager.IMContactsManager;
import com.yl.imsdk.client.manager.IMGroupManager;
import com.yl.imsdk.client.manager.IMMessageManager;
import com.yl.imsdk.client.manager.IMNotificationManager;
import com.yl.imsdk.client.manager.IMSocketManager;
import com.yl.imsdk.common.entity.IMGroup;
import com.yl.imsdk.common.entity.IMMember;
import com.yl.imsdk.common.entity.Message;
import com.yl.imsdk.common.event.SessionEvent;
import com.yl.imsdk.net.proto.MsgMethodProto;
import com.yl.imsdk.service.IMService;
import com.yl.lib.tools.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import stub.im.ImPeer;
import stub.im.ImStandIns;
import ui.Window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The float window ("voice ball") jobs: FloatView started as "my games" starts it, its windows on
 * the WindowManager, the IM SDK logged in to the IM stand-in; the other user is an ImPeer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FloatViewJobsTest {

    /**
     * ME and OTHER are the uids the SDK and the peer log in as, each given a token in setUp; GROUP
     * is the group id used with group type 4096 in addGroupMember, in chat and in the IMGroup row.
     */
    private static final long ME = 1001, OTHER = 1002, GROUP = 500;
    /**
     * Keys passed to FloatView.getWindow for the ball and the main panel; package-private so
     * FloatGuildActionsTest can use BALL.
     */
    static final int BALL = 101, MAIN = 102;
    /**
     * GAME is both the label handed to startFloat and the installed package's nonLocalizedLabel;
     * GAME_PKG and HOME_PKG are the process names inFront reports as foreground.
     */
    private static final String GAME = "Dragon Quest", GAME_PKG = "com.game.dragon", HOME_PKG = "com.home";

    private Application app;
    private ImStandIns standIns;
    private ServiceController<IMService> im;
    /**
     * Null until startBallInGame runs, which is why tearDown checks it before destroying.
     */
    private ServiceController<FloatView> floatView;
    /**
     * Stays null in tests that never log a peer in; tearDown skips it then.
     */
    private ImPeer peer;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Each test starts its own server and stops it in tearDown, so tokens and group members do
        // not carry over between tests.
        standIns = ImStandIns.start();
        standIns.server.addToken(ME, "token-me");
        standIns.server.addToken(OTHER, "token-other");
        // Both users become members of GROUP under type 4096, the type later seen in getCtype and
        // used for the IMGroup row and the peer's group messages.
        standIns.server.addGroupMember(4096, GROUP, ME);
        standIns.server.addGroupMember(4096, GROUP, OTHER);
        IMNotificationManager.getInstance().setIntentClass(Activity.class, Activity.class, Activity.class);
        IMConfig.getInstance().setTenantId(20000);
        IMConfig.getInstance().setAuthTokenHost("imuu.dragon.example");
        IMConfig.getInstance().setAuthTokenPort(1018);
        // Every IMConfig value is set before init(app), and IMClient is initialised with that
        // config before the IMService is built.
        IMConfig.getInstance().init(app);
        IMClient.getInstance().init(IMConfig.getInstance());
        im = Robolectric.buildService(IMService.class).create().startCommand(0, 1);

        // as the app after its login: the IM login, the user file FloatView reads, friends and guild group
        final SessionLists lists = new SessionLists();
        // Registered before the login starts so no SessionEvent posted during login is missed; it
        // is unregistered once the count is reached.
        EventBus.getDefault().register(lists);
        // The database for ME is opened before the login call on the same worker thread, and the
        // thread is joined before the wait for events begins.
        Thread t = new Thread(() -> {
            DatabaseManager.instance().initDB(app, ME + "");
            im.get().getLoginManager().login("token-me", ME);
        });
        t.start();
        t.join();
        // Three SessionEvents are taken as the login and its session lists; await fails with this
        // text after 20 s.
        await("IM login and its session lists", () -> lists.count >= 3);
        EventBus.getDefault().unregister(lists);
        // The token and userId in the "user" preferences; startBallInGame waits until
        // FloatView.uid equals this ME.
        PreferenceHelper.write(app, "user", "token", "token-me");
        PreferenceHelper.write(app, "user", "userId", ME);
        IMContactsManager.getInstance().insertMember(new IMMember(OTHER, "Other", "", 0));
        // Named "Dragon Guild", the text theBallOpensRecentMessagesFriendsAndGroups and the card
        // test look for.
        IMGroupManager.getInstance().insertGroup(new IMGroup(77, GROUP, "Dragon Guild", "", 4096, 0));

        // the phone: a home screen and the game
        ResolveInfo home = new ResolveInfo();
        home.activityInfo = new ActivityInfo();
        home.activityInfo.packageName = HOME_PKG;
        home.activityInfo.name = HOME_PKG + ".Home";
        // The HOME intent now resolves to HOME_PKG's activity.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
        PackageInfo game = new PackageInfo();
        game.packageName = GAME_PKG;
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = GAME_PKG;
        game.applicationInfo.nonLocalizedLabel = GAME;
        // The game appears as installed under GAME_PKG with the label GAME.
        shadowOf(app.getPackageManager()).installPackage(game);
        // Every test starts with the home screen in front, so the ball is shown only once a test
        // puts the game in front.
        inFront(HOME_PKG);
    }

    @After
    public void tearDown() throws Exception {
        // The peer is closed first, then the float window and the IM service, and the server is
        // stopped last.
        if (peer != null) {
            peer.close();
        }
        if (floatView != null) {
            floatView.destroy();
        }
        im.destroy();
        standIns.stop();
    }

    /**
     * Counts SessionEvent posts; class and onEvent are public for the event bus, and count is
     * volatile so await's loop on the test thread sees increments made on the posting thread.
     */
    public static class SessionLists {
        public volatile int count;

        public void onEvent(SessionEvent event) {
            count++;
        }
    }

    /**
     * Polls every 50 ms, idling the main looper each round so work posted there runs; throws
     * AssertionError naming what after 20000 ms. After success the looper is idled once more, so
     * work posted by the final step has run. A condition that turns true on the third poll returns
     * after about 100 ms.
     */
    static void await(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The package whose process is in front (what the phone reports to the foreground check). */
    static void inFront(String pkg) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // One process whose name and only package are pkg.
        ActivityManager.RunningAppProcessInfo p = new ActivityManager.RunningAppProcessInfo(pkg, 4242, new String[]{pkg});
        p.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        // processState is written through reflection, with the value 2 set as is.
        ActivityManager.RunningAppProcessInfo.class.getDeclaredField("processState").setInt(p, 2);
        // setProcesses replaces the whole list, so exactly one package is in front after each
        // call.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(p));
    }

    /** One second of the float window's foreground check, and the layout passes after it. */
    static void tick() {
        // Advancing the clock by 1100 ms, just over one second, lets a once-a-second check fire at
        // least once and runs all other main-looper work that is due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** "My games": start the game's ball, the service as the system runs it, the game in front. */
    private FloatView startBallInGame() throws Exception {
        // Cleared so getNextStartedService returns the intent startFloat just issued and not an
        // older one.
        shadowOf(app).clearStartedServices();
        FloatView.startFloat(app, GAME);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(FloatView.class.getName(), started.getComponent().getClassName());
        // The service is built from that intent and taken through onCreate and onStartCommand, as
        // the system would.
        floatView = Robolectric.buildService(FloatView.class, started).create().startCommand(0, 1);
        // FloatView.uid is set only after the service has read the user preferences written in
        // setUp.
        await("the IM service bound and the user read", () -> FloatView.uid == ME);
        // Game put in front, then one tick so the foreground check shows the ball.
        inFront(GAME_PKG);
        tick();
        return floatView.get();
    }

    static void tap(View view) {
        // A down and an up at (5, 5), 50 ms apart, then a tick so the main looper handles what the
        // tap posts.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        tick();
    }

    static View find(View root, String name) {
        // Ids are looked up by name through the view's resources, so the tests need no generated
        // id constants.
        return root.findViewById(root.getResources().getIdentifier(name, "id", root.getContext().getPackageName()));
    }

    /** The visible ListView with the given id name inside the main window's panel. */
    static ListView list(String name) {
        return (ListView) find(FloatView.main_layout, name);
    }

    static void click(ListView list, int position) {
        // getChildAt takes a visible-child index, which equals the adapter position only while the
        // list is scrolled to its top; the position is also passed as the row id.
        list.performItemClick(list.getChildAt(position), position, position);
        tick();
    }

    /**
     * Depth-first, appends each TextView's text followed by '|' and skips other leaf views; a row
     * holding "Other" and "hi" gives "Other|hi|", which is why the assertions search for "Other|".
     */
    static String texts(ViewGroup group) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof TextView) {
                sb.append(((TextView) v).getText()).append('|');
            } else if (v instanceof ViewGroup) {
                sb.append(texts((ViewGroup) v));
            }
        }
        return sb.toString();
    }

    @Test
    public void startingAGameShowsTheBallWhileTheGameIsInFront() throws Exception {
        FloatView fv = startBallInGame();
        Window ball = fv.getWindow(BALL);
        assertNotNull(ball);
        assertTrue(ball.isAttachedToWindow());

        inFront(HOME_PKG);
        tick();
        // Once the game leaves the front, getWindow returns null and the old window is detached.
        assertNull(fv.getWindow(BALL));
        assertFalse(ball.isAttachedToWindow());

        inFront(GAME_PKG);
        tick();
        // A window is attached again for BALL, fetched afresh because the earlier one was removed.
        assertTrue(fv.getWindow(BALL).isAttachedToWindow());
    }

    @Test
    public void goingHomeJustAfterTappingTheBallClosesItWithoutACrash() throws Exception {
        FloatView fv = startBallInGame();
        long now = SystemClock.uptimeMillis();
        View ball = fv.getWindow(BALL);
        // The tap is sent without a tick, so home is in front before the main looper handles
        // anything the tap posted.
        ball.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        inFront(HOME_PKG); // the check loop closes the windows before the ball shrinks back
        tick();
        assertNull(fv.getWindow(BALL));
        assertNull(fv.getWindow(MAIN));
    }

    @Test
    public void theBallOpensRecentMessagesFriendsAndGroups() throws Exception {
        peer = ImPeer.login(standIns.server, OTHER, "token-other");
        peer.chat(0, ME, "TextMessage", "<body n=\"Other\" pic=\"\" tie=\"\">ready for the raid?</body>");
        // The message is stored under "0_" + OTHER before the ball starts, so the recent list
        // holds it on first opening.
        await("the message stored", () -> IMMessageManager.getInstance().getMessageByKeyAndCount("0_" + OTHER, 5).size() == 1);
        FloatView fv = startBallInGame();

        tap(fv.getWindow(BALL));
        assertTrue(fv.getWindow(MAIN).isAttachedToWindow());
        String recent = texts(list("listview"));
        assertTrue(recent, recent.contains("Other|") && recent.contains("ready for the raid?|"));

        // After row 0 is clicked the same listview id shows the friends.
        click(list("listview"), 0);
        String friends = texts(list("listview"));
        assertTrue(friends, friends.contains("Other|"));
        find(FloatView.main_layout, "groups_btn").performClick();
        tick();
        // The groups page is the ViewPager's child 1.
        String groups = texts((ViewGroup) ((android.support.v4.view.ViewPager) find(FloatView.main_layout, "viewpager")).getChildAt(1));
        assertTrue(groups, groups.contains("Dragon Guild|"));
    }

    /** From the main window's quick send, the first friend or group: its chat, a text sent. */
    private void quickSend(String tab, int page, String text) {
        // Row 0 of the main list, then the tab button; page 0 holds friends and page 1 groups, and
        // row 0 of that page opens its chat.
        click(list("listview"), 0);
        find(FloatView.main_layout, tab).performClick();
        tick();
        ViewGroup pages = (ViewGroup) find(FloatView.main_layout, "viewpager");
        click((ListView) pages.getChildAt(page), 0);
        ((EditText) find(FloatView.main_layout, "et_chat_input")).setText(text);
        find(FloatView.main_layout, "btn_chat_send").performClick();
        tick();
    }

    @Test
    public void quickSendToAFriendAndAGroupAndAnArrivingMessagePopsUpOnTheBall() throws Exception {
        peer = ImPeer.login(standIns.server, OTHER, "token-other");
        FloatView fv = startBallInGame();
        tap(fv.getWindow(BALL));
        find(FloatView.main_layout, "btn_set").performClick();
        tick();
        find(FloatView.main_layout, "isread").performClick();

        quickSend("friends_btn", 0, "meet at the gate");
        // nextMessage waits up to 15 s for a ChatMsgArrived push, skipping other pushes.
        MsgMethodProto.ChatMsgArrivedNotification got = peer.nextMessage();
        assertEquals(ME, got.getMsgs(0).getSenderUid());
        assertTrue(got.getMsgs(0).getContent(), got.getMsgs(0).getContent().contains("meet at the gate"));

        find(fv.getWindow(MAIN), "main").performClick(); // from the chat back to the main list
        tick();
        quickSend("groups_btn", 1, "guild raid at nine");
        got = peer.nextMessage();
        // Group messages reach the peer with ctype 4096, the group type.
        assertEquals(4096, got.getCtype());
        assertTrue(got.getMsgs(0).getContent(), got.getMsgs(0).getContent().contains("guild raid at nine"));

        // back to the ball; the group's next message pops up on it
        find(fv.getWindow(MAIN), "other_lay").performClick();
        tick();
        assertTrue(fv.getWindow(BALL).isAttachedToWindow());
        // Sent while the ball is showing; await polls until a popup window exists.
        peer.chat(4096, GROUP, "TextMessage", "<body n=\"Other\" pic=\"\" tie=\"\">on my way</body>");
        await("the pop-up", () -> shadowOf(app).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("on my way", ((TextView) find(popup.getContentView(), "pre_txt")).getText().toString());
    }

    /** The ball is gone and stays gone while the game is in front, and the service is stopped. */
    private void assertClosed(FloatView fv) {
        assertNull(fv.getWindow(BALL));
        assertNull(fv.getWindow(MAIN));
        // stopService was called for FloatView itself, not only its windows removed.
        assertEquals(FloatView.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // With the game still in front, a further tick shows the foreground check does not bring
        // the ball back.
        tick();
        assertNull(fv.getWindow(BALL));
    }

    @Test
    public void theSettingsWindowAndTheVoiceBallSwitchCloseTheBall() throws Exception {
        FloatView fv = startBallInGame();
        tap(fv.getWindow(BALL));
        find(FloatView.main_layout, "btn_set").performClick();
        tick();
        find(FloatView.main_layout, "close_win").performClick();
        assertClosed(fv);
        // The first instance is destroyed here because startBallInGame then overwrites floatView,
        // and tearDown destroys only the second.
        floatView.destroy();

        fv = startBallInGame();
        assertNotNull(fv.getWindow(BALL));
        FloatView.closeFloat(app); // the voice-ball switch in the app's settings, turned off
        assertClosed(fv);
    }

    @Test
    public void aGuildCardInTheChatOpensTheGuildScreen() throws Exception {
        peer = ImPeer.login(standIns.server, OTHER, "token-other");
        // The card's id attribute, 77, is the value the click must store under "fl"/"flscoatyid".
        peer.chat(4096, GROUP, "CardMessage", "<body n=\"Other\" pic=\"\" tie=\"\">"
                + "<card name=\"Dragon Guild\" id=\"77\" photo=\"\" level=\"1\" sign=\"raids nightly\" liang=\"0\"/></body>");
        // Stored under "4096_" + GROUP before the ball starts, so the group shows in the recent
        // list.
        await("the card stored", () -> IMMessageManager.getInstance().getMessageByKeyAndCount("4096_" + GROUP, 5).size() == 1);
        FloatView fv = startBallInGame();
        tap(fv.getWindow(BALL));
        click(list("listview"), 1); // the group's row in the recent messages

        ListView chat = (ListView) find(FloatView.main_layout, "lv_chat");
        View card = find(chat.getChildAt(0), "lv_chat_content");
        assertTrue(texts((ViewGroup) card), texts((ViewGroup) card).contains("Dragon Guild|"));
        card.performClick();
        // The click starts TitleBarActivity with targetClass naming SociatyAfterFragment, and
        // writes the card's id to the "fl" preferences.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("com.miverix.lulu.view.TitleBarActivity", opened.getComponent().getClassName());
        assertEquals("com.miverix.lulu.view.main.sociaty.SociatyAfterFragment",
                ((Class<?>) opened.getSerializableExtra("targetClass")).getName());
        assertEquals(77, PreferenceHelper.readLong(app, "fl", "flscoatyid"));
    }
}
