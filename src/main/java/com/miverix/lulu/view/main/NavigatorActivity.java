/*
 * Hosts the app's five main tabs in a ViewPager driven by a bottom tab bar. The society tab is
 * selected at start, and visitors are turned away from the message and friend tabs. On create it
 * connects to the IM service and sets up a location client. It then posts several requests (FAQ
 * list, version check, start-image URL, crash-log upload) and either logs in as a visitor or logs
 * a stored non-visitor user in again. onEventMainThread handlers switch tabs, swap the society
 * page, update the unread badge or close the screen. Public helpers serve the floating chat
 * window: sending a society card, gagging or removing group members, and loading gag permissions
 * and lists into a ChatWindowAdapter.
 */
package com.miverix.lulu.view.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsadex.android.artemis.common.device.AndroidUtil;
import com.obsadex.android.artemis.event.EventBus;
import com.obsadex.android.artemis.frame.action.Action;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.yl.imsdk.client.IMClient;
import com.yl.imsdk.client.dbs.DatabaseManager;
import com.yl.imsdk.client.manager.IMContactsManager;
import com.yl.imsdk.client.manager.IMGroupManager;
import com.yl.imsdk.client.manager.IMSessionManager;
import com.yl.imsdk.client.utils.SessionKeyUtils;
import com.yl.imsdk.common.entity.IMGroup;
import com.yl.imsdk.common.entity.IMMember;
import com.yl.imsdk.common.entity.Message;
import com.yl.imsdk.common.entity.SessionWindow;
import com.yl.imsdk.common.event.LoginEvent;
import com.yl.imsdk.service.IMService;
import com.yl.imsdk.service.IMServiceConnector;
import com.yl.lib.tools.FileUtils;
import com.yl.lib.tools.Logger;
import com.yl.lib.tools.PhoneInfo;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.action.SaveExcptionMsgAction;
import com.miverix.lulu.data.action.UpdateAction;
import com.miverix.lulu.data.action.login.LoginAction;
import com.miverix.lulu.data.action.login.VisitorAction;
import com.miverix.lulu.data.action.sociaty.DeleteMemberAction;
import com.miverix.lulu.data.action.sociaty.GagAction;
import com.miverix.lulu.data.action.sociaty.GagMemberAction;
import com.miverix.lulu.data.action.sociaty.PowerCodesAction;
import com.miverix.lulu.data.action.sociaty.SocietyCardAction;
import com.miverix.lulu.data.action.user.GetFAQurlListAction;
import com.miverix.lulu.data.action.user.GetUrlAction;
import com.miverix.lulu.data.action.user.UpdateMemberCoordAction;
import com.miverix.lulu.data.model.UpdateModel;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.login.LoginModel;
import com.miverix.lulu.data.model.sociaty.SocietyCardModel;
import com.miverix.lulu.data.model.user.FaqModel;
import com.miverix.lulu.data.sp.UpdateSp;
import com.miverix.lulu.event.ChangeGuildEvent;
import com.miverix.lulu.event.CloseEvent;
import com.miverix.lulu.event.DiscoverEvent;
import com.miverix.lulu.event.GoAddEvent;
import com.miverix.lulu.event.TaskEvent;
import com.miverix.lulu.event.UnReadCountEvent;
import com.miverix.lulu.im.TCoption;
import com.miverix.lulu.tools.EncryptUtil;
import com.miverix.lulu.tools.ImageLoader;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.tools.UpdateUtils;
import com.miverix.lulu.tools.Utils;
import com.miverix.lulu.view.base.AbsUpdateActivity;
import com.miverix.lulu.view.main.adapter.MainAdapter;
import com.miverix.lulu.view.main.discover.DiscoverFragment;
import com.miverix.lulu.view.main.message.fragment.ContactsFragment;
import com.miverix.lulu.view.main.message.fragment.RecentMessageFragment;
import com.miverix.lulu.view.main.mine.DialogAskForceUpdateActivity;
import com.miverix.lulu.view.main.mine.DialogAskUpdateActivity;
import com.miverix.lulu.view.main.mine.MineFragment;
import com.miverix.lulu.view.main.sociaty.SociatyAfterFragment;
import com.miverix.lulu.view.main.sociaty.fragment.SociatyBeforeFragment;
import com.miverix.lulu.widget.TabLNavLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ly.adapter.ChatWindowAdapter;
import ly.data.GagMemberModel;
import ly.data.SendCardEvent;
import ly.floatwindow.FloatView;

/**
 * 主页的Activity
 */
public class NavigatorActivity extends AbsUpdateActivity implements BDLocationListener {

    private Logger logger = Logger.getLogger(NavigatorActivity.class);
    private Handler uiHandler = new Handler();

    /**
     * Overlay that holds first-run guide images; hidden in afterCreate and made visible only by
     * addGuideImage.
     */
    @InjectView(R.id.guide_frame_layout)
    protected FrameLayout mGuideLayout;

    @InjectView(R.id.viewpager)
    protected ViewPager viewPager;

    @InjectView(R.id.tab_bottom)
    protected TabLNavLayout mTabBottom;

    /**
     * Badge view for the unread total; the int field mUnReadCount holds the number it shows.
     */
    @InjectView(R.id.tab_unread_msg_notify)
    protected TextView mUnreadCount;

    /**
     * Pages in tab order: each entry's index equals the matching TAB_BOTTOM_ constant, and the
     * event handlers replace the society slot in place, so the order must stay fixed.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private MainAdapter mainAdapter;
    /**
     * Running unread total, updated by UnReadCountEvent and never left below zero.
     */
    private int mUnReadCount = 0;

    /**
     * Created in afterCreate, started only on the auto-login branch, and stopped after a
     * coordinate upload completes.
     */
    private LocationClient mLocationClient = null;
    /**
     * Coordinates held as text with six decimals, set by onReceiveLocation just before each
     * upload.
     */
    private String longitude;
    private String latitude;
    /**
     * Log tag used by the IM login thread.
     */
    private String TAG = NavigatorActivity.class.getName();

    /**
     * Tab indices shared by the tab bar, the ViewPager and mFragments; they must match the add
     * order in initFragment.
     */
    public static final int TAB_BOTTOM_MESSAGE = 0;

    public static final int TAB_BOTTOM_FRIEND = 1;

    public static final int TAB_BOTTOM_SOCIETY = 2;

    public static final int TAB_BOTTOM_DISCOVERY = 3;

    public static final int TAB_BOTTOM_MINE = 4;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_navigator;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);

        // No IM login happens here; it runs later in the connector's onIMServiceConnected
        // callback, and onDestroy undoes this connection.
        imServiceConnector.connect(this);

        // 定位初始化
        mLocationClient = new LocationClient(mContext.getApplicationContext());
        // The listener is registered and options applied, but the client is not started here, only
        // on the auto-login branch below.
        mLocationClient.registerLocationListener(this);
        initLocation();

        GetFaq();

        // Pans the window instead of resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        getVersionInfo();
        getAppUrl();

        // The guide overlay starts hidden; addGuideImage shows it when a guide is due.
        mGuideLayout.setVisibility(View.GONE);

        // Pages must exist before the tab bar is wired, because the tab listener moves the pager.
        initFragment();

        // Society is the start tab. This matches viewPager.setCurrentItem(TAB_BOTTOM_SOCIETY) in initFragment.
        mTabBottom.setSelectedIndex(TAB_BOTTOM_SOCIETY);
        mTabBottom.setOnSelectedIndexChangedListener(new TabLNavLayout.OnSelectedIndexChangedListener() {
            @Override
            public void onSelectedIndexChanged(View view, int selectedIndex) {
                // Every tab tap goes through setFragmentIndicator, which may refuse the change for
                // visitors.
                setFragmentIndicator(selectedIndex);
            }
        });

        // A user id of 0 means nobody is stored, so the app logs in as a visitor. VisitorLogin
        // only posts the request. setIsVisitor(1) runs later in its callback, so the autologin
        // below is skipped in that case.
        if (DragonApp.INSTANCE.getUserId_2() == 0) {
            //没有用户，以游客身份登录
            logger.i("游客登录－－");
            // Set before the visitor request is posted, so this flag holds even if that login
            // fails.
            DragonApp.INSTANCE.setIsYk(1);
            VisitorLogin();
        } else if (!DragonApp.INSTANCE.getIsVisitor()) {
            /****
             * 自动登录
             * **/
            LoginAction action = new LoginAction(DragonApp.INSTANCE.getUserRealName(), EncryptUtil.aesDecrypt(DragonApp.INSTANCE.getPassword(), "YOUR_AES_KEY_16B"));
            // The stored password is decrypted and a login posted; both callbacks are empty, so
            // neither result changes any state here.
            postAction(action, new RequestCallback<BaseEntry<LoginModel>>() {
                @Override
                public void onSuccess(BaseEntry<LoginModel> loginModel) {

                }

                @Override
                public void onFail(ErrorType type) {

                }
            });

            // Only a stored non-visitor user starts location updates; visitors and users with id 0
            // never upload coordinates from this screen.
            mLocationClient.start();
        }

        //保存异常捕获
        saveExcptionMsg();
    }

    /**
     * Builds the five pages in the order of the TAB_BOTTOM_ constants, then shows the society
     * page. With five pages, an offscreen limit of 5 keeps every page alive, so switching tabs
     * does not recreate any of them.
     */
    private void initFragment() {
        mFragments.add(new RecentMessageFragment());
        mFragments.add(new ContactsFragment());
        mFragments.add(getGuildFrg());
        mFragments.add(new DiscoverFragment());
        mFragments.add(new MineFragment());

        mainAdapter = new MainAdapter(getSupportFragmentManager(), mFragments);

        viewPager.setAdapter(mainAdapter);
        viewPager.setCurrentItem(TAB_BOTTOM_SOCIETY);
        viewPager.setOffscreenPageLimit(5);
    }

    /**
     * Builds a SociatyAfterFragment carrying the society id as the "sociaty_id" argument. It
     * returns a fresh SociatyBeforeFragment instead when the id is zero or negative. Example: id
     * 37 gives the after-page with 37, and id 0 gives the before-page.
     */
    public Fragment getGuildFrg() {
        SociatyAfterFragment sociatyAfterFragment = new SociatyAfterFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("sociaty_id", DragonApp.INSTANCE.getSociatyId());
        sociatyAfterFragment.setArguments(bundle);
        return DragonApp.INSTANCE.getSociatyId() <= 0 ? new SociatyBeforeFragment() : sociatyAfterFragment;
    }

    /**
     * Re-selects the society tab and replaces its page to match the current society id. The pager
     * moves to that tab only when an id exists; in both cases the adapter is told the list
     * changed.
     */
    public void onEventMainThread(ChangeGuildEvent mChangeGuildEvent) {
        long sociatyId = DragonApp.INSTANCE.getSociatyId();
        mTabBottom.setSelectedIndex(TAB_BOTTOM_SOCIETY);
        if (sociatyId > 0) {
            mFragments.set(TAB_BOTTOM_SOCIETY, getGuildFrg());
            viewPager.setCurrentItem(TAB_BOTTOM_SOCIETY);
        } else {
            mFragments.set(TAB_BOTTOM_SOCIETY, new SociatyBeforeFragment());
        }

        mainAdapter.notifyDataSetChanged();

    }

    /**
     * Moves the pager and the tab bar to the society tab together, keeping them in step.
     */
    public void onEventMainThread(TaskEvent taskEvent) {
        viewPager.setCurrentItem(TAB_BOTTOM_SOCIETY);
        mTabBottom.setSelectedIndex(TAB_BOTTOM_SOCIETY);
    }

    /**
     * Acts only on a successful IM login. It stores the current user as an IM member so lookups
     * such as findMemberByUId can find their own name and avatar. The time is in seconds; for
     * example, 12345678 ms becomes 12345.
     */
    public void onEventMainThread(LoginEvent event) {
        switch (event) {

            case LOGIN_LOGIN_IM_SUCCESS:

                // IM登录成功后保存自己的成员信息
                IMMember loginMember = new IMMember(
                        DragonApp.INSTANCE.getUserId_2(),
                        DragonApp.INSTANCE.getUserNickName(),
                        DragonApp.INSTANCE.getAvatar(),
                        java.lang.System.currentTimeMillis() / 1000L
                );

                IMContactsManager.getInstance().insertMember(loginMember);
                break;
            default:
                break;
        }
    }

    /**
     * Puts the before-join page in the society slot whatever the stored society id, and selects
     * that tab.
     */
    public void onEventMainThread(GoAddEvent GoAddEvent) {
        mTabBottom.setSelectedIndex(TAB_BOTTOM_SOCIETY);
        mFragments.set(TAB_BOTTOM_SOCIETY, new SociatyBeforeFragment());
        mainAdapter.notifyDataSetChanged();
    }

    /**
     * Finishes only this activity.
     */
    public void onEventMainThread(CloseEvent closeEvent) {
        finish();
    }

    /**
     * 未读消息数量(包括好友，群组)
     */
    public void onEventMainThread(UnReadCountEvent countEvent) {

        // type picks the update: 0 sets the total to count, 1 adds count, 2 subtracts it, 3 clears
        // the total, and other types leave it unchanged. Example: total 5 with type 2 and count 8
        // gives -3, which the clamp below raises to 0.
        int count = countEvent.getCount();
        int type = countEvent.getType();

        if (type == 0) {
            mUnReadCount = count;
        }

        if (type == 1) {
            mUnReadCount += count;
        }

        if (type == 2) {
            mUnReadCount = mUnReadCount - count;
        }

        if (type == 3) {
            mUnReadCount = 0;
        }

        if (mUnReadCount < 0) {
            mUnReadCount = 0;
        }

        // Badge rules: 0 hides it, 1 to 99 shows the number, and 100 or more shows a capped label,
        // so 150 displays as 99+.
        if (mUnReadCount == 0) {
            mUnreadCount.setVisibility(View.GONE);
        } else if (mUnReadCount < 100) {
            mUnreadCount.setVisibility(View.VISIBLE);
            mUnreadCount.setText("" + mUnReadCount);
        } else {
            mUnreadCount.setVisibility(View.VISIBLE);
            mUnreadCount.setText("99+");
        }
    }

    /**
     * Hands every other event type to the base class.
     */
    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);
    }

    /**
     * 获取所有显示的Faq
     */
    private void GetFaq() {
        // Caches the FAQ list in the static DragonApp.faqModelList only for a successful reply
        // with a non-null list. On failure, or when the list is null, the previous value stays.
        GetFAQurlListAction getFAQurlListAction = new GetFAQurlListAction();
        postAction(getFAQurlListAction, new RequestCallback<BaseListData<FaqModel>>() {
            @Override
            public void onSuccess(BaseListData<FaqModel> baseListData) {
                if (baseListData != null && baseListData.isSuccess()) {
                    if (baseListData.getList() != null) {
                        DragonApp.faqModelList = baseListData.getList();
                    }
                }
            }

            @Override
            public void onFail(ErrorType type) {
            }
        });
    }

    /**
     * Handles a tab change. A visitor who taps the message or friend tab stays on the current
     * page: the tab bar is reset to the pager's index, the visitor screen opens, and nothing else
     * runs. Otherwise the friend tab may show its guide, the discovery tab posts a sticky reload
     * event, and the pager jumps there without animation.
     */
    public void setFragmentIndicator(int which) {
        if (which == TAB_BOTTOM_MESSAGE || which == TAB_BOTTOM_FRIEND) {
            if (DragonApp.INSTANCE.getIsVisitor()) {
                // Leaves the pager where it is and pulls the tab bar selection back to the pager's
                // page.
                viewPager.setCurrentItem(viewPager.getCurrentItem(), false);
                mTabBottom.setSelectedIndex(viewPager.getCurrentItem());
                JumpToActivity.VistorJump(mContext);
                return;
            }
        }
        if (which == TAB_BOTTOM_FRIEND) {
            // Only one guide image is passed here (second id 0), because addGuideImage uses the
            // two-image layout only for the discovery index.
            addGuideImage(R.mipmap.guide_message, 0, which);
        }

        if (which == TAB_BOTTOM_DISCOVERY) {
            // Sticky, so a DiscoverEvent subscriber that registers later still receives the reload
            // request.
            EventBus.getDefault().postSticky(new DiscoverEvent(DiscoverEvent.RELOAD_SWITCH));
        }

        viewPager.setCurrentItem(which, false);

    }

    /***
     * 异常捕获
     ***/
    public void saveExcptionMsg() {
        // Reads saved crash files and uploads their text with device info and the version code.
        // Once the server reports success, only the files that were uploaded are deleted. If the
        // directory is missing or unreadable, listFiles gives null and an empty report is still
        // posted.
        int versionCode = AndroidUtil.getVerCode(DragonApp.INSTANCE.getApplicationContext());
        PhoneInfo phoneInfo = new PhoneInfo(this);
        String phoneMsg = phoneInfo.getPhoneInfo();
        String filePathName = FileUtils.getSavePath("uu_exception");
        File dir = new File(filePathName);

        File[] tempList = dir.listFiles();
        StringBuffer stringBuffer = new StringBuffer();
        // Records which files went into the report, so the deletion after upload touches only
        // those.
        final List<File> sentFiles = new ArrayList<>();
        if (tempList != null) {
            for (int i = 0; i < tempList.length; i++) {
                if (tempList[i].isFile()) {
                    String keyValue = FileUtils.readFile(tempList[i].getPath());
                    // Each file's text is followed by a fixed marker that separates the entries in
                    // the joined string.
                    stringBuffer.append(keyValue + "[yuanchun]");
                    sentFiles.add(tempList[i]);
                    // The cap is checked only after a file is added, so the scan reads files at
                    // indices 0 to 5 plus the first file found at index 6 or later, at most seven
                    // per upload. Example: with ten plain files, indices 0 to 6 are sent.
                    if (i > 5) {
                        break;
                    }

                }
            }
        }
        SaveExcptionMsgAction saveExcptionMsgAction = new SaveExcptionMsgAction(DragonApp.INSTANCE.getUserId_2(), phoneMsg, versionCode, stringBuffer.toString());
        postAction(saveExcptionMsgAction, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> data) {
                // Files are deleted only after a successful reply; after a failure they stay for
                // the next time this runs.
                if (data != null && data.isSuccess()) {
                    for (File file : sentFiles) {
                        file.delete();
                    }
                }
            }

            @Override
            public void onFail(ErrorType type) {

            }
        });
    }


    /**
     * Shows a loading indicator, posts a visitor login keyed by the device id, and hides the
     * indicator on both outcomes. State is stored only for a successful reply; a failure shows the
     * error as a toast.
     */
    public void VisitorLogin() {

        showLoading();
        VisitorAction action = new VisitorAction(Utils.getDeviceId(this));
        postAction(action, new RequestCallback<BaseEntry<LoginModel>>() {
            @Override
            public void onSuccess(BaseEntry<LoginModel> model) {
                if (model != null) {
                    if (model.isSuccess()) {
                        onLoginSuccess(model);
                    }
                }
                hideLoading();
            }

            @Override
            public void onFail(ErrorType type) {
                ToastUtils.show(mContext, type.getMessage());
                hideLoading();
            }
        });
    }

    /**
     * Copies the login reply into DragonApp: society id, user id, token, password, profile fields
     * and activity count. The mobile number goes into the real-name slot, which auto-login in
     * afterCreate later sends as the account name. It ends by calling setIsVisitor(1) and turning
     * CS off.
     */
    private void onLoginSuccess(BaseEntry<LoginModel> model) {
        String token = model.getMdata().getToken();
        long userId = model.getMdata().getUesrId();
        DragonApp.INSTANCE.setSociatyId(model.getMdata().getSociaty_id());
        DragonApp.INSTANCE.setUserId(userId);
        DragonApp.INSTANCE.setToken(token);
        DragonApp.INSTANCE.setPassword(model.getMdata().getMemberPassword());
        DragonApp.INSTANCE.setAvatar(model.getMdata().getAvatar());
        DragonApp.INSTANCE.setUserNickName(model.getMdata().getUserNickName());
        DragonApp.INSTANCE.setUserRealName(model.getMdata().getUserMobile());
        DragonApp.INSTANCE.setMemberSign(model.getMdata().getMemberSign());
        DragonApp.INSTANCE.setYesActiveNum(model.getMdata().getYes_active_num());
        DragonApp.INSTANCE.setIsVisitor(1);
        DragonApp.INSTANCE.setCSOpen(false);
    }


    /***
     * IM
     ****/

    private IMService imService;

    /**
     * Binds to IMService. On connect it starts the IM login and adds a TCoption listener to
     * IMClient. A null service only logs an error, and nothing here retries.
     */
    private IMServiceConnector imServiceConnector = new IMServiceConnector() {
        @Override
        public void onIMServiceConnected() {
            imService = imServiceConnector.getIMService();
            if (imService == null) {
                logger.e("IM连接失败");
            } else {
                //登入IM
                handleGotLoginIdentity();

                IMClient.getInstance().addListener(new TCoption());

            }
        }

        @Override
        public void onServiceDisconnected() {

        }
    };

    /**
     * Runs the IM login on a new thread. It logs in only a stored non-visitor user with a positive
     * id. That user's local database is opened first, named by the id as text (id 42 opens "42"),
     * and only then is login called.
     */
    private void handleGotLoginIdentity() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (imService == null || imService.getLoginManager() == null) {
                    Log.e(TAG, "IM 服务器连接错误");
                    return;
                }
                String imToken = DragonApp.INSTANCE.getToken();
                long uid = DragonApp.INSTANCE.getUserId_2();
                if (uid > 0 && !DragonApp.INSTANCE.getIsVisitor()) {//不是游客才用真实用户登录
                    DatabaseManager.instance().initDB(getApplicationContext(), uid + "");
                    imService.getLoginManager().login(imToken, uid);
                }
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the IM service connection made in afterCreate.
        imServiceConnector.disconnect(this);
    }

    @Override
    public void onBackPressed() {
        // A back press ends the whole app through DragonApp.exitApp, not just this screen.
        DragonApp.exitApp();
    }

    /**
     * Asks the server for the newest and lowest version codes, stores both in UpdateSp, and
     * prompts when needUpdate reports the installed app is behind. An empty apk URL stops before
     * any prompt.
     */
    private void getVersionInfo() {
        UpdateAction action = new UpdateAction();

        postAction(action, new RequestCallback<BaseEntry<UpdateModel>>() {
            @Override
            public void onSuccess(BaseEntry<UpdateModel> data) {
                if (data != null && data.isSuccess()) {
                    UpdateModel updateModel = data.getMdata();
                    int newVersionCode = updateModel.getVersion_code();
                    int lowVersionCode = updateModel.getVersion_low();
                    //当前保存的版本号
                    UpdateSp.getInstance().setNewVerison(newVersionCode);
                    UpdateSp.getInstance().setLowVersion(lowVersionCode);
                    String apkUrl = updateModel.getApk_url();

                    if (UpdateUtils.needUpdate(mContext, mContext.getPackageName(), newVersionCode)) {
                        //需要更新
                        if (TextUtils.isEmpty(updateModel.getApk_url())) {
                            return;
                        }
                        Intent intent = new Intent();
                        UpdateUtils.getNetworkType(mContext);
                        // When the lowest and newest codes are equal (for example both 12), the
                        // forced-update dialog opens. Otherwise (for example new 12, low 10), the
                        // optional dialog opens only if getTaskAdded returns -1 for this URL.
                        if (lowVersionCode == newVersionCode) {
                            intent.setClass(mContext, DialogAskForceUpdateActivity.class);
                            intent.putExtra("newVersion", newVersionCode);
                            intent.putExtra("apkUrl", apkUrl);
                            intent.putExtra("notice", updateModel.getVersion_description());
                            startActivity(intent);
                        } else {
                            if (UpdateUtils.getTaskAdded(mContext, apkUrl) == -1) {
                                intent.setClass(mContext, DialogAskUpdateActivity.class);
                                intent.putExtra("newVersion", newVersionCode);
                                intent.putExtra("apkUrl", apkUrl);
                                intent.putExtra("notice", updateModel.getVersion_description());
                                startActivity(intent);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(ErrorType type) {

            }
        });
    }

    /**
     * Shows a guide overlay keyed by image id. takeSharedPreferences decides whether it was
     * already seen, and a tap on the overlay removes the images, hides it and calls
     * saveSharedPreferences with the same id. A second image is added only for the discovery
     * index, with its own top margin.
     */
    public void addGuideImage(final int guideResourceId, final int guideResourceId2, final int index) {

        if (!DragonApp.INSTANCE.takeSharedPreferences(this, guideResourceId)) {
            mGuideLayout.setVisibility(View.VISIBLE);

            if (guideResourceId != 0) {
                final ImageView guideImage = new ImageView(this);
                final ImageView guideImage2 = new ImageView(this);

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                // The main image pins to the top-end corner; for the discovery index it is pushed
                // down by the guide_find_one dimension.
                params.gravity = Gravity.TOP | Gravity.END;
                if (index == TAB_BOTTOM_DISCOVERY) {
                    params.setMargins(0, (int) getResources().getDimension(R.dimen.guide_find_one), 0, 0);

                    FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
                    params2.setMargins(0, (int) getResources().getDimension(R.dimen.guide_find_two), 0, 0);

                    guideImage2.setLayoutParams(params2);
                    guideImage2.setScaleType(ImageView.ScaleType.FIT_XY);
                    guideImage2.setImageResource(guideResourceId2);
                    mGuideLayout.addView(guideImage2);

                }
                guideImage.setLayoutParams(params);
                guideImage.setScaleType(ImageView.ScaleType.FIT_XY);
                guideImage.setImageResource(guideResourceId);

                // The listener covers the whole overlay, so any tap dismisses it; a later call
                // replaces this listener.
                mGuideLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mGuideLayout.removeView(guideImage);
                        if (index == TAB_BOTTOM_DISCOVERY) {
                            mGuideLayout.removeView(guideImage2);
                        }
                        mGuideLayout.setVisibility(View.GONE);
                        DragonApp.INSTANCE.saveSharedPreferences(mContext, guideResourceId);
                    }
                });
                mGuideLayout.addView(guideImage);
            }
        }
    }

    /**
     * Fetches a start-image URL and saves it only when it is non-empty and contains "http". The
     * saved value is then read back and given to ImageLoader with a new SimpleDraweeView that is
     * never added to a layout.
     */
    private void getAppUrl() {
        GetUrlAction urlAction = new GetUrlAction();
        postAction(urlAction, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> data) {
                if (data != null) {
                    if (!TextUtils.isEmpty(data.getMdata()) && data.getMdata().contains("http")) {
                        DragonApp.INSTANCE.saveAppStartImg(data.getMdata());
                        SimpleDraweeView imageView = new SimpleDraweeView(mContext);
                        ImageLoader.display(DragonApp.INSTANCE.getAppStartImg(), imageView);
                    }
                }
            }

            @Override
            public void onFail(ErrorType type) {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key sends the task to the background instead of finishing, and returning true
        // consumes the key; all other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            moveTaskToBack(true);
        } else {

            return super.onKeyDown(keyCode, event);
        }

        return true;
    }

    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        /****
         * 设置定位模式
         * **/
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        /****
         * 设置返回经纬度坐标类型，默认gcj02
         * **/
        option.setCoorType("bd09ll");
        /****
         *  设置发起定位请求的间隔，int类型，单位ms
         * 如果设置为0，则代表单次定位，即仅定位一次，默认为0
         * 如果设置非0，需设置1000ms以上才有效
         * **/
        int span = 1000;
        option.setScanSpan(span);
        /****
         * 设置是否需要地址信息
         * **/
        option.setIsNeedAddress(true);
        /****
         *设置是否使用gps，默认false
         * 使用高精度和仅用设备两种定位模式的，参数必须设置为true
         * **/
        option.setOpenGps(true);
        /****
         * 设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
         * **/
        option.setLocationNotify(true);
        /****
         * 设置定位结果包含定位语义化信息，比如：“在北京天安门附近”，location.getLocationDescribe();
         * 打开才能取出定位描述，默认false
         * **/
        option.setIsNeedLocationDescribe(true);
        /****
         * 设置是否需要POI结果，可以在BDLocation.getPoiList()里得到，默认false
         * **/
        option.setIsNeedLocationPoiList(true);
        /****
         * 设置是否在stop时杀死定位服务进程
         * **/
        option.setIgnoreKillProcess(false);
        /****
         * 设置是否收集Crash信息，默认收集，即参数为false
         * **/
        option.SetIgnoreCacheException(false);
        /****
         * 设置是否允许模拟GPS结果
         * **/
        option.setEnableSimulateGps(false);

        // Options are applied here, but start() runs only on the auto-login branch of afterCreate.
        mLocationClient.setLocOption(option);
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Locale.US keeps the decimal separator a dot in any device locale; for example,
        // 116.4043571 becomes "116.404357". Each fix triggers an upload.
        longitude = String.format(Locale.US, "%.6f", bdLocation.getLongitude());
        latitude = String.format(Locale.US, "%.6f", bdLocation.getLatitude());
        updateMemberCoord();
    }

    /**
     * Uploads the current user's coordinates with an empty last argument, then stops the client
     * whether the request succeeds or fails. Fixes that arrive before the reply each post their
     * own upload.
     */
    private void updateMemberCoord() {
        logger.e("定位:" + longitude + "-" + latitude);
        UpdateMemberCoordAction updateMemberCoordAction = new UpdateMemberCoordAction(DragonApp.INSTANCE.getUserId_2(), longitude, latitude, "");
        postAction(updateMemberCoordAction, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> data) {
                mLocationClient.stop();
            }

            @Override
            public void onFail(ErrorType type) {
                mLocationClient.stop();
            }
        });
    }

    /**
     * 悬浮窗 发送名片
     */
    public void sendFloatCardMessage(final Context context) {

        logger.d("message_activity#chat#card#sendCardMessage");

        // Only an id of exactly 0 counts as no society: a toast is shown and no request is sent.
        if (DragonApp.INSTANCE.getSociatyId() == 0) {
            ToastUtils.show(context, "当前您还没有加入任何公会！");
            return;
        } else {
            postFloatSocietyAction();
        }

    }

    /**
     * Requests the user's society card, turns it into a card message for the floating-window
     * session, and posts it as a sticky SendCardEvent. Session type, id and window are read from
     * FloatView.SESSION_KEY when the request is made, not when the reply arrives.
     */
    private void postFloatSocietyAction() {
        int fromSessionType = SessionKeyUtils.getSessionType(FloatView.SESSION_KEY); // 从 sessionKey 中得到
        long fromSessionId = SessionKeyUtils.getSessionId(FloatView.SESSION_KEY);
        final SessionWindow fSessionWindow = IMSessionManager.getInstance().getSessionWindowByKey(FloatView.SESSION_KEY);

        final SocietyCardAction action = new SocietyCardAction(DragonApp.INSTANCE.getUserId_2());

        postAction(action, new RequestCallback<BaseEntry<SocietyCardModel>>() {
            @Override
            public void onSuccess(BaseEntry<SocietyCardModel> data) {
                if (data != null && data.getMdata() != null) {
                    SocietyCardModel cardModel = data.getMdata();

                    Message cardMessage = Message.buildCardForSend(
                            cardModel.getCardName(),
                            cardModel.getCardAvatar(),
                            cardModel.getCardSign(),
                            cardModel.getCardId(),
                            cardModel.getCardShortId(),
                            cardModel.getCardLevel(),
                            fSessionWindow
                    );
                    String memberName;
                    String memberAvatar;

                    // Sender name and avatar come from the local contact record, such as the one
                    // stored on IM login. If there is no record, the name is built from the
                    // session id and the avatar is empty; for example, session id 9001 gives
                    // "用户9001".
                    IMMember imMember = IMContactsManager.getInstance().findMemberByUId(DragonApp.INSTANCE.getUserId_2());

                    if (imMember == null) {
                        memberName = "用户" + fromSessionId;
                        memberAvatar = "";
                    } else {
                        memberName = imMember.getMemberName();
                        memberAvatar = imMember.getMemberAvatar();
                    }
                    cardMessage.getContent().setNickName(memberName);
                    cardMessage.getContent().setPhoto(memberAvatar);

                    // For group sessions, the group's tie value is copied onto the card when that
                    // group is known locally.
                    if (SessionKeyUtils.isMuc(fromSessionType)) {
                        IMGroup imGroup = IMGroupManager.getInstance().findGroupByGIdAndGType(fromSessionType, fromSessionId);
                        if (imGroup != null) {
                            cardMessage.getContent().setTie(String.valueOf(imGroup.getTieInGroup()));
                        }
                    }
                    // Sticky, so a subscriber that registers later still receives the card.
                    EventBus.getDefault().postSticky(new SendCardEvent(cardMessage));
                }


            }

            @Override
            public void onFail(ErrorType type) {
            }
        });
    }


    /**
     * Finds the floating window's group by session type and id; if none matches, no request is
     * sent. otherId is sent as text, and the same gag value and adapter go to postA to update the
     * list.
     */
    public void memberGag(final Context context, final int gag, final long otherId, ChatWindowAdapter mAdapter) {
        int fSessionType = SessionKeyUtils.getSessionType(FloatView.SESSION_KEY);
        long fSessionId = SessionKeyUtils.getSessionId(FloatView.SESSION_KEY);
        IMGroup group = IMGroupManager.getInstance().findGroupByGIdAndGType(fSessionType, fSessionId);

        if (group != null) {
            GagAction gagAction = new GagAction(
                    DragonApp.INSTANCE.getUserId_2(),
                    group.getGroupId(),
                    gag, otherId + "");

            postA(context, gagAction, gag, mAdapter, otherId);
        }
    }

    private void postA(final Context context, Action action, final int gag, final ChatWindowAdapter mAdapter, final long otherId) {
        postAction(action, new RequestCallback<BaseEntry<String>>() {

            @Override
            public void onSuccess(BaseEntry<String> data) {
                // Runs for any non-null response and toasts its message. On success, gag 0 removes
                // the entry at the adapter's gag position if the list is not empty. Otherwise the
                // member id is appended and the list is set back on the adapter.
                if (data != null) {
                    Toast toast = Toast.makeText(context, data.getErrorMessge(), Toast.LENGTH_SHORT);
                    toast.show();
                    if (gag == 0 && data.isSuccess()) {
                        if (mAdapter.getGagMemberList().size() > 0) {
                            mAdapter.getGagMemberList().remove(mAdapter.getGagPosition());
                        }
                    } else if (gag != 0 && data.isSuccess()) {
                        GagMemberModel gagMemberModel = new GagMemberModel();
                        gagMemberModel.setMemberId(otherId);
                        List<GagMemberModel> gagMemberModelList = mAdapter.getGagMemberList();
                        gagMemberModelList.add(gagMemberModel);
                        mAdapter.setGagMemberList(gagMemberModelList);
                    }
                    logger.i(data.getErrorMessge() + "=" + data.getErrorCode());
                }

            }

            // A failure toasts and logs the error without touching the adapter's gag list.
            @Override
            public void onFail(ErrorType type) {
                ToastUtils.show(context, type.getMessage());
                logger.e(type.getMessage());
            }
        });

    }

    /**
     * Posts a member removal and toasts the server's message for any non-null reply, success or
     * not; a failure is only logged.
     */
    public void deleteGroupMemberAction(final Context context, long groupId, long groupImId, String otherId) {

        DeleteMemberAction deleteMemberAction = new DeleteMemberAction(DragonApp.INSTANCE.getUserId_2(), otherId, groupId);
        postAction(deleteMemberAction, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> baseEntry) {
                if (baseEntry != null) {
                    logger.i("errorCode=" + baseEntry.getErrorCode() + " errorMessage=" + baseEntry.getErrorMessge());
                    ToastUtils.show(context, baseEntry.getErrorMessge());
                }
            }

            @Override
            public void onFail(ErrorType type) {
                logger.e(type.getMessage());
            }
        });
    }


    /**
     * 设置 是否有禁言 移除
     *
     * @param mAdapter
     */
    public void hasGroupBanned(final ChatWindowAdapter mAdapter) {

        // Fetches the user's power codes for the current society and sets two adapter flags by
        // substring match. A null data string counts as empty, so both flags become false. The
        // flags change only for a non-null reply and keep their old values on failure.
        PowerCodesAction powerCodesAction = new PowerCodesAction(DragonApp.INSTANCE.getUserId_2(), DragonApp.INSTANCE.getSociatyId());
        postAction(powerCodesAction, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> baseEntry) {
                if (baseEntry != null) {
                    String powerCodes = baseEntry.getMdata() == null ? "" : baseEntry.getMdata();
                    if (powerCodes.contains("Sociaty_Group_Manage_BanSpeak")) {
                        mAdapter.setHasGag(true);
                    } else {
                        mAdapter.setHasGag(false);
                    }

                    if (powerCodes.contains("Sociaty_Member_Remove")) {
                        mAdapter.setHasRemove(true);
                    } else {
                        mAdapter.setHasRemove(false);
                    }
                    logger.i(baseEntry.getErrorMessge() + "=" + baseEntry.getErrorCode());
                }
            }

            @Override
            public void onFail(ErrorType type) {
                logger.e(type.getMessage());
            }
        });

    }

    /**
     * 获取禁言成员列表并设置到 mAdapter 中
     *
     * @param mAdapter
     */
    public void GetGagList(final ChatWindowAdapter mAdapter) {
        // Unlike memberGag, the group here is found by the session id alone, treated as an IM
        // group id. Nothing is requested if no group matches.
        long fSessionId = SessionKeyUtils.getSessionId(FloatView.SESSION_KEY);
        IMGroup group = IMGroupManager.getInstance().findGroupByGroupImId(fSessionId);
        if (group != null) {
            final GagMemberAction gagMemberAction = new GagMemberAction(group.getGroupId(), 1);
            postAction(gagMemberAction, new RequestCallback<BaseListData<com.miverix.lulu.data.model.sociaty.GagMemberModel>>() {

                @Override
                public void onSuccess(BaseListData<com.miverix.lulu.data.model.sociaty.GagMemberModel> data) {
                    // The adapter's list is replaced only for a non-empty reply; a null or empty
                    // list leaves it as it was. Each entry keeps only the member id. If the
                    // current user is in the list, setIsSay(false) is called; this method never
                    // sets it back to true.
                    if (data != null) {
                        List<com.miverix.lulu.data.model.sociaty.GagMemberModel> mList = data.getList();
                        if (mList != null && data.getList().size() > 0) {
                            List<ly.data.GagMemberModel> gagMemberModelList = new ArrayList<ly.data.GagMemberModel>();
                            for (int i = 0; i < data.getList().size(); i++) {
                                ly.data.GagMemberModel gagMemberModel = new ly.data.GagMemberModel();
                                gagMemberModel.setMemberId(data.getList().get(i).getMemberId());
                                gagMemberModelList.add(gagMemberModel);
                                if (data.getList().get(i).getMemberId() == DragonApp.INSTANCE.getUserId_2()) {
                                    mAdapter.setIsSay(false);
                                }

                            }
                            mAdapter.setGagList(gagMemberModelList);

                        }
                    }
                }

                @Override
                public void onFail(ErrorType type) {
                    ToastUtils.show(mContext, type.getMessage());
                    logger.e(type.getMessage());
                }
            });
        }
    }
}
