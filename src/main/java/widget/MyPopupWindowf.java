/*
 * Builds and immediately shows a popup with one to three labeled rows just above an anchor view.
 * Tapping a row reports the stored other-party id and message to the matching IPopupClickListener
 * method, then closes the popup. The constructor first inflates a layout looked up by name and
 * fills the row labels, hiding unused rows. It then attaches the listeners through intercept() and
 * finally positions the window.
 */
package widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yl.imsdk.common.entity.Message;

import java.util.List;

import com.miverix.lulu.tools.DensityUtils;
import tools.Utils;

public class MyPopupWindowf extends PopupWindow {
    private IPopupClickListener mCallBack;
    private long mOtherId;// 对方的id
    /**
     * Passed unchanged, together with mOtherId, to whichever callback method fires.
     */
    private Message mMessage;
    private TextView mTvOneView;
    private TextView mTvTwoView;
    private TextView mTvThreeView;
    private LinearLayout mLvOneLayout, mLvTwoLayout, mLvThreeLayout;
    private View mPopupWindow;
    private Context mContext;

    public MyPopupWindowf(Context context, View parent, List<String> buttonName, Message message, long otherId,
                          IPopupClickListener callBack) {
        super(context);
        mContext = context;
        mCallBack = callBack;
        mOtherId = otherId;
        mMessage = message;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout id is resolved by name at runtime; inflating with a null root leaves the
        // root's layout params unapplied, so the width and height set on the window below govern
        // its size.
        mPopupWindow = inflater.inflate(
                Utils.getResourceId(mContext, "popupwindow_layout", "layout"), null);

        setContentView(mPopupWindow);
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        // A fixed height of 40 dp converted to pixels; getHeight() returns this same value when
        // the constructor computes the vertical offset.
        setHeight(DensityUtils.dip2px(mContext, 40));
        setFocusable(true);
        // A fully transparent background drawable gives the window a background without visibly
        // painting one.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);

        // The row containers and their labels are found by ids that are also resolved by name; the
        // containers later get click listeners and the text views get the labels.
        mLvOneLayout = (LinearLayout) mPopupWindow.findViewById(Utils.getResourceId(mContext, "pop_chat_type_one", null));
        mLvTwoLayout = (LinearLayout) mPopupWindow.findViewById(Utils.getResourceId(mContext, "pop_chat_type_two", null));
        mLvThreeLayout = (LinearLayout) mPopupWindow.findViewById(Utils.getResourceId(mContext, "pop_chat_type_three", null));
        mTvOneView = (TextView) mPopupWindow.findViewById(Utils.getResourceId(mContext, "tv_popup_one", null));
        mTvTwoView = (TextView) mPopupWindow.findViewById(Utils.getResourceId(mContext, "tv_popup_two", null));
        mTvThreeView = (TextView) mPopupWindow.findViewById(Utils.getResourceId(mContext, "tv_popup_three", null));

        //根据集合的size不同展示不同的选项
        switch (buttonName.size()) {
            // One label leaves only the first row visible. A list size outside 1 to 3 matches no
            // case, so all three rows keep their layout text and stay visible.
            case 1:
                mLvTwoLayout.setVisibility(View.GONE);
                mLvThreeLayout.setVisibility(View.GONE);
                mTvOneView.setText(buttonName.get(0));
                break;
            case 2:
                mLvThreeLayout.setVisibility(View.GONE);
                mTvOneView.setText(buttonName.get(0));
                mTvTwoView.setText(buttonName.get(1));
                break;
            // Three labels fill every row and none is hidden.
            case 3:
                mTvOneView.setText(buttonName.get(0));
                mTvTwoView.setText(buttonName.get(1));
                mTvThreeView.setText(buttonName.get(2));
                break;
        }

        // Listeners are attached only after the row fields above are assigned, because intercept()
        // reads them.
        intercept();
        // 显示在parent控件的上方
        int yPos = 0;
        // showAsDropDown places the window below the anchor, so shifting it up by the anchor's
        // height plus the popup's height puts it directly above. For example, a 120 px anchor and
        // a 40 dp popup at density 2 (80 px) give yPos = -200.
        yPos -= (parent.getHeight() + getHeight());
        // The window is inset 10 dp from the anchor's left edge.
        int xPos = DensityUtils.dip2px(mContext, 10);
        showAsDropDown(parent, xPos, yPos);
    }

    /**
     * 是否拦截
     */
    private void intercept() {
        // Consumes every touch that reaches the content root by returning true. It dismisses the
        // popup on ACTION_UP only when the release y is above the top of the pop_chat_type view;
        // both values are in the root's coordinates, so they compare directly.
        this.mPopupWindow.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                int height = mPopupWindow.findViewById(Utils.getResourceId(mContext, "pop_chat_type", null)).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        if (mLvOneLayout != null) {
            // Each row click forwards the stored id and message to its own callback method, then
            // dismisses the popup. The null checks skip any row whose id was not found in the
            // layout.
            mLvOneLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallBack.oneListener(mOtherId, mMessage);
                    dismiss();
                }
            });
        }
        if (mLvTwoLayout != null) {
            mLvTwoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallBack.twoListener(mOtherId, mMessage);
                    dismiss();
                }
            });
        }
        if (mLvThreeLayout != null) {
            mLvThreeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallBack.threeListener(mOtherId, mMessage);
                    dismiss();
                }
            });
        }
    }

    /**
     * MyPopupWindow各位置的监听
     */
    public interface IPopupClickListener {
        /**
         * These methods map to the rows by position: one for the first row, two for the second and
         * three for the third.
         */
        void oneListener(long otherId, Message message);

        void twoListener(long otherId, Message message);

        void threeListener(long otherId, Message message);
    }
}
