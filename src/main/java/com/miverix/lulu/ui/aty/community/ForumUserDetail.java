/*
 * Shows a forum user's profile above that user's posts in a recycler list. The user comes from the
 * launch extras, as either an article-detail bean or a forum-body bean, and a boolean extra
 * written by start says which. initData must read it before any request uses username. onCreate
 * merges three user requests into one call and separately requests the posts. The adapter is built
 * over the same bodyList and userDetail objects this activity holds. The add-friend and message
 * actions do nothing while user is null, and they refuse when user is the signed-in account.
 */
package com.miverix.lulu.ui.aty.community;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belvaro.lulu.util.ToastUtils;
import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.ForumArticleDetailBean;
import com.miverix.lulu.bean.ForumBodyBean;
import com.miverix.lulu.bean.User;
import com.miverix.lulu.bean.UserDetailBean;
import com.miverix.lulu.ui.adapters.ForumUserAdapter;
import com.miverix.lulu.ui.aty.contact.ChatActivity;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;
import com.miverix.lulu.ui.base.RefreshMode2;
import com.miverix.lulu.ui.event.ArticleEvent;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ActivityLauncher;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.EventBusHelper;
import com.miverix.lulu.ui.utils.RequestBuilder;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.ui.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

public class ForumUserDetail extends BaseRecyclerViewActivity {

    @InjectView(R.id.mainContains)
    protected LinearLayout mainContains;

    private String username;
    private ForumArticleDetailBean articleDetail;
    private ForumBodyBean forumBody;
    private boolean fromArticleDetail;
    User user;
    String photoUrl;
    /**
     * Both this and bodyList are set by field initializers, which run before onCreate, so
     * createForumUserAdapter never passes null even before any response arrives.
     */
    UserDetailBean userDetail = new UserDetailBean();
    ApiRequest userInfoRequest;
    ApiRequest userDetailRequest;
    ApiRequest userStatusRequest;
    List<ForumBodyBean> bodyList = new ArrayList<>();
    ApiRequest forumBodyRequest;

    LoadingDialog loadingDialog;

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return createForumUserAdapter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.getInstance().register(this);
        // initData must run before both loads: it sets username, which every request below uses.
        // It also casts adapter, which must already exist by then.
        initData();
        loadUserInfo(true);
        loadForumBodies();
    }

    /**
     * Builds the info, detail and status requests for username and merges them with
     * RequestBuilder2.build into one vhttp call. flag is handed to the CancelCollectClickListener
     * callback: onCreate passes true, and the refresh and event paths pass false.
     */
    private void loadUserInfo(boolean flag){
        userInfoRequest = RequestBuilder.userInfo(username, UserManager.getInstance().getToken(mContext));
        userDetailRequest = RequestBuilder.userDetail(username, UserManager.getInstance().getToken(mContext));
        userStatusRequest = RequestBuilder.userStatus(username);

        ApiRequest request = RequestBuilder2.build(userInfoRequest, userDetailRequest, userStatusRequest);
        vhttp.request(mContext, request.url, request.params, 0, new CancelCollectClickListener(this,flag));
    }

    /**
     * Reloads the user info with flag false, the same way loadData does. The ArticleEvent argument
     * is never read.
     */
    @com.squareup.a.l
    public void getNewInfo(ArticleEvent event)
    {
        loadUserInfo(false);
    }

    @Override protected void onDestroy() {
        // Unregistering pairs with the register in onCreate, so the helper stops dispatching
        // events to this finished activity.
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

    /**
     * Requests the posts of username as one built request. Unlike loadUserInfo, this vhttp.request
     * call takes no context argument.
     */
    private void loadForumBodies(){
        forumBodyRequest = RequestBuilder2.forumBodyRequest(username);
        ApiRequest request = RequestBuilder2.build(forumBodyRequest);
        vhttp.request(request.url, request.params, 0, new ForumBodiesCallback(this));
    }

    private void initData() {
        loadingDialog = new LoadingDialog(mContext);
        loadingDialog.setCanceledOnTouchOutside(false);

        Bundle bundle = getIntent().getExtras();
        // Requires extras as written by start: with none, getExtras returns null and this call
        // throws.
        fromArticleDetail = bundle.getBoolean("ARGS_STRING_DETAIL_BEAN");
        if(fromArticleDetail) {
            articleDetail = (ForumArticleDetailBean) getIntent().getExtras().getSerializable("ARGS_STRING_USER_DETAILS");
            username = articleDetail.getUsername();
        }else{
            forumBody = (ForumBodyBean) getIntent().getExtras().getSerializable("ARGS_STRING_USER_DETAILS");
            username = forumBody.username;
        }
        // The title is the author of whichever bean the branch above loaded.
        TitleBarManager.getInstance().setTitle(mainContains, fromArticleDetail ? articleDetail.getAuthor() : forumBody.author);

        ((ForumUserAdapter)adapter).setCommentSendListener(new CommentSendListener(this));
    }

    @Override protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    protected ForumUserAdapter createForumUserAdapter() {
        return new ForumUserAdapter(mContext, bodyList, userDetail);
    }

    @Override
    protected RefreshMode2 getRefreshMode() {
        return RefreshMode2.NeedRefreshAndLoadMore;
    }

    /**
     * On refresh, only the user info is re-requested, with flag false, not the posts. The
     * refreshing and load-more indicators are ended right after the request is issued, without
     * waiting for its response.
     */
    @Override
    protected void loadData() {
        loadUserInfo(false);
        stopRefreshing();
        hideLoadMoreProgress();
    }

    /**
     * Ignores the paging arguments and sends at most one request, to photoUrl. It sends only when
     * photoUrl is non-empty and contains http, so a null or empty photoUrl sends nothing.
     */
    @Override
    protected void loadMore(int lastVisibleItemPosition, int currentPage, int itemCount) {
        if(!TextUtils.isEmpty(photoUrl) && photoUrl.contains("http")) {
            vhttp.request(mContext, photoUrl, null, 0, new RaiseCallback(this));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum_user_detail;
    }

    /**
     * Does nothing while user is null. If user's id equals the inherited userId, it shows a toast
     * saying you cannot add yourself. Otherwise it sends addFriend(userId, user's id), passing
     * R.string.dialog where the load requests pass 0.
     */
    @OnClick(R.id.addFriendContains) public void addFriends(){
        if(user != null && user.getId() == userId){
            ToastUtils.show(mContext, "不能添加自己为好友");
        }else if(user != null) {
            ApiRequest request = RequestBuilder2.build(RequestBuilder2.addFriend(userId, user.getId()));
            vhttp.request(this, request.url, request.params, R.string.dialog, new CommentCallback(this));
        }
    }

    /**
     * Uses the same null and self checks as addFriends, with a toast saying you cannot chat with
     * yourself. Otherwise it opens ChatActivity with chatType 1, the user's id as a string, the
     * nickname and the photo.
     */
    @OnClick(R.id.sendMsgContains) public void sendMsg(){
        if(user != null && user.getId() == userId){
            ToastUtils.show(mContext, "不能和自己聊天");
        }else if(user != null) {
            Bundle b = new Bundle();
            b.putInt("chatType", 1);
            b.putString("userId", String.valueOf(user.getId()));
            b.putString("userNick", user.getMember_nick_name());
            b.putString("userPhoto", user.getMember_photo());
            ActivityLauncher.start(mContext, ChatActivity.class, b, true);
        }
    }

    /**
     * A non-null detailBean wins and is stored with the flag true; otherwise bodyBean is stored
     * with the flag false. At least one must be non-null, or initData fails when it reads the
     * stored bean.
     */
    public static void start(Context context, ForumArticleDetailBean detailBean, ForumBodyBean bodyBean) {
        Bundle b = new Bundle();

        if(detailBean == null){
            b.putSerializable("ARGS_STRING_USER_DETAILS", bodyBean);
            b.putBoolean("ARGS_STRING_DETAIL_BEAN", false);
        }else {
            b.putSerializable("ARGS_STRING_USER_DETAILS", detailBean);
            b.putBoolean("ARGS_STRING_DETAIL_BEAN", true);
        }

        ActivityLauncher.start(context, ForumUserDetail.class, b);
    }

}
