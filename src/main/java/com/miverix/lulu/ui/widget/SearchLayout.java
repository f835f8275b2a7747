/*
 * A search bar widget that inflates its layout into itself, binds the edit text and clear icon
 * with ButterKnife, and watches text changes. Pressing the search button trims the text. Empty
 * input shows a toast; otherwise the keyword goes to the listener set by setmSearchListen, so that
 * listener must be set before a non-empty search.
 */
package com.miverix.lulu.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.R;

public class SearchLayout extends RelativeLayout{
	@InjectView(R.id.view_search_edittext)
	protected EditText view_search_edittext;

	@InjectView(R.id.view_search_clear)
	protected ImageView view_search_clear;

	/**
	 * Last trimmed keyword read by onClick.
	 */
	private String searchText;

	private BirthClickListener searchListener;

	public void setHint(String baseName) {
		view_search_edittext.setHint(baseName);
	}

	public void setText(String str) {
		view_search_edittext.setText(str);
		// Puts the cursor after the last character; "abc" gives selection 3.
		view_search_edittext.setSelection(view_search_edittext.getText().toString().length());
	}

	public void setmSearchListen(BirthClickListener listen){
		searchListener = listen;
	}

	public SearchLayout(Context context) {
		super(context);
		initView(context);
	}

	public SearchLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	private void initView(Context context) {
		// Inflating with a null root and then calling addView makes the layout a child of this
		// view. Injection must run before the watcher is added, because the fields are null until
		// then.
		View view = inflate(context, R.layout.layout_search, null);
		ButterKnife.inject(this, view);
		addView(view);
		//to see whether the searchview's text changed
		view_search_edittext.addTextChangedListener(new SignClickListener(this));
	}
	
	/**
	 * click the search button: shows a toast when the keyword is empty, otherwise passes it to the listener
	 */
	@OnClick(R.id.view_search_button)
	public void onClick() {
		// Trimming makes input like "  " count as empty.
		searchText = view_search_edittext.getText().toString().trim();
		if (TextUtils.isEmpty(searchText)) {
			ToastUtils.show(getContext(), "搜索的内容不能为空");
		} else {
			searchListener.search(searchText);
		}
	}


	/**
	 * clear the edittext content
	 */
	@OnClick(R.id.view_search_clear)
	public void clearContent(){
		// Setting empty text also triggers the text watcher added in initView.
		view_search_edittext.setText("");
	}
}
