/*
 * Shows one news item named by the NEWS_ID intent extra. onCreate binds the views and requests the
 * detail, and refreshViews then copies the news field into the views. Taps on the link row, the
 * panel toggle, the like button and the comment button all pass through onClick. Each tap opens
 * the article in WebBrowserActivity, slides the comment panel in or out, sends a like or unlike
 * request, or prepares a reply draft. Each network call builds an ApiRequest with the current user
 * id, wraps it with RequestBuilder2.build and sends it through vhttp with a callback that holds
 * this activity. Most actions do nothing while news is null.
 */
package com.miverix.lulu.ui.aty.mutual;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belvaro.lulu.util.DensityUtils;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.Member;
import com.miverix.lulu.db.model.DB_Return_Content;
import com.miverix.lulu.db.model.DB_getDynamicByFocusGame;
import com.miverix.lulu.ui.adapters.CommentAdapter;
import com.miverix.lulu.ui.aty.single.WebBrowserActivity;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ActivityLauncher;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.ImageLoader;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.ui.widget.CustomInputBox;
import com.miverix.lulu.utils.DateUtils;
import com.miverix.lulu.utils.UserManager;

/**
 * 新消息详情
 */
public class NewMsgDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Id from the launching intent. raise and cancelRaise send this value, while sendReply uses
     * the id inside the loaded news instead.
     */
    private String newsId;
    /**
     * Loaded news item, null until it is set. refreshViews, onClick, buildReply and sendReply all
     * check it before use.
     */
    DB_getDynamicByFocusGame news;
    private LinearLayout rootLayout;
    private ImageView gameImageView;
    private ImageView newsLogoView;
    private TextView gameNameView;
    private TextView newsTitleView;
    private TextView dateView;
    Button raiseButton, commentButton;
    private LinearLayout toggleLayout;

    CustomInputBox inputBox;
    private LinearLayout commentPanel;//评论布局
    ListView commentList;

    /**
     * Reply draft from the last comment-button tap; it is null if news had not loaded at that
     * time.
     */
    DB_Return_Content replyContent;
    private LinearLayout newsUrlLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_news_detail);
        // createIntent always stores this extra and turns a null id into an empty string. An
        // intent built without it yields null here.
        newsId = getIntent().getStringExtra("NEWS_ID");
        initViews();
        // Runs after initViews, so the views and their listeners are bound before the request is
        // sent.
        loadNews(newsId);
    }

    /**
     * Does nothing while news is null. Missing text fields fall back to empty strings, and a
     * missing count falls back to "0".
     */
    public void refreshViews() {
        if (news != null) {
            // 56 dp is converted to pixels for the screen density and used as the target size for
            // both images.
            int logoWidth = DensityUtils.dip2px(mContext, 56.0F);
            String gameCName = news.getGame_cname() != null ? news.getGame_cname() : "";
            String newsTitle = news.getNews_title() != null ? news.getNews_title() : "";
            String dateTime = news.getDate_time() != null ? news.getDate_time() : "";
            String count = news.getCount() != null ? news.getCount() : "0";
            gameNameView.setText(gameCName);
            newsTitleView.setText(newsTitle);
            dateView.setText(DateUtils.formatDate(dateTime));
            ImageLoader.displayImage(mContext, news.getGame_image(), gameImageView, logoWidth, R.drawable.pub_ic_default);
            ImageLoader.displayLogo(mContext, news.getNews_logo(), newsLogoView, logoWidth, R.drawable.pub_ic_news_item_logo_default);
            // Count and suffix are joined: a count of "12" shows "12赞过", and a null count shows
            // "0赞过".
            raiseButton.setText(count + "赞过");
            // "1" gets the liked background and "0" gets the normal one. Any other value,
            // including null, leaves the current background as it is.
            if (news.getIs_raise() != null && news.getIs_raise().equals("1")) {
                raiseButton.setBackgroundResource(R.drawable.pub_btn_news_item_zan);
            } else if (news.getIs_raise() != null && news.getIs_raise().equals("0")) {
                raiseButton.setBackgroundResource(R.drawable.pub_btn_news_item_zan_normal);
            }
            // A non-null list rebuilds the adapter and shows its size, so three items give "3评论".
            // A null list shows "0评论" and leaves the list's current adapter untouched.
            if (news.getReturn_content() != null) {
                setupCommentList();  //初始化评论列表
                commentButton.setText(news.getReturn_content().size() + "评论");
            } else {
                commentButton.setText("0评论");
            }
        }
    }

    /**
     * Must run after setContentView, because findViewById needs the inflated layout.
     */
    public void initViews() {
        //软键盘弹出时调整布局大小
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        rootLayout = (LinearLayout) findViewById(R.id.root_layout);
        commentPanel = (LinearLayout) findViewById(R.id.comment_panel);
        //游戏logo
        gameImageView = (ImageView) findViewById(R.id.iv_game_logo);
        //新闻logo
        newsLogoView = (ImageView) findViewById(R.id.iv_news_logo);
        //游戏名字
        gameNameView = (TextView) findViewById(R.id.tv_game_name);
        //新闻标题
        newsTitleView = (TextView) findViewById(R.id.tv_news_title);
        //日期
        dateView = (TextView) findViewById(R.id.tv_date);
        //赞过
        raiseButton = (Button) findViewById(R.id.btn_raise);
        //评论数量
        commentButton = (Button) findViewById(R.id.btn_comment);
        //切换显示评论布局图标
        toggleLayout = (LinearLayout) findViewById(R.id.ll_toggle_layout);
        //评论列表
        commentList = (ListView)findViewById(R.id.lv_comment_list);
        newsUrlLayout = (LinearLayout) findViewById(R.id.ll_news_url);

        // All four views share this activity as their listener, and onClick tells them apart by
        // view id.
        raiseButton.setOnClickListener(this);
        commentButton.setOnClickListener(this);
        toggleLayout.setOnClickListener(this);
        newsUrlLayout.setOnClickListener(this);

        // Both buttons stay clickable so that taps reach onClick.
        raiseButton.setClickable(true);
        commentButton.setClickable(true);
        TitleBarManager.getInstance().setTitle(rootLayout, "新消息");
        //设置inputBox
        inputBox = (CustomInputBox) findViewById(R.id.inputBox);
        // Text sent from the input box goes to NewMsgSendListener, which holds this activity.
        inputBox.setOnSendMsgListening(new NewMsgSendListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the article with "url" and "title" in the bundle. Taps before news loads are
            // ignored.
            case R.id.ll_news_url:
                if (news != null) {
                    String newsUrl = news.getNews_url();
                    Bundle bundle = new Bundle();
                    bundle.putString("url", newsUrl);
                    bundle.putString("title", news.getNews_title());
                    ActivityLauncher.start(mContext, WebBrowserActivity.class, bundle);
                }
                break;
            case R.id.ll_toggle_layout: //切换显示评论布局
                // Clears any running animation first, so the new slide animation replaces it.
                commentPanel.clearAnimation();
                // Only INVISIBLE and VISIBLE are handled; if the panel is GONE, a tap does
                // nothing.
                if (commentPanel.getVisibility() == View.INVISIBLE) {
                    commentPanel.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.bottomview_in));
                    commentPanel.setVisibility(View.VISIBLE);
                } else if (commentPanel.getVisibility() == View.VISIBLE) {
                    commentPanel.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.bottomview_out));
                    commentPanel.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.btn_raise: //赞过
                if (news != null) {
                    // The current is_raise flag picks the request: "1" sends an unlike, "0" sends
                    // a like, and any other value sends nothing. The id sent is the newsId field.
                    if (news.getIs_raise() != null && news.getIs_raise().equals("1")) {
                        cancelRaise(newsId);  //赞过后点击取消赞过
                    } else if (news.getIs_raise() != null && news.getIs_raise().equals("0")) {
                        raise(newsId);  //没有赞过点击赞过
                    }
                }
                break;
            case R.id.btn_comment: //评论按钮
                // The draft is kept in replyContent. With no loaded news it is null and the
                // keyboard stays closed.
                replyContent = buildReply();
                if (replyContent != null) {
                    // The hint is the draft's replied-to nick name, which buildReply always sets
                    // to an empty string.
                    inputBox.openKeyboardAndSetHint(replyContent.getReturned_member_nick_name());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 新消息（最新资讯、游戏）详情
     *
     * @param newsId 资讯id
     */
    public void loadNews(String newsId) {
        // The user id is converted to a string. The unbuilt request also goes to
        // NewsDetailCallback along with this activity.
        ApiRequest request = RequestBuilder2.getNewsDetail(newsId, String.valueOf(UserManager.getInstance().getUserId(mContext)));
        ApiRequest apiRequest = RequestBuilder2.build(request);
        vhttp.request(mContext, apiRequest.url, apiRequest.params, 0, new NewsDetailCallback(this, request));
    }

    /**
     * 回复评论
     *
     * @param commentContent 评论内容
     */
    public void sendReply(DB_Return_Content commentContent) {
        // Skipped silently before news loads, because the news id comes from the loaded item.
        if (news != null) {
            // Replied-to member and text come from the given draft, and the news id comes from
            // news, not from the newsId field.
            ApiRequest rawRequest = RequestBuilder2.replyNews(UserManager.getInstance().getUserId(mContext) + "", commentContent.getReturned_member(), news.getNews_id(), commentContent.getContent());
            ApiRequest request = RequestBuilder2.build(rawRequest);
            vhttp.request(mContext, request.url, request.params, 0, new NewsReplyCallback(this, commentContent));
        }
    }

    /**
     * 初始化评论列表
     */
    public void setupCommentList() {
        // Each call builds a new adapter from the current news, so every refresh replaces the
        // whole comment list.
        CommentAdapter commentAdapter = new CommentAdapter(mContext, news);
        commentList.setAdapter(commentAdapter);
        // Reply taps inside the list go to CommentReplyClickListener, which holds this activity.
        commentAdapter.setOnReplyClickListener(new CommentReplyClickListener(this));
    }

    /**
     * Builds a top-level comment draft for the current user, with replied-to member 0 and an empty
     * replied-to nick name. The content is not set here. Returns null while news is null.
     */
    public DB_Return_Content buildReply() {
        if (news == null)
            return null;

        Member member = UserManager.getInstance().getMember(mContext);

        // Despite its name, this holds the member's nick name, or an empty string if that is null.
        String userAvatar = member.getMember_nick_name() != null ? member.getMember_nick_name() : "";
        DB_Return_Content return_content = new DB_Return_Content();
        return_content.setMember_id(member.getId());
        return_content.setMember_nick_name(userAvatar);
        return_content.setReturned_member(Integer.parseInt("0"));
        return_content.setReturned_member_nick_name("");

        return return_content;
    }

    /**
     * A null id is stored as an empty string, so onCreate never reads null from an intent built
     * here.
     */
    public static Intent createIntent(Context context, String newsId) {
        Intent intent = new Intent(context, NewMsgDetailActivity.class);
        if (newsId != null) {
            intent.putExtra("NEWS_ID", newsId);
        } else {
            intent.putExtra("NEWS_ID", "");
        }
        return intent;
    }

    /**
     * 取消赞过
     *
     * @param newsId 新消息的id
     */
    public void cancelRaise(String newsId) {
        // The user id becomes a string by concatenation, and the built request is sent with
        // NewsCancelRaiseCallback holding this activity.
        ApiRequest at_request = RequestBuilder2.build(RequestBuilder2.cancelRaiseNews(UserManager.getInstance().getUserId(mContext) + "", newsId));
        vhttp.request(mContext, at_request.url, at_request.params, 0, new NewsCancelRaiseCallback(this));
    }

    /**
     * 赞过
     *
     * @param newsId 新消息的id
     */
    public void raise(String newsId) {
        // Same steps as cancelRaise, but with the like request and NewsRaiseCallback.
        ApiRequest rawRequest = RequestBuilder2.raiseNews(UserManager.getInstance().getUserId(mContext) + "", newsId);
        ApiRequest request = RequestBuilder2.build(rawRequest);
        vhttp.request(mContext, request.url, request.params, 0, new NewsRaiseCallback(this));
    }
}
