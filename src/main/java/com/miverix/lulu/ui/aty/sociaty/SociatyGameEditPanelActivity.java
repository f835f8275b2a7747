/*
 * Backs a sociaty game editing panel that reacts to SociatyGameEditEvent posts on the event bus,
 * and only for owners. Code 512 opens SearchGameActivity for a result under request code 1536, and
 * code 768 asks the adapter to refresh its games. sociatyId and owner come from saved state or
 * launch extras and are written back in onSaveInstanceState. requestInfo is built in onCreate, but
 * loadData and loadMore are empty, so this class sends no list request of its own.
 */
package com.miverix.lulu.ui.aty.sociaty;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.squareup.otto.Subscribe;
import com.miverix.lulu.bean.GameBean;
import com.miverix.lulu.ui.adapters.SociatyGameEditAdapter;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;
import com.miverix.lulu.ui.base.RefreshMode2;
import com.miverix.lulu.ui.event.SociatyGameEditEvent;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.EventBusHelper;
import com.miverix.lulu.ui.utils.GameListRequests;

import java.util.ArrayList;

public class SociatyGameEditPanelActivity extends BaseRecyclerViewActivity {

    ApiRequest requestInfo;
    private int sociatyId = 0;
    private boolean owner = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            savedInstanceState = getIntent().getExtras();
        }
        // Without a "sociaty_id" key the id is 0; the owner flag defaults to false, so the event
        // handlers then do nothing.
        sociatyId = savedInstanceState.getInt("sociaty_id");
        owner = savedInstanceState.getBoolean("is_owner", false);

        loadRequestInfo();
        // Registered after the state is read, so events only reach onEvent once owner is known;
        // onDestroy unregisters.
        EventBusHelper.getInstance().register(this);
    }

    private void loadRequestInfo() {
        requestInfo = GameListRequests.forSociaty(sociatyId);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected android.support.v7.widget.RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return getAdapter();
    }

    protected SociatyGameEditAdapter getAdapter() {
        // Unlike the game edit screen, no list of original games is given to the adapter here.
        adapter = (adapter == null ? new SociatyGameEditAdapter(this, new ArrayList<GameBean>(), null)
                : (SociatyGameEditAdapter) adapter);
        return (SociatyGameEditAdapter) adapter;
    }

    @Override
    protected RefreshMode2 getRefreshMode() {
        return RefreshMode2.NeedRefrsh;
    }

    @Override
    protected void onDestroy() {
        EventBusHelper.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void loadMore(int nextPage, int itemCount, int lastVisibleItem) {

    }

    private void handleSearchResult(Intent data) {
        Bundle searchBundle = data.getExtras();
        // Reads the games returned by the search page under the "games" key, the same key
        // SociatyGameEditActivity uses for its result.
        ArrayList<GameBean> selectedGames = searchBundle.getParcelableArrayList("games");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1536: // result of the game search
                if (resultCode == RESULT_OK) {
                    handleSearchResult(data);
                }
                break;
            default:
                break;
        }
    }

    private void openSearchGame() {
        Intent intent = new Intent(this, SearchGameActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        // The request code 1536 must match the case in onActivityResult for the search result to
        // be handled.
        startActivityForResult(intent, 1536);
    }

    @Subscribe
    public void onEvent(SociatyGameEditEvent event) {
        switch (event.what) {
            case 512: // add games through the search page
                if (owner) openSearchGame();
                break;
            case 768:
                if (owner) refreshGames();
                break;
            default:
                break;
        }

    }

    private void refreshGames() {
        if (!owner) return;
        ((SociatyGameEditAdapter) adapter).notifyGamesChanged();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Same keys that onCreate reads, so a recreated panel keeps the same sociaty and owner
        // mode.
        outState.putInt("sociaty_id", sociatyId);
        outState.putBoolean("is_owner", owner);
        super.onSaveInstanceState(outState);
    }
}
