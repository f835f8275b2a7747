/*
 * Shows one circle post and its comments in a manual-refresh list. The post fills a non-selectable
 * header row held by HeadViewHolder, and the comments come from CircleDetailAdapter. getDetailList
 * fetches both by circle_id, stores the post in mHeadModel and the viewer's power codes in powers,
 * then refills the adapter and the header. Adding or deleting a comment calls it again with
 * needSend true so an AddCommonEvent carries the new count. Comments are typed in a bottom dialog
 * built by showDialog, and the post's voice clip is decoded, downloaded and played through
 * PlayVoice, downloadVoice and play.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsadex.android.artemis.event.EventBus;
import com.obsadex.android.artemis.frame.action.Action;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.yl.imsdk.client.IMClient;
import com.yl.imsdk.client.transfer.TransferListenerAdapter;
import com.yl.imsdk.client.utils.FileUtil;
import com.yl.imsdk.client.utils.XmlTransform;
import com.yl.imsdk.common.entity.AudioMessageContent;
import com.yl.imsdk.common.entity.Multimedia;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.action.sociaty.CircleCollectAction;
import com.miverix.lulu.data.action.sociaty.CircleDetailAction;
import com.miverix.lulu.data.action.sociaty.CircleDetailModel;
import com.miverix.lulu.data.action.sociaty.CircleSetTopAction;
import com.miverix.lulu.data.action.sociaty.CircleShieldAction;
import com.miverix.lulu.data.action.sociaty.DynamicCommonAction;
import com.miverix.lulu.data.action.sociaty.PraiseDynamicAction;
import com.miverix.lulu.data.action.user.DeleteCircleCommonAction;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.sociaty.CircleCommentModel;
import com.miverix.lulu.data.model.sociaty.DeleteCommentAction;
import com.miverix.lulu.data.model.sociaty.SociatyCircleModel;
import com.miverix.lulu.data.model.sociaty.VoiceModel;
import com.miverix.lulu.event.AddCommonEvent;
import com.miverix.lulu.event.DetailPraiseEvent;
import com.miverix.lulu.event.SubmitDynamicEvent;
import com.miverix.lulu.tools.DateUtil;
import com.miverix.lulu.tools.EncryptUtil;
import com.miverix.lulu.tools.FrescoImageLoader;
import com.miverix.lulu.tools.GameUtils;
import com.miverix.lulu.tools.ImageLoader;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.StringUtils;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.AbsPullRefreshFragment;
import com.miverix.lulu.view.main.message.handler.AudioPlayerHandler;
import com.miverix.lulu.view.main.mine.fragment.MyDetailFragment;
import com.miverix.lulu.view.main.mine.function.ReportFragment;
import com.miverix.lulu.view.main.mine.function.UserDetailFragment;
import com.miverix.lulu.view.main.sociaty.adapter.CircleDetailAdapter;
import com.miverix.lulu.view.main.sociaty.adapter.NoScrollGridAdapter;
import com.miverix.lulu.view.widget.CircleWindowFilter;
import com.miverix.lulu.view.widget.DialogTwoChoose;
import com.miverix.lulu.view.widget.NoScrollGridView;
import com.miverix.lulu.view.widget.emo.EmoGridView;
import com.miverix.lulu.view.widget.emo.OnEmoGridViewItemClick;
import com.miverix.lulu.view.widget.emo.helper.Emoparser;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * @describe 圈子详情
 */
public class CircleDetailFragment extends AbsPullRefreshFragment implements
        CircleDetailAdapter.ReplyListen, CircleDetailAdapter.SendMsgListen,
        CircleWindowFilter.CircleWindowListen {

    /**
     * Like icon in the bottom bar. Its background is praise03 when the post is liked and praise02
     * otherwise, set both in initHeadData and after each like request.
     */
    @InjectView(R.id.iv_circle_detail_like)
    protected ImageView ivCircleDetailLike;

    /**
     * Hidden while a comment dialog is open and made visible again by that dialog's dismiss
     * listener.
     */
    @InjectView(R.id.ll_circle_detail)
    protected LinearLayout llCircleDetail;

    /**
     * When true, initTitle opens the comment dialog as soon as the screen is built, before any
     * data has arrived.
     */
    @Restore("IS_FROM_COMMON")
    protected boolean isFromCommon;
    /**
     * Id of the post; getDetailList sends it with every fetch, and the initial comment dialog
     * opened for isFromCommon targets it.
     */
    @Restore("circle_id")
    protected String circle_id;
    @Restore("USER_DETAIL")
    protected boolean isUserDetail;
    /**
     * Set to true in initTitle when neither isUserCircle nor isUserDetail is set, and sent in
     * DetailPraiseEvent.
     */
    protected boolean isSociaty;
    /**
     * Together with isUserDetail, selects the member-circle delete actions instead of the sociaty
     * ones and decides the type code sent in AddCommonEvent.
     */
    @Restore("USER_CIRCLE")
    protected boolean isUserCircle;
    /**
     * Sent back unchanged in AddCommonEvent and DetailPraiseEvent.
     */
    @Restore("POSITION")
    protected int positon;
    /**
     * The post shown in the header: the first entry of getCircleManage from the latest successful
     * fetch. Like and set-top requests update it in place.
     */
    private SociatyCircleModel mHeadModel;
    private CircleDetailAdapter mAdapter;
    /**
     * Initial backing list handed to the adapter; each fetch replaces the adapter's data through
     * mAdapter.reset.
     */
    private List<CircleCommentModel> circleCommentModels = new ArrayList<>();
    private View mHeadView;
    private HeadViewHolder mHeadHolder;
    private InputMethodManager mInputManager;
    private CircleDetailModel mDetailModel;
    private DialogTwoChoose dialogTwoChoose;
    private CircleWindowFilter mCircleWindowFilter;
    /**
     * Text box of the most recently built comment dialog. It is read by the emoji handler and by
     * hideKeyboard, and stays null until the first dialog opens.
     */
    private EditText mSubmitEt;
    /**
     * Image URLs parsed in initHeadData from the post's images field. It stays null until a post
     * with non-empty images is shown.
     */
    private List<String> imageUrls;
    /**
     * Power codes from the last successful fetch, empty before that. They feed both the comment
     * context menu and the post's popup window.
     */
    private String powers = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_detail;
    }

    @Override
    protected PullToRefreshBase.Mode setMode() {
        // The list uses MANUAL_REFRESH_ONLY; onRefresh reloads the whole post together with its
        // comments.
        return PullToRefreshBase.Mode.MANUAL_REFRESH_ONLY;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        showPageLoading();
        initTitle();
        // The header is added before initData calls setAdapter, because older platforms reject
        // addHeaderView on a ListView that already has an adapter.
        initHeadView();
        initData();
        // The first load passes needSend false, so no AddCommonEvent is posted for it.
        getDetailList(false);
        // Registering the inner ListView makes a long press on a comment row open the menu built
        // in onCreateContextMenu.
        registerForContextMenu(mListView.getRefreshableView());
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // List positions count the header row, so the header count is subtracted to index the
        // adapter. For example, with one header, list position 3 maps to comment 2.
        int position = ((AdapterView.AdapterContextMenuInfo) menuInfo).position - mListView.getRefreshableView().getHeaderViewsCount();//然后根据position获取就具体的Model
        CircleCommentModel commentModel = mAdapter.getItem(position);
        // The viewer's power codes and the comment author's id are passed to getCircleMenu, which
        // fills the menu.
        getCircleMenu(getActivity(), powers, commentModel.getMember_id(), menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Uses the same header offset as onCreateContextMenu, so the chosen item maps back to the
        // comment whose menu was opened.
        int posion = ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position - mListView.getRefreshableView().getHeaderViewsCount();//然后根据posion获取就具体的Model
        final CircleCommentModel commentModel = mAdapter.getItem(posion);
        switch (item.getItemId()) {
            case R.id.copy_common:
                GameUtils.copyGiftKey(mContext, commentModel.getContent());
                break;
            case R.id.delete_common:
                // The dialog is kept in a field because deleteCommon's callbacks dismiss it once
                // the request ends. This menu item is the only path that reaches deleteCommon.
                dialogTwoChoose = new DialogTwoChoose(mContext, "您确定删除？", "取消", "确定");
                dialogTwoChoose.setCancelAndSubmitListen(new DialogTwoChoose.CancelAndSubmitListen() {
                    @Override
                    public void Cancel(View view) {
                        dialogTwoChoose.dismiss();
                    }

                    @Override
                    public void Submit(View view) {
                        deleteCommon(commentModel);
                    }
                });
                dialogTwoChoose.showDialog();
                break;
            case R.id.reply_common:
                // Opens the comment dialog as a reply: the hint shows the author's nick, and the
                // comment id and author id go out with the new comment.
                show(commentModel.getCircle_id(), commentModel.getMember_nick_name(), commentModel.getComment_id(), commentModel.getMember_id());
                break;
            case R.id.report_common:
                // The report targets the comment's author (report_id is the member id), not the
                // comment itself.
                Bundle bundle = new BundleWidth().with("targetClass", ReportFragment.class).with("report_id", commentModel.getMember_id())
                        .with("model_name", "个人主页").with("model_type", "举报用户").with("MEMBER_NICK_NAME", commentModel.getMember_nick_name()).get();
                JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
                break;
            case R.id.shielding_common:
                shieldComment(commentModel);
                break;
        }
        // Returns true for every item, including ids no case matches, so the selection always
        // counts as handled.
        return true;
    }

    private void deleteCommon(CircleCommentModel commentModel) {
        Action action;
        // Member-circle screens use DeleteCircleCommonAction, which sends no sociaty id. Otherwise
        // DeleteCommentAction also sends the current sociaty id.
        if (isUserCircle || isUserDetail) {
            action = new DeleteCircleCommonAction(DragonApp.INSTANCE.getUserId_2(), commentModel.getCircle_id(), commentModel.getComment_id());
        } else {
            action = new DeleteCommentAction(DragonApp.INSTANCE.getUserId_2(), DragonApp.INSTANCE.getSociatyId(), commentModel.getCircle_id(), commentModel.getComment_id());
        }
        showLoading("删除中...");
        postAction(action, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> stringBaseEntry) {
                ToastUtils.show(mContext, stringBaseEntry.getErrorMessge());
                // Refetches with needSend true, so the AddCommonEvent carries the comment count
                // after the deletion.
                getDetailList(true);
                hideLoading();
                dialogTwoChoose.dismiss();
            }

            @Override
            public void onFail(RequestCallback.ErrorType errorType) {
                // On failure the confirm dialog is still dismissed, and the list is left as it
                // was.
                ToastUtils.show(mContext, errorType.getMessage());
                hideLoading();
                dialogTwoChoose.dismiss();
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A pull refresh reloads with needSend false, so no count event is posted.
        getDetailList(false);
    }

    private void initTitle() {
        setTitle("动态详情");
        // The three-argument show passes a null nick, so the dialog opens with the generic hint
        // and no reply target.
        if (isFromCommon) {
            show(circle_id, "", "");
        }
        if (!isUserCircle && !isUserDetail) {
            isSociaty = true;
        }
    }

    private void initData() {
        // The input manager is kept so hideKeyboard can close the keyboard when the emoji grid is
        // toggled.
        mInputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        mCircleWindowFilter = new CircleWindowFilter(mContext);
        // The popup window reports its choices back through setTop, collectDynamic, report, delete
        // and shield below.
        mCircleWindowFilter.setCircleWindowListen(this);
        mAdapter = new CircleDetailAdapter(mContext, circleCommentModels);
        mAdapter.setSendMsgListen(this);
        // Registering this fragment as both listeners routes the adapter's callbacks to
        // SendCommon, ReplyToComer and ReplyToAnswer.
        mAdapter.setReplyListen(this);
        mListView.setAdapter(mAdapter);
    }

    private void initHeadView() {
        mHeadView = View.inflate(mContext, R.layout.view_guild_circle, null);
        mHeadHolder = new HeadViewHolder(mHeadView);
        // Passing false for isSelectable keeps the header row from acting as a list item; its own
        // child views carry the click handlers.
        mListView.getRefreshableView().addHeaderView(mHeadView, null, false);
    }

    /**
     * needSend decides whether an AddCommonEvent is posted after the data arrives. The first load
     * and pull refresh pass false; comment submit and delete pass true.
     */
    private void getDetailList(final boolean needSend) {
        CircleDetailAction circleDetailAction = new CircleDetailAction(circle_id);
        postAction(circleDetailAction, new RequestCallback<BaseEntry<CircleDetailModel>>() {

            @Override
            public void onSuccess(BaseEntry<CircleDetailModel> circleCommentModelBaseListData) {
                if (circleCommentModelBaseListData != null && circleCommentModelBaseListData.isSuccess()) {
                    mDetailModel = circleCommentModelBaseListData.getMdata();
                    // The post is the first element of getCircleManage, and it replaces mHeadModel
                    // on every successful fetch.
                    mHeadModel = circleCommentModelBaseListData.getMdata().getCircleManage().get(0);
                    // The more button is bound again on each success, and its popup receives the
                    // current mHeadModel.
                    setRightImage(R.mipmap.icon_more, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCircleWindowFilter.showPopupWindow(mListView, mHeadModel);
                        }
                    });
                    if (needSend) {
                        // The last argument encodes the screen: 0 when neither flag is set, 1 when
                        // only isUserCircle is set, 2 whenever isUserDetail is set. For example,
                        // isUserCircle true with isUserDetail false gives 1, and both true gives
                        // 2.
                        EventBus.getDefault().post(new AddCommonEvent(positon, mHeadModel.getComment_num(), isUserDetail || isUserCircle ? isUserCircle && !isUserDetail ? 1 : 2 : 0));
                    }
                    /**
                     * 刷新评论列表
                     */
                    mAdapter.reset(mDetailModel.getCircleCommmet());
                    mListView.onRefreshComplete();
                    /**
                     * 刷新圈子圈主信息
                     */
                    initHeadData();
                    hidePage();
                    // powers is stored after the header is filled, and a failed fetch keeps the
                    // previous codes.
                    powers = circleCommentModelBaseListData.getPower_codes();
                    mCircleWindowFilter.setPower(powers);
                } else {
                    // An unsuccessful reply still ends the refresh and the loading page before the
                    // server's message is shown.
                    hidePage();
                    mListView.onRefreshComplete();
                    ToastUtils.show(mContext, circleCommentModelBaseListData.getErrorMessge());
                }
            }

            @Override
            public void onFail(RequestCallback.ErrorType errorType) {
                hidePage();
                mListView.onRefreshComplete();
                ToastUtils.show(mContext, errorType.getMessage());
                // A failure whose message contains the post-missing text closes the whole
                // activity, because there is no post left to show.
                if (errorType.getMessage().contains("动态不存在")) {
                    getActivity().finish();
                }
            }
        });
    }

    private void submitCommonReq(String circle_id, String content, String comment_id, String other_id) {
        // Nothing is sent when JumpToActivity.VistorJump returns true. Otherwise empty text and
        // text containing emoji fail with a toast before any request is made.
        if (!JumpToActivity.VistorJump(mContext)) {
            if (TextUtils.isEmpty(content)) {
                ToastUtils.show(mContext, "评论内容不能为空");
            } else if (StringUtils.containsEmoji(content)) {
                ToastUtils.show(mContext, "不支持特殊表情输入");
            } else {
                // comment_id and other_id are empty for a top-level comment, and carry the replied
                // comment and its author for a reply.
                DynamicCommonAction praiseDynamicAction = new DynamicCommonAction(DragonApp.INSTANCE.getUserId_2() + "", content, circle_id, comment_id, other_id);
                showLoading("提交中...");
                postAction(praiseDynamicAction, new RequestCallback<BaseEntry<String>>() {
                    @Override
                    public void onSuccess(BaseEntry<String> stringBaseEntry) {
                        if (stringBaseEntry != null && stringBaseEntry.isSuccess()) {
                            // Only a successful reply triggers the refetch that reloads the
                            // comments and posts AddCommonEvent. The server message is shown in
                            // either case.
                            getDetailList(true);
                        }
                        ToastUtils.show(mContext, stringBaseEntry.getErrorMessge());
                        hideLoading();
                    }

                    @Override
                    public void onFail(RequestCallback.ErrorType errorType) {
                        ToastUtils.show(mContext, errorType.getMessage());
                        hideLoading();
                    }
                });
            }

        }
    }

    /**
     * Fills every header view from mHeadModel and binds its click handlers. It runs after each
     * successful fetch, and each setter replaces the previous listener rather than adding another
     * one.
     */
    private void initHeadData() {
        /**
         * 评论数
         */
        mHeadHolder.mHeadCommon.setText(mHeadModel.getComment_num());
        // Tapping the comment count opens a top-level comment dialog for the post.
        mHeadHolder.commom_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(mHeadModel.getCircle_id(), "", "");
            }
        });
        /**
         * 赞数
         */
        mHeadHolder.mHeadLike.setText(mHeadModel.getFavour_num());
        /**
         * 姓名
         */
        mHeadHolder.mHeadName.setText(mHeadModel.getMember_nick_name());
        /**
         * 发表时间
         */
        mHeadHolder.mHeadTime.setText(DateUtil.getDiffTime(Long.valueOf(mHeadModel.getAdd_time())));
        // The top marker shows only when is_top is exactly "1"; a null, empty or any other value
        // hides it.
        mHeadHolder.top.setVisibility(TextUtils.isEmpty(mHeadModel.getIs_top()) ? View.GONE : mHeadModel.getIs_top().equals("1") ? View.VISIBLE : View.GONE);
        /**
         * 标题
         */
        mHeadHolder.mHeadTitle.setText(Emoparser.getInstance(mContext).emoCharsequence(mHeadModel.getTitle()));
        /**
         * 点赞问题
         */
        mHeadHolder.praise_iv.setBackgroundResource(mHeadModel.getFavour_status().equals("0") ? R.drawable.do_praise_anim : R.drawable.cancel_praise);
        ivCircleDetailLike.setBackgroundResource(mHeadModel.getFavour_status().equals("1") ? R.mipmap.praise03 : R.mipmap.praise02);
        /**
         * 性别
         */
        mHeadHolder.mHeadSex.setImageResource(mHeadModel.getMember_sex().equals("1") ? R.mipmap.icon_male : R.mipmap.icon_female);
        /**
         * 头像
         */
        ImageLoader.display(mHeadModel.getMember_photo(), mHeadHolder.mHeadIcon);
        /**
         * 头像
         */
        mHeadHolder.mHeadIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // member_id is parsed as a long and compared with the current user's id. A match
                // opens MyDetailFragment, and any other id opens UserDetailFragment with that
                // member id.
                if (Long.parseLong(mHeadModel.getMember_id()) == DragonApp.INSTANCE.getUserId_2()) {
                    Bundle bundle = new BundleWidth().with("targetClass", MyDetailFragment.class).with("ARGS_MEMBER_ID", Long.valueOf(mHeadModel.getMember_id())).get();
                    JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
                } else {
                    Bundle bundle = new BundleWidth().with("targetClass", UserDetailFragment.class)
                            .with("ARGS_MEMBER_ID", Long.valueOf(mHeadModel.getMember_id())).get();
                    JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
                }
            }
        });
        /**
         * 等级
         */
        if (TextUtils.isEmpty(mHeadModel.getPosition_photo()) || !mHeadModel.getPosition_photo().contains("http")) {
            mHeadHolder.mHeadOw.setVisibility(View.INVISIBLE);
        } else {
            mHeadHolder.mHeadOw.setVisibility(View.VISIBLE);
            FrescoImageLoader.setImageUrl(mHeadModel.getPosition_photo(), mHeadHolder.mHeadOw);
        }
        /**
         * 图片九宫格
         */
        if (!TextUtils.isEmpty(mHeadModel.getImages())) {
            // images may be a JSON array of strings or plain text. The JSON parse is tried first,
            // and on JSONException the text is split on commas, so x,y becomes the two entries x
            // and y.
            try {
                imageUrls = JSON.parseArray(mHeadModel.getImages(), String.class);
            } catch (JSONException ex) {
                String[] urls = mHeadModel.getImages().split(",");
                if (urls.length > 0) {
                    imageUrls = new ArrayList<>();
                    for (int i = 0; i < urls.length; i++) {
                        imageUrls.add(urls[i]);
                    }
                }
            }
        }
        try {
            // Parsing the voice field here only fills the duration and bubble width. Any
            // exception, such as a non-JSON value, is swallowed and leaves those views as they
            // were.
            VoiceModel model = JSON.parseObject(mHeadModel.getVoice(), VoiceModel.class);
            mHeadHolder.audLen.setText(model.getDuration() + "");
            mHeadHolder.txt_chat_audio.setWidth(model.getWidth());
        } catch (Exception ex) {

        }
        // A null or empty list hides the image grid; otherwise the grid gets a new adapter and a
        // tap handler.
        if (imageUrls == null || imageUrls.size() == 0) {
            mHeadHolder.mGridView.setVisibility(View.GONE);
        } else {
            mHeadHolder.mGridView.setVisibility(View.VISIBLE);
            mHeadHolder.mGridView.setAdapter(new NoScrollGridAdapter(mContext, imageUrls));
            mHeadHolder.mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The image browser receives the raw images string, whichever format it uses,
                    // along with the tapped index.
                    imageBrower(position, mHeadModel.getImages());
                }
            });
        }
        mHeadHolder.praise_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the header's like row sends the same toggle request as the bottom like
                // icon.
                praiseDynamicReq();
            }
        });
        // The voice row is hidden when the post has no voice, while the bubble's PlayVoice
        // listener is still bound to this fetch's model.
        mHeadHolder.voice_ll.setVisibility(TextUtils.isEmpty(mHeadModel.getVoice()) ? View.GONE : View.VISIBLE);
        mHeadHolder.outLinear.setOnClickListener(new PlayVoice(mHeadModel, mHeadHolder.view_chat_audio, mHeadHolder.mProgressBar));
    }


    /**
     * Click handler for the header's voice bubble. While the model has no local copy and has a
     * voice value, a tap decodes the voice reference and starts a download. Once downloadVoice has
     * stored a local URL, or when there is no voice value, the tap goes straight to play.
     */
    class PlayVoice implements View.OnClickListener {

        private ProgressBar prob_chat_progress;
        private SociatyCircleModel sociatyCircleModel;
        private View view_chat_audio;

        public PlayVoice(SociatyCircleModel sociatyCircleModel, View view_chat_audio, ProgressBar prob_chat_progress) {
            this.sociatyCircleModel = sociatyCircleModel;
            this.view_chat_audio = view_chat_audio;
            this.prob_chat_progress = prob_chat_progress;
        }

        @Override
        public void onClick(View v) {
            if (TextUtils.isEmpty(sociatyCircleModel.getLocalUrl()) && !TextUtils.isEmpty(sociatyCircleModel.getVoice())) {
                // The progress bar is shown before decoding and hidden by downloadVoice's
                // callbacks when the download finishes or fails.
                prob_chat_progress.setVisibility(View.VISIBLE);
                try {
                    // In the JSON form, the voice member holds the encrypted reference. It is
                    // decrypted in place, and the resulting XML is read into an
                    // AudioMessageContent that names the file and its md5 for the download.
                    VoiceModel voiceModel = JSON.parseObject(sociatyCircleModel.getVoice(), VoiceModel.class);
                    voiceModel.setVoice(EncryptUtil.aesDecrypt(voiceModel.getVoice(), "AES_KEY_PLACEHOLDER"));
                    if (!TextUtils.isEmpty(voiceModel.getVoice())) {
                        AudioMessageContent content = (AudioMessageContent) XmlTransform.getInstance().xmlToMessage(voiceModel.getVoice());
                        String fileName = content.getFileName();
                        String md5 = content.getMd5();
                        downloadVoice(sociatyCircleModel, content, prob_chat_progress, view_chat_audio);
                    }
                } catch (Exception ex) {
                    // If voice is not JSON, the whole string is treated as encrypted and
                    // decrypted into a local copy. It is used only if it starts with "<".
                    String voice = EncryptUtil.aesDecrypt(sociatyCircleModel.getVoice(), "AES_KEY_PLACEHOLDER");
                    if (!TextUtils.isEmpty(voice) && voice.startsWith("<")) {
                        AudioMessageContent content = (AudioMessageContent) XmlTransform.getInstance().xmlToMessage(voice);
                        String fileName = content.getFileName();
                        String md5 = content.getMd5();
                        downloadVoice(sociatyCircleModel, content, prob_chat_progress, view_chat_audio);
                    }
                }
            } else {
                play(sociatyCircleModel, view_chat_audio, prob_chat_progress);
            }
        }
    }

    /**
     * 下载语音
     */
    private void downloadVoice(final SociatyCircleModel info, final AudioMessageContent content, final ProgressBar outLinear, final View view_chat_audio) {

        // The download request carries the message's file name and md5, with the MIME type taken
        // from the file name.
        Multimedia file = new Multimedia();
        file.setFileName(content.getFileName());
        file.setMd5(content.getMd5());

        file.setMediaType(FileUtil.getMIMEType(content.getFileName()));
        IMClient.getInstance().download(new TransferListenerAdapter() {
            @Override
            public void onDownloadProgress(Multimedia multimediaFile, long totalRecv, long fileLength) {
            }

            @Override
            public void onDownloadComplete(Multimedia transferFile) {
                Log.d("进度", "进度完成downloadComplete:" + transferFile.getMd5() + ",fileName:" + transferFile.getFileName() + ",temp:" + transferFile.file().getAbsolutePath());
                String srcFilePath = transferFile.file().getAbsolutePath();
                String srcUrl = srcFilePath;
                File srcFile = new File(srcFilePath);
                // When the downloaded file exists, it is copied to the path from resolveVoicePath
                // and that copy becomes the local URL. Otherwise the download's own path is
                // stored.
                if (srcFile.exists()) {
                    String voicePath = resolveVoicePath(transferFile.getFileName(), content.getLocalUrl());
                    FileUtil.copyFile(srcFilePath, voicePath);
                    Log.d("renameto", " renameto:" + voicePath);
                    srcUrl = voicePath;
                }
                // Storing the local URL on the model makes the next tap on the bubble skip the
                // download and go to play.
                info.setLocalUrl(srcUrl);
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        outLinear.setVisibility(View.GONE);
                        play(info, view_chat_audio, outLinear);
                    }
                });

            }

            @Override
            public void onError(Multimedia transferFile, Exception e) {
                // A failed download removes its partial file, hides the progress bar and tells the
                // user.
                File file = transferFile.file();
                if (null != file && file.exists()) {
                    file.delete();
                }
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        outLinear.setVisibility(View.GONE);
                        ToastUtils.show(mContext, mContext.getResources().getString(R.string.notfound_audio_file));
                    }
                });
            }
        }, file, false);
    }

    /**
     * Chooses where a downloaded voice file is copied. The message's localUrl is kept only when,
     * after canonicalizing, it lies inside the directory of the default voice path; otherwise the
     * default path is returned. For example, with default /v/a.amr, /v/b.amr is kept, while
     * /v/../x.amr becomes /x.amr and is rejected.
     */
    private static String resolveVoicePath(String fileName, String localUrl) {
        // String.valueOf turns a null name into the text null, and getName drops any directories,
        // so only the last path segment reaches FileUtil.getVoicePath.
        String voicePath = FileUtil.getVoicePath(new File(String.valueOf(fileName)).getName());
        if (!TextUtils.isEmpty(localUrl)) {
            try {
                File baseDir = new File(voicePath).getCanonicalFile().getParentFile();
                File target = new File(localUrl).getCanonicalFile();
                // The separator is appended so that a sibling directory such as /v2 is not treated
                // as lying inside /v.
                if (baseDir != null && target.getPath().startsWith(baseDir.getPath() + File.separator)) {
                    return localUrl;
                }
            } catch (IOException ignored) {
            }
        }
        // An empty localUrl, an IOException while canonicalizing, or a path outside the directory
        // all end here with the default path.
        return voicePath;
    }

    private void play(SociatyCircleModel sociatyCircleModel, View view_chat_audio, ProgressBar progressBar) {
        String playPath;
        // The local copy is preferred, then the source URL, and each is used only if its file
        // exists. With neither, the progress bar is hidden and the not-found message is shown.
        if (sociatyCircleModel.getLocalUrl() != null && new File(sociatyCircleModel.getLocalUrl()).exists()) {
            playPath = sociatyCircleModel.getLocalUrl();
        } else if (sociatyCircleModel.getSourceUrl() != null && new File(sociatyCircleModel.getSourceUrl()).exists()) {
            playPath = sociatyCircleModel.getSourceUrl();
        } else {
            progressBar.setVisibility(View.GONE);
            ToastUtils.show(mContext, mContext.getResources().getString(R.string.notfound_audio_file));
            return;
        }
        File file = new File(playPath);
        if (!file.exists()) {
            ToastUtils.show(mContext, mContext.getResources().getString(R.string.notfound_audio_file));
        } else {
            //关闭播放
            String currentPlayPath = AudioPlayerHandler.getInstance().getCurrentPlayPath();
            // Anything already playing is stopped first. Tapping the clip that is currently
            // playing only stops it, so a second tap works as a toggle.
            if (currentPlayPath != null && AudioPlayerHandler.getInstance().isPlaying()) {
                AudioPlayerHandler.getInstance().stopPlayer();
                if (currentPlayPath.equals(playPath)) {
                    return;
                }
            }

            // The bubble's background must be an AnimationDrawable for this cast to succeed. The
            // stop listener halts the animation and rewinds it to frame 0 when playback ends.
            final AnimationDrawable animationDrawable = (AnimationDrawable) view_chat_audio.getBackground();
            AudioPlayerHandler.getInstance().setAudioListener(new AudioPlayerHandler.AudioListener() {
                @Override
                public void onStop() {
                    if (animationDrawable != null && animationDrawable.isRunning()) {
                        animationDrawable.stop();
                        animationDrawable.selectDrawable(0);
                    }
                }
            });
            final String finalPlayPath = playPath;
            // Playback starts on a new thread after a 200 ms sleep, and the animation is started
            // on the UI thread. Any exception on that thread is only printed.
            Thread myThread = new Thread() {

                @Override

                public void run() {

                    try {
                        Thread.sleep(200);
                        AudioPlayerHandler.getInstance().startPlay(finalPlayPath);
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                animationDrawable.start();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            };

            myThread.start();
        }
    }

    /**
     * The injector binds this handler to the bottom like icon through a debounced listener.
     */
    @OnClick(R.id.iv_circle_detail_like)
    public void sendPraiseListen() {
        praiseDynamicReq();
    }

    /**
     * Toggles the like: status "0" sends type 1, and any other status sends type 0. On success the
     * status, count, icons and DetailPraiseEvent follow the type sent; for example, status "0"
     * with favour_num "5" becomes "1" and "6".
     */
    private void praiseDynamicReq() {
        if (mHeadModel != null && !JumpToActivity.VistorJump(mContext)) {
            final int type;
            if (mHeadModel.getFavour_status().equals("0")) {
                type = 1;
            } else {
                type = 0;
            }
            PraiseDynamicAction praiseDynamicAction = new PraiseDynamicAction(DragonApp.INSTANCE.getUserId_2() + "", mHeadModel.getCircle_id() + "", DragonApp.INSTANCE.getSociatyId() + "", type + "");
            postAction(praiseDynamicAction, new RequestCallback<BaseEntry<String>>() {
                @Override
                public void onSuccess(BaseEntry<String> stringBaseEntry) {
                    mHeadModel.setFavour_status(type == 0 ? "0" : "1");
                    EventBus.getDefault().post(new DetailPraiseEvent(positon, mHeadModel.getFavour_status(), isSociaty, isUserCircle, isUserDetail));
                    // favour_num must parse as an int, because Integer.valueOf throws on anything
                    // else.
                    mHeadModel.setFavour_num(type == 0 ? Integer.valueOf(mHeadModel.getFavour_num()) - 1 + "" : Integer.valueOf(mHeadModel.getFavour_num()) + 1 + "");
                    mHeadHolder.praise_iv.setBackgroundResource(type == 0 ? R.drawable.cancel_praise : R.drawable.do_praise_anim);
                    ivCircleDetailLike.setBackgroundResource(type == 0 ? R.mipmap.praise02 : R.mipmap.praise03);
                    // Either praise drawable can end up here, so both must be animation lists for
                    // the cast and start to work.
                    AnimationDrawable anim = (AnimationDrawable) mHeadHolder.praise_iv.getBackground();
                    anim.start();
                    mHeadModel.setFavour_num(mHeadModel.getFavour_num());
                    mHeadHolder.mHeadLike.setText(mHeadModel.getFavour_num());
                    hideLoading();
                }

                @Override
                public void onFail(RequestCallback.ErrorType errorType) {
                    ToastUtils.show(mContext, errorType.getMessage());
                    hideLoading();
                }
            });
        }
    }

    @OnClick(R.id.et_circle_detail_common)
    public void showCommonDialog() {
        // Does nothing before the first fetch sets mHeadModel; after that it opens a top-level
        // comment dialog.
        if (mHeadModel != null) {
            show(mHeadModel.getCircle_id(), "", "");
        }
    }

    protected void imageBrower(int position, String string) {
        // The pager gets the tapped index and the unparsed images string.
        Bundle bundle = new BundleWidth().with("EXTRA_IMAGE_INDEX", position).with("EXTRA_IMAGE_URLS", string).get();
        JumpToActivity.jumpTo(mContext, ImagePagerFragment.class, bundle);
    }

    @Override
    public void setTop(String itemString, SociatyCircleModel model) {
        // Sends "0" when is_top is "1" and "1" for any other value. A null is_top throws before
        // the request is built.
        CircleSetTopAction topAction = new CircleSetTopAction(DragonApp.INSTANCE.getUserId_2() + "", mHeadModel.getCircle_id(), DragonApp.INSTANCE.getSociatyId() + "", mHeadModel.getIs_top().equals("1") ? "0" : "1");
        postAction(topAction, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> stringBaseEntry) {
                if (stringBaseEntry != null && stringBaseEntry.isSuccess()) {
                    ToastUtils.show(mContext, stringBaseEntry.getErrorMessge());
                    // On success the local flag flips, and SubmitDynamicEvent is posted.
                    // onEventMainThread finishes the activity whenever that event type arrives.
                    // Failures show nothing.
                    mHeadModel.setIs_top(mHeadModel.getIs_top().equals("0") ? "1" : "0");
                    EventBus.getDefault().post(new SubmitDynamicEvent());
                }
            }

            @Override
            public void onFail(RequestCallback.ErrorType errorType) {

            }
        });
    }

    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);
        // Any SubmitDynamicEvent closes the screen, whether it was posted by setTop here or by
        // other code.
        if (object instanceof SubmitDynamicEvent) {
            getActivity().finish();
        }
    }

    @Override
    public void collectDynamic(String itemString, SociatyCircleModel model) {
        // The post id comes from mHeadModel, and only a successful reply shows the server's
        // message.
        CircleCollectAction topAction = new CircleCollectAction(DragonApp.INSTANCE.getUserId_2(), mHeadModel.getCircle_id());
        showLoading("保存中...");
        postAction(topAction, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> stringBaseEntry) {
                if (stringBaseEntry != null && stringBaseEntry.isSuccess()) {
                    ToastUtils.show(mContext, stringBaseEntry.getErrorMessge());
                }
                hideLoading();
            }

            @Override
            public void onFail(RequestCallback.ErrorType errorType) {
                hideLoading();
                ToastUtils.show(mContext, errorType.getMessage());
            }
        });
    }

    @Override
    public void report(String itemString, SociatyCircleModel model) {
        // Reporting your own post is refused by comparing member_id with the user id as text.
        // Otherwise the report targets the post, using its circle id as report_id.
        if (model.getMember_id().equals(DragonApp.INSTANCE.getUserId_2() + "")) {
            ToastUtils.show(mContext, "不能举报自己");
        } else {
            Bundle bundle = new BundleWidth().with("targetClass", ReportFragment.class).with("report_id", model.getCircle_id())
                    .with("model_name", "玩家动态").with("model_type", "举报动态").with("MEMBER_NICK_NAME", model.getMember_nick_name()).get();
            JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
        }
    }

    @Override
    public void delete(String itemString, SociatyCircleModel model) {
        // Member-circle screens delete through deleteMmeberCircle and all others through
        // deleteCircle; both receive the header post's id.
        if (isUserCircle || isUserDetail) {
            deleteMmeberCircle(mHeadModel.getCircle_id());
        } else {
            deleteCircle(mHeadModel.getCircle_id());
        }

    }

    @Override
    public void shield(String itemString, SociatyCircleModel model) {
        // Shielding the post's own author is refused when the ids match as text. Otherwise
        // CircleShieldAction targets that author within the current sociaty.
        if (mHeadModel.getMember_id().equals(DragonApp.INSTANCE.getUserId_2() + "")) {
            ToastUtils.show(mContext, "不能屏蔽自己");
        } else {
            CircleShieldAction shieldAction = new CircleShieldAction("1", DragonApp.INSTANCE.getSociatyId() + "", mHeadModel.getMember_id());
            postAction(shieldAction, new RequestCallback<BaseEntry<String>>() {
                @Override
                public void onSuccess(BaseEntry<String> stringBaseEntry) {
                    if (stringBaseEntry != null && stringBaseEntry.isSuccess()) {
                        ToastUtils.show(mContext, stringBaseEntry.getErrorMessge());
                    }
                }

                @Override
                public void onFail(RequestCallback.ErrorType errorType) {
                    ToastUtils.show(mContext, errorType.getMessage());
                }
            });
        }
    }

    /**
     * Like shield, but it targets a comment's author and shows a loading indicator. The server's
     * message is shown for any non-null reply, successful or not.
     */
    public void shieldComment(CircleCommentModel model) {
        if (model.getMember_id().equals(DragonApp.INSTANCE.getUserId_2() + "")) {
            ToastUtils.show(mContext, "不能屏蔽自己");
        } else {
            showLoading("数据提交中...");
            CircleShieldAction shieldAction = new CircleShieldAction("1", DragonApp.INSTANCE.getSociatyId() + "", model.getMember_id());
            postAction(shieldAction, new RequestCallback<BaseEntry<String>>() {
                @Override
                public void onSuccess(BaseEntry<String> stringBaseEntry) {
                    if (stringBaseEntry != null) {
                        ToastUtils.show(mContext, stringBaseEntry.getErrorMessge());
                    }
                    hideLoading();
                }

                @Override
                public void onFail(RequestCallback.ErrorType errorType) {
                    ToastUtils.show(mContext, errorType.getMessage());
                    hideLoading();
                }
            });
        }
    }

    @Override
    public void SendCommon(CircleCommentModel commentModel) {
        // Adapter callback that opens a reply dialog addressed to the comment's author.
        show(commentModel.getCircle_id(), commentModel.getMember_nick_name(), commentModel.getComment_id(), commentModel.getMember_id());
    }

    private void show(String circle_id, String comment_id, String member_id) {
        // The null nick selects the generic hint in showDialog.
        showDialog(circle_id, null, comment_id, member_id);
    }

    private void show(String circle_id, String member_nick, String comment_id, String member_id) {
        showDialog(circle_id, member_nick, comment_id, member_id);
    }

    /**
     * Builds a fresh dialog on every call, so mSubmitEt always points at the newest one. The
     * bottom bar stays hidden until that dialog is dismissed.
     */
    private void showDialog(final String circle_id, final String member_nick, final String comment_id, final String member_id) {
        final Dialog dialog = new Dialog(mContext, R.style.DialogStyle);
        llCircleDetail.setVisibility(View.GONE);
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_send_commom, null);
        final ImageView iv_emo = (ImageView) view.findViewById(R.id.iv_emo);
        TextView send = (TextView) view.findViewById(R.id.iv_circle_detail_send);
        mSubmitEt = (EditText) view.findViewById(R.id.et_circle_detail_common);
        final EmoGridView emoGridView = (EmoGridView) view.findViewById(R.id.sub_emo_gridview);
        emoGridView.setOnEmoGridViewItemClick(onEmoGridViewItemClick);
        emoGridView.setAdapter();
        iv_emo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                // The keyboard is hidden before the emoji grid is toggled, so the two do not
                // compete for the same space.
                emoGridView.setVisibility(emoGridView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        dialog.setContentView(view);

        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_SPLIT_TOUCH);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Anchored to the bottom-left with full width, so the dialog sits as an input bar along
        // the bottom edge.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        // A null or empty nick gives the generic hint; otherwise the hint names the member being
        // replied to.
        if (TextUtils.isEmpty(member_nick)) {
            mSubmitEt.setHint("朕要评论几句...");
        } else {
            mSubmitEt.setHint("回复 " + member_nick);
        }
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emoGridView.setVisibility(View.GONE);
                // Sending hides the emoji grid, submits the text and dismisses the dialog at once,
                // before the request returns.
                submitCommonReq(circle_id, mSubmitEt.getText().toString().toString(), comment_id, member_id);
                dialog.dismiss();
            }
        });
        dialog.show();

        // The dismiss listener is set after show, but it still runs on every later dismissal,
        // including outside taps, and restores the bottom bar.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                llCircleDetail.setVisibility(View.VISIBLE);
            }
        });
        // Asks for the keyboard to be shown along with the dialog.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private void hideKeyboard() {
        // Does nothing when the activity window's soft input mode is exactly
        // SOFT_INPUT_STATE_HIDDEN, or when no dialog has been built yet.
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (mSubmitEt != null)
                mInputManager.hideSoftInputFromWindow(mSubmitEt.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void ReplyToComer(String member_id, String member_nick, String commom_id, String circle_id) {
        show(circle_id, member_nick, commom_id, member_id);
    }

    @Override
    public void ReplyToAnswer(String member_id, String member_nick, String commom_id, String circle_id) {
        show(circle_id, member_nick, commom_id, member_id);
    }

    private OnEmoGridViewItemClick onEmoGridViewItemClick = new OnEmoGridViewItemClick() {

        @Override
        public void onItemClick(int facesPos, int viewIndex) {
            // A tap counts as delete when facesPos equals (viewIndex + 1) * 27, capped at the
            // number of faces. For example, viewIndex 1 gives 54, and with 40 faces the cap makes
            // it 40.
            int deleteId = (viewIndex + 1) * 27;
            if (deleteId > Emoparser.getInstance(mContext).getResIdList().length)
                deleteId = Emoparser.getInstance(mContext).getResIdList().length;
            if (deleteId == facesPos) {
                String msgContent = mSubmitEt.getText().toString();
                if (msgContent.isEmpty()) return;
                // Delete removes everything from the last [ to the end, then re-renders the rest.
                // For example, hi[smile] becomes hi, while text without [ is re-rendered
                // unchanged.
                if (msgContent.contains("["))
                    msgContent = msgContent.substring(0, msgContent.lastIndexOf("["));
                mSubmitEt.setText(Emoparser.getInstance(mContext).emoCharsequence(msgContent));
            } else {
                int resId = Emoparser.getInstance(mContext).getResIdList()[facesPos];
                String pharse = Emoparser.getInstance(mContext).getIdPhraseMap().get(resId);
                int startIndex = mSubmitEt.getSelectionStart();
                Editable edit = mSubmitEt.getEditableText();//获取EditText的文字
                // A cursor that is missing (-1) or at the end appends the phrase; any other cursor
                // position inserts it there. A face with no mapped phrase adds nothing.
                if (startIndex < 0 || startIndex >= edit.length()) {
                    if (null != pharse) {
                        edit.append(Emoparser.getInstance(mContext).emoCharsequence(pharse));//把表情追加到文字末尾
                    }
                } else {
                    if (null != pharse) {
                        edit.insert(startIndex, Emoparser.getInstance(mContext).emoCharsequence(pharse));//把要输入的表情插入光标所在位置
                    }
                }
            }
            Editable edtable = mSubmitEt.getText();
            int position = edtable.length();
            // The cursor then always moves to the end, even after an insert in the middle.
            Selection.setSelection(edtable, position);//将光标移至文字末尾
        }
    };

    /**
     * Holds the header's views, which ButterKnife binds from the given view before anything else
     * in the constructor runs.
     */
    class HeadViewHolder {
        @InjectView(R.id.iv_guild_circle_icon)
        SimpleDraweeView mHeadIcon;
        @InjectView(R.id.tv_guild_circle_name)
        TextView mHeadName;
        @InjectView(R.id.tv_guild_circle_time)
        TextView mHeadTime;
        @InjectView(R.id.tv_guild_circle_content)
        TextView mHeadTitle;
        @InjectView(R.id.iv_guildcircle_sex)
        ImageView mHeadSex;
        @InjectView(R.id.iv_guildcircle_ow)
        SimpleDraweeView mHeadOw;
        @InjectView(R.id.tv_guildcircle_like)
        TextView mHeadLike;
        @InjectView(R.id.praise_iv)
        ImageView praise_iv;
        @InjectView(R.id.tv_guildcircle_common)
        TextView mHeadCommon;
        @InjectView(R.id.gv_guild_circle)
        NoScrollGridView mGridView;
        @InjectView(R.id.iv_guildcircle_nouse)
        ImageView mNoUseIv;
        @InjectView(R.id.praise_ll)
        LinearLayout praise_ll;
        @InjectView(R.id.commom_ll)
        LinearLayout commom_ll;
        @InjectView(R.id.voice_ll)
        LinearLayout voice_ll;
        @InjectView(R.id.view_chat_audio)
        View view_chat_audio;
        @InjectView(R.id.tv_chat_duration)
        TextView audLen;
        @InjectView(R.id.txt_chat_audio)
        TextView txt_chat_audio;
        @InjectView(R.id.top_tv)
        ImageView top;
        @InjectView(R.id.lv_chat_content)
        LinearLayout outLinear;
        @InjectView(R.id.prob_chat_progress)
        ProgressBar mProgressBar;

        public HeadViewHolder(View view) {
            ButterKnife.inject(this, view);
            // The view held in mNoUseIv is hidden as soon as it is bound, and nothing else in this
            // class shows it again.
            mNoUseIv.setVisibility(View.GONE);
        }
    }
}
