/*
 * Lets the user search a restored member list and confirm a selection of members. The adapter
 * keeps two lists: the full member list and the list on screen. Searching replaces only the list
 * on screen, and clearing the text restores the full list. Confirming gathers the ids of selected
 * members from the full list, posts them as one sticky event and closes the activity.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.InjectView;

import com.obsadex.android.artemis.event.EventBus;
import com.obsadex.android.artemis.frame.data.Restore;
import com.miverix.lulu.R;
import com.miverix.lulu.data.model.message.MemberModel;
import com.miverix.lulu.event.MemberString;
import com.miverix.lulu.tools.StringUtils;
import com.miverix.lulu.view.base.PtrPullRefreshListFragment;
import com.miverix.lulu.view.main.sociaty.adapter.MemberListAdapter;
import com.miverix.lulu.view.widget.SearchLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MemberSearchFrg extends PtrPullRefreshListFragment {

    private MemberListAdapter mAdapter;

    @InjectView(R.id.search_layout)
    protected SearchLayout mSearchLayout;

    /**
     * Member list passed in under "keylist"; it feeds both adapter lists.
     */
    @Restore("keylist")
    private ArrayList<MemberModel> list;

    private List<MemberModel> searchMemberList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.frg_search;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        super.onRefreshBegin(frame);
    }

    private void initData() {
        mAdapter = new MemberListAdapter(mContext,null);
        mListView.setAdapter(mAdapter);
        // The full list and the shown list start as the same restored list.
        mAdapter.setMemberList(list);
        mAdapter.setList(list);
    }

    private void initView() {
        setTitle("邀请好友");
        // Automatic refresh is turned off and the header is replaced by an empty view.
        mPtrFrameLayout.autoRefresh(false);
        View headerView = new View(mContext);
        mPtrFrameLayout.setHeaderView(headerView);
        setVisibleBack(true);
        setRightTitle("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> list = new ArrayList<String>();
                // Selection is read from the full list, so members hidden by a search still count.
                for (MemberModel m : mAdapter.getMemberList()) {
                    if (m.isSelected()) {
                        list.add(String.valueOf(m.getMemberId()));
                    }
                }
                // A sticky post stays available to subscribers that register after this screen
                // finishes.
                EventBus.getDefault().postSticky(new MemberString(StringUtils.ListToString(list)));
                getActivity().finish();
            }
        });

        mSearchLayout.setmSearchListen(new SearchLayout.SearchContent() {
            @Override
            public void searchListen(String mContent) {
                // When the button reads "取消" the screen closes instead of searching.
                if (mSearchLayout.getSearchBtn().getText().equals("取消")){
                    getActivity().finish();

                }else {
                    searchMember(mContent);
                }

            }

            @Override
            public void searchCancelListen() {

            }

            @Override
            public void nullTextListen() {
                mSearchLayout.setBtnTxt("搜索");
                // Empty text shows the full list again and resets the button to "搜索".
                mAdapter.setList(mAdapter.getMemberList());
            }

            @Override
            public void editSearchContent(String mContent) {

            }
        });
    }

    /**
     * 搜索重名或者ID相同的人员信息
     */
    private void searchMember(String mContent){
        // Results of the previous search are cleared first so they do not pile up.
        searchMemberList.clear();
        for (MemberModel m : mAdapter.getMemberList()) {
            String id = String.valueOf(m.getMemberId());
            String nick = m.getMemberNickName();

            if (id.equals(mContent)) {
                //如果是id相等
                for (MemberModel m1 : mAdapter.getMemberList()) {
                    if (String.valueOf(m1.getMemberId()).equals((id))) {
                        searchMemberList.add(m1);
                    }
                }
            } else if (nick.equals(mContent)) {
                searchMemberList.add(m);
            }
        }
        mAdapter.setList(searchMemberList);
    }

    @Override
    protected void onDownBottom() {

    }


}
