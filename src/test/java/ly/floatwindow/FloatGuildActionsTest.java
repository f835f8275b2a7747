package ly.floatwindow;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.miverix.lulu.AppDriver;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.data.action.sociaty.JoinSociatyAction;
import com.miverix.lulu.view.main.mine.function.SettingFragment;
import com.yl.imsdk.client.dbs.DatabaseManager;
import com.yl.imsdk.client.manager.IMContactsManager;
import com.yl.imsdk.client.manager.IMGroupManager;
import com.yl.imsdk.client.manager.IMMessageManager;
import com.yl.imsdk.client.manager.IMSocketManager;
import com.yl.imsdk.common.entity.IMGroup;
import com.yl.imsdk.common.entity.IMMember;
import com.yl.imsdk.service.IMService;
import com.yl.lib.tools.PreferenceHelper;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stub.api.Store;
import stub.im.ImPeer;

import static ly.floatwindow.FloatViewJobsTest.await;
import static ly.floatwindow.FloatViewJobsTest.find;
import static ly.floatwindow.FloatViewJobsTest.inFront;
import static ly.floatwindow.FloatViewJobsTest.texts;
import static ly.floatwindow.FloatViewJobsTest.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The float window's guild actions (mute, remove a member, send the guild card) handled by the
 * app's NavigatorActivity, which the float window knows by name, and forced offline, which the
 * app's screens answer by stopping the ball: DragonApp the app, a guild on the API stand-in, its
 * president in the game with the ball.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DragonApp.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // forced offline last: the app's logout closes the IM database
public class FloatGuildActionsTest {

    private static final int GUILD_GROUP = 4096;

    @BeforeClass
    public static void startStandIns() throws Exception {
        AppDriver.startStandIns();
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        AppDriver.stopStandIns();
    }

    private static long member(String nick) {
        Map<String, Object> m = AppDriver.api().store().insert(Store.MEMBER, new java.util.LinkedHashMap<>(Map.of(
                "member_real_name", nick, "member_nick_name", nick, "member_photo", "", "sociaty_id", 0, "password", "pw")));
        m.put("token", "t" + m.get("id"));
        return (Long) m.get("id");
    }

    /** The member's row in the guild's main group, or null. */
    private static Map<String, Object> inGroup(long group, long member) {
        for (Map<String, Object> gm : AppDriver.api().store().where("group_member", "group_id", group)) {
            if (((Number) gm.get("member_id")).longValue() == member) return gm;
        }
        return null;
    }

    /** Long-presses the first message's avatar; the text of the menu's row. */
    private static String menu(ListView chat, String row) {
        find(chat.getChildAt(0), "chat_head").performLongClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return ((android.widget.TextView) find(menu.getContentView(), row)).getText().toString();
    }

    private static void tapMenu(String row) {
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        find(menu.getContentView(), row).performClick();
    }

    private Application app;
    private final String guildName = "龙之谷" + System.nanoTime() % 100000;
    private long me, other, guild, group;
    private ServiceController<IMService> im;
    private ServiceController<FloatView> ball;
    private ImPeer peer;

    /** The guild, the president logged in to the app and IM, a guild message, the ball in the game. */
    @Before
    public void inTheGameWithTheBall() throws Exception {
        app = RuntimeEnvironment.getApplication();
        me = member("龙哥");
        other = member("小兵");
        guild = AppDriver.guild(me, guildName, "一起玩", "0");
        new JoinSociatyAction(other, "" + guild).execute();
        group = (Long) AppDriver.api().store().where("sociaty_group", "group_sociaty", guild).get(0).get("id");
        inGroup(group, other).put("gag", "1");
        DragonApp.INSTANCE.setUserId(me);
        DragonApp.INSTANCE.setToken("t" + me);
        DragonApp.INSTANCE.setIsVisitor(0);
        DragonApp.INSTANCE.setSociatyId(guild);

        // the app's IM service, logged in; the guild's group and its member as the IM SDK keeps them
        AppDriver.im().server.addGroupMember(GUILD_GROUP, group, me);
        AppDriver.im().server.addGroupMember(GUILD_GROUP, group, other);
        im = Robolectric.buildService(IMService.class).create().startCommand(0, 1);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, IMService.class),
                new ComponentName(app, IMService.class), im.get().onBind(null));
        Thread login = new Thread(() -> {
            DatabaseManager.instance().initDB(app, me + "");
            im.get().getLoginManager().login("t" + me, me);
        });
        login.start();
        login.join();
        await("the IM login", () -> IMSocketManager.getInstance().isAuthenticated());
        IMGroupManager.getInstance().insertGroup(new IMGroup(group, group, guildName, "", GUILD_GROUP, 0));
        IMContactsManager.getInstance().insertMember(new IMMember(other, "小兵", "", 0));
        peer = ImPeer.login(AppDriver.im().server, other, "t" + other);
        peer.chat(GUILD_GROUP, group, "TextMessage", "<body n=\"小兵\" pic=\"\" tie=\"\">会长好</body>");
        await("the message stored", () -> IMMessageManager.getInstance()
                .getMessageByKeyAndCount(GUILD_GROUP + "_" + group, 5).size() == 1);

        // the game started from "my games", in front
        PackageInfo game = new PackageInfo();
        game.packageName = "com.game.dragon";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        game.applicationInfo.nonLocalizedLabel = "Dragon Quest";
        shadowOf(app.getPackageManager()).installPackage(game);
        ResolveInfo home = new ResolveInfo();
        home.activityInfo = new ActivityInfo();
        home.activityInfo.packageName = "com.home";
        home.activityInfo.name = "com.home.Home";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
        shadowOf(app).clearStartedServices();
        FloatView.startFloat(app, "Dragon Quest");
        ball = Robolectric.buildService(FloatView.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        await("the user read", () -> FloatView.uid == me);
        inFront("com.game.dragon");
        tick();
    }

    @After
    public void tearDown() throws Exception {
        peer.close();
        ball.destroy();
        im.destroy();
        // As AppDriver.stopServices does: what the IM threads still post reaches the main thread
        // before the test ends (left queued, it keeps the event bus from posting there again, and
        // the next test never sees the forced-offline dialog).
        AppDriver.waitUntil(() -> false, 500);
    }

    @Test
    public void muteRemoveAndTheGuildCardGoThroughTheApp() throws Exception {
        // the ball opens the guild's chat
        FloatViewJobsTest.tap(ball.get().getWindow(FloatViewJobsTest.BALL));
        FloatViewJobsTest.click(FloatViewJobsTest.list("listview"), 1);
        ListView chat = (ListView) find(FloatView.main_layout, "lv_chat");
        await("the muted members", () -> ((ly.adapter.ChatWindowAdapter) chat.getAdapter()).getGagMemberList().size() == 1);

        // the avatar's menu: the muted member unmuted and muted again, then removed
        assertEquals("解除禁言", menu(chat, "tv_popup_one"));
        tapMenu("pop_chat_type_one");
        await("unmuted", () -> "已解除禁言".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", inGroup(group, other).get("gag"));
        assertEquals("禁言", menu(chat, "tv_popup_one"));
        tapMenu("pop_chat_type_one");
        await("muted", () -> "禁言成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", inGroup(group, other).get("gag"));
        menu(chat, "tv_popup_two");
        tapMenu("pop_chat_type_two");
        await("removed", () -> "移除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(inGroup(group, other));

        // the guild card: the app fetches it and the chat sends it
        find(FloatView.main_layout, "iv_chat_card").performClick();
        await("the card in the chat", () -> chat.getCount() == 2);
        tick();
        assertTrue(texts((ViewGroup) chat.getChildAt(1)), texts((ViewGroup) chat.getChildAt(1)).contains(guildName + "|"));
        assertTrue(peer.nextMessage().getMsgs(0).getContent().contains(guildName));

        // tapped, the card (it carries the guild's short id) opens the guild's page
        find(chat.getChildAt(1), "lv_chat_content").performClick();
        assertEquals(AppDriver.api().store().find("sociaty", "id", guild).get("sociaty_short_id"),
                (int) PreferenceHelper.readLong(app, "fl", "flscoatyid"));
        android.app.Activity page = Robolectric.buildActivity(com.miverix.lulu.view.TitleBarActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        await("the guild's name on its page", () -> AppDriver.visibleTexts(page).contains(guildName));
    }

    @Test
    public void theBallStopsWhenTheAppIsForcedOffline() throws Exception {
        AppDriver.showScreen(SettingFragment.class, null);
        try (ImPeer again = ImPeer.login(AppDriver.im().server, me, "t" + me)) {
            await("the forced-offline dialog", () -> {
                tick();
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            });
            ShadowDialog.getLatestDialog().findViewById(com.miverix.lulu.R.id.dialog_btn_two).performClick();
        }
        assertEquals(FloatView.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(0, DragonApp.INSTANCE.getUserId_2());
        assertFalse(IMSocketManager.getInstance().isAuthenticated());
    }
}
