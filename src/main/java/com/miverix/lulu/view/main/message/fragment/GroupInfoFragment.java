/*
 * Shows the settings screen for one chat group and carries out the member's actions on it.
 * afterCreate reads the local group row to label the exit button and build the member grid, then
 * asks the server for the group details. initView fills the views from the reply and attaches
 * every listener. The exit button's label picks one of four server actions (leave group, quit
 * guild, dissolve guild or dissolve game group), and their success paths set
 * ConversationActivity.NEED_CLOSE and leave the page. The switches send review and notification
 * settings to the server, while pinning is stored only in the local IM data.
 */
package com.miverix.lulu.view.main.message.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obsadex.android.artemis.event.EventBus;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.yl.imsdk.client.dbs.sp.ConfigurationSp;
import com.yl.imsdk.client.manager.IMGroupManager;
import com.yl.imsdk.client.manager.IMSessionManager;
import com.yl.imsdk.client.utils.SessionKeyUtils;
import com.yl.imsdk.common.entity.IMGroup;
import com.yl.imsdk.common.entity.SessionWindow;
import com.yl.imsdk.common.event.RefreshEvent;
import com.yl.lib.tools.Logger;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.action.sociaty.DeleteEntryGameAction;
import com.miverix.lulu.data.action.sociaty.DestroySociatyAction;
import com.miverix.lulu.data.action.sociaty.GroupCheckAcion;
import com.miverix.lulu.data.action.sociaty.GroupInfoAction;
import com.miverix.lulu.data.action.sociaty.GroupNewsAction;
import com.miverix.lulu.data.action.sociaty.OutGroupAction;
import com.miverix.lulu.data.action.sociaty.QuitSocietyAction;
import com.miverix.lulu.data.db.DBModelDao;
import com.miverix.lulu.data.model.ItemModel;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.message.GroupModel;
import com.miverix.lulu.data.model.sociaty.GroupInfoModel;
import com.miverix.lulu.data.model.sociaty.GroupLeaguer;
import com.miverix.lulu.event.ChangeGuildEvent;
import com.miverix.lulu.event.DeleteMemberEvent;
import com.miverix.lulu.tools.ImageLoader;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ProgressBarUtils;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.tools.Utils;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.AbsThemeFragment;
import com.miverix.lulu.view.main.adapter.GroupInfoMemberAdapter;
import com.miverix.lulu.view.main.discover.function.NewGameDetailFragment;
import com.miverix.lulu.view.main.message.ConversationActivity;
import com.miverix.lulu.view.main.mine.function.ReportFragment;
import com.miverix.lulu.view.main.sociaty.fragment.SociatyMemberListFragment;
import com.miverix.lulu.view.widget.DialogSigleRedBtn;
import com.miverix.lulu.view.widget.DialogTitleContentOneBtn;
import com.miverix.lulu.view.widget.DialogTwoChoose;
import com.miverix.lulu.view.widget.NoScrollGridView;
import com.miverix.lulu.view.widget.SwitchButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 群详细信息
 *
 */
public class GroupInfoFragment extends AbsThemeFragment {

    Logger logger = Logger.getLogger(GroupInfoFragment.class);
    /**
     * Copy of the members from the latest server reply. It stays null until initView runs, and
     * onEventMainThread searches it to find the member to remove.
     */
    private List<GroupLeaguer> list;
    @InjectView(R.id.gv_group_members)
    protected NoScrollGridView mGvMembers;
    @InjectView(R.id.btn_group_exit)
    protected Button mBtnExit;
    @InjectView(R.id.my_game_progress)
    protected ProgressBar progressBar;
    @InjectView(R.id.boutique_progress_text)
    protected TextView progressBarText;

    /**
     * Restored from the fragment arguments under ARGS_GROUP_ID. initView later overwrites it with
     * the group id taken from the server reply.
     */
    @Restore("ARGS_GROUP_ID")
    private long mGroupId;

    private GroupInfoMemberAdapter mAdapter;

    // 群举报按钮
    @InjectView(R.id.tv_group_report)
    protected TextView mTxtReport;

    /**
     * Starts empty when handed to the adapter in initData; members reach the grid later through
     * the adapter's addAll.
     */
    private List<GroupLeaguer> mMembers = new ArrayList<GroupLeaguer>();

    @InjectView(R.id.tv_group_memberscount)
    protected TextView mTxtGroupCount;
    /**
     * Guild id from the server reply, passed on to the member list page when the member count is
     * tapped.
     */
    private long mSocietyId;

    @InjectView(R.id.sb_group_verify)
    protected SwitchButton mSbVerify;

    @InjectView(R.id.sb_group_intop)
    protected SwitchButton mSbInTop;

    @InjectView(R.id.sb_group_disturb)
    protected SwitchButton mSbDisturb;

    @InjectView(R.id.tv_group_name)
    protected TextView mGroupName;

    @InjectView(R.id.lv_group_setname)
    protected LinearLayout mLvSetName;

    @InjectView(R.id.rl_group_game_layout)
    protected RelativeLayout mRlGameLayout;

    @InjectView(R.id.iv_group_game_icon)
    protected SimpleDraweeView mGameIcon;

    @InjectView(R.id.tv_group_game_name)
    protected TextView mGameNane;

    @InjectView(R.id.tv_group_game_info)
    protected TextView mGameInfo;


    /**
     * Last group info received from the server. onResume uses it to refresh the download progress;
     * it stays null if the load failed or returned no data.
     */
    private GroupInfoModel group;
    /**
     * Current user id, set in initData. Every action built afterwards reads it, so initData must
     * run before reloadGroupInfo.
     */
    private long mUid;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Order matters here. initData sets mUid and creates mAdapter, and reloadGroupInfo and its
        // callback initView rely on both. The loading page shown here is hidden by either reload
        // callback.
        super.afterCreate(savedInstanceState);
        showPageLoading();
        initData();
        reloadGroupInfo();
    }

    private void initData() {
        setTitle("聊天信息");
        mUid = DragonApp.INSTANCE.getUserId_2();
        // Looks up the local group row that matches both the user and the group id, and only the
        // first match is used. With no match, the exit button keeps whatever text the layout gives
        // it.
        DBModelDao<GroupModel> dao = new DBModelDao<GroupModel>(GroupModel.class);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("user_id", mUid);
        params.put("group_id", mGroupId);
        List<GroupModel> models = dao.getModelsByMoreEq(params);
        if (null != models && models.size() > 0) {
            GroupModel model = models.get(0);
            // The owner gets the dissolve labels and anyone else gets the leave labels. Group
            // master 1 marks a guild group; any other value is treated as a game group. These
            // exact strings are compared again in the exit click handler in initView, so a change
            // here must be made there too.
            if (model.getGroupOwner() == mUid) {
                if (model.getGroupMaster() == 1) {
                    //公会群
                    mBtnExit.setText("解散公会");
                } else {
                    //游戏群
                    mBtnExit.setText("解散游戏群");
                }
            } else {
                if (model.getGroupMaster() == 1) {
                    //公会群
                    mBtnExit.setText("退出公会");
                } else {
                    //游戏群
                    mBtnExit.setText("退出群");
                }
            }
        }
        mAdapter = new GroupInfoMemberAdapter(mContext, mMembers, mGroupId);
        mGvMembers.setAdapter(mAdapter);
    }

    private void postOutGroup() {
        // Leaves a plain game group. The server message is shown whatever the outcome. Only on
        // success are the local group row and conversation item for this group id deleted for the
        // current user, the in-memory session removed and the IM group set to state 1, before the
        // page closes.
        OutGroupAction action = new OutGroupAction(mUid, mGroupId);
        postAction(action, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> data) {
                ToastUtils.show(mContext, data.getErrorMessge());
                if (!data.isSuccess()) {
                    return;
                }
                DBModelDao<GroupModel> groupModel = new DBModelDao<GroupModel>(GroupModel.class);
                DBModelDao<ItemModel> itemModel = new DBModelDao<ItemModel>(ItemModel.class);
                ConversationActivity.NEED_CLOSE = true;
                List<String> keys = new ArrayList<String>();
                keys.add(String.valueOf(mGroupId));
                //删除群列表
                groupModel.removes(keys, "group_id", String.valueOf(mUid));
                //删除群会话
                itemModel.removes(keys, "item_id", String.valueOf(mUid));
                //删除内存session
                IMGroup group = IMGroupManager.getInstance().findGroupByGroupId(mGroupId);
                if (null != group) {
                    IMSessionManager.getInstance().deleteSessionBySessionKey(SessionKeyUtils.getGroupTypeSessionKey(group.getGroupImId()));
                    group.setGroupState(1);
                    IMGroupManager.getInstance().updataGroup(group);
                }
                onFinish();
            }

            @Override
            public void onFail(RequestCallback.ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
                logger.e(errorType.getMessage());
            }
        });
    }


    /**
     * 退出公会
     */
    private void quitSociety() {
        showLoading();
        // Quits the guild stored on the app, which is read from DragonApp rather than from the
        // group shown here.
        QuitSocietyAction quitSocietyAction = new QuitSocietyAction(DragonApp.INSTANCE.getUserId_2(), DragonApp.INSTANCE.getSociatyId());
        postAction(quitSocietyAction, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> o) {
                // On success the app's guild id is reset to 0 and a sticky ChangeGuildEvent is
                // posted. Then every local group row and conversation item of the group session
                // type is removed for this user, along with all in-memory group conversations. A
                // sticky RefreshEvent follows. A null reply is reported as a network error.
                if (o != null && o.isSuccess()) {
                    DragonApp.INSTANCE.setSociatyId(0);
                    EventBus.getDefault().postSticky(new ChangeGuildEvent());
                    DBModelDao<GroupModel> groupModel = new DBModelDao<GroupModel>(GroupModel.class);
                    DBModelDao<ItemModel> itemModel = new DBModelDao<ItemModel>(ItemModel.class);
                    ConversationActivity.NEED_CLOSE = true;
                    List<String> keys = new ArrayList<String>();
                    // The key is the group session type rather than a group id, so the removes
                    // below match on the type columns and clear all groups at once.
                    keys.add(String.valueOf(SessionKeyUtils.GROUP));
                    //删除群列表
                    groupModel.removes(keys, "type", String.valueOf(DragonApp.INSTANCE.getUserId_2()));
                    //删除群会话
                    itemModel.removes(keys, "itemType", String.valueOf(DragonApp.INSTANCE.getUserId_2()));
                    //删除内存session
                    IMSessionManager.getInstance().deleteConversationBySessionType(SessionKeyUtils.GROUP);
                    EventBus.getDefault().postSticky(new RefreshEvent());
                    onFinish();
                } else {
                    ToastUtils.show(mContext, o != null ? o.getErrorMessge() : "网络异常");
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

    /**
     * 解散公会
     */
    private void destroySociaty() {
        showLoading();
        // Dissolves the app's current guild. Unlike quitSociety, on success it deletes only the
        // in-memory group conversations and leaves the local database rows alone. The reply
        // message is shown after success and failure alike.
        DestroySociatyAction action = new DestroySociatyAction(DragonApp.INSTANCE.getUserId_2(), DragonApp.INSTANCE.getSociatyId());
        postAction(action, new RequestCallback<BaseEntry>() {
            @Override
            public void onSuccess(BaseEntry o) {
                if (o != null && o.isSuccess()) {
                    DragonApp.INSTANCE.setSociatyId(0);
                    ConversationActivity.NEED_CLOSE = true;
                    EventBus.getDefault().postSticky(new ChangeGuildEvent());
                    IMSessionManager.getInstance().deleteConversationBySessionType(SessionKeyUtils.GROUP);
                    onFinish();
                }
                ToastUtils.show(mContext, o != null ? o.getErrorMessge() : "网络异常");
                hideLoading();
            }

            @Override
            public void onFail(RequestCallback.ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
                hideLoading();
            }
        });
    }

    /**
     * 游戏群解散
     *
     * @param memberCount 人数
     * @param gameId      入驻游戏id
     * @param groupId     群id
     */
    private void destroyGroup(final int memberCount, final long gameId, final long groupId) {
        // A count under 100 asks for confirmation. For example, 40 members shows a two-choice
        // dialog whose confirm button deletes the settled game. A count of 100 or more, for
        // example 120, shows a notice that closes itself after 2000 ms through a Handler on the
        // calling thread.
        if (memberCount < 100) {
            final DialogTwoChoose twoChoose = new DialogTwoChoose(mContext,
                    "当前游戏所关联群人数已达" + memberCount + "人，删除该入驻游戏将同时解散该群，是否确定删除该入驻游戏？", "放弃", "确认");
            twoChoose.setCancelAndSubmitListen(new DialogTwoChoose.CancelAndSubmitListen() {
                @Override
                public void Cancel(View view) {
                    twoChoose.dismiss();
                }

                @Override
                public void Submit(View view) {
                    // Deleting the game from the guild is the request that dissolves its group.
                    // The user, guild and game ids are sent as strings.
                    final DeleteEntryGameAction gameAction = new DeleteEntryGameAction("" + DragonApp.INSTANCE.getUserId_2(), "" + DragonApp.INSTANCE.getSociatyId(), String.valueOf(gameId));
                    showLoading("解散中...");
                    postAction(gameAction, new RequestCallback<BaseEntry<String>>() {
                        @Override
                        public void onSuccess(BaseEntry<String> stringBaseEntry) {
                            if (stringBaseEntry != null && stringBaseEntry.isSuccess()) {
                                ConversationActivity.NEED_CLOSE = true;
                                DBModelDao<GroupModel> groupModel = new DBModelDao<GroupModel>(GroupModel.class);
                                DBModelDao<ItemModel> itemModel = new DBModelDao<ItemModel>(ItemModel.class);
                                List<String> keys = new ArrayList<String>();
                                // Uses the groupId argument rather than mGroupId, then clears the
                                // same local rows, in-memory session and group state as
                                // postOutGroup does.
                                keys.add(String.valueOf(groupId));
                                //删除群列表
                                groupModel.removes(keys, "group_id", String.valueOf(mUid));
                                //删除群会话
                                itemModel.removes(keys, "item_id", String.valueOf(mUid));
                                //删除内存session
                                IMGroup group = IMGroupManager.getInstance().findGroupByGroupId(groupId);
                                if (null != group) {
                                    IMSessionManager.getInstance().deleteSessionBySessionKey(SessionKeyUtils.getGroupTypeSessionKey(group.getGroupImId()));
                                    group.setGroupState(1);
                                    IMGroupManager.getInstance().updataGroup(group);
                                }
                                onFinish();
                            }
                            hideLoading();
                            ToastUtils.show(mContext, stringBaseEntry != null ? stringBaseEntry.getErrorMessge() : "网络异常");
                        }

                        @Override
                        public void onFail(RequestCallback.ErrorType errorType) {
                            hideLoading();
                            ToastUtils.show(mContext, errorType.getMessage());
                        }
                    });
                    // The dialog closes as soon as the request is posted, without waiting for the
                    // reply.
                    twoChoose.dismiss();
                }
            });
            twoChoose.showDialog();
        } else {
            final DialogTitleContentOneBtn dialog = new DialogTitleContentOneBtn(mContext, "当前入驻游戏所关联的群已超出100人，禁止删除！");
            dialog.showDialog();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                }
            }, 2000);
        }
    }

    /**
     * 重新加载
     */
    private void reloadGroupInfo() {
        // Both callbacks hide the loading page. A success with no data leaves the views unfilled
        // and group null.
        GroupInfoAction action = new GroupInfoAction(mUid, mGroupId);
        postAction(action, new RequestCallback<BaseEntry<GroupInfoModel>>() {
            @Override
            public void onSuccess(BaseEntry<GroupInfoModel> groupInfo) {
                group = groupInfo.getMdata();
                if(null != group){
                    initView(group);
                }

                hidePage();
            }

            @Override
            public void onFail(RequestCallback.ErrorType errorType) {
                logger.e(errorType.getMessage());
                hidePage();
            }
        });
    }

    /**
     * 设置群消息
     */
    private void setMessage(final boolean set) {
        // The switch on sends 0 and off sends 2. Only on a success reply, and only for a known IM
        // group, is the NOTIFICATION setting for that group's session key stored locally, holding
        // the switch value itself.
        GroupNewsAction action = new GroupNewsAction(mUid, mGroupId, set ? 0 : 2);
        postAction(action, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> data) {
                ToastUtils.show(mContext, data.getErrorMessge());
                IMGroup group = IMGroupManager.getInstance().findGroupByGroupId(mGroupId);
                if (null != group && data.isSuccess()) {
                    ConfigurationSp.instance(mContext, (int) mUid).setCfg(SessionKeyUtils.getGroupTypeSessionKey(group.getGroupImId()), ConfigurationSp.CfgDimension.NOTIFICATION, set);
                }
                logger.e("errorCode=" + data.getErrorCode() + " errorMessage=" + data.getErrorMessge());
            }

            @Override
            public void onFail(RequestCallback.ErrorType errorType) {
                logger.e(errorType.getMessage());
            }
        });
    }

    /**
     * 设置审核
     */
    private void setCheck(boolean check) {
        // Sends 1 when the switch is on and 0 when it is off. Nothing is stored locally; the
        // switch is next set from the server's check flag when initView runs.
        GroupCheckAcion action = new GroupCheckAcion(mUid, mGroupId, check ? 1 : 0);
        postAction(action, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> data) {
                ToastUtils.show(mContext, data.getErrorMessge());
                logger.i("errorCode=" + data.getErrorCode() + " errorMessage=" + data.getErrorMessge());
            }

            @Override
            public void onFail(RequestCallback.ErrorType errorType) {
                logger.e(errorType.getMessage());
            }
        });
    }

    /**
     * 显示界面
     *
     * @param model 群信息
     */
    private void initView(final GroupInfoModel model) {
        mSocietyId = model.getGroupGame().getSociaty_id();
        // Group master 1 hides the game section. Otherwise the section shows the game's icon,
        // name, info and download progress, and a tap opens the game detail page with its id, name
        // and type.
        if (model.getGroupGame().getGroup_master() == 1) {  //公会群
            mRlGameLayout.setVisibility(View.GONE);
        } else {                                //游戏群
            mRlGameLayout.setVisibility(View.VISIBLE);
            mRlGameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new BundleWidth().with("game_id", model.getGroupGame().getGame_id()).with("game_name", model.getGroupGame().getGame_cname()).with("gift_type", "normal").
                            with("GAME_TYPE", model.getGroupGame().getGame_typename()).get();

                    JumpToActivity.jumpTo(mContext, NewGameDetailFragment.class, bundle);
                }
            });
            ImageLoader.display(model.getGroupGame().getGroup_icon(), mGameIcon);
            mGameNane.setText(model.getGroupGame().getGame_cname());
            mGameInfo.setText(model.getGroupGame().getGameInfo());
            ProgressBarUtils.initProgress(mContext, progressBar, progressBarText, model.getGroupGame().getGame_cname(), model.getGroupGame().getGame_adown(), Utils.getAppGameList(mContext));
        }
        // The adapter receives the server's members, and list keeps the same entries so
        // onEventMainThread can look them up by id.
        list = new ArrayList<GroupLeaguer>();
        list.addAll(model.getGroupLeaguers());
        mAdapter.addAll(list);
        mAdapter.notifyDataSetChanged();
        mGroupName.setText(model.getGroupGame().getGroup_name());

        // The switches are set here, before their listeners are attached below, so filling them
        // from the reply does not send settings back to the server or change the pin state.
        mSbDisturb.setChecked(model.isDontDisturb());
        mSbVerify.setChecked(model.isCheck());

        IMGroup group = IMGroupManager.getInstance().findGroupByGroupId(mGroupId);
        boolean isTop = false;
        if (null != group) {
            // Copies the server's do-not-disturb flag into the local NOTIFICATION setting so it
            // agrees with the switch. The pinned state comes only from the local IM group and
            // defaults to off when the group is unknown.
            ConfigurationSp.instance(mContext, (int) mUid).setCfg(SessionKeyUtils.getGroupTypeSessionKey(group.getGroupImId()), ConfigurationSp.CfgDimension.NOTIFICATION, model.isDontDisturb());
            isTop = group.getIsTop() > 0;
        }
        mSbInTop.setChecked(isTop);

        mTxtGroupCount.setText(model.getMemberCountString());
        // From here on mGroupId holds the server's id, which the pin listener, the notification
        // setting and the member list page read.
        mGroupId = model.getGroupGame().getGroup_id();

        mBtnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The branch is chosen by comparing the label set in initData with the four
                // strings below. When dissolving a guild, a group number above 100, for example
                // 101, gets a notice instead of the confirmation, while 100 or fewer opens the
                // dialog handled by DiscoverSociety.
                String tag = mBtnExit.getText().toString();
                if (tag.equals("解散公会")) {
                    if (model.getGroupGame().getGroup_number() > 100) {
                        final DialogSigleRedBtn dialog = new DialogSigleRedBtn(mContext, "公会人数超过100人，禁止解散。", "知道了");
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setCancelAndSubmitListen(new DialogSigleRedBtn.CancelAndSubmitListen() {
                            @Override
                            public void Submit(View view) {
                                dialog.dismiss();
                            }
                        });
                        dialog.showDialog();
                    } else {
                        mDialog = new DialogTwoChoose(mContext, "是否确定解散当前公会?", "取消", "确定");
                        mDialog.setCancelAndSubmitListen(new DiscoverSociety());
                        mDialog.showDialog();
                    }
                }
                if (tag.equals("解散游戏群")) {
                    destroyGroup(model.getGroupGame().getGroup_number(), model.getGroupGame().getGame_id(), model.getGroup_id());
                }
                if (tag.equals("退出公会")) {
                    quitSociety();
                }

                //退群
                if (tag.equals("退出群")) {
                    postOutGroup();
                }
            }
        });

        // 不是群管理，审核设置为不可用
        if (model.getGroupGame().getMember_level() != -1) {
            mSbVerify.setEnabled(false);
        } else {
            mSbVerify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    setCheck(b);
                }
            });
        }

        //设置置顶
        mSbInTop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Pinning is local only. The IM group and its session window both get the flag,
                // and the window's message time is set to now in seconds. The sticky RefreshEvent
                // fires only when a session window exists.
                IMGroup group = IMGroupManager.getInstance().findGroupByGroupId(mGroupId);
                long nowTime = System.currentTimeMillis() / 1000;
                if (null != group) {
                    group.setIsTop(b ? 1 : 0);
                    IMGroupManager.getInstance().updataGroup(group);
                    SessionWindow sw = IMSessionManager.getInstance().findSessionWindow(SessionKeyUtils.getGroupTypeSessionKey(group.getGroupImId()));
                    if (null != sw) {
                        sw.setIsTop(b ? 1 : 0);
                        sw.setMsgTime(nowTime);
                        IMSessionManager.getInstance().updateSession(sw);
                        EventBus.getDefault().postSticky(new RefreshEvent());
                    }
                }
            }
        });

        mSbDisturb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                setMessage(b);
            }
        });

        mTxtGroupCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the member list inside TitleBarActivity, passing the fragment class under
                // targetClass together with the group id, the guild id and two flags.
                Bundle bundle = new BundleWidth().with("targetClass", SociatyMemberListFragment.class).with("ARGS_GROUP_ID", mGroupId)
                        .with("IS_ORDER", true).with("IS_GROUP_INFO", true).with("sociaty_id", mSocietyId).get();
                JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
            }
        });

        mTxtReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The report target is the server's group id as a string, and the group game
                // object goes along under MEMBER_NICK_NAME.
                Bundle bundle = new BundleWidth().with("targetClass", ReportFragment.class)
                        .with("report_id", String.valueOf(model.getGroup_id()))
                        .with("model_name", "群资料").with("model_type", "举报群").with("MEMBER_NICK_NAME", model.getGroupGame()).get();
                JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
            }
        });
    }

    /**
     * Guild dissolve confirmation dialog. It is kept as a field because DiscoverSociety must
     * dismiss it.
     */
    DialogTwoChoose mDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_group_info;
    }

    @Override
    public void onEventMainThread(Object object) {
        // Removes from the adapter the first member whose id equals the event's other id parsed as
        // a long, then stops. The list field itself is left unchanged.
        if (object instanceof DeleteMemberEvent) {
            DeleteMemberEvent deleteMemberEvent = (DeleteMemberEvent) object;
            String otherId = deleteMemberEvent.getOtherId();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getMember_id() == Long.parseLong(otherId)) {
                    mAdapter.remove(list.get(i));
                    return;
                }
            }
        }
    }

    /**
     * Listener for the dissolve-guild confirmation. Cancel only closes the dialog; confirm closes
     * it and then calls destroySociaty.
     */
    class DiscoverSociety implements DialogTwoChoose.CancelAndSubmitListen {
        @Override
        public void Cancel(View view) {
            mDialog.dismiss();
        }

        @Override
        public void Submit(View view) {
            mDialog.dismiss();
            destroySociaty();
        }
    }

    /**
     * 退出当前页面
     */
    private void onFinish() {
        // Sets NEED_CLOSE again so that every exit path marks the conversation screen before
        // backing out of this page.
        ConversationActivity.NEED_CLOSE = true;
        getActivity().onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes the download progress when the page returns, using the installed game list at
        // that moment. It is skipped until a server reply has arrived.
        if (null != group) {
            ProgressBarUtils.initProgress(mContext, progressBar, progressBarText, group.getGroupGame().getGame_cname(), group.getGroupGame().getGame_adown(), Utils.getAppGameList(mContext));
        }
    }

}
