/*
 * Base screen that the app's activities extend. It ties each screen to the signed-in member, the
 * API client, analytics and broadcast receivers, and offers shared title-bar, status-panel,
 * dialog, toast and request helpers. onCreate loads the tracker and debug flag, creates the
 * download receiver, and calls setContentView when the constructor got a layout. setContentView
 * then injects views, sets mContext, vhttp, parseObject and the member fields, and finds the
 * status panel, so methods using these depend on it having run. onStart registers both receivers
 * and onStop unregisters them, so they are live only while the screen is visible.
 */
package com.miverix.lulu.ui.base;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.easemob.chat.EMMessage;
import com.easemob.util.EMLog;
import com.easemob.util.EasyUtils;
import com.belvaro.lulu.util.LogUtils;
import com.belvaro.lulu.util.StringDigest;
import com.belvaro.lulu.net.api.ApiClient;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.SessionManager;
import com.belvaro.lulu.widget.dialog.ConfirmDialog;
import com.miverix.lulu.R;
import com.miverix.lulu.app.MyApplication;
import com.miverix.lulu.app.analytics.StatsTracker;
import com.miverix.lulu.entities.httpresult.ResponseBase;
import com.miverix.lulu.im.MessageTextFormatter;
import com.miverix.lulu.net.GuildHttpClient;
import com.miverix.lulu.net.HallHttpClient;
import com.miverix.lulu.net.MainHttpClient;
import com.miverix.lulu.net.PostHttpClient;
import com.miverix.lulu.net.UserHttpClient;
import com.miverix.lulu.ui.aty.MainActivity;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.DialogUtils;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.utils.UserManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseActivity extends FragmentActivity {

    /**
     * Set to this activity only in setContentView, so it stays null until a layout is set;
     * showExitGuild hands it to the exit-guild dialog.
     */
    public Context mContext;

    protected String TAG;

    /**
     * The signed-in member's id, name and password, copied from UserManager each time
     * setContentView runs.
     */
    public int userId;
    protected String loginName;
    protected String loginPwd;

    /**
     * Set to true by showConflictDialog only after its dialog has been shown.
     */
    public boolean isConflict = false;

    public boolean isCurrentAccountRemoved = false;

    public boolean isAccountRemovedDialogShow = false;

    /**
     * Set to true at the start of showConflictDialog, even when the activity is finishing and no
     * dialog appears.
     */
    public boolean isConflictDialogShow = false;

    /**
     * Shared client from ApiClient.getInstance, fetched in setContentView; doRequest needs it set
     * first.
     */
    public ApiClient vhttp;

    protected ObjectParser parseObject;

    /** 分析信息 */
    protected StatsTracker analytics;
    /** 调试模式 */
    protected boolean isDebug = false;
    /** api请求方法 */
    protected static final String MOTHOD = "method";

    private AlertDialog.Builder conflictBuilder;

    protected NotificationManager notificationManager;

    /**
     * Created with the activity and registered against the shared filter in onStart.
     */
    BroadcastReceiver connectionReceiver = new ConnectionReceiver(this);
    public BroadcastReceiver downLoadReceiver;

    /**
     * Static, so every screen shares one filter holding the two account actions below, built once
     * when the class loads.
     */
    private static IntentFilter filter = new IntentFilter();
    static {
        filter.addAction("action.onCurrentAccountRemoved");
        filter.addAction("action.onConnectionConflict");
    }

    /**
     * Container of the status panel; null when the layout lacks show_error_msg, which turns every
     * status method into a no-op.
     */
    private LinearLayout show_error_msg;
    /**
     * Serves as both the notification id and the PendingIntent request code in notifyNewMessage.
     */
    private static final int notifiId = 11;

    private LinearLayout loading;
    private LinearLayout network;
    private LinearLayout empty;

    /** Version A's screens: the same activity as mContext, set in onCreate. */
    public Context context;
    /** Version A's network clients. */
    public UserHttpClient userHttp = new UserHttpClient();
    public GuildHttpClient guildHttp = new GuildHttpClient();
    public HallHttpClient hallHttp = new HallHttpClient();
    public PostHttpClient postHttp = new PostHttpClient();
    /** The title bar's right text, set by setRightText. */
    public TextView tvRight;
    /**
     * Made on first use by showPDialog and reused for later calls on this activity.
     */
    private ProgressDialog pDialog;

    /** Layout given to the constructor by the screens that name theirs there; 0 for the others. */
    private final int layoutResId;

    public BaseActivity() {
        this(0);
    }

    /**
     * A nonzero id makes onCreate call setContentView with it; 0 leaves setting the layout to the
     * subclass.
     */
    public BaseActivity(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tracker is loaded here, before onResume passes this screen to analytics.onResume.
        MyApplication application = (MyApplication) getApplication();
        analytics = application.getTaskManager();
        isDebug = application.isDebugMode();
        TAG = BaseActivity.this.getClass().getName();
        context = this;
        // Built here, before onStart, which registers it.
        downLoadReceiver = new DownloadReceiver(BaseActivity.this);
        // setContentView runs after context and the receiver exist, so a subclass's setup after
        // super.onCreate finds mContext and vhttp ready.
        if (layoutResId != 0) {
            setContentView(layoutResId);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (null != connectionReceiver) {
            // Listens for the account-removed and connection-conflict actions in the static
            // filter.
            registerReceiver(connectionReceiver, filter);
        }
        registerReceiver(downLoadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        // Restarts JPush if push was stopped, each time any screen starts.
        if (JPushInterface.isPushStopped(getApplicationContext())) {
            JPushInterface.init(getApplicationContext());
        }
    }

    public void showExitGuild(String sociaty_id, String reason) {
        // Uses mContext, so the layout must already be set; the guild id and reason go to the
        // dialog together with an ExitGuildListener for this activity.
        DialogUtils.showExitGuildDialog(mContext, sociaty_id, reason, new ExitGuildListener(this));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the two registrations made in onStart.
        unregisterReceiver(connectionReceiver);
        unregisterReceiver(downLoadReceiver);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Injection runs right after inflation so the annotated views resolve against this layout.
        ButterKnife.inject(this);
        mContext = this;
        vhttp = ApiClient.getInstance(mContext);
        parseObject = new ObjectParser();
        SessionManager.getInstance().register(this);
        // Member fields are re-read on each call, so they reflect the member signed in at that
        // moment.
        userId = UserManager.getInstance().getUserId(mContext);
        loginName = UserManager.getInstance().getLoginName(mContext);
        loginPwd = UserManager.getInstance().getLoginPwd(mContext);

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        show_error_msg = (LinearLayout) findViewById(R.id.show_error_msg);

        // Layouts without the status panel stop here, leaving loading, network and empty null.
        if (null == show_error_msg)
            return;
        show_error_msg.setVisibility(View.GONE);
        // A layout that has show_error_msg must also have loading, network and empty, since each
        // is used without a null check.
        loading = (LinearLayout) findViewById(R.id.loading);
        loading.setVisibility(View.GONE);
        network = (LinearLayout) findViewById(R.id.network);
        network.setVisibility(View.GONE);
        empty = (LinearLayout) findViewById(R.id.empty);
        empty.setVisibility(View.GONE);
    }

    public void showLoading() {

        if (null == loading)
            return;
        // Each show method first clears every panel so only one is visible, e.g. loading replaces
        // a visible empty panel.
        hideAll();
        show_error_msg.setVisibility(View.VISIBLE);
        loading.setVisibility(View.VISIBLE);
    }

    public void hideAll() {
        if (null == show_error_msg)
            return;
        show_error_msg.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);
        network.setVisibility(View.GONE);
        empty.setVisibility(View.GONE);
    }

    public void hideLoading() {
        if (null == loading)
            return;
        hideAll();
    }

    /** Version A's title bar (views btn_comm_back, ll_back, tv_comm_title, btn_comm_right, iv_common_right). */
    public void setBack(String text) {
        // Without btn_comm_back nothing changes, not even ll_back.
        TextView back = (TextView) findViewById(R.id.btn_comm_back);
        if (back == null)
            return;
        back.setText(text);
        back.setVisibility(View.VISIBLE);
        // One listener serves both the text and the ll_back row, and goes through onBackPressed
        // rather than finish.
        View.OnClickListener goBack = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        };
        back.setOnClickListener(goBack);
        View ll_back = findViewById(R.id.ll_back);
        if (ll_back != null) {
            ll_back.setVisibility(View.VISIBLE);
            ll_back.setOnClickListener(goBack);
        }
    }

    /** Version A's layouts name this as the back button's onClick. */
    public void back(View view) {
        // Finishes directly, unlike setBack's listener, which calls onBackPressed.
        finish();
    }

    public void setTitle(String text) {
        // Also sets the window title, whether or not the layout has tv_comm_title.
        super.setTitle(text);
        TextView title = (TextView) findViewById(R.id.tv_comm_title);
        if (title != null) {
            title.setVisibility(View.VISIBLE);
            title.setText(text);
        }
    }

    public void setRightText(String text, View.OnClickListener click) {
        // tvRight keeps the last lookup, so it is null when the layout has no btn_comm_right.
        tvRight = (TextView) findViewById(R.id.btn_comm_right);
        if (tvRight == null)
            return;
        tvRight.setText(text);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(click);
    }

    public void setRightImage2(int resource, View.OnClickListener click) {
        ImageView imgRight = (ImageView) findViewById(R.id.iv_common_right);
        if (imgRight == null)
            return;
        imgRight.setImageResource(resource);
        imgRight.setVisibility(View.VISIBLE);
        imgRight.setOnClickListener(click);
    }

    public void showPDialog(String message) {
        // Created once and not cancelable; later calls only change the message and show it again.
        if (pDialog == null) {
            pDialog = new ProgressDialog(this);
            pDialog.setCancelable(false);
        }
        pDialog.setMessage(message);
        pDialog.show();
    }

    public void closePDialog() {
        // Dismisses only while showing and while the activity is not finishing; otherwise does
        // nothing.
        if (pDialog != null && pDialog.isShowing() && !isFinishing()) {
            pDialog.dismiss();
        }
    }

    public void showErrorNetWork(View.OnClickListener onRefalshClick) {
        if (null == network)
            return;
        hideAll();
        network.setVisibility(View.VISIBLE);
        // Tapping the network panel runs the caller's retry listener.
        network.setOnClickListener(onRefalshClick);
        show_error_msg.setVisibility(View.VISIBLE);
    }

    public void hideErrorNetWork() {
        hideAll();
    }

    public void showEmpty() {
        if (null == empty)
            return;
        hideAll();
        empty.setVisibility(View.VISIBLE);
        show_error_msg.setVisibility(View.VISIBLE);
    }

    public void showEmpty(String msg) {
        // A null listener leaves the empty panel without a click action.
        showEmpty(msg, null);
    }

    public void showEmpty(String msg, View.OnClickListener click) {
        if (null == empty)
            return;
        // showEmpty() hides the other panels first; the message goes to tvEmpty only if the layout
        // has it.
        showEmpty();
        TextView tvEmpty = (TextView) findViewById(R.id.tvEmpty);
        if (tvEmpty != null) {
            tvEmpty.setText(msg);
        }
        empty.setOnClickListener(click);
    }

    /** Version A: false when a response is missing or marks a network error. */
    public boolean IsNetValidate(List<ResponseBase> responseList) {
        // A null list fails and an empty list passes; the loop stops at the first failing
        // response.
        if (responseList == null)
            return false;
        for (ResponseBase responseBase : responseList) {
            if (!IsNetValidate(responseBase))
                return false;
        }
        return true;
    }

    public boolean IsNetValidate(ResponseBase responseBase) {
        // Passes when the response exists and its error code is anything but
        // MainHttpClient.LULU_NET_ERROR.
        return responseBase != null && responseBase.getErrorCode() != MainHttpClient.LULU_NET_ERROR;
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void notifyNewMessage(EMMessage message) {
        // 如果程序在后台
        if (!EasyUtils.isAppRunningForeground(this))
            return;
        // Reached only while the app runs in the foreground.
        Notification notification;

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this).setSmallIcon(getApplicationInfo().icon)
                .setWhen(System.currentTimeMillis()).setAutoCancel(true);

        String notifyBody = MessageTextFormatter.format(message, this);
        String notifyText = getResources().getString(R.string.voice_no_stting);
        // Text messages get each bracketed token of two or three characters replaced by the
        // voice_no_stting string, e.g. "hi [ab]" becomes "hi " plus that string, while [a] or
        // [abcd] stay.
        if (message.getType() == EMMessage.Type.TXT) {
            notifyBody = notifyBody.replaceAll("\\[.{2,3}\\]", notifyText);

        }

        // The ticker is the sender id, a colon and the formatted body.
        builder.setTicker(message.getFrom() + ": " + notifyBody);

        Intent intent = new Intent(this, MainActivity.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_ONE_SHOT lets this PendingIntent open MainActivity once, in a new task.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notifiId, intent,
                PendingIntent.FLAG_ONE_SHOT);
        builder.setContentIntent(pendingIntent);
        notification = builder.build();

        // Posting and at once cancelling the same id removes the entry right after it is sent;
        // each call reuses id 11.
        notificationManager.notify(notifiId, notification);
        notificationManager.cancel(notifiId);
    }

    public void doRequest(Map<String, String> args, String method, int timeout, RequestCallback callback) {
        // A null map is replaced, so callers may pass null when the method is the only argument.
        if (args == null) {
            args = new HashMap<String,String>();
        }
        // A method entry already in args wins over the parameter, e.g. args {method=a} with method
        // "b" sends a.
        if (!args.containsKey(MOTHOD)) {
            args.put(MOTHOD, method);
        }
        // Goes to MyApplication.apiUrl through vhttp, which setContentView must have set.
        vhttp.request(MyApplication.apiUrl, args ,timeout, callback);
    }

    public void ShowToast(String msg) {
        showMsgAsToast(msg);
    }

    public void showMsgAsToast(final String msg) {
        // Null or empty text is dropped; the message is posted to the UI thread, so this may be
        // called from any thread.
        if (!TextUtils.isEmpty(msg)) {
            runOnUiThread(new ToastRunnable(this, msg));
        }
    }

    protected String getClassKey(ApiRequest apiRequest) {
        return getClassKey(apiRequest, "");
    }

    protected String getClassKey(ApiRequest apiRequest, String urlSuffix) {

        // The key is the class name, then the request key, then the suffix when not null or empty,
        // digested by StringDigest; the same request from two screen classes thus gets two keys.
        StringBuffer keyBuffer = new StringBuffer();

        keyBuffer.append(getClass().getName());
        keyBuffer.append(apiRequest.key);
        if (!TextUtils.isEmpty(urlSuffix)) {
            keyBuffer.append(urlSuffix);
        }
        return StringDigest.digest(keyBuffer.toString());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the screen to the tracker loaded in onCreate; onPause below does the same when
        // leaving.
        analytics.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        analytics.onPause(this);
    }

    public void showAccountRemovedDialog() {
        String logoffNotification = getResources().getString(R.string.Logoff_notification);
        final ConfirmDialog builder = new ConfirmDialog(this);
        // Nothing is shown once the activity is finishing; any exception while building or showing
        // is logged and the dialog dropped.
        if (!isFinishing()) {
            try {
                builder.setMessage(logoffNotification);
                builder.setButtonText(R.string.Dialog_ok);
                // The Cancel button is wired to AccountRemovedListener, which also gets the
                // dialog.
                builder.setButton(R.string.Cancel, new AccountRemovedListener(this, builder));
                builder.setCancelable(false);
                builder.show();
            } catch (Exception e) {
                LogUtils.logError(e.getMessage());
                return;
            }
        }
    }

    public void showConflictDialog() {
        // Set before the finishing check, so it stays true even when no dialog appears.
        isConflictDialogShow = true;

        String st = getResources().getString(R.string.em_confirm_offline);
        final ConfirmDialog builder = new ConfirmDialog(this);
        if (!isFinishing()) {
            try {
                builder.setMessage(st);
                builder.setButtonText(R.string.Dialog_cancel);
                builder.setButton(R.string.Cancel, new ConflictDialogListener(this, builder));
                builder.setCancelable(false);
                builder.show();
                // Set only after show returns without an exception.
                isConflict = true;
            } catch (Exception e) {
                EMLog.e("MainActiv", "---------color conflictBuilder error" + e.getMessage());
                return;
            }

        }
    }

    /**
     * Version B's guild game list (GameDecAdapter): asks whether to delete the game from the
     * member's guild; on yes the request goes out and its reply is shown (DeleteGameCallback).
     */
    public void deleteTheGameAlert(String gameName, long gameId) {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确认要删除游戏" + gameName + "么")
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", new DeleteGameListener(this, gameId))
                .show();
    }

    /** The member's guild stops following the game. */
    void deleteTheGame(long gameId) {
        ApiRequest request = RequestBuilder2.build(new ApiRequest("sociaty.deleteSociatyGame", "sociaty_id",
                String.valueOf(UserManager.getInstance().getSociatyId(this)), "game_id", String.valueOf(gameId)));
        // Sends the current sociaty id from UserManager and the game id as strings, with timeout
        // 0; the reply goes to DeleteGameCallback.
        ApiClient.getInstance(this).request(this, request.url, request.params, 0, new DeleteGameCallback(this));
    }
}
