/*
 * Wraps screen navigation in static helpers built on two mechanisms: the framework's fluent nav()
 * builder on ArtemisActivity or ArtemisFragment, and a plain Intent started from a Context. The
 * "Title" and "NoTitle" variants never open the target class directly. They put it under
 * "targetClass" in a Bundle built with BundleWidth and start TitleBarActivity, which receives it.
 * Variants named Close also end the caller, either by adding thenFinish() to the builder chain or
 * by casting the Context to Activity and calling finish(). VistorJump and DialogListener reuse the
 * Context-based jumpTo with the same targetClass bundle to open the login or register screens.
 */
package com.miverix.lulu.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obsadex.android.artemis.frame.view.ArtemisActivity;
import com.obsadex.android.artemis.frame.view.ArtemisFragment;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.login.LoginFragment;
import com.miverix.lulu.view.login.register.RegisterFragment;
import com.miverix.lulu.view.start.FinishActivity;
import com.miverix.lulu.view.widget.DialogToLogin;

/**
 * 界面跳转工具类，根据情况封装多个方法
 */
public class JumpToActivity {
    /**
     * 跳转到某一显示模式下的Activity，并关闭当前界面
     *
     * @param activity 当前Activity
     * @param clazz    目标Activity的Class
     */
    public static void jumpToClose(ArtemisActivity activity, Class<?> clazz) {
        // Same chain as the two-argument jumpTo below, with thenFinish() added before go() so the
        // calling activity is closed as part of the jump.
        activity.nav().to(clazz).thenFinish().go();
    }

    /**
     * 跳转到某一显示模式下的Activity，并关闭当前界面
     *
     * @param activity 当前Activity
     * @param clazz    目标Activity的Class
     * @param bundle   跳转时携带的Bundle
     */
    public static void jumpToClose(ArtemisActivity activity, Class<?> clazz, Bundle bundle) {
        // Same as the overload above, with the caller's bundle attached through with() before
        // go().
        activity.nav().to(clazz).thenFinish().with(bundle).go();
    }

    /**
     * 跳转到某一显示模式下的Activity，并关闭当前界面
     *
     * @param activity 当前Activity
     * @param clazz    目标Activity的Class
     */
    public static void jumpToTitleClose(ArtemisActivity activity, Class<?> clazz) {
        // The requested class only travels as the "targetClass" entry, and TitleBarActivity is the
        // activity actually started. clazz must therefore be something TitleBarActivity can host,
        // such as the Fragment classes passed elsewhere in this file.
        Bundle bundle = new BundleWidth()
                .with("targetClass", clazz)
                .get();
        activity.nav().to(TitleBarActivity.class).thenFinish().with(bundle).go();
    }


    /**
     * 跳转到一个带头的界面
     *
     * @param activity 当前Activity
     * @param clazz    目标Activity的Class
     */
    public static void jumpToTitle(ArtemisActivity activity, Class<?> clazz) {
        // Same bundle as jumpToTitleClose, but without thenFinish(), so the caller stays on the
        // back stack.
        Bundle bundle = new BundleWidth()
                .with("targetClass", clazz)
                .get();
        activity.nav().to(TitleBarActivity.class).with(bundle).go();
    }

    /**
     * 跳转到一个带头的界面
     *
     * @param activity 当前ArtemisFragment
     * @param clazz    目标Activity的Class
     */
    public static void jumpToTitle(ArtemisFragment activity, Class<?> clazz) {
        // Fragment overload that builds the bundle the same way and navigates through the
        // fragment's own nav() builder.
        Bundle bundle = new BundleWidth()
                .with("targetClass", clazz)
                .get();
        activity.nav().to(TitleBarActivity.class).with(bundle).go();
    }

    /**
     * 跳转到一个带头的界面
     *
     * @param activity 当前ArtemisFragment
     * @param clazz    目标Activity的Class
     */
    public static void jumpToTitle(ArtemisFragment activity, Class<?> clazz, Bundle args) {
        // The caller's args are added into the same bundle after targetClass, so the hosted screen
        // receives both entries together.
        Bundle bundle = new BundleWidth()
                .with("targetClass", clazz)
                .with(args)
                .get();
        activity.nav().to(TitleBarActivity.class).with(bundle).go();
    }

    /**
     * 通过TitleBarActivity承载并跳转到目标界面
     *
     * @param activity 当前ArtemisFragment
     * @param clazz    目标Activity的Class
     */
    public static void jumpToNoTitle(ArtemisFragment activity, Class<?> clazz, Bundle args) {
        // Builds exactly the same bundle and route as the three-argument jumpToTitle above.
        Bundle bundle = new BundleWidth()
                .with("targetClass", clazz)
                .with(args)
                .get();
        activity.nav().to(TitleBarActivity.class).with(bundle).go();
    }

    /**
     * 跳转到一个带头的界面
     *
     * @param activity 当前ArtemisFragment
     * @param clazz    目标Activity的Class
     */
    public static void jumpToTitleClose(ArtemisFragment activity, Class<?> clazz) {
        // Fragment form of jumpToTitleClose; thenFinish() is added to the fragment's nav() chain.
        Bundle bundle = new BundleWidth()
                .with("targetClass", clazz)
                .get();
        activity.nav().to(TitleBarActivity.class).thenFinish().with(bundle).go();
    }

    /**
     * 跳转到一个带头的界面
     *
     * @param activity 当前ArtemisFragment
     * @param clazz    目标Activity的Class
     */
    public static void jumpToTitleClose(ArtemisFragment activity, Class<?> clazz, Bundle args) {
        Bundle bundle = new BundleWidth()
                .with("targetClass", clazz)
                .with(args)
                .get();
        activity.nav().to(TitleBarActivity.class).thenFinish().with(bundle).go();
    }

    /**
     * 跳转到某一显示模式下的Activity
     *
     * @param activity 当前Activity
     * @param clazz    目标Activity的Class
     */
    public static void jumpTo(ArtemisActivity activity, Class<?> clazz, Bundle bundle) {
        // Direct jump to clazz with no TitleBarActivity wrapper; the caller is not finished.
        activity.nav().to(clazz).with(bundle).go();
    }

    /**
     * 跳转到某一显示模式下的Activity
     *
     * @param activity 当前Activity
     * @param clazz    目标Activity的Class
     */
    public static void jumpTo(ArtemisActivity activity, Class<?> clazz) {
        activity.nav().to(clazz).go();
    }


    /**
     * Activity界面跳转
     *
     * @param context 上下文
     * @param clazz   目标Activity的Class
     */
    public static void jumpTo(Context context, Class<?> clazz) {
        Intent intent = new Intent(context, clazz); //创建Intent
        context.startActivity(intent); //调用Activity
    }

    /**
     * Activity界面跳转，并关闭当前界面
     *
     * @param context 上下文
     * @param clazz   目标Activity的Class
     */
    public static void jumpToClose(Context context, Class<?> clazz) {
        // The context must really be an Activity because it is cast in order to call finish().
        // With an application or service context the cast throws ClassCastException, and by then
        // the new screen has already been started.
        Intent intent = new Intent(context, clazz);
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    /**
     * Activity界面跳转，并携带参数，关闭当前界面
     *
     * @param context 上下文
     * @param clazz   目标Activity的Class
     * @param bundle  跳转时携带的Bundle
     */
    public static void jumpToClose(Context context, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        // The bundle's entries become intent extras, so the target reads them from its launch
        // intent.
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    /**
     * Activity界面跳转，不关闭当前界面
     *
     * @param context 上下文
     * @param intent  语句
     */
    public static void jumpTo(Context context, Intent intent) {
        // The intent is started exactly as given; its target and extras are the caller's
        // responsibility.
        context.startActivity(intent);
    }

    /**
     * Activity界面跳转，关闭当前界面
     *
     * @param context 上下文
     * @param intent  语句
     */
    public static void jumpToClose(Context context, Intent intent) {
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    /**
     * Activity界面跳转，携带参数
     *
     * @param context 上下文
     * @param clazz   目标Activity的Class
     * @param bundle  跳转时携带的Bundle
     */
    public static void jumpTo(Context context, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 如果是游客，则跳转到登陆界面
     *
     * @param mContext 上下文
     */
    public static boolean VistorJump(Context mContext) {
        // Returns true only when the current user is a visitor and the login screen was opened.
        // False means nothing was started, so the caller can go on with its own action.
        boolean flag = false;
        if (DragonApp.INSTANCE.getIsVisitor()) {
            flag = true;
            // LoginFragment is opened inside TitleBarActivity, with NEED_BACK set to true for the
            // receiving screen.
            Bundle bundle = new BundleWidth()
                    .with("targetClass", LoginFragment.class)
                    .with("NEED_BACK", true)
                    .get();
            JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
        }
        return flag;
    }

    /**
     * Listener for DialogToLogin's two buttons, holding the context it was built with. Both
     * handlers first call FinishActivity.exitApp and then start a screen through TitleBarActivity.
     * Cancel opens RegisterFragment with NEED_BACK set to true, and Submit opens LoginFragment
     * without it.
     */
    static class DialogListener implements DialogToLogin.CancelAndSubmitListen {
        private Context mContext;

        public DialogListener(Context context) {
            mContext = context;
        }

        @Override
        public void Cancel(View v) {
            // exitApp runs before the jump, and the register screen is then started from the same
            // stored context.
            FinishActivity.exitApp(mContext);
            Bundle bundle = new BundleWidth()
                    .with("targetClass", RegisterFragment.class)
                    .with("NEED_BACK", true)
                    .get();
            JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
        }

        @Override
        public void Submit(View v) {
            // Same order as Cancel, but the target is LoginFragment and no NEED_BACK entry is set.
            FinishActivity.exitApp(mContext);
            Bundle bundle = new BundleWidth()
                    .with("targetClass", LoginFragment.class)
                    .get();
            JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
        }
    }
}
