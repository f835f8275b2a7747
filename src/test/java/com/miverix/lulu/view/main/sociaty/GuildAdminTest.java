/*
 * Runs the guild administration screens under Robolectric on top of GuildTestBase, whose helpers
 * create guilds and members, read store rows and poll with waitFor. Setup goes partly through the
 * app's own actions (adding a photo, shielding a member, fetching the detail), then a screen is
 * opened with the guild id in its bundle and driven by clicks. Each test asserts on store rows, or
 * on the latest toast, once the screen's requests have been served.
 */
package com.miverix.lulu.view.main.sociaty;

import android.app.Activity;
import android.os.Bundle;

import com.miverix.lulu.AppDriver;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.action.sociaty.SociatyDetailAction;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.sociaty.SociatyJoinModel;
import com.miverix.lulu.view.main.sociaty.fragment.AddEntryGameFragment;
import com.miverix.lulu.view.main.sociaty.fragment.CircleShieldListFragment;
import com.miverix.lulu.view.main.sociaty.fragment.DeleteEntryFragment;
import com.miverix.lulu.view.main.sociaty.fragment.SociatyManagerFrg;
import com.miverix.lulu.data.action.sociaty.CircleShieldAction;
import com.yl.lib.pulltorefresh.LLRefreshListView;
import android.widget.ListView;
import com.miverix.lulu.view.main.sociaty.fragment.SociatyPhotoAuditFrg;
import com.miverix.lulu.data.action.sociaty.AddSociatyPhotoAction;
import com.yl.lib.pulltorefresh.LLRefreshGridView;

import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Administration: the photo audit, the guild's games, the shield list, and destroying the guild. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DragonApp.class)
public class GuildAdminTest extends GuildTestBase {

    /** The guild's information screen, opened with the guild as the management screen opens it. */
    private Activity dissolve(long guild) throws Exception {
        // The detail is fetched through the same action the app uses; its society model is passed
        // under keyString and the id under sociaty_id, the bundle the information screen reads.
        BaseEntry<SociatyJoinModel> detail = (BaseEntry<SociatyJoinModel>) new SociatyDetailAction("" + guild).execute();
        Bundle b = new Bundle();
        b.putSerializable("keyString", detail.getMdata().getSocietyModel());
        b.putLong("sociaty_id", guild);
        Activity host = AppDriver.showScreen(SociatyManagerFrg.class, b).get();
        // Tapping dissolve opens a dialog whose second button confirms.
        host.findViewById(R.id.tv_dissolve).performClick();
        latestDialog().findViewById(R.id.dialog_btn_two).performClick();
        return host;
    }

    @Test
    public void aManagerPassesAMembersPhotoInTheAudit() throws Exception {
        long guild = myGuild(1);
        long other = member("辛", "pw");
        join(other, guild);
        // The photo argument is the path, a $ and a label; the stored row is found by the path
        // alone, and the photo sent by the other member starts at status 0.
        new AddSociatyPhotoAction(guild, other, "/photos/a.jpg$风景").execute();
        assertEquals(0, ((Number) store("sociaty_photo", "photo", "/photos/a.jpg").get("status")).intValue());

        Bundle b = new Bundle();
        b.putLong("sociaty_id", guild);
        Activity host = AppDriver.showScreen(SociatyPhotoAuditFrg.class, b).get();
        GridView grid = ((LLRefreshGridView) host.findViewById(R.id.pull_refresh_grid)).getRefreshableView();
        // On failure the message carries the child count, the adapter count (-1 with no adapter)
        // and the API calls made, to show where loading stopped.
        if (!waitFor(() -> grid.getChildCount() == 1)) {
            throw new AssertionError(grid.getChildCount() + " " + (grid.getAdapter() == null ? -1 : grid.getAdapter().getCount()) + " " + AppDriver.api().calls());
        }
        // The only photo is ticked and tv_right submits the audit, which must move its status from
        // 0 to 1.
        grid.getChildAt(0).findViewById(R.id.check).performClick();
        host.findViewById(R.id.tv_right).performClick();
        assertTrue(waitFor(() -> ((Number) store("sociaty_photo", "photo", "/photos/a.jpg").get("status")).intValue() == 1));
    }

    @Test
    public void thePresidentDestroysTheGuild() throws Exception {
        // With -1 the dissolve goes through: the guild row disappears and the current member's
        // sociaty_id returns to 0.
        long guild = myGuild(-1);
        dissolve(guild);
        assertTrue(waitFor(() -> store("sociaty", "id", guild) == null));
        assertTrue(waitFor(() -> ((Number) store("member", "id", me).get("sociaty_id")).longValue() == 0));
    }

    @Test
    public void aVicePresidentMayNotDestroyIt() throws Exception {
        // With 1 the same dissolve is refused with a toast, and the guild row stays.
        long guild = myGuild(1);
        dissolve(guild);
        assertTrue(waitFor(() -> "只有会长可以解散公会".equals(ShadowToast.getTextOfLatestToast())));
        assertNotNull(store("sociaty", "id", guild));
    }

    @Test
    public void aVicePresidentEntersAGameAndDeletesItAgain() throws Exception {
        long guild = myGuild(1);
        Bundle b = new Bundle();
        b.putLong("sociaty_id", guild);
        Activity add = AppDriver.showScreen(AddEntryGameFragment.class, b).get();
        ((android.widget.EditText) add.findViewById(R.id.view_search_edittext)).setText("阴阳师");
        add.findViewById(R.id.view_search_tv).performClick();
        clickRow(((LLRefreshListView) add.findViewById(R.id.pull_refresh_list)).getRefreshableView(), "阴阳师");
        add.findViewById(R.id.btn_select_confirm).performClick();
        // The game's id is read from the game table so the sociaty_game row can be found by it.
        Object game = store("game", "game_cname", "阴阳师").get("id");
        assertTrue(waitFor(() -> store("sociaty_game", "game_id", game) != null));

        Activity delete = AppDriver.showScreen(DeleteEntryFragment.class, b).get();
        ListView list = ((LLRefreshListView) delete.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // The delete button is taken from child 1, so the list must hold more than one child.
        assertTrue(waitFor(() -> list.getChildCount() > 1));
        list.getChildAt(1).findViewById(R.id.tv_delete_req).performClick();
        // Deletion also goes through the confirmation dialog's second button.
        latestDialog().findViewById(R.id.dialog_btn_two).performClick();
        assertTrue(waitFor(() -> store("sociaty_game", "game_id", game) == null));
    }

    @Test
    public void aShieldedMemberIsInTheShieldListAndShownAgainFromThere() throws Exception {
        long guild = myGuild(2);
        long other = member("辛", "pw");
        join(other, guild);
        // Shielded as a post's menu shields its author.
        new CircleShieldAction("1", "" + guild, "" + other).execute();
        assertNotNull(store("circle_shield", "member_id", other));
        Bundle b = new Bundle();
        b.putLong("sociaty_id", guild);
        Activity host = AppDriver.showScreen(CircleShieldListFragment.class, b).get();
        // Selecting the member's row and then delete_shield must remove the circle_shield row.
        clickRow(((LLRefreshListView) host.findViewById(R.id.pull_refresh_list)).getRefreshableView(), "辛");
        host.findViewById(R.id.delete_shield).performClick();
        assertTrue(waitFor(() -> store("circle_shield", "member_id", other) == null));
    }
}
