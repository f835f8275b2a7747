/*
 * Base fragment that gives its subclasses shared screen plumbing: afterCreate tints the status bar
 * black and caches the app analytics object and the host activity, and onResume/onPause report
 * this fragment to analytics. Title-bar and page-state helpers forward to the host activity only
 * when it implements ITitleBar, which is captured in onAttach. Dialog helpers open and close
 * LoadingFragment, WindowFragment or any given class through swit(), and navigation helpers put a
 * targetClass into a bundle and open TitleBarActivity through nav(). Request helpers show the
 * loading dialog, post an Action, and in the callback update app-wide user state in DragonApp,
 * post EventBus events and hide the dialog.
 */
package com.miverix.lulu.view.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.ContextMenu;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.obsadex.android.artemis.app.base.BaseFragment;
import com.obsadex.android.artemis.event.EventBus;
import com.obsadex.android.artemis.frame.action.Action;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.analytics.IAnalytics;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.action.login.VisitorAction;
import com.miverix.lulu.data.action.sociaty.CircleDeleteAction;
import com.miverix.lulu.data.action.sociaty.JoinSociatyAction;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.login.LoginModel;
import com.miverix.lulu.data.model.sociaty.SociatyDetailModel;
import com.miverix.lulu.event.ChangeGuildEvent;
import com.miverix.lulu.event.CloseEvent;
import com.miverix.lulu.event.SubmitDynamicEvent;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.tools.Utils;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.model.WindowMenu;
import com.miverix.lulu.view.login.LoginFragment;
import com.miverix.lulu.view.main.NavigatorActivity;
import com.miverix.lulu.view.main.sociaty.listener.ITitleBar;
import com.miverix.lulu.view.web.WebViewFragment;
import com.miverix.lulu.view.widget.DialogTwoChoose;

import java.io.Serializable;
import java.util.List;

import com.yl.lib.tools.PreferenceHelper;

/**
 * Abstract class of themes  Fragment.
 */
public abstract  class AbsThemeFragment extends BaseFragment {

    /**
     * Set in afterCreate from the app singleton; onResume and onPause pass this fragment to it so
     * each visible period is reported.
     */
    protected IAnalytics analytics ;
    /**
     * The host activity, set in afterCreate; toasts, dialogs, device id and preference caching all
     * use it, so it is null before afterCreate runs.
     */
    protected Context mContext ;
    /**
     * Assigned once per instance, at construction, by the inherited genLoaderId.
     */
    protected int mLoaderId = genLoaderId() ;
    /**
     * Stays null unless the host activity implements ITitleBar; every title-bar and page-state
     * helper below does nothing while it is null.
     */
    protected ITitleBar mTitleBar;
    /**
     * Starts true and nothing in this class changes it; showErrorPage(ErrorType, listener) shows a
     * page only while it is true.
     */
    protected boolean isEmpty=true;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // AbsTranFragment calls this through super and then replaces the black tint with a
        // transparent one.
        setStatusBarTintResource(R.color.black);
        analytics = DragonApp.INSTANCE.getAnalytics() ;
        mContext = getActivity() ;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(savedInstanceState != null ) {
            // Removing the support library's saved child-fragment state must happen before
            // super.onCreate, which is where that state would be restored, so child fragments are
            // not recreated from a saved bundle.
            final String FRAGMENTS_TAG = "android:support:fragments";
            savedInstanceState.remove(FRAGMENTS_TAG);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        analytics.onResume(this);
    }

    @Override
    protected <Result extends Serializable> void postAction(Action<Result> action, RequestCallback<Result> callback) {
        super.postAction(action,callback);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check covers a pause that arrives before afterCreate has set analytics.
        if(analytics != null)
            analytics.onPause(this);
    }

    protected void setHidePwd(EditText etPwd, ImageView imageView){
        // 129 (text, password) and the 145 in setShowPwd (text, visible password) are the only
        // two input types this toggle uses.
        // setHideShowPwd picks the next state by comparing against 145, so a change to either
        // value must be made in all three places.
        etPwd.setInputType(129);
        // Changing the input type can move the cursor, so it is put back at the end of the text.
        etPwd.setSelection(etPwd.getText().length());
        imageView.setImageResource(R.mipmap.login_pwd_hide);
    }

    protected void clearAccount(EditText etPwd){etPwd.setText("");}

    /**
     * The clear icon follows the text on every change: visible for one or more characters,
     * INVISIBLE (still taking its layout space) when the field is empty.
     */
    protected void setClearShow(EditText editText,final ImageView imageView){
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {imageView.setVisibility(s.length()>0? View.VISIBLE:View.INVISIBLE);}
            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    protected void setShowPwd(EditText etPwd, ImageView imageView) {
        etPwd.setInputType(145);
        etPwd.setSelection(etPwd.getText().length());
        imageView.setImageResource(R.mipmap.login_pwd_show);
    }

    protected void setHideShowPwd(final EditText etPwd, final ImageView imageView) {
        // Flips the current state, then attaches a watcher that strips every character outside the
        // allowed set on each edit.
        if(etPwd.getInputType()==145){setHidePwd(etPwd, imageView);}else{setShowPwd(etPwd, imageView);}
        etPwd.addTextChangedListener(new TextWatcher() {
            // Holds the text as it was before the latest edit, or the filtered text after a pass
            // that rewrote the field.
            String tmp = "";
            // Only ASCII digits and letters survive the filter below.
            String digits = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {tmp = s.toString();}
            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // setText below re-enters this watcher; the cycle ends once a pass finds the text
                // equal to tmp, and that pass only moves the cursor.
                if (str.equals(tmp)) {
                    etPwd.setSelection(s.length());
                } else {
                    // Keeps allowed characters in their original order, e.g. "a b-1" becomes
                    // "ab1".
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < str.length(); i++) {
                        if (digits.indexOf(str.charAt(i)) >= 0) {

                            sb.append(str.charAt(i));
                        }
                    }
                    tmp = sb.toString();
                    etPwd.setText(tmp);
                    // setText leaves the cursor at the start, so it is moved to the end.
                    etPwd.setSelection(etPwd.getText().length());
                }
            }
        });
    }

    /**
     * TitleBarActivity builds the fragment named by targetClass and gives it the url and title;
     * loadUrl builds the same bundle in a different order.
     */
    protected void openWebView(String url, String title) {
        Bundle bundle = new BundleWidth()
                .with("title" , title)
                .with("url", url)
                .with("targetClass", WebViewFragment.class).get();
        nav().with(bundle).to(TitleBarActivity.class).go();
    }

    /**
     * The target is stored under targetClass, so a fragment Class (which is Serializable) is what
     * TitleBarActivity receives here.
     */
    public void go(Serializable target) {
        Bundle bundle = new BundleWidth()
                .with("targetClass", target)
                .get();
        nav().with(bundle).to(
                TitleBarActivity.class).go();
    }


    /**
     * 显示提示等待动画
     */
    protected void showLoading() {
        // 创建 Loading 对话框
        Bundle bundle = new BundleWidth()
                .with("keyString", getString(R.string.please_wait)).get();
        // The message is the shared please-wait string; hideLoading closes the same
        // LoadingFragment class.
        swit().with(bundle).to(LoadingFragment.class).show(true);
    }

    /**
     * The caller's args are copied into a new bundle; hideDialog closes the dialog by passing the
     * same class.
     */
    protected void showDialog(Class<?> cls,Bundle args) {
        Bundle bundle = new BundleWidth()
                .with(args).get();
        swit().with(bundle).to(cls).show(true);
    }
    protected void hideDialog( Class<?> cls) {
        swit().to(cls).hide();
    }


    /**
     * The menu list goes across as a JSON string under keyWindowData, so WindowFragment has to
     * parse it back into WindowMenu items.
     */
    protected void showWindow(List<WindowMenu> obj) {
        // 创建 对话框
        String jsonString = JSON.toJSONString(obj);
        Bundle bundle = new BundleWidth()
                .with("keyString", getString(R.string.please_wait))
                .with("keyWindowData",jsonString)
                .get();
        swit().with(bundle).to(WindowFragment.class).show(true);
    }

    /**
     * Same as the overload above, with WINDOW_POSITION added to the bundle.
     */
    protected void showWindow(List<WindowMenu> obj,String position) {
        // 创建 对话框
        String jsonString = JSON.toJSONString(obj);
        Bundle bundle = new BundleWidth()
                .with("keyString", getString(R.string.please_wait))
                .with("keyWindowData",jsonString)
                .with("WINDOW_POSITION",position)
                .get();
        swit().with(bundle).to(WindowFragment.class).show(true);
    }

    /**
     * Closes the WindowFragment opened by either showWindow overload.
     */
    public  void hideWindow( ) {
        swit().to(WindowFragment.class).hide();
    }


    /**
     * Same as showLoading() but with the caller's text in place of the please-wait string.
     */
    public void showLoading(String msg) {
        Bundle bundle = new BundleWidth()
                .with("keyString", msg).get();
        swit().with(bundle).to(LoadingFragment.class).show(true);
    }
    /**
     * 隐藏动画 对话框
     */
    protected void hideLoading() {
        swit().to(LoadingFragment.class).hide();
    }

    protected void adjustPan() {
        // Sets the soft-input mode on the host activity's window, so every view in that activity
        // pans rather than resizes while the keyboard is shown.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
    /**
     * 获取屏幕分辨率
     * @return
     */
    protected Point getWindowSize(){
        // Width and height in pixels, as reported by the default display's metrics.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager manager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(dm);
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    /**
     * 获得窗口textview在屏幕中的位置
     *
     * @param searchEdit
     * @return
     */
    public int[] getLocationOnScreen(View searchEdit) {
        //获得textview的在屏幕上的位置
        int[] position = new int[2];
        // Raw screen coordinates, with y measured from the top of the physical screen.
        searchEdit.getLocationOnScreen(position);
        //获得状态栏的的一般高度（也就是标题栏的高度）
        Rect rect = getSystemToolBarRect();
        //获得edit在titlebar高度以下的y是多少
        position[1] = position[1] - rect.top;
        return position;
    }

    /**
     * 获取状态栏的的一般高度（也就是标题栏的高度）
     *
     * @return
     */
    public Rect getSystemToolBarRect() {
        Rect rect = new Rect();
        // Fills rect with the part of the window not covered by system windows;
        // getLocationOnScreen uses only its top.
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect;
    }

    public void loadUrl(String url,String title) {
        Bundle bundle = new BundleWidth()
                .with("targetClass", WebViewFragment.class)
                .with("url", url)
                .with("title", title)
                .get();
        nav().with(bundle).to(TitleBarActivity.class).go();
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Hosts that do not implement ITitleBar leave mTitleBar null, which turns the title
        // helpers into no-ops.
        if (activity instanceof ITitleBar){
            mTitleBar = (ITitleBar) activity;
        }
    }


    /**
     * 设置标题栏
     *
     * @param title
     * @param clickListener
     */
    public void setTitle(String title, View.OnClickListener clickListener) {
        if (mTitleBar != null) {
            mTitleBar.setTitle(title, clickListener);
        }
    }

    public void setTitle(String title) {
        if (mTitleBar != null) {
            mTitleBar.setTitle(title);
        }
    }

    public void setTitle(int id) {
        if (mTitleBar != null) {
            // Resolves the string resource first, then uses the plain-text setTitle path of the
            // title bar.
            mTitleBar.setTitle(getString(id));
        }
    }
    //    是否显示back
    public void setVisibleBack(boolean isVisibleBack) {
        if (mTitleBar != null) {
            mTitleBar.setVisibleBack(isVisibleBack);
        }
    }
    //    是否显示标题
    public void setTitleVisible(Boolean isVisible) {
        if (mTitleBar != null) {
            mTitleBar.setVisible(isVisible);
        }
    }

    /**
     * 设置右侧图标按钮
     *
     * @param resId
     * @param clickListener
     */
    public void setRightImage(int resId, View.OnClickListener clickListener) {
        if (mTitleBar != null) {
            mTitleBar.setRightImage(resId, clickListener);
        }
    }

    public void setRightHideImage() {
        if (mTitleBar != null) {
            mTitleBar.setHideRightImage();
        }
    }

    /**
     * 设置右侧文字按钮
     *
     * @param title
     * @param clickListener
     */
    public void setRightTitle(String title, View.OnClickListener clickListener) {
        if (mTitleBar != null) {
            mTitleBar.setRightTitle(title, clickListener);
        }
    }

    /**
     * 设置标题栏右侧文字
     * @param title
     */
    public void setRightTitle(String title) {
        if (mTitleBar != null) {
            mTitleBar.setRightTitle(title);
        }
    }


    /**
     * 设置右侧文字按钮
     *
     * @param clickListener
     */
    public void setDiscussOk(View.OnClickListener clickListener) {
        if (mTitleBar != null) {
            mTitleBar.setRightDiscussOk(clickListener);
        }
    }

    /**
     * 获取标题栏右侧文字
     *
     * @return
     */
    public String getRightText() {
        // Without a title bar the result is an empty string, never null from this method.
        return mTitleBar == null ? "" : mTitleBar.getRightText();
    }


    /**
     * 设置返回键监听器
     *
     * @param isFinish
     * @param backTodo
     */
    public void setBackListener(boolean isFinish, View.OnClickListener backTodo) {
        if (mTitleBar != null) {
            // isFinish and backTodo are handed to the title bar unchanged.
            mTitleBar.setBackTodo(isFinish, backTodo);
        }
    }

    /**
     * 页面显示加载中
     */
    public void showPageLoading() {
        if (mTitleBar != null) {
            mTitleBar.showPageLoading();
        }
    }

    /**
     * 隐藏页面
     */
    public void hidePage() {
        if (mTitleBar != null) {
            mTitleBar.hidePage();
        }
    }


    /**
     * 显示提示信息
     *
     * @param text    显示提示文字
     * @param imageRid
     */
    public void showPageMsg(String text, int imageRid) {
        if (mTitleBar != null) {

            mTitleBar.showPageMsg(text,imageRid);
        }
    }

    /**
     * 显示错误界面
     * @param listener
     * @param text
     */
    public void showErrorPage(View.OnClickListener listener, String text){
        if (mTitleBar != null) {
            mTitleBar.showPageError(listener,text);
        }
    }

    /**
     * 根据传入的异常类型显示错误提示页
     * @param errorType
     */
    public void showErrorPage(RequestCallback.ErrorType errorType,View.OnClickListener listener){
        // Only three known failure messages produce an error page, each shown with the same text;
        // any other message leaves the screen as it is.
        if (isEmpty) {
        if(errorType.getMessage().equals("网络连接失败，请重试")){
            showErrorPage(listener,"网络连接失败，请重试");
        }else if(errorType.getMessage().equals("服务端响应数据无法解析，请重试")){
            showErrorPage(listener,"服务端响应数据无法解析，请重试");
        }else if(errorType.getMessage().equals("获取数据失败，请重试")){
            showErrorPage(listener,"获取数据失败，请重试");
        }
    }
    }
    /**
     * 判断公会权限
     *
     * @param mSociatyId 公会ID
     * @return
     */
    protected boolean powerSociatyGroup(final long mSociatyId) {
        // Returns true only when VistorJump reports false and the user already belongs to this
        // sociaty; every other path returns false.
        if(!JumpToActivity.VistorJump(getActivity())) {
            if (!DragonApp.INSTANCE.isMySociaty(mSociatyId)) {
                // A sociaty id above zero means the user already belongs to another sociaty, so no
                // join is offered.
                if (DragonApp.INSTANCE.getSociatyId() > 0)
                {
                    ToastUtils.show(mContext, "您已经加入其他公会！");
                }
                else
                    {
                        final DialogTwoChoose frgDialog = new DialogTwoChoose(
                                mContext,
                                "您不是该公会的成员，加入公会可享更多权限，要加入当前公会么？~",
                                "再考虑下",
                                "申请入会");
                        frgDialog.setCancelAndSubmitListen(new DialogTwoChoose.CancelAndSubmitListen() {
                            @Override
                            public void Cancel(View view) {
                                frgDialog.dismiss();
                            }

                            @Override
                            public void Submit(View view) {
                              // Joining is asynchronous, so the enclosing call has already
                              // returned false by the time this runs.
                              joinSociaty(mSociatyId);
                            }
                        });
                        frgDialog.showDialog();
                }
                return false;
            }
        }else {
            return false;
        }
        return true;
    }

    /**
     * 游客登录
     *
     */
    public void VisitorLogin() {
       // isMain false means the host activity is finished once the login succeeds.
       VisitorLogin(false);
    }
    /**
     * 游客登录
     *
     * @param isMain 如果是主页面跳转到游客登录页面，则为true
     */
    public void VisitorLogin(final boolean isMain) {
        // The device id is what identifies the visitor to the server.
        VisitorAction action = new VisitorAction(Utils.getDeviceId(mContext));
        showLoading("进入中...");
        postAction(action, new RequestCallback<BaseEntry<LoginModel>>() {
            @Override
            public void onSuccess(BaseEntry<LoginModel> loginModelBaseEntry) {
                // onLoginSuccess stores the session and starts NavigatorActivity before the
                // loading dialog is closed.
                onLoginSuccess(loginModelBaseEntry,isMain);
                hideLoading();
            }

            @Override
            public void onFail(ErrorType errorType) {
                hideLoading();
                ToastUtils.show(mContext, errorType.getMessage());
                // On failure the user is sent to LoginFragment in TitleBarActivity through
                // jumpToClose.
                Bundle bundle = new BundleWidth().with("targetClass", LoginFragment.class).get();
                JumpToActivity.jumpToClose(mContext, TitleBarActivity.class, bundle);

            }
        });
    }

    /**
     * Copies the login result into DragonApp (sociaty id, user id, token, password, avatar, nick
     * name, mobile, sign, active count), clears the visitor flag and CSOpen, posts CloseEvent and
     * opens NavigatorActivity; unless isMain, the host activity is finished first.
     */
    private void onLoginSuccess(BaseEntry<LoginModel> o, boolean isMain) {
        if(!isMain)
        {
            getActivity().finish();
        }
        String token = o.getMdata().getToken();
        long id=o.getMdata().getUesrId();
        DragonApp.INSTANCE.setSociatyId(o.getMdata().getSociaty_id());
        DragonApp.INSTANCE.setUserId(id);
        DragonApp.INSTANCE.setToken(token);
        DragonApp.INSTANCE.setPassword(o.getMdata().getMemberPassword());
        DragonApp.INSTANCE.setAvatar(o.getMdata().getAvatar());
        DragonApp.INSTANCE.setUserNickName(o.getMdata().getUserNickName());
        DragonApp.INSTANCE.setUserRealName(o.getMdata().getUserMobile());
        DragonApp.INSTANCE.setMemberSign(o.getMdata().getMemberSign());
        DragonApp.INSTANCE.setYesActiveNum(o.getMdata().getYes_active_num());
        DragonApp.INSTANCE.setIsVisitor(0);
        DragonApp.INSTANCE.setCSOpen(false);
        EventBus.getDefault().post(new CloseEvent());
        startActivity(new Intent(mContext, NavigatorActivity.class));
    }


    /**
     * 判断公会权限
     * @param mSociatyId
     * @return
     */
    protected boolean powerSociatyGroup2(long mSociatyId) {

        // True only when getIsVisitor() returns true and the sociaty matches the user's own.
        return DragonApp.INSTANCE.getIsVisitor()&&DragonApp.INSTANCE.isMySociaty(mSociatyId);

    }

    /**
     * 申请公会
     * @param mSociatyId
     */
    protected void joinSociaty(long mSociatyId) {
        // Any sociaty id above zero blocks the request before anything is sent.
        if(DragonApp.INSTANCE.getSociatyId()>0)
        {
            ToastUtils.show(mContext, "您已加入其他公会");
        }
        else {
            if (!JumpToActivity.VistorJump(getActivity())) {
                // The sociaty id is sent as a decimal string, e.g. 42 becomes "42".
                JoinSociatyAction joinSociatyAction = new JoinSociatyAction(DragonApp.INSTANCE.getUserId_2(), mSociatyId + "");
                showLoading("申请中...");
                postAction(joinSociatyAction, new RequestCallback<BaseEntry<SociatyDetailModel>>() {
                    @Override
                    public void onSuccess(BaseEntry<SociatyDetailModel> o) {
                        if (o != null)
                        {
                            // A group id of "-100" marks a refused join, and the server's message
                            // is shown in that case.
                            if (o.getMdata() != null && o.getMdata().getGroup_id() != null && !o.getMdata().getGroup_id().equals("-100"))//判断入会是否成功
                            {
                                // Group_check "1" means the application awaits approval; any other
                                // value is treated as a direct join, which stores group_sociaty as
                                // the new sociaty id and posts ChangeGuildEvent.
                                if (o.getMdata().getGroup_check().equals("1"))
                                {
                                    ToastUtils.show(mContext,  TextUtils.isEmpty(o.getErrorMessge())?"入会申请发送成功！": o.getErrorMessge());
                                } else {
                                    DragonApp.INSTANCE.setSociatyId(o.getMdata().getGroup_sociaty());//如果直接加入成功
                                    EventBus.getDefault().post(new ChangeGuildEvent());
                                }
                            }
                            else if(o.getMdata() != null && o.getMdata().getGroup_id() != null && o.getMdata().getGroup_id().equals("-100"))
                            {
                                ToastUtils.show(mContext, o.getErrorMessge());
                            }
                            else
                            {
                                // A response without mdata or group_id falls through to a generic
                                // network error toast.
                                ToastUtils.show(mContext, "网络错误！");
                            }

                        }
                        // Every success callback, including refused or malformed ones, finishes
                        // the host activity.
                        getActivity().finish();
                        hideLoading();
                    }
                    @Override
                    public void onFail(ErrorType errorType) {
                        // A failed request only shows the error and leaves the host activity open.
                        hideLoading();
                        ToastUtils.show(mContext, errorType.getMessage());
                    }
                });

            }
        }
    }
    /**
     * 设置缓存
     *
     * @param key
     * @param mList
     */
    protected void setFileCache(String key, Object mList) {
        // A null value writes nothing, so any earlier cached JSON under the key remains;
        // getFileCache reads back with the same key passed twice.
        if (mList != null) {
            String jsonString = JSON.toJSONString(mList);
            PreferenceHelper.write(mContext, key, key, jsonString);
        }
    }


    /**
     * 删除动态
     * @param circle_id
     */

    public void deleteCircle(final String circle_id) {

            // Nothing is sent until the user confirms; the request carries the current sociaty id
            // and user id as strings.
            final DialogTwoChoose dialogTwoChoose = new DialogTwoChoose(
                    mContext,
                    "您确定删除？",
                    "取消",
                    "确定");
        dialogTwoChoose.setCancelAndSubmitListen(new DialogTwoChoose.CancelAndSubmitListen() {
            @Override
            public void Cancel(View view) {
                dialogTwoChoose.dismiss();
            }

            @Override
            public void Submit(View view) {
                CircleDeleteAction deleteAction=new CircleDeleteAction(circle_id,
                        DragonApp.INSTANCE.getSociatyId()+"",
                        DragonApp.INSTANCE.getUserId_2()+"");
                showLoading("提交中....");
                postAction(deleteAction, new RequestCallback<BaseEntry<String>>() {
                    @Override
                    public void onSuccess(BaseEntry<String> stringBaseEntry) {
                        ToastUtils.show(mContext,stringBaseEntry.getErrorMessge());
                        hideLoading();
                        // The same SubmitDynamicEvent is posted with postSticky by both delete
                        // helpers.
                        EventBus.getDefault().postSticky(new SubmitDynamicEvent());
                        dialogTwoChoose.dismiss();
                    }

                    @Override
                    public void onFail(ErrorType errorType) {
                        hideLoading();
                        ToastUtils.show(mContext, errorType.getMessage());
                        dialogTwoChoose.dismiss();
                    }
                });

            }
        });
            dialogTwoChoose.showDialog();

    }


    /**
     * 删除自己的动态
     * @param circle_id
     */
    public void deleteMmeberCircle(final String circle_id) {

        final DialogTwoChoose dialogTwoChoose = new DialogTwoChoose(
                mContext,
                "您确定删除？",
                "取消",
                "确定");
        dialogTwoChoose.setCancelAndSubmitListen(new DialogTwoChoose.CancelAndSubmitListen() {
            @Override
            public void Cancel(View view) {
                dialogTwoChoose.dismiss();
            }

            @Override
            public void Submit(View view) {
                // Differs from deleteCircle only in sending "0" as the sociaty id.
                CircleDeleteAction deleteAction=new CircleDeleteAction(circle_id,
                        "0",
                        DragonApp.INSTANCE.getUserId_2()+"");
                showLoading("提交中....");
                postAction(deleteAction, new RequestCallback<BaseEntry<String>>() {
                    @Override
                    public void onSuccess(BaseEntry<String> stringBaseEntry) {
                        ToastUtils.show(mContext,stringBaseEntry.getErrorMessge());
                        hideLoading();
                        EventBus.getDefault().postSticky(new SubmitDynamicEvent());
                        dialogTwoChoose.dismiss();
                    }

                    @Override
                    public void onFail(ErrorType errorType) {
                        hideLoading();
                        ToastUtils.show(mContext, errorType.getMessage());
                        dialogTwoChoose.dismiss();

                    }
                });

            }
        });
        dialogTwoChoose.showDialog();

    }

    /**
     * 获取菜单
     * @param context
     * @param powerList
     * @param member
     * @param menu
     */

    public void getCircleMenu(Activity context, String powerList, String member,ContextMenu menu) {
        // Inflation order sets the menu order: reply first, then delete or report, then shield,
        // then copy, e.g. the user's own post gets reply, delete, copy.
        context.getMenuInflater().inflate(R.menu.reply_common, menu);
        // Delete is offered for the user's own post or when powerList contains
        // Sociaty_Circle_Info_Del; otherwise report is offered.
        if (member.equals(DragonApp.INSTANCE.getUserId_2()+"") || (powerList != null && powerList.contains("Sociaty_Circle_Info_Del"))) {
            context.getMenuInflater().inflate(R.menu.delete_common, menu);
        } else {
            context.getMenuInflater().inflate(R.menu.report_common, menu);
        }
        // Shield is offered only on other members' posts, and only with the Sociaty_Circle_Shield
        // power.
        if (!member.equals(DragonApp.INSTANCE.getUserId_2()+"")&&powerList!=null&&powerList.contains("Sociaty_Circle_Shield")) {
            context.getMenuInflater().inflate(R.menu.shielding_common, menu);
        }

        context.getMenuInflater().inflate(R.menu.copy_common, menu);

    }


    /**
     * 获取缓存
     *
     * @param key
     * @return
     */
    public <T> T getFileCache(String key, Class<T> clzss) {
        // Any exception while reading or parsing returns null, so callers cannot tell a missing
        // entry from a broken one.
        String jsonString;
        T list = null;
        try {
            jsonString = PreferenceHelper.readString(mContext, key, key);
            list = JSON.parseObject(jsonString, clzss);
        } catch (Exception e) {
            return null;
        }
        return list;
    }



}
