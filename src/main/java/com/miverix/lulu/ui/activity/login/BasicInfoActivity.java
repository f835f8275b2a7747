/*
 * Asks a newly registered user for a nickname, sends it to the account API as a member-info
 * update, and logs the user in only once the server accepts it. The user comes from the intent in
 * initViews, and onClick relies on that having run first. Both server error paths show a toast and
 * keep the screen open for another try.
 */
package com.miverix.lulu.ui.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.prinetra.im.db.entity.IMUser;
import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.session.UserSession;
import com.prinetra.lib.util.ToastUtils;
import com.miverix.lulu.R;
import com.miverix.lulu.http.api.account.AccountApi;
import com.miverix.lulu.ui.base.BActivity;

/**
 * A new account's basic info: the user (handed in under IMUSER_KEY) gives a nickname, which is
 * saved; then the user is logged in.
 */
public class BasicInfoActivity extends BActivity implements View.OnClickListener {

    public static final String IMUSER_KEY = "IMUSER";

    /**
     * Read from the intent's IMUSER_KEY extra; onClick sends its member id and, on success, logs
     * this same object into the session.
     */
    private IMUser user;
    private EditText nickEt;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_basic_info;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setLeftTextAction("基本资料");
        user = getIntent().getParcelableExtra(IMUSER_KEY);
        nickEt = (EditText) findViewById(R.id.basic_info_nick);
        findViewById(R.id.basic_info_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Trimmed, so input made only of spaces counts as empty and gets the toast instead of a
        // request.
        String nick = nickEt.getText().toString().trim();
        if (TextUtils.isEmpty(nick)) {
            ToastUtils.show(context, "请输入昵称");
            return;
        }
        // Only the nickname argument is filled; every other field is sent as an empty string.
        ApiRequest request = AccountApi.getInstance().updateMemberInfo(user.getMemberId(), "", nick, "", "", "", "", "");
        utils.request(context, getPageDelegate(), request.url, request.params, "数据提交中", new ResponseListener() {
            @Override
            public void onSuccess(DbQuery dbQuery) {
                // Login and finish happen only here, after the update succeeds; onError and
                // onFailure leave the user logged out on this screen.
                UserSession.getInstance().login(user);
                finish();
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.show(context, message);
            }

            @Override
            public void onFailure(int code, String message, DbQuery dbQuery) {
                ToastUtils.show(context, message);
            }
        });
    }
}
