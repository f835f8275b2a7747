/*
 * A text input bar with a pager of emoji grids and page dots beneath it. init inflates the layout,
 * binds its views, builds two emoji pages with one dot each and adds the layout as a child.
 * sendText hands non-empty text to the listener set through setmSendTextListen and then closes the
 * keyboard and the emoji panel. Keyboard calls cast the context to Activity, so the view must live
 * in an Activity.
 */
package com.miverix.lulu.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.belvaro.lulu.net.utils.INoProguard;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.adapters.ExpressionAdapter;
import com.miverix.lulu.ui.adapters.ExpressionPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ForumInputBox extends RelativeLayout implements INoProguard {
	@InjectView(R.id.layout_point)
	protected LinearLayout layout_point;

	@InjectView(R.id.et_sendmessage)
	protected EditText et_sendmessage;

	@InjectView(R.id.expression_viewpager)
	protected ViewPager expressionViewpager;

	/**
	 * One dot per pager page, in page order; draw_Point indexes it by page number.
	 */
	private ArrayList<ImageView> pointViews;
	/**
	 * Replaced in initView by the expression list; the two pages read its first 40 entries.
	 */
	private List<String> reslist = new ArrayList<String>();

	@InjectView(R.id.more)
	protected LinearLayout more;

	private SendTextListener mSendTextListen;

	private InputMethodManager manager;

	public void setmSendTextListen(SendTextListener mSendTextListen) {
		this.mSendTextListen = mSendTextListen;
	}

	public ForumInputBox(Context context) {
		super(context);
		manager = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		init(context);
	}

	public ForumInputBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ForumInputBox(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		// Inflated with no parent and added as a child at the end of init, so the bound fields
		// point into that child.
		View view = inflate(context, R.layout.expressionlayout, null);
		ButterKnife.inject(this, view);

		// Set before initView because initView calls hideKeyboard, which uses manager.
		manager = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		initView(view);
		this.addView(view);
	}

	private void initView(View view) {
		hideKeyboard();

		reslist = EmojiManager.getInstance().getExpressions();
		List<View> views = new ArrayList<View>();
		// Builds two pages: entries 0 to 19, then 20 to 39.
		for (int i = 1; i <= 2; i++) {
			views.add(getGridChildView(i));
		}

		pointViews = new ArrayList<ImageView>();
		setPoint(views);
		expressionViewpager.setAdapter(new ExpressionPagerAdapter(views));
		expressionViewpager.setCurrentItem(0);
		expressionViewpager.setOnPageChangeListener(new PageChangeListener(
				this));

		et_sendmessage.setOnClickListener(new EditClickListener(this));

	}

	/**
	 * 绘制游标背景
	 */
	public void draw_Point(int index) {
		// For example, index 1 gives the second dot d2 and the first dot d1.
		for (int i = 0; i < pointViews.size(); i++) {
			if (index == i) {
				pointViews.get(i).setBackgroundResource(R.drawable.d2);
			} else {
				pointViews.get(i).setBackgroundResource(R.drawable.d1);
			}
		}
	}

	@OnClick(R.id.emo_btn)
	public void showEmo() {
		hideKeyboard();
		// An INVISIBLE panel counts as not GONE, so this makes it GONE.
		more.setVisibility(more.getVisibility() == View.GONE ? View.VISIBLE
				: View.GONE);

	}

	@OnClick(R.id.BtnSend)
	public void sendText() {
		String content = et_sendmessage.getText().toString();
		// Empty text only shows a toast; non-empty text needs mSendTextListen set, or the call
		// throws a NullPointerException.
		if (TextUtils.isEmpty(content)) {
			ToastUtils.show(getContext(), "您暂未输入任何内容");
		} else {
			mSendTextListen.onSend(content);
			et_sendmessage.setText("");

			hideKeyboard();
			more.setVisibility(View.GONE);
		}
	}

	private void setPoint(List<View> views) {
		for (int i = 0; i < views.size(); i++) {
			ImageView point = new ImageView(getContext());
			if (i == 0) {
				point.setBackgroundResource(R.drawable.d2);
			} else {
				point.setBackgroundResource(R.drawable.d1);
			}

			LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
					new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));
			// These values are in pixels, giving 8 by 8 dots with 10 pixels on each side.
			mLayoutParams.leftMargin = 10;
			mLayoutParams.rightMargin = 10;
			mLayoutParams.width = 8;
			mLayoutParams.height = 8;
			layout_point.addView(point, mLayoutParams);
			pointViews.add(point);
		}

	}

	public void openKeyboard() {
		this.setVisibility(View.VISIBLE);
		// 弹出键盘
		showInputBox();
	}

	public void offKeyboard() {
		this.setVisibility(View.GONE);
		hideKeyboard();
	}

	public void hideKeyboard() {
		// Skips the call when the window's soft input state is hidden or no view has focus, since
		// hiding needs the focused view's window token.
		if (((Activity) getContext()).getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			if (((Activity) getContext()).getCurrentFocus() != null) {
				manager.hideSoftInputFromWindow(((Activity) getContext())
						.getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}

	}

	public void showInputBox() {
		InputMethodManager m = (InputMethodManager) getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// toggleSoftInput flips the keyboard, so a keyboard already showing is hidden.
		m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	private View getGridChildView(int i) {
		View view = View.inflate(getContext(), R.layout.expression_gridview,
				null);
		ExpandGridView gridview = (ExpandGridView) view
				.findViewById(R.id.gridview);

		gridview.setGravity(Gravity.CENTER);
		List<String> list = new ArrayList<String>();
		if (i == 1) {
			// 20 emojis, plus the delete key added below, give 21 cells per page.
			list.addAll(reslist.subList(0, 20));
		} else if (i == 2) {
			list.addAll(reslist.subList(20, 40));
		} else if (i == 3) {
			list.addAll(reslist.subList(40, 60));
		} else if (i == 4) {
			list.addAll(reslist.subList(60, 64));
		}
		// 添加删除图标
		list.add("delete_expression");
		final ExpressionAdapter expressionAdapter = new ExpressionAdapter(
				getContext(), 1, list);
		gridview.setAdapter(expressionAdapter);
		// The listener gets the adapter so it can look up the tapped entry.
		gridview.setOnItemClickListener(new ExpressionItemClickListener(this,
				expressionAdapter));
		return view;
	}

}
