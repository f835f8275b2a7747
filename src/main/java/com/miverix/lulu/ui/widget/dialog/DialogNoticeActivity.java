/*
 * Lets the user turn two reminders for a game on or off: a gift reminder and a server-opening
 * reminder, both built from a GiftRemind passed in the intent. onCreate pre-checks the boxes from
 * that record. Each box refuses to stay checked when the record has neither a main id nor a backup
 * id for it. Submit turns the checked states into ids and sends one reminder request for the user
 * and game through vhttp, with a NoticeSettingCallback. It then closes the screen without waiting
 * for the reply.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.os.Bundle;
import android.widget.CheckBox;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.GiftRemind;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 礼包 提醒 对话框
 */
public class DialogNoticeActivity extends BaseActivity {

    public static String NEED_GROUND_KEY = "needGround";
    public static String NEED_START_KEY = "needStart";
    public static String BACK_RES_KEY = "backRes";

    @InjectView(R.id.ground_Notice_Check)
    protected CheckBox ground_Notice_Check;

    @InjectView(R.id.ground_Start_Check)
    protected CheckBox ground_Start_Check;

    private GiftRemind mGiftRemind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_notice);
        initCheckBoxes();
    }

    private void initCheckBoxes() {
        // The extras must hold a GiftRemind under GIFT_REMIND_INFO. If the entry is missing,
        // mGiftRemind is null and the next line throws.
        mGiftRemind = (GiftRemind) getIntent().getExtras().getSerializable("GIFT_REMIND_INFO");

        // When the id is 0 or less, both boxes keep their layout defaults.
        if (mGiftRemind.getId() > 0) {
            // 记录存在时，按主数据决定是否选中
            ground_Notice_Check.setChecked(mGiftRemind.getGift_id() > 0);
            ground_Start_Check.setChecked(mGiftRemind.getServer_id() > 0);
        }
    }

    @OnClick(R.id.ground_Submit_Btn)
    public void submitBtnListen() {
        submitSettings(ground_Notice_Check.isChecked(), ground_Start_Check.isChecked());
        // closeActivity runs right after submitSettings, without waiting for
        // NoticeSettingCallback.
        closeActivity();
    }

    @OnClick(R.id.ground_Notice_Check)
    public void clickListen() {
        // Example: gift_id 0 and bak_gift_id 0 unchecks the box and shows a toast. A nonzero
        // backup alone lets the check stand.
        if (mGiftRemind.getGift_id() == 0 && mGiftRemind.getBak_gift_id() == 0) {
            ground_Notice_Check.setChecked(false);
            ToastUtils.showToast(mContext, "暂无该游戏的礼包提醒");
        }
    }
    @OnClick(R.id.ground_Start_Check)
    public void startListen() {
        if (mGiftRemind.getServer_id() == 0 && mGiftRemind.getBak_server_id() == 0) {
            ground_Start_Check.setChecked(false);
            ToastUtils.showToast(mContext, "暂无该游戏的开服提醒");
        }
    }

    @OnClick(R.id.ground_Back_Btn)
    public void backBtnListen() {
        onBackPressed();
    }

    public void closeActivity() {
        finish();

    }

    private void submitSettings(boolean isGift, boolean isServer) {

        List<ApiRequest> list = new ArrayList<ApiRequest>();

        // 主数据为 0 时改用备份数据
        String gift_id = String.valueOf(isGift ? (mGiftRemind.getGift_id() == 0 ? mGiftRemind.getBak_gift_id() : mGiftRemind.getGift_id()) : 0);
        // Example: with isServer true, server_id 0 and bak_server_id 7, the request sends "7".
        // With isServer false it sends "0" whatever the ids are.
        String server_id = String.valueOf(isServer ? (mGiftRemind.getServer_id() == 0 ? mGiftRemind.getBak_server_id() : mGiftRemind.getServer_id()) : 0);

        String game_id = String.valueOf(mGiftRemind.getGame_id());

        ApiRequest request = RequestBuilder.buildGiftRemind(String.valueOf(userId),gift_id,server_id,game_id);

        list.add(request);

        // RequestBuilder2.build receives the one-element list as an array.
        ApiRequest target = RequestBuilder2.build(list.toArray(new ApiRequest[list.size()]));

        vhttp.request(mContext,target.url,target.params,0,new NoticeSettingCallback(this));



    }
}
