/*
 * Shows the guild level page: its only logic is supplying the frg_sociaty_lv layout.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import com.miverix.lulu.R;
import com.miverix.lulu.view.base.AbsThemeFragment;

/**
 * 公会等级
 */
public class SociatyLvFrg extends AbsThemeFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.frg_sociaty_lv;
    }
}
