/*
 * Shows a one-off preview popup of a session's last message below a given anchor view.
 * Constructing the object inflates the layout, fills in the sender name and text, enlarges
 * FloatView window 101 to 200 by 100 dp and shows the popup. Two seconds later a handler dismisses
 * it and shrinks that window back to 50 by 50 dp.
 */
package ly.windowview;

import android.app.ActionBar;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yl.imsdk.common.entity.SessionWindow;

import ly.floatwindow.FloatView;

import com.miverix.lulu.tools.DensityUtils;
import tools.Utils;

public class MessagePopupDialog {
    private PopupWindow popupWindow;
    private SessionWindow mSessionWindow;

    public MessagePopupDialog(FloatView context, View view, SessionWindow sessionWindow) {
        // These fields must be set before initPopuWindow, which reads context and view and shows
        // the popup at once.
        this.context = context;
        this.view = view;
        this.mSessionWindow = sessionWindow;
        initPopuWindow();
    }

    private FloatView context;
    private View view;

    private void initPopuWindow() {
        View contentView = LayoutInflater.from(context).inflate(Utils.getResourceId(context, "msg_popu", "layout"), null);
        TextView preName = (TextView) contentView.findViewById(Utils.getResourceId(context, "pre_name", null));
        TextView preTxt = (TextView) contentView.findViewById(Utils.getResourceId(context, "pre_txt", null));
        // The last argument makes the popup focusable; the background drawable set below is what
        // lets older Android versions dismiss it on an outside touch.
        popupWindow = new PopupWindow(contentView, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        preName.setText(mSessionWindow.getName() + ":");
        preTxt.setText(mSessionWindow.getLastMsgContent());
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(false);

        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // enlarge the float window so the popup fits, then shrink it back after 2 seconds
        context.getWindow(101).edit().setSize(DensityUtils.dip2px(context, 200), DensityUtils.dip2px(context, 100)).commit();
        // The negative 25 dp y offset pulls the popup up so it overlaps the bottom of the anchor.
        popupWindow.showAsDropDown(view, 0, DensityUtils.dip2px(context, -25));
        handler.sendEmptyMessageDelayed(1, 2000);

    }

    /**
     * Created by the field initializer, which runs before the constructor body, on the
     * constructing thread's looper. Any message dismisses the popup and restores the window size,
     * whatever its what value.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            popupWindow.dismiss();
            context.getWindow(101).edit().setSize(DensityUtils.dip2px(context, 50), DensityUtils.dip2px(context, 50)).commit();

        }
    };

}
