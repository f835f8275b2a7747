package com.miverix.lulu.ui.base;

import android.os.Bundle;
import android.view.View;

import com.miverix.lulu.utils.UserManager;

/**
 * A list fragment whose refresh mode is a PageRefreshMode, with an initData step after the views
 * are set up, and the signed-in member's phone number for its signed calls.
 */
public abstract class BaseRefreshFragment extends BaseListFragment {

    /** The signed-in member's mobile number (empty when none is known). */
    public String phoneNumber;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        phoneNumber = UserManager.getInstance().getMember(getActivity()).getMember_mobile();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initViews(View containerView) {
        initData();
    }

    /** Called after initView, once the adapter is set. */
    protected void initData() {
    }

    @Override
    protected abstract PageRefreshMode getRefreshMode();
}
