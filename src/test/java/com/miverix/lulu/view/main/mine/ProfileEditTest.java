package com.miverix.lulu.view.main.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.miverix.lulu.AppDriver;
import com.miverix.lulu.R;
import com.yl.lib.widget.timepicker.wheelview.WheelView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Editing one's own profile from the mine tab: nick, sex, birthday, city and signature. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

    @ClassRule
    public static final MineScreens screens = new MineScreens();

    @Test
    public void theEditedProfileIsSavedAndShownOnTheMineTab() throws Exception {
        long id = screens.login("edit_me", "member_nick_name", "旧名字", "member_sex", 1);
        Activity mine = screens.show(MineFragment.class, null);
        screens.awaitText(mine, "旧名字");
        MineScreens.click(mine, R.id.lv_mine_detail);
        Activity edit = AppDriver.followNext(mine).get();
        assertEquals("旧名字", MineScreens.text(edit, R.id.et_my_nick));

        ((EditText) edit.findViewById(R.id.et_my_nick)).setText("新名字");
        ((EditText) edit.findViewById(R.id.et_my_sign)).setText("爱玩游戏");
        MineScreens.click(edit, R.id.detail_lay_my_sex);
        MineScreens.pick("女");
        MineScreens.click(edit, R.id.detail_lay_my_place);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        MineScreens.click(edit, R.id.detail_lay_my_birth);
        AlertDialog dates = ShadowAlertDialog.getLatestAlertDialog();
        WheelView year = dates.findViewById(R.id.year);
        year.setCurrentItem(year.getCurrentItem() + 20);
        dates.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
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
        screens.awaitText(mine, "新名字");
    }
}
