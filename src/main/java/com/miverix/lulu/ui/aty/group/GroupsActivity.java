/*
 * Shows the groups the current user belongs to, split into groups the user owns and groups the
 * user joined, and opens a chat when a group is tapped. loadGroups requests the list, parses the
 * joinobj array, tags each group by comparing its owner with userId, and replaces the adapter's
 * rows. It runs on first display with a loading message, on pull-to-refresh through loadData, and
 * on each GroupListChangeEvent from the event bus. An "upload" broadcast only puts the list into
 * its refreshing state. The receiver and the bus registration made in onCreate are undone in
 * onDestroy.
 */
package com.miverix.lulu.ui.aty.group;

import android.support.v7.widget.RecyclerView;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.squareup.otto.Subscribe;
import com.miverix.lulu.R;
import com.miverix.lulu.db.model.DB_Group;
import com.miverix.lulu.ui.adapters.GroupsAdapter;
import com.miverix.lulu.ui.adapters.ItemClickPackage;
import com.miverix.lulu.ui.aty.contact.ChatActivity;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;
import com.miverix.lulu.ui.base.RefreshMode2;
import com.miverix.lulu.ui.event.GroupListChangeEvent;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.EventBusHelper;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.ui.utils.SociatyRequests;
import com.miverix.lulu.vhttp.HttpClient2;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class GroupsActivity extends BaseRecyclerViewActivity implements ItemClickPackage.ItemClickListener {

    /**
     * Handed to the adapter in createAdapter; later loads reassign this field, while the adapter's
     * rows are updated through clear and addAll.
     */
    List<DB_Group> groups = new ArrayList<>();

    @InjectView(R.id.main_container)
    protected LinearLayout main_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TitleBarManager.getInstance().initGroupsTitleBar(main_container);
        ((GroupsAdapter) adapter).setOnItemClickListener(this);

        // Each registration here has a matching unregister in onDestroy, and the two must stay
        // paired.
        registerReceiver(uploadReceiver, new IntentFilter("upload"));
        EventBusHelper.getInstance().register(this);
        loadGroups(true);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected GroupsAdapter createAdapter() {
        return new GroupsAdapter(mContext, groups);
    }

    @Override
    protected RefreshMode2 getRefreshMode() {
        return RefreshMode2.NeedRefrsh;
    }

    /**
     * Otto calls this for each GroupListChangeEvent posted while the activity is registered, and
     * it reloads without the loading message.
     */
    @Subscribe
    public void GroupChange(GroupListChangeEvent event) {
        loadGroups(false);
    }

    @Override
    protected void loadData() {
        loadGroups(false);
    }

    /**
     * @description 加载用户所在的组
     */
    public void loadGroups(boolean needLoading) {
        ApiRequest apiRequest = RequestBuilder2.build(SociatyRequests.getUserGroups(userId));
        vhttp.request(mContext, apiRequest.url, apiRequest.params,
                needLoading ? R.string.data_loading : 0, new HttpClient2.Callback() {
                    @Override
                    public void onSuccess(String content) {
                        // Any exception while tagging or updating the adapter is printed and
                        // swallowed, so the callback never throws.
                        try {
                            List<DB_Group> groupFromDB;
                            // A body that is not valid JSON falls back to an empty list, which
                            // then clears the adapter instead of keeping old rows.
                            try {
                                groupFromDB = ApiRequest2.parseGroup(new JSONObject(content).optJSONArray("joinobj"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                groupFromDB = new ArrayList<>();
                            }
                            // Tags are set before the rows reach the adapter, so each row is added
                            // with its type and section title already set.
                            markGroupTypes(groupFromDB);
                            groups = groupFromDB;
                            ((GroupsAdapter) adapter).clear();
                            ((GroupsAdapter) adapter).addAll(groupFromDB);
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Empty: the whole list arrives in one response.
     */
    @Override
    protected void loadMore(int offset, int perPageCount, int maxPageIndex) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_groups;
    }

    /**
     * Example: with userId 7, a group whose owner is 7 gets item type 1 and the owner title, and a
     * group owned by 9 gets type 2 and the joined title.
     */
    private void markGroupTypes(List<DB_Group> groupFromDB) {
        for (DB_Group g : groupFromDB) {
            if (g.getGroup_owner() == userId) {
                g.setItemType(1);
                g.setItemTitle(R.string.group_title_owner);
            } else {
                g.setItemType(2);
                g.setItemTitle(R.string.group_title_joined);
            }
        }
    }

    @Override
    public void onItemClick(View v, int i) {
        // The group is read from the row view's tag, and a row whose tag is null is ignored.
        DB_Group group = (DB_Group) v.getTag();
        if (group != null) {
            Intent toChat = new Intent(this, ChatActivity.class);
            // The chat screen receives the server id as a string, the group name as userNick, and
            // chatType 2.
            toChat.putExtra("groupId", String.valueOf(group.getGroup_server_id()));
            toChat.putExtra("userNick", group.getGroup_name());
            toChat.putExtra("chatType", 2);
            startActivity(toChat);
        }
    }

    /**
     * Does not load anything itself; it only calls setRefreshing(true) on the list.
     */
    private BroadcastReceiver uploadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            recyclerView.setRefreshing(true);
        }
    };

    /**
     * Releases the receiver and the bus subscription registered in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(uploadReceiver);
        EventBusHelper.getInstance().unregister(this);
    }
}
