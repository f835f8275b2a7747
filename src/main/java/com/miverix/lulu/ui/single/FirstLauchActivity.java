/*
 * Shows the first-launch intro: a swipeable pager of three fixed images with a circle indicator,
 * plus login and register buttons. onCreate fills the image list before initView, because the
 * pager adapter reads that list. The login button, the register button and the button on the last
 * page each start another screen and finish this one, so back does not return to the intro.
 */
package com.miverix.lulu.ui.single;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseEditActivity;
import com.miverix.lulu.ui.register.RegisterPhoneActivity;
import com.miverix.lulu.widget.autoscrollview.PageIndicatior.CirclePageIndicator;
import com.miverix.lulu.widget.autoscrollview.PageIndicatior.RecyclingPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FirstLauchActivity extends BaseEditActivity {

	private CirclePageIndicator indicator;
	private Button btn_login, btn_register;
	private ViewPager viewPager;
	private List<Integer> mList;

	public FirstLauchActivity() {
		super(R.layout.activity_first_lauch);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Drawable ids in page order; the adapter shows one per page and treats the last as the
		// final page.
		mList = new ArrayList<Integer>();
		mList.add(R.drawable.startpage0);
		mList.add(R.drawable.startpage1);
		mList.add(R.drawable.startpage2);
		initView();
	}

	private void initView() {
		indicator = (CirclePageIndicator) findViewById(R.id.indicator);
		btn_login = (Button) findViewById(R.id.btn_login);
		btn_register = (Button) findViewById(R.id.btn_register);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		ImagePagerAdapter viewPagerAdapter = new ImagePagerAdapter(this, mList);
		// Sets the adapter only if the pager has none yet, then binds the indicator to the pager.
		if (viewPager.getAdapter() == null) viewPager.setAdapter(viewPagerAdapter);
		indicator.setViewPager(viewPager);
		btn_login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(FirstLauchActivity.this, LoginActivity.class));
				// Finishing here keeps the intro off the back stack.
				finish();
			}
		});
		btn_register.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(FirstLauchActivity.this, RegisterPhoneActivity.class));
				finish();
			}
		});
	}

	/**
	 * Pager adapter that inflates one page layout per image and reuses views passed back as
	 * convertView.
	 */
	private static class ImagePagerAdapter extends RecyclingPagerAdapter {

		private List<Integer> list;

		/**
		 * Kept as an Activity, not a plain context, so the last page's button can finish it.
		 */
		private Activity context;

		public ImagePagerAdapter(Activity context, List<Integer> list) {
			this.context = context;
			this.list = list;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup container) {
			// Holds the drawable id for this page, not an index.
			final int pos = list.get(position).intValue();
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.item_first_lauch_page, null);
			}
			ImageView iv = (ImageView) convertView.findViewById(R.id.content);
			Button btn = (Button) convertView.findViewById(R.id.btn);
			// The page layout must contain both the content image and the button; otherwise the
			// view is returned unchanged.
			if (iv != null && btn != null) {
				iv.setImageResource(pos);
				// Only the last page, index 2 with three images, shows the button leading to
				// WelcomeActivity. Other pages hide it, which also matters when a recycled view
				// from the last page is reused.
				if (position == list.size() - 1) {
					btn.setVisibility(View.VISIBLE);
					btn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(context, WelcomeActivity.class);
							context.startActivity(intent);
							context.finish();
						}
					});
				} else {
					btn.setVisibility(View.GONE);
				}
			}
			return convertView;
		}
	}

	/**
	 * Empty implementations required by BaseEditActivity; this screen uses neither of them.
	 */
	@Override
	public void onLoaded(String... result) {

	}

	@Override
	public String onActionChanges(String... args) {
		return null;
	}

}
