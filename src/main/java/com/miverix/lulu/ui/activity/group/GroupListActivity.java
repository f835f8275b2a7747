/*
 * Lists every group that DBInterface.loadAllGroup returns, tags each with a section title by kind
 * and sorts them for the adapter. The list reloads when the views are built, on each resume, and
 * whenever the event bus posts a group-info updated or ready event. Pull-to-refresh is disabled,
 * so these are the only refresh paths. The activity registers on the bus in initViews and
 * unregisters in onDestroy, so events reach it only in between.
 */
package com.miverix.lulu.ui.activity.group;

import android.os.Bundle;

import com.prinetra.im.utils.Logger;
import com.prinetra.im.db.DBInterface;
import com.prinetra.im.db.entity.GroupEntity;
import com.prinetra.im.imservice.event.GroupEvent;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.adapter.group.GroupListAdapter;
import com.miverix.lulu.ui.base.BPullRefreshActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupListActivity extends BPullRefreshActivity {
    protected static Logger logger = Logger.getLogger(GroupListActivity.class);

    GroupListAdapter adapter;
    private List<GroupEntity> groups;
    private int groupType = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_group_list;
    }

    /**
     * Groups that are not discussion groups get the guild-group title and discussion groups get
     * the discussion-group title, so each entity carries its heading text before sorting.
     */
    private void setGroupTitles(List<GroupEntity> list) {
        for (GroupEntity g : list) {
            if (!g.isDiscussGroup()) {
                g.setItemTitle("我的公会群");
            } else {
                g.setItemTitle("我的讨论组");
            }
        }
    }

    /**
     * Runs on the main thread through EventBus, so loadGroups can touch the adapter directly;
     * other event kinds are ignored.
     */
    public void onEventMainThread(GroupEvent event) {
        switch (event.getEvent()) {
            case GROUP_INFO_UPDATED:
            case GROUP_INFO_OK:
                loadGroups();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        loadGroups();
    }

    /**
     * The adapter must already exist, which is why initViews creates it before its own call. An
     * empty result shows the empty state and resets the adapter; otherwise the sorted list
     * replaces the adapter data.
     */
    private void loadGroups() {
        logger.debug("group#onGroupReady");
        List<GroupEntity> newList = DBInterface.instance().loadAllGroup();
        if (newList.size() <= 0) {
            showState(STATE_EMPTY);
        }

        setGroupTitles(newList);
        // Collections.sort needs GroupEntity to be Comparable and orders the list in place.
        Collections.sort(newList);
        if (newList != null && newList.size() == 0) {
            adapter.reset();
        } else {
            adapter.setData(newList);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        EventBus.getDefault().register(this);

        setLeftTextAction(getString(R.string.chat_group));
        setRightText("创建讨论组", new GroupListCreateClickListener(this));
        setEmptyMessage("您还未加入任何群组~");
        // The adapter starts on an empty list, and loadGroups fills it right after.
        groups = new ArrayList<GroupEntity>();
        adapter = new GroupListAdapter(context, groups);
        refreshListView.setAdapter(adapter);

        refreshListView.setOnItemClickListener(new GroupListItemClickListener(this));
        loadGroups();
    }

    @Override
    protected com.yl.lib.pulltorefresh.PullToRefreshBase.Mode getPullMode() {
        return com.yl.lib.pulltorefresh.PullToRefreshBase.Mode.DISABLED;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }
}
