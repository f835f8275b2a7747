/*
 * A custom input bar with a text field, a send button, an emoticon button and a two-page emoticon
 * pager with dot indicators. init inflates the layout and binds the views. It attaches click
 * listeners that hold this view, builds the pager and adds the layout as this view's only child.
 * Each pager page takes 20 entries from DrawableHelper's expression list plus a trailing
 * "delete_expression" item. Page changes reach selectPoint through ForumPageChangeListener. show
 * and hide change visibility along with the soft keyboard.
 */
package com.miverix.lulu.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.adapter.ExpressionAdapter;
import com.miverix.lulu.ui.adapter.ExpressionPagerAdapter;
import com.miverix.lulu.ui.widget.ExpandGridView;
import com.miverix.lulu.utils.DrawableHelper;

import java.util.ArrayList;
import java.util.List;

public class ForumInputBox extends RelativeLayout {

    //切换表情与键盘
    private ImageView emoticonsButton;
    //发送
    private Button sendButton;
    /**
     * Protected fields are also reachable from the listener classes in this package.
     */
    protected EditText inputEdit;
    private InputMethodManager inputMethodManager;
    protected LinearLayout moreLayout;
    protected LinearLayout bottomBar;
    protected LinearLayout imageLayout;//页面指示点
    protected ViewPager viewPager;
    private List<String> expressions = new ArrayList<String>();
    private ArrayList<ImageView> pointViews;
    /**
     * Stays null until setmSendTextListen is called.
     */
    SendTextListener listener;

    public void setmSendTextListen(SendTextListener listen) {

        this.listener = listen;
    }

    public ForumInputBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ForumInputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ForumInputBox(Context context) {
        super(context);
        inputMethodManager= (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        init(context);
    }

    private void init(final Context context) {
        // Inflated without a root; addView at the end of init makes it the single child.
        View view = inflate(context, R.layout.forum_input_box, null);
        emoticonsButton= (ImageView) view.findViewById(R.id.iv_emoticons_normal);
        inputEdit= (EditText) view.findViewById(R.id.et_sendmessage);
        bottomBar= (LinearLayout) view.findViewById(R.id.bar_bottom);
        moreLayout= (LinearLayout) view.findViewById(R.id.more);
        imageLayout= (LinearLayout) view.findViewById(R.id.iv_image);
        viewPager= (ViewPager) view.findViewById(R.id.vPager);
        inputMethodManager= (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        sendButton= (Button) view.findViewById(R.id.btn_send);
        inputEdit.setOnClickListener(new ForumEditClickListener(this));
        sendButton.setOnClickListener(new ForumSendClickListener(this));

        emoticonsButton.setOnClickListener(new ForumEmoticonsClickListener(this));
        setupPager(view);
        addView(view);
    }

    private void setupPager(View view){
        // hideKeyboard uses inputMethodManager and inputEdit, so init must set both before this
        // call.
        hideKeyboard();
        // The list needs at least 40 entries for the two pages, or subList throws
        // IndexOutOfBoundsException.
        expressions = DrawableHelper.getInstance().getExpressionList();
        List<View> views = new ArrayList<View>();
        // Two pages, so setPoint makes two dots.
        for (int x = 0; x < 2; x++) {
            views.add(createExpressionPage(x + 1));
        }
        pointViews = new ArrayList<>();
        setPoint(views);
        viewPager.setAdapter(new ExpressionPagerAdapter(views));
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new ForumPageChangeListener(this));
        // A view keeps one click listener, so this one replaces the ForumEditClickListener set in
        // init.
        inputEdit.setOnClickListener(new ForumEditPagerClickListener(this));
    }

    /**
     * Example: index 1 gives the second dot d2 and the first dot d1.
     */
    public void selectPoint(int index) {
        for (int i = 0; i < pointViews.size(); i++) {
            if (index == i) {
                pointViews.get(i).setBackgroundResource(R.drawable.d2);
            } else {
                pointViews.get(i).setBackgroundResource(R.drawable.d1);
            }
        }
    }

    private void setPoint(List<View> views) {
        for (int i = 0; i < views.size(); i++) {
            ImageView imagePoint = new ImageView(getContext());
            // The first dot starts highlighted to match setCurrentItem(0).
            imagePoint.setBackgroundResource(i==0?R.drawable.d2:R.drawable.d1);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutParams.leftMargin = 10;
            layoutParams.rightMargin = 10;
            // Width, height and margins are raw pixels, not density-independent units.
            layoutParams.width = 8;
            layoutParams.height = 8;
            imageLayout.addView(imagePoint, layoutParams);
            pointViews.add(imagePoint);
        }
    }

    public void show(){
        setVisibility(VISIBLE);
        // toggleSoftInput flips the keyboard state, so an already open keyboard closes.
        toggleKeyboard();
    }

    public void hide(){
        setVisibility(GONE);
        hideKeyboard();
    }

    public void hideKeyboard() {
        inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void toggleKeyboard(){
        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private View createExpressionPage(int index) {
        View view = View.inflate(getContext(), R.layout.expression_gridview, null);
        ExpandGridView gv = (ExpandGridView) view.findViewById(R.id.gridview);
        gv.setGravity(Gravity.CENTER);
        List<String> emptyList = new ArrayList<>();
        // Page n takes 20 entries starting at 20 × (n − 1); page 4 takes entries 60 to 63. Any
        // other index gets only the delete item.
        if (index == 1) {
            emptyList.addAll(expressions.subList(0, 20));
        } else if (index == 2) {
            emptyList.addAll(expressions.subList(20, 40));
        } else if (index == 3) {
            emptyList.addAll(expressions.subList(40, 60));
        } else if (index == 4) {
            emptyList.addAll(expressions.subList(60, 64));
        }
        emptyList.add("delete_expression");
        ExpressionAdapter gridAdapter = new ExpressionAdapter(getContext(), 1, emptyList);
        gv.setAdapter(gridAdapter);
        gv.setOnItemClickListener(new ForumExpressionItemClickListener(this, gridAdapter));

        return view;
    }

    /**
     * 发送消息按钮的监听
     */
    public interface SendTextListener {
        /**
         * Callback for the text being sent; callers register it with setmSendTextListen.
         */
        void onSendText(String text);
    }
}
