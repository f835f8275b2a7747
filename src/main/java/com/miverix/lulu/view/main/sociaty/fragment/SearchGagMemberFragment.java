/*
 * Searches a group's members by keyword and lets the user tick members and submit them together in
 * one GagAction. searchListen stores the trimmed keyword in mSearchKey and calls initList.
 * initList's callback creates the adapter on the first success, then replaces or appends rows.
 * Pull-down, load-more and a successful submit all reload with that stored key. A row tap flips
 * the row's checkbox and copies its state into the member model, from which the adapter builds the
 * chosen id string.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.action.sociaty.GagAction;
import com.miverix.lulu.data.action.sociaty.GetMemberAction;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.sociaty.SociatyMemberModel;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.base.AbsPullRefreshFragment;
import com.miverix.lulu.view.main.sociaty.adapter.DeleteSociatyMemberAdapter;

import java.util.ArrayList;

public class SearchGagMemberFragment extends AbsPullRefreshFragment implements TextWatcher, AdapterView.OnItemClickListener {


    @InjectView(R.id.view_search_edittext)
    protected EditText mSearchEt;
    @InjectView(R.id.view_search_clear)
    protected ImageView viewSearchClear;
    @InjectView(R.id.view_search_tv)
    protected TextView viewSearchTv;
    @InjectView(R.id.ll_delete_nouse)
    protected LinearLayout mDeleteLl;
    @InjectView(R.id.tv_delete_text)
    protected TextView tvDeleteText;

    @Restore("ARGS_GROUP_ID")
    protected long mGroupId;
    @Restore("index")
    protected int type;

    private DeleteSociatyMemberAdapter mDeleteAdapter;
    /**
     * This holds the last keyword submitted through searchListen, and refresh, load-more and
     * post-submit reloads reuse it rather than the field's current text.
     */
    private String mSearchKey;

    @Override
    protected PullToRefreshBase.Mode setMode() {
        // BOTH turns on pull-down, handled by onRefresh, and pull-up, handled by onLoadMore.
        return PullToRefreshBase.Mode.BOTH;
    }

    @Override
    protected void afterCreate(Bundle mBundle) {
        super.afterCreate(mBundle);
        setTitle("搜索");
        setTitleVisible(true);
        mSearchEt.setHint("请输入需要搜索的内容");
        tvDeleteText.setText("取消禁言");
        // The fragment is its own text watcher and row listener, so onTextChanged and onItemClick
        // below receive these events.
        mSearchEt.addTextChangedListener(this);
        mListView.setOnItemClickListener(this);
    }

    @OnClick(R.id.view_search_clear)
    public void clearEt() {
        mSearchEt.setText("");
    }

    @OnClick(R.id.view_search_tv)
    public void searchListen() {
        // onTextChanged sets the label to 取消 whenever the field is empty, and in that state the
        // button closes the activity instead of searching.
        if (viewSearchTv.getText().equals("取消")) {
            getActivity().finish();
        } else {
            // Input made only of whitespace trims to empty, so it gets the prompt toast rather
            // than a request.
            mSearchKey = mSearchEt.getText().toString().trim();
            if (TextUtils.isEmpty(mSearchKey)) {
                ToastUtils.show(mContext, "请输入搜索条件");
            } else {
                initList(mSearchKey, 1, false);
            }
        }
    }

    @OnClick(R.id.tv_delete_cancel)
    public void cancelListen() {
        for (SociatyMemberModel model : mDeleteAdapter.getList()) {
            model.setIsSelect(false);
        }
        mDeleteAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.ll_delete_submit)
    public void deleteReq() {
        // An empty id string means no member is ticked, so no request is sent.
        String other_ids = mDeleteAdapter.getAllChooseId();
        if (TextUtils.isEmpty(other_ids)) {
            ToastUtils.show(mContext, "暂未选中任何人");
            return;
        }
        GagAction action = new GagAction(DragonApp.INSTANCE.getUserId_2(), mGroupId, 0, other_ids);
        showLoading("操作中...");
        postAction(action, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> data) {
                // After a success, page 1 of the stored key is reloaded so the list reflects the
                // change. The server message is toasted whenever a response object exists, whether
                // it succeeded or not.
                if (data != null && data.isSuccess()) {
                    initList(mSearchKey, 1, false);
                }
                if (data != null) {
                    ToastUtils.show(mContext, data.getErrorMessge());
                }
                hidePage();
                mListView.onRefreshComplete();
            }

            @Override
            public void onFail(RequestCallback.ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
                hidePage();
                mListView.onRefreshComplete();
            }
        });
    }

    private void initView() {
        mDeleteLl.setVisibility(View.VISIBLE);
        // The adapter is created and attached only once, and later searches reuse it through reset
        // or addAll. The bottom bar is made visible on every successful search.
        if (mDeleteAdapter == null) {
            mDeleteAdapter = new DeleteSociatyMemberAdapter(mContext, new ArrayList<SociatyMemberModel>());
            mListView.setAdapter(mDeleteAdapter);
        }
    }

    private void initList(String key, int page, final boolean isMore) {
        GetMemberAction mGetListAction = new GetMemberAction(DragonApp.INSTANCE.getUserId_2(), mGroupId, key, 1, page);
        showLoading("搜索中...");
        postAction(mGetListAction, new RequestCallback<BaseListData<SociatyMemberModel>>() {
            @Override
            public void onSuccess(BaseListData<SociatyMemberModel> result) {
                if (result != null && result.isSuccess()) {
                    initView();
                    // With no stored key, for example a pull-down before any search, the results
                    // are not put into the adapter. The bar still appears and the more-url is
                    // still recorded.
                    if (!TextUtils.isEmpty(mSearchKey)) {
                        // isMore appends a later page; otherwise the rows are replaced, as for a
                        // new search, a refresh or a reload after a submit.
                        if (isMore) {
                            mDeleteAdapter.addAll(result.getList());
                        } else {
                            mDeleteAdapter.reset(result.getList());
                        }
                    }
                    setMoreUrl(result.getMoreUrl());
                } else {
                    ToastUtils.show(mContext, "没有找到你要的东西");
                }
                hideLoading();
                mListView.onRefreshComplete();
            }

            @Override
            public void onFail(RequestCallback.ErrorType errorType) {
                hideLoading();
                mListView.onRefreshComplete();
                ToastUtils.show(mContext, errorType.getMessage());
            }
        });
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        initList(mSearchKey, 1, false);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // A request is sent only when the inherited page is above 1, and its rows are appended to
        // the current ones.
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
        // The checkbox is flipped directly and its new state is stored in the member at position -
        // 1, because list positions run one ahead of adapter indices; for example, the first
        // member arrives as position 1.
        CheckBox cb = (CheckBox) view.findViewById(R.id.cb_add_game);
        cb.setChecked(!cb.isChecked());
        SociatyMemberModel memberModel = mDeleteAdapter.getItem(position - 1);
        memberModel.setIsSelect(cb.isChecked());
        mDeleteAdapter.notifyDataSetChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty field turns the button into a close button and hides the clear icon. INVISIBLE
        // keeps the icon's space in the layout.
        viewSearchTv.setText(s.length() > 0 ? "搜索" : "取消");
        viewSearchClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
