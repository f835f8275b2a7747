/*
 * Shows a full-width popup menu of actions for one UserCircleModel and reports the chosen action
 * through a CircleWindowListen. Each showPopupWindow call inflates a layout, builds the labels
 * with searchCommunityList, wraps them in a new MyAdapter kept in mAdapter, and makes the close
 * and cancel views dismiss the window. A row click first runs the visitor check in JumpToActivity.
 * Only when that check returns false is the click routed by its label to collectDynamic, report or
 * delete, and every path then dismisses the shared popupWindow.
 */
package com.miverix.lulu.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.model.discover.UserCircleModel;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class UserCircleWindowFilter {
    /**
     * Each instance owns the window its constructor made.
     */
    private PopupWindow popupWindow;
    private Context mContext;
    private DisplayMetrics metric;
    /**
     * Replaced on every show by getListView; the item-click handler reads the clicked label from
     * it by position.
     */
    private MyAdapter mAdapter;
    /**
     * May stay null; each dispatch checks it first, so a row click then only closes the window.
     */
    private CircleWindowListen circleWindowListen;


    /**
     * 给侦听器赋值
     *
     * @param circleWindowListen
     */
    public void setCircleWindowListen(CircleWindowListen circleWindowListen) {
        this.circleWindowListen = circleWindowListen;
    }

    /**
     * ctx is cast to Activity to read the display metrics, so passing any other kind of Context
     * throws ClassCastException.
     */
    public UserCircleWindowFilter(Context ctx) {
        this.mContext = ctx;
        popupWindow = new PopupWindow(mContext);
        metric = new DisplayMetrics();

        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metric);
    }


    /**
     * 弹出
     *
     * @param anchor 锚点
     */
    public void showPopupWindow(View anchor, UserCircleModel mHeadModel) {
        showPopupWindow(anchor, R.layout.view_circle_window, mHeadModel);
    }


    /**
     * The inflated layout must hold views with the ids lv_circle_window, item_circle_cancel and
     * close, or the lookups return null and setting their listeners fails. getListView runs first
     * because it assigns mAdapter, which setAdapter below needs.
     */
    public void showPopupWindow(View anchor, int popupwindow, final UserCircleModel model) {
        View contentView = LayoutInflater.from(mContext).inflate(popupwindow, null);
        ListView linearLayout = getListView(contentView, model);
        LinearLayout item_circle_cancel = (LinearLayout) contentView.findViewById(R.id.item_circle_cancel);

        contentView.findViewById(R.id.close)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });

        item_circle_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        linearLayout.setAdapter(mAdapter);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);// 设置动画
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(contentView);
        popupWindow.setOutsideTouchable(true);

        // Together with the focusable and outside-touchable settings, a background drawable lets a
        // touch outside the window dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The window is placed in the anchor's window at the bottom-right corner with zero offset;
        // with MATCH_PARENT width it spans the bottom edge.
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });

    }

    @NonNull
    private ListView getListView(View contentView, final UserCircleModel model) {
        ListView linearLayout = (ListView) contentView.findViewById(R.id.lv_circle_window);
        // A new adapter is built on each show, so the labels match the model passed this time.
        mAdapter = new MyAdapter(mContext, searchCommunityList(model));

        linearLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //判断是否是游客
                boolean jump = JumpToActivity.VistorJump(mContext);
                // A true result means the visitor check took over, so the window just closes
                // without any callback.
                if (jump) {
                    popupWindow.dismiss();
                } else {
                    // Labels are matched by their literal text, so these strings must equal the
                    // ones added in searchCommunityList.
                    String string = (String) mAdapter.getItem(position);
                    if (string.equals("收藏")) {
                        if (circleWindowListen != null)
                            circleWindowListen.collectDynamic(string, model);
                    } else if (string.equals("举报")) {
                        if (circleWindowListen != null)
                            circleWindowListen.report(string, model);
                    } else if (string.equals("删除")) {
                        if (circleWindowListen != null)
                            circleWindowListen.delete(string, model);
                    }
                    popupWindow.dismiss();
                }

            }
        });
        return linearLayout;
    }

    /**
     * Returns the menu labels in display order, normally 收藏 then 举报. When the model's member id
     * matches DragonApp.INSTANCE.getUserId_2(), 删除 is appended and 举报 removed, giving 收藏 then 删除.
     */
    public List<String> searchCommunityList(UserCircleModel model) {
        List<String> list = new ArrayList<>();
        list.add("收藏");
        list.add("举报");

        if (Integer.valueOf(model.getMember_id()) == DragonApp.INSTANCE.getUserId_2()) {
            list.add("删除");
            list.remove("举报");
        }
        return list;
    }


    /**
     * Plain list adapter over the label strings; item ids are simply the positions.
     */
    class MyAdapter extends BaseAdapter {
        private Context mContext;
        private List<String> list;

        public MyAdapter(Context context, List<String> strings) {
            mContext = context;
            list = strings;
        }


        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each row uses item_circle_window, and the label at the holder's position fills
            // item_circle_tv.
            ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.item_circle_window, position);
            viewHolder.setText(R.id.item_circle_tv, list.get(viewHolder.getPosition()));
            return viewHolder.getConvertView();
        }
    }

    /**
     * Each callback receives the clicked label and the model the window was shown for.
     */
    public interface CircleWindowListen {

        void collectDynamic(String text, UserCircleModel model);

        void report(String text, UserCircleModel model);

        void delete(String text, UserCircleModel model);
    }
}
