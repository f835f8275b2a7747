/*
 * Lists guilds in a pull-to-refresh list: either the guilds for one game or the guilds tied to one
 * gift, depending on which id the activity was started with. The game id takes priority when both
 * are non-empty. Pulling down reissues the first request through GuildListCallback. Pulling up
 * follows the inherited nextUrl through GuildListMoreCallback. Both callbacks get the adapter, the
 * list view and a key naming the query. Both ids survive recreation through the saved state.
 */
package com.miverix.lulu.ui.activity.guild;

import android.os.Bundle;
import android.text.TextUtils;

import com.prinetra.lib.adapter.BaseItemAdapter;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.net.request.RequestBuilder;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.R;
import com.miverix.lulu.http.api.guild.GuildApi;
import com.miverix.lulu.http.model.InterestGuildBean;
import com.miverix.lulu.ui.adapter.guild.GuildListAdapter;
import com.miverix.lulu.ui.base.BPullRefreshActivity;
import com.miverix.lulu.ui.widget.MoreMenuDialog;

public class GuildListActivity extends BPullRefreshActivity {
    public static final String GAME_ID_KEY = "gameId";
    public static final String GIFT_ID_KEY = "giftId";

    BaseItemAdapter<InterestGuildBean> guildAdapter;

    String gameId;
    String giftId;

    /**
     * Passed as the page number for game queries; no method here changes it, so every game request
     * asks for page 0.
     */
    int pageIndex = 0;

    MoreMenuDialog moreDialog;

    private GuildApi guildApi;

    boolean isLoading = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_guild_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        guildApi = GuildApi.getInstance();

        // A null saved state means a fresh launch, so the ids come from the intent extras, which
        // must be present; after recreation they come from the saved bundle instead.
        if (savedInstanceState == null) {
            Bundle bundle = getIntent().getExtras();
            gameId = bundle.getString(GAME_ID_KEY);
            giftId = bundle.getString(GIFT_ID_KEY);
        } else {
            gameId = savedInstanceState.getString(GAME_ID_KEY);
            giftId = savedInstanceState.getString(GIFT_ID_KEY);
        }

        guildAdapter = new GuildListAdapter(context, R.layout.item_guild);

        refreshListView.setOnItemClickListener(new GuildListItemClickListener(this));
        refreshListView.setAdapter(guildAdapter);

        moreDialog = new MoreMenuDialog(GuildListActivity.this, new GuildListMenuItemListener(this));

        setLeftTextAction(getString(R.string.guild_list));
        setRightIcon(R.mipmap.more_dot, new GuildListMoreClickListener(this));

        loadGuilds();
    }

    /**
     * With a game id this sends getGameGuilds(gameId, pageIndex) under key "game.getSocityGame";
     * otherwise, with a gift id, it sends getGiftGuilds(giftId), which takes no page number, under
     * "sociaty.getSociatyByGiftId".
     */
    final void loadGuilds() {
        ApiRequest request = null;
        String key = "";
        if (!TextUtils.isEmpty(gameId)) {
            key = "game.getSocityGame";
            request = guildApi.getGameGuilds(gameId, pageIndex);

        } else if (!TextUtils.isEmpty(giftId)) {
            key = "sociaty.getSociatyByGiftId";
            request = guildApi.getGiftGuilds(giftId);
        }

        // RequestBuilder.build yields the url and params used by the request below.
        request = RequestBuilder.build(request);
        utils.request(context, getPageDelegate(), request.url,
                request.params, null, new GuildListCallback(
                        this, context, guildAdapter, refreshListView, key, this));

    }

    /**
     * Follows nextUrl with no params; the key uses the same game-first rule as loadGuilds, so one
     * screen's callbacks always see the same key.
     */
    private void loadGuildsByQuery() {
        String key = "";
        if (!TextUtils.isEmpty(gameId)) {
            key = "game.getSocityGame";
        } else if (!TextUtils.isEmpty(giftId)) {
            key = "sociaty.getSociatyByGiftId";
        }

        utils.request(context, getPageDelegate(), nextUrl,
                null, null, new GuildListMoreCallback(
                        this, context, guildAdapter, refreshListView, key, this));
    }

    @Override
    public void onSaveInstanceState(android.os.Bundle outState) {
        super.onSaveInstanceState(outState);

        // Empty ids are not stored, so on restore they read back as null, which TextUtils.isEmpty
        // treats the same as empty.
        if (!TextUtils.isEmpty(gameId)) {
            outState.putString(GAME_ID_KEY, gameId);
        }

        if (!TextUtils.isEmpty(giftId)) {
            outState.putString(GIFT_ID_KEY, giftId);
        }

    };

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        // BOTH enables pull-down refresh and pull-up load-more.
        return PullToRefreshBase.Mode.BOTH;
    }

    @Override
    public void onPullDownRefresh() {
        super.onPullDownRefresh();
        loadGuilds();
    }

    @Override
    public void onPullUpLoadMore() {
        super.onPullUpLoadMore();
        // With a null or empty nextUrl no request is made; only the base-class handling runs.
        if (!TextUtils.isEmpty(nextUrl)) {
            loadGuildsByQuery();
        }
    }

}
