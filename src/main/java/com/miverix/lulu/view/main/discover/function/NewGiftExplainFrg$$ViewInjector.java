/*
 * Binds the gift explanation fragment's three views by id into its fields, casting each one to its
 * field type, and reset clears those fields again.
 */
package com.miverix.lulu.view.main.discover.function;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miverix.lulu.R;

public class NewGiftExplainFrg$$ViewInjector implements ButterKnife.Injector<NewGiftExplainFrg> {
  @Override public void inject(ButterKnife.Finder finder, NewGiftExplainFrg target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.gift_explain, "field 'mGameExplain'");
    target.mGameExplain = ((TextView)view);
    view = finder.findRequiredView(source, R.id.sociaty_gift_ll, "field 'mSociatyExplain'");
    target.mSociatyExplain = ((LinearLayout)view);
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = ((TextView)view);
  }

  /**
   * No click listeners are attached here, so clearing the three fields is all reset does.
   */
  @Override public void reset(NewGiftExplainFrg target)
  {
    target.mGameExplain = null;
    target.mSociatyExplain = null;
    target.mPrice = null;
  }
}
