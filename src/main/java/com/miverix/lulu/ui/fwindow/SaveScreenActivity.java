/*
 * Shows the savescreen layout; it has no state and no input handling.
 */
package com.miverix.lulu.ui.fwindow;

import android.app.Activity;
import android.os.Bundle;

import com.miverix.lulu.R;

public class SaveScreenActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.savescreen);
    }
}
