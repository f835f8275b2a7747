/*
 * Drives guild screens through AppDriver under Robolectric and checks both what they show and the
 * rows in the store that AppDriver.api() exposes. The flows covered are adding a dated course
 * entry, joining a second chat group and then opening its chat, sharing from the guild info
 * screen, and reordering chat groups. Each test first builds a guild with myGuild. It then opens a
 * screen with AppDriver.showScreen, passing a Bundle with sociaty_id where the screen reads one,
 * and taps views by id. Because saves and loads finish asynchronously, results are polled with
 * waitFor rather than read at once.
 */
package com.miverix.lulu.view.main.sociaty;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import com.miverix.lulu.AppDriver;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.model.ItemModel;
import com.miverix.lulu.view.main.sociaty.fragment.SociatyGloryFrg;
import com.miverix.lulu.view.main.sociaty.fragment.SocietyGroupFrg;
import com.yl.lib.pulltorefresh.LLRefreshDragSortListView;
import com.yl.lib.widget.timepicker.wheelview.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A member's guild: its course, its chat groups, sharing it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DragonApp.class)
public class GuildLifeTest extends GuildTestBase {

    @Test
    public void anAddedCourseEntryShowsInTheCourseWithItsDay() throws Exception {
        myGuild(1);
        Activity course = AppDriver.showScreen(SociatyGloryFrg.class, null).get();
        // The title bar's right text opens the add form; followNext returns the activity the
        // course screen started on that tap, so the tap must come first.
        course.findViewById(R.id.right_tv_text).performClick();
        Activity add = AppDriver.followNext(course).get();
        ((EditText) add.findViewById(R.id.tv_content)).setText("公会成立");
        add.findViewById(R.id.tv_time).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((WheelView) picker.findViewById(R.id.year)).setCurrentItem(2020 - 1960);
        ((WheelView) picker.findViewById(R.id.month)).setCurrentItem(4);
        // The year wheel is indexed from 1960, so item 2020 - 1960 = 60 is 2020. Month item 4 is
        // the fifth month because items count from zero. The day wheel is left alone, so the entry
        // is expected to read 2020/05/01.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the picker's confirm reach the form before the save tap, so the chosen date is part
        // of what is saved.
        AppDriver.idle();
        add.findViewById(R.id.right_tv_text).performClick();
        // The store row is awaited before the UI is checked, since the course list can only show
        // the entry once it is saved.
        assertTrue(waitFor(() -> store("sociaty_course", "course_content", "公会成立") != null));
        // Checked on the course screen, not the add form: the earlier screen must show the new
        // entry once the add screen has saved.
        assertShows(course, "公会成立");
        assertShows(course, "2020/05/01");
    }

    @Test
    public void aMemberJoinsAnotherChatGroupOfTheGuildAndThenOpensItsChat() throws Exception {
        long guild = myGuild(20);
        // The returned map is the group's row, and its id is used below to count memberships.
        Map<String, Object> other = chatGroup(guild, "副本群");
        Bundle b = new Bundle();
        b.putLong("sociaty_id", guild);
        Activity host = AppDriver.showScreen(SocietyGroupFrg.class, b).get();
        assertShows(host, "副本群");
        ListView list = ((LLRefreshDragSortListView) host.findViewById(R.id.pull_refresh_darglistview)).getRefreshableView();
        // Position 2 in the adapter is the row of the group created above. The same position is
        // read back after joining to check its join flag.
        list.performItemClick(null, 2, 0);
        // The second dialog button confirms the join; the first would dismiss it without joining.
        latestDialog().findViewById(R.id.dialog_btn_two).performClick();
        // Exactly one membership row for the new group, so the join is stored once.
        assertTrue(waitFor(() -> AppDriver.api().store().where("group_member", "group_id", other.get("id")).size() == 1));
        // Joined now: the row opens the group's chat.
        assertTrue(waitFor(() -> ((ItemModel) list.getAdapter().getItem(2)).getIsJoin() == 1));
        // Once getIsJoin() is 1, the same tap starts an activity instead of showing the join
        // dialog, and that activity is read from the shadow.
        list.performItemClick(null, 2, 0);
        Intent chat = shadowOf(host).getNextStartedActivity();
        assertEquals("com.miverix.lulu.view.main.message.ConversationActivity", chat.getComponent().getClassName());
    }

    @Test
    public void sharingTheGuildOpensTheSharePanelAndTellsOfACancel() throws Exception {
        long guild = myGuild(20);
        Bundle b = new Bundle();
        b.putLong("sociaty_id", guild);
        Activity home = AppDriver.showScreen(SociatyAfterFragment.class, b).get();
        assertShows(home, (String) store("sociaty", "id", guild).get("sociaty_name"));
        // tv_joinSociety on the home opens the guild's info screen, which is where the invite
        // entry and the president's name are shown.
        home.findViewById(R.id.tv_joinSociety).performClick();
        Activity info = AppDriver.followNext(home).get();
        assertShows(info, "邀请入会");
        // the president, from the managers of the guild the home hands on
        assertShows(info, (String) store("member", "id", store("sociaty", "id", guild).get("sociaty_owner")).get("member_nick_name"));
        // The right title text opens the share panel; the test expects the share to end as a
        // cancel and wait for the 已取消 toast.
        info.findViewById(R.id.right_tv_text).performClick();
        assertTrue(waitFor(() -> "已取消".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aVicePresidentMovesAChatGroupUpAndSavesTheOrder() throws Exception {
        long guild = myGuild(1);
        Map<String, Object> first = chatGroup(guild, "副本群");
        Map<String, Object> second = chatGroup(guild, "闲聊群");
        // The maps from chatGroup are read again after saving and expected to change, so they are
        // the stored rows themselves. Setting group_order here gives 闲聊群 order 2 before the screen
        // loads.
        second.put("group_order", 2);
        Bundle b = new Bundle();
        b.putLong("sociaty_id", guild);
        android.support.v4.app.FragmentActivity host =
                (android.support.v4.app.FragmentActivity) AppDriver.showScreen(SocietyGroupFrg.class, b).get();
        // Before editing, the right title text reads 调整顺序; the first tap switches to edit mode,
        // where it reads 完成, and the second tap saves.
        assertShows(host, "调整顺序");
        host.findViewById(R.id.right_tv_text).performClick();
        assertShows(host, "完成");
        // Dragged from the third place to the second.
        SocietyGroupFrg groups = (SocietyGroupFrg) host.getSupportFragmentManager().getFragments().get(0);
        // Calls the fragment's drop listener directly instead of dragging. Moving position 2 to 1
        // should leave 闲聊群 with order 1 and 副本群 with order 2 once the second tap saves.
        groups.onDrop.drop(2, 1);
        host.findViewById(R.id.right_tv_text).performClick();
        assertTrue(waitFor(() -> ((Number) second.get("group_order")).intValue() == 1
                && ((Number) first.get("group_order")).intValue() == 2));
    }
}
