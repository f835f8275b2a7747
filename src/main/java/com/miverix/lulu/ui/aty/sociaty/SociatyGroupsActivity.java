/*
 * Shows the groups under one sociaty for one game as a single list that refreshes and never pages.
 * onCreate reads the member rank, sociaty id and game id from the saved state or the launching
 * intent, sets the title bar and calls onRefresh. loadData fetches the groups, parses them into G
 * and refills the one shared adapter. A negative member rank turns on the create-group title and
 * event-bus registration, so a CreateGroupEvent opens AddGroupActivity with the same ids;
 * onDestroy unregisters under the same check.
 */
package com.miverix.lulu.ui.aty.sociaty;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.InjectView;

import com.squareup.otto.Subscribe;
import com.belvaro.lulu.net.utils.INoProguard;
import com.belvaro.lulu.net.utils.NormalParse;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.BaseResp;
import com.miverix.lulu.bean.GameGroup;
import com.miverix.lulu.ui.adapters.SociatyGameGroupAdapter;
import com.miverix.lulu.ui.activity.group.AddGroupActivity;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;
import com.miverix.lulu.ui.base.RefreshMode2;
import com.miverix.lulu.ui.event.CreateGroupEvent;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.EventBusHelper;
import com.miverix.lulu.ui.utils.GameListRequests;

import java.util.ArrayList;
import java.util.List;

import ron.widget.http.HttpCallback;

/**
 * 公会下游戏群列表
 */
public class SociatyGroupsActivity extends BaseRecyclerViewActivity {
    /**
     * Only the sign of this rank is used here. Below zero enables group creation; zero or above
     * shows the plain title.
     */
    private int memberRank;
    private int sociatyId;
    private int gameId;

    @InjectView(R.id.root)
    protected ViewGroup root;

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return getAdapter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On a fresh start there is no saved bundle, so the intent extras supply the same three
        // keys that onSaveInstanceState writes. A missing key reads as 0.
        if (savedInstanceState == null) {
            savedInstanceState = getIntent().getExtras();
        }
        memberRank = savedInstanceState.getInt("extra_member_rank");
        sociatyId = savedInstanceState.getInt("extra_sociaty_id");
        gameId = savedInstanceState.getInt("extra_game_id");

        // Registration happens only in this branch, and onDestroy tests the same condition to pair
        // its unregister call with it, so memberRank must not change in between.
        if (this.memberRank < 0) {
            TitleBarManager.getInstance().initCreateGroupTitle(root);

            EventBusHelper.getInstance().register(this);
        } else {
            TitleBarManager.getInstance().setTitle(root, "公会群");
        }
        
        onRefresh();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same keys that onCreate reads, so a recreated activity comes back to the same
        // sociaty and game.
        outState.putInt("extra_member_rank", memberRank);
        outState.putInt("extra_sociaty_id", sociatyId);
        outState.putInt("extra_game_id", gameId);
    }

    @Override
    protected void onDestroy() {
        if (this.memberRank < 0) {
            EventBusHelper.getInstance().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected android.support.v7.widget.RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    /**
     * Creates the adapter lazily with an empty list and stores it in the inherited adapter field,
     * so createAdapter and the response callback work on one instance. The cast expects that field
     * to hold only this adapter type.
     */
    protected SociatyGameGroupAdapter getAdapter() {
        SociatyGameGroupAdapter sociatyGroupAdapter = (adapter == null ? new SociatyGameGroupAdapter(this, new ArrayList<GameGroup>()) : (SociatyGameGroupAdapter) adapter);
        adapter = sociatyGroupAdapter;

        return sociatyGroupAdapter;
    }

    @Override
    protected RefreshMode2 getRefreshMode() {
        return null;
    }

    @Override
    protected void loadData() {
        // Wraps the single groups request for this sociaty and game into one built request, whose
        // url and params are sent below.
        ApiRequest request = RequestBuilder2.build(new ApiRequest[]{GameListRequests.getGroups(SociatyGroupsActivity.this.sociatyId, gameId)});

        vhttp.request(request.url, request.params, 0, new HttpCallback() {
            @Override
            public void onSuccess(String content) {
                // Parses the body into a BaseResp of G, whose group list fills the adapter and
                // whose game cname sets the title.
                BaseResp<G> baseResp = NormalParse.parseGroup(content);
                if (baseResp.success()) {
                    List<GameGroup> gameGroups = baseResp.obj.getGroup();

                    final SociatyGameGroupAdapter adapter = SociatyGroupsActivity.this.getAdapter();
                    // The list is cleared before the empty check, so a successful reply with no
                    // groups leaves an empty list rather than the old rows.
                    adapter.clear();
                    if (gameGroups == null || gameGroups.isEmpty()) {
                        // This early return skips the title update and the stop at the end, so
                        // refreshing is stopped here as well.
                        stopRefreshing();
                        return;
                    }
                    adapter.addAll(gameGroups);

                    // The title is the game cname followed by a fixed suffix; a null cname puts
                    // the text "null" in front of the suffix.
                    setTitle(baseResp.obj.getGroup_game_cname() + "公会群");
                }
                // Also reached after a failed response, so the refresh indicator stops whether or
                // not the reply succeeded.
                SociatyGroupsActivity.this.stopRefreshing();
            }
        });
    }

    @Override
    protected void loadMore(int pageindex, int visibleItemCount, int totalItemCount) {
        // no load more
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sociaty_groups;
    }

    /**
     * Opens group creation for the current sociaty and game: the sociaty id as a string, e.g. 12
     * becomes "12", the game id as the int the kept AddGroupActivity reads.
     */
    @Subscribe
    public void createGroup(CreateGroupEvent event) {
        Intent intent = new Intent(this, AddGroupActivity.class);
        Bundle bundle = new Bundle();

        bundle.putString("sociaty_id", sociatyId + "");
        bundle.putInt("game_id", gameId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Holds the body of the groups response: the group list plus a count, the game cname and the
     * game id, with getters and setters for the parser; it is marked INoProguard.
     */
    public static class G implements INoProguard {

        private List<GameGroup> group;
        private int group_num;
        private String group_game_cname;
        private String game_id;

        public List<GameGroup> getGroup() {
            return group;
        }

        public void setGroup(List<GameGroup> group) {
            this.group = group;
        }

        public int getGroup_num() {
            return group_num;
        }

        public void setGroup_num(int group_num) {
            this.group_num = group_num;
        }

        public String getGroup_game_cname() {
            return group_game_cname;
        }

        public void setGroup_game_cname(String group_game_cname) {
            this.group_game_cname = group_game_cname;
        }

        public String getGame_id() {
            return game_id;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

    }
}
