/*
 * Shows a small popup with up to three tappable rows just above an anchor view, and the
 * constructor both builds and displays it. The size of the button-name list decides which rows
 * stay visible. Each row passes a tap to the IPopupClickListener, together with the id and Message
 * given at construction, and then closes the popup. A touch listener on the root view closes the
 * popup when a release lands above the row container.
 */
package com.miverix.lulu.view.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yl.imsdk.common.entity.Message;
import com.yl.lib.tools.Logger;
import com.miverix.lulu.R;

import java.util.List;

/**
 * 自定义PopupWindow视图体
 *
 */
public class MyPopupWindow extends PopupWindow {

	Logger logger = Logger.getLogger(MyPopupWindow.class);
	private LinearLayout mLvOneLayout;
	private LinearLayout mLvTwoLayout;
	private LinearLayout mLvThreeLayout;
	private TextView mTvOneView;//button1
	private TextView mTvTwoView;//Button2
	private TextView mTvThreeView;//Button3
	private Context mContext;
	private View mPopupWindow;
	private IPopupClickListener mCallBack;
	/**
	 * Handed back unchanged with mMessage to every row callback, so the listener knows which item
	 * the popup was opened for.
	 */
	private long mOtherId;
	private Message mMessage;

	/**
	 * 自定义Popwindow
	 * 
	 * @param context
	 *            上下文
	 * @param parentView
	 *            显示父View
	 */
	@SuppressLint("InflateParams") public MyPopupWindow(Activity context, View parentView, List<String> buttonName, Message message,
	                                                    long otherId, IPopupClickListener callBack) {
		super(context);
		mContext = context;
		mCallBack = callBack;
		mOtherId = otherId;
		mMessage = message;
		mPopupWindow = ((LayoutInflater) (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)))
				.inflate(R.layout.popupwindow_layout, null);
		this.setContentView(mPopupWindow);
		this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		// A fixed pixel height rather than wrap content means getHeight() already returns a real
		// value when the y offset is computed below.
		this.setHeight(mContext.getResources().getDimensionPixelSize(R.dimen.abc_action_bar_progress_bar_size));
		this.setFocusable(true);
		// 自定义动画
		this.setAnimationStyle(R.style.MyDialogStyleTop);
		// 实例化一个ColorDrawable颜色为透明
		ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
		this.setBackgroundDrawable(dw);
		//findViewById
		mLvOneLayout = (LinearLayout) mPopupWindow.findViewById(R.id.pop_chat_type_one);
		mLvTwoLayout = (LinearLayout) mPopupWindow.findViewById(R.id.pop_chat_type_two);
		mLvThreeLayout = (LinearLayout) mPopupWindow.findViewById(R.id.pop_chat_type_three);
		mTvOneView = (TextView) mPopupWindow.findViewById(R.id.tv_popup_one);
		mTvTwoView = (TextView) mPopupWindow.findViewById(R.id.tv_popup_two);
		mTvThreeView = (TextView) mPopupWindow.findViewById(R.id.tv_popup_three);
		//判定展示哪个Popupwindow
		switch (buttonName.size()) {
			// Rows are hidden with GONE so they take no space. For a list size other than 1, 2 or
			// 3, no branch runs and all three rows stay visible with the layout's own text.
			case 1:
				mLvTwoLayout.setVisibility(View.GONE);
				mLvThreeLayout.setVisibility(View.GONE);
				mTvOneView.setText(buttonName.get(0));
				break;
			case 2:
				mLvThreeLayout.setVisibility(View.GONE);
				mTvOneView.setText(buttonName.get(0));
				mTvTwoView.setText(buttonName.get(1));
				break;
			case 3:
				mTvOneView.setText(buttonName.get(0));
				mTvTwoView.setText(buttonName.get(1));
				mTvThreeView.setText(buttonName.get(2));
				break;
		}
		//拦截Popupwindow点击外部事件
		intercept();
		/**
		 * 往上
		 */
		int y = 0 - (parentView.getHeight() + this.getHeight());
		int x = mContext.getResources()
				.getDimensionPixelSize(R.dimen.abc_action_bar_overflow_padding_end_material);
		// showAsDropDown places the popup at the anchor's bottom-left plus the offsets, and the
		// negative y lifts it by the anchor's height plus its own. For example, an anchor 100 px
		// tall and a popup 48 px tall give y = -148, so the popup's bottom meets the anchor's top.
		// An anchor not yet laid out has height 0, so the popup then rises only by its own height.
		this.showAsDropDown(parentView, x, y);
	}

	/**
	 * 拦截触摸事件，点击外部时关闭
	 */
	private void intercept() {
		// Every touch on the root is consumed by returning true. Only on release is the touch's y,
		// in root coordinates, compared with the top of the row container: a release at y 10 with
		// the container top at 40 closes the popup.
		mPopupWindow.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int height = mPopupWindow.findViewById(R.id.pop_chat_type).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					logger.d("onTouch: 点击到了外部，开始dismiss");
					if (y < height) {
						dismiss();
					}
				}
				return true;
			}
		});
		// Each row hands the stored id and message to its matching callback before dismissing.
		// mCallBack is called without a null check, so a listener is required.
		if (mLvOneLayout != null) {
			mLvOneLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mCallBack.oneListener(mOtherId, mMessage);
					dismiss();
				}
			});
		}
		if (mLvTwoLayout != null) {
			mLvTwoLayout.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
						mCallBack.twoListener(mOtherId, mMessage);
					dismiss();
				}
			});
		}
		if (mLvThreeLayout != null) {
			mLvThreeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mCallBack.threeListener(mOtherId, mMessage);
					dismiss();
				}
			});
		}
	}

	/**
	 * PopupWindow 回调接口
	 */
	public interface IPopupClickListener {

		//按钮1
		void oneListener(long otherId, Message message);
		//按钮2
		void twoListener(long otherId, Message message);
		//按钮3
		void threeListener(long otherId, Message message);

	}
}
