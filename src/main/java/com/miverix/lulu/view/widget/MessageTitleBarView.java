/*
 * Title bar that inflates common_title_bar into itself and exposes its two buttons and a middle
 * container. Both constructors inflate at once, so the setters and getters work as soon as the
 * view exists.
 */
package com.miverix.lulu.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.miverix.lulu.R;

public class MessageTitleBarView extends RelativeLayout {
    private Button mBtnTitleLeft;
    private Button mBtnTitleRight;
    private Context mContext;

    private LinearLayout mCommonLayout;

    public MessageTitleBarView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public MessageTitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        // Inflates with this as root, so the layout's views become children and findViewById below
        // finds them.
        LayoutInflater.from(mContext).inflate(R.layout.common_title_bar, this);
        mBtnTitleLeft = (Button) findViewById(R.id.message_title_bar_conversation);
        mBtnTitleRight = (Button) findViewById(R.id.message_title_bar_friends);
        mCommonLayout = (LinearLayout) findViewById(R.id.common_constact);
    }

    /**
     * Takes a View visibility constant such as View.GONE.
     */
    public void setCommonTitle(int centerVisibilter) {
        mCommonLayout.setVisibility(centerVisibilter);
    }

    /**
     * Takes a string resource id, not literal text; setTitleRight works the same way.
     */
    public void setTitleLeft(int left) {
        mBtnTitleLeft.setText(left);
    }

    public void setTitleRight(int right) {
        mBtnTitleRight.setText(right);
    }

    public Button getTitleLeft() {
        return mBtnTitleLeft;
    }

    public Button getTitleRight() {
        return mBtnTitleRight;
    }
}
