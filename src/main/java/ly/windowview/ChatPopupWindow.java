/*
 * Shows a full-screen popup built from the chat_view layout as soon as the object is constructed,
 * anchored below the given view. The popup takes focus and closes on a tap on its content or
 * outside it.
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
 *状态栏点击弹窗聊天消息
 *
 */

public class ChatPopupWindow {

    private Context context;
    private View view;
    private View mainView;
    private PopupWindow popupWindow;

    public ChatPopupWindow(View view, Context context, View mainView){

        this.context = context;
        this.view = view;
        this.mainView = mainView;

        initPopuWindow();
    }

    private void initPopuWindow(){
        // Layouts and styles are looked up by name through Utils.getResourceId rather than through
        // generated resource fields.
        View contentView = LayoutInflater.from(context).inflate(Utils.getResourceId(context,"chat_view","layout"),null);

        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(Utils.getResourceId(context,"popwin_anim_style","style"));
        // An empty background drawable is set so that the outside-touch setting below can dismiss
        // the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Shifted left by 25 dp, converted to pixels, with no vertical offset.
        popupWindow.showAsDropDown(view, DensityUtils.dip2px(context,-25),0);
    }
}
