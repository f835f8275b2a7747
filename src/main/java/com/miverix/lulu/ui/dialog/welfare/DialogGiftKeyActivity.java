/*
 * Shows a gift code in a dialog-styled activity with copy and close buttons. onCreate reads the
 * code and a lucky flag from the intent, fills the views and posts a GuildRefreshEvent and a
 * RefreshEvent on the default EventBus to any subscribers. Copy hands the code to ClipboardUtils
 * and shows a toast; close finishes the activity.
 */
package com.miverix.lulu.ui.dialog.welfare;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.yl.imsdk.common.event.RefreshEvent;
import com.prinetra.lib.util.ToastUtils;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.event.GuildRefreshEvent;
import com.miverix.lulu.utils.ClipboardUtils;

import de.greenrobot.event.EventBus;

/**
 * @des 展示礼包码
 */
public class DialogGiftKeyActivity extends FragmentActivity implements View.OnClickListener {
    public static final String EXTRA_GIFT_KEY = "GIFT_KEY";
    private String giftKey;
    private boolean isLucky;


    public Button closeButton;
    public Button copyButton;
    public TextView luckyTip;
    public TextView keyText;

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gift_key);

        keyText = (TextView)findViewById(R.id.aty_gift_key_et_gift_key);
        luckyTip = (TextView)findViewById(R.id.is_lucky_gift_Tv);

        closeButton = (Button)findViewById(R.id.aty_gift_key_btn_close);
        copyButton = (Button)findViewById(R.id.aty_gift_key_btn_copy);

        // getExtras() is null when the intent carries no extras, which would throw here; a missing
        // isLucky key reads as false.
        isLucky = getIntent().getExtras().getBoolean("isLucky");
        giftKey = getIntent().getStringExtra(EXTRA_GIFT_KEY);

        copyButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // Without the flag the tip keeps whatever text the layout gives it.
        if (isLucky) {
            luckyTip.setText("注：淘到的兑换码将不会保存至‘我的礼包’");
        }
        keyText.setText(giftKey);
        // Both events are posted on every onCreate, including re-creation after a configuration
        // change, so subscribers can receive them more than once for the same gift.
        EventBus.getDefault().post(new GuildRefreshEvent());
        EventBus.getDefault().post(new RefreshEvent());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.aty_gift_key_btn_copy:
                //  复制礼包码
                ClipboardUtils.copy(this, giftKey);
                ToastUtils.show(this, "礼包码，已复制到粘贴板！");
                break;
            case R.id.aty_gift_key_btn_close:
                finish();
                break;
            default:
                break;
        }
    }
}
