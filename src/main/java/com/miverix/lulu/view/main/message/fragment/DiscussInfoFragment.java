/*
 * Shows and edits the settings of one discussion group: members, name, do-not-disturb, pinning,
 * reporting and leaving. afterCreate first resolves the local group from the IM id and builds the
 * member adapter, then requests the group info. A successful reply goes to initView, which fills
 * the widgets, fetches the members and attaches the click and toggle listeners. Server actions go
 * through postAction, and their callbacks change local caches, database rows and the member list
 * only after a successful response. Shared state is the IM id from the arguments, the data id and
 * the last loaded model, which updateDiscussName needs initView to have set.
 */
package com.miverix.lulu.view.main.message.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.obsadex.android.artemis.event.EventBus;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.obsadex.android.artemis.frame.loader.BasicDataLoader;
import com.obsadex.android.artemis.frame.loader.IUpdateListener;
import com.obsadex.android.artemis.frame.loader.util.ProviderCriteria;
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
import com.miverix.lulu.data.action.message.DeleteMemberFromDiscussAction;
import com.miverix.lulu.data.action.message.DiscussInfoAction;
import com.miverix.lulu.data.action.message.DiscussMemberAction;
import com.miverix.lulu.data.action.message.DiscussMessageAction;
import com.miverix.lulu.data.action.message.OutDiscussAction;
import com.miverix.lulu.data.action.message.UpdateDiscussNameAction;
import com.miverix.lulu.data.criteria.ProviderCriteriaFactory;
import com.miverix.lulu.data.db.DBModelDao;
import com.miverix.lulu.data.model.ItemModel;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.message.DiscussInfoModel;
import com.miverix.lulu.data.model.message.DiscussModel;
import com.miverix.lulu.data.model.message.TempMemberModel;
import com.miverix.lulu.event.DiscussDissolve;
import com.miverix.lulu.event.StringEvent;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.AbsThemeFragment;
import com.miverix.lulu.view.main.message.ConversationActivity;
import com.miverix.lulu.view.main.message.adapter.DiscussInfoMemberAdapter;
import com.miverix.lulu.view.main.message.linstener.IDeleteMemberFromDiscuss;
import com.miverix.lulu.view.main.mine.function.ReportFragment;
import com.miverix.lulu.view.widget.NoScrollGridView;
import com.miverix.lulu.view.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public class DiscussInfoFragment extends AbsThemeFragment implements IDeleteMemberFromDiscuss {

    Logger logger = Logger.getLogger(DiscussInfoFragment.class);

    @InjectView(R.id.gv_discuss_members)
    protected NoScrollGridView mGvMembers; //群成员

    @InjectView(R.id.btn_discuss_exit)
    protected Button mBtnExit; // 退出讨论组
    @InjectView(R.id.tv_discuss_report)
    protected TextView mTxtReport; //举报群

    @InjectView(R.id.tv_discuss_memberscount)
    protected TextView mTxtDiscussCount; // 成员数量显示

    @InjectView(R.id.sb_discuss_intop)
    protected SwitchButton mSbInTop; // 置顶聊天

    @InjectView(R.id.sb_discuss_disturb)
    protected SwitchButton mSbDisturb; // 消息免打扰

    @InjectView(R.id.tv_discuss_name)
    protected TextView mDiscussName; // 群名称

    @InjectView(R.id.lv_discuss_setname)
    protected LinearLayout mLvSetName; // 设置群名称

    /**
     * IM-side id of the group, restored under the ARGS_DISCUSS_IM_ID key; every server action here
     * is keyed by it.
     */
    @Restore("ARGS_DISCUSS_IM_ID")
    protected long mDiscussIMId = 0;

    /**
     * Built in initData over mMembers; postDiscussMember refills that list in place and then calls
     * notifyDataSetChanged.
     */
    private DiscussInfoMemberAdapter mAdapter;

    /**
     * Last model passed to initView; null until group info arrives.
     */
    private DiscussInfoModel mModel; // 讨论组资料

    /**
     * Current user id, read in initData; used as the user key for every local database row written
     * here and for the ConfigurationSp instance.
     */
    private long mUid;
    /**
     * Data-side id, distinct from mDiscussIMId; set from the local IMGroup in initData and then
     * overwritten by initView from the server model. It stays 0 when no local group matches and no
     * info has loaded.
     */
    private long mDiscussId = 0; // 讨论组数据ID

    /**
     * 群成员数据
     */
    private List<TempMemberModel> mMembers = new ArrayList<>();

    /**
     * 是否是群主
     */
    private boolean isOwner = false;


    /**
     * initData must run first: it reads mUid and builds mAdapter, and the reply handled in
     * reloadDiscussInfo calls mAdapter.setOwnerId and compares the owner against mUid.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        initData();
        reloadDiscussInfo();
    }

    private void initData() {
        setTitle("聊天信息");
        mUid = DragonApp.INSTANCE.getUserId_2();

        // Looks the group up by IM id to get its data id before any server reply arrives; with no
        // match the adapter is created with id 0.
        IMGroup group = IMGroupManager.getInstance().findGroupByGroupImId(mDiscussIMId);
        if (group != null) {
            mDiscussId = group.getGroupId();
        } else {
            logger.e("讨论组信息加载错误");
        }

        mAdapter = new DiscussInfoMemberAdapter(mContext, mMembers, mDiscussId, this);
        mGvMembers.setAdapter(mAdapter);
    }

    /**
     * Reads the cached group info for this user and data id through a loader, which is destroyed
     * after the first non-null result so later database changes don't run initView again and post
     * another member request.
     */
    private void loadDataInDB() {
        Class<DiscussInfoModel> modelClass = DiscussInfoModel.class;
        ProviderCriteria pc = ProviderCriteriaFactory.getDiscussInfo(mUid, mDiscussId);
        BasicDataLoader<DiscussInfoModel> discussInfoLoader = new BasicDataLoader<>(modelClass, new IUpdateListener<DiscussInfoModel>() {
            @Override
            public void onUpdate(DiscussInfoModel data) {
                if (data != null) {
                    initView(data);
                    getLoaderManager().destroyLoader(mLoaderId);
                }
            }
        }, pc);
        getLoaderManager().restartLoader(mLoaderId, null, discussInfoLoader);
    }

    /**
     * 请求数据
     * 1、查询群员
     *
     * @param id
     */
    private void postDiscussMember(long id) {
        DiscussMemberAction action = new DiscussMemberAction(id, 0l);
        postAction(action, new RequestCallback<BaseListData<TempMemberModel>>() {
            @Override
            public void onSuccess(BaseListData<TempMemberModel> data) {
                if (data != null && data.isSuccess()) {
                    // Two blank members are appended after the server list, so a reply with 5
                    // members leaves the adapter with 7 entries.
                    data.getList().add(new TempMemberModel());
                    data.getList().add(new TempMemberModel());

                    // The list is cleared and refilled rather than replaced, because it is the
                    // object the adapter was given.
                    mMembers.clear();
                    mMembers.addAll(data.getList());
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(RequestCallback.ErrorType errorType) {

            }
        });
    }

    /**
     * 请求退出讨论组
     */
    private void postOutDiscussGroup() {
        // Leaves by IM id; all the local cleanup below happens only when the server reports
        // success.
        OutDiscussAction action = new OutDiscussAction(mUid, mDiscussIMId);
        postAction(action, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> data) {
                if (data != null && data.isSuccess()) {
                    ToastUtils.show(mContext, data.getErrorMessge());
                    // Raises ConversationActivity's static NEED_CLOSE flag before this screen goes
                    // back.
                    ConversationActivity.NEED_CLOSE = true;
                    DBModelDao<DiscussModel> groupModel = new DBModelDao<>(DiscussModel.class);
                    DBModelDao<ItemModel> itemModel = new DBModelDao<>(ItemModel.class);
                    // A one-key list, so only the discuss rows and list item rows with this data
                    // id are removed, and only for the current user.
                    List<String> keys = new ArrayList<>();
                    keys.add(String.valueOf(mDiscussId));
                    groupModel.removes(keys, "discuss_id", String.valueOf(mUid));
                    itemModel.removes(keys, "item_id", String.valueOf(mUid));
                    // The session is keyed by the IM id, so the group is looked up by data id to
                    // get it; the group is kept, with its state set to 1, rather than deleted.
                    IMGroup group = IMGroupManager.getInstance().findGroupByGroupId(mDiscussId);
                    if (group != null) {
                        IMSessionManager.getInstance().deleteSessionBySessionKey(SessionKeyUtils.getDiscussTypeSessionKey(group.getGroupImId()));
                        group.setGroupState(1);
                        IMGroupManager.getInstance().updataGroup(group);
                    }
                    getActivity().onBackPressed();
                }
            }

            @Override
            public void onFail(RequestCallback.ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
                logger.e(errorType.getMessage());
            }
        });
    }

    /**
     * 重新加载讨论组信息
     */
    private void reloadDiscussInfo() {
        // The page loader is hidden on every reply, success or failure, including a null body or
        // one without a model.
        showPageLoading();
        DiscussInfoAction discussInfoAction = new DiscussInfoAction(mUid, mDiscussIMId);
        postAction(discussInfoAction, new RequestCallback<BaseEntry<DiscussInfoModel>>() {
            @Override
            public void onSuccess(BaseEntry<DiscussInfoModel> discussInfo) {
                if (discussInfo != null && discussInfo.isSuccess()) {
                    DiscussInfoModel discuss = discussInfo.getMdata();
                    if (discuss != null) {
                        initView(discuss);
                    }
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
     * 设置群消息免打扰
     *
     * @param set
     */
    private void setMessage(final boolean set) {
        // The switch state is sent as 1 or 0.
        DiscussMessageAction action = new DiscussMessageAction(mUid, mDiscussIMId, set ? 1 : 0);
        postAction(action, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> data) {

                if (data == null) {
                    return;
                }
                if (data.isSuccess()) {
                    // The local NOTIFICATION setting for this discussion's session key is stored
                    // only on success, so a failed request leaves the stored value as it was.
                    ConfigurationSp.instance(mContext, (int) mUid).setCfg(SessionKeyUtils.getDiscussTypeSessionKey(mDiscussIMId), ConfigurationSp.CfgDimension.NOTIFICATION, set);
                }

                // Runs for every non-null reply, successful or not.
                logger.e("errorCode=" + data.getErrorCode() + " errorMessage=" + data.getErrorMessge());

            }

            @Override
            public void onFail(RequestCallback.ErrorType errorType) {
                logger.e(errorType.getMessage());
            }
        });
    }

    /**
     * 修改群昵称
     */
    private void updateDiscussName(final String newName) {
        // Called from onEventMainThread with the edited name; nothing local changes unless the
        // server accepts it.
        UpdateDiscussNameAction action = new UpdateDiscussNameAction(mUid, mDiscussIMId, newName);
        postAction(action, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> data) {
                if (data == null || !data.isSuccess()) {
                    return;
                }
                mDiscussName.setText(newName);
                // Keeps the cached IM group's name in step with the server.
                IMGroup group = IMGroupManager.getInstance().findGroupByGroupImId(mDiscussIMId);
                if (group != null) {
                    group.setGroupName(newName);
                    IMGroupManager.getInstance().updataGroup(group);
                }

                // Needs mModel to have been set by initView. The renamed model is written to the
                // info table, then converted to the list model and its item model, each updated by
                // data id and user.
                mModel.setDiscussName(newName);
                DBModelDao<DiscussInfoModel> discussDao = new DBModelDao<>(DiscussInfoModel.class);
                discussDao.updateByAccess(mModel, "discuss_id", String.valueOf(mModel.getDiscussId()), String.valueOf(mUid));

                DBModelDao<DiscussModel> dao = new DBModelDao<>(DiscussModel.class);
                DBModelDao<ItemModel> itemDao = new DBModelDao<>(ItemModel.class);

                DiscussModel m = mModel.converToDiscussModel();
                dao.updateByAccess(m, "discuss_id", String.valueOf(mModel.getDiscussId()), String.valueOf(mUid));
                itemDao.updateByAccess(m.createItemModel(), "item_id", String.valueOf(mModel.getDiscussId()), String.valueOf(mUid));
                EventBus.getDefault().postSticky(new RefreshEvent());
                logger.i("errorCode=" + data.getErrorCode() + " errorMessage=" + data.getErrorMessge());
                GroupListFragment.NEED_ONRESUME = true;
            }

            @Override
            public void onFail(RequestCallback.ErrorType errorType) {
                logger.e(errorType.getMessage());
            }
        });

    }

    /**
     * Fills every widget from the model, then attaches listeners; it also requests members with
     * the model's data id, so each call refreshes the member grid.
     */
    private void initView(final DiscussInfoModel model) {
        mModel = model;
        // Compares the model's owner id with the current user; only the owner gets a rename click
        // handler below.
        isOwner = model.getDiscussOwner() == mUid ? true : false;
        mAdapter.setOwnerId(model.getDiscussOwner());
        mDiscussName.setText(model.getDiscussName());
        mSbDisturb.setChecked(model.isDontDisturb()); // 消息免打扰
        // The pin state comes from the local IM group, not the model; with no local group the
        // switch shows off.
        IMGroup group = IMGroupManager.getInstance().findGroupByGroupImId(mDiscussIMId);
        boolean isTop = false;
        if (group != null) {
            isTop = group.getIsTop() > 0 ? true : false;
        }
        mSbInTop.setChecked(isTop);

        mTxtDiscussCount.setText(model.getDiscussInfoMemberCount());
        // The server's data id replaces the one found in initData before members are requested.
        mDiscussId = model.getDiscussId();
        postDiscussMember(mDiscussId);

        // 退出讨论组
        mBtnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postOutDiscussGroup();
            }
        });
        // 修改群昵称
        if (isOwner) {
            mLvSetName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens EditContextFragment inside TitleBarActivity with its title and a
                    // keyString of 1.
                    Bundle bundle = new BundleWidth().with(
                            "targetClass",
                            EditContextFragment.class)
                            .with("title",
                                    "修改讨论组昵称")
                            .with("keyString",
                                    1)
                            .get();
                    JumpToActivity.jumpTo(mContext, TitleBarActivity.class,
                            bundle);
                }
            });
        }
        // 消息免打扰
        mSbDisturb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setMessage(isChecked);
            }
        });

        // 置顶聊天
        mSbInTop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Pinning is local only: it sets isTop to 1 or 0 on both the IM group and the
                // session window, with no server request.
                IMGroup group = IMGroupManager.getInstance().findGroupByGroupImId(mDiscussIMId);
                // Time in seconds; for example, 5,432 ms gives 5. It becomes the session's message
                // time when a session window exists.
                long nowTime = System.currentTimeMillis() / 1000;
                if(group != null){
                    group.setIsTop(isChecked ? 1l : 0l);
                    IMGroupManager.getInstance().updataGroup(group);
                }
                SessionWindow sw = IMSessionManager.getInstance().findSessionWindow(SessionKeyUtils.getDiscussTypeSessionKey(mDiscussIMId));
                if (sw != null) {
                    sw.setIsTop(isChecked ? 1l : 0l);
                    sw.setMsgTime(nowTime);
                    IMSessionManager.getInstance().updateSession(sw);
                    // The refresh event is posted only when a session window was found and
                    // updated.
                    EventBus.getDefault().postSticky(new RefreshEvent());
                }

            }
        });

        // 举报群
        mTxtReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report screen gets the data id as report_id and the name held by the model
                // passed to initView, not any later rename.
                Bundle bundle = new BundleWidth().with(
                        "targetClass",
                        ReportFragment.class)
                        .with("report_id",
                                String.valueOf(model.getDiscussId()))
                        .with("model_name", "群资料")
                        .with("model_type", "举报群")
                        .with("MEMBER_NICK_NAME",
                                model.getDiscussName()).get();
                JumpToActivity.jumpTo(mContext, TitleBarActivity.class,
                        bundle);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_discuss_info;
    }

    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);
        if (object instanceof StringEvent) {
            switch (((StringEvent) object).getType()) {
                case StringEvent.DISCUSSINFO:
                    String name = ((StringEvent) object).getContext();
                    updateDiscussName(name);
                    break;
            }
        }
    }

    /**
     * 从群中删除指定人员
     *
     * @param ohter
     */
    @Override
    public void deleteMemberFromDiscuss(final TempMemberModel ohter) {

        // Removes by the member's id as a string; on reply the server message is shown first, and
        // the member leaves the grid only on success.
        DeleteMemberFromDiscussAction action = new DeleteMemberFromDiscussAction(mUid, mDiscussIMId, String.valueOf(ohter.getMemberId()));
        postAction(action, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> data) {
                ToastUtils.show(mContext, data.getErrorMessge());
                if (data.isSuccess()) {
                    mAdapter.remove(ohter);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(RequestCallback.ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
                logger.e(errorType.getMessage());
            }
        });
    }

    /**
     * 讨论组被解散
     *
     * @param event
     */
    public void onEventMainThread(DiscussDissolve event) {
        // On dissolution the same close flag is raised as when leaving, and the screen goes back.
        ConversationActivity.NEED_CLOSE = true;
        getActivity().onBackPressed();
    }
}
