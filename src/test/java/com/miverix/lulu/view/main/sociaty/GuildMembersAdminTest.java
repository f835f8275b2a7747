/*
 * Tests the president's and managers' tools over a guild's members. These are setting positions
 * through the level dialog, handing over the presidency with a password, listing and unmuting
 * muted members, removing a member, reusing a saved search, and the manager's menu. Most tests
 * start with guildOfTwo, which fills the guild and other fields that screen, level and groupMember
 * read. Membership and level are checked on group_member rows in the guild's main group, located
 * with mainGroup(guild).
 */
package com.miverix.lulu.view.main.sociaty;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import com.miverix.lulu.AppDriver;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.action.sociaty.GagAction;
import com.miverix.lulu.data.model.sociaty.UpdateLevelModel;
import com.miverix.lulu.view.main.sociaty.fragment.DeleteSociatyMemberFragment;
import com.miverix.lulu.view.main.sociaty.fragment.GagMemberListFragment;
import com.miverix.lulu.view.main.sociaty.fragment.SearchSocietyMemberFragment;
import com.miverix.lulu.view.main.sociaty.fragment.SociatyMemberFragment;
import com.miverix.lulu.view.main.sociaty.fragment.SociatyMemberListFragment;
import com.miverix.lulu.view.base.model.WindowMenu;
import android.view.View;
import com.miverix.lulu.view.widget.DialogLevelChoose;
import com.miverix.lulu.view.widget.NoScrollListView;
import org.robolectric.shadows.ShadowToast;
import com.yl.lib.pulltorefresh.LLRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Members' administration: positions, handing over the presidency, mutes, removal. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DragonApp.class)
public class GuildMembersAdminTest extends GuildTestBase {

    /**
     * Set by guildOfTwo, or directly by the menu test. The helpers pass it as sociaty_id and use
     * it to find the main group.
     */
    private long guild;
    private long other;

    /** I preside over a guild that one other member ("阿龙") is in. */
    private void guildOfTwo() throws Exception {
        // Keeps the value me holds before myGuild runs. The tests then treat that member as 阿龙,
        // the row they tap, while me holds the presidency after the call.
        other = me;
        guild = myGuild(-1);
    }

    /** One of the guild's member screens. */
    private Activity screen(Class<?> fragment) {
        Bundle b = new Bundle();
        b.putLong("sociaty_id", guild);
        b.putLong("ARGS_GROUP_ID", mainGroup(guild));
        return AppDriver.showScreen(fragment, b).get();
    }

    /**
     * Scans the member's group_member rows for the guild's main group and returns that row's
     * level. It returns 0 when the member has no row there, which the removal test relies on.
     */
    private int level(long member) {
        for (Map<String, Object> gm : AppDriver.api().store().where("group_member", "member_id", member)) {
            if (((Number) gm.get("group_id")).longValue() == mainGroup(guild)) return ((Number) gm.get("level")).intValue();
        }
        return 0;
    }

    /** Taps the other member's row in the selection list, then a position in the dialog, then submit. */
    private void choosePosition(ListView list, String positionName) {
        // The dialog is awaited on three conditions: it is a DialogLevelChoose, it is attached to
        // a window, and its list has entries. Only then are entries picked.
        clickRow(list, "阿龙");
        // On screen (drawn once), not only shown: a tap on a window not yet drawn loses ButterKnife's
        // re-enabling of clicks, and every later ButterKnife click in the JVM is dropped.
        assertTrue(waitFor(() -> latestDialog() instanceof DialogLevelChoose
                && latestDialog().getWindow().getDecorView().isAttachedToWindow()
                && ((NoScrollListView) latestDialog().findViewById(R.id.dialog_list)).getAdapter().getCount() > 0));
        Dialog dialog = latestDialog();
        NoScrollListView levels = dialog.findViewById(R.id.dialog_list);
        // Picks the first entry whose name starts with positionName, so a name with a suffix still
        // matches. If none matches nothing is picked, and submit then leaves the dialog open.
        for (int i = 0; i < levels.getAdapter().getCount(); i++) {
            if (((UpdateLevelModel) levels.getAdapter().getItem(i)).getLevelName().startsWith(positionName)) {
                levels.performItemClick(null, i, i);
                break;
            }
        }
        dialog.findViewById(R.id.dialog_btn_two).performClick();
        // A dialog still showing after submit means the choice was refused; the latest toast is
        // put in the failure to tell why.
        if (dialog.isShowing()) throw new AssertionError(positionName + " not chosen: " + ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePresidentMakesAMemberManagerAndThenAPlainMemberAgain() throws Exception {
        guildOfTwo();
        Activity host = screen(SociatyMemberListFragment.class);
        ListView list = ((LLRefreshListView) host.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        choosePosition(list, "管理员");
        // The store's level for 管理员 is 2, and a plain 成员 is back to 20 after the second choice.
        assertTrue(waitFor(() -> level(other) == 2));
        choosePosition(list, "成员");
        assertTrue(waitFor(() -> level(other) == 20));
    }

    @Test
    public void thePresidentHandsThePresidencyOverWithThePassword() throws Exception {
        guildOfTwo();
        Activity host = screen(SociatyMemberListFragment.class);
        ListView list = ((LLRefreshListView) host.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        choosePosition(list, "会长");
        // Choosing 会长 does not finish the change on its own; a password dialog follows, and it is
        // awaited by its field.
        assertTrue(waitFor(() -> latestDialog().findViewById(R.id.et_pwd) != null));
        Dialog password = latestDialog();
        ((EditText) password.findViewById(R.id.et_pwd)).setText("pw");
        password.findViewById(R.id.btn_ok).performClick();
        assertTrue(waitFor(() -> level(other) == -1));
        // After the handover the new president has level -1, the former one drops to the plain
        // level 20, and the guild's owner column names the new president.
        assertEquals(20, level(me));
        assertEquals(other, ((Number) store("sociaty", "id", guild).get("sociaty_owner")).longValue());
    }

    @Test
    public void aMutedMemberIsInTheMuteListAndUnmutedThere() throws Exception {
        guildOfTwo();
        // Muted as the group chat mutes a member.
        new GagAction(me, mainGroup(guild), 1, "" + other).execute();
        assertEquals("1", groupMember(other).get("gag"));
        String memberList = "/API/SociatyModule/SociatyMemberModule/GetSociatyMemberList.aspx";
        // The member-list endpoint's call count before the screen opens is the baseline for the
        // two loads the screen makes.
        int loaded = java.util.Collections.frequency(AppDriver.api().calls(), memberList);
        Activity host = screen(GagMemberListFragment.class);
        ListView list = ((LLRefreshListView) host.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // The list loads its first page on create and again on resume; the second reply replaces the
        // rows, and with them a row picked before it came: the row is picked once both are in.
        assertTrue(waitFor(() -> java.util.Collections.frequency(AppDriver.api().calls(), memberList) == loaded + 2));
        // The condition is never true, so this only waits the full 1000 ms. The second reply's
        // rows are then in place before one is tapped.
        AppDriver.waitUntil(() -> false, 1000);
        clickRow(list, "阿龙");
        // With the row selected, the submit button unmutes it, and gag goes back to the string
        // "0".
        host.findViewById(R.id.ll_delete_submit).performClick();
        assertTrue(waitFor(() -> "0".equals(groupMember(other).get("gag"))));
    }

    @Test
    public void thePresidentRemovesAMemberFromTheGuild() throws Exception {
        guildOfTwo();
        Activity host = screen(DeleteSociatyMemberFragment.class);
        ListView list = ((LLRefreshListView) host.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        clickRow(list, "阿龙");
        host.findViewById(R.id.ll_delete_submit).performClick();
        assertTrue(waitFor(() -> ((Number) store("member", "id", other).get("sociaty_id")).longValue() == 0));
        // Removal clears the member's guild and also deletes the main-group row, so level falls
        // back to 0.
        assertEquals(0, level(other));
    }

    @Test
    public void aSavedSearchTappedOnThePositionsSearchGoesIntoTheBox() throws Exception {
        guildOfTwo();
        // Saves 阿虎 to the search history before the screen opens, so an empty box has a saved
        // search to list.
        new com.miverix.lulu.view.widget.adapter.SearchSocietyMemberAdapter(DragonApp.INSTANCE).saveSearchHistory("阿虎");
        Bundle b = new Bundle();
        b.putLong("sociaty_id", guild);
        b.putLong("ARGS_GROUP_ID", mainGroup(guild));
        b.putInt("index", 2);
        b.putBoolean("IS_SEARCH", true);
        b.putBoolean("IS_ORDER", true);
        Activity host = AppDriver.showScreen(SearchSocietyMemberFragment.class, b).get();
        // A pull with the box empty lists the saved searches.
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) host).getSupportFragmentManager().getFragments()) {
            // Calls onRefresh directly on every SearchSocietyMemberFragment found, since a pull
            // with the box empty is what lists the saved searches.
            if (f instanceof SearchSocietyMemberFragment) ((SearchSocietyMemberFragment) f).onRefresh();
        }
        ListView list = ((LLRefreshListView) host.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        clickRow(list, "阿虎");
        // Tapping a saved search must put its text into the search box.
        assertEquals("阿虎", ((EditText) host.findViewById(R.id.view_search_edittext)).getText().toString());
    }

    /**
     * Same scan as level but returns the whole row; a member with no row in the main group fails
     * the test.
     */
    private Map<String, Object> groupMember(long member) {
        for (Map<String, Object> gm : AppDriver.api().store().where("group_member", "member_id", member)) {
            if (((Number) gm.get("group_id")).longValue() == mainGroup(guild)) return gm;
        }
        throw new AssertionError("not in the guild");
    }

    @Test
    public void theMemberListsMenuOffersAManagerRemovalAndMutesButNotPositions() throws Exception {
        // As a manager (level 2), not president, without guildOfTwo; only the guild field is
        // needed here.
        guild = myGuild(2);
        Bundle b = new Bundle();
        b.putLong("sociaty_id", guild);
        b.putLong("ARGS_GROUP_ID", mainGroup(guild));
        Activity host = AppDriver.showScreen(SociatyMemberFragment.class, b).get();
        assertTrue(waitFor(() -> host.findViewById(R.id.right_img1).getVisibility() == View.VISIBLE));
        host.findViewById(R.id.right_img1).performClick();
        assertTrue(waitFor(() -> latestDialog() != null && latestDialog().findViewById(R.id.list) != null));
        ListView menu = latestDialog().findViewById(R.id.list);
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            entries.add(((WindowMenu) menu.getAdapter().getItem(i)).getText());
        }
        // The menu must hold exactly these two entries in this order, with no position entry;
        // entry 0 then opens the removal screen.
        assertEquals(Arrays.asList("移除成员", "禁言列表"), entries);
        menu.performItemClick(null, 0, 0);
        assertShows(AppDriver.followNext(host).get(), "移除成员");
    }
}
