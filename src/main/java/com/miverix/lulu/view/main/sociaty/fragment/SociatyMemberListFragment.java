/*
 * Shows a guild member list with pull-to-refresh in one of two modes, picked by isOrder. As a
 * member list, tapping a member opens their profile, and a top-right menu leads to management
 * screens. As a member picker, tapping another member loads positions and opens a level dialog
 * whose choice is sent to the server. getMemberList loads pages into the adapter and builds the
 * menu from the response's power codes when it grants jurisdiction. Level changes post a
 * SociatyMemberEvent, which onEventMainThread answers by reloading page one, as it also does for
 * DelMemberEvent.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.OnClick;

import com.obsadex.android.artemis.event.EventBus;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.yl.lib.tools.Logger;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.action.sociaty.GetMemberAction;
import com.miverix.lulu.data.action.sociaty.GetPositionSociaty;
import com.miverix.lulu.data.action.sociaty.SetManagerAction;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.sociaty.PositionModel;
import com.miverix.lulu.data.model.sociaty.SociatyMemberModel;
import com.miverix.lulu.data.model.sociaty.UpdateLevelModel;
import com.miverix.lulu.event.DelMemberEvent;
import com.miverix.lulu.event.SociatyMemberEvent;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.AbsPullRefreshFragment;
import com.miverix.lulu.view.base.model.WindowMenu;
import com.miverix.lulu.view.main.mine.fragment.MyDetailFragment;
import com.miverix.lulu.view.main.mine.function.UserDetailFragment;
import com.miverix.lulu.view.main.sociaty.adapter.SocietyMemberAdapter;
import com.miverix.lulu.view.main.sociaty.dialog.DialogAssignment;
import com.miverix.lulu.view.widget.DialogLevelChoose;

import java.util.ArrayList;
import java.util.List;

/**
 * 公会人员列表
 */
public class SociatyMemberListFragment extends AbsPullRefreshFragment implements
        AdapterView.OnItemClickListener, DialogLevelChoose.SubmitRequestListen {

    private Logger logger = Logger.getLogger(SociatyMemberListFragment.class);

    /**
     * Created empty in initView; page-one loads replace its rows and later pages append to them.
     */
    private SocietyMemberAdapter mAdapter;

    //群id
    @Restore(value = "ARGS_GROUP_ID")
    protected long mGroupId;

    //供会id
    @Restore(value = "sociaty_id")
    protected long mSociaty_Id;
    //是否是成员列表，否则为人员选择
    @Restore(value = "IS_ORDER")
    protected boolean isOrder;

    /**
     * Rebuilt by rightChoose from the latest response's power codes and shown by the top-right
     * icon; it stays null until a load with jurisdiction arrives in member-list mode.
     */
    private List<WindowMenu> menuList;
    //选择弹出框
    public DialogLevelChoose dialogListChoose;
    //群成员
    public SociatyMemberModel memberModel;
    //职位列表
    private List<PositionModel> pList;
    //是否是群
    @Restore(value = "IS_GROUP_INFO")
    protected boolean isGroupInfo;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_update_sociaty;
    }

    @Override
    protected PullToRefreshBase.Mode setMode() {
        // Allows pulling from both ends, which is why both onRefresh and onLoadMore are
        // overridden.
        return PullToRefreshBase.Mode.BOTH;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // The loading page stays up until the first getMemberList callback calls hidePage, whether
        // the request succeeds or fails.
        showPageLoading();
        setTitle(isOrder ? "成员列表" : "选择人员");
        initView();
        // In picker mode the positions are fetched up front without a dialog; a later tap still
        // fetches them again with the dialog.
        if (!isOrder) {
            getPositionList(false);
        }
        getMemberList(1, false);
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        // A refresh always restarts from page one, so getMemberList replaces the adapter contents
        // instead of appending.
        getMemberList(1, false);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // page is the inherited counter; at 1 or below nothing is requested here, because page one
        // is loaded by afterCreate and onRefresh.
        if (page > 1) {
            getMemberList(page, true);
        }
    }

    /**
     * 右上角权限
     */
    private void rightChoose(String code) {
        // A fresh list on each call, so a permission missing from a later response also drops its
        // entry. Matching is by substring, so a code anywhere in the string adds its entry.
        menuList = new ArrayList<>();
        if (code.contains("Sociaty_Position_Manage")) { //职位管理
            menuList.add(new WindowMenu("changeLevel", "职位管理", 0));
        }
        if (code.contains("Sociaty_Member_Remove")) {  //移除成员
            menuList.add(new WindowMenu("deleteMember", "移除成员", 0));
        }
        if (code.contains("Sociaty_Group_Manage_BanSpeak")) { //禁言列表
            menuList.add(new WindowMenu("gagList", "禁言列表", 0));
        }
    }

    /**
     * 获取群成员列表
     */
    private void getMemberList(final int page, final boolean isMore) {
        // Asks for the given page of mGroupId for the current user; the same callback serves
        // refresh (isMore false) and load-more (isMore true).
        GetMemberAction mActionType = new GetMemberAction(DragonApp.INSTANCE.getUserId_2(), mGroupId,
                "", page);
        postAction(mActionType, new RequestCallback<BaseListData<SociatyMemberModel>>() {
            @Override
            public void onSuccess(BaseListData<SociatyMemberModel> memberModelBaseListData) {
                if (memberModelBaseListData != null && memberModelBaseListData.isSuccess()) {
                    setMoreUrl(memberModelBaseListData.getMoreUrl());

                    // The right icon is added only in member-list mode, but it is hidden in either
                    // mode when the response grants no jurisdiction.
                    if (memberModelBaseListData.isJurisdiction()) {
                        if (isOrder) {
                            setRightImage(R.mipmap.icon_list, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showWindow(menuList);
                                }
                            });
                            // Runs in the same callback that sets the listener, before any tap can
                            // reach it, so menuList exists by the time showWindow reads it.
                            rightChoose(memberModelBaseListData.getPower_codes());
                        }
                    } else {
                        setRightHideImage();
                    }

                    if (isMore) {
                        mAdapter.addAll(memberModelBaseListData.getList());
                    } else {
                        // Page one replaces the rows, so a reload after an event or a refresh
                        // doesn't duplicate members.
                        mAdapter.reset(memberModelBaseListData.getList());
                    }
                }
                // Stops the pull spinner and hides the loading page even when the response is null
                // or unsuccessful, and the old rows stay in place.
                mListView.onRefreshComplete();
                hidePage();
            }

            @Override
            public void onFail(ErrorType errorType) {
                logger.e(errorType.getMessage());
                mListView.onRefreshComplete();
                hidePage();
            }
        });
    }

    @OnClick(R.id.et_recent_search)
    public void goSearchListen() {
        // Opens the search screen for the same group and guild. IS_ORDER is passed inverted, so
        // the member list sends false and the picker sends true.
        Bundle bundle = new BundleWidth()
                .with("targetClass", SearchSocietyMemberFragment.class)
                .with("sociaty_id", mSociaty_Id)
                .with("ARGS_GROUP_ID", mGroupId)
                .with("IS_GROUP_INFO", isGroupInfo)
                .with("index", SearchSocietyMemberFragment.INT_TYPE_ONLY_UPDATE)
                .with("IS_SEARCH", true)
                .with("IS_ORDER", !isOrder)
                .get();
        JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
    }

    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);
        // WindowMenu events come from the top-right menu; the guid picks the screen, and an
        // unknown guid only closes the window.
        if (object instanceof WindowMenu) {
            WindowMenu windowMenu = (WindowMenu) object;
            hideWindow();
            if (windowMenu.getGuid().equals("deleteMember")) {  //移出群
                Bundle bundle = new BundleWidth()
                        .with("targetClass", DeleteSociatyMemberFragment.class)
                        .with("ARGS_GROUP_ID", mGroupId)
                        .with("sociaty_id", mSociaty_Id)
                        .get();
                JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);

            } else if (windowMenu.getGuid().equals("changeLevel")) {  //职位管理

                // Opens this same fragment for position management; the bundle carries no IS_ORDER
                // key.
                Bundle bundle = new BundleWidth()
                        .with("targetClass", SociatyMemberListFragment.class)
                        .with("ARGS_GROUP_ID", mGroupId)
                        .with("IS_GROUP_INFO", isGroupInfo)
                        .with("sociaty_id", mSociaty_Id)
                        .get();
                JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
            } else if (windowMenu.getGuid().equals("gagList")) {  //禁言列表
                Bundle bundle = new BundleWidth()
                        .with("targetClass", GagMemberListFragment.class)
                        .with("ARGS_GROUP_ID", mGroupId)
                        .with("sociaty_id", mSociaty_Id)
                        .get();
                JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
            }

        } else if (object instanceof SociatyMemberEvent) {
            // Both member events reload page one, so level changes and removals made on other
            // screens show up here.
            getMemberList(1, false);
        } else if (object instanceof DelMemberEvent) {
            getMemberList(1, false);
        }
    }

    private void initView() {
        // Starts with an empty list; rows arrive from getMemberList.
        mAdapter = new SocietyMemberAdapter(mContext, new ArrayList<SociatyMemberModel>(), 0);
        mListView.setOnItemClickListener(this);
        mListView.setAdapter(mAdapter);
    }

    /**
     * The list view counts its pull header as a row, so tapping visible row 3 reads adapter item
     * 2.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //列表数减头部，索引从1开始
        memberModel = mAdapter.getItem(position - 1);
        // The tapped member is kept in memberModel so that getPositionList can hand it to the
        // level dialog.
        if (isOrder) {
            // Tapping yourself opens your own detail page; anyone else opens the user page by
            // member id.
            if (memberModel.getMemberId() == DragonApp.INSTANCE.getUserId_2()) { //自己
                Bundle bundle = new BundleWidth()
                        .with("targetClass", MyDetailFragment.class)
                        .get();
                JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
            } else {
                Bundle bundle = new BundleWidth()
                        .with("targetClass", UserDetailFragment.class)
                        .with("ARGS_MEMBER_ID", memberModel.getMemberId())
                        .get();
                JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
            }
        } else {
            // In picker mode, tapping yourself does nothing.
            if (memberModel.getMemberId() != DragonApp.INSTANCE.getUserId_2()) {
                //不是自己,点击弹出弹出框
                if (memberModel.getMember_level().equals("-1")) {  //群主提示信息
                    ToastUtils.show(mContext, "你没有对应的权限");
                } else {
                    // Fetches positions again and opens the level dialog for the tapped member
                    // once they arrive.
                    getPositionList(true);
                }
            }
        }
    }

    /**
     * 获取职位列表
     */
    public void getPositionList(final boolean isOpenDialog) {
        // When isGroupInfo is set, 0 is sent in place of the guild id.
        GetPositionSociaty getPos = new GetPositionSociaty(mGroupId, DragonApp.INSTANCE.getUserId_2(), isGroupInfo ? 0L : mSociaty_Id);
        // Captured now because another tap can change memberModel before the response comes back;
        // the dialog then edits the member who was tapped when the request was made.
        final SociatyMemberModel targetMember = memberModel;
        postAction(getPos, new RequestCallback<BaseListData<PositionModel>>() {
            @Override
            public void onSuccess(BaseListData<PositionModel> positionModelBaseListData) {
                if (positionModelBaseListData != null && positionModelBaseListData.isSuccess()) {
                    // pList is replaced on every successful response, even when no dialog opens.
                    pList = positionModelBaseListData.getList();
                    if (isOpenDialog) {
                        dialogListChoose = new DialogLevelChoose(mContext, targetMember, pList);
                        // This fragment's SubmitListen receives the chosen level.
                        dialogListChoose.setSubmitRequestListen(SociatyMemberListFragment.this);
                        dialogListChoose.show();
                    }
                }
            }

            @Override
            public void onFail(ErrorType errorType) {
                // Failures are only logged; no dialog opens and no message is shown.
                logger.e(errorType.getMessage());
            }
        });
    }

    /**
     * 提交请求回调
     *
     * @param model 选中的职位
     */
    @Override
    public void SubmitListen(UpdateLevelModel model, SociatyMemberModel memberModel) {
        // Level -1 opens the assignment dialog for the member instead of sending a level change.
        if (model.getLevel() == -1) {
            showDialog(DialogAssignment.class, new BundleWidth().with("other_id", memberModel.getMemberId()).get());
        } else {
            showLoading("数据提交中...");
            // Ids and level are sent as strings: user 12 setting member 34 to level 2 sends "12",
            // "34" and "2".
            SetManagerAction setManagerAction = new SetManagerAction(DragonApp.INSTANCE.getUserId_2() + "", memberModel.getMemberId() + "", mGroupId, "", model.getLevel() + "");
            postAction(setManagerAction, new RequestCallback<BaseEntry<String>>() {
                @Override
                public void onSuccess(BaseEntry<String> stringBaseEntry) {
                    ToastUtils.show(mContext, stringBaseEntry.getErrorMessge());
                    // onEventMainThread reloads page one on this event. It is posted on every
                    // onSuccess response without checking the response's success flag; only onFail
                    // skips it.
                    EventBus.getDefault().postSticky(new SociatyMemberEvent());
                    hideLoading();
                }

                @Override
                public void onFail(ErrorType errorType) {
                    ToastUtils.show(mContext, errorType.getMessage());
                    hideLoading();
                }
            });
        }
    }
}
