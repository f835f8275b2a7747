/*
 * Finds users by a typed keyword and opens a user's profile when a row is tapped. initViews wires
 * the search button to onClick and the clear icon to empty the input. onClick checks the keyword,
 * sends UserApi.search and, on success, replaces the results list the adapter shows.
 * Pull-to-refresh is disabled, so the search button is the only trigger. The header button starts
 * an invite through PlatformHelper.
 */
package com.miverix.lulu.ui.activity.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;

import com.prinetra.lib.net.request.ApiRequest;
import com.yl.lib.pulltorefresh.PullToRefreshBase.Mode;
import com.prinetra.lib.util.ToastUtils;
import com.miverix.lulu.R;
import com.miverix.lulu.http.api.user.UserApi;
import com.miverix.lulu.http.handler.SimpleJsonHandler;
import com.miverix.lulu.http.model.UserSearch;
import com.miverix.lulu.ui.adapter.search.UserSearchAdapter;
import com.miverix.lulu.ui.base.BPullRefreshActivity;
import com.miverix.lulu.ui.utils.ActivityLauncher;
import com.miverix.lulu.utils.PlatformHelper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加我的好友
 */
public class SearchUserActivity extends BPullRefreshActivity implements View.OnClickListener {
    protected ImageView clearButton;
    protected EditText searchInput;
    private String keyword;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_user;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The no-argument overload runs first, so the input and clear button exist before the list
        // and header are set up.
        initViews();
        
        
        setTitleText("搜索好友");
        setEmptyMessage(getString(R.string.empty_person));
        // The adapter wraps results directly; onClick refills that same list in place and then
        // notifies.
        adapter = new UserSearchAdapter(context, results);
        refreshListView.setAdapter(adapter);
        refreshListView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row id is passed as the user id to open, so the adapter's item id must be
                // the user's id.
                ActivityLauncher.openUser(context, (int)id);
            }
        });
        
        setRightButton("邀请好友", new OnHeaderButtonListener() {

            @Override
            public void OnHeaderClick(View view) {
                PlatformHelper.invite(context, "", getPageDelegate());
            }
        });
        
        // Hidden until the first search makes it visible.
        refreshListView.setVisibility(View.INVISIBLE);
    }

    public void initViews() {
        searchInput = (EditText) findViewById(R.id.view_search_edittext);
        findViewById(R.id.view_search_tv).setOnClickListener(this);
        clearButton = (ImageView) findViewById(R.id.view_search_clear);
        clearButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                searchInput.getText().clear();
            }
        });
    }

    private ApiRequest request;

    @Override
    public void onClick(View v) {
        String _keyword = searchInput.getText().toString();
        // Empty input shows a toast and sends nothing; TextUtils.isEmpty treats a string of spaces
        // as non-empty, so that is still searched.
        if (TextUtils.isEmpty(_keyword)) {
            ToastUtils.show(context, "搜索关键词不能为空");
            return;
        }

        refreshListView.setVisibility(View.VISIBLE);
        ApiRequest userRequest = UserApi.getInstance().search(_keyword);

        utils.request(context, getPageDelegate(), userRequest.url, userRequest.params, null, new SimpleJsonHandler() {

            @Override
            public void onStart() {
                // The clear button stays disabled from request start until onFinish, so the input
                // can't be cleared mid-request.
                clearButton.setEnabled(false);
                super.onStart();
            }

            @Override
            protected void onDataHandleSuccess(JSONObject data, int statusCode) {
                List<UserSearch> array = UserSearch.convertM(data);
                // An empty result still clears the old rows below, after the toast.
                if (array.size() <= 0) {
                    ToastUtils.show(context, "没有搜索到用户");
                }
                results.clear();
                results.addAll(array);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                clearButton.setEnabled(true);
                super.onFinish();
            }
        });
    }

    List<UserSearch> results = new ArrayList<UserSearch>();
    UserSearchAdapter adapter;

    @Override
    protected Mode getPullMode() {
        return Mode.DISABLED;
    }
}
