package com.miverix.lulu.view.main.discover;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miverix.lulu.AppDriver;
import com.miverix.lulu.DragonApp;

import org.junit.BeforeClass;

import java.util.LinkedHashMap;
import java.util.Map;

import stub.api.ApiServer;
import stub.api.Store;

/** The API stand-in, a signed-in member, and waiting for what a screen shows. */
public abstract class DiscoverTestBase {

    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startStandIns();
        server = AppDriver.api();
        // DragonApp binds the download engine's and the IM service as it starts
        System.setProperty("robolectric.bindRealServices", "true");
    }

    /** A new member, signed in, who plays the given games. */
    protected static long signIn(String nick, long... games) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("member_real_name", nick + System.nanoTime());
        row.put("member_nick_name", nick);
        row.put("member_sex", 1);
        row.put("password", "secret");
        long id = (Long) server.store().insert(Store.MEMBER, row).get("id");
        for (long g : games) {
            Map<String, Object> play = new LinkedHashMap<>();
            play.put("member_id", id);
            play.put("game_id", g);
            server.store().insert("play", play);
        }
        DragonApp.INSTANCE.setUserId(id);
        DragonApp.INSTANCE.setIsVisitor(0);
        return id;
    }

    /** Runs the app until the screen shows text, for at most 10 s. */
    protected static boolean waitFor(Activity a, String text) {
        if (AppDriver.waitUntil(() -> AppDriver.visibleTexts(a).contains(text), 10000)) {
            return true;
        }
        System.out.println("NOT SHOWN " + text + " IN " + AppDriver.visibleTexts(a));
        return false;
    }

    /** The shown TextView with the text inside the shown view that also shows label, or null. */
    protected static TextView find(View root, String label, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = find(g.getChildAt(i), label, text);
                if (t != null) {
                    return t;
                }
            }
            if (label == null || AppDriver.visibleTexts(root).contains(label)) {
                return textView(root, text);
            }
        }
        return null;
    }

    private static TextView textView(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = textView(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
