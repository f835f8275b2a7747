package com.miverix.lulu.view.main.sociaty;

import com.miverix.lulu.AppDriver;
import com.miverix.lulu.DragonApp;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import android.app.Dialog;

import com.miverix.lulu.data.action.sociaty.CreateSocietyAction;
import com.miverix.lulu.data.action.sociaty.JoinSociatyAction;
import com.miverix.lulu.data.model.base.BaseEntry;

import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import stub.api.Store;

/** Stand-ins started, and members in the API store; guilds made through the API as the app makes them. */
public abstract class GuildTestBase {

    protected long me;

    /** Before the app is made, so that it picks the stand-ins' hosts. */
    @BeforeClass
    public static void startStandIns() throws Exception {
        AppDriver.startStandIns();
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        AppDriver.stopStandIns();
    }

    @Before
    public void logIn() {
        DragonApp.INSTANCE.setAlreadyStart(true);
        me = member("阿龙", "secret1");
        DragonApp.INSTANCE.setUserId(me);
        DragonApp.INSTANCE.setToken("t" + me);
        DragonApp.INSTANCE.setIsVisitor(0);
        DragonApp.INSTANCE.setSociatyId(0);
    }

    /**
     * A test that ends on a change in the store leaves the app's reply to it on its way: it is handled
     * here, before the test's screens are gone (handled in the next test, it dismisses a dialog of a
     * window that is no more).
     */
    @After
    public void letRepliesLand() {
        AppDriver.waitUntil(() -> false, 500);
    }

    protected static long member(String nick, String password) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("member_real_name", nick);
        m.put("member_nick_name", nick);
        m.put("member_photo", "");
        m.put("member_sex", 1);
        m.put("sociaty_id", 0);
        m.put("is_temp", 0);
        m.put("password", password);
        Map<String, Object> row = AppDriver.api().store().insert(Store.MEMBER, m);
        row.put("token", "t" + row.get("id"));
        return (Long) row.get("id");
    }

    /** A guild made as the app makes one (CreateSocietyAction); its id. */
    protected static long guild(long owner, String name, String verify) throws Exception {
        return AppDriver.guild(owner, name, "一起玩", verify);
    }

    /** The guild's main group (its members' group). */
    protected static long mainGroup(long guild) {
        for (Map<String, Object> g : AppDriver.api().store().where("sociaty_group", "group_sociaty", guild)) {
            if (Integer.valueOf(1).equals(g.get("main"))) return (Long) g.get("id");
        }
        throw new AssertionError("no main group");
    }

    /** The guild as the screens hand it on (the SocietyModel of its details). */
    protected static com.miverix.lulu.data.model.sociaty.SocietyModel societyModel(long guild) throws Exception {
        BaseEntry<com.miverix.lulu.data.model.sociaty.SociatyJoinModel> detail =
                (BaseEntry<com.miverix.lulu.data.model.sociaty.SociatyJoinModel>) new com.miverix.lulu.data.action.sociaty.SociatyDetailAction("" + guild).execute();
        return detail.getMdata().getSocietyModel();
    }

    /** Another chat group of the guild (the API has no call that makes one), with no members. */
    protected static Map<String, Object> chatGroup(long guild, String name) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("group_sociaty", guild);
        g.put("main", 0);
        g.put("group_name", name);
        g.put("group_icon", "");
        g.put("group_desc", "");
        g.put("group_check", "0");
        g.put("group_master", 0L);
        g.put("group_owner", 0L);
        g.put("group_create_time", 0L);
        g.put("group_order", 1);
        Map<String, Object> row = AppDriver.api().store().insert("sociaty_group", g);
        row.put("group_im_id", row.get("id"));
        return row;
    }

    /** The member joins the guild as the app does (JoinSociatyAction). */
    protected static void join(long member, long guild) throws Exception {
        new JoinSociatyAction(member, "" + guild).execute();
    }

    /** Makes me a member of a new guild of another owner, at the given position (-1, 1, 2 or 20). */
    protected long myGuild(int level) throws Exception {
        long owner = member("会长" + System.nanoTime(), "pw");
        long g = guild(owner, "公会" + System.nanoTime() % 100000, "0");
        join(me, g);
        if (level == -1) {
            DragonApp.INSTANCE.setUserId(owner);
            me = owner;
        } else if (level != 20) {
            for (Map<String, Object> gm : AppDriver.api().store().where("group_member", "member_id", me)) {
                gm.put("level", level);
            }
        }
        DragonApp.INSTANCE.setSociatyId(g);
        return g;
    }

    /** The device's photo album: one picture. */
    public static class Album extends android.content.ContentProvider {
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor c = new android.database.MatrixCursor(projection);
            c.addRow(new Object[]{1, "Camera", path});
            return c;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The album holds one picture (register before the screen that reads the album opens). */
    protected static void albumOfOnePhoto() throws java.io.IOException {
        // One file for the whole test JVM: the app reads the album once and keeps the list.
        java.io.File png = new java.io.File(System.getProperty("java.io.tmpdir"),
                "guild_album_" + ProcessHandle.current().pid() + ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Album.path = png.getAbsolutePath();
        org.robolectric.Robolectric.buildContentProvider(Album.class).create("media");
    }

    /** Runs the app until the condition holds; false after 10 s. */
    protected static boolean waitFor(java.util.function.BooleanSupplier condition) {
        return AppDriver.waitUntil(condition, 10000);
    }

    /** Waits until the screen shows the text; names what it shows and the calls made if it never does. */
    protected static void assertShows(android.app.Activity host, String text) {
        if (!waitFor(() -> AppDriver.visibleTexts(host).contains(text))) {
            throw new AssertionError("\"" + text + "\" not shown; shown: " + AppDriver.visibleTexts(host)
                    + "; calls: " + AppDriver.api().calls());
        }
    }

    /** Waits for the list's row that shows the text, and taps it. */
    protected static void clickRow(android.widget.ListView list, String text) {
        int[] at = {-1};
        boolean shown = waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AppDriver.visibleTexts(list.getChildAt(i)).contains(text)) {
                    at[0] = i;
                    return true;
                }
            }
            return false;
        });
        if (!shown) throw new AssertionError("no row shows \"" + text + "\"; rows: " + list.getChildCount() + "/"
                + (list.getAdapter() == null ? -1 : list.getAdapter().getCount()) + " " + AppDriver.visibleTexts(list.getRootView()) + "; calls: " + AppDriver.api().calls());
        int position = list.getFirstVisiblePosition() + at[0];
        list.performItemClick(list.getChildAt(at[0]), position, list.getItemIdAtPosition(position));
        AppDriver.idle();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static Map<String, Object> store(String table, String column, Object value) {
        return AppDriver.api().store().find(table, column, value);
    }

    protected static boolean called(String path) {
        return AppDriver.api().calls().contains(path);
    }
}
