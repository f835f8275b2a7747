/*
 * Drives the app under Robolectric to check where its notifications lead. The first test has a
 * friend send a chat message while the member has no chat with him open. It waits for the shadowed
 * NotificationManager to hold a notification, takes the intent saved in its content PendingIntent
 * and starts it, expecting the conversation screen. The second test sends a friend request and a
 * like from the other member, finds each notification by the id the IM SDK maps from a system
 * session key, and checks which screen its intent opens.
 */
package com.miverix.lulu.view.main.message;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import android.support.v4.app.FragmentActivity;

import com.miverix.lulu.AppDriver;
import com.miverix.lulu.data.action.sociaty.PraiseDynamicAction;
import com.miverix.lulu.data.action.user.ApplyFriendAction;
import com.yl.imsdk.client.manager.IMNotificationManager;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.main.message.fragment.DynamicNotifyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A message that arrives outside its chat raises a notification that opens the chat; an IM system
 * message raises one that opens the screen its system session names.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest extends MessageTestBase {

    @Test
    public void aMessageNotificationOpensItsConversation() throws Exception {
        long me = member("阿龙"), ming = member("夜雨");
        friends(me, ming);
        startAs(me);
        // The member has no chat with ming open here, which is the case the class comment says
        // raises a notification.
        peer(ming).chat(0, me, "TextMessage", text("夜雨", "上线了吗"));

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Messages arrive on other threads, so this polls for up to 15000 ms; assertTrue fails if
        // no notification ever appeared.
        assertTrue(AppDriver.waitUntil(() -> !shadowOf(nm).getAllNotifications().isEmpty(), 15000));
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        // shadowOf on the PendingIntent returns the Intent it was built from, so the test can
        // inspect and start it without the system firing it.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        // The key is "0_" followed by the sender's member id, e.g. "0_1002" for id 1002.
        assertEquals("0_" + ming, open.getStringExtra("chat_session_key"));

        // Starting the saved intent takes the same path as a tap on the notification.
        Activity chat = AppDriver.start(open).get();
        assertTrue(chat instanceof ConversationActivity);
        assertShows(chat, "夜雨");
        assertShows(chat, "上线了吗");
    }

    @Test
    public void aSystemNotificationOpensTheRequestListOrTheNotifications() throws Exception {
        long me = member("阿龙"), ming = member("夜雨");
        // The member row gets member_friend_check 1 before login; OtherProfileTest's comment ties
        // 0 to being added at once, whereas here the apply must raise a request notification.
        AppDriver.api().store().member(me).put("member_friend_check", 1);
        // The post exists before startAs so the later like has something to point at.
        long post = post(me, "今天升到六十级");
        startAs(me);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // 夜雨, on his phone, asks to be my friend, then likes my post
        new ApplyFriendAction(ming, me).execute();
        Intent request = notificationIntent(nm, "3840_1");
        // The default of true means the assertion fails both when the extra is missing and when it
        // is true.
        assertFalse(request.getBooleanExtra("ARGS_IS_SYSTEM", true));
        assertTrue(AppDriver.start(request).get() instanceof TcMessageActivity);

        // The action takes its ids as strings; the last two arguments are passed as they stand.
        new PraiseDynamicAction("" + ming, "" + post, "0", "1").execute();
        Activity notices = AppDriver.start(notificationIntent(nm, "3840_0")).get();
        // The notices screen is a generic title-bar activity, so the check looks for
        // DynamicNotifyFragment among its fragments rather than for an activity class.
        assertTrue(notices instanceof TitleBarActivity);
        assertTrue(((FragmentActivity) notices).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof DynamicNotifyFragment));
        // let the main screen's list reloads (started by the system messages) end before teardown
        AppDriver.waitUntil(() -> false, 3000);
    }

    /** The intent of the notification of one session, once it is raised. */
    private static Intent notificationIntent(NotificationManager nm, String sessionKey) throws Exception {
        // The id comes from the IM SDK's own mapping, so the test finds the notification posted
        // for that session without computing the id itself.
        int id = IMNotificationManager.getInstance().getSessionNotificationId(sessionKey);
        assertTrue(AppDriver.waitUntil(() -> shadowOf(nm).getNotification(id) != null, 15000));
        // The notification is looked up again here because the lambda in the wait keeps no result.
        return shadowOf(shadowOf(nm).getNotification(id).contentIntent).getSavedIntent();
    }
}
