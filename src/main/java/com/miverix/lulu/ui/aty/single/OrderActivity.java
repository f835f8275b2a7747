/*
 * Shows the activity_order layout with an injected category list, and closes itself as soon as a
 * touch reaches the activity.
 */
package com.miverix.lulu.ui.aty.single;

import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ListView;

import butterknife.InjectView;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;

public class OrderActivity extends BaseActivity {
    @InjectView(R.id.mListCategory)
    public ListView mListCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch no child view consumes ends the screen; the event is still passed on to the
        // base handler.
        finish();
        return super.onTouchEvent(event);
    }
}
