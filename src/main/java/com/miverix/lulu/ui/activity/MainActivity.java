package com.miverix.lulu.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetra.im.db.DBInterface;
import com.prinetra.im.db.sp.LoginSp;
import com.miverix.lulu.ui.event.ContactEvent;
import com.yl.imsdk.common.event.LoginEvent;
import com.yl.imsdk.common.event.UnreadEvent;
import com.yl.imsdk.service.IMService;
import com.prinetra.im.imservice.support.GroupUpdateListener;
import com.prinetra.im.utils.Logger;
import com.prinetra.lib.session.UserSession;
import com.prinetra.lib.session.tracking.PageTracker;
import com.prinetra.lib.event.ContentDisplayChangedEvent;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.net.request.RequestBuilder;
import com.prinetra.lib.widget.TabLayout;
import com.miverix.lulu.R;
import com.miverix.lulu.http.api.account.AccountApi;
import com.miverix.lulu.http.api.server.ServerApi;
import com.miverix.lulu.ui.adapter.MainPagerAdapter;
import com.miverix.lulu.ui.base.BNoBarActivity;
import com.miverix.lulu.ui.event.ExitEvent;
import com.miverix.lulu.ui.event.ShowSecondTabEvent;
import com.miverix.lulu.ui.fragment.ChatFragment;
import com.miverix.lulu.ui.fragment.center.CenterFragment;
import com.miverix.lulu.ui.fragment.content.ContentDisplayFragment;
import com.miverix.lulu.ui.fragment.content.ContentFragment;
import com.miverix.lulu.ui.fragment.extra.ExtraTabFragment;
import com.miverix.lulu.view.main.mine.MineFragment;
import com.miverix.lulu.ui.manager.ChatUiManager;
import com.miverix.lulu.utils.ClipboardUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BNoBarActivity {

    public static final String messageReceivedAction = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String messageKey = "message";
    public static final String extrasKey = "extras";

    public static boolean isForeground = false;
    public static List<Activity> activities = new ArrayList<Activity>();

    private ViewPager viewPager;
    private LinearLayout containerLayout;
    IMService imService;
    int tabIndex;

    TabLayout tabLayout;
    int currentTab;
    private TextView unreadBadge;
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private MainPagerAdapter pagerAdapter = null;
    Logger logger = Logger.getLogger(MainActivity.class);
    private Handler handler = new Handler();
    GroupUpdateListener imListener = new MainImListener(this);

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Re-opens the per-user database after state restore, but only when a saved login id is
        // above zero.
        LoginSp.SpLoginIdentity loginIdentity = LoginSp.instance().getLoginIdentity();
        if (loginIdentity != null && loginIdentity.getLoginId() > 0) {
            DBInterface.instance().initDbHelp(app, loginIdentity.getLoginId());
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        logger.debug("MainActivity#savedInstanceState:%s", savedInstanceState);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        // Registered before the views are built so events arriving during setup are received.
        imListener.connect(this);
        EventBus.getDefault().register(this);

        bindViews();
        setupFragments();
        update();

        // Index 2 is CenterFragment in the list built by setupFragments, so the app opens on the
        // centre tab.
        tabLayout.setSelectedIndex(2);

        ChatUiManager.getInstance().setContainer(containerLayout);
        ChatUiManager.getInstance().setState(1);

        fetchUserInfo();
    }


    private void update() {
        ApiRequest apiRequest = RequestBuilder.build(ServerApi.getInstance().getUpdateParams());

        utils.request(this,getPageDelegate(),apiRequest.url,apiRequest.params, null, new UpdateCallback(this));

    }

    // 临时用户不拉取用户信息
    private void fetchUserInfo() {
        UserSession use = UserSession.getInstance();
        String user_name = use.getUserName();

        // Skips only when the session is temporary and the name also contains "temp_user_"; either
        // alone still fetches.
        if (use.isTemporary() && user_name.contains("temp_user_")) {
            return;
        }

        String password = use.getPassword();

        // User info is fetched by logging in again with the stored name and password.
        ApiRequest apiRequestls = AccountApi.getInstance().login(user_name, password, "0");

        utils.request(context, getPageDelegate(), apiRequestls.url,
                apiRequestls.params, "", new UserInfoCallback(this, user_name, password));

    }

    public void bindViews() {
        unreadBadge = (TextView) findViewById(R.id.tab_unread_msg_notify);
        tabLayout = (TabLayout) findViewById(R.id.tab_bottom);

        // Tab 3 is hidden only when both flags are off, the same rule setupFragments uses to add
        // ExtraTabFragment, so tab count matches page count.
        if (!ClipboardUtils.isExtraTabEnabled(context) && !UserSession.getInstance().isExtraTabEnabled()) tabLayout.hideItem(3);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        containerLayout = (LinearLayout)findViewById(R.id.m_main_contain);

        viewPager.addOnPageChangeListener(new PageChangeListener(this));
        tabLayout.setOnSelectedIndexChangedListener(new TabSelectedListener(this));
    }

    // 返回键时回到桌面，不关闭当前页面
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    /**
     * List order fixes the tab indices: 0 chat, 1 content, 2 centre, 3 extra when enabled, then
     * mine. Without the extra tab, mine is index 3.
     */
    private void setupFragments() {
        fragments.add(new ChatFragment());
        fragments.add(createSecondTabFragment());
        fragments.add(new CenterFragment());

        if (ClipboardUtils.isExtraTabEnabled(context)) {
            fragments.add(new ExtraTabFragment());
        } else if (UserSession.getInstance().isExtraTabEnabled()) {
            fragments.add(new ExtraTabFragment());
        }
        fragments.add(new MineFragment());

        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 5 keeps every page alive, since at most five fragments are added.
        viewPager.setOffscreenPageLimit(5);
    }


    public Fragment createSecondTabFragment() {
        int content_display = PageTracker.getInstance().getContentDisplay();

        // Only 0 selects ContentFragment here; any other value, negative included, selects
        // ContentDisplayFragment.
        if (content_display == 0) return new ContentFragment();

        return new ContentDisplayFragment();
    }

    public void setCurrentTab(int tabIndex) {
        // false switches pages without the scroll animation.
        viewPager.setCurrentItem(tabIndex, false);
    }

    public void setUnreadCount(int unreadCount) {
        showUnreadCount(unreadCount);
    }

    public void showUnreadCount(int unreadCount) {
        logger.debug("unread#setUreadNotify -> unreadNum:%d", unreadCount);
        // INVISIBLE hides the badge but keeps its layout space.
        if (unreadCount == 0) {
            unreadBadge.setVisibility(View.INVISIBLE);
        } else {
            // Counts above 99 show "99+"; for example 150 shows "99+" and 42 shows "42".
            String unreadStr = "99+";
            if (unreadCount <= 99) unreadStr = Integer.toString(unreadCount);
            unreadBadge.setText(unreadStr);
            unreadBadge.setVisibility(View.VISIBLE);
        }
    }

    public void showChatTab() {
        setCurrentTab(0);
        // The cast relies on index 0 always being ChatFragment, as set up in setupFragments.
        ChatFragment fragment = (ChatFragment) fragments.get(0);
        fragment.refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
    }

    @Override
    protected void onPause() {
        // Static flag readable from other classes; cleared before super.onPause so it is already
        // false during the pause.
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        logger.debug("mainactivity#onDestroy");
        // Teardown mirrors initViews: EventBus and the IM listener registered there are released
        // here.
        EventBus.getDefault().unregister(this);
        imListener.disconnect(this);

        super.onDestroy();
    }

    public void onEventMainThread(UnreadEvent event) {
        switch (event.event) {
            case UNREAD_MSG_LIST_OK:
                refreshUnreadCount();
                break;
            case SESSION_READED_UNREAD_MSG:
            case UNREAD_MSG_RECEIVED:
                refreshUnreadCount();
                break;
        }
    }

    public void onEventMainThread(ExitEvent event) {
        finish();
    }

    public void onEventMainThread(ContentDisplayChangedEvent event) {
        int content_display = PageTracker.getInstance().getContentDisplay();
        // Values above 0 select ContentDisplayFragment, zero or less ContentFragment; page 1 is
        // replaced in place and the adapter notified.
        if (content_display > 0) fragments.set(1, new ContentDisplayFragment());
        else fragments.set(1, new ContentFragment());

        pagerAdapter.notifyDataSetChanged();
    }

    public void onEventMainThread(ContactEvent event) {
    }

    public void onEventMainThread(ShowSecondTabEvent event) {
        viewPager.setCurrentItem(1);
    }


    private void refreshUnreadCount() {
        // imService stays null until the IM listener supplies it, so no badge update happens
        // before that.
        if (imService == null) {
            return;
        }
        int unReadMsgCount = imService.getUnreadMsgManager()
                .getTotalUnreadCount();

        showUnreadCount(unReadMsgCount);
    }


    private void buildLoginBundle() {
        final Bundle bundle = new Bundle();
        bundle.putBoolean("login_not_auto", true);
    }

    public void onEventMainThread(LoginEvent event) {
        switch (event) {
            case LOGIN_OUT:
                handleLogout();
                break;
        }
    }

    private void handleLogout() {
        logger.debug("mainactivity#login#handleOnLogout");
    }

    private void handleLoginIdentity(LoginSp.SpLoginIdentity loginIdentity) {
        logger.info("login#handleGotLoginIdentity", new Object[0]);
        // Posted to the main-thread handler, so the login task runs after the current message
        // finishes.
        handler.post(new HandleLoginTask(this, loginIdentity));
    }


    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }
}
