/*
 * Inflates a menu layout into a focusable popup and shows it right away as a dropdown from the
 * anchor view. A tap anywhere on its content calls the listener, then dismisses the popup.
 */
package ly.windowview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.miverix.lulu.tools.DensityUtils;
import tools.Utils;

/**
 * 浮窗弹出菜单
 */
public class WinPopuDialog {
    private PopupWindow popupWindow;
    private View view;
    private Context context;

    public WinPopuDialog(View view, Context context) {
        this.context = context;
        this.view = view;
        // The popup is shown from the constructor, so callers set the listener afterwards; the tap
        // handler reads the field only when tapped.
        initPopuWindow();
    }

    private PopupListener popupListener;

    public void setPopupListener(PopupListener popupListener) {
        this.popupListener = popupListener;
    }

    public interface PopupListener {
        abstract void itemClick();
    }

    private void initPopuWindow() {
        View contentView = LayoutInflater.from(context).inflate(Utils.getResourceId(context, "pop_window", "layout"), null);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,
                true);
        //设置动画效果
        popupWindow.setAnimationStyle(Utils.getResourceId(context, "popwin_anim_style", "style"));
        // A background drawable together with outside-touchable lets taps outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupListener.itemClick();
                popupWindow.dismiss();
            }
        });
        // The x offset is the anchor width minus 115dp. For example, a 300px anchor at density 2
        // gives 300 − 230 = 70px.
        popupWindow.showAsDropDown(view, view.getWidth() - DensityUtils.dip2px(context, 115.0F), 0);
    }
}
