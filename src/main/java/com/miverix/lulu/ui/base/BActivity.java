/*
 * Activity base that sets up a shared top bar. After the parent's initViews it finds the bar's
 * views by id and hides the title, both right icons, the left text and the left button. Setters
 * then show and wire each part. It applies a title-capable theme before setup, reports resume and
 * pause to the app's StatsTracker, and hides the soft keyboard when a touch goes down outside the
 * focused EditText. setHeaderStyle and setRightButton are thin wrappers over setLeftIcon and
 * setRightText.
 */
package com.miverix.lulu.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetra.lib.common.AppUtils;
import com.miverix.lulu.R;
import com.miverix.lulu.app.analytics.StatsTracker;
import com.miverix.lulu.ui.utils.StringUtils2;

/**
 * activity页面基类
 * 
 **/
public abstract class BActivity extends BaseSystemBarActivity {

  public Context context;

  public AppUtils utils;

  public ViewGroup topBar;
  protected ImageView leftBtn; // 当leftBtn不显示，改设置topLeftContainer为回退
  protected LinearLayout topLeftContainer; // 左侧区域布局

  protected ImageView rightImg1; // 右侧
  protected ImageView rightImg2; // 右侧2

  protected TextView titleView;
  public TextView leftTxt; // 左侧icon文字，比如回退
  
  public TextView rightTvText; // 右侧文字

  protected LinearLayout rootLayout;

  protected float offset = 0.0f;
  protected float xOffset;
  protected float yOffset;
  protected float scale;
  protected TextView rightOneText;
  protected StatsTracker statHelper;

  /** The custom title that BaseSystemBarActivity.loadData asks for needs a theme whose window has a title. */
  @Override
  protected void onPreInit(Bundle savedInstanceState) {
    // The theme is set in onPreInit, which ArtemisActivity calls before loadData and initViews.
    setTheme(R.style.CustomTitleTheme);
  }

  @Override
  protected void initViews(Bundle savedInstanceState) {
    super.initViews(savedInstanceState);
    // statHelper is assigned only here, and onResume and onPause call it without a null check.
    // initViews must therefore run before the activity resumes.
    statHelper = app.getStatHelper();
    context = this;
    utils = AppUtils.getInstance();
    topBar = (ViewGroup) this.findViewById(R.id.topbar);
    titleView = (TextView) this.findViewById(R.id.base_activity_title);
    leftBtn = (ImageView) this.findViewById(R.id.left_btn);
    rightImg1 = (ImageView) this.findViewById(R.id.right_img1);
    rightImg2 = (ImageView) this.findViewById(R.id.right_img2);
    leftTxt = (TextView) this.findViewById(R.id.left_txt);
    rightTvText = (TextView) this.findViewById(R.id.right_tv_text);
    rootLayout = (LinearLayout) this.findViewById(R.id.act_base_root);
    rightOneText = (TextView) this.findViewById(R.id.right_one_text);
    topLeftContainer = (LinearLayout) this.findViewById(R.id.top_left_container);
    // Only titleView is checked for null. When it exists, the other four views are expected in the
    // same layout.
    if (titleView != null) {
      titleView.setVisibility(View.GONE);
      rightImg1.setVisibility(View.GONE);
      rightImg2.setVisibility(View.GONE);
      leftTxt.setVisibility(View.GONE);
      leftBtn.setVisibility(View.GONE);
    }
    
  }

  /**
   * 头部左边文字
   * 
   * @param leftText
   */
  protected void setLeftTextButton(String leftText) {
    // Null text changes nothing. Otherwise the left button gets LeftIconClickListener and the text
    // is shown beside it.
    if (leftText != null) {
      leftBtn.setVisibility(View.VISIBLE);
      leftBtn.setOnClickListener(new LeftIconClickListener(this));
      leftTxt.setText(leftText);
      leftTxt.setVisibility(View.VISIBLE);
    }
  }
  
  /**
   * 头部左边文字 默认回退功能设置
   * 
   * @param leftText
   */
  protected void setLeftTextAction(String leftText) {
    // Like setLeftTextButton, but the left button gets LeftBackClickListener.
    if (leftText != null) {
      leftTxt.setText(leftText);
      leftBtn.setVisibility(View.VISIBLE);
      leftBtn.setOnClickListener(new LeftBackClickListener(this));
      leftTxt.setVisibility(View.VISIBLE);
    }
  }

  /**
   * 头部标题文字
   * 
   * @param title
   */
  protected void setTitleText(String title) {
    if (title != null) {
      // Titles longer than 12 characters keep their first 11 plus "...". A 15-character title
      // becomes 14 characters, and a 12-character title is shown whole.
      if (title.length() > 12) {
        title = title.substring(0, 11) + "...";
      }
      titleView.setText(title);
      titleView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void setTitle(int titleId) {
    setTitleText(getResources().getString(titleId));
  }

  /**
   * 头部左边图标
   * 
   * @param leftIcon
   */
  protected void setLeftIcon(int leftIcon) {
    // Zero or a negative value selects the default back header: the back text from resources via
    // setLeftTextAction, plus a back listener on the whole left container.
    if(leftIcon<=0){
      leftBtn.setVisibility(View.VISIBLE);
      setLeftTextAction(StringUtils2.getString(R.string.top_left_back));
      topLeftContainer.setOnClickListener(new BackClickListener(this)); // 将回退设置从左侧图标的位置移动到整个区域
      return;
    }
    if (leftIcon > 0) {
      leftBtn.setImageResource(leftIcon);
      leftBtn.setVisibility(View.VISIBLE);
    }
  }

  /**
   * 头部右边图标
   * 
   * @param rightIcon1
   */
  protected void setRightIcon(int rightIcon1) {

    // Ids that are not positive are ignored, which leaves the icon unchanged.
    if (rightIcon1 > 0) {
      rightImg1.setImageResource(rightIcon1);
      rightImg1.setVisibility(View.VISIBLE);
    }
  }

  /**
   * 头部右边图标
   * 
   * @param rightIcon1
   * @param btnListtener
   */
  protected void setRightIcon(int rightIcon1, View.OnClickListener btnListtener) {
      if(rightIcon1>0){
        rightImg1.setImageResource(rightIcon1);
        rightImg1.setVisibility(View.VISIBLE);
        rightImg1.setOnClickListener(btnListtener);
      }
  }

  /**
   * 头部右边文字
   * 
   * @param text
   */
  protected void setRightText(String text) {
    // Showing right text hides both right icons. Nothing here shows them again.
    rightImg1.setVisibility(View.GONE);
    rightImg2.setVisibility(View.GONE);

    rightTvText.setVisibility(View.VISIBLE);
    rightTvText.setText(text);

  }

  /**
   * 头部右边文字
   * 
   * @param text
   * @param listenr
   */
  protected void setRightText(String text, View.OnClickListener listenr) {

    // Same as setRightText(String), and it also sets the tap listener on the text.
    rightImg1.setVisibility(View.GONE);
    rightImg2.setVisibility(View.GONE);
    rightTvText.setVisibility(View.VISIBLE);
    rightTvText.setText(text);
    rightTvText.setOnClickListener(listenr);

  }

  /**
   * 隐藏头部导航，谨慎使用
   */
  protected void hideTopBar() {
    topBar.setVisibility(View.GONE);
  }

  protected void setTopBarBackground(int resId) {

    // Only positive resource ids are applied; 0 keeps the current background.
    if (0 < resId) {
      topBar.setBackgroundResource(resId);
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // 隐藏软键盘
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      // The check runs only on ACTION_DOWN. Other actions pass straight through.
      View v = getCurrentFocus();
      if (isTouchOutside(v, ev)) {
        hideKeyboard(v.getWindowToken());
      }
    }

    // The event is always passed on, so hiding the keyboard never consumes the touch.
    return super.dispatchTouchEvent(ev);
  }

  /**
   * Returns true only when v is an EditText and the touch falls outside its rectangle. The
   * rectangle is taken from getLocationInWindow. The comparisons are strict, so a touch exactly on
   * an edge counts as outside. For example, a field at (0,100) sized 300x50 spans x 0–300 and y
   * 100–150, so a touch at (150,200) is outside.
   */
  private boolean isTouchOutside(View v, MotionEvent event) {
    boolean result = false;
    if ((v != null) && (v instanceof EditText)) {
      int[] leftTop = {0, 0};
      // 获取输入框当前的location位置
      v.getLocationInWindow(leftTop);
      int left = leftTop[0];
      int top = leftTop[1];
      int bottom = top + v.getHeight();
      int right = left + v.getWidth();
      result =
          !((event.getX() > left) && (event.getX() < right) && (event.getY() > top) && (event.getY() < bottom));
    }
    return result;
  }

  private void hideKeyboard(IBinder token) {
    // A null token, for a view not attached to a window, skips hiding.
    if (token != null) {
      InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
      im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
    }
  }

  @Override
  protected void onResume() {
    // The visit is reported before the framework's resume. In onPause it is likewise reported
    // before the framework's pause.
    statHelper.onResume(this);
    super.onResume();
  }

  @Override
  protected void onStop() {
    super.onStop();
  }

  @Override
  protected void onPause() {
    statHelper.onPause(this);
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }


  /** A tap on a header button (setRightButton). */
  public interface OnHeaderButtonListener {
    void OnHeaderClick(View view);
  }

  /**
   * The header's look: 0 the default header, the back action on the left (as setLeftIcon(0));
   * a positive value an icon on the left.
   */
  protected void setHeaderStyle(int style) {
    setLeftIcon(style);
  }

  /** The header's right button: the text, and the listener told of a tap. */
  protected void setRightButton(String text, final OnHeaderButtonListener listener) {
    // The header listener is called only at tap time, so a null listener fails only when the text
    // is tapped.
    setRightText(text, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.OnHeaderClick(v);
      }
    });
  }
}
