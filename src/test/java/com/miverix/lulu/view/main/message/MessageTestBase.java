package com.miverix.lulu.view.main.message;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miverix.lulu.AppDriver;
import com.miverix.lulu.DragonApp;
import com.yl.imsdk.client.manager.IMSocketManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stub.api.MessageEndpoints;
import stub.api.Store;
import stub.im.ImPeer;

import static org.junit.Assert.assertNotNull;

/**
 * The messages tests: the stand-ins, members in the API store, the app started from the launcher
 * with a saved member (auto-login and IM login), other members as ImPeers.
 * A tall screen, so that the lists show all their rows.
 */
@Config(qualifiers = "w360dp-h1000dp")
public abstract class MessageTestBase {

    protected final List<ImPeer> peers = new ArrayList<>();

    @BeforeClass
    public static void startStandIns() throws Exception {
        AppDriver.startStandIns();
        // The IM server routes group messages to the members the API server knows: a
        // discussion's members, a guild group's members.
        AppDriver.im().server.setGroupLookup((gtype, gid) -> {
            Store store = AppDriver.api().store();
            Set<Long> out = new HashSet<>();
            if (gtype == MessageEndpoints.IM_DISCUSS) {
                List<Long> ids = MessageEndpoints.discussMembers(store).get(gid);
                if (ids != null) out.addAll(ids);
            } else {
                for (Map<String, Object> g : store.where("sociaty_group", "group_im_id", gid)) {
                    for (Map<String, Object> gm : store.where("group_member", "group_id", g.get("id"))) {
                        out.add(((Number) gm.get("member_id")).longValue());
                    }
                }
            }
            return out;
        });
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        AppDriver.stopStandIns();
    }

    @After
    public void tearDown() throws Exception {
        for (ImPeer p : peers) p.close();
        AppDriver.stopServices();
    }

    /** A member (token "t" + id) and its id. */
    protected static long member(String nick) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("member_real_name", "u" + System.nanoTime());
        m.put("member_nick_name", nick);
        m.put("member_photo", "");
        m.put("member_sex", 1);
        m.put("sociaty_id", 0);
        m.put("is_temp", 0);
        m.put("password", "secret1");
        Map<String, Object> row = AppDriver.api().store().insert(Store.MEMBER, m);
        row.put("token", "t" + row.get("id"));
        return (Long) row.get("id");
    }

    /** Friends both ways. */
    protected static void friends(long a, long b) {
        for (long[] p : new long[][]{{a, b}, {b, a}}) {
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("member_id", p[0]);
            f.put("member_friend_id", p[1]);
            f.put("add_time", System.currentTimeMillis() / 1000);
            AppDriver.api().store().insert(MessageEndpoints.FRIEND, f);
        }
    }

    /** A post of the member in no guild (as the post endpoint keeps one) and its id. */
    protected static long post(long member, String title) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("sociaty_id", 0L);
        c.put("member_id", member);
        c.put("title", title);
        c.put("add_time", System.currentTimeMillis() / 1000);
        c.put("del_status", "0");
        return (Long) AppDriver.api().store().insert("circle", c).get("id");
    }

    /** The main screen startAs reached (to leave it for another screen and come back). */
    protected static org.robolectric.android.controller.ActivityController<? extends Activity> mainScreen;

    /** From the launcher with the member saved as after a login: splash, main screen, IM login. */
    protected static Activity startAs(long id) {
        Map<String, Object> m = AppDriver.api().store().member(id);
        DragonApp.INSTANCE.setAlreadyStart(true);
        DragonApp.INSTANCE.setUserId(id);
        DragonApp.INSTANCE.setUserRealName((String) m.get("member_real_name"));
        DragonApp.INSTANCE.setToken((String) m.get("token"));
        DragonApp.INSTANCE.setIsVisitor(0);
        Activity welcome = AppDriver.launch().get();
        AppDriver.idleFor(1000);
        mainScreen = AppDriver.followNext(welcome);
        Activity main = mainScreen.get();
        if (!AppDriver.waitUntil(() -> IMSocketManager.getInstance().isAuthenticated(), 20000)) {
            throw new AssertionError("no IM login");
        }
        return main;
    }

    /** Opens a tab of the main screen (NavigatorActivity.TAB_BOTTOM_*). */
    protected static void tab(Activity main, int index) {
        ((ViewGroup) main.findViewById(com.miverix.lulu.R.id.tab_bottom)).getChildAt(index).performClick();
        AppDriver.idle();
        AppDriver.idle();
    }

    /** The next activity from starts, once it has started one (after a request's answer). */
    protected static Activity next(Activity from) {
        AppDriver.waitUntil(() -> org.robolectric.Shadows.shadowOf(from).peekNextStartedActivity() != null, 10000);
        org.robolectric.android.controller.ActivityController<? extends Activity> c = AppDriver.followNext(from);
        assertNotNull("nothing started from " + from, c);
        return c.get();
    }

    /** Another member logged in to the IM server on his own device. */
    protected ImPeer peer(long id) throws Exception {
        ImPeer p = ImPeer.login(AppDriver.im().server, id, "t" + id);
        peers.add(p);
        return p;
    }

    protected static String text(String nick, String body) {
        return "<body n=\"" + nick + "\" pic=\"\" tie=\"\">" + body + "</body>";
    }

    /** Waits until the screen shows the text; names what it shows and the calls made if it never does. */
    protected static void assertShows(Activity a, String text) {
        assertShows(a.getWindow().getDecorView(), text);
    }

    protected static void assertShows(View root, String text) {
        if (!AppDriver.waitUntil(() -> AppDriver.visibleTexts(root).contains(text), 15000)) {
            throw new AssertionError("\"" + text + "\" not shown; shown: " + AppDriver.visibleTexts(root)
                    + "; calls: " + AppDriver.api().calls());
        }
    }

    /** Taps the shown view reading text. */
    protected static void click(Activity a, String text) {
        View v = withText(a.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" on screen: " + AppDriver.visibleTexts(a), v);
        v.performClick();
        AppDriver.idle();
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull("no view " + id, v);
        v.performClick();
        AppDriver.idle();
    }

    /** Taps the view with the id that is on the screen (the main screen's tabs reuse ids). */
    protected static void clickOnScreen(Activity a, int id) {
        View v = onScreen(a.getWindow().getDecorView(), id);
        assertNotNull("no view " + id + " on screen", v);
        v.performClick();
        AppDriver.idle();
    }

    private static View onScreen(View v, int id) {
        if (!v.isShown() || (v.isLaidOut() && !v.getGlobalVisibleRect(new android.graphics.Rect()))) return null;
        if (v.getId() == id) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = onScreen(((ViewGroup) v).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    protected static View withText(View v, String text) {
        // Shown, and on the screen (a pager's other pages are shown but off it).
        if (!v.isShown() || (v.isLaidOut() && !v.getGlobalVisibleRect(new android.graphics.Rect()))) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The shown list that shows text. */
    protected static android.widget.AbsListView listShowing(Activity a, String text) {
        return listShowing(a.getWindow().getDecorView(), text);
    }

    protected static android.widget.AbsListView listShowing(View root, String text) {
        View v = withText(root, text);
        assertNotNull("no \"" + text + "\" on screen: " + AppDriver.visibleTexts(root), v);
        while (!(v instanceof android.widget.AbsListView)) v = (View) v.getParent();
        return (android.widget.AbsListView) v;
    }

    /** The row (direct child of a list) that shows text. */
    protected static View rowOf(android.widget.AbsListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        return null;
    }

    /** Picks the row reading text in the shown menu (WindowFragment, a dialog). */
    protected static void pickMenu(String text) {
        AppDriver.idle();
        View root = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tapRow(listShowing(root, text), text);
    }

    /** Waits until the list's row showing text also shows what. */
    protected static void assertRowShows(Activity a, String text, String what) {
        boolean ok = AppDriver.waitUntil(() -> {
            View row = withText(a.getWindow().getDecorView(), text) == null ? null : rowOf(listShowing(a, text), text);
            return row != null && AppDriver.visibleTexts(row).contains(what);
        }, 15000);
        if (!ok) throw new AssertionError("row \"" + text + "\" shows no \"" + what + "\"; shown: " + AppDriver.visibleTexts(a));
    }

    /** Taps the list row that shows text, as the list passes a tap on. */
    protected static void tapRow(android.widget.AbsListView list, String text) {
        View row = rowOf(list, text);
        assertNotNull("no row \"" + text + "\"", row);
        int pos = list.getPositionForView(row);
        list.performItemClick(row, pos, list.getItemIdAtPosition(pos));
        AppDriver.idle();
    }

    /** The device's photo album: one picture. */
    public static class Album extends ContentProvider {
        static String path;

        /** A picture in the album (the media store's provider). */
        static void withOnePhoto(Context ctx) throws java.io.IOException {
            File png = new File(ctx.getCacheDir(), "photo.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            path = png.getAbsolutePath();
            Robolectric.buildContentProvider(Album.class).create("media");
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{1, "Camera", path});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

}
