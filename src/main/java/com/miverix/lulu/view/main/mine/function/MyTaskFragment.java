/*
 * Shows the user's task list as a web page and lets that page send the user to other screens.
 * afterCreate appends the user id to the task URL, sets up and loads the WebView, and fires a
 * separate task-list request whose success result is ignored. A loading overlay appears whenever a
 * page starts. Before Android 6 the end of loading is taken from progress reaching 100, and from
 * Android 6 on from onPageFinished; both paths check the shared isfail flag so that an error page
 * is not hidden. Page script calls jumpTask, exposed as "android_call", to leave this screen for
 * another.
 */
package com.miverix.lulu.view.main.mine.function;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.InjectView;

import com.obsadex.android.artemis.event.EventBus;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.Config;
import com.miverix.lulu.data.action.user.UserTaskAction;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.user.UserModel;
import com.miverix.lulu.event.TaskEvent;
import com.miverix.lulu.view.base.AbsThemeFragment;
import com.miverix.lulu.view.main.discover.function.UserDynamicFragment;

public class MyTaskFragment extends AbsThemeFragment {
    /**
     * Base URL ending in "member_id="; afterCreate appends the user id before the WebView loads
     * it, and the error-page retry reloads the completed value.
     */
    public String TASK_URL = Config.DRAGON_URL + "/API/Html/Task/Task.aspx?method=post&member_id=";
    @InjectView(R.id.webView)
    protected WebView mWvPage;

    private WebSettings mSetting;
    /**
     * True on API 23 and above (SDK_INT greater than 22); it picks which of the two completion
     * callbacks hides the loading overlay.
     */
    private boolean isSix;//是否是6.0版本
    /**
     * Set by onReceivedError and cleared by whichever completion callback runs next, so that one
     * completion leaves the error page showing instead of hiding it.
     */
    private boolean isfail;//是否加载失败

    @Restore("USER_DETAIL")
    protected UserModel mUserModel;//用户信息



    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_task;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // Runs before initWebview, which loads TASK_URL straight away.
        TASK_URL = TASK_URL+ DragonApp.INSTANCE.getUserId_2();
        setTitle("我的任务");
        initWebview();
        getTaskList();
        isSix = Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;

    }

    /**
     * Only failure has an effect here, hiding the loading indicator; the success body is empty.
     */
    private void getTaskList() {
        UserTaskAction action = new UserTaskAction(DragonApp.INSTANCE.getUserId_2());
        postAction(action, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> stringBaseEntry) {
                //获取TaskList成功
            }

            @Override
            public void onFail(ErrorType errorType) {
                hideLoading();
            }
        });
    }


    @JavascriptInterface
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initWebview() {
        mSetting = mWvPage.getSettings();
        mSetting.setJavaScriptEnabled(true);
        mSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        mSetting.setDomStorageEnabled(true);
        mSetting.setDatabaseEnabled(true);
        mSetting.setAppCacheEnabled(true);
        mSetting.setAllowFileAccess(true);
        mSetting.setSavePassword(true);
        mSetting.setSupportZoom(true);
        mSetting.setBuiltInZoomControls(true);
        mSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mSetting.setUseWideViewPort(true);

        mSetting.setDefaultTextEncodingName("UTF-8");

        if (Build.VERSION.SDK_INT >= 19) {
            mSetting.setDomStorageEnabled(true);
        }

        mWvPage.loadUrl(TASK_URL);
        // Exposes this fragment to page script as android_call; on API 17 and above only methods
        // marked @JavascriptInterface, here jumpTask, can be called from the page.
        mWvPage.addJavascriptInterface(this, "android_call");
        mWvPage.requestFocus();

        mWvPage.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // below Android 6 the end of loading is detected by progress
                if (!isSix) {
                    // Trace: a failed load sets isfail, so at 100 the flag is only reset and the
                    // error page stays; a later good load reaches 100 with isfail false and hides
                    // the overlay.
                    if (newProgress == 100) {
                        //加载完成
                        System.out.println("isfail=" + isfail);
                        if (!isfail) {
                            hidePage();
                        } else {
                            isfail = false;
                        }
                    }
                }
            }
        });


        mWvPage.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showPageLoading();
                super.onPageStarted(view, url, favicon);

            }


            @Override
            public void onPageFinished(WebView view, String url) {
                // From Android 6 this replaces the progress check; on older versions the method
                // does nothing, not even call super.
                if (isSix) {
                    if (!isfail) {
                        hidePage();
                    } else {
                        isfail = false;
                    }
                    super.onPageFinished(view, url);
                }
            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                isfail = true;
                // The retry listener clears form data and reloads the same TASK_URL, which starts
                // the show-loading and completion cycle again.
                showErrorPage(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mWvPage.clearFormData();
                        mWvPage.loadUrl(TASK_URL);

                    }
                }, "糟糕！找不到页面了。。。");
            }
        });
    }


    /**
     * Called by page script. "build_sociaty" posts a sticky TaskEvent, so a subscriber that
     * registers later still gets it, then closes the host activity. Any other unmatched pageName
     * is taken as a fully qualified class name: titlePage is the activity to start and pageName
     * goes in the "targetClass" extra. If either class cannot be found, the stack trace is printed
     * and the screen stays open.
     */
    @JavascriptInterface
    public void jumpTask(String titlePage, String pageName) {
        if (pageName.equals("build_sociaty")) {
            //进行圈子创建通知圈子列表Fragment
            TaskEvent event = new TaskEvent();
            EventBus.getDefault().postSticky(event);
            getActivity().finish();
        } else if(pageName.equals("com.miverix.lulu.view.main.discover.function.UserDynamicFragment")){//用户动态任务
            Intent it = new Intent(mContext, UserDynamicFragment.class);
            startActivity(it);
            getActivity().finish();
        } else {

            Intent it = new Intent();
            Bundle bundle = new Bundle();
            try {
                Class c = Class.forName(titlePage);
                Class tagertClass = Class.forName(pageName);
                bundle.putSerializable("targetClass", tagertClass);
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                it.setClass(mContext, c);
                it.putExtras(bundle);
                startActivity(it);
                getActivity().finish();

            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

}
