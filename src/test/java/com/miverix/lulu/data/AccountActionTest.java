/*
 * Runs login, sms-code registration and the paged invite list through post. post hands each Action
 * to a PageDelegate and pumps the main looper until a RequestCallback method runs. It then returns
 * an Outcome holding either the parsed result or the failure message. Tests write their own member
 * rows straight into the server's Store through member, each under distinct names. The server is
 * shared: startServer gets it once, and the unreachable-server test stops it and restarts it on
 * the same port so later tests still reach it.
 */
package com.miverix.lulu.data;

import android.os.Looper;

import com.miverix.lulu.DragonApp;
import com.miverix.lulu.data.action.login.GetCodeAction;
import com.miverix.lulu.data.action.login.LoginAction;
import com.miverix.lulu.data.action.login.RegisterAction;
import com.miverix.lulu.data.action.user.GetInviteListAction;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.login.LoginModel;
import com.miverix.lulu.data.model.user.InviteMemberModel;
import com.obsadex.android.artemis.frame.action.Action;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.view.PageDelegate;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import stub.api.ApiServer;
import stub.api.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Actions posted as a page posts them (PageDelegate -> ActionHandler -> request service ->
 * manager -> DragonApi), answered by the API server stand-in, the callback getting the parsed
 * model or the server's error message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DragonApp.class)
public class AccountActionTest {

    /**
     * Kept static so every test can reach its store, and one test can stop and restart it.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.shared();
    }

    @Test
    public void loginWithTheRightPasswordGivesTheMember() {
        long id = member("login_ok", "secret-1");
        Outcome<BaseEntry<LoginModel>> out = post(new LoginAction("login_ok", "secret-1"));
        assertNull(out.error);
        // The id the store assigned at insert must come back as the logged-in member's id.
        assertEquals(id, out.result.getMdata().getUesrId());
        assertEquals("login_ok", out.result.getMdata().getUserRealName());
    }

    @Test
    public void loginWithAWrongPasswordReportsTheServersMessage() {
        member("login_bad", "secret-2");
        Outcome<BaseEntry<LoginModel>> out = post(new LoginAction("login_bad", "wrong"));
        assertNull(out.result);
        // With a wrong password, onFail runs instead of onSuccess, so result stays null and error
        // holds the server's message text.
        assertEquals("密码错误", out.error);
    }

    @Test
    public void anUnreachableServerGivesTheNetworkMessage() throws Exception {
        // The port is saved before stopping so the finally block restarts the server where the
        // other tests expect it, even when the assertion fails.
        int port = server.getPort();
        server.stop();
        try {
            Outcome<BaseEntry<LoginModel>> out = post(new LoginAction("nobody", "x"));
            assertEquals("网络连接错误请重试", out.error);
        } finally {
            server.start(port);
        }
    }

    @Test
    public void aRegisteredUserCanLogIn() {
        String phone = "13900000001";
        Outcome<BaseEntry<String>> code = post(new GetCodeAction(phone, "1", 1));
        // The code reply carries a key code in its data, and registration needs both that and the
        // sms code the store recorded for the phone.
        String keyCode = code.result.getMdata();
        Outcome<BaseEntry<LoginModel>> reg = post(new RegisterAction(phone,
                server.store().lastCode(phone), "pass-123", keyCode, "", "android-1"));
        assertNull(reg.error);
        long id = reg.result.getMdata().getUesrId();

        Outcome<BaseEntry<LoginModel>> login = post(new LoginAction(phone, "pass-123"));
        assertNull(login.error);
        assertEquals(id, login.result.getMdata().getUesrId());
    }

    @Test
    public void theInviteListComesAPageAtATime() {
        long inviter = member("inviter", "x");
        // Twelve rows whose invited_by is "UU" followed by the inviter's id.
        for (int i = 0; i < 12; i++) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("member_real_name", "invited" + i);
            row.put("invited_by", "UU" + inviter);
            server.store().insert(Store.MEMBER, row);
        }
        // Page 2 holding 2 of 12 rows, the second being invited11, fits pages of 10 kept in insert
        // order. Page 1 holds invited0 to invited9 and page 2 holds invited10 and invited11.
        Outcome<BaseListData<InviteMemberModel>> page2 = post(new GetInviteListAction(inviter, 2, false));
        assertNull(page2.error);
        assertEquals(12, page2.result.getTotal());
        assertEquals(2, page2.result.getList().size());
        assertEquals("invited11", page2.result.getList().get(1).getMember_real_name());
    }

    private static long member(String name, String password) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("member_real_name", name);
        row.put("member_nick_name", name);
        row.put("password", password);
        // The store returns the inserted row; its id is read back as a Long.
        return (Long) server.store().insert(Store.MEMBER, row).get("id");
    }

    /**
     * done tells a finished call apart from a success whose result is null.
     */
    static class Outcome<R> {
        R result;
        String error;
        boolean done;
    }

    /** Posts action as a page does and runs the main looper until its callback has run. */
    private static <R extends Serializable> Outcome<R> post(Action<R> action) {
        final Outcome<R> out = new Outcome<>();
        new PageDelegate(new Object()).postAction(action, new RequestCallback<R>() {
            @Override
            public void onSuccess(R r) {
                out.result = r;
                out.done = true;
            }

            @Override
            public void onFail(ErrorType error) {
                out.error = error.getMessage();
                out.done = true;
            }
        });
        // Polls for up to 20 s, idling the main looper every 20 ms so callbacks posted to it can
        // run; both callback methods set done.
        long until = System.currentTimeMillis() + 20000;
        while (!out.done && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Fails the test when neither callback ran within the time allowed.
        assertTrue("no callback", out.done);
        return out;
    }
}
