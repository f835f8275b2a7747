/*
 * Keeps a floating ball and a menu window over apps whose labels appear in a saved game list, and
 * swaps content pages inside the menu. onCreate inflates reusable page views, registers headset,
 * screen and event-bus listeners and starts a repeating one-minute alarm. Each non-null start
 * command builds a fresh tick handler and posts message 9999 to it, and a "TICK" command also
 * takes a partial wake lock. checkForegroundApp shows the ball for listed games and otherwise
 * closes all windows. handleCommand routes request codes to page builders that all replace the
 * single child of contentLayout, so window 101 must have been created before any page method runs.
 */
package com.miverix.lulu.services;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvaro.lulu.net.api.ApiClient;
import com.belvaro.lulu.net.http.JsonParser;
import com.belvaro.lulu.util.SharedPrefs;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.GiftRequestBean;
import com.miverix.lulu.bean.User;
import com.miverix.lulu.receiver.HeadSetPlugListenner;
import com.miverix.lulu.receiver.TickAlarmReceiver;
import com.miverix.lulu.services.floatwindow.ExplorationWindow;
import com.miverix.lulu.services.floatwindow.GiftWindow;
import com.miverix.lulu.services.floatwindow.GroupWindow;
import com.miverix.lulu.services.floatwindow.MessageWindow;
import com.miverix.lulu.ui.fwindow.MemberInfoWindow;
import com.miverix.lulu.ui.fwindow.ZhaizjOutWindow;
import com.miverix.lulu.ui.fwindow.constants.WindowFlags;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.GiftManager;
import com.miverix.lulu.ui.utils.RequestBuilder;
import com.miverix.lulu.utils.UserManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ui.Window;

/**
 * 悬浮窗口服务
 */
@SuppressLint({ "NewApi", "InflateParams", "UseSparseArrays" })
public class FloatWindowService extends ZhaizjOutWindow {
    // Badge on the ball window; it is looked up lazily from window 100 in checkForegroundApp, and
    // until then updateMessageBadge only logs.
    private ImageView ballBadgeView;
    // Badge inside the cached menu view, found the first time window 101 is built and kept
    // afterwards because the menu view itself is reused.
    private ImageView menuBadgeView;
    private LayoutInflater inflater;
    // Container inside window 101 that holds exactly one page at a time; it is replaced each time
    // window 101 is created.
    private FrameLayout contentLayout;
    private ActivityManager activityManager;
    private PowerManager.WakeLock wakeLock;
    private MessageWindow messageWindow;
    // Set by startTickAlarm and needed by stopTickAlarm to cancel the same alarm.
    protected PendingIntent tickIntent;
    private ScreenReceiver screenReceiver;
    // Gift page container whose tag holds the current gift code, or null while a code is still
    // being fetched.
    private ViewGroup giftLayout;
    User user;
    TextView giftMessageText;
    private BroadcastReceiver headsetReceiver;
    private GiftWindow giftWindow;
    private String memberId;
    TextView giftActionText;
    Context context;
    // Stays null until the first start command with an intent, so startTick and stopTick do
    // nothing before that.
    Handler tickHandler = null;
    // Page views inflated once in onCreate and reused for every visit, keyed by the same integers
    // that the page methods read back.
    private Map<Integer, View> cachedViews = new HashMap();
    // Tracks whether the ball was shown on the last check, so closeAll runs only when leaving that
    // state.
    private boolean ballShown = false;
    // Labels of the apps that get the ball, refilled from shared preferences on every foreground
    // check.
    private List<String> gameNames = new ArrayList();
    public Handler mainHandler = new MainHandler(this);

    // A count above zero makes both badges visible, and zero or a negative count hides them; for
    // example, count 3 shows them and count 0 removes them from layout. The menu badge is optional
    // because window 101 may never have been opened.
    final void updateMessageBadge(int count) {
        if (this.ballBadgeView == null) {
            Log.e(getClass().getName(), "Object is null");
        } else if (count > 0) {
            this.ballBadgeView.setVisibility(View.VISIBLE);
            if (this.menuBadgeView != null) {
                this.menuBadgeView.setVisibility(View.VISIBLE);
            }
        } else {
            this.ballBadgeView.setVisibility(View.GONE);
            if (this.menuBadgeView != null) {
                this.menuBadgeView.setVisibility(View.GONE);
            }
        }
    }

    // Posts one message 9999 to the current tick handler, which does the repeated work.
    final void startTick() {
        if (this.tickHandler != null) {
            this.tickHandler.obtainMessage(9999).sendToTarget();
        }
    }

    // Drops pending 9999 messages so the tick loop on the current handler stops.
    final void stopTick() {
        if (this.tickHandler != null) {
            this.tickHandler.removeMessages(9999);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // An exception at any step ends the setup there and is swallowed, so the steps after it,
        // such as the alarm, would not run.
        try {
            this.context = this;
            this.activityManager = (ActivityManager) getSystemService("activity");
            this.inflater = (LayoutInflater) getSystemService("layout_inflater");
            PowerManager powerManager = (PowerManager) getSystemService("power");
            // The lock is only created here; onStartCommand acquires it on a "TICK" command and
            // releasePlatform code in releaseWakeLock frees it.
            this.wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "FloatWindowService");
            // Must run before window 101 is built, because createAndAttachView takes the menu view
            // from cachedViews.
            inflateCachedViews();
            this.headsetReceiver = new HeadSetPlugListenner();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.HEADSET_PLUG");
            registerReceiver(this.headsetReceiver, intentFilter);
            // Stored as text for the gift requests built in requestGift.
            this.memberId = String.valueOf(UserManager.getInstance().getMemberId(this.context));
            com.miverix.lulu.ui.utils.EventBusHelper.getInstance().register(this);
            this.screenReceiver = new ScreenReceiver(this);
            IntentFilter screenFilter = new IntentFilter();
            screenFilter.addAction("android.intent.action.SCREEN_OFF");
            screenFilter.addAction("android.intent.action.SCREEN_ON");
            // The custom "float_msg_cnt" broadcast goes to the same receiver as the screen on and
            // off events.
            screenFilter.addAction("float_msg_cnt");
            registerReceiver(this.screenReceiver, screenFilter);
            startTickAlarm();
        } catch (Exception e) {
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as Android delivers when it restarts a sticky service, skips the tick
        // setup and just asks to stay sticky.
        if (intent != null) {
            try {
                String command = intent.getStringExtra("CMD");
                if (command == null) {
                    command = "";
                }
                // the alarm tick keeps the CPU awake while the service is polling
                if (command.equals("TICK") && this.wakeLock != null && !this.wakeLock.isHeld()) {
                    this.wakeLock.acquire();
                }
                // Each start command replaces tickHandler with a new instance, then posts to it;
                // messages already queued on the previous instance are not removed here.
                createTickHandler();
                startTick();
            } catch (Exception e) {
            }
            // Non-null intents return whatever the superclass decides.
            return super.onStartCommand(intent, flags, startId);
        }
        return START_STICKY;
    }

    protected void startTickAlarm() {
        AlarmManager alarmManager = (AlarmManager) getSystemService("alarm");
        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on every call, so
        // setRepeating replaces the earlier alarm rather than adding a second one.
        this.tickIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, TickAlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
        // The first broadcast is due at once, then every 60000 ms, which is one minute, and
        // RTC_WAKEUP lets it wake the device.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 60000, this.tickIntent);
    }

    // Relies on startTickAlarm having filled tickIntent first.
    protected void stopTickAlarm() {
        ((AlarmManager) getSystemService("alarm")).cancel(this.tickIntent);
    }

    @SuppressLint({"HandlerLeak"})
    public void createTickHandler() {
        this.tickHandler = new TickHandler(this);
    }

    // When the float window is enabled, three cases are handled: a launcher in front or an app
    // whose label is not in gameNames closes all windows, while a listed app shows the ball. The
    // check uses the label from getRunningAppName, so the saved list must hold labels, not package
    // names. Example: foreground label "Chess" in the list sets ballShown and calls show(100) if
    // window 100 does not exist yet. All exceptions are swallowed, so one failed check leaves the
    // windows as they were.
    public void checkForegroundApp() {
        try {
            loadGameNames();
            String appName = getRunningAppName();
            if (UserManager.getInstance().isFloatWindowEnabled(this.context)) {
                if (isHomeInForeground()) {
                    if (this.ballShown) {
                        closeAll();
                    }
                    this.ballShown = false;
                } else if (!this.gameNames.contains(appName)) {
                    if (this.ballShown) {
                        closeAll();
                    }
                    this.ballShown = false;
                } else {
                    this.ballShown = true;
                    Window window = getWindow(100);
                    Window menuWindow = getWindow(101);
                    // With both the ball and the menu window hidden, the ball is shown again.
                    if ((menuWindow != null && menuWindow.visibility == Window.VISIBILITY_GONE) && (window != null && window.visibility == Window.VISIBILITY_GONE)) {
                        show(100);
                    }
                    // A null window means the ball has never been created, and show builds it
                    // through createAndAttachView.
                    if (window == null) {
                        show(100);
                    }
                    // The badge view becomes reachable only after window 100 exists, so it is
                    // fetched here once.
                    if (this.ballBadgeView == null && window != null) {
                        this.ballBadgeView = (ImageView) window.findViewById(R.id.float_voice_ball_view);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    // Parses the "gameAllName" preference as a JSON list of strings. The list is cleared first so
    // removed names stop matching, and a null or empty result leaves it empty, so no app gets the
    // ball.
    public void loadGameNames() {
        List data = JsonParser.parse(SharedPrefs.getString(this.context, "gameAllName", "games")).getList(String.class);
        this.gameNames.clear();
        if (data != null && data.size() > 0) {
            this.gameNames.addAll(data);
        }
    }

    // Builds a list of zero or one launcher package; an empty list can never match, so the result
    // is then false.
    private boolean isHomeInForeground() {
        ArrayList homePackages = new ArrayList();
        if (getHomePackageName(this) != null) {
            homePackages.add(getHomePackageName(this));
        }
        return containsForegroundPackage(homePackages);
    }

    // Intersects the given packages with the foreground packages and reports whether anything is
    // left. On SDK above 19 the retain is done on the smaller list: for example, packages [home]
    // and foreground [home, game] keep [home], so found is true. The chosen list is cleared
    // afterwards, so a caller's list can come back emptied and callers should pass a throwaway
    // list. Exceptions leave the result false.
    private boolean containsForegroundPackage(ArrayList<String> packages) {
        List<String> result = packages;
        boolean found = false;
        try {
            if (Build.VERSION.SDK_INT > 19) {
                String[] appPackgeName = getAppPackgeName();
                if (appPackgeName != null) {
                    List<String> foregroundPackages = new ArrayList<>(Arrays.asList(appPackgeName));
                    if (packages.size() < foregroundPackages.size()) {
                        packages.retainAll(foregroundPackages);
                    } else {
                        try {
                            foregroundPackages.retainAll(packages);
                            result = foregroundPackages;
                        } catch (Exception e) {
                            result = foregroundPackages;
                        }
                    }
                    if (result.size() > 0) {
                        found = true;
                    }
                    result.clear();
                }
            } else {
                // Each loop pass overwrites found, so only the last element decides;
                // getActivityPackgeName returns a single element, so its one entry gives the
                // answer.
                String[] activityPackgeName = getActivityPackgeName();
                if (activityPackgeName != null) {
                    int length = activityPackgeName.length;
                    found = false;
                    for (int i = 0; i < length; i++) {
                        found = packages.contains(activityPackgeName[i]);
                    }
                    return found;
                }
            }
        } catch (Exception e) {
        }
        return found;
    }

    // Package of the top activity of the most recent task, wrapped in a one-element array; an
    // empty task list throws, and the caller catches it.
    private String[] getActivityPackgeName() {
        return new String[]{this.activityManager.getRunningTasks(1).get(0).topActivity.getPackageName()};
    }

    // Union of the package lists of all processes at foreground importance, with duplicates
    // removed by the set.
    private String[] getAppPackgeName() {
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = this.activityManager.getRunningAppProcesses();
        HashSet packages = new HashSet();
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
            if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                packages.addAll(Arrays.asList(runningAppProcessInfo.pkgList));
            }
        }
        return (String[]) packages.toArray(new String[packages.size()]);
    }

    // Resolves which activity answers the HOME intent. A result without activityInfo or one in
    // package "android", which is what the system chooser reports when no default launcher is set,
    // yields null, and isHomeInForeground then reports false.
    private static String getHomePackageName(Context context) {
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        ResolveInfo resolveActivity = context.getPackageManager().resolveActivity(intent, 0);
        if (resolveActivity.activityInfo == null || resolveActivity.activityInfo.packageName.equals("android")) {
            return null;
        }
        return resolveActivity.activityInfo.packageName;
    }

    @Override
    @SuppressLint({"InflateParams", "NewApi"})
    public void createAndAttachView(int id, FrameLayout frameWindow) {
        try {
            if (id == 100) {
                setFloatViewListener(this.inflater.inflate(R.layout.float_voice_ball, frameWindow, true), new BallViewListener(this));
            }
            if (id == 101) {
                View windowView = this.inflater.inflate(R.layout.float_voice_window, frameWindow, true);
                ((ImageView) windowView.findViewById(R.id.close_btn)).setOnClickListener(new BallViewListener(this));
                // The cached page view is still a child of the previous container, and a View with
                // a parent cannot be added elsewhere, so the old container is emptied first.
                if (this.contentLayout != null) {
                    this.contentLayout.removeAllViews();
                }
                this.contentLayout = (FrameLayout) windowView.findViewById(R.id.content_view_layout);
                this.contentLayout.removeAllViews();
                // The menu page comes from the cache, so listeners set on it below are replaced
                // each time window 101 is rebuilt.
                View view = this.cachedViews.get(2130903219);
                this.contentLayout.addView(view);
                // Looked up only once, since the same cached menu view is returned every time.
                if (this.menuBadgeView == null) {
                    this.menuBadgeView = (ImageView) view.findViewById(R.id.msg_phone_box);
                }
                ((RelativeLayout) view.findViewById(R.id.messageIcon)).setOnClickListener(new CollectClickListener(this));
                ((RelativeLayout) view.findViewById(R.id.float_plate)).setOnClickListener(new CollectClickListener(this));
                ((RelativeLayout) view.findViewById(R.id.float_refresh)).setOnClickListener(new CollectClickListener(this));
                ((RelativeLayout) view.findViewById(R.id.float_connection)).setOnClickListener(new CollectClickListener(this));
            }
        } catch (Exception e) {
        }
    }

    // Shows the message page with a back button that returns to the menu. The new MessageWindow is
    // kept in a field so onDestroy can unregister its refresh receiver.
    public void showMessagePage() {
        this.contentLayout.removeAllViews();
        View view = this.cachedViews.get(2130903221);
        ((TextView) view.findViewById(R.id.item_one_name)).setText("消息");
        this.contentLayout.addView(view);
        ((ImageView) view.findViewById(R.id.item_one_backward)).setOnClickListener(new CancelCollectClickListener(this, CancelCollectClickListener.MENU));
        this.messageWindow = new MessageWindow(view, this);
        this.messageWindow.onCreate();
    }

    // Same swap as the other pages but wrapped in a try, so a failure leaves contentLayout empty
    // rather than throwing to the caller.
    public void showGiftPage() {
        try {
            this.contentLayout.removeAllViews();
            View view = this.cachedViews.get(2130903216);
            this.contentLayout.addView(view);
            ((TextView) view.findViewById(R.id.item_one_name)).setText("礼包");
            ((ImageView) view.findViewById(R.id.item_one_backward)).setOnClickListener(new CancelCollectClickListener(this, CancelCollectClickListener.MENU));
            this.giftWindow = new GiftWindow(view, this);
            this.giftWindow.onCreate();
        } catch (Exception e) {
        }
    }

    // The GroupWindow is not kept in a field, so nothing refers to it after onCreate returns.
    public void showCompanionPage() {
        this.contentLayout.removeAllViews();
        View view = this.cachedViews.get(2130903217);
        this.contentLayout.addView(view);
        ((TextView) view.findViewById(R.id.item_one_name)).setText("玩伴");
        ((ImageView) view.findViewById(R.id.item_one_backward)).setOnClickListener(new CancelCollectClickListener(this, CancelCollectClickListener.MENU));
        new GroupWindow(view, this).onCreate();
    }

    // Builds the search page the same way; the friend and chat views opened later return here
    // through the SEARCH back target.
    public void showSearchPage() {
        this.contentLayout.removeAllViews();
        View view = this.cachedViews.get(2130903237);
        this.contentLayout.addView(view);
        ((TextView) view.findViewById(R.id.item_one_name)).setText("搜索");
        ((ImageView) view.findViewById(R.id.item_one_backward)).setOnClickListener(new CancelCollectClickListener(this, CancelCollectClickListener.MENU));
        new ExplorationWindow(view, this).onCreate();
    }

    // Re-adds the cached menu view, whose click listeners were attached in createAndAttachView and
    // are still in place.
    public void showMenuPage() {
        this.contentLayout.removeAllViews();
        this.contentLayout.addView(this.cachedViews.get(2130903219));
    }

    // Each page is inflated once with no parent; since the same object is shown on every visit,
    // text and state left in a view carry over to the next visit. The keys here must match the
    // keys read by the page methods, or get returns null.
    public void inflateCachedViews() {
        this.cachedViews.put(2130903219, this.inflater.inflate(R.layout.content_float_window, (ViewGroup) null, false));
        this.cachedViews.put(2130903221, this.inflater.inflate(R.layout.float_message_window, (ViewGroup) null, false));
        this.cachedViews.put(2130903216, this.inflater.inflate(R.layout.float_gift_window, (ViewGroup) null, false));
        this.cachedViews.put(2130903217, this.inflater.inflate(R.layout.float_companion_window, (ViewGroup) null, false));
        this.cachedViews.put(2130903237, this.inflater.inflate(R.layout.float_search_window, (ViewGroup) null, false));
        this.cachedViews.put(2130903214, this.inflater.inflate(R.layout.float_member_info_window, (ViewGroup) null, false));
        this.cachedViews.put(2130903231, this.inflater.inflate(R.layout.float_view_gift_layout, (ViewGroup) null, false));
        this.cachedViews.put(2130903236, this.inflater.inflate(R.layout.float_view_chat_request, (ViewGroup) null, false));
        this.cachedViews.put(2130903235, this.inflater.inflate(R.layout.float_view_firend_invite, (ViewGroup) null, false));
        this.cachedViews.put(2130903234, this.inflater.inflate(R.layout.float_view_friend_request, (ViewGroup) null, false));
    }

    // Runs PushSwitch on a new plain thread each time it is called.
    public void startBackgroundThread() {
        new Thread(new PushSwitch(this)).start();
    }

    // Switches the page into its waiting state with an empty code, then asks GiftManager for the
    // gift. GiftCallback receives the progress bar so the result can update it. giftActionText and
    // giftMessageText must already be set by showGiftCode.
    private void requestGift(String giftId, ProgressBar progressBar) {
        GiftRequestBean giftRequestBean = new GiftRequestBean();
        giftRequestBean.setMemberId(this.memberId);
        giftRequestBean.setGiftId(giftId);
        updateGiftState(this.giftActionText, this.giftMessageText, "", progressBar);
        GiftManager.getInstance().receiveGift(this.context, 0, giftRequestBean, new GiftCallback(this, progressBar));
    }

    // An empty code means waiting: fixed waiting texts, the spinner shown and the tag cleared,
    // which needs giftLayout to be set. Any other code is shown after a fixed prefix, the spinner
    // is hidden and the code becomes the layout tag. Example: code "AB12" shows the prefix
    // followed by AB12 and sets the tag to "AB12".
    void updateGiftState(TextView actionText, TextView messageText, String code, View progressView) {
        if (TextUtils.isEmpty(code)) {
            actionText.setText("领取");
            messageText.setText("正在努力获取礼包");
            progressView.setVisibility(View.VISIBLE);
            this.giftLayout.setTag(null);
            return;
        }
        actionText.setText(this.context.getResources().getString(R.string.obtain_complete));
        progressView.setVisibility(View.GONE);
        messageText.setText("礼品码:" + code);
        if (this.giftLayout != null) {
            this.giftLayout.setTag(code);
        }
    }

    // Returns the user-visible label of the foreground app, or the raw name when no label can be
    // found. On SDK above 19 the process name from getForegroundProcess is looked up as a package
    // name, and a failed lookup keeps the process name. With no foreground process the result is
    // "". Older versions use the top task package and keep it when the package is not found.
    public String getRunningAppName() {
        String processName;
        if (Build.VERSION.SDK_INT > 19) {
            PackageManager packageManager = getPackageManager();
            ActivityManager.RunningAppProcessInfo info = getForegroundProcess();
            if (info != null && !TextUtils.isEmpty(info.processName)) {
                processName = info.processName;
                try {
                    processName = packageManager.getApplicationInfo(info.processName, 0).loadLabel(packageManager)
                            .toString();
                } catch (Exception e) {
                }
            } else {
                processName = "";
            }
        } else {
            processName = this.activityManager.getRunningTasks(1).get(0).topActivity.getPackageName();
            PackageManager packageManager = getPackageManager();
            try {
                processName = packageManager.getApplicationLabel(packageManager.getApplicationInfo(processName, PackageManager.GET_META_DATA))
                        .toString();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return processName;
    }

    // Reads the processState field through reflection and returns the first foreground-importance
    // process whose state is 2. If the field is missing, field stays null, getInt throws and is
    // caught, so no process matches and the method returns null.
    public ActivityManager.RunningAppProcessInfo getForegroundProcess() {
        Field field = null;
        try {
            field = ActivityManager.RunningAppProcessInfo.class.getDeclaredField("processState");
        } catch (Exception e) {
        }
        Iterator<ActivityManager.RunningAppProcessInfo> iterator = ((ActivityManager) getSystemService("activity"))
                .getRunningAppProcesses().iterator();
        ActivityManager.RunningAppProcessInfo info;
        while (iterator.hasNext()) {
            info = iterator.next();
            if (info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                continue;
            }
            Integer state = null;
            try {
                state = field.getInt(info);
            } catch (Exception e) {
            }
            // processState 2 marks the process showing the top activity
            if (state != null && state.intValue() == 2) {
                return info;
            }
        }
        return null;
    }

    // Shows the gift result page, where the back button returns to the gift list. A bundle "code"
    // that is empty or "0" starts a new request, and any other code is shown at once. The spinner
    // is hidden first, and requestGift makes it visible again while waiting.
    public void showGiftCode(Bundle bundle) {
        try {
            this.contentLayout.removeAllViews();
            View view = this.cachedViews.get(2130903231);
            this.contentLayout.addView(view);
            ((TextView) view.findViewById(R.id.item_one_name)).setText("礼包");
            this.giftLayout = (ViewGroup) view.findViewById(R.id.gift_layout);
            this.giftActionText = (TextView) view.findViewById(R.id.mess);
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            progressBar.setVisibility(View.GONE);
            this.giftMessageText = (TextView) view.findViewById(R.id.title);
            ((ImageView) view.findViewById(R.id.item_one_backward)).setOnClickListener(new CancelCollectClickListener(this, CancelCollectClickListener.GIFTS));
            String code = new StringBuilder(String.valueOf(bundle.getString("code", ""))).toString();
            // Concatenation turns a missing "gift_id" into the text "null" rather than a null
            // reference.
            String giftId = "" + bundle.getString("gift_id");
            if (TextUtils.isEmpty(code) || code.equals("0")) {
                requestGift(giftId, progressBar);
            } else {
                updateGiftState(this.giftActionText, this.giftMessageText, code, progressBar);
            }
            // GiftClickListener is attached in both cases; the layout tag tells whether a code is
            // already available.
            this.giftLayout.setOnClickListener(new GiftClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Does nothing for a null bundle. The back button's listener gets the same bundle, so closing
    // can act on the shown member's data.
    public void showMemberInfo(Bundle bundle) {
        if (bundle != null) {
            this.contentLayout.removeAllViews();
            View view = this.cachedViews.get(2130903214);
            this.contentLayout.addView(view);
            ((ImageView) view.findViewById(R.id.item_one_backward)).setOnClickListener(new MemberInfoCloseListener(this, bundle));
            MemberInfoWindow memberInfoWindow = new MemberInfoWindow(view, this);
            memberInfoWindow.init();
            memberInfoWindow.setData(bundle);
        }
    }

    @Override
    public boolean onFocusChange(int id, Window floatWindow, boolean focus) {
        // losing focus folds the menu window back into the ball
        if (id == 101 && !focus) {
            hide(101);
            show(100);
        }
        // The superclass still gets every focus change, including the ones handled above.
        return super.onFocusChange(id, floatWindow, focus);
    }

    @Override
    public int getAppIcon() {
        // A stock Android icon is used, with no app resource.
        return android.R.drawable.ic_menu_add;
    }

    @Override
    public int getFlags(int id) {
        // The ball can be moved, hidden and brought to front, is kept within the screen edges and
        // never takes focus.
        if (id == 100) {
            return WindowFlags.FLAG_BODY_MOVE_ENABLE | WindowFlags.FLAG_WINDOW_HIDE_ENABLE
                    | WindowFlags.FLAG_WINDOW_BRING_TO_FRONT_ON_TAP | WindowFlags.FLAG_WINDOW_EDGE_LIMITS_ENABLE
                    | WindowFlags.FLAG_WINDOW_FOCUS_INDICATOR_DISABLE | WindowFlags.FLAG_WINDOW_FOCUSABLE_DISABLE;
        }
        if (id == 101) {
            // The menu window has no focus-disable flag, so it can take focus; losing focus then
            // lets onFocusChange fold it back into the ball. It also has no edge limit.
            return WindowFlags.FLAG_BODY_MOVE_ENABLE | WindowFlags.FLAG_WINDOW_HIDE_ENABLE
                    | WindowFlags.FLAG_WINDOW_BRING_TO_FRONT_ON_TAP | WindowFlags.FLAG_WINDOW_FOCUS_INDICATOR_DISABLE;
        }
        // Ids other than 100 and 101 get no flags.
        return 0;
    }

    @Override
    public int getThemeStyle() {
        return android.R.style.Theme_Light;
    }

    @Override
    public StandOutLayoutParams getParams(int id, Window floatWindow) {
        StandOutLayoutParams params = null;
        // Sizes come from dimension resources and are truncated to whole pixels.
        int ballWidth = (int) getResources().getDimension(R.dimen.ball_width);
        int ballHeight = (int) getResources().getDimension(R.dimen.ball_height);
        if (id == 100) {
            // The ball passes its height before its width, while window 101 passes width then
            // height.
            params = new StandOutLayoutParams(id, ballHeight, ballWidth, 0, Integer.MIN_VALUE);
        } else if (id == 101) {
            int windowWidth = (int) getResources().getDimension(R.dimen.window_width);
            int windowHeight = (int) getResources().getDimension(R.dimen.window_height);
            params = new StandOutLayoutParams(id, windowWidth, windowHeight, 0, Integer.MIN_VALUE);
        }
        // Ids other than 100 and 101 get null params.
        return params;
    }

    @Override
    public void handleCommand(int id, int requestCode, Bundle bundle, Class<? extends ZhaizjOutWindow> cls, int fromId) {
        // Code 100 only prints the ball's touch coordinates; 101, 106 and unknown codes are
        // ignored. The page codes all write into contentLayout, so they need window 101 to have
        // been built.
        switch (requestCode) {
            case 100:
                System.out.println("float_voice_ball_view");
                Window window = getWindow(100);
                if (window != null) {
                    System.out.println("x-touchInfo=" + window.touchInfo.x + ", y-touchInfo=" + window.touchInfo.y);
                }
                return;
            case 101:
            case 106:
            default:
                return;
            case 102:
                showChatRequestView(bundle);
                return;
            case 103:
                showMemberInfo(bundle);
                return;
            case 104:
                showFriendInviteView(bundle);
                return;
            case 105:
                showFriendRequestView(bundle);
                return;
            case 107:
                showGiftCode(bundle);
                return;
        }
    }

    // Shows that a friend request was sent to bundle "nickName", loads "photo" into the avatar,
    // and returns to the search page on back.
    public void showFriendRequestView(Bundle bundle) {
        this.contentLayout.removeAllViews();
        View view = this.cachedViews.get(2130903234);
        this.contentLayout.addView(view);
        ((ImageView) view.findViewById(R.id.item_one_backward)).setOnClickListener(new CancelCollectClickListener(this, CancelCollectClickListener.SEARCH));
        ((TextView) view.findViewById(R.id.friend_title)).setText("您加[" + bundle.getString("nickName") + "]为好友请求已经发出");
        ImageView imageView = (ImageView) view.findViewById(R.id.box_avatar);
        String photo = bundle.getString("photo");
        com.miverix.lulu.ui.utils.ImageLoader.display(this.context, photo, imageView);
    }

    // Asks whether to add bundle "nickName" as a friend. The left button accepts through
    // FriendAcceptListener with "userId" and the nickname, and the right button does the same as
    // the back button.
    public void showFriendInviteView(Bundle bundle) {
        this.contentLayout.removeAllViews();
        View view = this.cachedViews.get(2130903235);
        this.contentLayout.addView(view);
        ((ImageView) view.findViewById(R.id.item_one_backward)).setOnClickListener(new CancelCollectClickListener(this, CancelCollectClickListener.SEARCH));
        TextView textView = (TextView) view.findViewById(R.id.mess);
        ImageView imageView = (ImageView) view.findViewById(R.id.box_avatar);
        String photo = bundle.getString("photo");
        String nickName = bundle.getString("nickName");
        String userId = bundle.getString("userId");
        textView.setText("是否加[" + nickName + "]为好友？");
        com.miverix.lulu.ui.utils.ImageLoader.display(this.context, photo, imageView);
        ((Button) view.findViewById(R.id.btn_left)).setOnClickListener(new FriendAcceptListener(this, userId, nickName, bundle));
        ((Button) view.findViewById(R.id.btn_right)).setOnClickListener(new CancelCollectClickListener(this, CancelCollectClickListener.SEARCH));
    }

    // Shows a search-in-progress page and starts a chat match request. A "memberSex" value equal
    // to the literal "男神" sends "1", and any other value sends "2", together with the member id
    // and this service's app name. The response goes to TypeFourHandler, which also holds the
    // built request.
    public void showChatRequestView(Bundle bundle) {
        this.contentLayout.removeAllViews();
        View view = this.cachedViews.get(2130903236);
        this.contentLayout.addView(view);
        ((ImageView) view.findViewById(R.id.item_one_backward)).setOnClickListener(new CancelCollectClickListener(this, CancelCollectClickListener.SEARCH));
        TextView textView = (TextView) view.findViewById(R.id.title);
        String memberSex = bundle.getString("memberSex");
        textView.setText("我想跟" + memberSex + "对话");
        ((TextView) view.findViewById(R.id.mess)).setText("正在为您搜寻" + memberSex);
        ApiRequest apiRequest = RequestBuilder.buildChatMatchRequest(bundle.getString("memberSex").equals("男神") ? "1" : "2",
                String.valueOf(UserManager.getInstance().getMemberId(this.context)), getAppName());
        ApiClient.getInstance(this.context).request(this.context, apiRequest.url, apiRequest.params, 0, new TypeFourHandler(this, apiRequest));
    }

    // Releases only a held lock, since releasing one that is not held would throw.
    protected void releaseWakeLock() {
        if (this.wakeLock != null && this.wakeLock.isHeld()) {
            this.wakeLock.release();
        }
    }

    @Override
    public void onDestroy() {
        // Tear-down order: queued tick messages go first, then the receivers, the event bus
        // registration, the wake lock and the alarm. The message page receiver is unregistered
        // only if that page was ever opened.
        super.onDestroy();
        if (this.tickHandler != null) {
            this.tickHandler.removeCallbacksAndMessages(null);
        }
        if (this.messageWindow != null) {
            unregisterReceiver(this.messageWindow.mRefreshBroadcastReceiver);
        }
        unregisterReceiver(this.headsetReceiver);
        unregisterReceiver(this.screenReceiver);
        com.miverix.lulu.ui.utils.EventBusHelper.getInstance().unregister(this);
        releaseWakeLock();
        stopTickAlarm();
        // Starts the service again at the end of its own destruction, so it comes back after being
        // stopped.
        startService(new Intent(this, FloatWindowService.class));
    }

    @Override
    public String getAppName() {
        // Fixed name, also passed as the app name in chat match requests.
        return "撸撸飘窗";
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Any configuration change, such as a rotation, closes every window; the next foreground
        // check shows the ball again if a listed app is still in front.
        closeAll();
    }
}
