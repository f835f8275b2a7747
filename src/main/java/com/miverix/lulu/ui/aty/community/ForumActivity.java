/*
 * Shows the forum sections as an expandable list of groups. onCreate first fills the list from a
 * forums JSON string kept by UserManager and expands every group. It then starts a network
 * request, and ForumsCallback receives the answer. The adapter, loading dialog and click listeners
 * are all created in initViews, which must run before the cached data is applied because that step
 * writes into the adapter.
 */
package com.miverix.lulu.ui.aty.community;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.ForumsAreaBean;
import com.miverix.lulu.ui.adapters.MyExpandListViewAdapter;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.RequestBuilder;
import com.miverix.lulu.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 论坛版块
 *
 */
public class ForumActivity extends BaseActivity {

    @InjectView(R.id.expand_container)
    protected ExpandableListView mListView;
    @InjectView(R.id.container)
    protected LinearLayout mainContains;

    MyExpandListViewAdapter adapter;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_group);
        initViews();
        // A null or empty cache skips the local fill, so the list stays empty until the request
        // answers.
        forumsJson = UserManager.getInstance().getForumsJson(mContext);
        if (!TextUtils.isEmpty(forumsJson)) {
            List<ForumsAreaBean> forumsAreaBean = JSON.parseArray(forumsJson, ForumsAreaBean.class);
            adapter.updateGroups(forumsAreaBean);
            // Each group is expanded in the view and also flagged isExpand in its bean, so the
            // list and the adapter agree; with three cached sections, groups 0, 1 and 2 all open.
            for (int i = 0; i < forumsAreaBean.size(); i++) {
                mListView.expandGroup(i);
                forumsAreaBean.get(i).isExpand = true;
            }
            adapter.notifyDataSetChanged();
        }
        loadForums();
    }

    private void initViews() {
        TitleBarManager.getInstance().setTitle(mainContains, "论坛专区");
        adapter = new MyExpandListViewAdapter(mContext, new ArrayList<ForumsAreaBean>());
        mListView.setAdapter(adapter);
        // A null indicator removes the list's default group arrow.
        mListView.setGroupIndicator(null);

        loadingDialog = new LoadingDialog(mContext);
        loadingDialog.setCanceledOnTouchOutside(false);

        mListView.setOnChildClickListener(new OnChildClickListener(this));
        mListView.setOnGroupClickListener(new OnGroupClickListener(this));

    }

    private void loadForums() {
        // The request is kept in the request field and is also turned into a URL and parameters
        // for vhttp.
        request = RequestBuilder.forumAreas();
        ApiRequest apiRequest = RequestBuilder2.build(request);
        vhttp.request(mContext, apiRequest.url, apiRequest.params, 0, new ForumsCallback(this));
    }

    ApiRequest request;
    private String forumsJson;

}
