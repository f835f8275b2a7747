/*
 * Lists the user's games with icon, name, network icon, gift marker and last-open time, and
 * launches a game by its package name from the start button. reset drops games whose is_exist is 0
 * before handing the list to the base adapter, so bindView only sees existing entries. After each
 * launch attempt the start button reports the game to the OpenBallListen callback, which is set
 * through setOpenBallListen.
 */
package com.miverix.lulu.view.main.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yl.imsdk.client.dbs.sp.ConfigurationSp;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.model.user.MyGameModel;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.Iterator;
import java.util.List;

import ly.floatwindow.FloatView;

public class MyGameAdapter extends BaseListAdapter<MyGameModel> {

    /**
     * Callback told which game's start button was tapped, whether or not the launch succeeded.
     */
    public interface OpenBallListen {
        void openBallListen(MyGameModel myGameModel);
    }

    private OpenBallListen openBallListen;

    public void setOpenBallListen(OpenBallListen openBallListen) {
        this.openBallListen = openBallListen;
    }

    public MyGameAdapter(Context context, List<MyGameModel> list) {
        super(context, list);
    }

    @Override
    public void reset(List<MyGameModel> lst) {
        // Entries are removed in place through the iterator, so the caller's own list also loses
        // them.
        for (Iterator<MyGameModel> iterable =  lst.iterator(); iterable.hasNext();) {
            MyGameModel model = iterable.next();
            if (model.getIs_exist() == 0) {
                iterable.remove();
            }
        }
        super.reset(lst);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.item_my_game, position);
        final MyGameModel myGameModel = list.get(viewHolder.getPosition());
        viewHolder.setImageRoundUrl(R.id.item_My_Game_Icon_Iv, myGameModel.getGame_log());
        TextView startTv = viewHolder.getView(R.id.my_Frg_First_Game_Start);
        ImageView giftImg = viewHolder.getView(R.id.img_gift_cnt);
        LinearLayout show_type=viewHolder.getView(R.id.show_type);
        // network_status 2, 3 and 4 pick the 2G, 3G and 4G icons; any other value, including 0,
        // shows the Wi-Fi icon.
        viewHolder.setImageUrl(R.id.item_My_Game_Net_Iv, myGameModel.getNetwork_status() == 2 ? R.mipmap.icon_2g : myGameModel.getNetwork_status() == 3 ? R.mipmap.icon_3g : myGameModel.getNetwork_status() == 4 ? R.mipmap.icon_4g : R.mipmap.icon_wifi);
        if (myGameModel.getGift_number() > 0) {
            giftImg.setVisibility(View.VISIBLE);
        } else {
            giftImg.setVisibility(View.GONE);
        }
        viewHolder.setText(R.id.item_My_Game_Name_Tv, myGameModel.getGame_name()).setText(R.id.item_My_Game_Time_Tv, "上次打开 : " + myGameModel.getStart_time());
        startTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The model used for launching is reread at the holder's current position when the
                // click happens.
                MyGameModel model = list.get(viewHolder.getPosition());
                try {
                    // getLaunchIntentForPackage returns null for a package with no launch intent;
                    // that failure or any other launch error is caught and reported with a toast.
                    mContext.startActivity(mContext.getPackageManager().getLaunchIntentForPackage(model.getApk_name()));
                    // 启动浮窗球
                    if (ConfigurationSp.instance(mContext, (int) DragonApp.INSTANCE.getUserId_2()).getCfg("sound_ball_toggle", ConfigurationSp.CfgDimension.SOUND)) {
                        // The floating ball starts only when this user's sound_ball_toggle setting
                        // is on.
                        FloatView.startFloat(mContext, model.getGame_name());
                    }

                } catch (Exception e) {
                    ToastUtils.show(mContext,"无法打开此应用");
                }
                // Runs outside the try, so the callback fires after both success and failure.
                openBallListen.openBallListen(myGameModel);
            }
        });

        // Without a start time the info block is hidden but keeps its space.
        if (TextUtils.isEmpty(myGameModel.getStart_time())){
            show_type.setVisibility(View.INVISIBLE);
        }else {
            show_type.setVisibility(View.VISIBLE);
        }
        return viewHolder.getConvertView();
    }
}
