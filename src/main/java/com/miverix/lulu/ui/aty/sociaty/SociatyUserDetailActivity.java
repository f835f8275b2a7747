/*
 * Shows one sociaty's header, passed in the intent as a DB_GetSociatyHeader, and lets the user
 * leave that sociaty. bindData fills the image, name, description, notice and verify switch from
 * the header. Leaving starts from an ExitSociatyEvent on the event bus or from a requestCode 10
 * result whose backResKey extra is 1. Both paths call quitSociaty, which sends the exit request
 * and finishes the screen on success. The bus registration lasts from onCreate to onDestroy.
 */
package com.miverix.lulu.ui.aty.sociaty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.squareup.otto.Subscribe;
import com.belvaro.lulu.util.ToastUtils;
import com.belvaro.lulu.widget.RoundImageView;
import com.miverix.lulu.view.widget.SwitchButton;
import com.miverix.lulu.R;
import com.miverix.lulu.db.model.DB_GetSociatyHeader;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.event.ExitSociatyEvent;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.EventBusHelper;
import com.miverix.lulu.ui.utils.ImageLoader;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.ui.utils.SociatyRequests;
import com.miverix.lulu.ui.widget.dialog.DialogDepartActivity;
import com.miverix.lulu.ui.widget.dialog.DialogExitSociaty;

import org.json.JSONException;
import org.json.JSONObject;

public class SociatyUserDetailActivity extends BaseActivity {
    /**
     * Read by bindData from the "data" extra. quitSociaty needs it non-null, with an id that
     * parses as an int.
     */
    DB_GetSociatyHeader header;

    DialogExitSociaty exitDialog;

    private LinearLayout  headerLayout;
    private RoundImageView avatarView;
    private TextView nameView;
    private TextView descView;
    private TextView noticeView;
    private LinearLayout editLayout;
    private SwitchButton verifySwitch;


    /**
     * initViews must run before bindData, because bindData writes into the views that initViews
     * looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sociaty_userdetail);
        initViews();
        bindData();
        EventBusHelper.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBusHelper.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * A missing header leaves every view empty and the edit area without a click listener. Null
     * text fields are shown as empty strings. A verify value of 1 checks the switch; any other
     * value unchecks it.
     */
    private void bindData() {
        header = (DB_GetSociatyHeader) getIntent().getSerializableExtra("data");

        if (header != null){
            int size = getResources().getDimensionPixelSize(R.dimen.user_info_detail_avatar_size);
            ImageLoader.display(mContext, header.getSociaty_image(), avatarView, size, R.drawable.default_general_avatar_img);
            String name = header.getSociaty_name() != null ? header.getSociaty_name() : "";
            String desc = header.getSociaty_desc() != null ? header.getSociaty_desc() : "";
            String notice = header.getSociaty_notice() != null ? header.getSociaty_notice() : "";
            nameView.setText(name);
            descView.setText(desc);
            noticeView.setText(notice);
            if (header.getSociaty_verify()==1){
                verifySwitch.setChecked(true);
            }else{
                verifySwitch.setChecked(false);
            }
            editLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands this activity to DialogDepartActivity.newIntent. onActivityResult
                    // reads DialogDepartActivity.backResKey from results with requestCode 10.
                    DialogDepartActivity.newIntent(SociatyUserDetailActivity.this);
                }
            });
        }
    }
    /**
     * An ExitSociatyEvent posted on the event bus while this screen is registered quits the
     * sociaty straight away.
     */
    @Subscribe
    public void exitSociaty(ExitSociatyEvent event) {
        quitSociaty();
    }
    /**
     * Only requestCode 10 with data and a backResKey of 1 quits. A missing extra reads as -1, and
     * the screen stays.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10){
            if (data == null)
                return;
            else{
                int res = data.getIntExtra(DialogDepartActivity.backResKey, -1);
                if (res == 1){
                    quitSociaty();
                }
            }
        }
    }

    /**
     * Stores the header under "data", the key bindData reads it back from.
     */
    public static Intent newIntent(Context context, DB_GetSociatyHeader header) {
        Intent intent = new Intent(context, SociatyUserDetailActivity.class);
        intent.putExtra("data", header);
        return intent;
    }

    /**
     * Looks up every view that bindData fills, then sets up the title bar on headerLayout.
     */
    private void initViews(){
        headerLayout = (LinearLayout) super.findViewById(R.id.headerLayout);
        avatarView = (RoundImageView) super.findViewById(R.id.avatarView);
        nameView = (TextView) super.findViewById(R.id.nameView);
        descView = (TextView) super.findViewById(R.id.descView);
        noticeView = (TextView) super.findViewById(R.id.noticeView);
        editLayout = (LinearLayout) super.findViewById(R.id.editLayout);
        verifySwitch = (SwitchButton) super.findViewById(R.id.verifySwitch);

        TitleBarManager.getInstance().initHeader(headerLayout);
    }

    /**
     * The header's string id goes through Integer.parseInt, which throws NumberFormatException for
     * non-numeric text. Code 0 shows the success toast and finishes the activity. Any other code,
     * a parse error or a failed request shows the failure toast and keeps the screen open.
     */
    public void quitSociaty() {
        ApiRequest apiRequest = RequestBuilder2.build(SociatyRequests.exitSociaty(userId,Integer.parseInt(header.getSociaty_id())));
        vhttp.request(this, apiRequest.url, apiRequest.params, R.string.request_waiting, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                try {
                    int code = response.getInt("code");
                    if (code == 0){ToastUtils.showTip(mContext, R.string.disbandSociatySuccess);
                        finish();
                    } else
                        ToastUtils.showTip(mContext, R.string.disbandSociatyFail, Toast.LENGTH_SHORT);
                } catch (JSONException e) {
                    ToastUtils.showTip(mContext, R.string.disbandSociatyFail, Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                ToastUtils.showTip(mContext, R.string.disbandSociatyFail, Toast.LENGTH_SHORT);
            }
        });
    }


}
