/*
 * Searches for users by nickname. The "查找" button in the title bar calls searchContact. That
 * method answers empty input with an alert screen, and otherwise shows a progress dialog and calls
 * userHttp.getIdByNick on a background thread. On the UI thread the result replaces the adapter's
 * contents, or a toast appears when no user matches or the network check fails.
 */
package com.miverix.lulu.ui.playmate;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.adapters.ResponseMemberAdapter;
import com.miverix.lulu.entities.Member;
import com.miverix.lulu.entities.httpresult.ResponseMember;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.dialog.AlertDialog;
import com.miverix.lulu.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加好友页面
 * 
 * 
 */
public class AddContactActivity extends BaseActivity
{

	private EditText editText;
	private TextView searchBtn;
	private LinearLayout searchedUserLayout;
	private List<Member> mListMember;
	private ListView mListView;
	private ResponseMemberAdapter mAdapter;
	private String nickName;
	private ProgressDialog progressDialog;

	public AddContactActivity()
	{
		super(R.layout.activity_add_contact);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setTitle("添加好友");
		setBack("");
		setRightText("查找", new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				searchContact(v);
			}
		});

		mListMember = new ArrayList<Member>();
		editText = (EditText) findViewById(R.id.edit_note);
		// The base class's right-hand text view; searchContact compares its label before it
		// queries the server.
		searchBtn = tvRight;
		mListView = (ListView) findViewById(R.id.add_contact_listview);
		mAdapter = new ResponseMemberAdapter(this, mListMember);
		mListView.setAdapter(mAdapter);
	}

	public void searchContact(View v)
	{
		// The text is not trimmed, so input made only of spaces counts as non-empty and is sent.
		nickName = editText.getText().toString();

		String saveText = searchBtn.getText().toString();

		if (TextUtils.isEmpty(nickName))
		{
			// The message reaches the alert screen through the "msg" extra.
			startActivity(new Intent(this, AlertDialog.class).putExtra("msg",
					"请输入" + "用户名"));

		}
		else
		{
			// 通过服务器查询用户
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage("正在搜索好友...");
			// Touches outside don't close the dialog; it is dismissed once the result is back on
			// the UI thread.
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();

			// The query only runs when the button's label equals the button_search string.
			if (getString(R.string.button_search).equals(saveText))
			{
				new Thread(new Runnable()
				{

					@Override
					public void run()
					{
						final ResponseMember rm = userHttp.getIdByNick(nickName);
						runOnUiThread(new Runnable()
						{

							@Override
							public void run()
							{
								progressDialog.dismiss();
								// Results are cleared before every outcome, so a failed or empty
								// search never leaves the previous hits on screen.
								mAdapter.removeAll();

								if (IsNetValidate(rm))// 处理网络状态
								{
									if (rm != null && rm.getListMember() != null &&
											rm.getListMember().size() > 0)// 是否搜索到用户
									{
										List<Member> members = rm
												.getListMember();
										mAdapter.addAll(members);
									}
									else
									{
										Util.showToast("用户不存在");
										// Redraws the list after it was emptied above.
										mAdapter.notifyDataSetChanged();
									}
								}
								else
								{
									ShowToast(rm.getErrorMessge());
								}
							}
						});
					}
				}).start();
			}
		}
	}

	@Override
	public void back(View v)
	{
		finish();
	}

}
