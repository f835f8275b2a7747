package com.miverix.lulu.ui.frg;

import android.os.Bundle;
import android.view.View;

import com.miverix.lulu.R;
import com.miverix.lulu.app.MyApplication;
import com.miverix.lulu.ui.aty.single.WebBrowserActivity;
import com.miverix.lulu.ui.utils.ActivityLauncher;

/**
 * GiftFragment's scratch-card button: the API host's scratch-card page for the member's phone,
 * signed with GiftFragment.buildSign, in the web page screen (the address is not in the tree:
 * chosen).
 */
class PushSwitch implements View.OnClickListener {

    private final GiftFragment fragment;

    PushSwitch(GiftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("url", MyApplication.apiUrl + "/guaguale?phone=" + fragment.phoneNumber + "&sign="
                + fragment.buildSign());
        bundle.putString("title", fragment.getString(R.string.bfrg_scratch_card));
        ActivityLauncher.start(fragment.activity, WebBrowserActivity.class, bundle);
    }
}
