/*
 * Base fragment that inflates the layout from getLayoutId, binds views with ButterKnife and
 * returns that view from getView. After creation it takes the status bar tint manager from a
 * hosting BaseSystemBarActivity. The setters forward to that manager and do nothing when there is
 * no manager.
 */
package com.obsadex.android.artemis.app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.obsadex.android.artemis.frame.view.ArtemisFragment;
import com.readystatesoftware.systembartint.SystemBarTintManager;

public abstract class BaseFragment extends ArtemisFragment implements ISystemBarSetter {

    private SystemBarTintManager mSystemBarTintManager;
    private View mView;

    protected abstract int getLayoutId();

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent, so the root element's layout_ attributes are not applied.
        mView = inflater.inflate(getLayoutId(), null);
        ButterKnife.inject(this, mView);
        return mView;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        if (getActivity() instanceof BaseSystemBarActivity) {
            BaseSystemBarActivity activity = (BaseSystemBarActivity) getActivity();
            // Stays null when the activity runs below KitKat, because no manager is created there.
            this.mSystemBarTintManager = activity.getSystemBarTintManager();
        }
    }

    public void onEventMainThread(Object event) {

    }

    @Override
    public void setStatusBarTintResource(int resource) {
        if (mSystemBarTintManager != null) {
            mSystemBarTintManager.setTintResource(resource);
        }
    }

    @Override
    public void setStatusBarColor(int color) {
        if (mSystemBarTintManager != null) {
            mSystemBarTintManager.setTintColor(color);
        }
    }

    @Override
    public void setStatusBarAlpha(float alpha) {
        if (mSystemBarTintManager != null) {
            mSystemBarTintManager.setTintAlpha(alpha);
        }
    }

    @Override
    public View getView() {
        return mView;
    }

    /**
     * Performs an unchecked cast to the caller's type; mView is null until createView runs.
     */
    public <T> T findViewByIdEx(int id) {
        return (T) mView.findViewById(id);
    }
}
