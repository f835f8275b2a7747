/*
 * Lists the members of one society, with the list type passed in the arguments. afterCreate
 * creates an empty adapter and starts two sources that both feed it: a loader over stored rows and
 * a server request for page 1. Pull-to-refresh and DelMemberEvent both request page 1 again and
 * replace the list; load-more appends the next page. Type 0 shows the alphabet side bar and a
 * search entry that opens the member search screen. Tapping a row opens that member's detail page.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.obsadex.android.artemis.frame.action.Action;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.loader.BasicListLoader;
import com.obsadex.android.artemis.frame.loader.IUpdateListener;
import com.obsadex.android.artemis.frame.loader.util.ProviderCriteria;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.yl.lib.tools.Logger;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.action.sociaty.GetSociatyActiveAction;
import com.miverix.lulu.data.action.sociaty.GetSociatyCBAction;
import com.miverix.lulu.data.criteria.ProviderCriteriaFactory;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.sociaty.SociatyMemberModel;
import com.miverix.lulu.event.DelMemberEvent;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.AbsPullRefreshFragment;
import com.miverix.lulu.view.main.mine.function.UserDetailFragment;
import com.miverix.lulu.view.main.sociaty.adapter.SociatyMemberListAdapter;
import com.miverix.lulu.view.widget.SortSideBar;

import java.util.ArrayList;
import java.util.List;

/** * 成员列表 */
public class MemberListFragment extends AbsPullRefreshFragment implements AdapterView.OnItemClickListener {


    private Logger logger = Logger.getLogger(MemberListFragment.class);

    @InjectView(R.id.sidrbar)
    protected SortSideBar mSidrbar;

    @InjectView(R.id.view_search_top)
    protected LinearLayout llSearchView;

    @InjectView(R.id.dialog)
    protected TextView dialog;

    /**
     * Argument key for the list type, written by getInstance and read in afterCreate.
     */
    private static final String TYPE = "type";
    /**
     * Type 1 requests GetSociatyActiveAction and type 2 GetSociatyCBAction. Only type 0 shows the
     * side bar and search view.
     */
    private int type;                       //成员列表类型

    private String searchKey;   //搜索键

    private Action mActionType;

    private SociatyMemberListAdapter mAdapter;

    private ProviderCriteria pc;

    private long mSociatyId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_member_list;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        showPageLoading();
        mSociatyId = getArguments().getLong("sociaty_id");
        type = getArguments().getInt(TYPE);

        // The adapter must exist before the loader and the request start, because both of their
        // callbacks write into it.
        mAdapter = new SociatyMemberListAdapter(mContext, new ArrayList<SociatyMemberModel>(), type);
        mListView.setAdapter(mAdapter);

        mSidrbar.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        // The side bar shows the selected letter in this text view.
        mSidrbar.setTextView(dialog);

        initSocietyData();
        getListInfo("", 1, false);
        mListView.setOnItemClickListener(this);

        if (type == 0){
            llSearchView.setVisibility(View.VISIBLE);
        }else {
            llSearchView.setVisibility(View.GONE);
        }
    }

    /**
     * Both values go into the arguments bundle, where afterCreate reads them back.
     */
    public static MemberListFragment getInstance(int type, long sociaty_id) {
        MemberListFragment fragment = new MemberListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        bundle.putLong("sociaty_id", sociaty_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 初始化数据库数据
     */
    private void initSocietyData() {
        // The stored-data query depends on type and society id, so those must already be read from
        // the arguments.
        pc = ProviderCriteriaFactory.getActiveMember(type, mSociatyId);

        // The adapter is reset every time the stored rows change. A null or empty result (no member
        // stored) leaves both the list and the loading page as they are, so a tab started after
        // the server's reply keeps the members it shows.
        BasicListLoader<SociatyMemberModel> modelBasicListLoader = new BasicListLoader<>(SociatyMemberModel.class, new IUpdateListener<List<SociatyMemberModel>>() {
            @Override
            public void onUpdate(List<SociatyMemberModel> sociatyMemberModels) {
                if (sociatyMemberModels != null && !sociatyMemberModels.isEmpty()) {
                    mAdapter.reset(sociatyMemberModels);
                    hidePage();
                }
            }
        }, pc);
        // restartLoader replaces any loader already registered under mLoaderId, so calling this
        // again does not stack listeners.
        getLoaderManager().restartLoader(mLoaderId, null, modelBasicListLoader);
    }

    /**
     * key is not read here: requests differ only by page and type.
     */
    private void getListInfo(String key, int page, final boolean isMore) {
        if (type == 1){
            mActionType = new GetSociatyActiveAction(DragonApp.INSTANCE.getUserId_2(),mSociatyId, page);
        }else if (type == 2){
            mActionType = new GetSociatyCBAction(mSociatyId, page);
        }

        postAction(mActionType, new RequestCallback<BaseListData<SociatyMemberModel>>() {
            @Override
            public void onSuccess(BaseListData<SociatyMemberModel> sociatyMemberModelBaseListData) {
                if (sociatyMemberModelBaseListData != null) {
                    if (sociatyMemberModelBaseListData.isSuccess()) {
                        // Records the server's next-page link in the base class.
                        setMoreUrl(sociatyMemberModelBaseListData.getMoreUrl());
                        List<SociatyMemberModel> list = sociatyMemberModelBaseListData.getList();
                        if (isMore) {
                            mAdapter.addAll(list);
                        } else {
                            if (list != null && !list.isEmpty()) {
                                mAdapter.reset(list);
                            } else {
                                showListPageMsg(type == 1 ? "公会是我家，活跃靠大家" : "公会是我家，贡献靠大家" , R.mipmap.icon_empty_member);
                            }
                        }
                    }

                }
                // Refresh completion and hidePage run for every reply, including null or
                // unsuccessful ones, so the indicator always stops.
                mListView.onRefreshComplete();
                hidePage();
            }

            @Override
            public void onFail(RequestCallback.ErrorType errorType) {
                logger.e(errorType.getMessage());
                mListView.onRefreshComplete();
                hidePage();
            }
        });
    }


    @Override
    protected PullToRefreshBase.Mode setMode() {
        return PullToRefreshBase.Mode.BOTH;
    }


    @OnClick(R.id.et_recent_search)
    public void searchMemberListen(){
        // Only the type 0 list opens search, in search-only mode for this society.
        if (type == 0){
            Bundle bundle = new BundleWidth()
                    .with("targetClass",SearchSocietyMemberFragment.class)
                    .with("sociaty_id",mSociatyId)
                    .with("index", SearchSocietyMemberFragment.INT_TYPE_ONLY_SEARCH)
                    .get();
            JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
        }
    }

    @Override
    public void onEventMainThread(Object event){
        super.onEventMainThread(event);

        // Deleting a member reloads the first page so the removed member disappears.
        if (event instanceof DelMemberEvent){
            getListInfo("",1,false);
        }

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getListInfo("", 1, false);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // page belongs to the base class; a request is made only while it is above 1.
        if (page > 1) {
            getListInfo(searchKey, page, true);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions are one ahead of adapter indexes, so row 1 maps to adapter item 0.
        SociatyMemberModel sociatyMemberModel= mAdapter.getItem(position - 1);
        Bundle bundle = new Bundle();
        bundle.putLong("ARGS_MEMBER_ID", sociatyMemberModel.getMemberId());
        JumpToActivity.jumpToTitle(this, UserDetailFragment.class, bundle);
    }

}
