package com.miverix.lulu.ui.aty.single;

import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ListView;

import butterknife.InjectView;

import com.miverix.lulu.ui.base.BaseActivity;

public class OrderActivity extends BaseActivity {
    @InjectView(2131362247)
    public ListView mListCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903151);
    }

    /**
     * Any touch no child view consumes, such as a tap outside the list, closes the screen.
     * finish() only schedules the close, so the super call still runs.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return super.onTouchEvent(event);
    }
}
