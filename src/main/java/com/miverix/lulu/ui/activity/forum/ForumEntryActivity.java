/*
 * Lists forum areas in a grid. One request returns groups of areas, and onEntriesLoaded, called
 * back from EntriesCallback, flattens them into a single list in which each area carries its
 * group's type and name. It then sorts the list by type and shows it. Retry reruns the same
 * request, and taps go to EntryClickListener.
 */
package com.miverix.lulu.ui.activity.forum;

import android.os.Bundle;
import android.widget.GridView;

import com.prinetra.im.util.NetworkUtil;
import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.request.ApiRequest;
import com.miverix.lulu.R;
import com.miverix.lulu.http.api.ForumApi;
import com.miverix.lulu.http.model.ForumTreeBodyBean;
import com.miverix.lulu.http.model.ForumTreeTitleBean;
import com.miverix.lulu.ui.adapter.forum.ForumEntryAdapter;
import com.miverix.lulu.ui.base.BRefreshActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ForumEntryActivity extends BRefreshActivity {

    private String defaultTitle = "游戏社区";
    private GridView entryGrid;
    /**
     * Shared with the adapter by reference, so clearing and refilling it and then calling
     * notifyDataSetChanged updates the grid without a new adapter.
     */
    private List<ForumTreeBodyBean> entries = new ArrayList<ForumTreeBodyBean>();
    private ApiRequest entryRequest;
    ForumEntryAdapter entryAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forum_entry;
    }

    @Override
    protected void initViews(Bundle saveInstanceState) {
        super.initViews(saveInstanceState);
        initViews();
        bindListeners();
        showLoading();
        setLeftIcon(0);
        setLeftTextAction(defaultTitle);
        loadEntries();
    }

    @Override
    protected void onRetry() {
        loadEntries();
    }

    private void initViews() {
        entryGrid = (GridView) findViewById(R.id.asset_grid);
    }

    private void bindListeners() {
        entryGrid.setOnItemClickListener(new EntryClickListener(this));
        setEmptyText("抱歉~暂无社区信息");
    }


    private void loadEntries() {
        entryRequest = ForumApi.getInstance().getEntries();
        // The request is kept so onEntriesLoaded can pick its list out of the result by url.
        super.utils.request(context, this.getPageDelegate(), entryRequest.url, entryRequest.params, "", "forumEntry", new EntriesCallback(this));
    }


    /**
     * Chooses the empty state with a network and the error state without one.
     */
    final void onRetry2() {
        boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(context);
        if (isNetworkAvailable) {
            showEmpty();
        } else {
            showError();
        }

    }

    final void onEntriesLoaded(DbQuery dbQuery,String actionTag) {
        // Cleared before parsing, so a reload never doubles the list, even when the new result is
        // null.
        entries.clear();
        List<ForumTreeTitleBean> treeTitleList = dbQuery.getList(ForumTreeTitleBean.class, entryRequest.url);

        if (treeTitleList != null) {

            for (int i = 0; i < treeTitleList.size(); i++) {

                // Groups without an area list are skipped; each area is stamped with its group's
                // type and name before it is added.
                if (treeTitleList.get(i).datelist != null) {

                    for (int j = 0; j < treeTitleList.get(i).datelist.size(); j++) {
                        ForumTreeBodyBean treeBody = treeTitleList.get(i).datelist.get(j);
                        treeBody.type = treeTitleList.get(i).type;
                        treeBody.typename = treeTitleList.get(i).name;
                        entries.add(treeBody);
                    }

                }
            }

            // Sorts ascending by type; Collections.sort is stable, so areas of the same type keep
            // the order the server sent.
            Collections.sort(entries, new TypeComparator());

            if (entryAdapter == null) {
                entryAdapter = new ForumEntryAdapter(context, entries);
                entryGrid.setAdapter(entryAdapter);
                entryAdapter.notifyDataSetChanged();
            } else {
                entryAdapter.notifyDataSetChanged();
            }

            showContent();
        } else if ("onRequestSuccess".equals(actionTag)) {
            showEmpty();
        }
    }

    class TypeComparator implements Comparator {
        @Override
        public int compare(Object object1, Object object2) {//实现接口中的方法
            return compareByType((ForumTreeBodyBean) object1, (ForumTreeBodyBean) object2);
        }


        public int compareByType(ForumTreeBodyBean body1, ForumTreeBodyBean body2) {

            // Returns -1, 0 or 1, so an area of type 2 sorts before one of type 5, and equal types
            // compare as 0.
            if (body1.type > body2.type) {
                return (1);
            } else if (body1.type < body2.type) {
                return (-1);
            } else {
                return (0);
            }
        }
    }

}
