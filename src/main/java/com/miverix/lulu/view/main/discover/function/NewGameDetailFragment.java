/*
 * Shows the detail page for one game, identified by restored extras such as game_id and game_name.
 * On creation it renders any JSON copy of the detail cached in preferences under "gameDetail" plus
 * the id. It then requests fresh data with GameGiftAction; a successful reply is cached, rendered
 * and used to build a three-page tab pager. Between onResume and onPause it listens to the shared
 * DownloadManager and updates the bottom progress bar for tasks whose extra data equals mGameName.
 * Pager scrolling drives scrollHeader, which slides the header and moves the top image against it
 * for a parallax effect.
 */
package com.miverix.lulu.view.main.discover.function;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.obsadex.android.download.DownloadListener;
import com.obsadex.android.download.DownloadManager;
import com.obsadex.android.download.data.loader.DownloadTaskDao;
import com.obsadex.android.download.data.model.DownloadStatus;
import com.obsadex.android.download.data.model.DownloadTask;
import com.yl.lib.tools.PreferenceHelper;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.action.discover.GameGiftAction;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.discover.GameGiftDetail;
import com.miverix.lulu.data.model.game.GameModel;
import com.miverix.lulu.data.model.sociaty.GiftDetailModel;
import com.miverix.lulu.tools.BlueBarUtils;
import com.miverix.lulu.tools.FrescoImageLoader;
import com.miverix.lulu.tools.GameUtils;
import com.miverix.lulu.tools.ImageLoader;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.tools.Utils;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.main.discover.adapter.ViewPagerAdapter;
import com.miverix.lulu.view.main.discover.function.fragment.EntrySocietyFragment;
import com.miverix.lulu.view.main.discover.function.fragment.NowUserFragment;
import com.miverix.lulu.view.widget.parallaxviewpager.ParallaxViewPagerBaseActivity;
import com.miverix.lulu.view.widget.parallaxviewpager.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class NewGameDetailFragment extends ParallaxViewPagerBaseActivity implements DownloadListener {

    @InjectView(R.id.my_game_progress)
    protected ProgressBar progressBar;

    @InjectView(R.id.boutique_progress_text)
    protected TextView progressBarText;

    @OnClick(R.id.exit)
    public void exit() {
        onBackPressed();
    }

    /**
     * This screen registered itself with GameUtils in afterCreate, so closeNewGameDetail runs
     * before opening HallGameFragment inside TitleBarActivity under the "targetClass" key.
     */
    @OnClick(R.id.back_hall_game)
    public void backHallGame() {
        GameUtils.closeNewGameDetail();
        Bundle bundle = new BundleWidth().with("targetClass", HallGameFragment.class).get();
        JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
    }

    /**
     * The society and player lists both get the same two extras, game_id and GAME_CNAME, taken
     * from the restored fields.
     */
    @OnClick(R.id.entry_ll)
    public void JumpSociaty() {
        Bundle bundle = new BundleWidth()
                .with("targetClass", EntrySocietyFragment.class)
                .with("game_id", mGameId)
                .with("GAME_CNAME", mGameName).get();
        JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
    }

    @OnClick(R.id.play_ll)
    public void JumpPlayUser() {
        Bundle bundle = new BundleWidth()
                .with("targetClass", NowUserFragment.class)
                .with("game_id", mGameId)
                .with("GAME_CNAME", mGameName).get();
        JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
    }
    @InjectView(R.id.bottom_down)
    protected LinearLayout bottom_down;

    @InjectView(R.id.civ_game_detail_avatar)
    protected SimpleDraweeView gameIcon;

    @InjectView(R.id.tv_game_detail_type)
    protected TextView tvGameType;

    @InjectView(R.id.tv_game_detail_size)
    protected TextView tvGameSize;

    @InjectView(R.id.tv_into_society_count)
    protected TextView tvSociatyCount;

    @InjectView(R.id.tv_player_count)
    protected TextView tvPlayCount;

    @InjectView(R.id.civ_game_detail_nick)
    protected TextView tvGameName;

    /**
     * Besides identifying the game for the request and the jumps, this id forms the preference key
     * "gameDetail" plus id, so each game has its own cached detail.
     */
    @Restore("game_id")
    protected long mGameId;

    @Restore("game_name")
    protected String mGameName;

    @Restore("GAME_TYPE")
    protected String mGameType;

    @Restore("gift_type")
    protected String mGiftType;

    @InjectView(R.id.game_banner)
    protected SimpleDraweeView gameBanner;

    @InjectView(R.id.navig_tab)
    protected SlidingTabLayout mNavigBar;

    @InjectView(R.id.headerLl)
    protected LinearLayout mTopImage;

    /**
     * This is the tab to open first; zero or a negative value falls back to the first page.
     */
    @Restore("POSITION")
    protected int mPostion;

    /**
     * Replaced in afterCreate by Utils.getAppGameList and passed to BlueBarUtils.initProgress,
     * which takes it together with the game's download data.
     */
    private List<String> installedList = new ArrayList<String>();
    /**
     * Holds the most recently rendered detail, from the cache or the network. setupAdapter reads
     * it, so it must be set before the pager is built.
     */
    protected GameGiftDetail gameGiftDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_detail_new;
    }

    @Override
    protected void initValues() {
        // mMinHeaderTranslation is tabHeight minus the minimum header height. For example, with a
        // 200px minimum header and a 48px tab it is -152, the furthest scrollHeader lets the
        // header move up.
        int tabHeight = getResources().getDimensionPixelSize(R.dimen.tab_height);
        mMinHeaderHeight = getResources().getDimensionPixelSize(R.dimen.min_header_height);
        mHeaderHeight = getResources().getDimensionPixelSize(R.dimen.header_height);
        mMinHeaderTranslation = -mMinHeaderHeight + tabHeight;
        mNumFragments = 2;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        initValues();
        // The pager and header are looked up here because scrollHeader, onSaveInstanceState and
        // setupAdapter all use them.
        mViewPager = (ViewPager) findViewByIdEx(R.id.view_pager);
        mHeader = findViewById(R.id.header);
        GameUtils.AddNewGameDetail(this);
        installedList = Utils.getAppGameList(mContext);
        getGameDetailAndGift();
        // These two values are the ones onSaveInstanceState stores, so a recreated screen keeps
        // its header scroll offset.
        if (savedInstanceState != null) {
            mTopImage.setTranslationY(savedInstanceState.getFloat("image_translation_y"));
            mHeader.setTranslationY(savedInstanceState.getFloat("header_translation_y"));
        }

        // Show the cached detail first, if any, until the request returns
        String detail = PreferenceHelper.readString(mContext, "gameDetail" + mGameId, "gameDetail"
                + mGameId);
        // An empty string means nothing is cached for this game. A parse failure is swallowed, so
        // the views keep their layout defaults until the request succeeds.
        if (!TextUtils.isEmpty(detail)) {
            try {
                gameGiftDetail = JSON.parseObject(detail, GameGiftDetail.class);
                // false skips setupAdapter, so the pager is built only from network data, not from
                // the cached copy.
                initData(gameGiftDetail, false);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putFloat("image_translation_y", mTopImage.getTranslationY());
        outState.putFloat("header_translation_y", mHeader.getTranslationY());
        super.onSaveInstanceState(outState);
    }

    /**
     * Name, icon, type, size, banner and download bar come from the first game_detail entry only.
     * The society and member counts are set even when that list is null or empty. The size gets an
     * "M" suffix, so 56 shows as "56M".
     */
    private void initData(GameGiftDetail gameGiftDetail, boolean init) {

        if (gameGiftDetail.getGame_detail() != null
                && !gameGiftDetail.getGame_detail().isEmpty()) {
            FrescoImageLoader.setImageUrl(gameGiftDetail.getGame_detail().get(0).getGame_log(),
                    gameIcon);
            tvGameName.setText(gameGiftDetail.getGame_detail().get(0).getGame_cname());
            tvGameType.setText(gameGiftDetail.getGame_detail().get(0).getType_name());
            tvGameSize.setText(gameGiftDetail.getGame_detail().get(0).getGame_size() + "M");

            ImageLoader.displayLaunch(gameGiftDetail.getGame_detail().get(0).getGame_image(),
                    gameBanner,
                    R.mipmap.ic_user_center_banner);

            // The downloaded count and a fixed phrase become the default label, which is then
            // passed to BlueBarUtils.initProgress with the game's download field and the installed
            // list.
            progressBarText.setText(gameGiftDetail.getGame_detail().get(0).getGame_downloaded()
                    + "人已下载,我也要安装");
            BlueBarUtils.initProgress(mContext, progressBar, progressBarText, mGameName, gameGiftDetail
                    .getGame_detail().get(0).getGame_adown(), installedList, progressBarText.getText()
                    .toString());
            // Only the network path passes true, so each successful reply rebuilds the pager from
            // the fresh data.
            if (init) {
                setupAdapter();
            }
        }
        tvSociatyCount.setText(String.valueOf(gameGiftDetail.getGame_sociaty_count()));
        tvPlayCount.setText(String.valueOf(gameGiftDetail.getGame_member_count()));
    }

    private void getGameDetailAndGift() {
        GameGiftAction action = new GameGiftAction(mGameId, mGiftType);
        postAction(action, new RequestCallback<BaseEntry<GameGiftDetail>>() {

            @Override
            public void onSuccess(BaseEntry<GameGiftDetail> gameGiftDetailBaseEntry) {
                // A null or unsuccessful reply changes nothing on screen and shows no message.
                // Only onFail shows a toast.
                if (gameGiftDetailBaseEntry != null && gameGiftDetailBaseEntry.isSuccess()) {
                    gameGiftDetail = gameGiftDetailBaseEntry.getMdata();

                    // The reply is cached before rendering, so the next visit to the same game can
                    // show it immediately in afterCreate.
                    PreferenceHelper.write(mContext, "gameDetail" + mGameId, "gameDetail"
                            + mGameId, JSON.toJSONString(gameGiftDetail));
                    initData(gameGiftDetail, true);
                }
            }

            @Override
            public void onFail(RequestCallback.ErrorType errorType) {
                ToastUtils.show(mContext,
                        errorType.getMessage());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is paired with removal in onPause, so download callbacks only touch views
        // while this screen is in the foreground.
        DownloadManager.getInstance().addDownloadListener(this);
    }

    @Override
    public void onPause() {
        DownloadManager.getInstance().removeDownloadListener(this);
        super.onPause();
    }

    @Override
    public void onAdd(long taskId) {

    }

    @Override
    public void onStart(long taskId, int progress) {

    }

    @Override
    public void onPrepared(long taskId) {

    }

    @Override
    public void onPause(long taskId, DownloadStatus status) {

    }

    @Override
    public void onProgress(long taskId, int progress) {
        // Tasks are matched to this game by comparing the task's extra data with mGameName.
        // Progress for other games' downloads is ignored.
        String name = DownloadTaskDao.getTask(taskId).getExtraData();
        if (mGameName.equals(name))
            progressBar.setProgress(progress);
    }

    @Override
    public void onComplete(long taskId) {
        String name = DownloadTaskDao.getTask(taskId).getExtraData();
        if (mGameName.equals(name)) {
            // A finished download switches the label to the install text and the bar to the blue
            // background.
            progressBarText.setText("安装");
            progressBar.setBackgroundResource(R.drawable.boutique_progress_img_pro_blue);
        }
    }

    @Override
    public void onError(long taskId, com.obsadex.android.download.ErrorType errorType) {
        String name = DownloadTaskDao.getTask(taskId).getExtraData();
        // A failure resets the bar to 0, restores the download label and background, and shows a
        // toast with the game name.
        if (mGameName.equals(name)) {
            progressBarText.setText("下载");
            progressBar.setProgress(0);
            progressBar.setBackgroundResource(R.drawable.boutique_progress_img_pro_blue);
            ToastUtils.show(mContext, name + "下载失败");

        }
    }

    @Override
    public void onWait(long taskId) {

    }

    @Override
    public void onSpeed(long taskId, long speedPerSecond) {

    }

    @Override
    public void onDeleted(long taskId) {
        // Unlike the other callbacks, a task that cannot be found is skipped here.
        DownloadTask task = DownloadTaskDao.getTask(taskId);
        if (task != null) {
            String name = task.getExtraData();
            if (mGameName.equals(name)) {
                progressBar.setBackgroundResource(R.drawable.boutique_progress_img_pro_blue);
                progressBarText.setText("下载");
            }
        }

    }

    @Override
    protected void scrollHeader(int scrollY) {
        // The header follows the scroll until it reaches mMinHeaderTranslation, and the top image
        // moves down by a third of the header's offset. For example, with a -152 limit: scrollY
        // 100 gives header -100 and image +33.3, while scrollY 300 is clamped to -152, giving
        // image +50.7.
        float translationY = Math.max(-scrollY, mMinHeaderTranslation);
        mHeader.setTranslationY(translationY);
        mTopImage.setTranslationY(-translationY / 3);
    }

    @Override
    protected void setupAdapter() {
        // This is only reached from initData's non-empty branch, so get(0) on game_detail has an
        // element. The pages are the download/explain page, the gifts and the news list, with
        // indices 0, 1 and 2. The gift list is handed over as a JSON string.
        ArrayList<Fragment> mFrgList = new ArrayList<Fragment>();
        String game_explain = gameGiftDetail.getGame_detail().get(0).getGame_explain();
        String newsLoadUrl = gameGiftDetail.getGame_detail().get(0).getScreenshot();
        List<GiftDetailModel> giftDatas = gameGiftDetail.getGift_detail();
        mFrgList.add(FrgGameDownload.getInstance(game_explain, mGameId, mGameType, newsLoadUrl, 0));
        NewGiftFrg newGiftFrg = NewGiftFrg.getInstance(JSON.toJSONString(giftDatas), 1);
        mFrgList.add(newGiftFrg);
        mFrgList.add(MoreNewsFragment.getInstance(mGameName, 2));
        mAdapter = new ViewPagerAdapter(getSupportFragmentManager(),
                mFrgList.size(),
                mFrgList);
        // The limit equals the page count, so none of the three pages is destroyed while switching
        // tabs.
        mViewPager.setOffscreenPageLimit(mFrgList.size());
        mViewPager.setCurrentItem(mPostion > 0 ? mPostion : 0);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The download bar only belongs to the first tab
                bottom_down.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The tab bar gets its listener, the bottom view and the starting position before
        // setViewPager, which is called last.
        mNavigBar.setOnPageChangeListener(getViewPagerChangeListener());
        mNavigBar.setmBottomView(bottom_down);
        mNavigBar.setPostion(mPostion);
        mNavigBar.setViewPager(mViewPager);
    }
}
