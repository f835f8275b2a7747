/*
 * Builds the base for screens that inflate their own layout under a custom title bar and forward
 * system-bar tint calls. loadData inflates the layout id a subclass returns, installs it as the
 * content view and then puts activity_custom_title into the window's title slot. initViews is left
 * empty for subclasses to fill. The three tint setters and getTintManager share one tint manager
 * field, which initTintBar creates after making both system bars translucent. getRootView and
 * findView read the inflated root, so they only work once loadData has run.
 */
package com.miverix.lulu.ui.base;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.miverix.lulu.R;

public abstract class BaseSystemBarActivity extends ArtemisActivity implements
        SystemBarCallback
{
    protected abstract int getLayoutResId();

    /**
     * Null until initTintBar runs, and each tint setter checks it, so tint calls made before then
     * are dropped without effect.
     */
    private com.readystatesoftware.systembartint.SystemBarTintManager tintManager;
    private View rootView;

    @Override
    protected void initViews(Bundle savedInstanceState)
    {
    }

    @Override
    protected void loadData(Bundle savedInstanceState)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
        }
        // The feature must be requested before the setContentView call below, and setFeatureInt
        // must come after it, or the window will not take the custom title.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        rootView = LayoutInflater.from(this).inflate(getLayoutResId(), null);
        setContentView(rootView);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
                R.layout.activity_custom_title);

    }

    @Override
    public void setTintResource(int color)
    {
        if (tintManager != null)
        {
            tintManager.setTintResource(color);
        }
    }

    @Override
    public void setTintColor(int color)
    {
        if (tintManager != null)
        {
            tintManager.setTintColor(color);
        }
    }

    @Override
    public void setTintAlpha(float alpha)
    {
        if (tintManager != null)
        {
            tintManager.setTintAlpha(alpha);
        }
    }

    public com.readystatesoftware.systembartint.SystemBarTintManager getTintManager()
    {
        return tintManager == null ? null : tintManager;
    }

    @TargetApi(19)
    private void initTintBar(boolean translucentStatus)
    {
        Window window = getWindow();
        window.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        window.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        tintManager = new com.readystatesoftware.systembartint.SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setNavigationBarTintEnabled(true);
        // Colour 0 as ARGB has alpha 0, so both bars start with a fully transparent tint.
        tintManager.setTintColor(0);
    }

    public void onEventMainThread(Object object)
    {
    }

    public View getRootView()
    {
        return rootView;
    }

    /**
     * T is inferred from the caller's assignment and the cast is unchecked, so a wrong view type
     * fails with ClassCastException at the call site; before loadData rootView is null and this
     * throws NullPointerException.
     */
    public <T> T findView(int rId)
    {
        return (T) rootView.findViewById(rId);
    }
}
