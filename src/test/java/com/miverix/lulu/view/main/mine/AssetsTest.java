/*
 * Checks the member's asset screens against rows put straight into the API server's store. Each
 * test logs a member in through the shared class rule, inserts diamond, score, voucher or
 * favourite rows, shows a fragment and polls until the screen or the store reflects them. Taps go
 * through MineScreens helpers, which run the main looper after each one. Follow-on screens are
 * taken from the activity that started them.
 */
package com.miverix.lulu.view.main.mine;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.miverix.lulu.AppDriver;
import com.miverix.lulu.R;
import com.miverix.lulu.view.main.mine.function.MyCollectFragment;
import com.miverix.lulu.view.main.mine.function.MyTaskFragment;
import com.miverix.lulu.view.main.mine.function.MyVouchersFragment;
import com.miverix.lulu.view.main.sociaty.fragment.CircleDetailFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Diamonds and points with their records, vouchers, the daily tasks and the favourites. */
@RunWith(RobolectricTestRunner.class)
public class AssetsTest {

    /**
     * As a class rule it starts the servers once before the first test and stops them after the
     * last; each test logs in under its own name and so gets its own member id.
     */
    @ClassRule
    public static final MineScreens screens = new MineScreens();

    @Test
    public void diamondsAndPointsShowTheirTotalAndRecords() throws Exception {
        long id = screens.login("assets_dp");
        // The two diamond rows sum to 20 + (-5) = 15, the count expected on the mine tab and on
        // the diamond screen.
        screens.store().insert("diamond_log", MineScreens.row("member_id", id, "diamond", 20L, "description", "签到奖励", "created", "2016-05-01"));
        screens.store().insert("diamond_log", MineScreens.row("member_id", id, "diamond", -5L, "description", "兑换礼包", "created", "2016-05-02"));
        // A single score row, so the point total expected below is 8.
        screens.store().insert("score_log", MineScreens.row("member_id", id, "score", 8L, "description", "发表动态", "created", "2016-05-03"));
        Activity mine = screens.show(MineFragment.class, null);
        // await runs the looper up to 200 times with 25 ms pauses, so it fails after roughly five
        // seconds.
        screens.await("the counts", () -> "15".equals(MineScreens.text(mine, R.id.tv_diamond_count)));

        MineScreens.click(mine, R.id.lv_mine_diamond_count);
        Activity diamonds = AppDriver.followNext(mine).get();
        screens.await("the diamond total", () -> "15".equals(MineScreens.text(diamonds, R.id.aty_My_Diamond_Count_Tv)));
        screens.awaitText(diamonds, "签到奖励");
        // Records show a sign: +20 for the gain and -5 for the spend.
        assertTrue(AppDriver.visibleTexts(diamonds).contains("+20"));
        assertTrue(AppDriver.visibleTexts(diamonds).contains("-5"));

        // The click goes to the mine activity again, not to the diamond screen.
        MineScreens.click(mine, R.id.lv_mine_score_count);
        Activity points = AppDriver.followNext(mine).get();
        screens.await("the point total", () -> "8".equals(MineScreens.text(points, R.id.aty_My_Score_Count_Tv)));
        screens.awaitText(points, "发表动态");
    }

    @Test
    public void aVoucherCodeIsExchangedOnce() throws Exception {
        screens.login("assets_voucher");
        // The voucher row is found by its key, CODE-1; 10 and 7 are its price and days.
        screens.store().insert("voucher", MineScreens.row("key", "CODE-1", "name", "十元代金券", "price", 10L, "days", 7L, "status", 0L));
        Activity a = screens.show(MyVouchersFragment.class, null);

        ((EditText) a.findViewById(R.id.et_vouchers_change)).setText("NO-SUCH");
        MineScreens.click(a, R.id.tv_change_vouchers);
        screens.awaitToast("兑换码不存在");
        ((EditText) a.findViewById(R.id.et_vouchers_change)).setText("CODE-1");
        MineScreens.click(a, R.id.tv_change_vouchers);
        screens.awaitToast("兑换成功，获得十元代金券");
        MineScreens.click(a, R.id.tv_change_vouchers);
        screens.awaitToast("该兑换码已被使用");

        // A newly shown screen loads the member's vouchers again and must list the exchanged one
        // as unused.
        Activity again = screens.show(MyVouchersFragment.class, null);
        screens.awaitText(again, "十元代金券");
        assertTrue(AppDriver.visibleTexts(again).contains("未使用"));
    }

    @Test
    public void theDailyTasksPageIsTheMembersOwn() throws Exception {
        long id = screens.login("assets_task");
        Activity a = screens.show(MyTaskFragment.class, null);
        // Waits for the page request to reach the server before the web view's URL is read.
        screens.awaitCall("/API/Html/Task/Task.aspx");
        WebView page = a.findViewById(R.id.webView);
        // The URL carries the member id, so the page is the logged-in member's: with id 7 it ends
        // in ?method=post&member_id=7.
        assertEquals(screens.server.getUrl() + "/API/Html/Task/Task.aspx?method=post&member_id=" + id,
                shadowOf(page).getLastLoadedUrl());
        // what the web view shows (Robolectric's fetches nothing): the member's tasks and their state
        String html = AppDriver.page(page);
        // The html is the assertion message, so a failure prints the page.
        assertTrue(html, html.contains("<li>在游戏中打开语音球 +10积分 未完成</li>"));
    }

    @Test
    public void aKeptPostIsInTheFavouritesOpensAndIsDeleted() throws Exception {
        long id = screens.login("assets_fav");
        Map<String, Object> post = screens.store().insert("circle", MineScreens.row("member_id", "2001",
                "title", "收藏的攻略帖", "add_time", "1460000000", "favour_num", "3", "comment_num", "1",
                "images", "", "voice", "", "del_status", "0", "sociaty_id", "0"));
        // The favourite points at the post through the id the store assigned when the post was
        // inserted.
        screens.store().insert("circle_collect", MineScreens.row("member_id", id, "circle_id", post.get("id"),
                "add_time", 1460000100L));
        Activity a = screens.show(MyCollectFragment.class, null);
        screens.awaitText(a, "收藏的攻略帖");
        // "3" is the post's favour_num, shown in its row.
        assertTrue(AppDriver.visibleTexts(a).contains("3"));

        ListView list = MineScreens.find(a.getWindow().getDecorView(), ListView.class);
        // Clicks the row at position 1 with id 1, passing the list's second child view.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Activity detail = AppDriver.followNext(a).get();
        // The detail screen is a host activity: the fragment class arrives in the TARGET_CLASS
        // extra and the post id as a string extra.
        assertEquals(CircleDetailFragment.class, detail.getIntent().getSerializableExtra(AppDriver.TARGET_CLASS));
        assertEquals(String.valueOf(post.get("id")), detail.getIntent().getStringExtra("circle_id"));
        screens.awaitText(detail, "收藏的攻略帖");

        // Long-pressing the same row asks for confirmation, and confirm presses the dialog's
        // second button.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 1);
        MineScreens.confirm();
        screens.awaitToast("删除成功");
        screens.awaitText(a, "你暂时什么都还没有收藏~");
        // Deleting removes the member's circle_collect row from the store, not just the row on
        // screen.
        assertTrue(screens.store().where("circle_collect", "member_id", id).isEmpty());
    }
}
