/*
 * getLayoutId hands R.layout.frg_earn to the AbsThemeFragment base; nothing else is overridden.
 */
package com.miverix.lulu.view.main.discover;

import com.miverix.lulu.R;
import com.miverix.lulu.view.base.AbsThemeFragment;

public class EarnGiftFrg extends AbsThemeFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.frg_earn;
    }
}
