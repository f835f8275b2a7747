/*
 * Shows the members of one group in a pull-to-refresh list that loads from both ends, with a
 * top-right menu of member actions. getMemberList posts a request for mGroupId with the page value
 * from the base class. A reply for page 1 or below replaces the adapter contents, and a later page
 * is appended. Both outcomes end the refresh and hide the page loader.
 */
package com.miverix.lulu.view.main.message.fragment;

import android.os.Bundle;
import android.view.View;

import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.R;
import com.miverix.lulu.data.action.sociaty.GetGroupMemberAction;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.sociaty.SociatyMemberModel;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.base.AbsPullRefreshFragment;
import com.miverix.lulu.view.base.model.WindowMenu;
import com.miverix.lulu.view.main.message.adapter.GroupMemberAdapter;
import com.miverix.lulu.view.widget.SortSideBar;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberFragment extends AbsPullRefreshFragment implements SortSideBar.OnTouchingLetterChangedListener {

    private GroupMemberAdapter groupMemberAdapter;
    private List<WindowMenu> menuList = new ArrayList<>();
    private List<SociatyMemberModel> sociatyMemberModels = new ArrayList<>();
    /**
     * Never changes in this class; it is passed once to the adapter.
     */
    private  int  type=0;

    @Override
    protected PullToRefreshBase.Mode setMode() {
        return PullToRefreshBase.Mode.BOTH;
    }

    /**
     * Group whose members are listed, restored under the ARGS_GROUP_ID key.
     */
    @Restore("ARGS_GROUP_ID")
    protected long mGroupId;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // This page loader is hidden by either callback of the getMemberList call below.
        showPageLoading();
        groupMemberAdapter = new GroupMemberAdapter(mContext, sociatyMemberModels,type);
        mListView.setAdapter(groupMemberAdapter);
        setTitle("群成员");
        getMemberList();

        setRightImage(R.mipmap.icon_list, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWindow(menuList);
            }
        });
        // Both codes are in this fixed string, so the menu always gets both entries, in this
        // order.
        rightChoose("Sociaty_Position_Manage,Sociaty_Member_Remove");
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getMemberList();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Pull-up sends a request only when page is above 1; otherwise the base class's onLoadMore
        // is the only thing that runs.
        if (page > 1) {
            getMemberList();
        }
    }

    public void getMemberList() {
        GetGroupMemberAction action = new GetGroupMemberAction(mGroupId, page);
        postAction(action, new RequestCallback<BaseListData<SociatyMemberModel>>() {
            @Override
            public void onSuccess(BaseListData<SociatyMemberModel> tempGroupMemberBaseListData) {
                if (tempGroupMemberBaseListData != null && tempGroupMemberBaseListData.isSuccess()) {
                    List<SociatyMemberModel> temp = tempGroupMemberBaseListData.getList();
                    // On a successful reply, the more-URL is stored before the rows are applied.
                    setMoreUrl(tempGroupMemberBaseListData.getMoreUrl());
                    // Example: a reply for page 1 replaces the rows, and a reply for page 2
                    // appends to them.
                    if (page <= 1) {
                        groupMemberAdapter.reset(temp);
                    } else {
                        groupMemberAdapter.addAll(temp);
                    }
                }
                // A null or unsuccessful reply also reaches this point, so the pull indicator
                // stops in every outcome.
                mListView.onRefreshComplete();
                hidePage();
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());

                mListView.onRefreshComplete();
                hidePage();
            }
        });
    }
    //根据权限码添加右上角菜单项
    private void rightChoose(String code){
        // Each code adds its entry on its own, and codes are matched as substrings of the string
        // passed in.
        if (code.contains("Sociaty_Position_Manage")){
            menuList.add(new WindowMenu("changeLevel", "职位管理", 0));
        }
        if (code.contains("Sociaty_Member_Remove")){
            menuList.add(new WindowMenu("deleteMember", "移除成员", 0));
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_member_list;
    }

    @Override
    public void onTouchingLetterChanged(String s) {

    }
}
