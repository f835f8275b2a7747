/*
 * Shows another user's profile and offers either a chat button or an add-friend button. The target
 * is read from intent extras. The profile is requested by account when one is given, otherwise by
 * IM id, and the same request is re-sent on retry. The session key and the "already" flag decide
 * which button is shown and wired. Both the IM group listener and the EventBus subscription are
 * registered during setup and released in onDestroy. A session event whose key matches this user's
 * IM id closes the screen.
 */
package com.miverix.lulu.ui.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetra.im.imservice.event.SessionEvent;
import com.yl.imsdk.service.IMService;
import com.prinetra.im.imservice.support.GroupUpdateListener;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.session.UserSession;
import com.prinetra.lib.util.ToastUtils;
import com.belvaro.lulu.widget.RoundImageView;
import com.miverix.lulu.R;
import com.miverix.lulu.http.api.HttpApi;
import com.miverix.lulu.http.model.UserDetail;
import com.miverix.lulu.ui.activity.guild.GuildDetailsActivity;
import com.miverix.lulu.ui.base.BRefreshActivity;
import com.miverix.lulu.ui.utils.ActivityLauncher;
import com.miverix.lulu.utils.ChatUtils;

import de.greenrobot.event.EventBus;

public class UserDetailActivity extends BRefreshActivity implements View.OnClickListener {

    /**
     * Intent extra keys this screen reads in initViews.
     */
    public static final String EXTRA_USER_NAME = "user_name";
    public static final String EXTRA_IM_ID = "im_id";
    public static final String EXTRA_SESSION_KEY = "session_key";
    public static final String EXTRA_USER_ACCOUNT = "USER_ACCOUNT";
    public static final String EXTRA_FROM_ALREADY = "FROM_ALREADY";
    public static final String EXTRA_IS_FORUM_USER = "IS_FORUM_USER";

    RoundImageView photoImage;
    ImageView sexImage;
    TextView nickNameText;
    TextView rankText;
    TextView idText;

    TextView signText;
    TextView gameText;
    RoundImageView guildImage;
    TextView joinLevelText;

    LinearLayout containerLayout;

    private Button sendMsgButton;
    private Button addUserButton;

    LinearLayout guildLayout;

    TextView collectText;

    private String sessionKey;

    private String userAccount;
    private boolean fromAlready;

    int imId;
    String userName;
    IMService imService;
    ImageView rankImage;

    UserDetail userDetail;

    boolean isForumUser;


    /**
     * Created with this activity, then registered during setup and unregistered in onDestroy.
     */
    GroupUpdateListener imListener = new UserDetailImListener(this);

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        imListener.register(this);

        Bundle bundle = getIntent().getExtras();
        userName = bundle.getString(EXTRA_USER_NAME);
        // getInt returns 0 when the IM id extra is absent. In that case the lookup and the
        // session-event check below run with 0.
        imId = bundle.getInt(EXTRA_IM_ID);
        sessionKey = bundle.getString(EXTRA_SESSION_KEY);
        userAccount = bundle.getString(EXTRA_USER_ACCOUNT);
        // Both flags default to false when the caller leaves them out.
        fromAlready = bundle.getBoolean(EXTRA_FROM_ALREADY, false);
        isForumUser = bundle.getBoolean(EXTRA_IS_FORUM_USER, false);
        // Subscribes this activity so that onEventMainThread receives SessionEvent posts. It is
        // paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        setLeftTextAction(userName);

        // Views and buttons must exist before the load starts, so that its callback has fields to
        // fill.
        initViews();
        loadUserDetail();
    }

    @Override
    protected void onRetry() {
        loadUserDetail();
    }

    private void loadUserDetail() {
        showLoading();
        ApiRequest apiRequest;
        // The account takes priority. Only an empty or missing account falls back to looking the
        // user up by IM id.
        if (TextUtils.isEmpty(userAccount)) {
            apiRequest = HttpApi.UserApi.getUserDetailByImId(imId);
        } else {
            apiRequest = HttpApi.UserApi.getUserDetailByAccount(userAccount);
        }
        // A null loading message is passed, and the callback holds this activity so it can fill in
        // the result.
        utils.request(context, getPageDelegate(), apiRequest.url, apiRequest.params, null, new UserDetailLoadCallback(this));
    }

    private void initViews() {
        // There are three cases. A session key shows and wires the send-message button. No key
        // with fromAlready hides the add button. No key and not fromAlready shows the add button
        // and wires it. Whichever button is not looked up stays null.
        if (TextUtils.isEmpty(sessionKey)) {
            if (fromAlready) {
                addUserButton = (Button) findViewById(R.id.btn_add_user);
                addUserButton.setVisibility(View.GONE);
            } else {
                addUserButton = (Button) findViewById(R.id.btn_add_user);
                addUserButton.setVisibility(View.VISIBLE);
                addUserButton.setOnClickListener(this);
            }
        } else {
            sendMsgButton = (Button) findViewById(R.id.btn_send_msg);
            sendMsgButton.setOnClickListener(this);
            sendMsgButton.setVisibility(View.VISIBLE);
        }

        nickNameText = (TextView) findViewById(R.id.tv_nick_name);
        rankText = (TextView) findViewById(R.id.tv_user_detail_rank);
        photoImage = (RoundImageView) findViewById(R.id.iv_photo);
        sexImage = (ImageView) findViewById(R.id.iv_sex);
        rankImage = (ImageView) findViewById(R.id.iv_rank);

        //公会
        guildImage = (RoundImageView) findViewById(R.id.iv_sociaty_icon);
        signText = (TextView) findViewById(R.id.tv_member_sign);
        gameText = (TextView) findViewById(R.id.tv_sociaty_game);
        joinLevelText = (TextView) findViewById(R.id.tv_join_group_level);

        containerLayout = (LinearLayout) findViewById(R.id.ll_container);

        //公会
        guildLayout = (LinearLayout) findViewById(R.id.llayout_guild);

        //我的收藏
        collectText = (TextView) findViewById(R.id.txt_collect);

        idText = (TextView) findViewById(R.id.tv_id);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send_msg:
                onSendMsgClick();
                break;
            case R.id.btn_add_user:
                onAddUserClick();
                break;
            // The guild and collection branches read userDetail, so they expect the profile to
            // have loaded. The guild id string must be numeric for Long.parseLong.
            case R.id.llayout_guild:
                Bundle b = new Bundle();
                b.putLong("sociaty_id", Long.parseLong(userDetail.getSociaty_id()));
                ActivityLauncher.start(UserDetailActivity.this, GuildDetailsActivity.class, b);
                break;
            case R.id.txt_collect:
                Bundle bundle = new Bundle();
                // The member's id and real name are passed on so that screen can show this user's
                // collection.
                bundle.putInt("member_id", userDetail.getMember_id());
                bundle.putString("ARGS_STRING_MEMBER_NAME", userDetail.getMember_real_name());
                ActivityLauncher.start(UserDetailActivity.this, MyCollectActivity.class, bundle);
                break;
        }
    }

    public void onSendMsgClick() {
        ChatUtils.startChat(context, sessionKey);
    }

    public void onAddUserClick() {
        // userDetail stays null until the load callback provides it, so an early tap or a failed
        // load ends here.
        if (userDetail == null) {
            ToastUtils.show(context, "好友不存在");
        } else {
            // The request pairs the logged-in user's id with the viewed member's id, and shows the
            // "数据提交中" message while it runs.
            ApiRequest apiRequest = HttpApi.UserApi.addFriend(UserSession.getInstance().getUserId(), userDetail.getMember_id());
            utils.request(context, getPageDelegate(), apiRequest.url, apiRequest.params, "数据提交中", new AddUserCallback(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering both subscriptions stops events from reaching this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        imListener.unregister(this);
    }

    public void onEventMainThread(SessionEvent event) {
        if (event != null) {
            String buddyID = event.getSessionKey();
            // Closes the profile only when the event's session key equals the key ChatUtils
            // derives from this screen's IM id. Events for other sessions are ignored.
            if (buddyID != null && buddyID.equals(ChatUtils.getSessionKey(imId))) {
                finish();
            }
        }

    }
}
