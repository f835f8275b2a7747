/*
 * Shows the score from the profile reply in MyInfoFragment1. request is kept only to supply a
 * toast text when a failure has no message.
 */
package com.miverix.lulu.ui.frg;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.bean.Member;
import com.miverix.lulu.ui.utils.ApiRequest;

/**
 * The reply to MyInfoFragment1's profile request (request): the member's score is shown.
 */
class ProfileCallback implements RequestCallback {

    private final MyInfoFragment1 fragment;
    /**
     * Its method string stands in for a null error message, so a failure still shows some text.
     */
    private final ApiRequest request;

    ProfileCallback(MyInfoFragment1 fragment, ApiRequest request) {
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        Member member = response.isSuccess() ? response.getData(Member.class) : null;
        if (member != null) {
            // The score becomes text with String.valueOf, so a score of 150 is shown as "150".
            fragment.showScore(String.valueOf(member.getScore()));
        } else {
            // No member (an unsuccessful reply or empty data) is handled as a failure with the
            // server's message.
            onFailure(response.getMessage());
        }
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.show(fragment.context, message == null ? request.method : message);
    }
}
