/*
 * Builds the discover tab: one featured newest game, a list of further recommended games, and
 * entry rows whose visibility is controlled by server switches. afterCreate wires the list, then
 * loads switches through a local loader and games from a JSON cache in preferences. onResume and a
 * RELOAD_SWITCH DiscoverEvent refetch both from the network and write the game result back to that
 * cache. initGame splits a game list into the first item, shown by initView, and the rest, handed
 * to newGameAdapter. checkModel applies switchModelList to the layouts after each source updates,
 * so whichever callback finishes last decides what is shown.
 */
package com.miverix.lulu.view.main.discover;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsadex.android.artemis.app.base.BaseFragment;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.loader.BasicListLoader;
import com.obsadex.android.artemis.frame.loader.IUpdateListener;
import com.obsadex.android.artemis.frame.loader.util.ProviderCriteria;
import com.yl.lib.tools.PreferenceHelper;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.action.discover.GameRecommendAction;
import com.miverix.lulu.data.action.user.GetSwitchListAction;
import com.miverix.lulu.data.criteria.ProviderCriteriaFactory;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.discover.NewGameModel;
import com.miverix.lulu.data.model.user.SwitchModel;
import com.miverix.lulu.event.DiscoverEvent;
import com.miverix.lulu.tools.ImageLoader;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.main.discover.adapter.DiscoveryAdapter;
import com.miverix.lulu.view.main.discover.function.ActivityPromotionFragment;
import com.miverix.lulu.view.main.discover.function.EssenceFragment;
import com.miverix.lulu.view.main.discover.function.FindUserFragment;
import com.miverix.lulu.view.main.discover.function.HallGameFragment;
import com.miverix.lulu.view.main.discover.function.NewGameDetailFragment;
import com.miverix.lulu.view.main.discover.function.SocietyOrdersFragment;
import com.miverix.lulu.view.main.discover.function.UserDynamicFragment;
import com.miverix.lulu.view.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class DiscoverFragment extends BaseFragment {

    @InjectView(R.id.tv_title)
    protected TextView mTvTitle;

    /**
     * Shown or hidden together with infoLay by the "gameLay" switch.
     */
    @InjectView(R.id.lay_game)
    protected LinearLayout gameLay;
    @InjectView(R.id.lay_app)
    protected LinearLayout appLay;
    /**
     * Hidden by the "gameLay" switch, and also when the game list is empty or the cache fails to
     * parse.
     */
    @InjectView(R.id.lay_info)
    protected LinearLayout infoLay;

    @InjectView(R.id.find_Activity_Same_Game_Ll)
    protected LinearLayout find_Activity_Same_Game_Ll;

    /**
     * Lists the recommended games that remain after the first one is taken as the featured game.
     */
    @InjectView(R.id.listview)
    protected NoScrollListView listview;
    /**
     * Created empty in afterCreate; initGame replaces its contents through reset.
     */
    private DiscoveryAdapter newGameAdapter;

    //最新游戏
    @InjectView(R.id.hall_gift_game_icon)
    protected SimpleDraweeView mGameIcon;
    @InjectView(R.id.tv_game_name)
    protected TextView mGameName;

    /**
     * Marker shown when the featured game's renewal flag is 1.
     */
    @InjectView(R.id.new_circle)
    protected ImageView mGameCircle;
    @InjectView(R.id.find_Activity_User_Trends)
    protected LinearLayout find_Activity_User_Trends;


    @InjectView(R.id.find_Activity_Action_Ll)
    protected LinearLayout find_Activity_Action_Ll;
    @InjectView(R.id.find_Activity_Sociaty_Order_Ll)
    protected LinearLayout find_Activity_Sociaty_Order_Ll;


    /**
     * Container for the featured game; its click listener is set in initView instead of by
     * injection.
     */
    @InjectView(R.id.new_game)
    protected LinearLayout newGame;
    /**
     * Shared by the OnClickListen branches; each branch builds a new Bundle, so nothing carries
     * over from one click to the next.
     */
    private Bundle bundle;
    /**
     * First item of the last list handed to initGame; the newGame listener reads this field at
     * click time, so it opens whatever game is current then.
     */
    private NewGameModel mGameModel;

    /**
     * Paired with "DISCOVERY_GAME" for both the cache write in GameRecommend and the read in
     * initGameData, so the two calls must stay in step.
     */
    private static final String DISCOVERY_KEY = DiscoverFragment.class.getSimpleName();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);

        mTvTitle.setText("发现");
        // The list starts empty and stays empty until initGame supplies games from the cache or
        // the network.
        newGameAdapter = new DiscoveryAdapter(getActivity(), new ArrayList<NewGameModel>());
        listview.setAdapter(newGameAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                NewGameModel model = newGameAdapter.getItem(position);

                Bundle bundle = new BundleWidth()
                        .with("game_id", model.getGame_id())
                        .with("game_name", model.getGame_cname())
                        .with("gift_type", "normal")
                        .with("GAME_EXPLAIN", model.getGame_explain())
                        .with("GAME_TYPE", model.getGame_type())
                        .get();
                // Clearing the flag and notifying redraws the row without its marker; only the
                // in-memory model changes, and neither the cache nor the server is updated here.
                model.setRenewal(0);
                newGameAdapter.notifyDataSetChanged();
                JumpToActivity.jumpTo(getActivity(), NewGameDetailFragment.class, bundle);
            }
        });


        // Switches are requested before games, and initGameData ends with checkModel, so any
        // switch list already loaded is applied on top of the cached game layout.
        initSwitchDbData();
        initGameData();

    }

    private List<SwitchModel> switchModelList;

    /**
     * These six ids match the six click listeners the injector attaches. Most branches put a
     * fragment class under "targetClass" and open TitleBarActivity. The user-trends and same-game
     * entries go ahead only when JumpToActivity.VistorJump returns false.
     */
    @OnClick({R.id.find_Activity_Essence_Soft,
            R.id.lv_mine_my_game,
            R.id.find_Activity_Same_Game_Ll,
            R.id.find_Activity_Action_Ll,
            R.id.find_Activity_Sociaty_Order_Ll,
            R.id.find_Activity_User_Trends})
    public void OnClickListen(View view) {
        switch (view.getId()) {
            case R.id.lv_mine_my_game:
                //精品游戏
                bundle = new BundleWidth()
                        .with("targetClass",
                                HallGameFragment.class)
                        .get();
                JumpToActivity.jumpTo(getActivity(),
                        TitleBarActivity.class, bundle);
                break;
            case R.id.find_Activity_User_Trends:
                if (!JumpToActivity.VistorJump(getActivity())) {
                    // Unlike the other entries, this one opens UserDynamicFragment directly rather
                    // than through TitleBarActivity.
                    JumpToActivity.jumpTo(getActivity(), UserDynamicFragment.class);
                }
                break;
            case R.id.find_Activity_Same_Game_Ll:
                if (!JumpToActivity.VistorJump(getActivity())) {
                    bundle = new BundleWidth().with("targetClass", FindUserFragment.class).get();
                    JumpToActivity.jumpTo(getActivity(), TitleBarActivity.class, bundle);
                }
                break;
            case R.id.find_Activity_Sociaty_Order_Ll:
                //工会排行
                bundle = new BundleWidth()
                        .with("targetClass",
                                SocietyOrdersFragment.class)
                        .get();
                JumpToActivity.jumpTo(getActivity(),
                        TitleBarActivity.class, bundle);
                break;
            case R.id.find_Activity_Action_Ll:
                //活动推广
                bundle = new BundleWidth()
                        .with("targetClass",
                                ActivityPromotionFragment.class)
                        .get();
                JumpToActivity.jumpTo(getActivity(),
                        TitleBarActivity.class, bundle);
                break;
            case R.id.find_Activity_Essence_Soft:
                //精品软件
                bundle = new BundleWidth()
                        .with("targetClass",
                                EssenceFragment.class)
                        .get();
                JumpToActivity.jumpTo(getActivity(),
                        TitleBarActivity.class, bundle);
                break;

        }
    }

    /**
     * 初始化最新游戏数据--处理缓存
     */
    private void initGameData() {

        // A missing or empty cache skips parsing, leaving the game area as laid out until a
        // network result arrives.
        String json = PreferenceHelper.readString(getActivity(), "DISCOVERY_GAME", DISCOVERY_KEY);
        if (!TextUtils.isEmpty(json)) {
            //解析
            try {

                // A parse failure is caught and hides the info and featured-game areas, the same
                // as an empty list does in initGame.
                List<NewGameModel> items = JSON.parseArray(json, NewGameModel.class);
                initGame(items);

            } catch (Exception e) {
                infoLay.setVisibility(View.GONE);
                newGame.setVisibility(View.GONE);
            }
        }
        // checkModel runs whether or not the cache was used, so switch state has the final word.
        // For example, after an empty list hid infoLay, a "gameLay" switch with status 0 makes it
        // visible again.
        checkModel();
    }


    /**
     * 初始化最新游戏view
     */
    private void initView() {
        // Featured-area visibility depends on whether a game is set; initGame sets mGameModel
        // before calling this method.
        if (mGameModel == null) {
            newGame.setVisibility(View.GONE);
        } else {
            newGame.setVisibility(View.VISIBLE);
        }

        //处理数据
        ImageLoader.display(mGameModel.getGame_log(), mGameIcon);
        mGameName.setText(mGameModel.getGame_cname());

        // A renewal value of 1 shows the marker; any other value hides it.
        mGameCircle.setVisibility(mGameModel.getRenewal() == 1 ? View.VISIBLE : View.GONE);

        newGame.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle = new BundleWidth()
                        .with("game_id", mGameModel.getGame_id())
                        .with("game_name", mGameModel.getGame_cname())
                        .with("gift_type", "normal")
                        .with("GAME_EXPLAIN", mGameModel.getGame_explain())
                        .with("GAME_TYPE", mGameModel.getGame_type())
                        .get();
                // Clearing the flag here keeps the marker off if initView rebinds the same model
                // before a new list replaces it.
                mGameModel.setRenewal(0);
                // INVISIBLE keeps the marker's space, unlike the GONE used when binding.
                mGameCircle.setVisibility(View.INVISIBLE);
                JumpToActivity.jumpTo(getActivity(), NewGameDetailFragment.class, bundle);
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume and their callbacks may arrive in either order, each
        // calling checkModel when it succeeds.
        GameRecommend();
        getSwitchList();
    }

    /**
     * 获取推荐游戏列表数据并缓存
     */
    private void GameRecommend() {

        GameRecommendAction action = new GameRecommendAction(3);
        postAction(action, new RequestCallback<BaseListData<NewGameModel>>() {
            @Override
            public void onSuccess(BaseListData<NewGameModel> newGameModelBaseListData) {
                // Only a non-null successful response touches the cache and the UI; failures leave
                // the cached display in place, since onFail does nothing.
                if (newGameModelBaseListData != null && newGameModelBaseListData.isSuccess()) {
                    List<NewGameModel> items = newGameModelBaseListData.getList();
                    // The list is serialised before initGame runs because initGame removes the
                    // first item; in the reverse order the cache would lose the featured game.
                    PreferenceHelper.write(getActivity(), "DISCOVERY_GAME", DISCOVERY_KEY, JSON.toJSONString(items));
                    initGame(items);
                }


            }

            @Override
            public void onFail(RequestCallback.ErrorType error) {

            }
        });
    }

    private void initGame(List<NewGameModel> items) {

        // This branch does not call checkModel, so after an empty network result infoLay stays
        // hidden until another source calls it.
        if (items == null || items.isEmpty()) {
            //游戏区域隐藏
            infoLay.setVisibility(View.GONE);
            newGame.setVisibility(View.GONE);
        } else {
            //填充数据
            int size = items.size();
            if (size >= 1) {
                // For example, with four games the first becomes the featured game and the other
                // three go to the list.
                mGameModel = items.get(0);//最新游戏
                //处理最新游戏数据
                initView();
                // This removal changes the caller's list itself, whether it came from the cache
                // parse or the network response.
                items.remove(0);//去除最新游戏
                newGameAdapter.reset(items);//其余游戏
            }
            // Switch visibility is applied again after the game area has been refilled.
            checkModel();
        }


    }

    private void getSwitchList() {
        GetSwitchListAction action = new GetSwitchListAction(1);

        postAction(action, new RequestCallback<BaseListData<SwitchModel>>() {
            @Override
            public void onSuccess(BaseListData<SwitchModel> model) {
                // A successful response replaces whatever list the local loader supplied; a
                // failure keeps the previous list.
                if (model != null && model.isSuccess()) {
                    switchModelList = model.getList();
                    checkModel();
                }

            }

            @Override
            public void onFail(RequestCallback.ErrorType errorType) {

            }
        });
    }

    /**
     * Loads every stored SwitchModel row. restartLoader starts a fresh load each time afterCreate
     * runs instead of reusing an earlier one.
     */
    private void initSwitchDbData() {
        Class c = SwitchModel.class;
        ProviderCriteria pc = ProviderCriteriaFactory.createAllCriteria();
        BasicListLoader<SwitchModel> modelBasicListLoader =
                new BasicListLoader<>(c,
                        new IUpdateListener<List<SwitchModel>>() {
                            @Override
                            public void onUpdate(List<SwitchModel> ts) {
                                // A null result is ignored, keeping whichever switch list was set
                                // before.
                                if (ts != null) {
                                    switchModelList = ts;
                                    checkModel();
                                }


                            }


                        }, pc);
        getLoaderManager().restartLoader(genLoaderId(), null, modelBasicListLoader);
    }

    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        // Only a RELOAD_SWITCH DiscoverEvent triggers the refetch; it repeats what onResume does.
        if (event instanceof DiscoverEvent) {
            DiscoverEvent discoverFragment = (DiscoverEvent) event;

            if (discoverFragment.getDiscoverType() == DiscoverEvent.RELOAD_SWITCH) {
                GameRecommend();
                getSwitchList();

            }
        }
    }

    /**
     * Each known switch code controls one or two layouts: status 1 hides them and any other status
     * shows them. Codes not listed are ignored, and a later entry with the same code overrides an
     * earlier one. For example, [gameLay:1, appLay:0] hides gameLay and infoLay and shows appLay.
     * A null list leaves every layout's current visibility unchanged.
     */
    private void checkModel() {
        if (switchModelList != null) {
            for (SwitchModel swichModel : switchModelList) {
                if (swichModel.getSwitch_code().equals("gameLay")) {
                    if (swichModel.getSwitch_status() == 1) {
                        gameLay.setVisibility(View.GONE);
                        infoLay.setVisibility(View.GONE);
                    } else {
                        gameLay.setVisibility(View.VISIBLE);
                        infoLay.setVisibility(View.VISIBLE);
                    }
                }
                if (swichModel.getSwitch_code().equals("appLay")) {
                    if (swichModel.getSwitch_status() == 1) {
                        appLay.setVisibility(View.GONE);
                    } else {
                        appLay.setVisibility(View.VISIBLE);
                    }
                }
                if (swichModel.getSwitch_code().equals("findfriend")) {
                    if (swichModel.getSwitch_status() == 1) {
                        find_Activity_Same_Game_Ll.setVisibility(View.GONE);
                    } else {
                        find_Activity_Same_Game_Ll.setVisibility(View.VISIBLE);
                    }
                }
                if (swichModel.getSwitch_code().equals("userDynamic")) {
                    if (swichModel.getSwitch_status() == 1) {
                        find_Activity_User_Trends.setVisibility(View.GONE);
                    } else {
                        find_Activity_User_Trends.setVisibility(View.VISIBLE);
                    }
                }
                if (swichModel.getSwitch_code().equals("activity")) {
                    if (swichModel.getSwitch_status() == 1) {
                        find_Activity_Action_Ll.setVisibility(View.GONE);
                    } else {
                        find_Activity_Action_Ll.setVisibility(View.VISIBLE);
                    }
                }
                if (swichModel.getSwitch_code().equals("sociatyRank")) {
                    if (swichModel.getSwitch_status() == 1) {
                        find_Activity_Sociaty_Order_Ll.setVisibility(View.GONE);
                    } else {
                        find_Activity_Sociaty_Order_Ll.setVisibility(View.VISIBLE);
                    }
                }

            }
        }
    }
}
