/*
 * Same behaviour as AbsThemeFragment, except afterCreate then tints the status bar transparent
 * instead of black.
 */
package com.miverix.lulu.view.base;

import android.os.Bundle;

import com.miverix.lulu.R;

public abstract class AbsTranFragment extends AbsThemeFragment {

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        setStatusBarTintResource(R.color.transparent);
    }

}
