/*
 * Abstract BaseActivity subclass whose onCreate only delegates to the superclass, adding no
 * behaviour of its own.
 */
package com.miverix.lulu.ui.aty.launch;

import android.os.Bundle;

import com.miverix.lulu.ui.base.BaseActivity;

public abstract class AbsLoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
