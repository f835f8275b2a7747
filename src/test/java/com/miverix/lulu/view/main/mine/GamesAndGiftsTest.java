/*
 * Checks that catalogue games which are also installed on the device are listed under the member's
 * games and can be launched, and that the gift codes held by the member are listed. install
 * registers a package with the shadowed PackageManager, along with a launcher activity, so the app
 * can find it among installed packages and resolve an intent to start it. Each test then polls
 * through the class rule until rows appear or the store records what the screen did: a start time,
 * the daily task's points or own_game rows.
 */
package com.miverix.lulu.view.main.mine;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.miverix.lulu.AppDriver;
import com.miverix.lulu.R;
import com.miverix.lulu.view.main.mine.function.MyGameFragment;
import com.miverix.lulu.view.main.mine.function.MyGiftFragment;
import com.yl.imsdk.client.dbs.sp.ConfigurationSp;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import ly.floatwindow.FloatView;
import tools.FloatPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My games (the catalogue games found on the phone, launched from the mine tab) and my gifts. */
@RunWith(RobolectricTestRunner.class)
public class GamesAndGiftsTest {

    @ClassRule
    public static final MineScreens screens = new MineScreens();

    @Test
    public void aCatalogueGameOnThePhoneIsListedAndLaunched() throws Exception {
        // No own_game row is inserted in this test, yet exactly one must exist once the mine tab
        // has loaded the installed catalogue game.
        long id = screens.login("games_me");
        screens.store().insert("game", MineScreens.row("id", 9101L, "game_cname", "星际远征测试版", "game_log", ""));
        String pkg = "com.example.starfleet";
        install(pkg, "星际远征测试版");

        Activity mine = screens.show(MineFragment.class, null);
        screens.awaitText(mine, "星际远征测试版");
        List<Map<String, Object>> own = screens.store().where("own_game", "member_id", id);
        assertEquals(1, own.size());

        LinearLayout rows = mine.findViewById(R.id.frg_Mine_Show_My_Game);
        // Taps the start button in the first game row on the mine tab.
        rows.getChildAt(0).findViewById(R.id.my_Frg_First_Game_Start).performClick();
        // start_time is empty until the launch is reported; the wait ends once it holds a value.
        screens.await("the start reported", () -> !"".equals(own.get(0).get("start_time")));
        Intent launched = shadowOf(mine).getNextStartedActivity();
        // The launch intent targets the installed package, resolved through the launcher entry
        // that install added.
        assertEquals(pkg, launched.getComponent().getPackageName());
    }

    @Test
    public void startingAGameFromMyGamesDoesTheDailyTaskOnceAndStartsTheBall() throws Exception {
        long id = screens.login("games_task");
        screens.store().insert("game", MineScreens.row("id", 9301L, "game_cname", "极速狂飙测试版", "game_log", ""));
        // Here the own_game row exists before the screen is shown, with an empty start_time.
        screens.store().insert("own_game", MineScreens.row("member_id", id, "game_id", 9301L,
                "apk_name", "com.example.racer", "start_time", "", "network_status", 0));
        install("com.example.racer", "极速狂飙测试版");
        Activity a = screens.show(MyGameFragment.class, null);
        screens.awaitText(a, "极速狂飙测试版");

        // The path of the daily open-game task; calls are counted by exact match on this path.
        String task = "/API/MemberModule/MemberMission/OpenGameMission.aspx";
        // Turns the voice-ball setting on for this member before the first start, so that starting
        // the game also starts the ball service.
        ConfigurationSp.instance(a, (int) id).setCfg("sound_ball_toggle", ConfigurationSp.CfgDimension.SOUND, true);
        MineScreens.clickText(a, "启动");
        // Completing the task writes one score_log row for the member.
        screens.await("the task's points", () -> screens.store().where("score_log", "member_id", id).size() == 1);
        // the voice ball is on: the ball starts for this game
        Intent started;
        // Started services are taken off the shadow's queue until one targets FloatView or the
        // queue runs out, which leaves started null and fails the next assertion.
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (started != null && !FloatView.class.getName().equals(started.getComponent().getClassName()));
        assertTrue("the ball started", started != null);
        assertEquals("极速狂飙测试版", FloatPreference.getGameName(a));
        // Counts the task calls so far, then starts the game again and waits for one more call.
        long calls = screens.server.calls().stream().filter(task::equals).count();
        MineScreens.clickText(a, "启动");
        screens.await("the task asked again", () -> screens.server.calls().stream().filter(task::equals).count() > calls);
        // The task is asked again but score_log still holds one row, so its points are paid once.
        assertEquals(1, screens.store().where("score_log", "member_id", id).size());
    }

    @Test
    public void aRowOfMyGamesOpensTheGameDetail() throws Exception {
        long id = screens.login("games_detail");
        screens.store().insert("game", MineScreens.row("id", 9401L, "game_cname", "深海探险测试版", "game_log", ""));
        screens.store().insert("own_game", MineScreens.row("member_id", id, "game_id", 9401L,
                "apk_name", "com.example.deepsea", "start_time", "", "network_status", 0));
        install("com.example.deepsea", "深海探险测试版");
        Activity a = screens.show(MyGameFragment.class, null);
        screens.awaitText(a, "深海探险测试版");

        ListView list = MineScreens.find(a.getWindow().getDecorView(), ListView.class);
        // Position 1 again; the detail intent must carry game_id 9401 as a long, since 0 is the
        // fallback.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Activity detail = AppDriver.followNext(a).get();
        assertEquals(9401L, detail.getIntent().getLongExtra("game_id", 0));
        screens.await("the game's name", () -> "深海探险测试版".equals(MineScreens.text(detail, R.id.civ_game_detail_nick)));
    }

    @Test
    public void theGiftCodesTakenAreMyGifts() throws Exception {
        long id = screens.login("gifts_me");
        screens.store().insert("game", MineScreens.row("id", 9201L, "game_cname", "方块消消乐测试版", "game_log", ""));
        // gift_etime is in seconds: the current time / 1000 + 86400, one day ahead.
        Map<String, Object> gift = screens.store().insert("gift", MineScreens.row("game_id", 9201L,
                "gift_name", "消除大礼包", "gift_number", 4, "gift_etime", System.currentTimeMillis() / 1000 + 86400));
        // Two codes for the gift: XC-0001 held by the member and XC-0002 with member_id 0; only
        // the first may be shown.
        screens.store().insert("gift_key", MineScreens.row("gift_id", gift.get("id"), "key", "XC-0001", "member_id", id));
        screens.store().insert("gift_key", MineScreens.row("gift_id", gift.get("id"), "key", "XC-0002", "member_id", 0L));

        Activity a = screens.show(MyGiftFragment.class, null);
        screens.awaitText(a, "XC-0001");
        assertTrue(AppDriver.visibleTexts(a).contains("消除大礼包"));
        assertTrue(!AppDriver.visibleTexts(a).contains("XC-0002"));
    }

    /**
     * Registers pkg as installed with label as its application label, then a launcher activity
     * named pkg + ".MainActivity", e.g. com.example.racer.MainActivity.
     */
    private static void install(String pkg, String label) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionCode = 3;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(pm).installPackage(info);
        // The resolve info is registered for an intent with exactly the MAIN action, the LAUNCHER
        // category and this package, which the launch lookup can then match.
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = pkg;
        launcher.activityInfo.name = pkg + ".MainActivity";
        launcher.activityInfo.applicationInfo = info.applicationInfo;
        shadowOf(pm).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(pkg), launcher);
    }
}
