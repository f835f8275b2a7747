package com.miverix.lulu.ui.aty.rotary;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.miverix.lulu.ui.widget.dialog.DialogRotaryNoChance;
import com.miverix.lulu.ui.widget.dialog.DialogRotaryTipsActivity;

/**
 * 转盘状态与奖项: the member's coins, chances and draws today as the server last told them, what a
 * draw's status means, and the prize the collected characters ("撸") exchange for: three for the
 * sixth prize, five for the fourth, seven or more for the third (the status codes and the third
 * prize are chosen; the dialogs name the other two).
 */
public class RotaryPrizeUtil {

    /** Status of a draw: done. */
    public static final int STATUS_OK = 0;
    /** Status of a draw: no chances left. */
    public static final int STATUS_NO_CHANCE = 1;
    /** Status of a draw: the member has no bound phone number. */
    public static final int STATUS_NO_PHONE = 2;
    /** Status of a draw: today's 99 draws are used up. */
    public static final int STATUS_DAILY_LIMIT = 3;

    /** The member's coins; -1 until the server has told them. */
    public static int coinCount = -1;
    /** The draws the member has left. */
    public static int chanceCount;
    /** The draws the member made today. */
    public static int dailyCount;

    private static final String[] PRIZE_NAMES = {"无", "一等奖", "二等奖", "三等奖", "四等奖", "五等奖", "六等奖"};

    /**
     * Shows what a draw's status means and answers true where it is an error (the draw did not
     * happen); false for a done draw.
     */
    public static boolean checkResult(Context context, int status) {
        switch (status) {
            case STATUS_OK:
                return false;
            case STATUS_NO_CHANCE:
                DialogRotaryNoChance.launch(context, 0, null);
                break;
            case STATUS_NO_PHONE:
                DialogRotaryNoChance.launch(context, 1, null);
                break;
            case STATUS_DAILY_LIMIT:
                DialogRotaryTipsActivity.launch(context, "您今天的抽奖次数达到了上限，请明天再来吧");
                break;
            default:
                DialogRotaryTipsActivity.launch(context, "抽奖失败，请稍后再试");
                break;
        }
        return true;
    }

    /** The prize level (1 the best) the collected characters exchange for; 0 for none. */
    public static int getPrizeLevel(int collectCount) {
        if (collectCount >= 7) {
            return 3;
        }
        if (collectCount >= 5) {
            return 4;
        }
        if (collectCount >= 3) {
            return 6;
        }
        return 0;
    }

    /** What the collected characters exchange for, as the collect dialog shows it. */
    public static String getPrizeName(int collectCount) {
        return "可兑换：" + PRIZE_NAMES[getPrizeLevel(collectCount)];
    }

    /** Takes the member's lottery state from a reply's data: coin, lottery_left, num (draws today). */
    static void setCounts(JSONObject state) {
        if (state == null) {
            return;
        }
        if (state.containsKey("coin")) {
            coinCount = state.getIntValue("coin");
        }
        chanceCount = state.getIntValue("lottery_left");
        dailyCount = state.getIntValue("num");
    }
}
