/*
 * An ImageButton with a pressed and a normal background color and an optional elevation, which can
 * follow an AbsListView's scrolling. In auto mode it starts hidden, and each scroll change in the
 * list's view tree shows it only when the first visible row is past row 0. The background is
 * rebuilt whenever either color changes; until set, a color is 0, which is fully transparent.
 */
package com.miverix.lulu.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ImageButton;

/**
 * A round button floating over a list: always shown, or (auto) shown only once the list has been
 * scrolled away from its top.
 */
public class FloatingActionButton extends ImageButton {

	public enum ShowType {
		always, auto
	}

	private int colorNormal;
	private int colorPressed;

	public FloatingActionButton(Context context) {
		super(context);
	}

	public FloatingActionButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void attachToListView(final AbsListView listView, ShowType showType) {
		if (showType != ShowType.auto) {
			setVisibility(VISIBLE);
			return;
		}
		setVisibility(GONE);
		// The listener sits on the view tree, so any scroll in that tree triggers it, but the
		// check reads only the list's first visible position.
		listView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
			@Override
			public void onScrollChanged() {
				setVisibility(listView.getFirstVisiblePosition() > 0 ? VISIBLE : GONE);
			}
		});
	}

	public void setColorNormal(int color) {
		colorNormal = color;
		updateBackground();
	}

	public void setColorPressed(int color) {
		colorPressed = color;
		updateBackground();
	}

	public void setShadow(boolean shadow) {
		// 6 dp converted to pixels, or no elevation at all.
		setElevation(shadow ? 6 * getResources().getDisplayMetrics().density : 0);
	}

	private void updateBackground() {
		StateListDrawable background = new StateListDrawable();
		background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(colorPressed));
		// The empty state set matches any state, and StateListDrawable picks the first match, so
		// it has to come after the pressed entry.
		background.addState(new int[0], new ColorDrawable(colorNormal));
		setBackground(background);
	}
}
