/*
 * Binds the seven widgets of one My Game row to a MyGameHolder by id, and nulls them again on
 * reset. Each lookup throws if the row view lacks the id. No click listeners are attached here;
 * addGameView in the fragment sets them after the holder is built.
 */
package com.miverix.lulu.view.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miverix.lulu.R;

public class MineFragment$MyGameHolder$$ViewInjector implements ButterKnife.Injector<com.miverix.lulu.view.main.mine.MineFragment.MyGameHolder> {
  @Override public void inject(ButterKnife.Finder finder, final com.miverix.lulu.view.main.mine.MineFragment.MyGameHolder target, Object source) {
    View view;
    // source is the inflated row view that the holder's constructor passes to ButterKnife.inject.
    view = finder.findRequiredView(source, R.id.item_My_Game_Icon_Iv, "field 'mGameIcon'");
    target.mGameIcon = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.item_My_Game_Name_Tv, "field 'mGameName'");
    target.mGameName = (TextView) view;
    view = finder.findRequiredView(source, R.id.item_My_Game_Time_Tv, "field 'mTime'");
    target.mTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.item_My_Game_Net_Iv, "field 'mNetType'");
    target.mNetType = (ImageView) view;
    view = finder.findRequiredView(source, R.id.my_Frg_First_Game_Start, "field 'mStartTv'");
    target.mStartTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.show_type, "field 'show_type'");
    target.show_type = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.img_gift_cnt, "field 'gift_cnt'");
    target.gift_cnt = (ImageView) view;
  }

  /**
   * Only the holder's references are cleared; the row view and its listeners are left as they are.
   */
  @Override public void reset(com.miverix.lulu.view.main.mine.MineFragment.MyGameHolder target) {
    target.mGameIcon = null;
    target.mGameName = null;
    target.mTime = null;
    target.mNetType = null;
    target.mStartTv = null;
    target.show_type = null;
    target.gift_cnt = null;
  }
}
