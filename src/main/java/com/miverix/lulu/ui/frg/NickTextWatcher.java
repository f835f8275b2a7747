/*
 * Handles the member-info reply for MyFragment's header: a member is shown, and anything else
 * becomes a toast with the server's message.
 */
package com.miverix.lulu.ui.frg;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.bean.Member;

/**
 * The reply to MyFragment's member-info request: the member is shown in the header.
 */
class NickTextWatcher implements RequestCallback {

    private final MyFragment fragment;

    NickTextWatcher(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // An unsuccessful reply and a successful one with no member data are both treated as
        // failure.
        Member member = response.isSuccess() ? response.getData(Member.class) : null;
        if (member == null) {
            onFailure(response.getMessage());
        } else if (fragment.getView() != null) {
            fragment.showMember(member);
        }
    }

    @Override
    public void onFailure(String message) {
        // The toast is skipped when the fragment has no context.
        if (fragment.context != null) {
            ToastUtils.show(fragment.context, message);
        }
    }
}
