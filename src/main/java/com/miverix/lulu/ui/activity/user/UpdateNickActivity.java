/*
 * Lets the user edit a nickname and hands the result back to the launching screen. Setup finds the
 * views, binds the submit button, then fills the editor from the Member passed in the "user"
 * extra. On submit the trimmed text is checked for emptiness. An empty value only shows a toast,
 * while anything else is returned under the "result" extra with result code 106 before the screen
 * finishes.
 */
package com.miverix.lulu.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.prinetra.lib.util.ToastUtils;
import com.miverix.lulu.R;
import com.miverix.lulu.http.model.Member;
import com.miverix.lulu.ui.base.BActivity;

/**
 * 修改昵称
 */
public class UpdateNickActivity extends BActivity implements View.OnClickListener {

    protected LinearLayout middleLayout;
    protected EditText nickEdit;

    private Button submitButton;

    /**
     * Passed to setResult in place of RESULT_OK, so the launching screen has to compare the
     * returned code with 106 to recognise a nickname result.
     */
    public static final int NICK_RESULT_CODE = 106;

    private Member member;

    private String nick;

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_update_nick;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Views must be looked up before bindListeners and initData run, because both of those use
        // the fields assigned here.
        initViews();
        bindListeners();
        initData();
    }

    private void bindListeners() {
        submitButton.setOnClickListener(this);
    }

    private void initViews() {
        middleLayout = (LinearLayout) findViewById(R.id.update_nick_middle);
        nickEdit = (EditText) findViewById(R.id.update_user_nick_et);
        submitButton = (Button) findViewById(R.id.update_user_nick_submit_btn);
    }

    private void initData() {
        // The intent must carry extras holding a serialized Member under "user". getExtras returns
        // null when there are no extras, which would throw at this line.
        member = (Member) getIntent().getExtras().getSerializable("user");

        nickEdit.setText(member.getMember_nick_name());
        // Moves the cursor to the end of the prefilled text. For example, the nick "Ann" puts the
        // selection at index 3.
        nickEdit.setSelection(nickEdit.getText().toString().length());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.update_user_nick_submit_btn:
                // Trimming makes an all-space entry count as empty, and " Bob " is returned as
                // "Bob".
                nick = nickEdit.getText().toString().trim();

                if (TextUtils.isEmpty(nick)) {
                    ToastUtils.show(context, "昵称不能为空");
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("result", nick);
                this.setResult(NICK_RESULT_CODE, intent);
                this.finish();
                break;

        }
    }
}
