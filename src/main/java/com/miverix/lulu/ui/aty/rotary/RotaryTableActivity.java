/*
 * Runs the prize-wheel screen. onCreate locks portrait and fills the labels from RotaryPrizeUtil's
 * static counters. It registers on the event bus, sets up the list adapter, timer and loading
 * dialog, and sends the roll, award-history and user-info requests before loading the spin
 * animation. A start tap passes through startLottery's guards and sends a lottery request.
 * onLotteryResponse then either stops on an error status or posts a result runnable four seconds
 * later. While isDrawing is true, every button returns early.
 */
package com.miverix.lulu.ui.aty.rotary;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.util.LogUtils;
import com.belvaro.lulu.widget.RoundImageView;
import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.LotteryBean;
import com.miverix.lulu.ui.adapters.SampleAdapter;
import com.miverix.lulu.ui.aty.single.WebBrowserActivity;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.event.BuyChanceEvent;
import com.miverix.lulu.ui.event.UserLevelEvent;
import com.miverix.lulu.ui.utils.ActivityLauncher;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.EventBusHelper;
import com.miverix.lulu.ui.utils.RequestBuilder;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.ui.widget.DialogAwardHistory;
import com.miverix.lulu.ui.widget.dialog.DialogBuyChance;
import com.miverix.lulu.ui.widget.dialog.DialogCollectText;
import com.miverix.lulu.ui.widget.dialog.DialogRotaryBuyChance;
import com.miverix.lulu.ui.widget.dialog.DialogRotaryNoChance;
import com.miverix.lulu.ui.widget.dialog.DialogRotaryTipsActivity;
import com.miverix.lulu.utils.UserManager;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 转盘界面
 */
public class RotaryTableActivity extends BaseActivity {

    @InjectView(R.id.rotary_table_iv)
    protected RoundImageView mDialIv;

    @InjectView(R.id.id_users_coin)
    protected TextView usersCoinTv;

    @InjectView(R.id.id_user_left_time)
    protected TextView userLeftTime;

    @InjectView(R.id.id_sample_listview)
    protected ListView mSampleView;

    @InjectView(R.id.id_rotary_roll_time)
    protected TextView rollTimetTv;

    SampleAdapter adapter;

    Animation dialAnimation;


    // 用来标识转盘是否在转动
    boolean isDrawing;

    // 获奖对象
    LotteryBean lotteryBean;

    LoadingDialog loadingDialog;

    ApiRequest rollRequest;
    ApiRequest awardHistoryRequest;
    ApiRequest userInfoRequest;
    ApiRequest lotteryRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen stays in portrait whatever the device orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_rotary_table);
        // Shows whatever RotaryPrizeUtil's static counters hold at this moment, before any request
        // has been sent.
        showUserInfo();
        initData();
        loadUserData(true);

        requestRollInfo();

        // Runs last, so dialAnimation stays null until onCreate ends, and startLottery returns
        // early while it is null.
        initAnimation();
    }


    private void initData() {
        // Paired with unregister in onDestroy; refresh only receives events between the two calls.
        EventBusHelper.getInstance().register(this);
        adapter = new SampleAdapter(mContext, new ArrayList<>());
        mSampleView.setAdapter(adapter);

        // timer, timerRefs and timerKey are field initializers that run at construction, so they
        // already exist here even though they are declared further down.
        timer = new Timer();
        timerRef = new SoftReference<Timer>(timer);
        timerRefs.put(timerKey, timerRef);

        loadingDialog = new LoadingDialog(mContext);
        loadingDialog.setCanceledOnTouchOutside(false);

    }

    private void initAnimation() {
        //加载动画
        dialAnimation = AnimationUtils.loadAnimation(this, R.anim.lottery_rotate);
        // The rotation starts fast and slows toward its end.
        DecelerateInterpolator interpolator = new DecelerateInterpolator(); //快速到慢速
        dialAnimation.setInterpolator(interpolator);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only when a spin animation has already started: the dial restarts it and calls
        // startLottery, which still applies all of its guards, including isDrawing.
        if (dialAnimation != null && mDialIv != null && dialAnimation.hasStarted()) {
            mDialIv.clearAnimation();
            mDialIv.startAnimation(dialAnimation);
            startLottery();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Posted on every pause, including the one just before the activity finishes.
        EventBusHelper.getInstance().post(new UserLevelEvent(1));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

    /**
     * 消息
     */
    @Subscribe
    public void refresh(BuyChanceEvent e) {
        // Only prize -1, a bought chance, reloads data, with isRefreshAdapter false; every other
        // value is ignored.
        switch (e.getPrize()) {
            //购买机会的
            case -1:
                loadUserData(false); //更新用户信息
                break;
            default:
                break;
        }
    }

    /**
     * 读取状态信息
     */
    private void requestRollInfo() {
        userInfoRequest = RequestBuilder.userInfo();
        // The user-info request is wrapped by RequestBuilder2.build, and the wrapper's url and
        // params are what get sent.
        ApiRequest requestWrapper = RequestBuilder2.build(userInfoRequest);
        vhttp.request(mContext, requestWrapper.url, requestWrapper.params, 0, new RollInfoCallback(this));
    }

    /**
     * 单击金币以及等待界面
     */
    @OnClick(R.id.rotary_table_start)
    public void MyClick() {
        startLottery();
    }

    /**
     * 开始转盘
     */
    private void startLottery() {
        if (dialAnimation == null) {
            return;
        }

        if (isDrawing) {
            return;
        }

        // Guards apply in order. With chanceCount 0 the no-chance dialog shows even if dailyCount
        // is 99. With chanceCount 3 and dailyCount 99, the daily-limit tip shows.
        if (RotaryPrizeUtil.chanceCount <= 0) {
            DialogRotaryNoChance.launch(mContext, 0, null);
            return;
        }

        if (RotaryPrizeUtil.dailyCount >= 99) {
            DialogRotaryTipsActivity.launch(mContext, "您今天的抽奖次数达到了上限，请明天再来吧");
            return;
        }

        /**
         * 请求服务器，给用户转盘
         */
        isDrawing = true;
        // isDrawing is set just above, before the request, so taps made during the network wait
        // are rejected.
        lotteryRequest = RequestBuilder.lottery(String.valueOf(userId));
        ApiRequest requestWrapper = RequestBuilder2.build(lotteryRequest);
        vhttp.request(mContext, requestWrapper.url, requestWrapper.params, 0, new LotteryCallback(this));
    }

    /**
     * 转盘网络请求回调
     */
    final void onLotteryResponse(ApiRequest request, ApiResponse response) {
        ApiResponse res = (ApiResponse) response.getDataMap().get(lotteryRequest.url);
        // A true result means an error status that checkResult has handled; the dial is cleared
        // and spinning is allowed again.
        if (RotaryPrizeUtil.checkResult(mContext, res.getStatus())) { //需要处理的异常
            mDialIv.clearAnimation();
            isDrawing = false;
            return;
        }
        lotteryBean = response.getBean(LotteryBean.class, request.url);
        // When the bean parses, the result runnable is posted to handler after 4000 ms.
        if (lotteryBean != null) {
            handler.postDelayed(new LotteryResultRunnable(this), 4000);  //模拟正在开奖中
        }
    }

    /**
     * 购买机会按钮
     */
    @OnClick(R.id.rotary_table_buy)
    public void ByChance() {
        if (isDrawing) {
            return;
        }
        try {
            // The balance comes from the label text. "0" opens the balance dialog, "12" opens the
            // buy screen, and non-numeric text is only logged.
            int cCount = Integer.valueOf(usersCoinTv.getText().toString());
            //余额不足，展示余额不足对话框
            if (cCount <= 0) {
                DialogRotaryBuyChance.launch(mContext, true);
            } else {
                ActivityLauncher.start(mContext, DialogBuyChance.class);
            }
        } catch (NumberFormatException e) {
            LogUtils.error(e.getMessage(), e.getCause());
        }
    }


    /**
     * 充值龙币按钮
     */
    @OnClick(R.id.rotary_table_recharge)
    public void RechargeCoin() {
        if (isDrawing) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", "http://pay.app.example/");
        bundle.putString("title", "充值龙币");
        ActivityLauncher.start(mContext, WebBrowserActivity.class, bundle);
    }


    /**
     * 返回按钮
     */
    @OnClick(R.id.rotary_bar_back)
    public void goBack() {
        if (isDrawing) {
            return;
        }
        finish();
    }

    /**
     * 跳转到收货吧按钮
     */
    @OnClick(R.id.rotary_award_collect)
    public void CollectAward() {
        if (isDrawing) {
            return;
        }
        ActivityLauncher.start(mContext, DialogCollectText.class);
    }

    /**
     * 查看所有历史按钮
     */
    @OnClick(R.id.id_rotary_more)
    public void SeeAllHistory() {
        if (isDrawing) {
            return;
        }
        ActivityLauncher.start(mContext, DialogAwardHistory.class);
    }


    /**
     * Created at construction with timerKey "key", so initData can store the soft reference to the
     * timer under that key.
     */
    Map<String, SoftReference<Timer>> timerRefs = new HashMap<String, SoftReference<Timer>>();
    String timerKey = "key";

    Handler handler = new RotaryHandler(this);

    private Timer timer;
    private SoftReference<Timer> timerRef;

    TimerTask timerTask = new RotaryTimerTask(this);


    /**
     * 加载转盘数据和抽奖记录
     */
    final void loadUserData(boolean isRefreshAdapter) {

        // The roll request is keyed by the token from UserManager, while the award-history request
        // below uses userId.
        rollRequest = RequestBuilder2.roll(UserManager.getInstance().getToken(mContext));
        ApiRequest requestWrapper = RequestBuilder2.build(rollRequest);
        // isRefreshAdapter is handed to RollLoadCallback; onCreate passes true and a buy-chance
        // event passes false.
        vhttp.request(mContext, requestWrapper.url, requestWrapper.params, 0, new RollLoadCallback(this, isRefreshAdapter));

        awardHistoryRequest = RequestBuilder.awardHistory(String.valueOf(userId));
        ApiRequest r = RequestBuilder2.build(awardHistoryRequest);
        // Both requests are sent back to back, and nothing here orders their replies.
        vhttp.request(mContext, r.url, r.params, 0, new UserInfoCallback(this));

    }


    /**
     * 展示用户信息到页面
     */
    final void showUserInfo() {

        // A coinCount of -1 is shown as 0, so -1 displays "0" and 25 displays "25"; chanceCount
        // and dailyCount are shown as they are.
        usersCoinTv.setText(String.valueOf(RotaryPrizeUtil.coinCount == -1 ? 0 : RotaryPrizeUtil.coinCount));
        rollTimetTv.setText(String.valueOf(RotaryPrizeUtil.chanceCount));
        userLeftTime.setText(String.valueOf(RotaryPrizeUtil.dailyCount));
    }

}
