/*
 * Lets the user report content or a member by picking one of six reasons and optionally adding a
 * note. Restored arguments give the module name, its type, the content id and the nickname.
 * Checking a radio button stores its label text as the reason. On submit nothing happens if
 * JumpToActivity.VistorJump returns true; otherwise a chosen reason and an emoji-free note are
 * required before a CircleReportAction is posted. Success closes the screen, while failure keeps
 * it open for another try.
 */
package com.miverix.lulu.view.main.mine.function;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.InjectView;
import butterknife.OnClick;

import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.action.sociaty.CircleReportAction;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.StringUtils;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.base.AbsThemeFragment;

/**
 * 功能：举报圈子,好友
 */

public class ReportFragment extends AbsThemeFragment implements RadioGroup.OnCheckedChangeListener {
    @Restore("MEMBER_NICK_NAME")
    protected String memberNickName;//被举报人昵称

    @InjectView(R.id.rg)
    protected RadioGroup mGroup;//举报理由
    /**
     * Null until a radio button is checked, which is the case the empty check in ReportListen
     * catches.
     */
    private String mReportReason;//举报原因
    @InjectView(R.id.reason_sex)
    protected RadioButton reasonSex;
    @InjectView(R.id.reason_ad)
    protected RadioButton reasonAd;
    @InjectView(R.id.reason_rubbish)
    protected RadioButton reasonRubbish;
    @InjectView(R.id.reason_harass)
    protected RadioButton reasonHarass;
    @InjectView(R.id.reason_reaction)
    protected RadioButton reasonReaction;
    @InjectView(R.id.reason_other)
    protected RadioButton reasonOther;

    @InjectView(R.id.et_report_reason)
    protected EditText etReportReason; //补充与细节(备注)

    @Restore("model_name")
    protected String mReportModelName;// 举报的模块名

    @Restore("model_type")
    protected String mReportModelType;// 举报的模块类型
    /**
     * Parsed with Long.valueOf in reportCircle, so it must be a decimal number; a null or
     * non-numeric value throws NumberFormatException there.
     */
    @Restore("report_id")
    protected String mReportId;// 举报内容的id

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);

        // Asks for the keyboard to be shown and the window resized around it, so the layout
        // shrinks rather than being covered.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Focus goes to the note field, so the keyboard opened by the input mode above types into
        // it.
        etReportReason.clearFocus();
        etReportReason.requestFocus();

        setTitle("举报");

        mGroup.setOnCheckedChangeListener(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report;
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The stored reason is the trimmed on-screen label, so a label with surrounding spaces is
        // sent without them; an id outside these six leaves the previous reason unchanged.
        switch (checkedId) {
            case R.id.reason_sex:
                mReportReason = reasonSex.getText().toString().trim();
                break;
            case R.id.reason_ad:
                mReportReason = reasonAd.getText().toString().trim();
                break;
            case R.id.reason_rubbish:
                mReportReason = reasonRubbish.getText().toString().trim();
                break;
            case R.id.reason_harass:
                mReportReason = reasonHarass.getText().toString().trim();
                break;
            case R.id.reason_reaction:
                mReportReason = reasonReaction.getText().toString().trim();
                break;
            case R.id.reason_other:
                mReportReason = reasonOther.getText().toString().trim();
                break;
        }
    }

    @OnClick(R.id.btn_report)
    public void ReportListen() {

        if (!JumpToActivity.VistorJump(mContext)) {
            // Checks run in order: a chosen reason first, then no emoji in the note; an empty note
            // passes and is sent as "".
            if (TextUtils.isEmpty(mReportReason)) {
                ToastUtils.show(mContext,"请选择举报理由");
            }else {
                String reason= etReportReason.getText().toString().trim();
                if (StringUtils.containsEmoji(reason)) {
                    ToastUtils.show(mContext,R.string.dont_support_ex_emo);
                }else
                {
                    reportCircle(reason);

                }
            }

        }




    }



    private void reportCircle(String reason) {
        // Arguments go in this order: user id, module name, chosen reason, module type, numeric
        // content id, nickname, note. The action is built before showLoading, so a bad id throws
        // before any loading indicator appears.
        CircleReportAction topAction = new CircleReportAction(DragonApp.INSTANCE.getUserId_2(),mReportModelName,mReportReason,
                mReportModelType,Long.valueOf(mReportId),memberNickName,reason);
        showLoading("提交中...");
        postAction(topAction, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> stringBaseEntry) {
                //举报成功
                ToastUtils.show(mContext,stringBaseEntry.getErrorMessge());
                hideLoading();
                // Only success closes the screen; onFail hides the indicator and leaves the chosen
                // reason and note in place.
                getActivity().finish();
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext,errorType.getMessage());
                hideLoading();
            }
        });
    }
}
