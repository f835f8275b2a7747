/*
 * Lists vouchers with price, name, end date and a status label, and greys out the price of any
 * voucher that is used or expired.
 */
package com.miverix.lulu.view.main.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.data.model.user.VouchersModel;
import com.miverix.lulu.tools.DateUtil;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.List;

public class MyVouchersAdapter extends BaseListAdapter<VouchersModel> {
    public MyVouchersAdapter(Context context, List<VouchersModel> list) {
        super(context, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.item_my_vouchers, position);
        VouchersModel model = list.get(viewHolder.getPosition());

        // end_time is in seconds and is scaled by 1000 to compare with the millisecond clock, e.g.
        // end_time 1700000000 becomes 1700000000000 ms, and any later current time marks the
        // voucher expired.
        boolean isTimeout = System.currentTimeMillis() > Long.valueOf(model.getEnd_time() * 1000L) ? true : false;

        TextView explain_count = viewHolder.getView(R.id.explain_count);
        // The price badge is orange only when status is 1 and the voucher has not expired;
        // otherwise it is grey.
        explain_count.setBackgroundColor(Color.parseColor(model.getStatus() == 1 && !isTimeout ? "#fe9d00" : "#cacaca"));
        explain_count.setText(model.getPrice() + "");

        // Expiry takes priority over status: an expired voucher shows the expired label even with
        // status 1; otherwise status 1 shows unused and any other status shows used.
        viewHolder.setText(R.id.tv_vouchers_name, model.getName()).
                setText(R.id.tv_vouchers_time, DateUtil.ConvertTimestampToString(Long.valueOf(model.getEnd_time()))).
                setText(R.id.tv_vouchers_explain, isTimeout ? "已过期" : model.getStatus() == 1 ? "未使用" : "已使用");
        return viewHolder.getConvertView();
    }
}
