/*
 * Shows a dialog that asks for a password and, on confirm, sends a request to hand the society
 * leadership to another member. The target member comes from other_id, and the society and current
 * user come from the DragonApp singleton. On success it toasts the server message, posts a sticky
 * SociatyMemberEvent and closes the dialog. On failure it only toasts, so the dialog stays open
 * for another try.
 */
package com.miverix.lulu.view.main.sociaty.dialog;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.obsadex.android.artemis.event.EventBus;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.action.sociaty.ChangePresidentAction;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.event.SociatyMemberEvent;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.base.AbsDialogFragment;

public class DialogAssignment extends AbsDialogFragment {

    @InjectView(R.id.et_pwd)
    protected EditText etPwd;
    @Restore("other_id")
    protected long other_id;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sociaty_hz;
    }

    @Override
    protected void afterCreate(Bundle saveInstance) {
        super.afterCreate(saveInstance);
    }


    @OnClick(R.id.btn_close)
    public void closeClick() {
        dismiss();
    }

    @OnClick(R.id.btn_ok)
    public void okClick(){//改变帮主请求
        changePresident();
    }

    @OnClick(R.id.iv_clear)
    public void clearClick() {
        etPwd.setText("");
    }

    /**
     * The password is sent exactly as typed, with no trimming and no empty check before posting.
     */
    public void changePresident() {//改变帮主
        long sociaty_id = DragonApp.INSTANCE.getSociatyId();
        long president_id = DragonApp.INSTANCE.getUserId_2();
        String paw = etPwd.getText().toString();
        ChangePresidentAction changePresidentAction = new ChangePresidentAction(sociaty_id,president_id,other_id,paw);
        postAction(changePresidentAction,new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> response) {
                // The dialog closes and the member event fires whenever onSuccess runs, even if
                // the response carries an error; the toast then shows that text.
                if (response != null){
                    ToastUtils.show(mContext,response.getErrorMessge());
                }
                EventBus.getDefault().postSticky(new SociatyMemberEvent());
                dismiss();
            }

            @Override
            public void onFail(ErrorType errorType) {
                // The dialog is not dismissed here, so the entered password stays in place for a
                // retry.
                ToastUtils.show(mContext,errorType.getMessage());

            }

        });
    }

}
