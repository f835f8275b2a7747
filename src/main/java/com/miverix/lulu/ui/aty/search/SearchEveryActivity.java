/*
 * Shows a single search box and passes its search events to a SearchEveryListener built with this
 * activity, once the layout is set.
 */
package com.miverix.lulu.ui.aty.search;

import android.os.Bundle;

import butterknife.InjectView;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.view.widget.SearchLayout;

public class SearchEveryActivity extends BaseActivity {

    @InjectView(R.id.mSearchLayout)
    protected SearchLayout mSearchLayout;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search_every);
    mSearchLayout.setmSearchListen(new SearchEveryListener(this));
  }



}
