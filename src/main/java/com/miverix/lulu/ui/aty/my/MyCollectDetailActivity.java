/*
 * Shows one collected news item with its like count, its comments and a comment input box.
 * onCreate reads the NEWS_ID, GAME_CNAME and GAME_LOG_IMG extras, builds the views, then calls
 * loadComments. loadComments sends a combined news-info and dig request whose result goes to
 * RaiseCallback. bindData fills the views from dynamic, which is null until it is set, so
 * bindData, onClick, sendComment and createReplyContent all check it first. Clicks are routed by
 * view id to like or unlike, reply, show or hide the comments, or open the news page.
 */
package com.miverix.lulu.ui.aty.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belvaro.lulu.util.DensityUtils;
import com.belvaro.lulu.widget.dialog.LoadingDialog;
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
import com.miverix.lulu.ui.utils.RequestBuilder;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.ui.widget.CustomInputBox;
import com.miverix.lulu.utils.DateUtils;
import com.miverix.lulu.utils.UserManager;

public class MyCollectDetailActivity extends BaseActivity implements View.OnClickListener {
    private String newsId;
    private String gameCname;
    String gameLogImg;

    private LinearLayout titleContainer;
    private LinearLayout commentContainer;

    LoadingDialog  loadingDialog;
    CustomInputBox inputBox;

    private ImageView gameLogView;
    private ImageView newsLogoView;
    private TextView  gameNameView;
    private TextView  newsTitleView;
    private TextView  dateView;
    Button            raiseButton;
    Button            commentButton;
    private LinearLayout commentToggle;
    ListView             commentList;
    private LinearLayout newsLayout;

    DB_getDynamicByFocusGame dynamic;
    DB_Return_Content        replyContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mycenter_collect_detail);
        newsId = getIntent().getStringExtra("NEWS_ID");
        gameCname = getIntent().getStringExtra("GAME_CNAME");
        gameLogImg = getIntent().getStringExtra("GAME_LOG_IMG");

        loadingDialog = new LoadingDialog(mContext);
        loadingDialog.setCanceledOnTouchOutside(false);
        initViews();
        loadComments(newsId);
    }

    public void bindData() {
        if (dynamic == null) return;

        // Converts 56dp to pixels once and uses that size for both the game logo and the news
        // logo.
        int imgSize = DensityUtils.dp2px(mContext, 56.0F);
        String gameName = dynamic.getGame_cname() != null ? dynamic.getGame_cname() : "";
        String titleText = dynamic.getNews_title() != null ? dynamic.getNews_title() : "";
        String date = dynamic.getDate_time() != null ? dynamic.getDate_time() : "";
        // Null fields become empty strings, and a missing like total becomes "0", so the texts
        // never read "null".
        String raiseString = dynamic.getRaise_total() != null ? dynamic.getRaise_total() : "0";

        gameNameView.setText(gameName);
        newsTitleView.setText(titleText);
        dateView.setText(DateUtils.formatDateShort(date));
        ImageLoader.loadWithSize(mContext, dynamic.getGame_log(), gameLogView, imgSize, R.drawable.normal_game_img);
        ImageLoader.loadWithSize(mContext, dynamic.getNews_logo(), newsLogoView, imgSize, R.drawable.default_newslog);
        // For example, a raise total of "12" shows as "12赞过".
        raiseButton.setText(raiseString + "赞过");

        // Only the exact strings "1" and "0" change the background; any other value keeps the
        // current drawable.
        if (dynamic.getIs_raise() != null && dynamic.getIs_raise().equals("1")) {
            raiseButton.setBackgroundResource(R.drawable.newsdynamic_israised);
        } else if (dynamic.getIs_raise() != null && dynamic.getIs_raise().equals("0")) {
            raiseButton.setBackgroundResource(R.drawable.newsdynamic_notraised);
        }

        // The comment list is set up only when return_content is non-null, and the button shows
        // its size, for example 3 entries give "3评论".
        if (dynamic.getReturn_content() != null) {
            setupCommentList();
            commentButton.setText(dynamic.getReturn_content().size() + "评论");
        } else {
            commentButton.setText("0评论");
        }
    }


    public void initViews() {
        // Resizing the window when the soft keyboard opens keeps the input box at the bottom in
        // view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        titleContainer = (LinearLayout) findViewById(R.id.top_title_container);
        commentContainer = (LinearLayout) findViewById(R.id.dynamic_comment_container);
        gameLogView = (ImageView) findViewById(R.id.newsdynamic_gamelog);
        newsLogoView = (ImageView) findViewById(R.id.news_log_img);
        gameNameView = (TextView) findViewById(R.id.newsdynamic_game);
        newsTitleView = (TextView) findViewById(R.id.newsdynamic_title);
        dateView = (TextView) findViewById(R.id.newsdynamic_newsdate);
        raiseButton = (Button) findViewById(R.id.newsdynamic_israised);
        commentButton = (Button) findViewById(R.id.newsdynamic_iscommented);
        commentToggle = (LinearLayout) findViewById(R.id.dynamic_toggle);
        commentList = (ListView) findViewById(R.id.dynamic_comment_list);
        newsLayout = (LinearLayout) findViewById(R.id.news_info_container);

        raiseButton.setOnClickListener(this);
        commentButton.setOnClickListener(this);
        commentToggle.setOnClickListener(this);
        newsLayout.setOnClickListener(this);

        // This has to come after setOnClickListener, because setting a listener makes a view
        // clickable. With clickable false the raise button ignores taps, so its onClick branch
        // runs only on a programmatic click.
        raiseButton.setClickable(false);
        commentButton.setClickable(true);

        // Falls back to "新消息" when no game name was passed or it is empty.
        String titleStr = !TextUtils.isEmpty(gameCname) ? gameCname : "新消息";
        TitleBarManager.getInstance().setTitle(titleContainer, titleStr);

        inputBox = (CustomInputBox) findViewById(R.id.comment_input_box);
        inputBox.setOnSendMsgListening(new CommentSendListener(this));
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; ids not listed here do nothing.
        switch (v.getId()) {
            case R.id.newsdynamic_israised:
                if (dynamic != null) {
                    // The branch is chosen by the current is_raise string: "1" calls raiseNews and
                    // "0" calls cancelRaise. A null dynamic or any other value does nothing.
                    if (dynamic.getIs_raise() != null && dynamic.getIs_raise().equals("1")) {
                        raiseNews(newsId);
                    } else if (dynamic.getIs_raise() != null && dynamic.getIs_raise().equals("0")) {
                        cancelRaise(newsId);
                    }
                }
                break;
            case R.id.newsdynamic_iscommented:
                // The reply draft is kept in a field; it is null while dynamic has not loaded, and
                // then the keyboard is not opened.
                replyContent = createReplyContent();
                if (replyContent == null) break;
                // createReplyContent sets the returned nick name to "", so a comment on the item
                // itself opens the keyboard with an empty hint.
                inputBox.openKeyboardAndSetHint(replyContent.getReturned_member_nick_name());
                break;
            case R.id.dynamic_toggle:
                // Clearing any running animation first keeps a half-played slide from overlapping
                // the new one.
                commentContainer.clearAnimation();
                // Only INVISIBLE and VISIBLE are toggled; a GONE container is left unchanged.
                if (commentContainer.getVisibility() == View.INVISIBLE) {
                    commentContainer.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.mycenter_dynamic_comment_in));
                    commentContainer.setVisibility(View.VISIBLE);
                } else if (commentContainer.getVisibility() == View.VISIBLE) {
                    commentContainer.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.mycenter_dynamic_comment_out));
                    commentContainer.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.news_info_container:
                if (dynamic == null) break;
                // The news address and title go to WebBrowserActivity under the bundle keys "url"
                // and "title".
                String URL = dynamic.getNews_url();
                Bundle bd = new Bundle();
                bd.putString("url", URL);
                bd.putString("title", dynamic.getNews_title());
                ActivityLauncher.start(mContext, WebBrowserActivity.class, bd);
                break;
        }
    }

    /**
     * Merges the news-info request and the dig request into a single HTTP call. Both original
     * requests are passed to RaiseCallback along with the activity.
     */
    public void loadComments(final String newsdId) {
        ApiRequest request = RequestBuilder.buildNewsInfo(newsdId, String.valueOf(userId));
        ApiRequest digRequest = RequestBuilder.buildNewsDig(newsdId);
        ApiRequest r = RequestBuilder2.build(request, digRequest);
        vhttp.request(mContext, r.url, r.params, 0, new RaiseCallback(this, request, digRequest));
    }

    public void sendComment(DB_Return_Content returnContent) {
        // Nothing is sent until dynamic has loaded, because the news id comes from it.
        if (dynamic == null) return;
        // The sender is always the logged-in user; the returned member and the text come from the
        // draft, and a returned member of 0 means a comment on the item itself.
        ApiRequest request = RequestBuilder2.buildSendComment(String.valueOf(UserManager.getInstance().getUserId(mContext)), returnContent.getReturned_member(), dynamic.getNews_id(), returnContent
                                                                      .getContent());
        ApiRequest r = RequestBuilder2.build(request);
        vhttp.request(mContext, r.url, r.params, 0, new CommentCallback(this, returnContent));
    }

    public void setupCommentList() {
        // A new adapter is built from the whole dynamic on each call, so calling bindData again
        // replaces the list rather than appending to it.
        CommentAdapter adapter = new CommentAdapter(mContext, dynamic);
        commentList.setAdapter(adapter);
        adapter.setOnCommentItemListener(new CommentItemListener(this));
    }

    /**
     * 创建发评论时使用的msg
     */

    public DB_Return_Content createReplyContent() {
        // Returns null when dynamic has not loaded; onClick relies on this to skip opening the
        // keyboard.
        if (dynamic == null) {
            return null;
        }
        Member m = UserManager.getInstance().getMember(mContext);
        String nickName = m.getMember_nick_name() != null ? m.getMember_nick_name() : "";
        DB_Return_Content msg = new DB_Return_Content();
        msg.setMember_id(m.getId());
        msg.setMember_nick_name(nickName);
        // 评论动态,returnedId和 returnedNickName 均为空
        msg.setReturned_member(Integer.parseInt("0"));
        msg.setReturned_member_nick_name("");
        return msg;
    }

    public void raiseNews(String newsId) {
        // Sends the logged-in user's id with the news id; RaiseCallbackSimple handles the
        // response.
        ApiRequest request = RequestBuilder2.buildRaise(String.valueOf(UserManager.getInstance().getUserId(mContext)), newsId);
        ApiRequest r = RequestBuilder2.build(request);
        vhttp.request(mContext, r.url, r.params, 0, new RaiseCallbackSimple(this));
    }

    public void cancelRaise(String newsId) {
        // Takes the same user-id and news-id arguments as raiseNews, but its response goes to
        // CancelRaiseCallback.
        ApiRequest request = RequestBuilder2.buildCancelRaise(String.valueOf(UserManager.getInstance().getUserId(mContext)), newsId);
        ApiRequest r = RequestBuilder2.build(request);
        vhttp.request(mContext, r.url, r.params, 0, new CancelRaiseCallback(this));
    }
}
