/*
 * Shows the score a gift needs and offers to exchange it. start packs the needed score and the
 * gift id into a bundle and launches this activity through ActivityLauncher. onCreate reads both
 * back and shows the score. Submit builds a GiftRequestBean from the gift id and the current
 * userId and passes it to GiftManager's exchange with a ScoreRequestCallback. Cancel just
 * finishes.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.GiftRequestBean;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.utils.ActivityLauncher;
import com.miverix.lulu.ui.utils.GiftManager;

public class DialogNeedScoreActivity extends BaseActivity {
    @InjectView(R.id.how_much_score)
    protected TextView how_much_score;

    private int howMuchScore;
    private String giftId;

    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_need_score);
        // These keys must match the ones start writes. A missing int reads as 0 and a missing
        // string as null.
        howMuchScore = getIntent().getExtras().getInt("ARGS_STRING_HOW_MUCH");
        giftId = getIntent().getExtras().getString("ARGS_STRING_GIFT_ID");

        // String.valueOf is needed because setText(int) would treat the number as a resource id.
        how_much_score.setText(String.valueOf(howMuchScore));

        loadingDialog = new LoadingDialog(mContext);
        loadingDialog.setCanceledOnTouchOutside(false);

    }

    public static void start(Context context, int needScore, String giftId) {
        Bundle args = new Bundle();
        args.putInt("ARGS_STRING_HOW_MUCH", needScore);
        args.putString("ARGS_STRING_GIFT_ID", giftId);
        ActivityLauncher.start(context, DialogNeedScoreActivity.class, args);
    }


    @OnClick(R.id.score_cancel_btn)
    public void cancel() {
        finish();
    }

    @OnClick(R.id.score_submit_btn)
    public void submit() {
        requestExchange();
    }

    private void requestExchange() {

        GiftRequestBean requestBean = new GiftRequestBean();
        requestBean.setGiftId(giftId);
        requestBean.setMemberId(String.valueOf(userId));

        GiftManager.getInstance().exchange(mContext, 0, requestBean, new ScoreRequestCallback(this));
    }


}
