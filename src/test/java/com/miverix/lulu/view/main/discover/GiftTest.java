package com.miverix.lulu.view.main.discover;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miverix.lulu.AppDriver;
import com.miverix.lulu.R;
import com.miverix.lulu.view.main.discover.function.NewGiftDetailFrg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A game's gift: its detail, getting a code, scouring one once none is left. */
@RunWith(RobolectricTestRunner.class)
public class GiftTest extends DiscoverTestBase {

    /** A gift of game 101 with so many codes. */
    static long gift(String name, int codes) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("game_id", 101L);
        row.put("gift_name", name);
        row.put("gift_type", 0);
        row.put("gift_number", codes);
        row.put("gift_price", "10");
        row.put("gift_content", "金币x100");
        return (Long) server.store().insert("gift", row).get("id");
    }

    static Activity open(long gift) {
        Bundle b = new Bundle();
        b.putLong("gift_id", gift);
        return AppDriver.showScreen(NewGiftDetailFrg.class, b).get();
    }

    /** Clicks the button with the text in the dialog on top. */
    static void press(String text) {
        assertTrue(dialogSays(text));
        for (View v : views(ShadowDialog.getLatestDialog().getWindow().getDecorView())) {
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                v.performClick();
                return;
            }
        }
    }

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
        long gift = gift("限量礼包", 1);
        long first = signIn("先到");
        Activity a = open(gift);
        assertTrue(waitFor(a, "星际远征 限量礼包"));
        a.findViewById(R.id.get_gift).performClick();
        press("确定");
        assertTrue(dialogSays("领取成功"));
        List<Map<String, Object>> keys = server.store().where("gift_key", "gift_id", gift);
        assertEquals(first, keys.get(0).get("member_id"));
        String code = (String) keys.get(0).get("key");
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(code));

        signIn("后到");
        Activity b = open(gift);
        assertTrue(waitFor(b, "淘礼包"));
        b.findViewById(R.id.get_gift).performClick();
        assertTrue(dialogSays("淘号成功"));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(code));
    }

    @Test
    public void whenTheLastCodeIsTakenMeanwhileTheServerSaysSo() throws Exception {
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
        assertEquals(1, server.store().where("gift_key", "gift_id", gift).size());
    }

    /** Runs the app until the dialog on top has the text, for at most 5 s. */
    static boolean dialogSays(String text) {
        return AppDriver.waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains(text);
        }, 5000);
    }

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
