/*
 * Binds each view of the gift detail fragment's layout to the fragment's fields, and wires three
 * click handlers to the fragment's methods. inject looks up each view by id in source through the
 * finder, casts it to the field's type and stores it on the target. For three ids it also attaches
 * a debouncing click listener that calls back into the target. reset clears the view fields again,
 * so the fields are only usable between inject and reset.
 */
package com.miverix.lulu.view.main.discover.function;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miverix.lulu.R;
import com.miverix.lulu.view.widget.AutoHeightViewPager;
import com.miverix.lulu.view.widget.PagerSlidingTabStrip;

public class NewGiftDetailFrg$$ViewInjector implements ButterKnife.Injector<NewGiftDetailFrg> {
  /**
   * target is final because the anonymous click listeners below capture it and call its methods
   * later, when a click arrives.
   */
  @Override public void inject(ButterKnife.Finder finder, final NewGiftDetailFrg target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.game_banner, "field 'mGameBanner'");
    target.mGameBanner = ((SimpleDraweeView)view);
    view = finder.findRequiredView(source, R.id.civ_game_detail_avatar, "field 'mGameIcon'");
    target.mGameIcon = ((SimpleDraweeView)view);
    view = finder.findRequiredView(source, R.id.tv_gift_name, "field 'mGameGiftName'");
    target.mGameGiftName = ((TextView)view);
    view = finder.findRequiredView(source, R.id.gift_type, "field 'mGiftType'");
    target.mGiftType = ((TextView)view);
    view = finder.findRequiredView(source, R.id.price_Tv, "field 'mPrice'");
    target.mPrice = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTime'");
    target.mTime = ((TextView)view);
    // This one view is both the mReport field and the trigger for reportGift, so the description
    // string names both for the lookup's error message.
    view = finder.findRequiredView(source, R.id.back_hall_game, "field 'mReport' and method 'reportGift'");
    target.mReport = ((TextView)view);
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.reportGift();
      }
    });
    // The lookup and cast are done inline here instead of through the shared view variable; the
    // effect is the same.
    target.mViewpager = ((AutoHeightViewPager)finder.findRequiredView(source, R.id.pager, "field 'mViewpager'"));
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabStrip'");
    target.mTabStrip = ((PagerSlidingTabStrip)view);
    view = finder.findRequiredView(source, R.id.get_gift, "field 'mGetGiftTv' and method 'getGiftListen'");
    target.mGetGiftTv = ((TextView)view);
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.getGiftListen();
      }
    });
    // The exit view is only wired for clicks and gets no field, so reset has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.exit, "method 'exitListen'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.exitListen();
      }
    });
  }

  /**
   * Only the fields are set to null; the click listeners attached in inject are not removed from
   * their views.
   */
  @Override public void reset(NewGiftDetailFrg target)
  {
    target.mGameBanner = null;
    target.mGameIcon = null;
    target.mGameGiftName = null;
    target.mGiftType = null;
    target.mPrice = null;
    target.mTime = null;
    target.mReport = null;
    target.mViewpager = null;
    target.mTabStrip = null;
    target.mGetGiftTv = null;
  }
}
