/*
 * Lets the user edit the invitation text of the current sociaty, whose id comes from
 * DragonApp.INSTANCE. On creation it sets the title and a save action, then fetches the stored
 * invitation and the default invitation and renders both as HTML, one into the edit field and one
 * into the text view. Saving rejects text with emoji or empty text before it posts an update. Each
 * request shows the loading indicator first, and both its success and failure callbacks hide it
 * again.
 */
package com.miverix.lulu.view.main.message.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.action.sociaty.GetSociatyInviteAciton;
import com.miverix.lulu.data.action.sociaty.UpdateSociatyInviteAction;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.sociaty.SociatyInviteModel;
import com.miverix.lulu.tools.StringUtils;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.base.AbsThemeFragment;

public class EditInviteSocitayFrg extends AbsThemeFragment {


    @InjectView(R.id.default_invite)
    TextView defInvite;
    @InjectView(R.id.et_context)
    EditText editText;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_edit_invite;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // The save listener reads editText only at click time, so it sees whatever the fetch later
        // filled in or the user typed.
        initView();
        initData();
    }

    private void initData() {
        getInviteInfo(DragonApp.INSTANCE.getSociatyId());
    }

    private void initView() {
        setTitle("编辑入会邀请");
        setRightTitle("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fetched value went through Html.fromHtml, so what is read back here is the
                // plain characters of the field without styling.
                String inviCode = editText.getText().toString();
                // Emoji is checked first, so an entry that is only emoji gets the emoji message
                // rather than the empty-text message.
                if (StringUtils.containsEmoji(inviCode)) {
                    ToastUtils.show(mContext, R.string.dont_support_ex_emo);
                } else {
                    // Only zero length counts as empty; text made of spaces passes and is sent.
                    if (!TextUtils.isEmpty(inviCode))
                        editInviteInfo(DragonApp.INSTANCE.getSociatyId(), inviCode);
                    else
                        ToastUtils.show(mContext, "不能为空");
                }
            }
        });
    }

    private void getInviteInfo(long sociaty_id) {
        showLoading();
        GetSociatyInviteAciton aciton = new GetSociatyInviteAciton(sociaty_id);
        postAction(aciton, new RequestCallback<BaseEntry<SociatyInviteModel>>() {
            @Override
            public void onSuccess(BaseEntry<SociatyInviteModel> sociatyInviteModelBaseEntry) {
                // A null entry skips both branches and only hides loading; an entry that is not
                // successful shows its error message instead.
                if (sociatyInviteModelBaseEntry != null && sociatyInviteModelBaseEntry.isSuccess()) {
                    // A successful entry is expected to carry data, because getMdata is used here
                    // without a null check.
                    String inviteCode = sociatyInviteModelBaseEntry.getMdata().getInviteCode();
                    // An empty value leaves the field's current text as it is rather than clearing
                    // it.
                    if (!TextUtils.isEmpty(inviteCode)) {
                        editText.setText(Html.fromHtml(inviteCode));
                    }
                    String defaultinviteContent = sociatyInviteModelBaseEntry.getMdata().getDefaultinviteContent();
                    if (!TextUtils.isEmpty(defaultinviteContent)) {
                        // The default invitation goes into the separate text view, so the user
                        // sees it next to their own text.
                        defInvite.setText(Html.fromHtml(defaultinviteContent));
                    }
                } else if (sociatyInviteModelBaseEntry != null) {
                    ToastUtils.show(mContext, sociatyInviteModelBaseEntry.getErrorMessge());
                }
                hideLoading();
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
                hideLoading();
            }
        });
    }

    private void editInviteInfo(long sociaty_id, String content) {
        showLoading();
        UpdateSociatyInviteAction action = new UpdateSociatyInviteAction(sociaty_id, content);
        postAction(action, new RequestCallback<BaseEntry<String>>() {

            @Override
            public void onSuccess(BaseEntry<String> staffDetailModelBaseEntry) {
                // The entry's message is shown whatever the outcome, and the field keeps the text
                // that was sent.
                if (staffDetailModelBaseEntry != null) {
                    ToastUtils.show(mContext, staffDetailModelBaseEntry.getErrorMessge());
                }
                hideLoading();
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
                hideLoading();
            }
        });
    }
}
