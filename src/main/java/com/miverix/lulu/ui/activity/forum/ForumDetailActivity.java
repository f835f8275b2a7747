/*
 * Shows one forum post. The list bean passed in the intent gives the post id; a detail request
 * fills the header and loads the post page url into the WebView, while replies are fetched
 * separately with a sort order. Request callbacks call back into the package-level methods such as
 * onDetailLoaded, and the event bus delivers like, sort and favorite actions to onEventMainThread.
 * Sharing becomes clickable only after the detail arrives, because the share helper is built from
 * it. The post id sent is tid when it is non-zero and the bean's id otherwise.
 */
package com.miverix.lulu.ui.activity.forum;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetra.im.util.NetworkUtil;
import com.prinetra.lib.common.AppUtils;
import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.session.UserSession;
import com.prinetra.lib.util.DateUtil;
import com.prinetra.lib.util.ToastUtils;
import com.prinetra.lib.pulltorefresh.PullToRefreshScrollView;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.belvaro.lulu.widget.RoundImageView;
import com.umeng.socialize.sso.UMSsoHandler;
import com.miverix.lulu.R;
import com.miverix.lulu.http.api.ForumApi;
import com.miverix.lulu.http.model.ForumBodyBean;
import com.miverix.lulu.ui.event.ForumDetailEvent;
import com.miverix.lulu.ui.adapter.forum.ForumReplyAdapter;
import com.miverix.lulu.ui.base.BRefreshActivity;
import com.miverix.lulu.ui.widget.ForumInputBox;
import com.miverix.lulu.ui.widget.ListViewForScrollView;
import com.miverix.lulu.ui.widget.dialog.AlertDialog;
import com.miverix.lulu.utils.DrawableHelper;
import com.miverix.lulu.utils.ImageLoader2;
import com.miverix.lulu.utils.LoginChecker;
import com.yl.share.util.SharedUtils;
import com.yl.share.util.WebSharedUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:帖子详情
 */
public class ForumDetailActivity extends BRefreshActivity {

    /**
     * 相关页面跳转具体专区
     */
    public static final String EXTRA_FROM_TYPE = "ARGS_INT_FROM_TYPE";
    /**
     * Intent key for the serializable list bean; initViews reads it, and every request derives the
     * post id from it.
     */
    public static final String EXTRA_ARTICLE = "ARGS_OBJ_ARTICLE_DETAIL";
    private ListViewForScrollView listView;
    protected Button sendButton;//发送按钮
    protected Button replyButton;//回复按钮
    public RoundImageView userIcon;//用户头像
    public TextView userNick, timeText, titleText, lastChangeTime, lastChangeNick;//用户昵称/时间/帖子标题/帖子最后修改时间/最后修改用户昵称
    public TextView zanCount, replyCount;//赞的次数/回复次数
    public WebView webView;//web在线页面
    protected GridView shareGrid;//收藏和转发
    protected ViewGroup inputPanel;
    protected EditText replyEdit;//回复输入框
    protected ForumInputBox inputBox;//回复输入控件
    /**
     * article comes from the caller and detailBean from the server; onDetailLoaded copies fields
     * both ways so either can serve later requests.
     */
    ForumBodyBean article; //列表关联的实体对象
    ForumBodyBean detailBean;//帖子关联实体类
    AlertDialog replyDialog;
    List<ForumBodyBean> replyList = new ArrayList<ForumBodyBean>();
    ForumReplyAdapter replyAdapter;
    private ApiRequest detailRequest;
    ApiRequest likeRequest;
    ApiRequest repliesRequest;
    private ApiRequest replyRequest;
    /**
     * Read with a default of -1 when the caller passes no from-type.
     */
    int fromType;//相关页面跳转对应位置
    private LinearLayout moreLayout;
    WebSharedUtils shareHelper;
    /**
     * Reply sort order sent with getReplies; events 1 and 2 set it to 1 or 2, and it starts at 2.
     */
    private int sortType = 2;
    private ApiRequest favoriteRequest;
    PullToRefreshScrollView scrollView;

    String forumUrl;

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_forum_article_details;
    }

    @Override
    protected void initViews(Bundle saveInstanceState) {
        // initTitleBar must run before bindListeners, because it ends by calling initViews, which
        // looks up replyButton and scrollView, the views bindListeners attaches to.
        super.initViews(saveInstanceState);
        EventBus.getDefault().register(this);

        SharedUtils.getInstance().addSharedToTencent(context);

        initTitleBar();
        bindListeners();
        showLoading();
        loadDetail();

    }

    @Override
    protected void onRetry() {
        loadDetail();
        loadReplies();
    }

    /**
     * Picks the empty state when the network is up and the error state when it is down.
     */
    final void onReplyClick() {
        boolean available = NetworkUtil.isNetworkAvailable(context);
        if (available) {
            showEmpty();
        } else {
            showError();
        }

    }

    private void bindListeners() {
        replyButton.setOnClickListener(new ReplyButtonListener(this));
        scrollView.getRefreshableView().setOnTouchListener(new ScrollTouchListener(this));
        // Both pull directions are enabled and handed to the same refresh listener.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new RefreshListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // SSO授权回调
        if (shareHelper == null) {
            return;
        }
        UMSsoHandler ssoHandler = shareHelper.getController().getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }

    }

    /**
     * 功能:点赞/回复排序/收藏事件处理
     */
    public void onEventMainThread(ForumDetailEvent event) {
        // Action codes: 0 likes, 1 and 2 set the reply sort and reload replies, 3 adds a favorite;
        // any other code is ignored.
        switch (event.getAction()) {
            case 0:
                likeArticle();
                break;
            case 1:
                sortType = 1;
                loadReplies();
                break;
            case 2:
                sortType = 2;
                loadReplies();
                break;
            case 3:

                //收藏功能
                collectArticle();

                break;

        }
    }

    private void collectArticle() {
        // Skipped when both tid and id are zero; otherwise tid wins when non-zero, e.g. tid 0 and
        // id 57 sends 57.
        if (!(article.tid == 0 && article.getId() == 0)) {
            favoriteRequest = ForumApi.getInstance().addFavorite(UserSession.getInstance().getUserId(), article.tid == 0 ? article.getId() : article.tid);
            super.utils.request(context, getPageDelegate(), favoriteRequest.url, favoriteRequest.params, "收藏中....", new FavoriteCallback(this));
        }
    }

    final void loadDetail() {
        // Stored so onDetailLoaded can find the detail list in the result by this request's url.
        detailRequest = ForumApi.getInstance().getPostDetail(article.tid == 0 ? article.getId() : article.tid);
        super.utils.request(context, getPageDelegate(), detailRequest.url, detailRequest.params, "", new DetailCallback(this));
    }

    /**
     * 功能：进去页面加载标题/分享/设置等 加载通用正文内容
     */
    private void initTitleBar() {

        rightTvText.setText("设置");
        rightTvText.setVisibility(View.VISIBLE);
        rightTvText.setOnClickListener(new SettingsClickListener(this));

        // Looked up here when the base class has not set it, so the share button can be
        // configured.
        if (rightOneText == null) {
            rightOneText = (TextView) findViewById(R.id.right_one_text);
        }
        rightOneText.setText("分享");
        rightOneText.setVisibility(View.VISIBLE);
        // Share stays unclickable until onDetailLoaded has built the share helper and attached the
        // listener.
        rightOneText.setClickable(false);

        setEmptyText("抱歉~未找到该帖子");
        setLeftIcon(0);
        setLeftTextAction("帖子详情");
        initViews();

    }

    /**
     * 功能:注册数据实体 控件等
     */
    private void initViews() {
        listView = (ListViewForScrollView) findViewById(R.id.listview);
        replyButton = (Button) findViewById(R.id.reply_lz);
        scrollView = (PullToRefreshScrollView) findViewById(R.id.mScrollView);
        Bundle bundle = getIntent().getExtras();
        // Must be read before the reply adapter is built, since the adapter takes the article's
        // username.
        article = (ForumBodyBean) bundle.getSerializable(EXTRA_ARTICLE);
        fromType = getIntent().getExtras().getInt(EXTRA_FROM_TYPE, -1);
        shareGrid = (GridView) findViewById(R.id.gridview_share);//分享
        inputPanel = (ViewGroup) findViewById(R.id.input_panel);
        userIcon = (RoundImageView) findViewById(R.id.aty_community_body_user_icon_iv);
        userNick = (TextView) findViewById(R.id.aty_community_body_user_nick_tv);
        timeText = (TextView) findViewById(R.id.aty_community_body_user_time_tv);
        titleText = (TextView) findViewById(R.id.aty_community_body_msg_title);
        lastChangeTime = (TextView) findViewById(R.id.aty_community_body_last_change_time);
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setBlockNetworkImage(false);
        lastChangeNick = (TextView) findViewById(R.id.last_change_nick);
        zanCount = (TextView) findViewById(R.id.aty_community_zan_count_tv);
        replyCount = (TextView) findViewById(R.id.aty_community_reply_count);
        replyAdapter = new ForumReplyAdapter(context, new ArrayList<ForumBodyBean>(), article.username);
        listView.setAdapter(replyAdapter);
        webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        // Single-column layout fits the post page's content to the screen width.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        setWebClient();
    }

    final void showMessageDialog(CharSequence message) {

        // Builds the dialog with a confirm button wired to DialogCallback; it is not shown here.
        replyDialog = new AlertDialog(context, message, "确定");
        replyDialog.setOnConfirmListener(new DialogCallback(this));

    }

    private void setWebClient() {
        webView.setWebViewClient(new ForumWebViewClient(this));
    }

    public void loadForumUrl() {

        // Requests only a non-empty url containing http, so a missing forum url sends nothing.
        if (!TextUtils.isEmpty(forumUrl) && forumUrl.contains("http")) {
            super.utils.request(context, getPageDelegate(), forumUrl, null, "", new ForumUrlCallback(this));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    final void onDetailLoaded(boolean nextPage, DbQuery dbQuery) {
        // Only a first-page result is bound; in every case the pull-to-refresh is completed so the
        // spinner stops.
        if (!nextPage) {
            List<ForumBodyBean> detailList = dbQuery.getList(ForumBodyBean.class, detailRequest.url);
            if (detailList != null && detailList.size() > 0) {
                detailBean = detailList.get(0);
                if (detailBean != null) {
                    // The server copy keeps the local like state and the list's tid and id, while
                    // the article takes the username and both urls from the server, so later
                    // requests and the share helper refer to the same post.
                    detailBean.hasZan = article.hasZan;
                    article.username = detailBean.username;
                    detailBean.tid = article.tid;
                    article.bbsurl = detailBean.bbsurl;
                    article.forumUrl = detailBean.forumUrl;
                    detailBean.setId(article.getId());
                    bindArticle(detailBean);
                    // Built from the loaded title, body and bbs url; onActivityResult also needs
                    // it for SSO callbacks.
                    shareHelper = new WebSharedUtils(context, detailBean.message, detailBean.subject, detailBean.bbsurl, R.mipmap.ic_launcher);
                    rightOneText.setClickable(true);
                    rightOneText.setOnClickListener(new ShareClickListener(this));
                }
            }
        }
        scrollView.onRefreshComplete();
    }

    /**
     * The parameter shadows the article field; onDetailLoaded passes detailBean here.
     */
    final void bindArticle(ForumBodyBean article) {

        ImageLoader2.display(context, article.authorid, userIcon);
        userNick.setText(TextUtils.isEmpty(article.nickname) ? "匿名" : article.nickname);
        timeText.setText(DateUtil.formatTime(article.dateline));
        // The post time and the last-change time both show the same dateline value.
        lastChangeTime.setText(DateUtil.formatTime(article.dateline));
        titleText.setText(article.subject);
        zanCount.setText(String.valueOf(article.number));
        zanCount.setOnClickListener(new ZanClickListener());
        // A post not yet liked gets the plain style with a dark icon and grey text; a liked one
        // gets the highlighted style with white text.
        if (!article.hasZan) {
            zanCount.setText(TextUtils.isEmpty(String.valueOf(article.number)) ? "0" : String.valueOf(article.number));
            zanCount.setBackgroundResource(R.drawable.reply_style);
            zanCount.setCompoundDrawables(DrawableHelper.getInstance().getDrawable(ForumDetailActivity.this.context, R.drawable.common_black), null, null, null);
            zanCount.setTextColor(Color.rgb(69, 65, 64));
        } else {
            zanCount.setBackgroundResource(R.drawable.zan_style);
            zanCount.setTextColor(Color.WHITE);
            zanCount.setCompoundDrawables(DrawableHelper.getInstance().getDrawable(ForumDetailActivity.this.context, R.drawable.common_styls), null, null, null);
        }

        replyCount.setText(TextUtils.isEmpty(String.valueOf(article.replies)) ? "0" : String.valueOf(article.replies));
        replyCount.setOnClickListener(new ReplyCountListener(this));
        // The post body is shown by loading its forum url into the WebView, not by rendering the
        // message text.
        webView.loadUrl(article.forumUrl);
        lastChangeNick.setText(article.nickname);

    }

    final void loadReplies() {

        // Skipped when both ids are zero; the current sortType is sent, so a sort event reloads
        // replies in the new order.
        if (!(article.tid == 0 && article.getId() == 0)) {
            repliesRequest = ForumApi.getInstance().getReplies(article.tid == 0 ? article.getId() : article.tid, sortType);
            super.utils.request(context, getPageDelegate(), repliesRequest.url, repliesRequest.params, "", new RepliesCallback(this));
        }
    }

    private void likeArticle() {

        likeRequest = ForumApi.getInstance().zanArticle(article.tid == 0 ? article.getId() : article.tid, UserSession.getInstance().getToken());
        super.utils.request(context, getPageDelegate(), likeRequest.url, likeRequest.params, "", new LikeCallback(this));

    }

    final void sendReply(String reply) {
        // Sends only when checkLogin returns false, the same result that lets ZanClickListener
        // continue; a true result stops the reply.
        if (!LoginChecker.getInstance().checkLogin(context)) {
            replyRequest = ForumApi.getInstance().reply(article.tid == 0 ? article.getId() : article.tid, reply, UserSession.getInstance().getToken());
            super.utils.request(context, getPageDelegate(), replyRequest.url, replyRequest.params, "提交中...", new ReplyCallback(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    class ZanClickListener implements View.OnClickListener {

        TextView zanView;

        @Override
        public void onClick(View v) {
            // Stops when checkLogin returns true, before any like request is built.
            if (LoginChecker.getInstance().checkLogin(ForumDetailActivity.this.context)) {
                return;
            }

            zanView = (TextView) v;
            // A post already liked only shows a toast, so a second tap sends no request; the id is
            // taken from detailBean by the usual tid-or-id rule.
            if (detailBean.hasZan) {
                ToastUtils.show(ForumDetailActivity.this.context, "您已赞过该帖子");
            } else {
                ApiRequest likeRequest = ForumApi.getInstance().zanArticle(detailBean.tid == 0 ? detailBean.getId() : detailBean.tid, UserSession.getInstance().getToken());
                // Sent through AppUtils rather than the page utils; the listener itself is handed
                // to the callback, which gives it access to the clicked view stored in zanView.
                AppUtils.getInstance().request(ForumDetailActivity.this.context, likeRequest.url, likeRequest.params, "", new SystemBarCallback(this));
            }

        }

    }

    /**
     * Opens a bottom-aligned, full-width reply dialog that cancels on an outside touch and asks
     * for the keyboard; the send listener receives the dialog as well as the activity.
     */
    final void showReplyInput() {
        Dialog dialog = new Dialog(this, R.style.DialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.reply_dialog, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.LEFT);

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        inputBox = (ForumInputBox) view.findViewById(R.id.backBox);
        sendButton = (Button) inputBox.findViewById(R.id.btn_send);
        moreLayout = (LinearLayout) inputBox.findViewById(R.id.more);
        replyEdit = (EditText) inputBox.findViewById(R.id.et_sendmessage);
        inputBox.setmSendTextListen(new ReplySendListener(this, dialog));
        dialog.show();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

    }
}
