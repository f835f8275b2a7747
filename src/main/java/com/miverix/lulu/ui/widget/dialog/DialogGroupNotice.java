/*
 * Collects a group announcement and sends it. start launches this activity for a result with
 * REQUEST_CODE and the group id. onCreate reads that id, defaulting to 0, and prepares a
 * LoadingDialog that a touch outside cannot cancel. Submit rejects empty text with a toast;
 * otherwise it builds a notice request from userId, groupId and the text and sends it with a
 * NoticeRequestCallback. The cancel button, cancel(View) and any touch that reaches the activity
 * itself all finish it.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belvaro.lulu.util.ToastUtils;
import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.RequestBuilder;

public class DialogGroupNotice extends BaseActivity {

    @InjectView(R.id.create_group_edit_txt)
    protected EditText newContent;
    public static int REQUEST_CODE = 100;
    private String content;
    private int groupId;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_group_notice);
        initData();
    }

    private void initData() {
        groupId = getIntent().getIntExtra("groupId", 0);

        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    @OnClick(R.id.create_group_submitBtn)
    public void isSubmit() {
        submit();
    }

    @OnClick(R.id.create_group_cancelBtn)
    public void isCancel() {
        finish();
    }


    private void submit() {

        content = newContent.getText().toString();

        // TextUtils.isEmpty rejects only zero-length text, so text made only of spaces is still
        // sent, because nothing trims it.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(mContext, "公告不能为空");
            return;
        }
        sendNotice();
    }

    public void cancel(View view) {
        finish();
    }

    /**
     * Touches that no child view consumes arrive here and close the activity, as a tap outside a
     * dialog would.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

    /**
     * context must be an Activity, or the cast below throws ClassCastException. The caller's
     * onActivityResult later receives REQUEST_CODE.
     */
    public static void start(Context context, int groupId) {
        Intent i = new Intent(context, DialogGroupNotice.class);
        i.putExtra("groupId", groupId);
        ((Activity) context).startActivityForResult(i, REQUEST_CODE);
    }

    private void sendNotice() {

        ApiRequest request = RequestBuilder.buildNotice(String.valueOf(userId),String.valueOf(groupId),content);

        vhttp.request(mContext,request.url,request.params,0,new NoticeRequestCallback(this));

    }
}
