package com.miverix.lulu.ui.frg;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.miverix.lulu.db.model.DB_UserLevel;

/**
 * The reply to MyInfoFragment1's level request: the level's name and badge are shown, and kept
 * for the level screen.
 */
class LevelCallback implements RequestCallback {

    private final MyInfoFragment1 fragment;

    LevelCallback(MyInfoFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        DB_UserLevel level = response.isSuccess() ? response.getData(DB_UserLevel.class) : null;
        if (level != null) {
            fragment.userLevel = level;
            fragment.showLevel(level);
        }
    }

    @Override
    public void onFailure(String message) {
    }
}
