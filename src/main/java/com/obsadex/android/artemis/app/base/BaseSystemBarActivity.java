/*
 * Base screen that on KitKat and later makes the status and navigation bars translucent and
 * creates a tint manager that colors only the status bar. It then inflates the layout from
 * getLayoutId, sets it as content and binds views with ButterKnife. BaseFragment and
 * BaseDialgoFragment reach the same tint manager through getSystemBarTintManager. Below KitKat no
 * manager exists, so every setter does nothing.
 */
package com.obsadex.android.artemis.app.base;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.obsadex.android.artemis.frame.view.ArtemisActivity;
import com.readystatesoftware.systembartint.SystemBarTintManager;

public abstract class BaseSystemBarActivity extends ArtemisActivity implements ISystemBarSetter {
    private View mView;
    private SystemBarTintManager mSystemBarTintManager;

    protected abstract int getLayoutId();

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        // Runs before setContentView, so the window flags and tint manager are in place before any
        // content is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        mView = LayoutInflater.from(this).inflate(getLayoutId(), null);
        setContentView(mView);
        ButterKnife.inject(this);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Does nothing below KitKat, because mSystemBarTintManager stays null there.
        setStatusBarAlpha(100);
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

    /**
     * Returns null below KitKat; callers such as BaseFragment check for this before storing it.
     */
    public SystemBarTintManager getSystemBarTintManager() {
        return mSystemBarTintManager == null ? null : mSystemBarTintManager;
    }

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        // Lets content draw behind the status and navigation bars.
        win.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        win.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        mSystemBarTintManager = new SystemBarTintManager(this);
        // Tints the status bar only and starts it transparent until a subclass sets a color.
        mSystemBarTintManager.setStatusBarTintEnabled(true);
        mSystemBarTintManager.setNavigationBarTintEnabled(false);
        mSystemBarTintManager.setTintColor(Color.TRANSPARENT);
    }

    public void onEventMainThread(Object event) {

    }

    public View getView() {
        return mView;
    }

    public <T> T findViewByIdEx(int id) {
        return (T) mView.findViewById(id);
    }
}
