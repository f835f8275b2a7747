package com.miverix.lulu.view.main.sociaty;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.GridView;

import com.miverix.lulu.AppDriver;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.view.main.sociaty.fragment.SociatyManagerFrg;
import com.yl.lib.pulltorefresh.LLRefreshGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The guild's information as a vice president edits it: its notice, invite text, banner and badge. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DragonApp.class)
public class GuildInfoAdminTest extends GuildTestBase {

    private long guild;

    /** The information screen, opened with the guild as the management screen opens it. */
    private Activity info() throws Exception {
        guild = myGuild(1);
        Bundle b = new Bundle();
        b.putSerializable("keyString", societyModel(guild));
        return AppDriver.showScreen(SociatyManagerFrg.class, b).get();
    }

    @Test
    public void anEditedNoticeIsSavedAndShown() throws Exception {
        Activity info = info();
        info.findViewById(R.id.lay_sociatydesc).performClick();
        Activity edit = AppDriver.followNext(info).get();
        ((EditText) edit.findViewById(R.id.et_context)).setText("周五公会战");
        edit.findViewById(R.id.right_tv_text).performClick();
        assertTrue(waitFor(() -> "周五公会战".equals(store("sociaty", "id", guild).get("sociaty_desc"))));
        assertShows(info, "周五公会战");
    }

    @Test
    public void anEditedInviteTextIsSavedAndShownNextTime() throws Exception {
        Activity info = info();
        info.findViewById(R.id.lay_edit_invite).performClick();
        Activity edit = AppDriver.followNext(info).get();
        assertShows(edit, "快来加入" + store("sociaty", "id", guild).get("sociaty_name") + "，一起玩吧！");
        ((EditText) edit.findViewById(R.id.et_context)).setText("新人送礼包");
        edit.findViewById(R.id.right_tv_text).performClick();
        assertTrue(waitFor(() -> "新人送礼包".equals(store("sociaty", "id", guild).get("invite"))));
        info.findViewById(R.id.lay_edit_invite).performClick();
        assertShows(AppDriver.followNext(info).get(), "新人送礼包");
    }

    @Test
    public void aChosenBannerBecomesTheGuildsBanner() throws Exception {
        Activity info = info();
        info.findViewById(R.id.lay_society_bg).performClick();
        Activity banners = AppDriver.followNext(info).get();
        GridView grid = ((LLRefreshGridView) banners.findViewById(R.id.pull_refresh_grid)).getRefreshableView();
        assertTrue(waitFor(() -> grid.getChildCount() == 3));
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        banners.findViewById(R.id.right_tv_text).performClick();
        assertTrue(waitFor(() -> "banner_2.png".equals(store("sociaty", "id", guild).get("sociaty_banner"))));
        assertTrue(banners.isFinishing());
    }

    @Test
    public void aBadgePickedFromTheAlbumIsUploadedAndBecomesTheGuildsPicture() throws Exception {
        albumOfOnePhoto();
        guild = myGuild(1);
        Bundle b = new Bundle();
        b.putSerializable("keyString", societyModel(guild));
        org.robolectric.android.controller.ActivityController<? extends Activity> screen =
                AppDriver.showScreen(SociatyManagerFrg.class, b);
        Activity info = screen.get();
        info.findViewById(R.id.lay_society_badge).performClick();
        Activity pick = AppDriver.followNext(info).get();
        screen.pause().stop();
        GridView photos = pick.findViewById(R.id.gv_pick_photo);
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        // Back on the information screen, which uploads the picked picture.
        screen.restart().start().resume();
        assertTrue(waitFor(() -> String.valueOf(store("sociaty", "id", guild).get("sociaty_image")).startsWith("http://127.0.0.1")));
    }
}
