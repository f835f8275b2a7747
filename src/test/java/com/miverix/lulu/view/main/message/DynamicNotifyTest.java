package com.miverix.lulu.view.main.message;

import android.app.Activity;

import com.miverix.lulu.AppDriver;
import com.miverix.lulu.R;
import com.miverix.lulu.view.main.NavigatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import stub.api.MessageEndpoints;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The activity notifications (likes and comments on one's posts), opened from the friends tab, listed and cleared. */
@RunWith(RobolectricTestRunner.class)
public class DynamicNotifyTest extends MessageTestBase {

    @Test
    public void notificationsAreListedAndCleared() throws Exception {
        long me = member("阿龙"), ming = member("小明");
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("member_id", me);
        n.put("type_id", 1);
        n.put("add_time", System.currentTimeMillis() / 1000);
        n.put("send_member_id", ming);
        n.put("send_member_obj", "{\"member_id\":" + ming + ",\"member_nick_name\":\"小明\",\"member_photo\":\"\",\"member_sex\":1}");
        n.put("circle_id", 7);
        n.put("circle_obj", "{\"member_id\":" + me + ",\"member_nick_name\":\"阿龙\",\"member_photo\":\"\",\"member_sex\":1,"
                + "\"content\":\"今天升到六十级\"}");
        n.put("favour_obj", "{\"content\":\"赞了你的动态\"}");
        AppDriver.api().store().insert(MessageEndpoints.CIRCLE_INFORM, n);

        Activity main = startAs(me);
        tab(main, NavigatorActivity.TAB_BOTTOM_FRIEND);
        click(main, R.id.lv_contact_dynnotify);
        Activity notes = AppDriver.followNext(main).get();
        assertShows(notes, "赞了你的动态");
        assertTrue(AppDriver.visibleTexts(notes).contains("小明"));
        assertTrue(AppDriver.visibleTexts(notes).contains("今天升到六十级"));

        click(notes, notes.getString(R.string.clean));
        assertTrue(AppDriver.waitUntil(() -> !AppDriver.visibleTexts(notes).contains("赞了你的动态"), 15000));
        assertTrue(AppDriver.api().store().where(MessageEndpoints.CIRCLE_INFORM, "member_id", me).isEmpty());
        assertFalse(AppDriver.visibleTexts(notes).contains("小明"));
    }
}
