/*
 * Starts the main screen as a member, gives the picker one photo with Album.withOnePhoto, and
 * opens the album from the mine tab. It chooses an entry in the cell's dialog, picks the photo and
 * submits. It checks that the API store got one photo row whose URL begins with the IM file
 * store's base URL, and that the album grid grows from one cell to two. The grid found at the
 * start is reused, so the last check relies on the album refreshing that same view.
 */
package com.miverix.lulu.view.main.message;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ListView;

import com.miverix.lulu.AppDriver;
import com.miverix.lulu.R;
import com.miverix.lulu.view.main.NavigatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Photos picked for one's album (the picker started to submit) are uploaded, added and shown. */
@RunWith(RobolectricTestRunner.class)
public class AlbumUploadTest extends MessageTestBase {

    @Test
    public void pickedPhotosAreUploadedAndTheAlbumReloads() throws Exception {
        long me = member("阿龙");
        Activity main = startAs(me);
        Album.withOnePhoto(main);
        tab(main, NavigatorActivity.TAB_BOTTOM_MINE);
        clickOnScreen(main, R.id.lv_mine_my_album);
        Activity album = AppDriver.followNext(main).get();
        GridView grid = find(album.getWindow().getDecorView());
        // The grid has exactly one cell before anything is uploaded.
        assertTrue(AppDriver.waitUntil(() -> grid.getCount() == 1, 10000));
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // Tapping the first cell shows a dialog of choices; the item at position 1 starts the
        // picker.
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        choices.performItemClick(null, 1, 1);
        // idle runs pending main-looper tasks, so the picker's start is recorded before followNext
        // reads it.
        AppDriver.idle();

        Activity pick = AppDriver.followNext(album).get();
        GridView photos = pick.findViewById(R.id.gv_pick_photo);
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        click(pick, R.id.right_tv_text);
        // The picker finishes after its submit has been handled, within 15 s.
        assertTrue(AppDriver.waitUntil(pick::isFinishing, 15000));
        List<Map<String, Object>> added = AppDriver.api().store().where("photo", "member_id", me);
        assertEquals(1, added.size());
        // The stored URL must start with the IM file store's base URL, so the photo went there
        // before the API added it.
        assertTrue(String.valueOf(added.get(0).get("photo")).startsWith(AppDriver.im().fileStore.baseUrl()));
        // the album heard of it and shows the photo
        assertTrue(AppDriver.waitUntil(() -> grid.getCount() == 2, 10000));
    }

    /**
     * Depth-first search that returns the first GridView in the tree, or null if there is none.
     */
    private static GridView find(android.view.View v) {
        if (v instanceof GridView) return (GridView) v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            GridView g = find(((android.view.ViewGroup) v).getChildAt(i));
            if (g != null) return g;
        }
        return null;
    }
}
