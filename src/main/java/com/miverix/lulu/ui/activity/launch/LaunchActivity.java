/*
 * Runs the app's launch screen: either a one-second splash or, on first launch, a four-page guide
 * with clickable dots. initViews may first switch the server hosts in debug mode, then binds views
 * and starts the introduction and start-info requests. A launch flag in DeviceInfo decides which
 * path runs; the guide path sets the flag to 1 so later launches show the splash. The pager and
 * the dots keep currentPage in step through selectDot, and the last guide page reveals
 * firstPageView with its customer-mode entry. The customer-mode button sends a login request
 * handled by CustomerModeDelegate.
 */
package com.miverix.lulu.ui.activity.launch;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.prinetra.im.utils.Logger;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.net.request.ServerConfig;
import com.prinetra.lib.data.DeviceInfo;
import com.prinetra.lib.util.PrefsUtils;
import com.prinetra.lib.util.ToastUtils;
import com.miverix.lulu.R;
import com.miverix.lulu.http.api.HttpApi;
import com.miverix.lulu.ui.adapter.GuidePagerAdapter;
import com.miverix.lulu.ui.base.BNoBarActivity;
import com.miverix.lulu.utils.ClipboardUtils;
import com.miverix.lulu.utils.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class LaunchActivity extends BNoBarActivity implements ViewPager.OnPageChangeListener,View.OnClickListener {

    /**
     * Holds the DeviceInfo launch flag; only the value 1 selects the splash path.
     */
    private int launchCount = 0;
    /**
     * The number of entries here sets the guide page count, the dot count and the bounds checked
     * in goToPage and selectDot.
     */
    private static final int GUIDE_IMAGES[] = {
            R.drawable.splash_guide1, R.drawable.splash_guide2, R.drawable.splash_guide3,R.drawable.splash_guide4
    };
    Logger logger = Logger.getLogger(LaunchActivity.class);
    private Handler handler = new Handler();

    private LinearLayout dotsLayout;
    private LinearLayout firstPageView;
    private ImageView splashView;
    private TextView customerModeView;
    private ViewPager viewPager;
    private GuidePagerAdapter pagerAdapter;
    private List<View> pageViews;
    private ImageView[] dots;
    private int currentPage;
    private String imgUrl;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_launch;
    }

    private void checkDebugMode() {
        // When the stored IS_DEBUG value is true, both ServerConfig hosts are replaced and shown
        // in a toast.
        boolean isDebugMode = (Boolean) ClipboardUtils.getValue(this, "IS_DEBUG");

        if (isDebugMode) {
        	ServerConfig.apiHost = "http://203.0.113.10:5555";
        	ServerConfig.imHost = "http://messaging.example:8080";
            ToastUtils.show(this, "测试版\n" + ServerConfig.apiHost + "\n" + ServerConfig.imHost);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // Runs before the requests below are built, so they are issued after any host switch.
        checkDebugMode();

        // Cached image URL for the splash, read from the APPSTART preferences under IMG_URL.
        imgUrl = PrefsUtils.getString(this,"APPSTART","IMG_URL");
        initViews();
        loadIntroduction();
        loadStartInfo();

        // Any flag other than 1 counts as first launch: the flag is set to 1 and the guide is
        // shown, so the guide appears once.
        launchCount = DeviceInfo.getInstance().getLaunchFlag();

        if(launchCount == 1){
             showSplash();
        }else{
            DeviceInfo.getInstance().setLaunchFlag(1);
            showGuidePages();
        }
    }

    public void initViews(){

        dotsLayout = (LinearLayout)findViewById(R.id.launch_ll_dot);
        splashView = (ImageView)findViewById(R.id.launch_iv_view);
        viewPager = (ViewPager) findViewById(R.id.launch_vp);
        customerModeView = (TextView) findViewById(R.id.launch_Tv_Customer_Mode);

        customerModeView.setOnClickListener(this);

        firstPageView = (LinearLayout)findViewById(R.id.launch_first_view);

    }

    private void showGuidePages() {
    	firstPageView.setVisibility(View.GONE);
        pageViews = new ArrayList<View>();

        // One params object is shared by all guide images so each page fills the pager.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);


        for (int i = 0; i < GUIDE_IMAGES.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setBackgroundResource(GUIDE_IMAGES[i]);
            pageViews.add(imageView);
        }

        // 初始化Adapter
        pagerAdapter = new GuidePagerAdapter(pageViews);

        viewPager.setAdapter(pagerAdapter);

        // Page changes drive both the dot highlight and the visibility of firstPageView.
        viewPager.addOnPageChangeListener(this);

        initDots();
    }

    private void showSplash() {

    	dotsLayout.setVisibility(View.GONE);
    	firstPageView.setVisibility(View.GONE);
        // The cached URL is used only if non-empty and containing "http"; an empty or relative
        // value falls back to the bundled splash image.
        if (!TextUtils.isEmpty(imgUrl) && imgUrl.contains("http")) {
            ImageLoader2.loadImage(LaunchActivity.this,imgUrl,splashView,R.drawable.splash_guide0);
        } else {
            splashView.setBackgroundResource(R.drawable.splash_guide0);
        }
        splashView.setVisibility(View.VISIBLE);
        // SplashRunnable is posted on the main-thread handler to run after 1000 ms.
        handler.postDelayed(new SplashRunnable(this), 1000);
    }
    // 初始化小圆点识别图片
    private void initDots() {
        // Assumes dotsLayout already holds at least one ImageView child per guide image; each
        // dot's tag is its page index, which onClick reads back.
        dots = new ImageView[GUIDE_IMAGES.length];

        // 动态获取dotsLayout里子视图，保存dots
        for (int i = 0; i < GUIDE_IMAGES.length; i++) {
            dots[i] = (ImageView) dotsLayout.getChildAt(i);
            dots[i].setEnabled(false);// 都设为未选中
            dots[i].setOnClickListener(this);
            dots[i].setTag(i);// 设置标识
        }

        currentPage = 0;// 当前页
        // Only the first dot starts highlighted, matching the pager's initial page 0.
        dots[currentPage].setEnabled(true);// 设置为选中
    }

    // 跳转相应页面
    private void goToPage(int page) {
        // 容错判断
        if (page < 0 || page >= GUIDE_IMAGES.length) {
            // Out-of-range pages are ignored; with four images only 0 to 3 are valid.
            return;
        }
        viewPager.setCurrentItem(page);
    }

    // 选中相应小圆点
    private void selectDot(int page) {
        // 容错判断
        if (page < 0 || page > GUIDE_IMAGES.length - 1) {
            return;
        }

        // For example, moving from page 0 to 2 enables dot 2, disables dot 0 and sets currentPage
        // to 2; selecting the current page again changes nothing.
        if (currentPage != page) {// 同一页不重复设置
            dots[page].setEnabled(true);
            dots[currentPage].setEnabled(false);
            currentPage = page;// 设置当前页为选中页
        }
    }

    // 页卡发生改变时调用
    @Override
    public void onPageSelected(int position) {
        selectDot(position);
        updateFirstView(position);
    }

    private void updateFirstView(int position) {

    	// Index 3 is the last of the four guide pages, the only one that shows firstPageView.
    	if (position == 3) {
			firstPageView.setVisibility(View.VISIBLE);
		} else {
			firstPageView.setVisibility(View.GONE);
		}
    }

    // 页卡滚动时调用
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    // 页卡状态改变时调用
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.launch_Tv_Customer_Mode:
            	 enterCustomerMode();
                break;

            default:
                // Any other clicked view is taken to be a dot with an Integer tag; when
                // onPageSelected later calls selectDot for the same page, it is a no-op.
                int position = (Integer) view.getTag();
                goToPage(position);
                selectDot(position);
                break;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // JPush is told of each pause and resume of this activity.
        JPushInterface.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }
    
    
    private void loadIntroduction() {
        // The introduction is requested only when the user is not logged out, with the stored
        // user_introduction value cast to Integer.
        if (!ClipboardUtils.isLoggedOut(context)) {
        	
	         ApiRequest request = HttpApi.getInstance().getUserIntroduction((Integer)ClipboardUtils.getValue(context, "user_introduction"));
	         
	        utils.request(context, getPageDelegate(),request.url, request.params,"", new IntroductionDelegate(LaunchActivity.this));
        }
    }

    /**
     * 启动获取
     */
    private void loadStartInfo() {
        ApiRequest request = HttpApi.getInstance().getStartInfo();

        utils.request(context, getPageDelegate(), request.url, request.params, "", new StartInfoDelegate(LaunchActivity.this));
    }

    /**
     * 进入客户模式
     * */
    ApiRequest customerModeRequest;
    private void enterCustomerMode() {

        // The request is kept in a field, and "正在进入..." is shown as progress text while it runs.
        customerModeRequest = HttpApi.getInstance().customerLogin();

        utils.request(context, getPageDelegate(), customerModeRequest.url,
                customerModeRequest.params, "正在进入...", new CustomerModeDelegate(LaunchActivity.this));
    }

    /**
     * Fades from one screen to the next (alpha_in, alpha_out) when an activity is started or
     * closed; version B's exit dialog calls it before the login screen opens.
     */
    public static void applyTransition(Activity activity) {
        activity.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }
}
