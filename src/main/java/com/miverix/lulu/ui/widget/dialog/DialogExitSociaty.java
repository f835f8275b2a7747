/*
 * Shows a two-button prompt by building a separate AlertDialog around an inflated layout, instead
 * of showing this Dialog's own window. The constructor builds that AlertDialog and shows it at
 * once. Submit posts an ExitSociatyEvent on the shared event bus and then dismisses, while cancel
 * only dismisses. showDialog shows the same AlertDialog instance again.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.event.ExitSociatyEvent;
import com.miverix.lulu.ui.utils.EventBusHelper;

public class DialogExitSociaty extends Dialog {

    private Dialog dialog;
    private Context context;

    public DialogExitSociaty(Context context) {
        super(context);
        this.context = context;
        initDialog();
    }

    private void initDialog(){
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context,R.layout.dialog_exit_sociaty,null);
        AlertDialog.Builder exitDialog = new AlertDialog.Builder(context);
        exitDialog.setView(view);
        dialog= exitDialog.create();
        // Binding targets the inflated view, so the click handlers fire for buttons inside the
        // AlertDialog.
        ButterKnife.inject(this, view);
        dialog.show();
    }

    @OnClick(R.id.exit_submit_btn)
    public void SubmitListen() {

        EventBusHelper.getInstance().post(new ExitSociatyEvent());
        dialog.dismiss();
    }

    @OnClick(R.id.exit_cancel_btn)
    public void CancelListen(){
        dialog.dismiss();
    }

    public void showDialog(){
        dialog.show();
    }
}
