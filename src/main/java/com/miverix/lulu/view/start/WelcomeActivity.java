/*
 * Launch screen that branches on DragonApp's already-started flag. On the first run it sets the
 * flag, shows a ViewPager over four start images with a dot indicator, and reveals
 * launch_first_view on the last page; the customer-mode view opens NavigatorActivity and finishes.
 * On later runs it shows a start image, loaded from a URL or a local fallback, then opens
 * NavigatorActivity after one second and finishes.
 */
package com.miverix.lulu.view.start;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obsadex.android.artemis.app.base.BaseSystemBarActivity;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.tools.FrescoImageLoader;
import com.miverix.lulu.tools.Utils;
import com.miverix.lulu.view.base.LoadingFragment;
import com.miverix.lulu.view.main.NavigatorActivity;
import com.miverix.lulu.view.start.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseSystemBarActivity implements ViewPager.OnPageChangeListener {
    /**
     * Page images; their count also sets how many dots are read from launch_ll_dot and the valid
     * range in setCurDot.
     */
    private static final int[] pics = {R.mipmap.start1, R.mipmap.start2, R.mipmap.start3, R.mipmap.start4};

    /**
     * ViewPager
     */
    @InjectView(R.id.launch_vp)
    protected ViewPager viewPager;

    @InjectView(R.id.launch_ll_dot)
    protected LinearLayout launch_ll_dot;

    @InjectView(R.id.launch_first_view)
    protected LinearLayout launch_first_view;

    @InjectView(R.id.launch_iv_view)
    protected SimpleDraweeView launch_iv_view;

    /**
     * 装ViewPager容器
     */
    private List<View> views;

    /**
     * 底部小点图片
     */
    private ImageView[] dots;

    /**
     * 记录当前选中位置
     */
    private int currentIndex;

    /**
     * ViewPager的Adapter
     */
    private ViewPagerAdapter vpAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        //全透明的状态栏
        setStatusBarTintResource(R.color.transparent);
        //第一次进来显示的View
        if (!DragonApp.INSTANCE.getAlreadyStart()) {
            firstStart();
        } else {
            start();
        }
    }

    /**
     * 第一次启动加载几个滑动的界面
     */
    private void firstStart() {
        // The flag is set as soon as the pages are built, not when the user leaves them.
        DragonApp.INSTANCE.setAlreadyStart(true);
        launch_iv_view.setVisibility(View.GONE);
        launch_ll_dot.setVisibility(View.VISIBLE);
        // 初始化ViewPager
        views = new ArrayList<View>();
        // -1 is MATCH_PARENT, so each page fills the pager in both directions.
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(-1, -1);
        for (int i = 0; i < pics.length; i++) {
            SimpleDraweeView iv = new SimpleDraweeView(WelcomeActivity.this);
            iv.setLayoutParams(mParams);
            iv.setBackgroundResource(pics[i]);
            views.add(iv);
        }
        // 初始化Adapter
        vpAdapter = new ViewPagerAdapter(views);
        viewPager.setAdapter(vpAdapter);
        // 绑定回调
        viewPager.addOnPageChangeListener(this);
        // 初始化底部点
        initDots();
    }

    public void start() {
        launch_ll_dot.setVisibility(View.INVISIBLE);
        String imgUrl = DragonApp.INSTANCE.getAppStartImg();
        // Both branches make the image visible and only the source differs: the remote URL through
        // Fresco, or the local loading resource when isUrl rejects the value.
        if (Utils.isUrl(imgUrl)) {
            launch_iv_view.setVisibility(View.VISIBLE);
            FrescoImageLoader.setImageUrl(imgUrl, launch_iv_view);
        } else {
            launch_iv_view.setVisibility(View.VISIBLE);
            launch_iv_view.setBackgroundResource(R.mipmap.loading);
        }
        // A Handler made here binds to the main looper, so the navigation runs on the UI thread
        // after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(WelcomeActivity.this, NavigatorActivity.class));
                WelcomeActivity.this.finish();
            }
        }, 1000);

    }

    /**
     * Passes value to LoadingFragment under the bundle key keyString.
     */
    protected void showLoading(String value) {
        Bundle bundle = new BundleWidth().with("keyString", value).get();
        swit().with(bundle).to(LoadingFragment.class).show(true);
    }


    /**
     * 初始化底部点
     */
    private void initDots() {

        // Requires launch_ll_dot to hold at least pics.length ImageView children in page order,
        // because dot i is taken by child position.
        dots = new ImageView[pics.length];
        for (int i = 0; i < pics.length; i++) {
            dots[i] = (ImageView) launch_ll_dot.getChildAt(i);
            dots[i].setEnabled(false); // 都设为未选中
            dots[i].setTag(i); // 设置位置tag，方便取出与当前位置对应
        }
        // Page 0 starts selected, matching the pager's initial page.
        currentIndex = 0;
        dots[currentIndex].setEnabled(true); // 设置为选中状态
    }

    /**
     * 进入客户模块
     */
    @OnClick(R.id.launch_Tv_Customer_Mode)
    public void EntryListen() {
        // Finishing removes the welcome screen from the back stack, so Back from NavigatorActivity
        // does not return here.
        startActivity(new Intent(WelcomeActivity.this, NavigatorActivity.class));
        finish();
    }

    /**
     * 设置当前的小点的位置
     */
    private void setCurDot(int positon) {
        // Ignores out-of-range positions and reselection. For example, moving from page 1 to page
        // 2 enables dot 2, disables dot 1 and stores 2.
        if (positon < 0 || positon > pics.length - 1
                || currentIndex == positon) {
            return;
        }
        dots[positon].setEnabled(true);
        dots[currentIndex].setEnabled(false);
        currentIndex = positon;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        setCurDot(position);
        // 3 is the last index of the four pages, so launch_first_view shows only on the final page
        // and hides again when the user swipes back.
        launch_first_view.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
