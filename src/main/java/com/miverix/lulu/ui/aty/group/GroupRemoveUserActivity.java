/*
 * Lets the user pick group members to remove and returns their ids to the screen that opened it.
 * The member list and the user's own level arrive as Intent extras and are copied into the members
 * list that the RemoveMemberAdapter was built on, so refreshing the adapter shows them without a
 * network request. OK joins the adapter's selected items into one string and returns it under
 * MEMBER_IDS with RESULT_OK. Cancel returns RESULT_CANCELED without data.
 */
package com.miverix.lulu.ui.aty.group;

import android.support.v7.widget.RecyclerView;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.InjectView;
import butterknife.OnClick;

import com.miverix.lulu.R;
import com.miverix.lulu.bean.GroupJoin;
import com.miverix.lulu.ui.adapters.RemoveMemberAdapter;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;
import com.miverix.lulu.ui.base.RefreshMode2;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ContextLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 移除群组成员列表控制器
 */
public class GroupRemoveUserActivity extends BaseRecyclerViewActivity {

    /**
     * The same list instance goes to the adapter in createAdapter, so loadMembers fills it in
     * place instead of replacing it.
     */
    private List<GroupJoin> members = new ArrayList<>();

    @InjectView(R.id.btncanacel)
    public Button mBtnCanacel;

    @InjectView(R.id.btnok)
    public Button mBtnOK;
    @InjectView(R.id.container)
    public ViewGroup mContainer;

    /**
     * Replaced in loadMembers by the MEMBER_LEVEL extra and passed to the adapter as the user's
     * rank.
     */
    private String memberLevel = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TitleBarManager.getInstance().setTitle(mContainer, "移出群成员");
        loadMembers();
        ((RemoveMemberAdapter) adapter).setOnSelectChangeListener(new RemoveUserSelectListener(this));

    }

    @Override
    protected RemoveMemberAdapter createAdapter() {
        return new RemoveMemberAdapter(mContext, members);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected RefreshMode2 getRefreshMode() {
        return RefreshMode2.NeedRefreshAndLoadMore;
    }

    /**
     * All members come with the Intent, so refresh and load-more have nothing to fetch; each only
     * calls finishLoading.
     */
    @Override
    protected void loadData() {
        finishLoading();
    }

    @Override
    protected void loadMore(int offset, int perPageCount, int maxPageIndex) {
        finishLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_group_remove_member;
    }

    private void loadMembers() {
        // Expects a serializable list of GroupJoin under GROUP_MEMBER_LIST; the unchecked cast
        // holds only if the caller stored that type.
        List<GroupJoin> list = (List<GroupJoin>) getIntent().getExtras().getSerializable("GROUP_MEMBER_LIST");
        memberLevel = getIntent().getExtras().getString("MEMBER_LEVEL");
        ((RemoveMemberAdapter) adapter).setMyRank(memberLevel);
        // Clear then addAll keeps the adapter's list reference while swapping its contents, and
        // clearChecked drops any earlier selection before the redraw.
        this.members.clear();
        this.members.addAll(list);
        ((RemoveMemberAdapter) adapter).clearChecked();
        //数据更新
        ((RemoveMemberAdapter) adapter).notifyDataSetChanged();
    }

    @OnClick({R.id.btncanacel, R.id.btnok})

    public void onClick(View v) {
        // Both buttons share this handler, and any other id falls through the switch without
        // effect.
        switch (v.getId()) {
            case R.id.btncanacel:
                setResult(RESULT_CANCELED);
                finish();
                break;

            case R.id.btnok:
                // The adapter's selected items are joined into a single id string by
                // ContextLayoutManager, and the caller reads that string from the MEMBER_IDS
                // extra.
                String mem = ContextLayoutManager.getInstance().joinMemberIds(((RemoveMemberAdapter) adapter).getSelectedItems());
                Intent data = new Intent();
                data.putExtra("MEMBER_IDS", mem);
                setResult(RESULT_OK, data);
                finish();
                break;
        }

    }
}
