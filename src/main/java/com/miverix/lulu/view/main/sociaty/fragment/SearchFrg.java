/*
 * A themed fragment whose only behaviour is inflating the frg_search layout.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import com.miverix.lulu.R;
import com.miverix.lulu.view.base.AbsThemeFragment;

public class SearchFrg extends AbsThemeFragment {


    @Override
    protected int getLayoutId() {
        return R.layout.frg_search;
    }
}
