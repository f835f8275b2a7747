/*
 * Binds each Gift to a list row showing its logo, name, shortened content and a claim button.
 * Tapping the button starts an ActionTask with the gift id. The task's background step asks
 * GiftHttpClient for that gift on behalf of the current member and stores the reply in the
 * adapter's responseBase field. Its post-execute step reads that field back, shows a toast with
 * the outcome and, on success, opens GiftPackHallActivity.
 */
package com.miverix.lulu.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.base.BaseListAdapter;
import com.miverix.lulu.adapters.base.ViewHolder;
import com.miverix.lulu.entities.Gift;
import com.miverix.lulu.entities.httpresult.ResponseBase;
import com.miverix.lulu.net.GiftHttpClient;
import com.miverix.lulu.net.MainHttpClient;
import com.miverix.lulu.tasks.ProgressTask;
import com.miverix.lulu.ui.gift.GiftPackHallActivity;
import com.miverix.lulu.util.GlobalData;
import com.miverix.lulu.util.StringUtils;
import com.miverix.lulu.util.Util;
import com.belvaro.lulu.widget.RoundImageView;

import java.util.List;

public class GiftAdapter extends BaseListAdapter<Gift> {
    /**
     * One client is shared by the tasks of every row.
     */
    private GiftHttpClient giftHttp = new GiftHttpClient();
    /**
     * This context is cast to Activity when a task starts, so the adapter must be built with an
     * Activity or a tap throws ClassCastException.
     */
    private Context context;
    public GiftAdapter(Context context, List<Gift> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        final Gift gift = getList().get(position);
        if (convertView == null)
            convertView = mInflater.inflate(R.layout.gift_list_item, parent,false);
        RoundImageView game_image = (RoundImageView) ViewHolder.get(convertView, R.id.iv_logo);
        Button btn_ok = (Button)ViewHolder.get(convertView, R.id.btn_ok);
        btn_ok.setText("领取");
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is replaced on every bind and captures this row's gift, so a
                // recycled view always claims the gift it currently shows.
                new ActionTask((Activity)context,"数据提交中").execute(gift.getGift_id());
            }
        });
        TextView tvTitle = (TextView)ViewHolder.get(convertView, R.id.tv_title);
        tvTitle.setText(gift.getGift_name());
        TextView tvDescript = (TextView)ViewHolder.get(convertView, R.id.tv_descript);
        tvDescript.setText(StringUtils.cutStr(gift.getGift_content(), 17));
        tvDescript.setEms(20);
        // An empty logo URL cancels any load still pending on this recycled view and clears its
        // image, so the previous row's logo cannot show through.
        if (!TextUtils.isEmpty(gift.getGame_log()))
        ImageLoader.getInstance().displayImage(gift.getGame_log(), game_image, LuluApplication.getImgDisplay());
        else {
            ImageLoader.getInstance().cancelDisplayTask(game_image);
            game_image.setImageDrawable(null);
        }
        return convertView;
    }
    /**
     * This field is shared by every ActionTask of this adapter. It is written on the background
     * thread in doInBackground and read on the UI thread in onPostExecute.
     */
    private ResponseBase responseBase;
    public class ActionTask extends ProgressTask{

        public ActionTask(Activity context,String msg) {
            super(context,msg);
        }

        @Override
        protected String doInBackground(String... params) {
            responseBase = giftHttp.getGift(params[0], GlobalData.getInstance().getMemberId());
            // The returned string never changes; the outcome is judged only from responseBase.
            return "success";
        }

        @Override
        protected void onPostExecute(String o) {
            super.onPostExecute(o);
            // The server's error message is shown unless the network call reports LULU_NET_SUCCESS.
            if (responseBase.getErrorCode() == MainHttpClient.LULU_NET_SUCCESS) {
                if (responseBase.getData() != null)
                    if (!responseBase.getData().equals("0")) {
                        Util.showToast("礼包领取成功");
                        Intent intent = new Intent(context, GiftPackHallActivity.class);
                        context.startActivity(intent);
                    } else {
                        Util.showToast("早起的鸟儿有虫吃~该礼包被领完,下次请早~");
                    }
                else
                    Util.showToast(responseBase.getErrorMessge());
            } else {
                Util.showToast(responseBase.getErrorMessge());
            }
        }
    }
}
