/*
 * Walks member me through the activity notifications: another member's like and comment are made
 * by running the app's own actions directly. The notifications screen, opened from the friends
 * tab, must then list both. Its clean button must then empty the screen and the API store's
 * CIRCLE_INFORM rows for me.
 */
package com.miverix.lulu.view.main.message;

import android.app.Activity;

import com.miverix.lulu.AppDriver;
import com.miverix.lulu.R;
import com.miverix.lulu.data.action.sociaty.DynamicCommonAction;
import com.miverix.lulu.data.action.sociaty.PraiseDynamicAction;
import com.miverix.lulu.view.main.NavigatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.api.MessageEndpoints;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The activity notifications (likes and comments on one's posts), opened from the friends tab, listed and cleared. */
@RunWith(RobolectricTestRunner.class)
public class DynamicNotifyTest extends MessageTestBase {

    @Test
    public void notificationsAreListedAndCleared() throws Exception {
        long me = member("阿龙"), ming = member("小明");
        long post = post(me, "今天升到六十级");
        Activity main = startAs(me);
        // 小明, on his phone, likes my post and comments on it
        new PraiseDynamicAction("" + ming, "" + post, "0", "1").execute();
        new DynamicCommonAction("" + ming, "恭喜", "" + post, "", "").execute();
        // The notifications entry sits on the friends tab, so that tab is opened before the entry
        // is clicked by id.
        tab(main, NavigatorActivity.TAB_BOTTOM_FRIEND);
        click(main, R.id.lv_contact_dynnotify);
        Activity notes = AppDriver.followNext(main).get();
        assertShows(notes, "赞了你的动态");
        assertTrue(AppDriver.visibleTexts(notes).contains("小明"));
        assertTrue(AppDriver.visibleTexts(notes).contains("今天升到六十级"));
        // A comment row reads "回复 <nick> : <text>", with the post owner's nickname, here me's.
        assertTrue(AppDriver.visibleTexts(notes).contains("回复 阿龙 : 恭喜"));

        click(notes, notes.getString(R.string.clean));
        // Clearing answers only after a request, so the test first waits up to 15 s for the like
        // row to go and only then reads the store.
        assertTrue(AppDriver.waitUntil(() -> !AppDriver.visibleTexts(notes).contains("赞了你的动态"), 15000));
        assertTrue(AppDriver.api().store().where(MessageEndpoints.CIRCLE_INFORM, "member_id", me).isEmpty());
        // No row naming ming is left, so neither the like nor the comment survives the clearing.
        assertFalse(AppDriver.visibleTexts(notes).contains("小明"));
    }
}
