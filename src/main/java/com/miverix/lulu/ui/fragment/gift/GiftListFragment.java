/*
 * One tab of a guild's gift screen: the guild id and gift type come from the arguments, one
 * request for that guild and type fills a list of games, and a tapped game opens its gift list.
 * The guild id and type are kept in fields so the tap can forward the same values that were used
 * for loading.
 */
package com.miverix.lulu.ui.fragment.gift;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.prinetra.lib.adapter.BaseItemAdapter;
import com.prinetra.lib.adapter.ItemViewHolder;
import com.prinetra.lib.common.AppUtils;
import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.net.request.ApiRequest;
import com.miverix.lulu.R;
import com.miverix.lulu.http.api.guild.GuildApi;
import com.miverix.lulu.http.model.Game;
import com.miverix.lulu.ui.activity.guild.GuildGameGiftListActivity;
import com.miverix.lulu.ui.activity.guild.GuildGiftListActivity;

/**
 * One tab of a guild's gifts: the games that have gifts of the tab's type; a game opens its
 * gift list.
 */
public class GiftListFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Argument key for the guild id; the gift type is read under GuildGiftListActivity's
     * EXTRA_TYPE key.
     */
    public static final String ARGS_GUILD_ID = "GUILD_ID";

    private String guildId;
    private int giftType;
    private BaseItemAdapter<Game> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gift_list, container, false);
        guildId = getArguments().getString(ARGS_GUILD_ID);
        // getInt gives 0 when EXTRA_TYPE is absent, so a tab made without a type loads type 0.
        giftType = getArguments().getInt(GuildGiftListActivity.EXTRA_TYPE);
        adapter = new BaseItemAdapter<Game>(getActivity(), R.layout.item_guild_gift) {
            // The state column shows the game's gift count, turned into a string since an int
            // passed to setText would be taken as a resource id.
            @Override
            protected void convert(ItemViewHolder holder, Game game) {
                ((TextView) holder.getView(R.id.item_guild_gift_name)).setText(game.getGame_cname());
                ((TextView) holder.getView(R.id.item_guild_gift_content)).setText(game.getType_name());
                ((TextView) holder.getView(R.id.item_guild_gift_state)).setText(String.valueOf(game.getGift_num()));
            }
        };
        ListView list = (ListView) view.findViewById(R.id.fragment_gift_list);
        // The empty view keeps whatever text the layout gives it, because this tab sets none.
        list.setEmptyView(view.findViewById(R.id.fragment_gift_empty));
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        loadGames();
        return view;
    }

    private void loadGames() {
        final ApiRequest request = GuildApi.getInstance().getGiftGames(guildId, giftType);
        // The request goes out by its url, while the reply is still parsed with the request's
        // method name.
        AppUtils.getInstance().request(getActivity(), this, request.url, request.params, "", new ResponseListener() {
            @Override
            public void onSuccess(DbQuery dbQuery) {
                // Each reply replaces all rows.
                adapter.setData(dbQuery.getList(Game.class, request.method));
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Game game = adapter.getItem(position);
        Intent intent = new Intent(getActivity(), GuildGameGiftListActivity.class);
        // The game id is sent as a string, alongside the guild id and gift type this tab was
        // opened with.
        intent.putExtra(GuildGameGiftListActivity.EXTRA_GAME_ID, String.valueOf(game.getId()));
        intent.putExtra(GuildGameGiftListActivity.EXTRA_GUILD_ID, guildId);
        intent.putExtra(GuildGiftListActivity.EXTRA_TYPE, giftType);
        // The whole Game also goes in under a literal key, which requires Game to be Serializable
        // or Parcelable.
        intent.putExtra("EXTRA_GAME", game);
        startActivity(intent);
    }
}
