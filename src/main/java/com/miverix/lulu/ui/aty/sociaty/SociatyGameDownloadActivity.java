/*
 * Shows a sociaty's downloadable games in a paged recycler list and routes edit requests to other
 * screens. onCreate reads the member id, sociaty id and owner flag from saved state or launch
 * extras, registers on the event bus and for the "intent_action_game_change" broadcast, and
 * onResume refreshes the list on every return to the screen. loadData fetches the first page
 * through SociatyRequests.games, while loadMore fetches whatever address requestUrl holds. Bus
 * events carrying codes 768, 769 and 770 open the list-edit, link-edit or delete screen, passing
 * the sociaty id and, where needed, the adapter's selected games. Both registrations made in
 * onCreate are undone in onDestroy.
 */
package com.miverix.lulu.ui.aty.sociaty;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.squareup.otto.Subscribe;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.GameBean;
import com.miverix.lulu.ui.adapters.SociatyGameDownloadAdapter;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;
import com.miverix.lulu.ui.base.RefreshMode2;
import com.miverix.lulu.ui.event.SociatyGameEditEvent;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.EventBusHelper;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.ui.utils.SociatyRequests;
import com.miverix.lulu.utils.UserManager;

import java.util.ArrayList;

public class SociatyGameDownloadActivity extends BaseRecyclerViewActivity {

    @InjectView(R.id.root)
    protected ViewGroup mRoot;

    @InjectView(R.id.download_count)
    protected TextView mCount;

    /**
     * memberId falls back to the logged-in user's id from UserManager when the bundle has no
     * "member_id"; sociatyId falls back to 0.
     */
    private int memberId, sociatyId;
    private boolean owner = false;

    /**
     * Address of the next page for loadMore; setRequestUrl stores "" here when there is no further
     * page.
     */
    private String requestUrl = "";

    private BroadcastReceiver gameChangeReceiver;

    private IntentFilter intentFilter;

    {
        // Built in an instance initializer so the receiver and filter already exist when onCreate
        // registers them.
        gameChangeReceiver = new CommentCallback(this);
        intentFilter = new IntentFilter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On a fresh launch there is no saved state, so the launch extras are read with the same
        // keys that onSaveInstanceState writes back later.
        if (savedInstanceState == null) {
            savedInstanceState = getIntent().getExtras();
        }

        memberId = savedInstanceState.getInt("member_id", UserManager.getInstance().getMemberId(this));
        sociatyId = savedInstanceState.getInt("sociaty_id", 0);
        owner = savedInstanceState.getBoolean("is_owner", false);
        // Runs only after owner has been read, so the title bar shows the mode passed in rather
        // than the field's false default.
        TitleBarManager.getInstance().setOwnerMode(mRoot, owner);

        // Registration lets the @Subscribe onEvent method receive SociatyGameEditEvent posts; it
        // must be matched by the unregister call in onDestroy.
        EventBusHelper.getInstance().register(this);

        intentFilter.addAction("intent_action_game_change");
        // SociatyGameEditActivity.returnResult broadcasts this same action after a selection, so
        // the receiver hears about changed games while this screen is alive.
        registerReceiver(gameChangeReceiver, intentFilter);
        getAdapter().setClickListener(new CommentItemListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing in onResume reloads the list each time the user comes back from the edit,
        // link or delete screens started by onEvent.
        onRefresh();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("member_id", memberId);
        outState.putInt("sociaty_id", sociatyId);
        outState.putBoolean("is_owner", owner);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy releases the receiver and the bus subscription
        // while the activity is still in a valid state.
        unregisterReceiver(gameChangeReceiver);
        EventBusHelper.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sociaty_download_game;
    }

    @Override
    protected android.support.v7.widget.RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return getAdapter();
    }

    protected SociatyGameDownloadAdapter getAdapter() {
        // Lazily creates the adapter once and reuses it afterwards, so createAdapter and the
        // click-listener setup in onCreate work on the same instance.
        adapter = (adapter == null ? new SociatyGameDownloadAdapter(this, new ArrayList<GameBean>()) : (SociatyGameDownloadAdapter) adapter);
        return (SociatyGameDownloadAdapter) adapter;
    }

    @Override
    protected RefreshMode2 getRefreshMode() {
        return RefreshMode2.NeedRefreshAndLoadMore;
    }

    @Subscribe
    public void onEvent(SociatyGameEditEvent event) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        ArrayList<GameBean> games = new ArrayList<>();
        switch (event.what) {
            case 768: // edit the game list
                // SociatyGameEditActivity switches on "activity_name" to pick its confirm handler
                // and treats the "games" list as its starting selection.
                bundle.putBoolean("is_owner", true);
                bundle.putInt("sociaty_id", sociatyId);
                games.addAll(getAdapter().getSelectedGames());
                bundle.putParcelableArrayList("games", games);
                bundle.putString("activity_name", "SociatyGameDownloadActivity");
                intent.setClass(this, SociatyGameEditActivity.class);
                break;

            case 769: // edit the game links
                bundle.putInt("sociaty_id", sociatyId);
                intent.setClass(this, SociatyGameLinkEditActivity.class);
                break;

            case 770: // delete games
                bundle.putInt("sociaty_id", sociatyId);
                bundle.putBoolean("isOwner", true);
                games.addAll(getAdapter().getSelectedGames());
                bundle.putParcelableArrayList("games", games);
                intent.setClass(this, SociatyGameDeleteActivity.class);
                break;

            default:
                break;
        }
        intent.putExtras(bundle);
        startActivity(intent);

    }

    @Override
    protected void loadData() {
        // The address is taken before RequestBuilder2.build replaces builder, so the callback
        // receives the unsigned url while the request itself goes out with the built url and
        // params.
        ApiRequest builder = SociatyRequests.games(sociatyId);
        String tempRequestUrl = builder.url;
        builder = RequestBuilder2.build(builder);
        vhttp.request(this, builder.url, builder.params, 2131427723, new RaiseCallbackSimple(this, tempRequestUrl));
    }

    @Override
    protected void loadMore(int nextPage, int itemCount, int lastVisibleItem) {
        // Ignores the paging arguments and requests the stored next-page address with no
        // parameters.
        vhttp.request(requestUrl, null, 0, new CancelRaiseCallback(this));
    }

    private void setRequestUrl(String nextPage) {
        // A null or empty value switches load-more off and clears requestUrl; any other value
        // switches it on and becomes the next address.
        if (TextUtils.isEmpty(nextPage)) {
            recyclerView.setLoadingMore(false);
            requestUrl = "";
        } else {
            recyclerView.setLoadingMore(true);
            requestUrl = nextPage;
        }
    }
}
