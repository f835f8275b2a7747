package com.miverix.lulu.view.main.mine;

import android.app.Activity;
import android.widget.GridView;

import com.miverix.lulu.AppDriver;
import com.miverix.lulu.R;
import com.miverix.lulu.view.main.mine.function.UserBgFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Profile photos from the mine tab's album: one is set as the background, then deleted. */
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
        screens.await("the add tile and the photo", () -> grid.getCount() == 2);

        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Activity detail = AppDriver.followNext(album).get();
        MineScreens.clickText(detail, "设置背景");
        screens.await("the background saved", () -> url.equals(screens.store().member(id).get("background_image")));

        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(1), 1, 1);
        MineScreens.confirm();
        screens.awaitToast("删除成功");
        assertTrue(screens.store().where("photo", "member_id", id).isEmpty());
        screens.await("only the add tile left", () -> grid.getCount() == 1);
    }
}
