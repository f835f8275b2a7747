/*
 * Exercises the screens a guild member uses. These are the guild home with its newest post and
 * daily sign-in, publishing a text post, praising a post once, the management entries a position
 * may see, quitting the guild, and the member list with its tabs and name search. Posts are seeded
 * by executing SubmitDynamicAction directly, so only the screen under test goes through the UI.
 * Results are read from the store by table and column with store and polled with waitFor, because
 * loads and submissions complete asynchronously.
 */
package com.miverix.lulu.view.main.sociaty;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.miverix.lulu.AppDriver;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.action.sociaty.SubmitDynamicAction;
import com.miverix.lulu.data.model.sociaty.SociatyCircleModel;
import com.yl.lib.pulltorefresh.LLRefreshListView;
import com.miverix.lulu.view.main.sociaty.fragment.CircleDetailFragment;
import com.miverix.lulu.view.main.sociaty.fragment.MemberListFragment;
import com.miverix.lulu.view.main.sociaty.fragment.SociatyManagerFragment;
import com.miverix.lulu.view.main.sociaty.fragment.SociatyMemberFragment;
import com.miverix.lulu.view.main.sociaty.fragment.SubmitDynamicFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A member of a guild: its home, its posts, the management entries the position allows, leaving it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DragonApp.class)
public class GuildMemberTest extends GuildTestBase {

    /**
     * Opens the guild home for the given guild id; three tests use it.
     */
    private Activity home(long guild) {
        Bundle b = new Bundle();
        b.putLong("sociaty_id", guild);
        return AppDriver.showScreen(SociatyAfterFragment.class, b).get();
    }

    @Test
    public void homeShowsTheGuildAndItsNewestPost() throws Exception {
        long guild = myGuild(20);
        // Seeds the post through the action rather than the form, with the remaining arguments
        // empty or zero, so the home has a post before it loads.
        new SubmitDynamicAction(me, guild, "今晚开黑", "", "", 0, 0, 0).execute();
        Activity home = home(guild);
        assertShows(home, (String) store("sociaty", "id", guild).get("sociaty_name"));
        // The post is a row of the home's list, under the guild's header.
        ListView list = ((LLRefreshListView) home.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // The home's adapter mixes other row types with the posts, so rows are filtered by type
        // before comparing titles.
        assertTrue(waitFor(() -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                Object row = list.getAdapter().getItem(i);
                if (row instanceof SociatyCircleModel && "今晚开黑".equals(((SociatyCircleModel) row).getTitle())) return true;
            }
            return false;
        }));
    }

    @Test
    public void signingInOnTheHomeRecordsTheDayAndOpensTheHistory() throws Exception {
        long guild = myGuild(20);
        Activity home = home(guild);
        View sign = home.findViewById(R.id.tv_sociaty_sign);
        // The sign button is awaited because it becomes visible only after the home has loaded.
        // Tapping it must store a sign row for me and hide the button.
        assertTrue(waitFor(() -> sign.getVisibility() == View.VISIBLE));
        sign.performClick();
        assertTrue(waitFor(() -> store("sociaty_sign", "sign_member", me) != null));
        assertTrue(waitFor(() -> sign.getVisibility() == View.GONE));
        home.findViewById(R.id.tv_sociaty_sign_list).performClick();
        // The history screen is judged by the sign-list endpoint having been requested.
        assertTrue(waitFor(() -> called("/API/SociatyModule/SignIn/GetSociatySignList.aspx")));
    }

    @Test
    public void aPublishedTextPostIsStoredForTheGuild() throws Exception {
        long guild = myGuild(20);
        Bundle b = new Bundle();
        b.putLong("sociaty_id", guild);
        Activity host = AppDriver.showScreen(SubmitDynamicFragment.class, b).get();
        ((EditText) host.findViewById(R.id.et_submit_dynamic)).setText("周末约战");
        // The right title text publishes; the form is expected to finish once the post is stored.
        host.findViewById(R.id.right_tv_text).performClick();
        assertTrue(waitFor(() -> store("circle", "title", "周末约战") != null));
        assertTrue(waitFor(host::isFinishing));
        Map<String, Object> post = store("circle", "title", "周末约战");
        assertEquals(guild, ((Number) post.get("sociaty_id")).longValue());
        // The stored post must be tied to the guild from the Bundle and to me as author.
        assertEquals(me, ((Number) post.get("member_id")).longValue());
    }

    @Test
    public void praisingAPostInItsDetailCountsOnce() throws Exception {
        long guild = myGuild(20);
        new SubmitDynamicAction(me, guild, "求带", "", "", 0, 0, 0).execute();
        Object circle = store("circle", "title", "求带").get("id");
        Bundle b = new Bundle();
        b.putString("circle_id", String.valueOf(circle));
        Activity host = AppDriver.showScreen(CircleDetailFragment.class, b).get();
        assertShows(host, "求带");
        host.findViewById(R.id.iv_circle_detail_like).performClick();
        assertTrue(waitFor(() -> store("circle_praise", "circle_id", circle) != null));
        // After a single tap there must be exactly one praise row for the post, not one per
        // refresh or per view.
        assertEquals(1, AppDriver.api().store().where("circle_praise", "circle_id", circle).size());
    }

    @Test
    public void managementShowsOnlyWhatThePositionMayDo() throws Exception {
        // Position 2 is the manager position (the admin tests give a member made 管理员 level 2). A
        // manager must see the member and shield entries but neither the info nor the game entry.
        long guild = myGuild(2);
        Bundle b = new Bundle();
        b.putLong("sociaty_id", guild);
        b.putLong("ARGS_GROUP_ID", mainGroup(guild));
        Activity host = AppDriver.showScreen(SociatyManagerFragment.class, b).get();
        // Only the first entry is awaited, since visibility is set after the screen has loaded;
        // the others are then checked at once.
        assertTrue(waitFor(() -> host.findViewById(R.id.ll_manager_member).getVisibility() == View.VISIBLE));
        assertTrue(host.findViewById(R.id.ll_manager_shield).getVisibility() == View.VISIBLE);
        assertTrue(host.findViewById(R.id.ll_manager_info).getVisibility() != View.VISIBLE);
        assertTrue(host.findViewById(R.id.ll_manager_game).getVisibility() != View.VISIBLE);
    }

    @Test
    public void quittingFromTheGuildDetailsLeavesIt() throws Exception {
        long guild = myGuild(20);
        Activity home = home(guild);
        assertShows(home, (String) store("sociaty", "id", guild).get("sociaty_name"));
        home.findViewById(R.id.tv_joinSociety).performClick();
        Activity info = AppDriver.followNext(home).get();
        assertShows(info, "退出公会");
        info.findViewById(R.id.btn_quitsociety).performClick();
        latestDialog().findViewById(R.id.dialog_btn_two).performClick();
        // Quitting must clear the member row's guild in the store and also the guild id the
        // application holds.
        assertTrue(waitFor(() -> ((Number) store("member", "id", me).get("sociaty_id")).longValue() == 0));
        assertTrue(waitFor(() -> DragonApp.INSTANCE.getSociatyId() == 0));
    }

    @Test
    public void theMemberListShowsTheMembersAndItsSearchFindsOneByName() throws Exception {
        long guild = myGuild(20);
        // Adds a second member, 辛弃疾, so the list and the search have more than one name to tell
        // apart.
        join(member("辛弃疾", "pw"), guild);
        Bundle b = new Bundle();
        b.putLong("sociaty_id", guild);
        b.putLong("ARGS_GROUP_ID", mainGroup(guild));
        Activity members = AppDriver.showScreen(SociatyMemberFragment.class, b).get();
        assertShows(members, "辛弃疾");
        assertShows(members, "阿龙");
        // the 活跃榜 and 贡献榜 tabs load the stored members (their query named a column the table
        // lacked), and the 活跃榜 keeps the server's after its load found none stored
        ViewPager pager = members.findViewById(R.id.pager);
        // Switches to the second tab without animation. The wait that follows covers every
        // MemberListFragment, since the tabs are child fragments of the screen fragment.
        pager.setCurrentItem(1, false);
        // The tabs are the screen fragment's own (child) fragments.
        for (Fragment screen : ((FragmentActivity) members).getSupportFragmentManager().getFragments()) {
            for (Fragment tab : screen.getChildFragmentManager().getFragments()) {
                if (tab instanceof MemberListFragment) {
                    assertTrue(waitFor(() -> !tab.getLoaderManager().hasRunningLoaders()));
                }
            }
        }
        // Reads the view of the fragment the pager's adapter gives for page 1, the 活跃榜 tab.
        View active = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        assertTrue(waitFor(() -> AppDriver.visibleTexts(active).contains("阿龙")));
        members.findViewById(R.id.et_recent_search).performClick();
        Activity search = AppDriver.followNext(members).get();
        EditText key = search.findViewById(R.id.view_search_edittext);
        key.setText("弃疾");
        // Sends the keyboard's search action to the box, as the search key would; the partial key
        // 弃疾 must find 辛弃疾 and leave out 阿龙.
        key.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertShows(search, "辛弃疾");
        assertTrue(!AppDriver.visibleTexts(search).contains("阿龙"));
    }
}
