/*
 * Lists the member's vouchers from one member.getMemberCash request sent each time the view is
 * created; each row shows price, name, end date and a state label. A voucher counts as usable only
 * while its status is 1 and its end time has not passed on the device clock. The price badge and
 * the label both follow from that status and the expiry check.
 */
package com.miverix.lulu.ui.fragment.card;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.prinetra.lib.adapter.BaseItemAdapter;
import com.prinetra.lib.adapter.ItemViewHolder;
import com.prinetra.lib.common.AppUtils;
import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.net.request.ServerConfig;
import com.prinetra.lib.session.UserSession;
import com.prinetra.lib.util.DateUtil;
import com.miverix.lulu.R;
import com.miverix.lulu.http.model.CashBean;

/**
 * The card package's voucher tab: the member's vouchers (member.getMemberCash, a chosen name: the
 * screen calls them cash), each with its value, name, end date and state.
 */
public class VoucherFragment extends Fragment {

    private BaseItemAdapter<CashBean> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gift_list, container, false);
        adapter = new BaseItemAdapter<CashBean>(getActivity(), R.layout.item_my_vouchers) {
            // Rows are bound here on every redraw, so the expiry check uses the clock at the
            // moment a row is drawn.
            @Override
            protected void convert(ItemViewHolder holder, CashBean cash) {
                // end_time is in seconds; a voucher past it counts as expired by the device clock.
                boolean isTimeout = System.currentTimeMillis() > cash.getEnd_time() * 1000L;
                TextView count = (TextView) holder.getView(R.id.explain_count);
                // Example: status 1 with an end time still ahead gives #fe9d00; status 1 but
                // expired, or any other status, gives #cacaca. The label below checks expiry
                // first, so an expired voucher reads 已过期 (expired) even when used; otherwise
                // status 1 reads 未使用 (unused) and any other value 已使用 (used).
                count.setBackgroundColor(Color.parseColor(cash.getStatus() == 1 && !isTimeout ? "#fe9d00" : "#cacaca"));
                // The price is shown in its plain string form, with no currency sign or
                // formatting; passing the raw int to setText would make it a resource id.
                count.setText(String.valueOf(cash.getPrice()));
                ((TextView) holder.getView(R.id.tv_vouchers_name)).setText(cash.getName());
                ((TextView) holder.getView(R.id.tv_vouchers_time)).setText("有效期至 " + DateUtil.formatDate(cash.getEnd_time()));
                ((TextView) holder.getView(R.id.tv_vouchers_explain)).setText(isTimeout ? "已过期" : cash.getStatus() == 1 ? "未使用" : "已使用");
            }
        };
        TextView empty = (TextView) view.findViewById(R.id.fragment_gift_empty);
        empty.setText("你还没领取任何代金券呢~");
        ListView list = (ListView) view.findViewById(R.id.fragment_gift_list);
        list.setEmptyView(empty);
        list.setAdapter(adapter);
        loadVouchers();
        return view;
    }

    private void loadVouchers() {
        // Built from the API host and method name, with the session's member id, read at load
        // time, as the only parameter.
        final ApiRequest request = new ApiRequest(ServerConfig.apiHost, "member.getMemberCash")
                .put("member_id", UserSession.getInstance().getMemberId());
        AppUtils.getInstance().request(getActivity(), this, request.method, request.params, "", new ResponseListener() {
            @Override
            public void onSuccess(DbQuery dbQuery) {
                // Each reply replaces all rows; this listener touches the rows only on success.
                adapter.setData(dbQuery.getList(CashBean.class, request.method));
            }
        });
    }
}
