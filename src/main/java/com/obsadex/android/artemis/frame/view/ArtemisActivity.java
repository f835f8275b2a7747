/*
 * Base activity that wires Android lifecycle callbacks to a PageDelegate and offers navigation
 * helpers. onCreate is final and fixes the setup order: register with PageManager, the optional
 * orientation lock, the subclass's onBaseCreate, state from the intent extras, the delegate's
 * restore and EventBus registration, then afterCreate. Resume, pause, save and destroy are
 * forwarded to the same delegate, and postAction hands work to it so each result reaches its
 * callback through the delegate.
 */
package com.obsadex.android.artemis.frame.view;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.obsadex.android.artemis.common.device.AndroidUtil;
import com.obsadex.android.artemis.frame.action.Action;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.base.PageManager;
import com.obsadex.android.artemis.frame.data.RestoreUtil;

import java.io.Serializable;

/**
 * 为Activity增加Artemis方案支持
 */
public abstract class ArtemisActivity extends AppCompatActivity implements Navigatable {
    /**
     * Created in the constructor, so an override of generatePageDelegate runs before the
     * subclass's own field initializers and must not rely on them.
     */
    private PageDelegate pageDelegate;

    public ArtemisActivity() {
        pageDelegate = generatePageDelegate();
    }

    protected PageDelegate generatePageDelegate() {
        return new PageDelegate(this);
    }

    protected abstract void onBaseCreate(Bundle savedInstanceState);

    protected abstract void afterCreate(Bundle savedInstanceState);


    /**
     * Loader ids come from one counter shared by every page type in the process.
     */
    public static int genLoaderId() {
        return PageDelegate.generateLoaderId();
    }

    @Override
    final protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageManager.INSTANCE.registerActivity(this);
        beforeCreate(savedInstanceState);
        onBaseCreate(savedInstanceState);
        // The intent extras go to RestoreUtil before the delegate processes the saved-instance
        // bundle, so on recreation the saved bundle is handled second.
        RestoreUtil.loadState(getIntent().getExtras(), this);
        pageDelegate.onCreate(savedInstanceState);
        pageDelegate.onStart();
        afterCreate(savedInstanceState);
    }

    /**
     * With isFixedOrientation true, devices for which AndroidUtil.isTabletDevice is false are
     * locked to portrait and the rest to landscape; the default leaves orientation alone.
     */
    protected void beforeCreate(Bundle savedInstanceState) {
        if(isFixedOrientation()){
            if(!AndroidUtil.isTabletDevice(this)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }else{
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    protected boolean isFixedOrientation(){
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        pageDelegate.onSave(outState);
    }

    @Override
    protected void onDestroy() {
        // EventBus unregistration happens only on destroy, so the activity stays registered across
        // pause and stop.
        pageDelegate.onStop();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        pageDelegate.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pageDelegate.onPause();
    }

    protected <Result extends Serializable> void postAction(final Action<Result> action, final RequestCallback<Result> callback) {
        pageDelegate.postAction(action, callback);
    }

    @Override
    public Navigator nav() {
        return new Navigator(this);
    }

    @Override
    public Switch swit() {
        return new Switch(getSupportFragmentManager());
    }

    /**
     * The cast is unchecked; a wrong type surfaces as ClassCastException where the caller assigns
     * the result.
     */
    protected <T extends Fragment> T findFragmentById(int id){
        return (T)getSupportFragmentManager().findFragmentById(id);
    }

    protected <T extends Fragment> T findFragmentByTag(String tag){
        return (T)getSupportFragmentManager().findFragmentByTag(tag);
    }

    protected PageDelegate getPageDelegate() {
        return pageDelegate;
    }
}
