package com.miverix.lulu.view.main.message;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.miverix.lulu.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A message that arrives outside its chat raises a notification that opens the chat. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest extends MessageTestBase {

    @Test
    public void aMessageNotificationOpensItsConversation() throws Exception {
        long me = member("阿龙"), ming = member("夜雨");
        friends(me, ming);
        startAs(me);
        peer(ming).chat(0, me, "TextMessage", text("夜雨", "上线了吗"));

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(AppDriver.waitUntil(() -> !shadowOf(nm).getAllNotifications().isEmpty(), 15000));
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("0_" + ming, open.getStringExtra("chat_session_key"));

        Activity chat = AppDriver.start(open).get();
        assertTrue(chat instanceof ConversationActivity);
        assertShows(chat, "夜雨");
        assertShows(chat, "上线了吗");
    }
}
