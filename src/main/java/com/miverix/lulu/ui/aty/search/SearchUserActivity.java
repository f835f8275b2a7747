/*
 * Searches users by a typed keyword and lists them with a SearchUserAdapter. search trims the
 * text, rejects empty input with a toast, hands the keyword to the adapter and calls searchUsers.
 * searchUsers builds the request with RequestBuilder2.buildSearch, wraps it with
 * RequestBuilder2.build and sends it with a RaiseCallback that carries the flush flag.
 * Pull-to-refresh, and loadMore without an http url, repeat the same search with flush false.
 * loadMore with such a url fetches it through a CommentCallback instead.
 */
package com.miverix.lulu.ui.aty.search;

import android.support.v7.widget.RecyclerView;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belvaro.lulu.util.ToastUtils;
import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.User;
import com.miverix.lulu.ui.adapters.SearchUserAdapter;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;
import com.miverix.lulu.ui.base.RefreshMode2;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.RequestBuilder2;

import java.util.ArrayList;
import java.util.List;

public class SearchUserActivity extends BaseRecyclerViewActivity {

    @InjectView(R.id.view_search_edittext)
    protected EditText view_search_edittext;

    @InjectView(R.id.mian_content)
    protected LinearLayout mian_content;

    @InjectView(R.id.view_search_clear)
    protected ImageView view_search_clear;

    @InjectView(R.id.show_search_list_ll)
    protected LinearLayout show_search_list_ll;

    private String keyword;
    /**
     * Backing list handed to every SearchUserAdapter that getAdapter creates.
     */
    private List<User> users = new ArrayList<>();
    ApiRequest requestInfo;
    /**
     * Next-page address checked by loadMore.
     */
    String url;

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return getAdapter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBarManager.getInstance().setTitle(mian_content, "添加玩伴", "邀请好友", new CancelCollectClickListener(this));
        initView();
    }

    private void initView() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        ((SearchUserAdapter) adapter).setListener(new UserItemListener(this));
        view_search_edittext.addTextChangedListener(new CollectCallbackWatcher(this));
    }

    @OnClick({
            R.id.view_search_clear,

    })
    public void clear() {
        // Only the text is emptied; the listed results stay as they are.
        view_search_edittext.setText("");
    }

    @OnClick({
            R.id.view_search_button,
    })
    public void search() {
        keyword = view_search_edittext.getText().toString().trim();
        // Trimming first makes whitespace-only input such as "   " count as empty.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.show(mContext, "搜索内容不能为空");
        } else {
            ((SearchUserAdapter) adapter).setKeyword(keyword);
            searchUsers(true);
        }
    }

    /**
     * Uses whatever keyword search last stored, which is null before the first search.
     * stopRefreshing runs right after the send, not when the response arrives.
     */
    private void searchUsers(boolean flush) {
        requestInfo = RequestBuilder2.buildSearch(keyword,String.valueOf(userId));
        final ApiRequest request = RequestBuilder2.build(requestInfo);
        vhttp.request(request.url, request.params, 0, new RaiseCallback(this,flush));
        stopRefreshing();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }


    protected LoadingDialog loadingDialog;
    /**
     * Every call builds a new adapter over the same users list; initView and search reach the
     * adapter through the field, not through this method.
     */
    protected SearchUserAdapter getAdapter() {
        return new SearchUserAdapter(mContext, users);
    }

    @Override
    protected RefreshMode2 getRefreshMode() {
        return RefreshMode2.NeedRefreshAndLoadMore;
    }

    @Override
    protected void loadData() {
        searchUsers(false);
    }

    @Override
    protected void loadMore(int firstVisibleItemPosition, int visibleItemCount, int totalItemCount) {
        // A non-empty url containing "http" is fetched as the next page, and the progress
        // indicators are cleared right after the send. Otherwise the current search is sent again
        // with flush false.
        if (!TextUtils.isEmpty(url) && url.contains("http")) {
            vhttp.request(url,null, 0, new CommentCallback(this));
            hideLoadMoreProgress();
            stopRefreshing();
        } else {
            searchUsers(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_user;
    }
}
