/*
 * Fills a three-slot ranking header from a list of games. The constructor binds the twelve rank
 * views. initInfo then gathers those views into four lists indexed by rank, with index 0 for first
 * place, and hands the game list to initHeadInfo. initHeadInfo writes icon, name and download
 * count into each slot and sets a click on the slot's layout that calls JumpToActivity.jumpTo with
 * NewGameDetailFragment and the game's fields. initInfo must come after construction, and
 * initHeadInfo depends on the lists that initInfo builds.
 */
package com.miverix.lulu.view.main.discover;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.model.game.GameModel;
import com.miverix.lulu.tools.FrescoImageLoader;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.view.main.discover.function.NewGameDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class HallHolder {

    @InjectView(R.id.iv_icon_one)
    protected SimpleDraweeView orderOne;//第一名图片
    @InjectView(R.id.iv_icon_two)
    protected SimpleDraweeView orderTwo;//第二名图片
    @InjectView(R.id.iv_icon_three)
    protected SimpleDraweeView orderThree;//第三名图片

    @InjectView(R.id.tv_name_one)
    protected TextView gameNameOne;//第一名文字
    @InjectView(R.id.tv_name_two)
    protected TextView gameNameTwo;//第二名文字
    @InjectView(R.id.tv_name_three)
    protected TextView gameNameThree;//第三名文字
    @InjectView(R.id.game_one)
    protected LinearLayout gameOne;//第一名图片+文字 
    @InjectView(R.id.game_two)
    protected LinearLayout gameTwo;//第二名图片+文字 
    @InjectView(R.id.game_three)
    protected LinearLayout gameThree;//第三名图片+文字

    @InjectView(R.id.tv_down_count_two)
    protected TextView downCountTwo;//第二名下载次数
    @InjectView(R.id.tv_down_count_one)
    protected TextView downCountOne;//第一名下载次数
    @InjectView(R.id.tv_down_count_three)
    protected TextView downCountThree;//第三名下载次数
    /**
     * The four lists run in parallel: index i of each holds the view for rank i+1, so one index
     * addresses a whole slot.
     */
    private List<SimpleDraweeView> mIconList;//三个图标的控件集合
    private List<TextView> mNameList;//三个游戏名称的控件集合
    private List<TextView> mCountList;//三个游戏下载次数的集合
    private List<LinearLayout> mGameList;//三个游戏详情父布局
  

    /**
     * Binds the annotated fields from the header view; they stay null until this returns.
     */
    public HallHolder(View mHeadCall) {
        ButterKnife.inject(this, mHeadCall);
    }

    /**
     * Rebuilds all four lists on every call and then fills the slots, so calling it again refills
     * the header from the new list.
     */
    public void initInfo(final Context mContext, final List<GameModel> mTopList) {
        mIconList = new ArrayList<>();
        mIconList.add(orderOne);
        mIconList.add(orderTwo);
        mIconList.add(orderThree);

        mNameList = new ArrayList<>();
        mNameList.add(gameNameOne);
        mNameList.add(gameNameTwo);
        mNameList.add(gameNameThree);

        mGameList = new ArrayList<>();
        mGameList.add(gameOne);
        mGameList.add(gameTwo);
        mGameList.add(gameThree);

        mCountList = new ArrayList<>();
        // Added in rank order rather than field declaration order, so index 0 is downCountOne.
        mCountList.add(downCountOne);
        mCountList.add(downCountTwo);
        mCountList.add(downCountThree);

        initHeadInfo(mContext, mTopList);
    }

    /**
     * Caps the slots at three. Five entries fill three slots, two entries fill slots one and two,
     * and any slot past the list size keeps its earlier content. A null list throws at size().
     */
    protected void initHeadInfo(final Context mContext, List<GameModel> mTopList) {
        int size = 3;
        if (mTopList.size() <= 3) {
            size = mTopList.size();
        }
        for (int i = 0; i < size; i++) {
            // Declared final so the click listener captures this slot's game, which lets each slot
            // open its own game.
            final GameModel model = mTopList.get(i);
            FrescoImageLoader.setImageUrl(model.getGame_log(), mIconList.get(i));//游戏图标
            mNameList.get(i).setText(model.getGame_cname());//游戏名称
            mGameList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bundle carries the game's id, name, explanation and type, with gift_type
                    // fixed to "normal".
                    Bundle bundle = new BundleWidth()
                            .with("game_id", model.getGame_id())
                            .with("game_name", model.getGame_cname())
                            .with("gift_type", "normal")
                            .with("GAME_EXPLAIN", model.getGame_explain())
                            .with("GAME_TYPE", model.getGame_type())
                            .get();
                    JumpToActivity.jumpTo(mContext, NewGameDetailFragment.class, bundle);
                }
            });
            // Concatenating with an empty string forces a String, so the text overload of setText
            // is used whatever type the count has.
            mCountList.get(i).setText("" + model.getGame_download());//下载次数
        }
    }
}
