/*
 * Shows one guild's profile: a list header with logo, name, level, member count, certification and
 * managers, a course list below it, and a button that either applies to join or quits. afterCreate
 * builds the header, the adapter and the course data, and then requests the manager list. That
 * request's callback writes into header views, so those views must exist first. When the guild is
 * the user's own, it also fetches share data and adds an invite action to the title bar; a
 * successful share is reported to the server. The button's label, set in initHeadView, is the
 * shared state that onClick and Submit read to choose between a join request and a quit request. A
 * successful join or quit updates DragonApp's guild id, posts events and closes the activity.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obsadex.android.artemis.event.EventBus;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.yl.imsdk.client.manager.IMSessionManager;
import com.yl.imsdk.client.utils.SessionKeyUtils;
import com.yl.imsdk.common.event.RefreshEvent;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.yl.share.util.WebSharedUtils;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.action.sociaty.GetShareAction;
import com.miverix.lulu.data.action.sociaty.GetSociatyManagers;
import com.miverix.lulu.data.action.sociaty.JoinSociatyAction;
import com.miverix.lulu.data.action.sociaty.QuitSocietyAction;
import com.miverix.lulu.data.action.sociaty.ShareMissionAction;
import com.miverix.lulu.data.db.DBModelDao;
import com.miverix.lulu.data.model.ItemModel;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.message.GroupModel;
import com.miverix.lulu.data.model.sociaty.CourseModel;
import com.miverix.lulu.data.model.sociaty.ShareModel;
import com.miverix.lulu.data.model.sociaty.SociatyDetailModel;
import com.miverix.lulu.data.model.sociaty.SociatyOwneModel;
import com.miverix.lulu.data.model.sociaty.SocietyModel;
import com.miverix.lulu.event.ChangeGuildEvent;
import com.miverix.lulu.event.GuideEvent;
import com.miverix.lulu.tools.FrescoImageLoader;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.base.AbsPullRefreshFragment;
import com.miverix.lulu.view.main.sociaty.adapter.SocietyInfoAdapter;
import com.miverix.lulu.view.widget.DialogTwoChoose;

import java.util.ArrayList;
import java.util.List;

/**
 * 公会信息界面
 */
public class SocietyInfoFrg extends AbsPullRefreshFragment implements DialogTwoChoose.CancelAndSubmitListen {

    /**
     * Filled from saved arguments under "sociaty_id". It is used only as the id for the manager
     * request; the header, share and join/quit logic use societyModel's id instead.
     */
    @Restore("sociaty_id")
    protected long mSociatyId;
    /**
     * The guild being shown. Its id, compared with DragonApp's current guild id, decides the share
     * fetch, the guide event, the join container's visibility and the button label.
     */
    @Restore("keyString")
    protected SocietyModel societyModel;
    /**
     * Courses passed in with the guild. They reach the adapter only when the list is non-empty;
     * otherwise the adapter keeps its empty list.
     */
    @Restore("keylist1")
    protected List<CourseModel> courseModelList;

    @InjectView(R.id.btn_quitsociety)
    protected Button quitSocietyBtn;
    @InjectView(R.id.tv_apply_join)
    protected LinearLayout tv_apply_join;
    private SocietyInfoAdapter societyInfoAdapter;
    /**
     * Header views that the manager request's callback fills later; they are only assigned once
     * initHeadView has run.
     */
    private TextView chairmanTv;
    private TextView vicechairmanTv;
    private TextView tv_vice;
    /**
     * A placeholder dialog is created in afterCreate. onClick replaces it, and Cancel and Submit
     * dismiss whichever one is current.
     */
    private DialogTwoChoose mDialog;
    /**
     * Null until the share request succeeds. The invite action that uses it is only added in that
     * same callback, so a click never finds it unset.
     */
    private WebSharedUtils sharedUtils;


    /**
     * The order of calls matters. initHeadView finds the TextViews that getData's callback writes,
     * and initView creates the adapter that initData fills.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        setTitle("公会信息");
        // Share data is fetched only when the viewed guild is the user's current guild.
        if (societyModel.getSociaty_id() == DragonApp.INSTANCE.getSociatyId()) {
            getShareUrl();
        }

        if (!DragonApp.INSTANCE.getIsVisitor() && (societyModel != null && societyModel.getSociaty_id() == DragonApp.INSTANCE.getSociatyId())) {
            EventBus.getDefault().postSticky(new GuideEvent(R.mipmap.guide_invite_btn));
        }
        mDialog = new DialogTwoChoose(mContext, "");
        initHeadView();
        initView();
        initData();
        getData();
    }

    /**
     * Requests this guild's managers. For a successful, non-empty list, an entry with level "-1"
     * sets the chairman text. An entry with level "10" shows the vice-chairman row and sets its
     * text, so with several such entries the last one wins. For example, [A:-1, B:10, C:10] gives
     * chairman A and vice chairman C. A failed request shows the error message in a toast.
     */
    public void getData() {
        GetSociatyManagers getSociatyManagers = new GetSociatyManagers(mSociatyId);
        postAction(getSociatyManagers, new RequestCallback<BaseListData<SociatyOwneModel>>() {
            @Override
            public void onSuccess(BaseListData<SociatyOwneModel> sociatyOwneModelBaseListData) {
                if (sociatyOwneModelBaseListData != null) {
                    if (sociatyOwneModelBaseListData.isSuccess() && sociatyOwneModelBaseListData.getList() != null && sociatyOwneModelBaseListData.getList().size() > 0) {
                        String name = null;
                        List<SociatyOwneModel> sociatyOwneModels = sociatyOwneModelBaseListData.getList();
                        for (SociatyOwneModel so : sociatyOwneModels) {
                            if (so.getLevel_id().equals("-1")) {
                                chairmanTv.setText(so.getMember_nick_name());
                            } else if (so.getLevel_id().equals("10")) {
                                name += so.getMember_nick_name() + " ";
                                vicechairmanTv.setVisibility(View.VISIBLE);
                                tv_vice.setVisibility(View.VISIBLE);
                                vicechairmanTv.setText(so.getMember_nick_name());
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
            }
        });
    }

    private void initView() {
        // Hidden for visitors and for users who belong to a different guild. It is shown when the
        // user has no guild (id 0 or less) or is viewing their own guild. For example, user guild
        // 5 viewing guild 7 gives GONE, and user guild 0 viewing guild 7 gives VISIBLE.
        tv_apply_join.setVisibility(DragonApp.INSTANCE.getIsVisitor() || (DragonApp.INSTANCE.getSociatyId() > 0 && societyModel.getSociaty_id() != DragonApp.INSTANCE.getSociatyId()) ? View.GONE : View.VISIBLE);
        // The adapter starts with an empty list, so the header shows even when there are no
        // courses.
        societyInfoAdapter = new SocietyInfoAdapter(mContext, new ArrayList<CourseModel>());
        mListView.setAdapter(societyInfoAdapter);
    }

    private void initData() {
        societyInfoAdapter.setIsShow(false);
        if (courseModelList != null && courseModelList.size() > 0) {
            societyInfoAdapter.setList(courseModelList);
        }
    }

    @Override
    protected PullToRefreshBase.Mode setMode() {
        // Pull-to-refresh is turned off; the list only hosts the header and the courses.
        return PullToRefreshBase.Mode.DISABLED;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_societyinfo;
    }

    private void initHeadView() {
        View viewHeader = LayoutInflater.from(mContext).inflate(R.layout.view_societyinfo_head, null);
        // The header is added here, before initView sets the adapter. Older ListView versions
        // require headers to be added before setAdapter.
        mListView.getRefreshableView().addHeaderView(viewHeader);
        SimpleDraweeView sociatyLogoImg = (SimpleDraweeView) viewHeader.findViewById(R.id.img_sociatyloge);
        TextView sociatyNameTv = (TextView) viewHeader.findViewById(R.id.tv_sociatyname);
        TextView sociatyIdTv = (TextView) viewHeader.findViewById(R.id.tv_sociatyid);
        TextView sociatyLvNumTv = (TextView) viewHeader.findViewById(R.id.tv_sociatylvnum);
        TextView approveTv = (TextView) viewHeader.findViewById(R.id.tv_approve);
        chairmanTv = (TextView) viewHeader.findViewById(R.id.tv_chairman);
        vicechairmanTv = (TextView) viewHeader.findViewById(R.id.tv_vicechairman);
        TextView festoTv = (TextView) viewHeader.findViewById(R.id.tv_festo);
        tv_vice = (TextView) viewHeader.findViewById(R.id.tv_vice);
        TextView authen_tag = (TextView) viewHeader.findViewById(R.id.imageView3);
        if (societyModel != null) {
            FrescoImageLoader.setImageUrl(societyModel.getSociaty_image(), sociatyLogoImg);
            sociatyNameTv.setText(societyModel.getSociaty_name());
            // Concatenating with an empty string turns the numeric id into text.
            sociatyIdTv.setText("" + societyModel.getSociaty_id());
            sociatyLvNumTv.setText("公会等级：" + societyModel.getSociaty_level_id() + "  公会成员：" + societyModel.getSociaty_member_count());
            // The certification tag is visible by default. It is hidden, and the approval text set
            // to "uncertified", only when the authentication value is "0"; other values keep the
            // layout's text.
            authen_tag.setVisibility(View.VISIBLE);
            if (societyModel.getSociaty_authentication().equals("0")) {
                authen_tag.setVisibility(View.GONE);
                approveTv.setText("未认证");
            }
            festoTv.setText(societyModel.getSociaty_desc());
            // The button label drives later behaviour. A non-member sees "apply to join". The
            // owner, whose user id equals the guild's owner, gets no button. Any other member sees
            // "quit guild".
            if (!DragonApp.INSTANCE.isMySociaty(societyModel.getSociaty_id())) {
                quitSocietyBtn.setText("申请加入");
            } else {
                if (DragonApp.INSTANCE.getUserId_2() == societyModel.getSociaty_owner()) {
                    quitSocietyBtn.setVisibility(View.GONE);
                } else {
                    quitSocietyBtn.setText("退出公会");
                    quitSocietyBtn.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * On success, the share helper uses the remote image when its URL is non-empty and contains
     * "http", and otherwise the bundled share drawable. The "invite to guild" title action is then
     * added. A failed request is ignored, so no invite action appears.
     */
    private void getShareUrl() {
        GetShareAction action = new GetShareAction(societyModel.getSociaty_id());
        postAction(action, new RequestCallback<BaseEntry<ShareModel>>() {
            @Override
            public void onSuccess(BaseEntry<ShareModel> result) {
                if (result != null) {
                    if (result.isSuccess()) {
                        ShareModel shareModel = result.getMdata();
                        if (!TextUtils.isEmpty(shareModel.getImg()) && shareModel.getImg().contains("http")) {
                            sharedUtils = new WebSharedUtils(mContext, shareModel.getContent(), shareModel.getTitle(), shareModel.getUrl(), shareModel.getImg());
                        } else {
                            sharedUtils = new WebSharedUtils(mContext, shareModel.getContent(), shareModel.getTitle(), shareModel.getUrl(), R.mipmap.share);
                        }
                        setRightTitle("邀请入会",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        sharedUtils.initShared();
                                        sharedUtils.getController().openShare(getActivity(), new SocializeListeners.SnsPostListener() {

                                            @Override
                                            public void onStart() {

                                            }

                                            @Override
                                            public void onComplete(SHARE_MEDIA platform,
                                                                   int stCode, SocializeEntity entity) {
                                                // Status 200 shows a success toast and reports the
                                                // share through ShareMission. Status 40000 shows
                                                // "cancelled". Any other code shows nothing.
                                                if (stCode == 200) {
                                                    ToastUtils.show(mContext, "分享成功");
                                                    ShareMission();
                                                } else if (stCode == 40000) {
                                                    ToastUtils.show(mContext, "已取消");
                                                }
                                            }
                                        });
                                    }
                                });
                    }
                }
            }


            @Override
            public void onFail(ErrorType errorType) {
            }
        });
    }

    /**
     * Reports a completed share for the current user id; both outcomes are ignored.
     */
    private void ShareMission() {
        ShareMissionAction action = new ShareMissionAction(DragonApp.INSTANCE.getUserId_2());
        postAction(action, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> result) {

            }

            @Override
            public void onFail(ErrorType errorType) {

            }
        });
    }


    /**
     * Builds a new confirm dialog whose question follows the button label and registers this
     * fragment as its listener, so Cancel and Submit act on this dialog.
     */
    @OnClick({R.id.btn_quitsociety})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_quitsociety:
                if (quitSocietyBtn.getText().toString().equals("申请加入")) {
                    mDialog = new DialogTwoChoose(mContext, "是否申请加入当前公会?", "取消", "确定");
                } else {
                    mDialog = new DialogTwoChoose(mContext, "是否确定退出当前公会?", "取消", "确定");
                }
                mDialog.setCancelAndSubmitListen(this);
                mDialog.showDialog();
                break;
        }
    }

    /**
     * Sends the user id and the guild id as a string. If the returned group id is present and not
     * "-100", group_check "1" shows the server message (or a default "application sent" text). Any
     * other group_check stores the returned guild id in DragonApp and posts ChangeGuildEvent. A
     * group id of "-100" shows the server message, and anything else shows a network-error toast.
     */
    private void joinSociaty(SocietyModel societyModel) {
        showLoading();
        JoinSociatyAction joinSociatyAction = new JoinSociatyAction(DragonApp.INSTANCE.getUserId_2(), "" + societyModel.getSociaty_id());
        postAction(joinSociatyAction, new RequestCallback<BaseEntry<SociatyDetailModel>>() {
            @Override
            public void onSuccess(BaseEntry<SociatyDetailModel> result) {
                if (result != null) {
                    if (result.getMdata() != null && result.getMdata().getGroup_id() != null && !result.getMdata().getGroup_id().equals("-100")) {
                        if (result.getMdata().getGroup_check().equals("1")) {
                            ToastUtils.show(mContext, TextUtils.isEmpty(result.getErrorMessge()) ? "入会申请发送成功！" : result.getErrorMessge());
                        } else {
                            DragonApp.INSTANCE.setSociatyId(result.getMdata().getGroup_sociaty());
                            EventBus.getDefault().post(new ChangeGuildEvent());

                        }
                    } else if (result.getMdata() != null && result.getMdata().getGroup_id() != null && result.getMdata().getGroup_id().equals("-100")) {
                        ToastUtils.show(mContext, result.getErrorMessge());
                    } else {
                        ToastUtils.show(mContext, "网络错误！");
                    }
                }
                // Reached on every successful response, including a null one, so the screen closes
                // after any answer. onFail leaves it open.
                getActivity().finish();
                hideLoading();
            }

            @Override
            public void onFail(ErrorType errorType) {

                ToastUtils.show(mContext, errorType.getMessage());
                hideLoading();
            }
        });
    }

    /**
     * The quit request uses DragonApp's current guild id, not societyModel's.
     */
    private void quitSociety() {
        showLoading();
        QuitSocietyAction quitSocietyAction = new QuitSocietyAction(DragonApp.INSTANCE.getUserId_2(), DragonApp.INSTANCE.getSociatyId());
        postAction(quitSocietyAction, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> result) {
                // On success, cached group and item rows of the group type for this user are
                // removed, along with IM conversations of that session type. The guild id is
                // cleared to 0 before the events are posted, so any handler that reads it sees 0.
                if (result != null && result.isSuccess()) {
                    DBModelDao<GroupModel> groupModel = new DBModelDao<>(GroupModel.class);
                    DBModelDao<ItemModel> itemModel = new DBModelDao<>(ItemModel.class);
                    List<String> keys = new ArrayList<>();
                    // 4096: guild group session type
                    keys.add(String.valueOf(SessionKeyUtils.GROUP));
                    groupModel.removes(keys, "type", String.valueOf(DragonApp.INSTANCE.getUserId_2()));
                    itemModel.removes(keys, "itemType", String.valueOf(DragonApp.INSTANCE.getUserId_2()));
                    IMSessionManager.getInstance().deleteConversationBySessionType(SessionKeyUtils.GROUP);
                    DragonApp.INSTANCE.setSociatyId(0L);
                    EventBus.getDefault().postSticky(new RefreshEvent());
                    EventBus.getDefault().postSticky(new ChangeGuildEvent());
                    getActivity().finish();
                } else {
                    // A response that is not successful only shows a toast; the local state and
                    // the screen stay as they are.
                    ToastUtils.show(mContext, "请检查你的网络状态~");
                }
                hideLoading();
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
                hideLoading();
            }
        });
    }


    @Override
    public void Cancel(View view) {
        mDialog.dismiss();
    }

    @Override
    public void Submit(View view) {
        mDialog.dismiss();
        // The dialog closes first. The trimmed button label then selects the request: "apply to
        // join" sends a join request, and any other label sends a quit request.
        if (quitSocietyBtn.getText().toString().trim().equals("申请加入")) {
            joinSociaty(societyModel);
        } else {
            quitSociety();
        }
    }
}
