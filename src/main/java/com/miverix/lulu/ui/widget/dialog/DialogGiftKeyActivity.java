/*
 * Displays a gift key passed in the launching intent, with a copy button and a close button.
 * onCreate reads the isLucky flag and the GIFT_KEY string. It shows an extra note only for lucky
 * keys and puts the key in the text view. Copy hands the key to GiftManager and shows a toast.
 * Close posts GetGiftKeyEvent on the event bus and finishes.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.event.GetGiftKeyEvent;
import com.miverix.lulu.ui.utils.EventBusHelper;
import com.miverix.lulu.ui.utils.GiftManager;

public class DialogGiftKeyActivity extends BaseActivity {

    @InjectView(R.id.tv_show_gift_key)
    public TextView mTvGiftKey;
    @InjectView(R.id.btn_expand_copy)
    public Button mBtnCopy;

    @InjectView(R.id.lucky_gift_key_tip)
    public TextView luckyTv;

    @InjectView(R.id.btn_expand_close)
    public Button mBtnClose;
    private String giftKey;
    private boolean isLucky;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_gift_key);

        // getExtras returns null when the intent has no extras, so the activity must be started
        // with a bundle. A missing isLucky key reads as false.
        isLucky=getIntent().getExtras().getBoolean("isLucky");

        // A missing GIFT_KEY gives null, and setText then shows empty text.
        giftKey = getIntent().getStringExtra("GIFT_KEY");
        if(isLucky){
            luckyTv.setText("注：淘到的兑换码将不会保存至‘我的礼包’");
        }
        mTvGiftKey.setText(giftKey);
    }

    @OnClick({R.id.btn_expand_copy, R.id.btn_expand_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_expand_copy:
                GiftManager.getInstance().copyGiftKey(this, giftKey);
                ToastUtils.showToast(mContext, "礼包码，已复制到粘贴板！");
                break;
            case R.id.btn_expand_close:
                // The event is posted only when closing, not when copying, so listeners hear once
                // per visit however often the key is copied.
                EventBusHelper.getInstance().post(new GetGiftKeyEvent());
                finish();
                break;
        }
    }


}
