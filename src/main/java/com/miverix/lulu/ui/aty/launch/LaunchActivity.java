/*
 * Entry screen that uploads stored exception logs and then takes one of two paths chosen by a
 * saved startPage flag. If the flag is 1, it shows a single splash image, downloaded when a URL is
 * stored, and posts a task to run after two seconds. Otherwise it sets the flag and turns off the
 * notification settings. It then builds four guide pages in the pager, the last one inflated from
 * a footer layout with enter and skip buttons. Dot indicators follow both swipes and dot taps
 * through currentIndex. JPush is told of each pause and resume.
 */
package com.miverix.lulu.ui.aty.launch;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import cn.jpush.android.api.JPushInterface;

import com.belvaro.lulu.utils.FileUtil;
import com.belvaro.lulu.utils.PrefsHelper;
import com.belvaro.lulu.utils.SharedPrefs;
import com.miverix.lulu.R;
import com.miverix.lulu.app.MyApplication;
import com.miverix.lulu.ui.adapters.GuidePagerAdapter;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.ImageLoader;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.ui.utils.SociatyRequests;
import com.miverix.lulu.utils.UserManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LaunchActivity extends BaseActivity implements OnPageChangeListener, OnClickListener {

	@InjectView(R.id.vpager) protected ViewPager vp;
	@InjectView(R.id.iv_usher_load) protected ImageView iv_view;
	@InjectView(R.id.dotLayout) protected LinearLayout ll;

	private static final int[] guideImages = { R.drawable.guide_01,
		R.drawable.guide_02, R.drawable.guide_03, R.drawable.guide_04 };

	/**
	 * The SDK level comes from the string field Build.VERSION.SDK and is parsed once, when the
	 * class loads.
	 */
	public static int sdkVersion = Integer.parseInt(Build.VERSION.SDK);

	private List<View> pageViews;
	private ImageView[] indicators;
	private GuidePagerAdapter pagerAdapter;
	private Button enterButton;
	private Button skipButton;
	private int currentIndex;
	private int startPage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_launch);

		uploadExceptionLogs();

		pageViews = new ArrayList<View>();
		Handler handler = new Handler();

		PrefsHelper helper = new PrefsHelper(mContext);
		// A value of 1 means the guide has been shown before. Any other stored value runs the
		// first-launch path.
		startPage = SharedPrefs.getInt(mContext, "welcome", "startPage");
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);

		UserManager.getInstance().setLaunchInfo(this, helper.getLaunchInfo());
		UserManager.getInstance().setPushInfo(this, helper.getPushInfo(this));
		if (startPage == 1) {
			showSplash(handler, lp);
		} else {
			// The flag is written before the pages are built, so the next launch goes straight to
			// the splash.
			SharedPrefs.putInt(mContext, "welcome", "startPage", 1);
			UserManager.getInstance().setSoundEnabled(mContext, false);
			UserManager.getInstance().setVibrateEnabled(mContext, false);
			UserManager.getInstance().setBadgeEnabled(mContext, false);
			UserManager.getInstance().setBannerEnabled(mContext, false);
			initPages(lp);
			applyTransition(LaunchActivity.this);
		}


	}

	// Collects the stored exception logs, deletes the files and uploads their contents
	public void uploadExceptionLogs() {
		File rootFile = FileUtil.getDir("lulu_exception");
		File[] files = rootFile.listFiles();
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < files.length; i++) {
			File each = files[i];
			String content = FileUtil.readFile(each.getPath());
			// Each file's content is followed by a fixed separator string, so several logs travel
			// in one request.
			builder.append(content+"[janedoe]");
			// Each file is deleted right after it is read, before the upload's result is known.
			each.delete();
		}
		// The request is sent even when the folder holds no files, with an empty log string.
		ApiRequest req = RequestBuilder2
				.build(SociatyRequests.buildLogRequest(MyApplication.getVersionCode()+"", builder.toString()));
		vhttp.request(req.url, req.params, 0, new LogUploadCallback(this));
	}

	public static void applyTransition(Activity mContext) {
		// The fade transition is only applied when the parsed SDK level is at least 5.
		if (LaunchActivity.sdkVersion >= 5) {
			mContext.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
		}
	}

	private void initPages(LayoutParams lp) {
		for (int index = 0; index < guideImages.length; index++) {
			RelativeLayout relativeLayout = new RelativeLayout(this);
			final ImageView view = new ImageView(this);
			relativeLayout.setLayoutParams(lp);
			view.setLayoutParams(lp);
			view.setScaleType(ScaleType.FIT_XY);
			view.setBackgroundResource(guideImages[index]);
			relativeLayout.addView(view);
			// The last page uses the inflated footer layout with the same background in place of
			// the RelativeLayout built in this pass. That layout holds the enter and skip buttons.
			if (index + 1 == guideImages.length) {

				View lastView = LayoutInflater.from(mContext).inflate(R.layout.activity_launch_footer, null);
				lastView.setBackgroundResource(guideImages[index]);
				enterButton = (Button) lastView.findViewById(R.id.footer_ENTER);
				skipButton = (Button) lastView.findViewById(R.id.footer_SKIP);
				enterButton.setOnClickListener(new EnterClickListener(this));
				skipButton.setOnClickListener(new SkipClickListener(this));
				pageViews.add(lastView);
			} else {
				pageViews.add(relativeLayout);
			}

		}
		pagerAdapter = new GuidePagerAdapter(pageViews);
		vp.setAdapter(pagerAdapter);
		vp.setOnPageChangeListener(this);

		// Indicators are set up only on this path. The splash path hides the dot layout instead.
		initIndicators();
	}

	private void showSplash(Handler handler, LayoutParams lp) {
		ll.setVisibility(View.GONE);
		ImageView view = new ImageView(this);
		view.setLayoutParams(lp);
		view.setScaleType(ScaleType.FIT_XY);
		pageViews.add(view);
		String url = UserManager.getInstance().getGuideImageUrl(mContext);
		// The bundled splash shows at once. It is also the placeholder ImageLoader uses while the
		// stored URL loads.
		view.setImageResource(R.drawable.splash);
		if (TextUtils.isEmpty(url)){
			view.setImageResource(R.drawable.splash);
		}else {
			ImageLoader.display(mContext, url, view, R.drawable.splash);
		}
		pagerAdapter = new GuidePagerAdapter(pageViews);
		vp.setAdapter(pagerAdapter);
		SplashTimeoutTask splashRunnable = new SplashTimeoutTask(this);
		// After 2000 ms the posted task runs, without waiting for any user action.
		handler.postDelayed(splashRunnable, 2000L);
	}

	private void initIndicators() {
		// The local variable hides the field of the same name but refers to the same dotLayout
		// view. That layout must hold at least four ImageView children, one for each guide image.
		LinearLayout ll = (LinearLayout) findViewById(R.id.dotLayout);
		indicators = new ImageView[guideImages.length];
		for (int i = 0; i < guideImages.length; i++) {
			indicators[i] = (ImageView) ll.getChildAt(i);
			indicators[i].setEnabled(false);
			indicators[i].setOnClickListener(this);
			// The tag holds the page index that onClick reads back.
			indicators[i].setTag(Integer.valueOf(i));
		}
		currentIndex = 0;
		indicators[currentIndex].setEnabled(true);
	}

	private void goToPage(int position) {
		// Positions outside 0 to 3 are ignored.
		if (position >= 0 && position < guideImages.length) {
			vp.setCurrentItem(position);
		}
	}

	// 更新指示器
	private void selectIndicator(int pos) {
		// For example, with currentIndex 0 and pos 2, dot 2 is enabled, dot 0 is disabled and
		// currentIndex becomes 2. A repeated or out-of-range pos changes nothing.
		if (pos < 0 || pos > guideImages.length - 1 || currentIndex == pos) {
			return;
		}
		indicators[pos].setEnabled(true);
		indicators[currentIndex].setEnabled(false);
		currentIndex = pos;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		selectIndicator(position);
		// Position 3 is the last of the four guide pages. This listener is only set in initPages,
		// where enterButton is assigned.
		if (position == 3) {
			enterButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		// Only the indicator dots use this activity as their click listener, and each has an
		// Integer tag.
		int pos = (Integer) v.getTag();
		goToPage(pos);
		selectIndicator(pos);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with JPushInterface.onResume in onResume.
		JPushInterface.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(this);
	}

}
