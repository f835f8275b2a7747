/*
 * Searches the members of a group and, depending on the restored type, only shows them (0), lets
 * the user tick and delete them (1), or changes their level (2). Typing is picked up by the edit
 * text; an editor action runs search, which saves the key to history and calls initList to post a
 * member query. On success initView attaches the adapter for the type, and results replace or
 * extend its rows. A pull-down refresh with no key shows search history, while a tap on a row
 * either fills the key, opens a member page, toggles deletion or opens the level dialog. The
 * delete and level requests post bus events so other screens can reload.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.obsadex.android.artemis.event.EventBus;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.action.sociaty.DeleteMemberAction;
import com.miverix.lulu.data.action.sociaty.GetMemberAction;
import com.miverix.lulu.data.action.sociaty.GetPositionSociaty;
import com.miverix.lulu.data.action.sociaty.SetManagerAction;
import com.miverix.lulu.data.model.SearchKeyModel;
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
import com.miverix.lulu.view.main.mine.fragment.MyDetailFragment;
import com.miverix.lulu.view.main.mine.function.UserDetailFragment;
import com.miverix.lulu.view.main.sociaty.adapter.DeleteSociatyMemberAdapter;
import com.miverix.lulu.view.main.sociaty.adapter.SociatyMemberListAdapter;
import com.miverix.lulu.view.main.sociaty.adapter.SocietyMemberAdapter;
import com.miverix.lulu.view.widget.DialogLevelChoose;
import com.miverix.lulu.view.widget.adapter.SearchSocietyMemberAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * des ： 用于搜索公会成员 0.仅搜索 1.删除成员 2.权限设置
 */
public class SearchSocietyMemberFragment extends AbsPullRefreshFragment implements
        TextWatcher, AdapterView.OnItemClickListener ,DialogLevelChoose.SubmitRequestListen {

    /**
     * Group id read from the fragment arguments; it goes into every member, delete and level
     * request.
     */
    @Restore("ARGS_GROUP_ID")
    protected long mGroupId;
    @InjectView(R.id.view_search_edittext)
    protected EditText mSearchEt;
    @InjectView(R.id.view_search_clear)
    protected ImageView viewSearchClear;
    @InjectView(R.id.ll_delete_nouse)
    protected LinearLayout mDeleteLl;
    @InjectView(R.id.view_search_tv)
    protected TextView viewSearchTv;
    @Restore("index")
    protected int type;//1为删除成员  0为搜索  2为更改权限
    /**
     * When true the level list is loaded at start, and in type 2 a member tap opens that member's
     * page.
     */
    @Restore("IS_SEARCH")
    protected boolean isSearch;
    /**
     * When true, a tap on a member row of the positions list opens the level dialog.
     */
    @Restore("IS_ORDER")
    protected boolean isUpate;
    /**
     * When true the position request is sent with 0 instead of mSociatyId.
     */
    @Restore("IS_GROUP_INFO")
    protected boolean isGroupInfo;
    private SociatyMemberListAdapter mMemberAdapter;
    private DeleteSociatyMemberAdapter mDeleteAdapter;
    private SearchSocietyMemberAdapter mHistoryAdapter;
    private SocietyMemberAdapter mUpdateAdapter;
    public static final int INT_TYPE_ONLY_SEARCH = 0;//仅搜索
    public static final int INT_TYPE_DELETE_MEMBER = 1;//删除成员
    public static final int INT_TYPE_ONLY_UPDATE = 2;//权限设置
    /**
     * Last trimmed key sent by search; refresh and load-more reuse it, and an empty value switches
     * refresh to the history list.
     */
    private String mSearchKey;
    @Restore("sociaty_id")
    protected long mSociatyId;
    /**
     * Level choices passed to the dialog; null until getPositionList succeeds.
     */
    private List<PositionModel> pList;

    /**
     * BOTH enables pull-down refresh (onRefresh) and pull-up loading (onLoadMore).
     */
    @Override
    protected PullToRefreshBase.Mode setMode() {
        return PullToRefreshBase.Mode.BOTH;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // Asks for the soft keyboard to be shown when the window gains focus, so typing can start
        // at once.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        setTitle("搜索");
        if (isSearch) {
            getPositionList();
        }
        mSearchEt.setHint("请输入需要搜索的内容");
        mSearchEt.setFocusable(true);
        mSearchEt.addTextChangedListener(this);
        mListView.setOnItemClickListener(this);
        // Any editor action, such as the keyboard's search or enter key, runs the search;
        // returning false leaves the action unconsumed.
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                search();
                return false;
            }
        });
    }

    @OnClick(R.id.view_search_clear)
    public void clearEt() {
        mSearchEt.setText("");
        mSearchEt.requestFocus();
    }

    @OnClick(R.id.view_search_tv)
    public void searchListen() {
        // The label doubles as a cancel button: only when it reads "取消" does a tap close the
        // hosting activity.
        if (viewSearchTv.getText().equals("取消")) {
            getActivity().finish();
        }
    }

    private void search() {
        // Whitespace is trimmed, so a key of only spaces counts as empty and triggers the prompt
        // instead of a request.
        mSearchKey = mSearchEt.getText().toString().trim();
        if (TextUtils.isEmpty(mSearchKey)) {
            ToastUtils.show(mContext, "请输入搜索条件");
        } else {
            // The history adapter exists only after a refresh with an empty key, so the key is
            // saved only then.
            if (mHistoryAdapter != null) {
                mHistoryAdapter.saveSearchHistory(mSearchKey);
            }
            // A new search always fetches page 1 and replaces the rows (isMore false).
            initList(mSearchKey, 1, false);
        }
    }

    @OnClick(R.id.tv_delete_cancel)
    public void cancelListen() {
        if (mDeleteAdapter != null) {
            // Clears every selection flag in the model list, then redraws so every checkbox shows
            // unticked.
            for (SociatyMemberModel model : mDeleteAdapter.getList()) {
                model.setIsSelect(false);
            }
            mDeleteAdapter.notifyDataSetChanged();
        }
    }

    public void getPositionList() {
        // Positions are requested for the current user; the third argument is 0 for group-info use
        // and mSociatyId otherwise.
        GetPositionSociaty getPos = new GetPositionSociaty(mGroupId, DragonApp.INSTANCE.getUserId_2(),isGroupInfo?0:mSociatyId);
        postAction(getPos, new RequestCallback<BaseListData<PositionModel>>() {
            @Override
            public void onSuccess(BaseListData<PositionModel> positionModelBaseListData) {
                if (positionModelBaseListData != null) {
                    if (positionModelBaseListData.isSuccess()) {
                        pList = positionModelBaseListData.getList();
                    }
                }
                // The page overlay is hidden on both success and failure; a response that is not
                // successful leaves pList as it was.
                hidePage();
            }

            @Override
            public void onFail(ErrorType errorType) {
                hidePage();
            }
        });
    }

    @OnClick(R.id.ll_delete_submit)
    public void deleteReq() {
        if (mDeleteAdapter != null) {
            // The adapter builds the id string from the selected models; an empty string means
            // nothing is ticked and no request is sent.
            String other_ids = mDeleteAdapter.getAllChooseId();
            if (TextUtils.isEmpty(other_ids)) {
                ToastUtils.show(mContext, "暂未选中任何人");
                return;
            }
            DeleteMemberAction deleteMemberAction = new DeleteMemberAction(DragonApp.INSTANCE.getUserId_2(), other_ids, mGroupId);
            showLoading("删除中...");
            postAction(deleteMemberAction, new RequestCallback<BaseEntry<String>>() {
                @Override
                public void onSuccess(BaseEntry<String> stringBaseEntry) {
                    if (stringBaseEntry != null && stringBaseEntry.isSuccess()) {
                        ToastUtils.show(mContext, stringBaseEntry.getErrorMessge());
                        // Re-running the search reloads page 1 with the current text, so the
                        // deleted members drop out of the list.
                        search();
                        // Notifies other screens that the member list changed.
                        EventBus.getDefault().post(new DelMemberEvent());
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
    }


    private void initView() {
        // The bottom delete bar with cancel and submit shows only in delete mode.
        mDeleteLl.setVisibility(type == INT_TYPE_DELETE_MEMBER ? View.VISIBLE : View.GONE);
        if (type == INT_TYPE_ONLY_SEARCH) {
            // Each adapter is created once, on the first successful result, and attached then;
            // later results reuse it.
            if (mMemberAdapter == null) {
                mMemberAdapter = new SociatyMemberListAdapter(mContext, new ArrayList<SociatyMemberModel>(), 4);
                mListView.setAdapter(mMemberAdapter);
            }
        } else if (type == INT_TYPE_DELETE_MEMBER) {
            if (mDeleteAdapter == null) {
                mDeleteAdapter = new DeleteSociatyMemberAdapter(mContext, new ArrayList<SociatyMemberModel>());
                mListView.setAdapter(mDeleteAdapter);
            }
        } else if (type == INT_TYPE_ONLY_UPDATE) {
            if (mUpdateAdapter == null) {
                mUpdateAdapter = new SocietyMemberAdapter(mContext, new ArrayList<SociatyMemberModel>(), 1);
                mListView.setAdapter(mUpdateAdapter);
            }
        }
    }

    /**
     * Fetches one page of members matching key; isMore true appends the page to the current rows,
     * false replaces them.
     */
    private void initList(String key, int page, final boolean isMore) {
        GetMemberAction mGetListAction = new GetMemberAction(DragonApp.INSTANCE.getUserId_2(), mGroupId,
                key, page);
        showLoading("搜索中...");
        postAction(mGetListAction,
                new RequestCallback<BaseListData<SociatyMemberModel>>() {
                    @Override
                    public void onSuccess(BaseListData<SociatyMemberModel> memberModelBaseListEntry) {
                        if (memberModelBaseListEntry != null && memberModelBaseListEntry.isSuccess()) {
                            initView();
                            // Rows are filled only while a key is set, although the adapter is
                            // attached and the next-page link stored either way.
                            if (!TextUtils.isEmpty(mSearchKey)) {
                                if (type == INT_TYPE_ONLY_SEARCH) {
                                    if (isMore) {
                                        mMemberAdapter.addAll(memberModelBaseListEntry.getList());
                                    } else {
                                        mMemberAdapter.reset(memberModelBaseListEntry.getList());
                                    }
                                } else if (type == INT_TYPE_DELETE_MEMBER) {
                                    if (isMore) {
                                        mDeleteAdapter.addAll(memberModelBaseListEntry.getList());
                                    } else {
                                        mDeleteAdapter.reset(memberModelBaseListEntry.getList());
                                    }
                                } else if (type == INT_TYPE_ONLY_UPDATE) {
                                    if (isMore) {
                                        mUpdateAdapter.addAll(memberModelBaseListEntry.getList());
                                    } else {
                                        mUpdateAdapter.reset(memberModelBaseListEntry.getList());
                                    }
                                }
                            }
                            // Stores the next-page link from the response, which the base class
                            // uses for later load-more calls.
                            setMoreUrl(memberModelBaseListEntry.getMoreUrl());
                        } else {
                            ToastUtils.show(mContext, "没有找到你要的东西");
                        }
                        hideLoading();
                        // Ends the pull animation whether the request came from search, refresh or
                        // load-more.
                        mListView.onRefreshComplete();
                    }

                    @Override
                    public void onFail(ErrorType errorType) {
                        hideLoading();
                        mListView.onRefreshComplete();
                        ToastUtils.show(mContext, errorType.getMessage());
                    }
                });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear icon is shown while there is text; INVISIBLE keeps its space so the layout
        // does not shift.
        viewSearchClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // With no key, the list shows a new history adapter and the refresh ends at once without a
        // request.
        if (TextUtils.isEmpty(mSearchKey)) {
            mHistoryAdapter = new SearchSocietyMemberAdapter(mContext);
            mListView.setAdapter(mHistoryAdapter);
            mListView.onRefreshComplete();
        } else {
            initList(mSearchKey, 1, false);
        }
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // page is inherited from the base class; more rows are requested only when it is above 1.
        if (page > 1) {
            initList(mSearchKey, page, true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_member;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list wraps its adapter for the header row, so a history row is told by its item.
        boolean isHistory = parent.getItemAtPosition(position) instanceof SearchKeyModel;
        // The level dialog takes priority: in update mode a member tap opens it and skips every
        // branch below.
        if(isUpate && mUpdateAdapter != null && !isHistory){
            // The adapter index is one less than the list position; tapping position 3 reads item
            // 2.
            SociatyMemberModel memberModel = mUpdateAdapter.getItem(position-1);
            DialogLevelChoose dialogListChoose = new DialogLevelChoose(mContext, memberModel ,pList);
            dialogListChoose.setSubmitRequestListen(this);
            dialogListChoose.show();
        }else{
            // Type 2 reached without isUpate opens a member page; the type checks further down
            // match neither 1 nor 0, so nothing else happens.
            if (isSearch && type == INT_TYPE_ONLY_UPDATE && !isHistory) {
                SociatyMemberModel memberModel = mUpdateAdapter.getItem(position-1);
                // The tapped member is compared with the logged-in user id to choose between the
                // own profile and another member's page.
                if(memberModel.getMemberId() == DragonApp.INSTANCE.getUserId_2()){//点击自己时跳转到个人主页
                    Bundle bundle = new BundleWidth()
                            .with("targetClass", MyDetailFragment.class)
                            .get();
                    JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
                }else{
                    Bundle bundle = new BundleWidth()
                            .with("targetClass", UserDetailFragment.class)
                            .with("ARGS_MEMBER_ID", memberModel.getMemberId())
                            .get();
                    JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
                }
            }
            // The tapped row, not type, decides whether the tap picks a history key or a
            // member.
            if (isHistory) {
                // This lookup assumes the history adapter is attached, which holds whenever a
                // history row is tapped.
                SearchKeyModel model = (SearchKeyModel) mHistoryAdapter.getItem(position - 1);
                // 输入框显示最近搜索的关键字
                mSearchEt.setText(model.getSearch_key());
                // 同时光标放到末尾
                mSearchEt.setSelection(mSearchEt.getText().length());
            } else {
                if (type == INT_TYPE_DELETE_MEMBER) {//删除成员
                    // The checkbox in the tapped row is flipped first, and its new state is then
                    // copied into the model.
                    CheckBox cb = (CheckBox) view.findViewById(R.id.cb_add_game);
                    cb.setChecked(!cb.isChecked());
                    SociatyMemberModel memberModel = mDeleteAdapter.getItem(position - 1);
                    memberModel.setIsSelect(cb.isChecked());
                    // Redrawing from the models keeps recycled rows from showing another member's
                    // tick.
                    mDeleteAdapter.notifyDataSetChanged();
                } else if (type == INT_TYPE_ONLY_SEARCH) {//搜索
                    SociatyMemberModel memberModel = mMemberAdapter.getItem(position - 1);
                    Bundle bundle = new BundleWidth()
                            .with("targetClass", UserDetailFragment.class)
                            .with("ARGS_MEMBER_ID", memberModel.getMemberId())
                            .get();
                    JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
                }
            }
        }
    }

    @Override
    public void SubmitListen(UpdateLevelModel model, SociatyMemberModel mMemberModel) {
        // Both user ids and the chosen level are sent as strings built by concatenation with an
        // empty string.
        SetManagerAction setManagerAction = new SetManagerAction(DragonApp.INSTANCE.getUserId_2()+"",mMemberModel.getMemberId()+"",mGroupId,"",model.getLevel()+"");
        postAction(setManagerAction, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> stringBaseEntry) {
                if (stringBaseEntry == null) {
                    return;
                }
                ToastUtils.show(mContext,stringBaseEntry.getErrorMessge());
                // The server message is shown for any non-null response, but only success goes on
                // to the event and closing the screen.
                if (!stringBaseEntry.isSuccess()) {
                    return;
                }
                EventBus.getDefault().post(new SociatyMemberEvent());
                // Closing the activity returns to the caller, which is expected to reload on the
                // event posted just before.
                getActivity().finish();
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext,errorType.getMessage());
            }
        });
    }
}
