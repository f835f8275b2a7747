package com.miverix.lulu.view.main.mine;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.miverix.lulu.AppDriver;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import stub.api.ApiServer;
import stub.api.Store;
import stub.im.ImStandIns;

import static org.junit.Assert.assertTrue;

/**
 * What the mine tests share: the stand-ins (a class rule, as their addresses must be set before
 * the app starts), a member logged in as the app keeps its session, and waiting for the answers
 * of the requests the screens post, taps and texts.
 */
final class MineScreens extends ExternalResource {

    ApiServer server;

    @Override
    protected void before() throws Throwable {
        AppDriver.startStandIns();
        server = AppDriver.api();
    }

    @Override
    protected void after() {
        try {
            AppDriver.stopStandIns();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    ImStandIns im() {
        return AppDriver.im();
    }

    Store store() {
        return server.store();
    }

    /** A member row (name, nick, password secret-1 and the given keys) and its id. */
    long member(String name, Object... kv) {
        Map<String, Object> m = row("member_real_name", name, "member_nick_name", name, "password", "secret-1");
        m.putAll(row(kv));
        return (Long) store().insert(Store.MEMBER, m).get("id");
    }

    /** The session the app keeps after a login. */
    long login(String name, Object... kv) {
        long id = member(name, kv);
        DragonApp.INSTANCE.setUserId(id);
        DragonApp.INSTANCE.setUserRealName(name);
        DragonApp.INSTANCE.setIsVisitor(0);
        return id;
    }

    Activity show(Class<?> fragment, android.os.Bundle extras) {
        return AppDriver.showScreen(fragment, extras).get();
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    void await(String what, Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            AppDriver.idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    void awaitText(Activity a, String text) throws Exception {
        await("\"" + text + "\" on screen", () -> AppDriver.visibleTexts(a).contains(text));
    }

    void awaitToast(String text) throws Exception {
        await("toast \"" + text + "\"", () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    void awaitCall(String path) throws Exception {
        await("a call of " + path, () -> server.calls().contains(path));
    }

    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertTrue("no view " + id, v != null);
        v.performClick();
        AppDriver.idle();
    }

    /** Taps the shown view whose text is text (a title-bar button, a list row's button). */
    static void clickText(Activity a, String text) {
        View v = withText(a.getWindow().getDecorView(), text);
        assertTrue("no \"" + text + "\" on screen", v != null);
        v.performClick();
        AppDriver.idle();
    }

    /** Picks the row reading text in the latest list dialog (sex, picture source). */
    static void pick(String text) {
        ListView rows = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        for (int i = 0; i < rows.getCount(); i++) {
            if (text.equals(rows.getItemAtPosition(i))) {
                rows.performItemClick(null, i, i);
                AppDriver.idle();
                return;
            }
        }
        throw new AssertionError("no " + text + " to pick");
    }

    /** Confirms the latest two-button dialog (DialogTwoChoose). */
    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_two).performClick();
        AppDriver.idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static View withText(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first view of type under v. */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
