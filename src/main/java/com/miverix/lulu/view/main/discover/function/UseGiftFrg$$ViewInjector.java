/*
 * Connects UseGiftFrg to its layout by finding the required how-to-use TextView and assigning it
 * to mHowUse. reset sets it back to null.
 */
package com.miverix.lulu.view.main.discover.function;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miverix.lulu.R;

public class UseGiftFrg$$ViewInjector implements ButterKnife.Injector<UseGiftFrg> {
  @Override public void inject(ButterKnife.Finder finder, final UseGiftFrg target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.how_to_use, "field 'mHowUse'");
    target.mHowUse = (TextView) view;
  }

  @Override public void reset(UseGiftFrg target) {
    target.mHowUse = null;
  }
}
