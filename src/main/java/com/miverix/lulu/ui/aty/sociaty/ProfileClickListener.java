package com.miverix.lulu.ui.aty.sociaty;

import com.miverix.lulu.bean.GameBean;

/**
 * Hands a game checked or unchecked in SociatyGameEditActivity's list to the screen, which keeps
 * the picks to ten.
 */
class ProfileClickListener implements GameBean.OnSelectLintener {

    private final SociatyGameEditActivity activity;

    ProfileClickListener(SociatyGameEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSelecteStateChange(boolean selected, Object game) {
        return activity.onSelecteStateChange(selected, game);
    }
}
