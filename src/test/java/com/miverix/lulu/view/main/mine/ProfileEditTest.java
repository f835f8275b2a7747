/*
 * Drives the profile editor through the mine tab under Robolectric and checks what the shared
 * MineScreens rule's store holds afterwards. Each test logs in a fresh member, opens the mine
 * screen, clicks its detail row and follows the started activity to the editor. The first test
 * edits the text fields, the sex picker, the city dialog and the birthday wheel, saves, and then
 * checks both the stored member row and the mine tab behind the editor. The second walks the
 * gallery pick and crop round trip and checks that the uploaded bytes are the ones the crop
 * produced.
 */
package com.miverix.lulu.view.main.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import com.miverix.lulu.AppDriver;
import com.miverix.lulu.R;
import com.yl.lib.widget.timepicker.wheelview.WheelView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing one's own profile from the mine tab: nick, sex, birthday, city, signature and avatar. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

    /**
     * One rule instance serves every test of the class, so each test logs in under a name of its
     * own.
     */
    @ClassRule
    public static final MineScreens screens = new MineScreens();

    @Test
    public void theEditedProfileIsSavedAndShownOnTheMineTab() throws Exception {
        // The extra key and value pairs seed the member's columns, so the editor opens with the
        // nick 旧名字 and sex 1, and the assertions below can see both change.
        long id = screens.login("edit_me", "member_nick_name", "旧名字", "member_sex", 1);
        Activity mine = screens.show(MineFragment.class, null);
        screens.awaitText(mine, "旧名字");
        MineScreens.click(mine, R.id.lv_mine_detail);
        Activity edit = AppDriver.followNext(mine).get();
        assertEquals("旧名字", MineScreens.text(edit, R.id.et_my_nick));

        ((EditText) edit.findViewById(R.id.et_my_nick)).setText("新名字");
        ((EditText) edit.findViewById(R.id.et_my_sign)).setText("爱玩游戏");
        MineScreens.click(edit, R.id.detail_lay_my_sex);
        // Choosing 女 is expected to store sex 2, the value asserted after saving.
        MineScreens.pick("女");
        MineScreens.click(edit, R.id.detail_lay_my_place);
        // The city dialog is accepted as it opens; the test only requires the stored city to be
        // non-empty and not the 无城市信息 text.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        MineScreens.click(edit, R.id.detail_lay_my_birth);
        AlertDialog dates = ShadowAlertDialog.getLatestAlertDialog();
        WheelView year = dates.findViewById(R.id.year);
        // Moving the year wheel twenty items on from where it opens must give a date in 1990, as
        // the startsWith check on the shown birthday requires.
        year.setCurrentItem(year.getCurrentItem() + 20);
        dates.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        // The birthday is read from the screen before saving, since the store keeps it only as a
        // number, which is merely checked to be positive.
        String birth = MineScreens.text(edit, R.id.tv_my_birth);

        MineScreens.clickText(edit, "保存");
        screens.awaitToast("修改成功");

        Map<String, Object> m = screens.store().member(id);
        assertEquals("新名字", m.get("member_nick_name"));
        assertEquals("爱玩游戏", m.get("member_sign"));
        assertEquals(2, ((Number) m.get("member_sex")).intValue());
        String city = (String) m.get("member_city");
        assertTrue("city " + city, city.length() > 0 && !"无城市信息".equals(city));
        assertTrue(birth, birth.startsWith("1990-"));
        assertTrue(((Number) m.get("member_birthday")).longValue() > 0);
        // The mine tab, still open beneath the editor, must show the new nick once the save
        // completes.
        screens.awaitText(mine, "新名字");
    }

    @Test
    public void aPickedAndCroppedAvatarIsUploadedToTheFileStore() throws Exception {
        long id = screens.login("avatar_me");
        Activity mine = screens.show(MineFragment.class, null);
        screens.awaitText(mine, "avatar_me");
        MineScreens.click(mine, R.id.lv_mine_detail);
        Activity edit = AppDriver.followNext(mine).get();

        MineScreens.click(edit, R.id.detail_lay_my_photo);
        MineScreens.pick("从相册选择");
        // Choosing the album option must start a pick intent, whose result is then fed back by
        // hand with a media content URI.
        Intent gallery = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        AppDriver.idle();
        // Handling the pick result starts the crop screen, which is read here for the output URI
        // it was given.
        Intent crop = shadowOf(edit).getNextStartedActivity();
        // The crop screen writes the cropped picture where it was asked to.
        File cropped = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            // A 40 by 40 bitmap compressed as JPEG at quality 90 is what the editor finds at that
            // path when the crop result arrives.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, new Intent());
        AppDriver.idle();

        MineScreens.clickText(edit, "保存");
        screens.awaitToast("修改成功");
        String photo = (String) screens.store().member(id).get("member_photo");
        // The stored photo address ends in the key under which the picture must sit in the file
        // store's picture bucket, and the bytes kept there must equal the file written above.
        String md5 = photo.substring(photo.lastIndexOf('/') + 1);
        assertArrayEquals(Files.readAllBytes(cropped.toPath()), screens.im().fileStore.get("picture", md5));
    }
}
