/*
 * Checks the album grid, where the tile at position 0 adds a photo and the later tiles show the
 * member's photos. One test inserts a photo row whose URL is on the IM file store, opens the album
 * from the mine tab, sets the photo as background and deletes it with a long press. The other
 * picks the camera from the add tile's list dialog, writes a JPEG to the output Uri the app asked
 * for, returns RESULT_OK, and checks that the bytes reach the file store.
 */
package com.miverix.lulu.view.main.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import com.miverix.lulu.AppDriver;
import com.miverix.lulu.R;
import com.miverix.lulu.view.main.mine.function.UserBgFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile photos from the mine tab's album: one is set as the background, then deleted; one is taken with the camera. */
@RunWith(RobolectricTestRunner.class)
public class PhotosTest {

    @ClassRule
    public static final MineScreens screens = new MineScreens();

    @Test
    public void aPhotoBecomesTheBackgroundAndIsDeleted() throws Exception {
        long id = screens.login("photos_me");
        String url = screens.im().fileStore.baseUrl() + "/picture/0123456789abcdef0123456789abcdef";
        screens.store().insert("photo", MineScreens.row("member_id", id, "photo", url));
        Activity mine = screens.show(MineFragment.class, null);
        screens.awaitText(mine, "photos_me");
        MineScreens.click(mine, R.id.lv_mine_my_album);
        Activity album = AppDriver.followNext(mine).get();
        GridView grid = MineScreens.find(album.getWindow().getDecorView(), GridView.class);
        // Two tiles: the add tile plus the one photo.
        screens.await("the add tile and the photo", () -> grid.getCount() == 2);

        // Position 1 is the photo, since position 0 is the add tile.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Activity detail = AppDriver.followNext(album).get();
        MineScreens.clickText(detail, "设置背景");
        // Setting the background writes the photo's URL into the member row's background_image.
        screens.await("the background saved", () -> url.equals(screens.store().member(id).get("background_image")));

        // The long press on the photo tile asks for confirmation, which confirm accepts.
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(1), 1, 1);
        MineScreens.confirm();
        screens.awaitToast("删除成功");
        assertTrue(screens.store().where("photo", "member_id", id).isEmpty());
        screens.await("only the add tile left", () -> grid.getCount() == 1);
    }

    @Test
    public void aPhotoTakenWithTheCameraIsUploadedAndAdded() throws Exception {
        long id = screens.login("photos_camera");
        Activity album = screens.show(UserBgFragment.class, null);
        GridView grid = MineScreens.find(album.getWindow().getDecorView(), GridView.class);
        // A new member has no photos, so only the add tile shows.
        screens.await("the add tile", () -> grid.getCount() == 1);

        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // Tapping the add tile opens a list dialog; choosing the camera entry starts the capture
        // intent checked below.
        MineScreens.pick("拍照");
        Intent camera = shadowOf(album).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera writes the shot where it was asked to.
        ByteArrayOutputStream shot = new ByteArrayOutputStream();
        // A 40×30 bitmap compressed to JPEG at quality 90 supplies the bytes the camera writes.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, shot);
        // The app passes its target Uri in EXTRA_OUTPUT; writing there before the result is
        // delivered plays the camera's part.
        try (OutputStream out = album.getContentResolver()
                .openOutputStream((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(shot.toByteArray());
        }
        // The result carries no data, so the app must read the shot from the Uri it supplied.
        shadowOf(album).receiveResult(camera, Activity.RESULT_OK, null);

        screens.await("the photo and the add tile", () -> grid.getCount() == 2);
        // The stored URL's last path segment is the file's name in the picture store, and the
        // uploaded bytes must equal those written.
        String photo = (String) screens.store().where("photo", "member_id", id).get(0).get("photo");
        assertArrayEquals(shot.toByteArray(),
                screens.im().fileStore.get("picture", photo.substring(photo.lastIndexOf('/') + 1)));
    }
}
