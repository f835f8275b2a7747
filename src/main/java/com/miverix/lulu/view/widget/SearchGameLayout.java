/*
 * A search bar that inflates its own layout, adds it as a child, and routes clicks by view id to
 * one SearchListen. It handles clicks on the text field, clear icon, cancel label and popup-entry
 * icon. It also watches the text and shows the clear icon only while there is input, and it
 * forwards nothing while no listener is set.
 */
package com.miverix.lulu.view.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miverix.lulu.R;

//搜索相关的封装类
public class SearchGameLayout extends RelativeLayout implements
		TextWatcher, View.OnClickListener {
	protected EditText searchEt;
	private TextView cancelTv;
	protected ImageView clearImg, view_Pop_Entry_Iv;
	private SearchListen searchListen;
	/**
	 * While false, taps on the text field are not forwarded, so JumpListen fires only after
	 * setNeedJump(true).
	 */
	private boolean needJump = false;

	public void setNeedJump(boolean needJump) {
		this.needJump = needJump;
	}

	public void setSearchListen(SearchListen searchListen) {
		this.searchListen = searchListen;
	}

	public SearchGameLayout(Context context) {
		super(context);
		init(context);
	}

	public void setEtHint(String hint){
		searchEt.setHint(hint);
	}

	public SearchGameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_search_edittext:
			if (needJump && searchListen != null) {
				searchListen.JumpListen(v);
			}
			break;
		// The clear icon starts a search with the trimmed text instead of emptying the field: "
		// abc " is passed as "abc".
		case R.id.view_search_clear:
			if (searchListen != null) {
				searchListen.StartSearch(v, searchEt.getText().toString()
						.trim());
			}
			break;
		case R.id.view_Search_Cancel_Tv:
			if (searchListen != null) {
				searchListen.Cancel(v);
			}
			break;
		case R.id.view_Pop_Entry_Iv:
			if (searchListen != null) {
				searchListen.ShowPopWindow(v);
			}
			break;
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// INVISIBLE keeps the icon's space, so the field width does not shift as text appears or
		// disappears.
		clearImg.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE
				: View.VISIBLE);
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	private void init(Context mContext) {
		View view = View.inflate(mContext, R.layout.view_searchlayout, null);
		searchEt = (EditText) view.findViewById(R.id.view_search_edittext);
		clearImg = (ImageView) view.findViewById(R.id.view_search_clear);
		view_Pop_Entry_Iv = (ImageView) view
				.findViewById(R.id.view_Pop_Entry_Iv);
		cancelTv = (TextView) view.findViewById(R.id.view_Search_Cancel_Tv);
		initListen();
		addView(view);
	}

	/**
	 * The layout itself is the listener for all four views, which is why onClick switches on the
	 * view id.
	 */
	private void initListen() {
		clearImg.setOnClickListener(this);
		view_Pop_Entry_Iv.setOnClickListener(this);
		searchEt.addTextChangedListener(this);
		cancelTv.setOnClickListener(this);
		searchEt.setOnClickListener(this);
	}

	public interface SearchListen {
		public void JumpListen(View v);

		public void Cancel(View v);

		public void ShowPopWindow(View v);

		public void StartSearch(View v, String content);
	}

}
