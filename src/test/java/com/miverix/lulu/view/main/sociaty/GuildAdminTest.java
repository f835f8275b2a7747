package com.miverix.lulu.view.main.sociaty;

import android.app.Activity;
import android.os.Bundle;

import com.miverix.lulu.AppDriver;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.action.sociaty.SociatyDetailAction;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.sociaty.SociatyJoinModel;
import com.miverix.lulu.view.main.sociaty.fragment.SociatyManagerFrg;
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

/** Administration: the photo audit, and destroying the guild, which only its president may do. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DragonApp.class)
public class GuildAdminTest extends GuildTestBase {

    /** The guild's information screen, opened with the guild as the management screen opens it. */
    private Activity dissolve(long guild) throws Exception {
        BaseEntry<SociatyJoinModel> detail = (BaseEntry<SociatyJoinModel>) new SociatyDetailAction("" + guild).execute();
        Bundle b = new Bundle();
        b.putSerializable("keyString", detail.getMdata().getSocietyModel());
        b.putLong("sociaty_id", guild);
        Activity host = AppDriver.showScreen(SociatyManagerFrg.class, b).get();
        host.findViewById(R.id.tv_dissolve).performClick();
        latestDialog().findViewById(R.id.dialog_btn_two).performClick();
        return host;
    }

    @Test
    public void aManagerPassesAMembersPhotoInTheAudit() throws Exception {
        long guild = myGuild(1);
        long other = member("辛", "pw");
        join(other, guild);
        new AddSociatyPhotoAction(guild, other, "/photos/a.jpg$风景").execute();
        assertEquals(0, ((Number) store("sociaty_photo", "photo", "/photos/a.jpg").get("status")).intValue());

        Bundle b = new Bundle();
        b.putLong("sociaty_id", guild);
        Activity host = AppDriver.showScreen(SociatyPhotoAuditFrg.class, b).get();
        GridView grid = ((LLRefreshGridView) host.findViewById(R.id.pull_refresh_grid)).getRefreshableView();
        if (!waitFor(() -> grid.getChildCount() == 1)) {
            throw new AssertionError(grid.getChildCount() + " " + (grid.getAdapter() == null ? -1 : grid.getAdapter().getCount()) + " " + AppDriver.api().calls());
        }
        grid.getChildAt(0).findViewById(R.id.check).performClick();
        host.findViewById(R.id.tv_right).performClick();
        assertTrue(waitFor(() -> ((Number) store("sociaty_photo", "photo", "/photos/a.jpg").get("status")).intValue() == 1));
    }

    @Test
    public void thePresidentDestroysTheGuild() throws Exception {
        long guild = myGuild(-1);
        dissolve(guild);
        assertTrue(waitFor(() -> store("sociaty", "id", guild) == null));
        assertTrue(waitFor(() -> ((Number) store("member", "id", me).get("sociaty_id")).longValue() == 0));
    }

    @Test
    public void aVicePresidentMayNotDestroyIt() throws Exception {
        long guild = myGuild(1);
        dissolve(guild);
        assertTrue(waitFor(() -> "只有会长可以解散公会".equals(ShadowToast.getTextOfLatestToast())));
        assertNotNull(store("sociaty", "id", guild));
    }
}
