/*
 * Composite view that inflates two buttons, two lists and an empty-state text into itself; each
 * constructor runs initView. Pressing a button marks it selected and shows its list while hiding
 * the other, and callers fill the lists through getLeftPage and getRightPage. leftIsEmpty and
 * rightIsEmpty hide both lists and show the empty text instead.
 */
package com.miverix.lulu.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.miverix.lulu.R;

@SuppressLint("NewApi")
public class TabNavigateView extends LinearLayout implements View.OnClickListener {

	private ListView lvLeft, lvRight;
	private View mView;
	private Button btnLeft, btnRight;
	private TextView mEmpty;
	private Context mContext;

	public TabNavigateView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public TabNavigateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public TabNavigateView(Context context) {
		super(context);
		initView(context);
	}

	public void initView(Context context) {

		mView = LayoutInflater.from(context).inflate(R.layout.tab_navigator, this);
		LuluLog.i("InitView", "2");
		btnLeft = (Button) mView.findViewById(R.id.btn_left);
		btnRight = (Button) mView.findViewById(R.id.btn_right);
		lvLeft = (ListView) mView.findViewById(R.id.lv_left);
		lvRight = (ListView) mView.findViewById(R.id.lv_right);
		// Each button carries its list as a tag, though onClick picks the list by button id.
		btnLeft.setTag(lvLeft);
		btnRight.setTag(lvRight);
		btnLeft.setOnClickListener(this);
		btnRight.setOnClickListener(this);
		mEmpty = (TextView) mView.findViewById(R.id.view_empty);
		mEmpty.setText("暂无数据");
	}

	public ListView getLeftPage() {
		return lvLeft;
	}

	public CharSequence getLeftTitle() {
		return btnLeft.getText();
	}

	public ListView getRightPage() {
		return lvRight;
	}

	public CharSequence getRightTitle() {
		return btnRight.getText();
	}

	/**
	 * Swaps visibility between the given list and the empty text; leftIsEmpty and rightIsEmpty
	 * both pass true.
	 */
	private void isEmpty(View v, boolean mIsEmpty) {
		if (mIsEmpty) {
			mEmpty.setVisibility(View.VISIBLE);
			v.setVisibility(View.GONE);
		} else {
			mEmpty.setVisibility(View.GONE);
			v.setVisibility(View.VISIBLE);
		}
	}

	public void leftIsEmpty() {
		lvRight.setVisibility(View.GONE);
		isEmpty(lvLeft, true);
	}

	@Override
	public void onClick(View v) {
		// Only the selected state of the buttons and the visibility of the lists change; mEmpty
		// keeps whatever visibility leftIsEmpty or rightIsEmpty gave it.
		switch (v.getId()) {
		case R.id.btn_left:
			btnLeft.setSelected(true);
			lvLeft.setVisibility(View.VISIBLE);
			btnRight.setSelected(false);
			lvRight.setVisibility(View.GONE);
			break;
		case R.id.btn_right:
			btnLeft.setSelected(false);
			lvLeft.setVisibility(View.GONE);
			btnRight.setSelected(true);
			lvRight.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	public void rightIsEmpty() {
		lvLeft.setVisibility(View.GONE);
		isEmpty(lvRight, true);
	}

	public void setLeftTitle(CharSequence title) {
		btnLeft.setText(title);
	}

	public void setRightTitle(CharSequence title) {
		btnRight.setText(title);
	}
}
