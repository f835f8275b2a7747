package com.miverix.lulu.widget.autoscrollview.PageIndicatior;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that turns to its next page by itself, at a fixed interval, while it is shown.
 */
public class AutoScrollViewPager extends ViewPager {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private long interval;
	private boolean stopAtEnd;
	private boolean running;

	private final Runnable next = new Runnable() {
		@Override
		public void run() {
			if (!running || getAdapter() == null || getAdapter().getCount() == 0) {
				return;
			}
			int item = getCurrentItem() + 1;
			if (item >= getAdapter().getCount()) {
				if (stopAtEnd) {
					running = false;
					return;
				}
				item = 0;
			}
			setCurrentItem(item, true);
			handler.postDelayed(this, interval);
		}
	};

	public AutoScrollViewPager(Context context) {
		super(context);
	}

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Turns a page every interval milliseconds after the delay; at the last page it goes back to
	 * the first, unless stopAtEnd.
	 */
	public void start(int interval, boolean stopAtEnd, int delay) {
		this.interval = interval;
		this.stopAtEnd = stopAtEnd;
		handler.removeCallbacks(next);
		running = true;
		handler.postDelayed(next, delay + interval);
	}

	public void stop() {
		running = false;
		handler.removeCallbacks(next);
	}

	@Override
	protected void onDetachedFromWindow() {
		stop();
		super.onDetachedFromWindow();
	}
}
