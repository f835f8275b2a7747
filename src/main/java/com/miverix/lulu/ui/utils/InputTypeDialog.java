/*
 * show puts an EditText in an AlertDialog, pre-filled with the notice's content when editing. Its
 * confirm button trims the text and picks NoticeRequests' update or add call.
 * RequestBuilder2.build then adds the server address, and ApiClient sends the request. A
 * successful reply sends the "reflesh" broadcast, a refused one shows the server's message, and a
 * failed call shows a fixed toast.
 */
package com.miverix.lulu.ui.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

import com.belvaro.lulu.net.api.ApiClient;
import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.bean.SociatyNoticeBean;
import com.miverix.lulu.utils.UserManager;

/**
 * The box a guild's notice is written in: a new notice, or (edit) the given one's text changed.
 * What is confirmed is sent to the server; then the "reflesh" broadcast has the notice list load
 * again.
 */
public class InputTypeDialog {

    public static void show(final Context context, String title, boolean multiLine, final boolean edit,
                            final int sociatyId, final SociatyNoticeBean notice) {
        final EditText input = new EditText(context);
        input.setInputType(multiLine ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                : InputType.TYPE_CLASS_TEXT);
        // Editing needs a notice: with edit true but notice null, the box starts empty and the
        // same check at confirm sends an add instead of an update.
        if (edit && notice != null) {
            input.setText(notice.getNews_content());
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimmed, so input of only blanks counts as empty; the dialog still
                        // closes after this listener, as AlertDialog buttons do.
                        String content = input.getText().toString().trim();
                        if (TextUtils.isEmpty(content)) {
                            ToastUtils.show(context, "内容不能为空");
                            return;
                        }
                        // The member id is read when confirmed, not when the dialog opens.
                        String memberId = String.valueOf(UserManager.getInstance().getUserId(context));
                        // build adds the server address and the "method" parameter to whichever
                        // call is chosen.
                        ApiRequest request = RequestBuilder2.build(edit && notice != null
                                ? NoticeRequests.updateNotice(memberId, String.valueOf(sociatyId),
                                String.valueOf(notice.getId()), content)
                                : NoticeRequests.addNotice(memberId, String.valueOf(sociatyId), content));
                        ApiClient.getInstance(context).request(request.url, request.params, 0, new RequestCallback() {
                            @Override
                            public void onSuccess(ApiResponse response) {
                                // A reply can arrive and still be refused; only a success triggers
                                // the reload.
                                if (response.isSuccess()) {
                                    context.sendBroadcast(new Intent("reflesh"));
                                } else {
                                    ToastUtils.show(context, response.getMessage());
                                }
                            }

                            @Override
                            public void onFailure(String message) {
                                ToastUtils.show(context, "提交失败");
                            }
                        });
                    }
                })
                .show();
    }
}
