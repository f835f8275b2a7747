/*
 * Signs in as a member who plays game 101 and opens the find-user screen. It checks that only
 * players of that game are listed. It then clicks the follow and add-friend buttons on two rows,
 * and checks both the new button labels and the rows these clicks leave in the server's store for
 * the signed-in member.
 */
package com.miverix.lulu.view.main.discover;

import android.app.Activity;
import android.widget.TextView;

import com.miverix.lulu.AppDriver;
import com.miverix.lulu.view.main.discover.function.FindUserFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** People who play the same game: follow one, add one as a friend. */
@RunWith(RobolectricTestRunner.class)
public class FindUserTest extends DiscoverTestBase {

    @Test
    public void playersOfTheSameGameCanBeFollowedAndAdded() throws Exception {
        // signIn returns the member id, which is used below to query the focus and friend rows
        // that the clicks create.
        long me = signIn("阿明", 101);
        Activity a = AppDriver.showScreen(FindUserFragment.class, null).get();
        // 小明 and 小红 play game 101 too; 莉莉 plays other games
        assertTrue(waitFor(a, "小明"));
        assertTrue(AppDriver.visibleTexts(a).contains("小红"));
        assertFalse(AppDriver.visibleTexts(a).contains("莉莉"));

        // The button is looked up by the text of its row and by its label, so the click goes to
        // the row of the first listed player.
        TextView follow = find(a.getWindow().getDecorView(), "小明", "+关注");
        assertNotNull(follow);
        follow.performClick();
        assertTrue(waitFor(a, "+已关注"));
        // Exactly one focus row for this member shows that the follow reached the server once.
        assertEquals(1, server.store().where("focus", "member_id", me).size());

        TextView add = find(a.getWindow().getDecorView(), "小红", "+好友");
        add.performClick();
        assertTrue(waitFor(a, "+已添加"));
        // Only the first friend row is read, so the member must have no earlier friend rows for it
        // to be the one this click made.
        assertEquals(2002L, server.store().where("friend", "member_id", me).get(0).get("member_friend_id"));
    }
}
