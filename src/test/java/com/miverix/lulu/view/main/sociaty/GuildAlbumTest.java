/*
 * Covers the guild photo album under Robolectric with GuildTestBase's store and polling helpers.
 * Album photos are seeded through AddSociatyPhotoAction in the guild owner's name; then the album
 * or delete screen is opened with the guild id, and its single grid cell is clicked. A third test
 * sends a member's own photo from the personal photo screen and checks that it arrives at the
 * member's guild with status 0.
 */
package com.miverix.lulu.view.main.sociaty;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.miverix.lulu.AppDriver;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.action.sociaty.AddSociatyPhotoAction;
import com.miverix.lulu.data.model.user.MemberPics;
import com.miverix.lulu.view.main.mine.fragment.UserPhotoDetailFrg;
import com.miverix.lulu.view.main.sociaty.fragment.SociatyPhotoDeleteFrg;
import com.miverix.lulu.view.main.sociaty.fragment.SociatyPhotoFragment;
import com.yl.lib.pulltorefresh.LLRefreshGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The guild's photo album: a member's photo sent to it, viewed and praised, deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DragonApp.class)
public class GuildAlbumTest extends GuildTestBase {

    /** A photo of the album, put there by the guild's president (so it needs no audit). */
    private static void albumPhoto(long guild, String photo) throws Exception {
        // The owner is read from the guild row, and the photo is added in that member's name with
        // a $ label appended.
        long president = ((Number) store("sociaty", "id", guild).get("sociaty_owner")).longValue();
        new AddSociatyPhotoAction(guild, president, photo + "$风景").execute();
    }

    private static GridView grid(Activity host) {
        GridView grid = ((LLRefreshGridView) host.findViewById(R.id.pull_refresh_grid)).getRefreshableView();
        // Each test puts exactly one photo in the album, so the grid must reach one child before
        // it is used.
        assertTrue(waitFor(() -> grid.getChildCount() == 1));
        return grid;
    }

    @Test
    public void aMemberSendsOneOfTheirPhotosToTheGuildWhereItWaitsForAudit() throws Exception {
        long guild = myGuild(20);
        MemberPics mine = new MemberPics();
        mine.setMemberPhoto("/photos/me.jpg");
        mine.setPhoto_id(7);
        Bundle b = new Bundle();
        // The photo screen reads its photos as a JSON list of MemberPics; here the list holds a
        // single photo, shown as belonging to the current member.
        b.putString("EXTRA_IMAGE_URLS", JSON.toJSONString(Collections.singletonList(mine)));
        b.putLong("ARGS_MEMBER_ID", me);
        Activity host = AppDriver.showScreen(UserPhotoDetailFrg.class, b).get();
        // to_sociaty sends the shown photo to the member's guild.
        host.findViewById(R.id.to_sociaty).performClick();
        assertTrue(waitFor(() -> store("sociaty_photo", "photo", "/photos/me.jpg") != null));
        Map<String, Object> sent = store("sociaty_photo", "photo", "/photos/me.jpg");
        assertEquals(guild, ((Number) sent.get("sociaty_id")).longValue());
        // The row belongs to the member's guild and waits at status 0.
        assertEquals(0, ((Number) sent.get("status")).intValue());
    }

    @Test
    public void aPhotoOfTheAlbumOpensAndIsPraised() throws Exception {
        long guild = myGuild(20);
        albumPhoto(guild, "/photos/a.jpg");
        Bundle b = new Bundle();
        b.putLong("sociaty_id", guild);
        Activity album = AppDriver.showScreen(SociatyPhotoFragment.class, b).get();
        grid(album).getChildAt(0).findViewById(R.id.iv_sociaty_photo).performClick();
        // Clicking the cell starts the photo's own screen, which opens with no praise.
        Activity photo = AppDriver.followNext(album).get();
        assertShows(photo, "赞 0");
        // This click adds one praise: a photo_praise row for the photo appears and the count moves
        // from 赞 0 to 赞 1.
        photo.findViewById(R.id.btn_delete).performClick();
        Object id = store("sociaty_photo", "photo", "/photos/a.jpg").get("id");
        assertTrue(waitFor(() -> store("photo_praise", "photo_id", id) != null));
        assertShows(photo, "赞 1");
    }

    @Test
    public void aVicePresidentDeletesAPhotoOfTheAlbum() throws Exception {
        long guild = myGuild(1);
        albumPhoto(guild, "/photos/b.jpg");
        Bundle b = new Bundle();
        b.putLong("sociaty_id", guild);
        Activity host = AppDriver.showScreen(SociatyPhotoDeleteFrg.class, b).get();
        // The only photo is ticked and tv_right deletes it from the album.
        grid(host).getChildAt(0).findViewById(R.id.check).performClick();
        host.findViewById(R.id.tv_right).performClick();
        assertTrue(waitFor(() -> store("sociaty_photo", "photo", "/photos/b.jpg") == null));
    }
}
