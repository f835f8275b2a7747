/*
 * Base screen that, in onBaseCreate, inflates the layout named by getLayoutId, sets it as the
 * content view and binds fields with ButterKnife; the remaining hooks are empty for subclasses to
 * override.
 */
package com.obsadex.android.artemis.app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.obsadex.android.artemis.frame.view.ArtemisActivity;

/**
 * 即将弃用，请使用 {@link BaseSystemBarActivity}
 */
@Deprecated
public abstract class BaseActivity extends ArtemisActivity {
    private View mView;

    protected abstract int getLayoutId();

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        // Inflates with a null parent, so the root element's layout_ attributes from XML are not
        // applied.
        mView = LayoutInflater.from(this).inflate(getLayoutId(), null);
        setContentView(mView);
        ButterKnife.inject(this);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    public void onEventMainThread(Object event) {

    }

    public View getView() {
        return mView;
    }

    /**
     * Performs an unchecked cast to the caller's expected type; a wrong type fails at the
     * assignment, and calling this before onBaseCreate fails because mView is still null.
     */
    public <T> T findViewByIdEx(int id) {
        return (T) mView.findViewById(id);
    }
}
