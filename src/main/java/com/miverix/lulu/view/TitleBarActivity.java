/*
 * A container activity that shows, in R.id.fr_container, the fragment class restored under
 * "targetClass", passing it the launching intent's extras. It offers that fragment a title bar, a
 * full-page loading, message or error overlay, and one-time guide images. Back-image taps reach
 * exit(), unless setBackTodo has installed its own listener. Touching outside a focused EditText
 * hides the soft keyboard. A Back key press while hosting a class whose name contains
 * "CreateSocietyFrg" posts a sticky SysBackEvent instead of the default handling.
 */
package com.miverix.lulu.view;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obsadex.android.artemis.event.EventBus;
import com.obsadex.android.artemis.frame.data.Restore;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.event.GuideEvent;
import com.miverix.lulu.event.SysBackEvent;
import com.miverix.lulu.view.base.AbsUpdateActivity;
import com.miverix.lulu.view.main.sociaty.fragment.SociatyMemberFragment;
import com.miverix.lulu.view.main.sociaty.fragment.SocietyGroupFrg;
import com.miverix.lulu.view.main.sociaty.fragment.SocietyInfoFrg;

public class TitleBarActivity extends AbsUpdateActivity implements com.miverix.lulu.view.main.sociaty.listener.ITitleBar{
    /**
     * The fragment class to host; afterCreate, onKeyDown and addGuideImage read it, so it must be
     * set before the activity is created.
     */
    @Restore("targetClass")
    protected Class<? extends Fragment> mTargetClass;
    @InjectView(R.id.rl_title)
    protected LinearLayout mRlTitle;
    @InjectView(R.id.tv_title)
    protected TextView mTvTitle;
    @InjectView(R.id.iv_back)
    protected ImageView iv_back;
    @InjectView(R.id.right_tv_text)
    protected TextView right_tv_text;
    @InjectView(R.id.right_img1)
    protected SimpleDraweeView right_img;
    @InjectView(R.id.right_discuss_ok)
    protected TextView mDiscussOk;

    @InjectView(R.id.guide_frame_layout)
    protected FrameLayout mGuideLayout;
    @InjectView(R.id.ll_page_msg)
    protected LinearLayout  mLlPageMsg;
    @InjectView(R.id.iv_load_icon)
    protected ImageView mIvLoadIcon;
    @InjectView(R.id.tv_laoding_msg)
    protected TextView mTvMsg;
    @InjectView(R.id.pb_loading)
    protected ProgressBar mPbLoading;

    /**
     * When true, exit() finishes the activity; setBackTodo can set it to false so the back tap no
     * longer finishes it.
     */
    private boolean isBack=true;
    /**
     * The back listener given to setBackTodo, kept so exit() can install it again.
     */
    private View.OnClickListener onClickListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_container;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // Both overlays start hidden, so only the hosted fragment is visible until a guide or page
        // message is requested.
        mGuideLayout.setVisibility(View.GONE);
        mLlPageMsg.setVisibility(View.GONE);
        swit().to(mTargetClass).at(R.id.fr_container)
                .with(getIntent().getExtras()).show(true);
    }

    @Override
    public void setTitle(String text) {
        mTvTitle.setText(text);
    }

    /**
     * The listener stays on the title text until the method is called again; passing null removes
     * it.
     */
    @Override
    public void setTitle(String text, View.OnClickListener onClickListener) {
        mTvTitle.setText(text);
        mTvTitle.setOnClickListener(onClickListener);
    }

    @Override
    public void setVisible(boolean visible) {
        mRlTitle.setVisibility(visible?View.VISIBLE:View.GONE);
    }

    @Override
    public void setVisibleBack(boolean visible) {
        iv_back.setVisibility(visible?View.VISIBLE:View.GONE);
    }

    /**
     * Unlike the one-argument overload, this makes the right text visible; setRightTitle(String)
     * only changes the text and leaves visibility as it was.
     */
    @Override
    public void setRightTitle(String rightText,View.OnClickListener onClickListener) {
        right_tv_text.setVisibility(View.VISIBLE);
        right_tv_text.setOnClickListener(onClickListener);
        right_tv_text.setText(rightText);
    }

    @Override
    public void setRightTitle(String rightText) {
        right_tv_text.setText(rightText);
    }

    @Override
    public void setRightImage(int res, View.OnClickListener onClickListener) {
        rightImgListen(res, onClickListener);
    }

    /**
     * Null-checked, so calling it before the views are injected has no effect.
     */
    @Override
    public void setHideRightImage() {
       if(right_img!=null){
           right_img.setVisibility(View.GONE);
       }
    }

    /**
     * Replaces the click listener the injector put on iv_back, so back-image taps go to this
     * listener instead of exit(); passing null leaves the back image with no click handling.
     */
    @Override
    public void setBackTodo(boolean hasTask,View.OnClickListener onClickListener) {
        this.isBack=hasTask;
        this.onClickListener=onClickListener;
        iv_back.setOnClickListener(onClickListener);
    }

    @Override
    public void setRightDiscussOk(View.OnClickListener onClickListener) {
        mDiscussOk.setVisibility(View.VISIBLE);
        mDiscussOk.setOnClickListener(onClickListener);
    }

    /**
     * A null listener keeps whatever listener the right image already had.
     */
    private void rightImgListen(int res,View.OnClickListener onClickListener ){
        rightImgListen(res);
        if(onClickListener!=null){
            right_img.setOnClickListener(onClickListener);
        }
    }

    private void rightImgListen(int res){
        right_img.setVisibility(View.VISIBLE);
        right_img.setImageResource(res);
    }

    /**
     * Finishes the activity when isBack is true; otherwise it only installs the stored listener
     * again and stays open.
     */
    @OnClick(R.id.iv_back)
    public void exit( View view){
        if(isBack)
        finish();
        else {
            setBackTodo(isBack,onClickListener);
        }
    }

    @Override
    public String getRightText(){
        String value=right_tv_text.getText().toString();
        return value;
    }
    /**
     * Loading state: the spinner and text are shown and the icon is hidden.
     */
    @Override
    public void showPageLoading() {
        mTvMsg.setText("数据努力获取中...");
        mIvLoadIcon.setVisibility(View.GONE);
        mPbLoading.setVisibility(View.VISIBLE);
        mLlPageMsg.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePage() {

        mLlPageMsg.setVisibility(View.GONE);
    }

    /**
     * Shows text with an icon and no spinner; a click listener left on the overlay by
     * showPageError stays active.
     */
    @Override
    public void showPageMsg(String msg, int iconRes) {
        mPbLoading.setVisibility(View.GONE);
        mLlPageMsg.setVisibility(View.VISIBLE);
        mIvLoadIcon.setVisibility(View.VISIBLE);
        mTvMsg.setText(msg);
        mIvLoadIcon.setImageResource(iconRes);

    }

    /**
     * Tapping the overlay switches it back to the loading state and then calls viewOnClick, which
     * must not be null because the tap handler calls it unconditionally.
     */
    @Override
    public void showPageError(final View.OnClickListener viewOnClick,String showMsg) {
        mTvMsg.setText(showMsg);
        mPbLoading.setVisibility(View.GONE);
        mIvLoadIcon.setVisibility(View.VISIBLE);
        mIvLoadIcon.setImageResource(R.mipmap.no_network);
        mLlPageMsg.setVisibility(View.VISIBLE);
        mLlPageMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIvLoadIcon.setVisibility(View.GONE);
                mTvMsg.setText("数据努力获取中...");
                mLlPageMsg.setVisibility(View.VISIBLE);
                mPbLoading.setVisibility(View.VISIBLE);
                mTvMsg.setVisibility(View.VISIBLE);
                viewOnClick.onClick(v);
            }
        });
    }

    /*点击输入法键盘以外的地方自动隐藏输入法键盘*/
    @Override

    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // Only ACTION_DOWN is checked, and every event still goes to super, so hiding the keyboard
        // never consumes the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN)
        {

            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev))
            {

                hideKeyboard(v.getWindowToken());

            }

        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     */

    private boolean isShouldHideKeyboard(View v, MotionEvent event)
    {
        // Only a focused EditText counts. The check uses strict bounds: an EditText at left 100,
        // top 200, 300 wide and 50 high keeps the keyboard for a tap at (150, 220), but hides it
        // for a tap at (150, 250) on the bottom edge.
        if (v != null && (v instanceof EditText))
        {
            int[] leftTop =
                    {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() <
                    bottom)
            {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else
            {
                return true;
            }

        }
        return false;

    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    private void hideKeyboard(IBinder token)
    {
        // The token is null when the view is not attached to a window, and then nothing is hidden.
        if (token != null)
        {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves open a keyboard that was forced open with SHOW_FORCED.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For this fragment the Back key posts a sticky event, which stays on the bus for
        // subscribers that register later, and returns false without calling super; the default
        // Back handling therefore does not run. mTargetClass must be non-null whenever Back is
        // pressed.
        if(keyCode == KeyEvent.KEYCODE_BACK&&mTargetClass.getName().contains("CreateSocietyFrg")){
            EventBus.getDefault().postSticky(new SysBackEvent());
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The base class sees the event first; then the guide image named by the event's layout id is
     * offered.
     */
    public void onEventMainThread(GuideEvent event) {
        super.onEventMainThread(event);
        addGuideImage(event.getLayoutId());
    }
    /**
     * Shows a guide only when the preference check reports the resource as not yet recorded and
     * the image matches the hosted fragment: guide_manager with SociatyMemberFragment, guide_order
     * with SocietyGroupFrg, or guide_invite_btn with SocietyInfoFrg. Because && binds tighter than
     * ||, each pair is tested as a unit. Tapping the overlay removes the images, hides the overlay
     * and records the resource through saveSharedPreferences, so it is not shown again.
     */
    public void addGuideImage(final int guideResourceId) {
        if(!DragonApp.INSTANCE.takeSharedPreferences(mContext,guideResourceId)) {
            if(guideResourceId==R.mipmap.guide_manager&&mTargetClass == SociatyMemberFragment.class
                    || guideResourceId==R.mipmap.guide_order&&mTargetClass == SocietyGroupFrg.class
                    || guideResourceId==R.mipmap.guide_invite_btn&&mTargetClass == SocietyInfoFrg.class) {
                mGuideLayout.setVisibility(View.VISIBLE);
                if(guideResourceId != 0) {
                    final ImageView guideImage = new ImageView(mContext);
                    final ImageView guideImage2 = new ImageView(this);
                    final FrameLayout.LayoutParams params;
                    // guide_order sits bottom-centre and guide_manager top-right; the invite guide
                    // sits top-right with a fixed height and a right margin, and adds a second
                    // content image, stretched with FIT_XY, offset from the top-right corner.
                    if(guideResourceId == R.mipmap.guide_order) {
                        params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    } else if(guideResourceId == R.mipmap.guide_manager) {
                        params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        params.gravity = Gravity.TOP | Gravity.RIGHT;
                    } else {
                        params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                                (int) getResources().getDimension(R.dimen.abc_alert_dialog_button_bar_height));
                        params.gravity = Gravity.TOP| Gravity.RIGHT;
                        params.setMargins(0,0,(int) getResources().getDimension(R.dimen.grid_padding),0);
                        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        params2.gravity = Gravity.TOP | Gravity.RIGHT;
                        params2.setMargins(0, (int) getResources().getDimension(R.dimen.guide_find_one), (int) getResources().getDimension(R.dimen.guide_find_one), 0 );
                        guideImage2.setLayoutParams(params2);
                        guideImage2.setScaleType(ImageView.ScaleType.FIT_XY);
                        guideImage2.setImageResource(R.mipmap.guide_invite_content);
                        mGuideLayout.addView(guideImage2);
                    }
                    guideImage.setLayoutParams(params);
                    guideImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    guideImage.setImageResource(guideResourceId);
                    // The listener is set on the whole overlay, so a tap anywhere on it dismisses
                    // the guide; a later call replaces it.
                    mGuideLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mGuideLayout.removeView(guideImage);
                            if(guideResourceId == R.mipmap.guide_invite_btn) {
                                mGuideLayout.removeView(guideImage2);
                            }
                            mGuideLayout.setVisibility(View.GONE);
                            DragonApp.INSTANCE.saveSharedPreferences(mContext,guideResourceId);
                        }
                    });
                    mGuideLayout.addView(guideImage);
                }
            }
        }
    }

    /**
     * All other events go straight to the base class handler.
     */
    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
    }
}
