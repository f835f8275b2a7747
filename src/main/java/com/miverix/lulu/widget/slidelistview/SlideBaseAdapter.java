package com.miverix.lulu.widget.slidelistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

/**
 * A list adapter whose rows slide: the front view lies over the left and right back views (their
 * layouts given per row, 0 for none), and dragging the front sideways, as the row's SlideMode
 * allows, uncovers one of them; a short drag slides it back.
 */
public abstract class SlideBaseAdapter extends BaseAdapter {

	protected Context mContext;

	public SlideBaseAdapter(Context context) {
		mContext = context;
	}

	public abstract int getFrontViewId(int position);

	public abstract int getLeftBackViewId(int position);

	public abstract int getRightBackViewId(int position);

	public abstract SlideListView.SlideMode getSlideModeInPosition(int position);

	/** A new row for the position: its back views under its front view. */
	protected View createConvertView(int position) {
		LayoutInflater inflater = LayoutInflater.from(mContext);
		FrameLayout row = new FrameLayout(mContext);
		final View left = inflateBack(inflater, row, getLeftBackViewId(position), android.view.Gravity.START);
		final View right = inflateBack(inflater, row, getRightBackViewId(position), android.view.Gravity.END);
		final View front = inflater.inflate(getFrontViewId(position), row, false);
		row.addView(front);
		final SlideListView.SlideMode mode = getSlideModeInPosition(position);
		front.setOnTouchListener(new View.OnTouchListener() {
			private float downX;
			private float startTranslation;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						downX = event.getRawX();
						startTranslation = v.getTranslationX();
						return true;
					case MotionEvent.ACTION_MOVE:
						v.setTranslationX(clamp(startTranslation + event.getRawX() - downX, left, right, mode));
						return true;
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_CANCEL:
						float x = v.getTranslationX();
						float target = 0;
						if (right != null && x < -right.getWidth() / 2f) {
							target = -right.getWidth();
						} else if (left != null && x > left.getWidth() / 2f) {
							target = left.getWidth();
						} else if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getRawX() - downX) < 10) {
							v.performClick();
						}
						v.animate().translationX(target).setDuration(150).start();
						return true;
					default:
						return false;
				}
			}
		});
		return row;
	}

	private static View inflateBack(LayoutInflater inflater, FrameLayout row, int layoutId, int gravity) {
		if (layoutId == 0) {
			return null;
		}
		View back = inflater.inflate(layoutId, row, false);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT, gravity);
		row.addView(back, params);
		return back;
	}

	private static float clamp(float x, View left, View right, SlideListView.SlideMode mode) {
		float min = mode == SlideListView.SlideMode.RIGHT && right != null ? -right.getWidth() : 0;
		float max = mode == SlideListView.SlideMode.LEFT && left != null ? left.getWidth() : 0;
		return Math.max(min, Math.min(max, x));
	}
}
