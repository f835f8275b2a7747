/*
 * Covers gift pickup against the stub server's store. gift() inserts gift rows, points() credits a
 * member through a score_log row, and open() shows a gift's detail. press() and dialogSays() drive
 * and read the dialog on top. Tests cover the last code going to the first taker and being scoured
 * by the next, a refusal for too few points, a code taken between display and click, and a guild's
 * privilege and exclusive lists. views() and texts() walk a view tree depth first, so dialogs and
 * rows can be searched without ids.
 */
package com.miverix.lulu.view.main.discover;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.miverix.lulu.AppDriver;
import com.miverix.lulu.R;
import com.miverix.lulu.data.model.sociaty.GiftDetailModel;
import com.miverix.lulu.view.main.discover.function.NewGiftDetailFrg;
import com.miverix.lulu.view.main.discover.function.NewGiftFrg;
import com.miverix.lulu.view.main.mine.MineFragment;
import com.miverix.lulu.view.main.sociaty.fragment.PrivilegeGiftFrg;
import com.miverix.lulu.view.main.sociaty.fragment.ProperGiftFrg;
import com.miverix.lulu.view.main.sociaty.fragment.SociatyGiftFrg;
import com.yl.lib.pulltorefresh.LLRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A game's gift: its detail, getting a code, scouring one once none is left; a guild's privilege and
 * exclusive gifts.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftTest extends DiscoverTestBase {

    /** A gift of game 101 with so many codes. */
    static long gift(String name, int codes) {
        // Defaults to game 101 and type 0, a normal gift.
        return gift(101L, name, 0, codes);
    }

    /** A gift of the game, of the type (0 normal, 1 privilege, 2 guild exclusive), with so many codes. */
    static long gift(long game, String name, int type, int codes) {
        // Every gift has price 10 and discount 8. The detail shows 8 as the points price, and the
        // pickup test relies on that cost: 10 points credited minus 8 leaves 2.
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("game_id", game);
        row.put("gift_name", name);
        row.put("gift_type", type);
        row.put("gift_number", codes);
        row.put("gift_price", "10");
        row.put("discount", "8");
        row.put("gift_content", "金币x100");
        row.put("gift_method", "在游戏内设置-兑换码处输入");
        // Start and end are in seconds: now, and now plus 86400 s (one day), so the gift is open
        // while the test runs.
        row.put("gift_stime", System.currentTimeMillis() / 1000);
        row.put("gift_etime", System.currentTimeMillis() / 1000 + 86400);
        // insert returns the stored row, whose generated id comes back as a Long.
        return (Long) server.store().insert("gift", row).get("id");
    }

    static Activity open(long gift) {
        Bundle b = new Bundle();
        b.putLong("gift_id", gift);
        return AppDriver.showScreen(NewGiftDetailFrg.class, b).get();
    }

    /** Clicks the button with the text in the dialog on top. */
    static void press(String text) {
        // Waits first, so the click is not tried before the dialog shows; if no view carries the
        // text, the method returns without clicking.
        assertTrue(dialogSays(text));
        for (View v : views(ShadowDialog.getLatestDialog().getWindow().getDecorView())) {
            // contentEquals compares against the CharSequence as it is, spans included, with no
            // toString.
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                v.performClick();
                return;
            }
        }
    }

    /**
     * Collects the view and all its descendants in pre-order.
     */
    static List<View> views(View v) {
        List<View> out = new ArrayList<>();
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void theLastCodeGoesToTheFirstAndTheNextScoursIt() throws Exception {
        // A single code, so the first pickup takes it and the second member can only scour.
        long gift = gift("限量礼包", 1);
        long first = signIn("先到");
        // 10 points, enough for the cost of 8.
        points(first, 10);
        Activity a = open(gift);
        assertTrue(waitFor(a, "星际远征 限量礼包"));
        assertTrue(AppDriver.visibleTexts(a).contains("8积分"));
        a.findViewById(R.id.get_gift).performClick();
        // The pickup asks for confirmation in a dialog before the request is sent.
        press("确定");
        assertTrue(dialogSays("领取成功"));
        List<Map<String, Object>> keys = server.store().where("gift_key", "gift_id", gift);
        // The only key row now belongs to the first member.
        assertEquals(first, keys.get(0).get("member_id"));
        String code = (String) keys.get(0).get("key");
        // The success dialog must show the same code as the stored key.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(code));
        // the 8 points are taken: the mine tab shows the 2 left
        Activity mine = AppDriver.showScreen(MineFragment.class, null).get();
        // The mine tab's score must read 10 − 8 = 2 once it has loaded.
        assertTrue(AppDriver.waitUntil(() -> "2".equals(((TextView) mine.findViewById(R.id.tv_score_count)).getText().toString()), 10000));

        signIn("后到");
        Activity b = open(gift);
        // With no codes left, the detail offers scouring instead of pickup.
        assertTrue(waitFor(b, "淘礼包"));
        b.findViewById(R.id.get_gift).performClick();
        assertTrue(dialogSays("淘号成功"));
        // Scouring shows the code already handed out, not a new one.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(code));
    }

    @Test
    public void aMemberWithTooFewPointsIsRefusedAndKeepsThem() throws Exception {
        // Two codes, so the refusal cannot come from a lack of codes.
        long gift = gift("积分礼包", 2);
        long poor = signIn("积分少");
        // 5 points, below the cost of 8.
        points(poor, 5);
        Activity a = open(gift);
        assertTrue(waitFor(a, "星际远征 积分礼包"));
        a.findViewById(R.id.get_gift).performClick();
        press("确定");
        // The wait's result is ignored; the assertion that follows gives the clearer failure.
        AppDriver.waitUntil(() -> "积分不足，领取该礼包需要8积分".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("积分不足，领取该礼包需要8积分", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().where("gift_key", "gift_id", gift).isEmpty());
        // Only the crediting row exists, so the refusal wrote no score_log row.
        assertEquals(1, server.store().where("score_log", "member_id", poor).size());
    }

    /** Points the member has earned. */
    static void points(long member, long score) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("member_id", member);
        row.put("score", score);
        row.put("description", "每日任务");
        row.put("created", "2016-05-03");
        server.store().insert("score_log", row);
    }

    @Test
    public void whenTheLastCodeIsTakenMeanwhileTheServerSaysSo() throws Exception {
        // One code, taken directly in the store after the detail showed it, so the screen still
        // offers pickup while the server has none.
        long gift = gift("抢手礼包", 1);
        signIn("慢一步");
        Activity a = open(gift);
        assertTrue(waitFor(a, "星际远征 抢手礼包"));
        Map<String, Object> taken = new LinkedHashMap<>();
        taken.put("gift_id", gift);
        taken.put("member_id", 2001L);
        taken.put("key", "ELSEWHERE");
        server.store().insert("gift_key", taken);

        a.findViewById(R.id.get_gift).performClick();
        press("确定");
        AppDriver.waitUntil(() -> "礼包已领完".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("礼包已领完", ShadowToast.getTextOfLatestToast());
        // Still just the one key row, so the late request created none.
        assertEquals(1, server.store().where("gift_key", "gift_id", gift).size());
    }

    @Test
    public void aGuildsPrivilegeAndExclusiveListsOpenTheirGamesGiftsOfThatKind() throws Exception {
        long me = signIn("会员");
        // Copies game 101's row without its id, so insert assigns a new id and the new game has
        // only the gifts added below.
        Map<String, Object> game = new LinkedHashMap<>(server.store().find("game", "id", 101L));
        game.remove("id");
        game.put("game_cname", "银河守卫");
        long gameId = (Long) server.store().insert("game", game).get("id");
        // One normal gift, two privilege and one exclusive, so the lists should count 2 and 1, and
        // the normal gift should appear in neither.
        gift(gameId, "普通礼包甲", 0, 1);
        gift(gameId, "特权礼包甲", 1, 1);
        gift(gameId, "特权礼包乙", 1, 1);
        gift(gameId, "专属礼包甲", 2, 1);
        // the member's guild, made as the app makes one
        long guildId = AppDriver.guild(me, "礼包公会", "", "0");
        Map<String, Object> entered = new LinkedHashMap<>();
        entered.put("sociaty_id", guildId);
        entered.put("game_id", gameId);
        // Linking the guild to the game is what puts the game on the guild's gift lists.
        server.store().insert("sociaty_game", entered);

        Bundle b = new Bundle();
        b.putLong("sociaty_id", guildId);
        Activity a = AppDriver.showScreen(SociatyGiftFrg.class, b).get();
        assertTrue(waitFor(a, "银河守卫"));
        // Each page's first row gives its gift count, and its detail lists only gifts of that
        // page's type.
        assertEquals(Arrays.asList("特权礼包甲", "特权礼包乙"), openFirstRow(a, PrivilegeGiftFrg.class, "共2款礼包等待领取"));
        assertEquals(Arrays.asList("专属礼包甲"), openFirstRow(a, ProperGiftFrg.class, "共1款礼包等待领取"));
    }

    /** Taps the first game of the list page, checks its text, and gives the gifts its detail lists. */
    static List<String> openFirstRow(Activity a, Class<?> page, String count) {
        // If no fragment of the page class is found, list stays null and the cast below fails.
        View list = null;
        // The pages are the screen fragment's own (child) fragments.
        List<Fragment> fragments = new ArrayList<>();
        // Checks the top-level fragments and one level of their child fragments.
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            fragments.add(f);
            fragments.addAll(f.getChildFragmentManager().getFragments());
        }
        for (Fragment f : fragments) {
            // If several fragments match, the last one found wins.
            if (page.isInstance(f)) {
                list = f.getView().findViewById(R.id.pull_refresh_list);
            }
        }
        ListView rows = ((LLRefreshListView) list).getRefreshableView();
        // Index 1 is the first game row, so at least two children must be laid out.
        assertTrue(AppDriver.waitUntil(() -> rows.getChildCount() > 1, 10000));
        assertTrue(texts(rows.getChildAt(1)).contains(count));
        rows.performItemClick(rows.getChildAt(1), 1, rows.getItemIdAtPosition(1));
        FragmentActivity detail = (FragmentActivity) AppDriver.followNext(a).get();
        List<String> names = new ArrayList<>();
        // Polls because the detail loads after it starts; names is cleared on each pass so
        // repeated passes do not add duplicates.
        AppDriver.waitUntil(() -> {
            names.clear();
            for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
                if (f instanceof NewGiftFrg) {
                    ListView gifts = f.getView().findViewById(R.id.xlist);
                    for (int i = 0; i < gifts.getAdapter().getCount(); i++) {
                        // Adapter items that are not GiftDetailModel are skipped.
                        if (gifts.getAdapter().getItem(i) instanceof GiftDetailModel) {
                            names.add(((GiftDetailModel) gifts.getAdapter().getItem(i)).getGift_name());
                        }
                    }
                }
            }
            // Stops once any gift is listed; on a timeout the empty list is returned and the
            // caller's equality check fails.
            return !names.isEmpty();
        }, 10000);
        return names;
    }

    /** Runs the app until the dialog on top has the text, for at most 5 s. */
    static boolean dialogSays(String text) {
        // getLatestDialog is null before any dialog opens, and isShowing skips a dismissed dialog.
        return AppDriver.waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains(text);
        }, 5000);
    }

    /**
     * Collects the text of every TextView in pre-order; buttons extend TextView, so their labels
     * are included.
     */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }
}
