/*
 * Sets a fixed layout as the content view; any further behavior lives in what that layout
 * declares.
 */
package com.miverix.lulu.ui.activity.user;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.miverix.lulu.R;

public class UserInfoActivity extends FragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_userinfo);
    }
}
