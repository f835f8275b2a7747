/*
 * Shows one game's detail tab: a horizontal strip of screenshots taken from a comma-separated
 * string, the game's explanation text, and up to four games of the same type fetched from the
 * server. getInstance packs the arguments under the same keys the @Restore fields name, and the
 * companion injector fills the @InjectView fields. afterCreate fills in the static content, then
 * starts the same-type request, with gameType turning the type label into a number. After that it
 * takes the scroll view that the strip's touch listener reads. Clicking a same-type game opens
 * NewGameDetailFragment for it, and the ScrollTabHolder callbacks do nothing here.
 */
package com.miverix.lulu.view.main.discover.function;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.yl.lib.widget.FlowLayout;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.action.discover.SameTypeGameAction;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.discover.SameTypeGameModel;
import com.miverix.lulu.tools.FrescoImageLoader;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.view.main.discover.adapter.ScreenAdapter;
import com.miverix.lulu.view.widget.HorizontalListView;
import com.miverix.lulu.view.widget.parallaxviewpager.NotifyingScrollView;
import com.miverix.lulu.view.widget.parallaxviewpager.ScrollTabHolder;
import com.miverix.lulu.view.widget.parallaxviewpager.ScrollViewFragment;

import java.util.ArrayList;
import java.util.List;

public class FrgGameDownload extends ScrollViewFragment implements ScrollTabHolder {

    @Restore("SCREEN")
    protected String mScreen;

    @Restore("GAME_EXPLAIN")
    protected String mGameExplain;

    @Restore("game_id")
    protected long mGameId;

    @Restore("GAME_TYPE")
    protected String mGameType;

    @InjectView(R.id.tv_game_detail_explain)
    protected TextView mExplain;

    @InjectView(R.id.lv_game_detail_same_type)
    protected FlowLayout mSameGameView;

    @InjectView(R.id.hListview)
    protected HorizontalListView hListview;

    @InjectView(R.id.game_photo_ll)
    protected LinearLayout gamePhotoLl;

    private ScreenAdapter mAdapter;

    public static FrgGameDownload getInstance(String explain, long id, String game, String screen, int position) {
        FrgGameDownload fragment = new FrgGameDownload();
        Bundle bundle = new BundleWidth()
                .with("GAME_EXPLAIN", explain)
                .with("game_id", id)
                .with("GAME_TYPE", game)
                .with("SCREEN", screen)
                .with("POSITION", position)
                .get();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_game_info;
    }

    private void initInfo() {
        // For "a.png,b.png" the strip gets two entries; a null or empty string hides the strip and
        // its container.
        if (!TextUtils.isEmpty(mScreen)) {
            List<String> list = new ArrayList<>();
            String img[] = mScreen.split(",");
            // split drops trailing empty strings, so a string made only of commas yields an empty
            // array; then no adapter is set and neither visibility is changed.
            if (img.length > 0) {
                for (int i = 0; i < img.length; i++) {
                    list.add(img[i]);
                }
                mAdapter = new ScreenAdapter(mContext, list);
                hListview.setAdapter(mAdapter);
                hListview.setVisibility(View.VISIBLE);
                gamePhotoLl.setVisibility(View.VISIBLE);
            }
        } else {
            gamePhotoLl.setVisibility(View.GONE);
            hListview.setVisibility(View.GONE);
        }
        mExplain.setText(mGameExplain);
        // The listener reads mScrollView only when touch events arrive, and by then afterCreate
        // has assigned it after initInfo returns.
        hListview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // 当手指拖动listview时，通知其父控件不要拦截其Touch Event
                        mScrollView.requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Lifting or cancelling the gesture hands interception back to the scroll
                        // view, so vertical scrolling works again.
                        mScrollView.requestDisallowInterceptTouchEvent(false);
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event to the list itself, so it still scrolls.
                return false;
            }
        });
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        initInfo();
        // Only page 1 is ever requested here.
        getSameGameList(gameType(mGameType), 1);
        mPosition = 0;
        mScrollView = (NotifyingScrollView) findViewByIdEx(R.id.scrollview);
        setScrollViewOnScrollListener();
    }

    private void getSameGameList(int type, int page) {
        SameTypeGameAction sameTypeGameAction = new SameTypeGameAction(type, mGameId, page);
        postAction(sameTypeGameAction, new RequestCallback<BaseListData<SameTypeGameModel>>() {
            @Override
            public void onSuccess(BaseListData<SameTypeGameModel> data) {
                // A reply with a null list adds nothing; otherwise cells are appended to
                // mSameGameView.
                if (data.getList() != null) {
                    List<SameTypeGameModel> list = data.getList();
                    // Caps the cells at four: a list of 7 yields 4 cells, and a list of 2 yields
                    // 2.
                    int len = list.size() > 4 ? 4 : list.size();
                    for (int i = 0; i < len; i++) {
                        View view = View.inflate(getActivity(), R.layout.item_same_game, null);
                        // The model is final so that each click listener keeps its own game.
                        final SameTypeGameModel model = list.get(i);
                        SameGameHolder holder = new SameGameHolder(view);
                        FrescoImageLoader.setImageUrl(model.getGame_log(), holder.mSameGameAvatar);
                        holder.mSameGameName.setText(model.getGame_cname());
                        holder.mSameGameLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The current tab's mGameType is passed along, not a type taken
                                // from the clicked model.
                                Bundle bundle = new BundleWidth()
                                        .with("game_id", model.getGame_id())
                                        .with("game_name", model.getGame_cname())
                                        .with("gift_type", "normal")
                                        .with("GAME_EXPLAIN", model.getGame_explain())
                                        .with("GAME_TYPE", mGameType)
                                        .get();
                                JumpToActivity.jumpTo(mContext, NewGameDetailFragment.class, bundle);
                            }
                        });
                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Each cell is appended to the flow layout at its natural size.
                        mSameGameView.addView(view, params);
                    }
                }
            }

            @Override
            public void onFail(ErrorType errorType) {
            }
        });
    }

    private int gameType(String type) {
        // Any label not listed, or a null or empty one, yields 12; for example "射击" maps to 6.
        int gameType = 12;
        if (type != null && !type.isEmpty()) {
            if (type.equals("角色")) {
                gameType = 1;
            } else if (type.equals("休闲")) {
                gameType = 2;
            } else if (type.equals("竞速")) {
                gameType = 3;
            } else if (type.equals("策略")) {
                gameType = 4;
            } else if (type.equals("音乐")) {
                gameType = 5;
            } else if (type.equals("射击")) {
                gameType = 6;
            } else if (type.equals("模拟")) {
                gameType = 7;
            } else if (type.equals("动作")) {
                gameType = 8;
            } else if (type.equals("体育")) {
                gameType = 9;
            } else if (type.equals("棋牌")) {
                gameType = 10;
            } else if (type.equals("格斗")) {
                gameType = 11;
            }
        }
        return gameType;
    }

    /**
     * The interface requires these scroll callbacks, and this tab does nothing in them.
     */
    @Override
    public void adjustScroll(int scrollHeight, int headerHeight) {

    }

    @Override
    public void onListViewScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {

    }

    @Override
    public void onScrollViewScroll(ScrollView view, int x, int y, int oldx, int oldy, int pagePosition) {

    }

    /**
     * Holds the three views of one item_same_game cell; the constructor binds them to their
     * annotated ids through ButterKnife.inject.
     */
    class SameGameHolder {
        @InjectView(R.id.same_game_layout)
        protected LinearLayout mSameGameLayout;
        @InjectView(R.id.same_game_avatar)
        protected SimpleDraweeView mSameGameAvatar;
        @InjectView(R.id.same_game_name)
        protected TextView mSameGameName;

        public SameGameHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
