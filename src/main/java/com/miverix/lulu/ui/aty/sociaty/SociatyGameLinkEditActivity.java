/*
 * Lists the games of the current member within a sociaty for link editing. onCreate sets the
 * title, reads the sociaty id from saved state or launch extras, takes the member id from
 * UserManager, hides the button group and the title row, and refreshes. loadData requests
 * GameListRequests.forSociatyMember and gives the callback the url from before the build. loadMore
 * follows loadingUrl, which setLoadingUrl keeps up to date. getUserKey returns a StringDigest
 * digest of the stored user token.
 */
package com.miverix.lulu.ui.aty.sociaty;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.InjectView;

import com.belvaro.lulu.util.StringDigest;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.GameBean;
import com.miverix.lulu.ui.adapters.SociatyGameLinkEditAdapter;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;
import com.miverix.lulu.ui.base.RefreshMode2;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.GameListRequests;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.utils.UserManager;

import java.util.ArrayList;

public class SociatyGameLinkEditActivity extends BaseRecyclerViewActivity {

    @InjectView(R.id.root)
    protected ViewGroup mContent;

    @InjectView(R.id.top_panel_group)
    protected ViewGroup mButtonGroup;

    @InjectView(R.id.titles)
    protected ViewGroup titles;

    /**
     * Next-page address for loadMore; setLoadingUrl stores "" here when there is no further page.
     */
    private String loadingUrl;

    int sociatyId;
    int memberId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBarManager.getInstance().setTitle(mContent, "修改公会游戏");

        if (savedInstanceState == null)
            savedInstanceState = getIntent().getExtras();

        sociatyId = savedInstanceState.getInt("sociaty_id", 0);
        // The member id is always the logged-in user's; only sociatyId is saved in
        // onSaveInstanceState.
        memberId = UserManager.getInstance().getMemberId(this);
        mButtonGroup.setVisibility(View.GONE);
        titles.setVisibility(View.GONE);
        onRefresh();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("sociaty_id", sociatyId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sociaty_game_link_edit;
    }

    @Override
    protected android.support.v7.widget.RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return getAdapter();
    }

    protected SociatyGameLinkEditAdapter getAdapter() {
        adapter = (adapter == null ? new SociatyGameLinkEditAdapter(this, new ArrayList<GameBean>(),
                new SaveClickCallback(this)) : (SociatyGameLinkEditAdapter) adapter);
        return (SociatyGameLinkEditAdapter) adapter;
    }

    @Override
    protected RefreshMode2 getRefreshMode() {
        return RefreshMode2.NeedRefreshAndLoadMore;
    }


    @Override
    protected void loadData() {
        ApiRequest builder = GameListRequests.forSociatyMember(sociatyId, memberId);
        // The unsigned address is kept for UpdateInfoCallback before RequestBuilder2.build
        // replaces builder with the signed request.
        String tempUrl = builder.url;
        builder = RequestBuilder2.build(builder);
        vhttp.request(this, builder.url, builder.params, 2131427723,
                new UpdateInfoCallback(this, tempUrl));
    }

    @Override
    protected void loadMore(int nextPage, int itemCount, int lastVisibleItem) {
        // With no stored address, setLoadingUrl(null) resets loadingUrl to "" and returns before
        // any request is made.
        if (TextUtils.isEmpty(loadingUrl)) {
            setLoadingUrl(null);
            return;
        }
        vhttp.request(loadingUrl, null, 0, new LoadMoreCallback(this));
    }

    private void setLoadingUrl(String nextPage) {
        // A null or empty next page clears loadingUrl, and that same empty flag is what
        // setLoadingMore receives.
        boolean emptyPage = TextUtils.isEmpty(nextPage);
        if (emptyPage) {
            loadingUrl = "";
        } else {
            loadingUrl = nextPage;
        }
        recyclerView.setLoadingMore(emptyPage);
    }

    final String getUserKey() {
        String token = UserManager.getInstance().getToken(this);
        new StringDigest();
        // Digests the token that UserManager stores for this context.
        return StringDigest.digest(token);
    }

}
