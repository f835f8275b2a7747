/*
 * Lets the user search games by name and lists the matches with their gift counts and download
 * state. GiftSearchListener is installed on the search layout; searchGifts sends one request whose
 * handler fills the SearchGameAdapter, pull-down repeats the search with the keyword field, and
 * pull-up follows nextUrl. While resumed the activity is registered as a download listener, and
 * progress, completion and error events are matched to rows by game name. Each row's bean keeps
 * the progress bar set in convert, so progress can be drawn without rebinding the list.
 */
package com.miverix.lulu.ui.activity.welfare;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prinetra.lib.adapter.BaseItemAdapter;
import com.prinetra.lib.adapter.ItemBinder;
import com.prinetra.lib.adapter.ItemViewHolder;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.net.request.RequestBuilder;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.prinetra.lib.session.UserSession;
import com.prinetra.lib.util.ToastUtils;
import com.obsadex.android.download.DownloadListener;
import com.obsadex.android.download.DownloadManager;
import com.obsadex.android.download.ErrorType;
import com.obsadex.android.download.data.loader.DownloadTaskDao;
import com.obsadex.android.download.data.model.DownloadStatus;
import com.miverix.lulu.R;
import com.miverix.lulu.http.api.gift.GiftApi;
import com.miverix.lulu.http.model.InternalGameBean;
import com.miverix.lulu.ui.base.BPullRefreshActivity;
import com.miverix.lulu.view.widget.SearchLayout;
import com.miverix.lulu.utils.ClipboardUtils;
import com.miverix.lulu.utils.DownloadViewHelper;
import com.miverix.lulu.utils.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

/**
 *游戏礼包搜索界面
 */
public class GiftSearchActivity extends BPullRefreshActivity implements DownloadListener {

    /**
     * An inner-class instance, so rows can read this activity's context and searchHistory.
     */
    SearchGameAdapter adapter;

    private GiftApi api;
    private String userId = "";
    /**
     * Replaced from ClipboardUtils on every onResume and passed to DownloadViewHelper for each row
     * bound.
     */
    private List<String> searchHistory = new ArrayList<>();

    protected LinearLayout headerLayout;
    protected SearchLayout searchLayout;
    protected LinearLayout searchGiftLayout;

    /**
     * Used by pull-down refresh; it starts empty, and searchGifts takes its keyword as a
     * parameter, not from this field.
     */
    String keyword = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_gift;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and removing in onPause keeps download callbacks from reaching the
        // activity while it is not in the foreground.
        searchHistory = ClipboardUtils.getSearchHistory(context);
        DownloadManager.getInstance().addDownloadListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        DownloadManager.getInstance().removeDownloadListener(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        headerLayout = (LinearLayout) findViewById(R.id.middle_contain);
        setLeftTextAction(getString(R.string.gift_search));
        searchGiftLayout = (LinearLayout) findViewById(R.id.search_gift_ll);
        searchLayout = (SearchLayout) findViewById(R.id.search_community_layout);
        searchLayout.setHint("输入游戏名搜礼包");
        searchLayout.setmSearchListen(new GiftSearchListener(this));

        api = GiftApi.getInstance();
        userId = "" + UserSession.getInstance().getUserId();
        adapter = new SearchGameAdapter(context, R.layout.item_internal_hall_game);
        refreshListView.setOnItemClickListener(new SearchResultClickListener(this));
        refreshListView.setAdapter(adapter);
    }

    final void searchGifts(String keyword) {
        // The results block is made visible with each search.
        searchGiftLayout.setVisibility(View.VISIBLE);
        ApiRequest apiRequest = RequestBuilder.build(api.searchGifts(keyword, userId));
        // SearchGiftsHandler is given the adapter, the list view and the key
        // xingpei.luluGiftSearch.
        utils.sendRequest(context, getPageDelegate(), apiRequest.url, apiRequest.params, null,
                new SearchGiftsHandler(this, context, adapter, refreshListView, "xingpei.luluGiftSearch", this));
    }

    private void requestNextPage() {
        // Follows the stored next-page link with no parameters, using the same key as the first
        // page.
        utils.sendRequest(context, getPageDelegate(), nextUrl,
                null, null,
                new LoadMoreSearchGiftsHandler(this, context, adapter, refreshListView, "xingpei.luluGiftSearch", this));
    }

    @Override
    public void onPullDownRefresh() {
        super.onPullDownRefresh();
        searchGifts(keyword);
    }

    @Override
    public void onPullUpLoadMore() {
        super.onPullUpLoadMore();
        if (!TextUtils.isEmpty(nextUrl)) {
            requestNextPage();
        }

    }

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.BOTH;
    }

    /**
     * Download events other than progress, completion and error are ignored; only those three
     * touch the list.
     */
    @Override
    public void onAdd(long l) {

    }

    @Override
    public void onStart(long l, int i) {

    }

    @Override
    public void onPrepared(long l) {

    }

    /**
     * The download pause callback, an overload separate from the activity lifecycle onPause().
     */
    @Override
    public void onPause(long l, DownloadStatus downloadStatus) {

    }

    @Override
    public void onProgress(long l, int i) {
        try {
            // The task's extra data holds the game name rows are matched on; a missing task, name
            // or progress bar throws, and the catch below drops that update.
            String gameName = DownloadTaskDao.getTask(l).getExtraData();
            if (adapter.getGameList() != null && adapter.getGameList().size() > 0) {
                for (InternalGameBean gameInfo : adapter.getGameList()) {
                    if (gameInfo.getGame_cname().equals(gameName)) {
                        // The bar is updated only while its tag equals this game's name, since
                        // list rows are reused and a bean's stored bar may now sit in another row.
                        if (gameInfo.getGame_cname().equals(gameInfo.getProgressBar().getTag())) {
                            gameInfo.getProgressBar().setProgress(i);

                        }
                    }
                }
            }
        } catch (Exception ex) {

        }

    }

    @Override
    public void onComplete(long l) {
        // Rebinding every row makes convert call bindDownloadState again, so each row's download
        // view is redrawn.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(long l, ErrorType errorType) {
        try {
            // One toast per row whose name matches, so two rows with the same name give two
            // toasts.
            String gameName = DownloadTaskDao.getTask(l).getExtraData();
            if (adapter.getGameList() != null && adapter.getGameList().size() > 0) {
                for (InternalGameBean gameInfo : adapter.getGameList()) {
                    if (gameInfo.getGame_cname().equals(gameName)) {
                        ToastUtils.show(context, gameName + "下载失败");
                    }
                }
            }
        } catch (Exception ex) {

        }
        // Outside the try, so the list is refreshed even when the task lookup fails.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onWait(long l) {

    }

    @Override
    public void onSpeed(long l, long l2) {

    }

    @Override
    public void onDeleted(long l) {

    }

    //搜索游戏适配器
    public class SearchGameAdapter extends BaseItemAdapter<InternalGameBean> {

        public SearchGameAdapter(Context context, int itemLayoutId) {
            super(context, itemLayoutId);
        }

        public SearchGameAdapter(Context context, int itemLayoutId, List<InternalGameBean> list) {
            super(context, itemLayoutId, list);
        }

        public SearchGameAdapter(Context context, ArrayList<InternalGameBean> data, ItemBinder<InternalGameBean> binder) {
            super(context, data, binder);
        }

        /**
         * Returns the adapter's own data field directly, so the download callbacks walk the rows
         * currently shown.
         */
        public List<InternalGameBean> getGameList() {
            return data;
        }

        @Override
        protected void convert(ItemViewHolder holder, InternalGameBean game) {
            TextView gameSize = (TextView) holder.getView(R.id.game_size);
            TextView gameName = (TextView) holder.getView(R.id.hall_gift_game_name);
            TextView gameType = (TextView) holder.getView(R.id.hall_gift_game_type);
            TextView gameDesc = (TextView) holder.getView(R.id.hall_gift_game_desc);
            TextView giftCount = (TextView) holder.getView(R.id.hall_gift_type_count);
            ImageView gameIcon = (ImageView) holder.getView(R.id.hall_gift_game_icon);
            ProgressBar downloadProgressBar = (ProgressBar) holder.getView(R.id.my_game_progress);
            TextView textView_progress = (TextView) holder.getView(R.id.boutique_progress_text);

            // The size is shown as the raw value with an M suffix, e.g. 35 becomes 35M.
            gameSize.setText(game.getGame_size() + "M");
            gameName.setText(game.getGame_cname());
            gameType.setText(game.getType_name());
            gameDesc.setText(game.getGame_explain());
            giftCount.setText(game.getGift_num() + "");
            ImageLoader2.loadImage(GiftSearchActivity.this.context, game.getGame_log(), gameIcon);
            // Stores this row's bar in the bean so onProgress can reach it; the previous bean
            // bound to a reused view still holds the same bar, which is why onProgress checks the
            // tag.
            game.setProgressBar(downloadProgressBar);
            // Download state is worked out from the game's name and download link together with
            // the search history read in onResume.
            DownloadViewHelper.bindDownloadState(GiftSearchActivity.this.context, downloadProgressBar, textView_progress,
                    game.getGame_cname(), game.getGame_adown(), GiftSearchActivity.this.searchHistory);
        }

    }

}
