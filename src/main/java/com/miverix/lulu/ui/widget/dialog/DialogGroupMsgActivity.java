/*
 * Lets the user choose one of two message settings for a group, each offered as a text view. A
 * click records that view's trimmed text and a setting type, "0" or "1". It then sends a
 * group-message request for the GROUP_ID from the intent through vhttp, with a
 * GroupMsgRequestCallback. finishWithResult returns the stored type and text to the caller with
 * result code 100 and closes; if no click set them, both are still empty strings.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.RequestBuilder;
import com.miverix.lulu.ui.utils.RequestBuilder2;

public class DialogGroupMsgActivity extends BaseActivity {

    @InjectView(R.id.msg_call)
    protected TextView msgCall;
    @InjectView(R.id.msg_add_box)
    protected TextView msgBox;

    private String groupId;
    private String msgText = "";
    private String settingType = "";

    public static String CHANGE_TYPE_KEY = "changeType";

    /** Broadcast by the group screens once a group's message setting changed. */
    public static final String ACTION_MSG_SETTING_CHANGED = "com.miverix.lulu.GROUP_MSG_SETTING_CHANGED";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_msg);
        groupId = getIntent().getStringExtra("GROUP_ID");
    }

    /**
     * R.id.msg_call is pinned to the number the injector binds msgCall to.
     */
    @OnClick(R.id.msg_call)
    public void msgCall(View view) {

        msgText = msgCall.getText().toString().trim();
        // Type "0" marks the msgCall choice. sendRequest and finishWithResult both read this
        // field, so it must be set before the request goes out.
        settingType = "0";

        sendRequest();

    }

    @OnClick(R.id.msgAddBox)
    public void msgAddBox() {
        msgText = msgBox.getText().toString().trim();
        settingType = "1";

        sendRequest();
    }

    public void finishWithResult() {
        Intent data = new Intent();
        data.putExtra("SETTING_TYPE", settingType);
        data.putExtra("SETTING_MESSAGE", msgText);
        setResult(100, data);
        finish();
    }

    private void sendRequest() {

        // Only the setting type goes into the request; msgText is kept for the result extras
        // alone.
        ApiRequest request = RequestBuilder2.build(RequestBuilder.buildGroupMessage(String.valueOf(userId),groupId,settingType));
        vhttp.request(mContext,request.url,request.params,0,new GroupMsgRequestCallback(this));
    }


}
