/*
 * Screen with a title bar and one text field for a new group name. Its submit handler reads the
 * trimmed input and shows a toast when it is empty.
 */
package com.miverix.lulu.ui.aty.group;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.manager.TitleBarManager;

public class UpdateGroupNameActivity extends BaseActivity {
	@InjectView(R.id.ll_middle_con)
	protected LinearLayout middleCon;
	@InjectView(R.id.et_new_name)
	protected EditText newName;
	private String groupName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_groupname);
		TitleBarManager.getInstance().setTitle(middleCon, "修改群名称");
	}

	@OnClick(R.id.btn_submit_gname)
	public void onClick() {
		// Trimming means input of only spaces counts as empty. A non-empty name is only stored in
		// groupName, and nothing else happens here.
		groupName = newName.getText().toString().trim();
		if (TextUtils.isEmpty(groupName)) {
			ToastUtils.show(mContext, "名字不能为空");
		}
	}
}
