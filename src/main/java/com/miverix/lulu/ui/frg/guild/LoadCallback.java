package com.miverix.lulu.ui.frg.guild;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.db.model.DB_GetSociatyHeader;
import com.miverix.lulu.db.model.DB_Group;

/**
 * The reply to SociatyJoinFragment's batch: the guild's header, its games and its groups are
 * shown. firstLoad: the load that entered the page (with the loading dialog).
 */
class LoadCallback implements RequestCallback {

    private final SociatyJoinFragment fragment;
    private final boolean firstLoad;

    LoadCallback(SociatyJoinFragment fragment, boolean firstLoad) {
        this.fragment = fragment;
        this.firstLoad = firstLoad;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (!response.isSuccess()) {
            onFailure(response.getMessage());
            return;
        }
        DB_GetSociatyHeader header = response.getData(DB_GetSociatyHeader.class, "sociaty.getSociatyHeader");
        if (header != null) {
            fragment.sociatyHeader = header;
        }
        fragment.gameBeans.clear();
        fragment.gameBeans.addAll(response.getList(SociatyJoinFragment.MainSociatyGameBean.class,
                "sociaty.getSociatyGames"));
        if (fragment.groups != null) {
            fragment.groups.clear();
            fragment.groups.addAll(response.getList(DB_Group.class, "sociaty.getGroupList"));
        }
        // The adapter holds the header it was made with: a new one shows the new header.
        fragment.adapter = null;
        fragment.refreshView.setAdapter(fragment.ensureAdapter());
        fragment.finishLoading();
    }

    @Override
    public void onFailure(String message) {
        fragment.finishLoading();
        if (fragment.context != null) {
            ToastUtils.show(fragment.context, message);
        }
    }
}
