/*
 * Builds and shows a full-screen popup menu of actions for one circle post, choosing the entries
 * from the post, the current user and sociaty, and the power string. showPopupWindow inflates the
 * layout and calls getListView, which creates the adapter from searchCommunityList and wires item
 * clicks. Only after that does showPopupWindow attach the adapter to the list. A click matches the
 * entry's text, forwards it with the post to the CircleWindowListen set by the caller, and closes
 * the popup. The popup and adapter fields are reused, so each show replaces the previous adapter.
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.model.sociaty.SociatyCircleModel;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CircleWindowFilter {

    private Context mContext;
    private PopupWindow popupWindow;
    private DisplayMetrics metric;
    /**
     * Permission text searched with contains for markers such as Sociaty_Circle_Top; null adds no
     * permission-based entries. It must be set before showPopupWindow, since the list is built
     * then.
     */
    private String power;
    /**
     * When null, item clicks only close the popup.
     */
    private CircleWindowListen circleWindowListen;
    private MyAdapter mAdapter;

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public void setCircleWindowListen(CircleWindowListen circleWindowListen) {
        this.circleWindowListen = circleWindowListen;
    }

    /**
     * The context must be an Activity, since it is cast to read display metrics; any other context
     * throws ClassCastException.
     */
    public CircleWindowFilter(Context ctx){
        this.mContext = ctx;
        popupWindow = new PopupWindow(mContext);
        metric = new DisplayMetrics();
        ((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(metric);
    }

    public void showPopupWindow(View anchor,SociatyCircleModel mHeadModel) {
        showPopupWindow(anchor, R.layout.view_circle_window, mHeadModel);
    }

    /**
     * Description : 显示弹出菜单
     * @param anchor
     * @param popupwindow
     */
    public void showPopupWindow(View anchor, int popupwindow,final SociatyCircleModel is_top) {

        View contentView = LayoutInflater.from(mContext).inflate(popupwindow, null);
        // Must run before setAdapter below, because getListView is what assigns mAdapter.
        ListView linearLayout = getListView(contentView, is_top);
        LinearLayout item_circle_cancel = (LinearLayout) contentView.findViewById(R.id.item_circle_cancel);
        contentView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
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
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);//设置这句话，返回键会消失popwindow
        popupWindow.setContentView(contentView);
        // Taps outside the content close the popup.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM | Gravity.RIGHT,0,0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });
    }

    @NonNull
    private ListView getListView(View contentView,final SociatyCircleModel is_top) {
        ListView linearLayout = (ListView) contentView.findViewById(R.id.lv_circle_window);
        mAdapter = new MyAdapter(mContext,searchCommunityList(is_top));
        linearLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // If VistorJump returns true, the menu closes without calling the listener.
                if (JumpToActivity.VistorJump(mContext)) {
                    popupWindow.dismiss();
                } else {
                    String string = (String) mAdapter.getItem(position);
                    // contains matches both the pin and unpin entries (置顶 and 取消置顶), so both go to
                    // setTop, which receives the text to tell them apart.
                    if (string.contains("置顶")) {
                        if (circleWindowListen != null) {
                            circleWindowListen.setTop(string, is_top);
                        }
                    }else if(string.equals("收藏")){

                        if (circleWindowListen != null) {
                            circleWindowListen.collectDynamic(string, is_top);
                        }
                    }else if(string.equals("举报")){

                        if (circleWindowListen != null) {
                            circleWindowListen.report(string, is_top);
                        }
                    }else if(string.equals("删除")){
                        if (circleWindowListen != null) {
                            circleWindowListen.delete(string, is_top);
                        }
                    }else if(string.equals("屏蔽该用户")){
                        if (circleWindowListen != null) {
                            circleWindowListen.shield(string, is_top);
                        }
                    }
                    popupWindow.dismiss();
                }
            }
        });
        return linearLayout;
    }

    /**
     * Later rules override earlier ones. Example: with power holding Sociaty_Circle_Top and
     * Sociaty_Circle_Info_Del and is_top "0", someone else's post in the user's sociaty gives 收藏,
     * 举报, 置顶, 删除. The same post in another sociaty gives 收藏, 举报. The user's own post gives 置顶, 收藏,
     * 删除 in any sociaty.
     */
    public List<String> searchCommunityList(SociatyCircleModel is_top) {

        List<String> list = new ArrayList<>();
        list.add("收藏");
        list.add("举报");
        if (this.power != null && power.contains("Sociaty_Circle_Top")) {
            // An is_top of "0" offers the pin entry; any other value offers unpin.
            if (is_top.getIs_top().equals("0")) {
                list.add("置顶");
            } else {
                list.add("取消置顶");
            }
        }

        if (this.power != null && power.contains("Sociaty_Circle_Info_Del")) {
            list.add("删除");
        }

        if (this.power != null && power.contains("Sociaty_Circle_Shield")) {
            // Member ids are parsed with Long.valueOf, so a non-numeric id throws
            // NumberFormatException; users are not offered to shield themselves.
            if(Long.valueOf(is_top.getMember_id())!= DragonApp.INSTANCE.getUserId_2()) {
                list.add("屏蔽该用户");
            }
        }

        // The author's own post gets delete and loses report.
        if(is_top.getMember_id().equals(DragonApp.INSTANCE.getUserId_2()+"")){
                if(!list.contains("删除")){
                    list.add("删除");
                }
            if (list.contains("举报")) {
                list.remove("举报");
            }
        }

        // A post from another sociaty falls back to just collect and report, dropping any
        // permission-based entries.
        if(Long.valueOf(is_top.getSociaty_id())!=(DragonApp.INSTANCE.getSociatyId())){
            list.clear();
            list.add("收藏");
            list.add("举报");
        }

        // Runs last, so for the author's own post it rebuilds the list even after the sociaty
        // reset above.
        if(Long.valueOf(is_top.getMember_id())==(DragonApp.INSTANCE.getUserId_2())){
            list.clear() ;
            if (this.power != null && power.contains("Sociaty_Circle_Top")) {
                if (is_top.getIs_top().equals("0")) {
                    list.add("置顶");
                } else {
                    list.add("取消置顶");
                }
            }
            list.add("收藏");
            list.add("删除");
        }
        return list;
    }

    /**
     * Shows each action text in one row; ids are positions, and getItem returns the String that
     * the click handler compares.
     */
    class MyAdapter extends BaseAdapter {

        private List<String> list;
        private Context mContext;

        public MyAdapter(Context mContext, List<String> list) {
            this.mContext = mContext;
            this.list = list;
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
            final ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent,
                    R.layout.item_circle_window, position);
            viewHolder.setText(R.id.item_circle_tv,list.get(viewHolder.getPosition()));
            return viewHolder.getConvertView();
        }
    }

    /**
     * Each callback receives the clicked entry's text and the post the menu was opened for.
     */
    public interface CircleWindowListen {

        void setTop(String s,SociatyCircleModel mHeadModel);
        void collectDynamic(String s,SociatyCircleModel mHeadModel);
        void report(String s,SociatyCircleModel mHeadModel);
        void shield(String s,SociatyCircleModel mHeadModel);
        void delete(String s,SociatyCircleModel mHeadModel);
    }
}
