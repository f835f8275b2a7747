/*
 * Gives screens a base that inflates their own layout with no custom title and forwards system-bar
 * tint calls. loadData inflates the subclass layout with no parent and sets it as the content
 * view. The tint setters forward to a tint manager field that only initTintBar fills; initTintBar
 * makes both bars translucent, enables tint on each and starts the tint at colour 0. getRootView
 * and findView read the root kept by loadData, so loadData must have run first.
 */
package com.miverix.lulu.ui.base;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseSystemNoBarActivity extends ArtemisActivity
        implements SystemBarCallback
{
    /**
     * Stays null until initTintBar runs; the setters skip their call while it is null.
     */
    private com.readystatesoftware.systembartint.SystemBarTintManager tintManager;
    private View rootView;

    protected abstract int getLayoutResId();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Only defers to the parent; the content view is set later in loadData, not here.
        super.onCreate(savedInstanceState);
    }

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
        // The view is inflated with no parent and kept in rootView, so getRootView and findView
        // search this tree rather than the whole window.
        rootView = LayoutInflater.from(this).inflate(getLayoutResId(), null);
        setContentView(rootView);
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

    @TargetApi(Build.VERSION_CODES.KITKAT)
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
        // Colour 0 is transparent in ARGB, so the bars look untinted until a setter changes it.
        tintManager.setTintColor(0);
    }

    public void onEventMainThread(Object object)
    {
    }

    public View getRootView()
    {
        return rootView;
    }

    public <T> T findView(int rId)
    {
        // Throws NullPointerException if called before loadData, and ClassCastException at the
        // call site if T does not match the found view.
        return (T) rootView.findViewById(rId);
    }
}
