/*
 * Shows one forum thread with its replies, lets the user reply, and shares the thread to WeChat.
 * The thread arrives as a ForumBodyBean in the launch extras. Its tid, or its id when tid is 0,
 * keys every request for detail, replies, likes and rewards, and callback classes pass each answer
 * back to methods here. Bus events switch the lower list between likes, replies in two sort orders
 * and rewards, and refresh reloads whichever of likes or replies is active. The bottom area
 * switches between the input container and the share grid, and back closes the grid before it
 * leaves the screen.
 */
package com.miverix.lulu.ui.aty.community;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.ForumArticleDetailBean;
import com.miverix.lulu.bean.ForumBodyBean;
import com.miverix.lulu.bean.ShareBeanHolder;
import com.miverix.lulu.ui.adapters.ForumDetailAdapter;
import com.miverix.lulu.ui.adapters.ShareItemAdapter;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;
import com.miverix.lulu.ui.base.RefreshMode2;
import com.miverix.lulu.ui.event.CommonOrderEvent;
import com.miverix.lulu.ui.event.SubCommonEvent;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.ui.utils.AccountHelper;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.EventBusHelper;
import com.miverix.lulu.ui.utils.RequestBuilder;
import com.miverix.lulu.ui.widget.ForumInputBox;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ForumDetailActivity extends BaseRecyclerViewActivity {

    /**
     * The ForumInputBox that holds the text inputs; SendTextListener is its send listener, and the
     * reply button or a SubCommonEvent makes it visible.
     */
    @InjectView(R.id.inputBox)
    protected ForumInputBox backBox;
    @InjectView(R.id.container)
    protected LinearLayout mainContains;
    /**
     * Container that showShareGrid hides and showInputBox shows, always the opposite of the share
     * grid.
     */
    @InjectView(R.id.backBox)
    protected ViewGroup inputBox;
    @InjectView(R.id.replyBtn)
    protected Button replyBtn;
    @InjectView(R.id.shareGrid)
    protected GridView gridShare;

    /**
     * Thread from the launch extras; handleDetailResponse copies username and bbsurl into it, and
     * loadLikes and the shared page URL then use those values.
     */
    ForumBodyBean forumBody;
    List<ForumArticleDetailBean> details = new ArrayList<ForumArticleDetailBean>();
    LoadingDialog loadingDialog;
    private ApiRequest detailRequest, replyRequest;
    String nextPageUrl;
    ApiRequest replyListRequest, likeRequest;
    LinearLayout contentLayout;
    /**
     * Reply sort order sent by loadReplies; CommonOrderEvent orders 1 and 2 set it to 1 and 2, and
     * 2 is the start value.
     */
    private int sortType = 2;
    /**
     * Chooses which list loadData reloads: likes when true, replies when false.
     */
    boolean likeMode = false;
    private ApiRequest shareRequest;

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return createForumDetailAdapter();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    protected ForumDetailAdapter createForumDetailAdapter() {
        return new ForumDetailAdapter(mContext, new ArrayList<ForumArticleDetailBean>(), new ForumBodyBean());
    }

    @Override
    protected RefreshMode2 getRefreshMode() {
        return RefreshMode2.NeedRefreshAndLoadMore;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN pans the window to keep the focused input in view when the keyboard opens,
        // instead of resizing the window.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        EventBusHelper.getInstance().register(this);
        // initViews reads forumBody from the extras, so it must run before the requests that use
        // its ids.
        initViews();
        // true marks the first load, whose result handleDetailResponse does not apply to the
        // adapter; it only closes the dialog.
        loadDetail(true);
        loadReplies();
        initShareGrid();
    }

    @Override
    protected void loadData() {
        loadDetail(false);
        // Only the list mode chosen last is reloaded; order 3 for rewards does not change
        // likeMode, so a refresh then reloads likes or replies.
        if (likeMode) {
            loadLikes();
        } else {
            loadReplies();
        }
        stopRefreshing();
    }

    @Override
    protected void loadMore(int currentPage, int pageCount, int itemCount) {
        // A next page is fetched only when its address is non-empty and contains "http"; otherwise
        // nothing is requested and the indicators below are just closed.
        if (!TextUtils.isEmpty(nextPageUrl) && nextPageUrl.contains("http")) {
            vhttp.request(mContext, nextPageUrl, null , 0, new DetailLoadMoreCallback(ForumDetailActivity.this));
        }
        stopRefreshing();
        hideLoadMoreProgress();
    }

    private void initViews() {
        contentLayout = (LinearLayout) backBox.findViewById(R.id.inputs);
        EventBusHelper.getInstance().register(this);
        // Every later request and the share message read this bean.
        forumBody = (ForumBodyBean) getIntent().getExtras().getSerializable("ARGS_OBJ_ARTICLE_DETAIL");
        TitleBarManager.getInstance().initTitleWithListener(mainContains, "帖子详情", new DetailTitleListener(this));
        loadingDialog = new LoadingDialog(mContext);
        loadingDialog.setCanceledOnTouchOutside(false);
        backBox.setmSendTextListen(new SendTextListener(ForumDetailActivity.this));
        recyclerView.setOnScrollListener(new DetailScrollListener(ForumDetailActivity.this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        int softInputMode = getWindow().getAttributes().softInputMode;
        // Only the state bits change, and only when no state was set; the adjust bits stay. With
        // ADJUST_PAN alone (0x20) the mode becomes 0x22, ADJUST_PAN plus STATE_HIDDEN, so the
        // keyboard does not open on its own.
        if ((softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE) == WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED) {
            getWindow().setSoftInputMode((softInputMode & ~WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE)
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        backBox.hideKeyboard();
    }

    @Subscribe
    public void subNewCommon(SubCommonEvent event) {
        // Same switch as onClickListen: the reply button is hidden and the input box is shown.
        replyBtn.setVisibility(View.GONE);
        backBox.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void getOrder(CommonOrderEvent event) { //请求帖子
        // Order 0 shows likes, 1 and 2 show replies with that sort type, and 3 shows rewards
        // without touching likeMode; any other value is ignored.
        switch (event.getOrder()) {
            case 0:
                likeMode = true;
                loadLikes();
                break;
            case 1:
                likeMode = false;
                sortType = 1;
                loadReplies();
                break;
            case 2:
                likeMode = false;
                sortType = 2;
                loadReplies();
                break;
            case 3:
                loadRewards();
                break;
        }
    }

    private void loadDetail(boolean isHead) {
        // A tid of 0 falls back to the bean's id, and every request in this class repeats that
        // choice.
        detailRequest = RequestBuilder.threadDetail(forumBody.tid == 0 ? forumBody.getId() : forumBody.tid,
                AccountHelper.getInstance().getUserId(mContext));
        ApiRequest apiRequest = RequestBuilder2.build(detailRequest);
        vhttp.request(mContext, apiRequest.url, apiRequest.params, 0, new DetailCallback(ForumDetailActivity.this, isHead));
    }

    final void loadReplies() {
        replyListRequest = RequestBuilder.threadReplies(forumBody.tid == 0 ? forumBody.getId() : forumBody.tid, sortType);
        ApiRequest apiRequest = RequestBuilder2.build(replyListRequest);
        vhttp.request(mContext, apiRequest.url, apiRequest.params, 0, new ReplyCallback(ForumDetailActivity.this));
    }

    private void loadLikes() {
        likeRequest = RequestBuilder.threadLikes(forumBody.tid == 0 ? forumBody.getId() : forumBody.tid, "" + forumBody.username);
        ApiRequest apiRequest = RequestBuilder2.build(likeRequest);
        vhttp.request(mContext, apiRequest.url, apiRequest.params, 0, new LikeCallback(ForumDetailActivity.this));
    }

    final void handleDetailResponse(boolean isHeader, ApiResponse response) {
        // Only a later load applies the fresh thread. Its first item becomes the adapter's header
        // after fields are swapped both ways: it keeps the local hasZan, tid and id, while
        // forumBody takes its username and bbsurl. An empty or null list changes nothing.
        if (!isHeader) {
            List<ForumBodyBean> datas = response.parseList(ForumBodyBean.class, detailRequest.url);
            if (datas != null && datas.size() > 0) {
                ForumBodyBean newBody = datas.get(0);
                newBody.hasZan = forumBody.hasZan;
                forumBody.username = newBody.username; //构造数据
                newBody.tid = forumBody.tid;
                forumBody.bbsurl = newBody.bbsurl;
                newBody.setId(forumBody.getId()); //构造数据
                ((ForumDetailAdapter)adapter).setForumBody(newBody);
            }
        }
        // The dialog is closed only if it exists and is showing, so this step does nothing when it
        // was never shown.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    final void postReply(String content) {
        // Uses the loginName and userId fields from the base class together with the thread key
        // and the given content.
        replyRequest = RequestBuilder.replyThread(forumBody.tid == 0 ? forumBody.getId() : forumBody.tid, loginName, content, userId);
        ApiRequest apiRequest = RequestBuilder2.build(replyRequest);
        vhttp.request(mContext, apiRequest.url, apiRequest.params, 0, new PostReplyCallback(ForumDetailActivity.this));
    }

    @OnClick(R.id.replyBtn)
    public void onClickListen() {
        replyBtn.setVisibility(View.GONE);
        backBox.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum_detail;
    }

    private void loadRewards() {
        // The rewards list is requested with loginName, the thread key and the account's user id,
        // and ShareCallback receives the answer.
        shareRequest = RequestBuilder.rewardThread(loginName, forumBody.tid == 0 ? forumBody.getId() : forumBody.tid,
                AccountHelper.getInstance().getUserId(mContext));
        ApiRequest apiRequest = RequestBuilder2.build(shareRequest);
        vhttp.request(mContext, apiRequest.url, apiRequest.params, 0, new ShareCallback(ForumDetailActivity.this));
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open share grid by showing the input container again; only when the
        // grid is hidden does it leave the screen.
        if (isShareGridVisible()) {
            showInputBox();
        } else {
            super.onBackPressed();
        }
    }

    final void showShareGrid() {
        inputBox.setVisibility(View.GONE);
        gridShare.setVisibility(View.VISIBLE);
    }

    final void showInputBox() {
        inputBox.setVisibility(View.VISIBLE);
        gridShare.setVisibility(View.GONE);
    }

    final boolean isShareGridVisible() {
        return gridShare.getVisibility() == View.VISIBLE;
    }

    private void initShareGrid() {
        List<ShareBeanHolder> shareBeanHolders = new ArrayList<ShareBeanHolder>();
        String[] names = getResources().getStringArray(R.array.share_title_names);
        TypedArray icons = getResources().obtainTypedArray(R.array.share_title_icons);
        // The loop runs over the names, so each title takes the icon at the same index; the
        // TypedArray is recycled after every id has been read.
        for (int i = 0; i < names.length; i++) {
            ShareBeanHolder bean = new ShareBeanHolder(icons.getResourceId(i, 0), names[i]);
            shareBeanHolders.add(bean);
        }
        ShareItemAdapter adapter = new ShareItemAdapter(getApplicationContext(), R.layout.layout_union_item, R.id.score, shareBeanHolders);
        gridShare.setAdapter(adapter);
        gridShare.setOnItemClickListener(new ShareItemClickListener(ForumDetailActivity.this));
        icons.recycle();
    }

    //执行分享操作

    final void shareToTimeline() {
        // Timeline and session sharing differ only in the scene code passed to sendToWeChat.
        sendToWeChat(SendMessageToWX.Req.WXSceneTimeline);
    }

    final void shareToSession() {
        sendToWeChat(SendMessageToWX.Req.WXSceneSession);
    }

    private WXMediaMessage.IMediaObject createWebpageObject() {
        WXWebpageObject webpageObject = new WXWebpageObject();
        // The shared link is the thread's bbsurl, which handleDetailResponse updates on a refresh.
        webpageObject.webpageUrl = forumBody.bbsurl;
        return webpageObject;
    }

    private WXMediaMessage buildMessage(WXMediaMessage.IMediaObject mediaObject) {
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = mediaObject;
        // The description is capped at 50 characters: a 120-character message gives its first 50,
        // and a 30-character one is used whole.
        msg.description = forumBody.message.length() > 50 ? forumBody.message.substring(0, 50) : forumBody.message;
        msg.title = forumBody.subject;
        msg.thumbData = createThumbnail();
        return msg;
    }

    private byte[] createThumbnail() {
        byte[] data = null;
        Bitmap bitmap = null;
        // 8192 is only the starting buffer size; the stream grows as needed.
        ByteArrayOutputStream out = new ByteArrayOutputStream(8192);
        try {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon);
            // PNG is lossless, so the quality value 100 has no effect on the bytes.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            // On success the bytes are returned here; the bitmap is recycled in finally either
            // way, and an IOException leaves data null for the final return.
            data = out.toByteArray().clone();
            out.flush();
            out.close();
            return data;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != bitmap) {
                bitmap.recycle();
            }
        }
        return data;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // RGBA_8888 gives the window full 32-bit color.
        getWindow().setFormat(PixelFormat.RGBA_8888);
    }

    private void sendToWeChat(int scene) {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        // Sharing goes ahead only when the installed WeChat reports an API level above this
        // threshold; otherwise the wechat_tohigher_tip string is shown as a toast.
        if (api.getWXAppSupportAPI() > 553779201) {
            api.registerApp("YOUR_WECHAT_APP_ID");
            WXMediaMessage webPageMsg = buildMessage(createWebpageObject());
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds labels the request so a response can be matched to
            // it.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.scene = scene;
            req.message = webPageMsg;
            api.sendReq(req);
        } else {
            showMsgAsToast(getString(R.string.wechat_tohigher_tip));
        }
    }
}
