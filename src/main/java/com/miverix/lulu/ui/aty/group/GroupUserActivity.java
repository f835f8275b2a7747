/*
 * Lists the members of one group page by page from the server. The group id comes from the saved
 * state if there is one and otherwise from the launching Intent, and onSaveInstanceState writes it
 * back under the same key. loadData requests the first page, replaces the adapter's rows and keeps
 * the response's next-page URL in nextUrl. loadMore follows that URL and appends rows, so each
 * page is requested only after the previous response has set nextUrl. updateLoadingMore passes the
 * list view true when no next URL remains.
 */
package com.miverix.lulu.ui.aty.group;

import android.support.v7.widget.RecyclerView;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import butterknife.InjectView;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.adapters.GroupUserAdapter;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;
import com.miverix.lulu.ui.base.RefreshMode2;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.utils.UserManager;
import com.miverix.lulu.vhttp.HttpClient2;

import java.util.ArrayList;

public class GroupUserActivity extends BaseRecyclerViewActivity {

    public final String groupIdKey = "extra_gorup_id";

    int userId;

    String groupId;
    /**
     * Starts empty, so loadMore does nothing until a first-page response has supplied a URL.
     */
    String nextUrl = "";

    @InjectView(R.id.main_container)
    protected ViewGroup mContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TitleBarManager.getInstance().setTitle(mContent, "公会成员");
        userId = UserManager.getInstance().getUserId(this);
        // After recreation the id is read from the bundle saved by onSaveInstanceState, not from
        // the Intent.
        Bundle bundle = savedInstanceState == null ? getIntent().getExtras() : savedInstanceState;
        groupId = bundle.getString(groupIdKey);

        // A null or empty id shows a toast and calls finish.
        if (TextUtils.isEmpty(groupId))
            showEmptyGroupError();

        onRefresh();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected GroupUserAdapter createAdapter() {
        // Returns the adapter already set if there is one, so a repeated call keeps loaded rows; a
        // new adapter starts with an empty list.
        if (adapter == null)
            adapter = new GroupUserAdapter(this, new ArrayList<>());
        return (GroupUserAdapter) adapter;
    }

    @Override
    protected RefreshMode2 getRefreshMode() {
        return RefreshMode2.NeedRefreshAndLoadMore;
    }

    @Override
    protected void loadData() {
        // The int user id becomes a string by appending an empty string, e.g. 42 becomes "42".
        ApiRequest apiRequest = RequestBuilder2.build(RequestBuilder2.getGroupUsers(userId + "", groupId));

        vhttp.request(apiRequest.url,
                apiRequest.params, 0, new HttpClient2.Callback() {
                    @Override
                    public void onSuccess(String content) {
                        // The response is applied only while recyclerView is set; clear before
                        // addAll makes a refresh replace the rows rather than append them.
                        if (recyclerView != null) {
                            ((GroupUserAdapter) adapter).clear();
                            ((GroupUserAdapter) adapter).addAll(ApiRequest2.parseSociaty(content));
                            adapter.notifyDataSetChanged();
                            nextUrl = ApiRequest2.nextUrl(content);
                            updateLoadingMore(nextUrl);
                        }
                    }
                });
    }

    @Override
    protected void loadMore(int offset, int perPageCount, int maxPageIndex) {
        // An empty nextUrl marks the last page, and the next URL is requested as given, with null
        // params.
        if (!TextUtils.isEmpty(nextUrl)) {
            vhttp.request(nextUrl, null, 0, new HttpClient2.Callback() {
                @Override
                public void onSuccess(String content) {
                    ((GroupUserAdapter) adapter).addAll(ApiRequest2.parseSociaty(content));
                    adapter.notifyDataSetChanged();
                    nextUrl = ApiRequest2.nextUrl(content);
                    updateLoadingMore(nextUrl);
                }
            });
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_group_users;
    }

    private void showEmptyGroupError() {
        showMsgAsToast("群ID为空");
        finish();
    }

    /**
     * The parameter shadows the field. Example: "" gives setLoadingMore(true), and a non-empty URL
     * gives false.
     */
    private void updateLoadingMore(String nextUrl) {
        if (recyclerView != null)
            recyclerView.setLoadingMore(TextUtils.isEmpty(nextUrl));
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Uses the same groupIdKey that onCreate reads from savedInstanceState.
        outState.putString(groupIdKey, groupId);
        super.onSaveInstanceState(outState);
    }
}
