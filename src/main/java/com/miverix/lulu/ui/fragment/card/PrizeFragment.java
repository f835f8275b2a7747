/*
 * Fills the prize list from one member.getMemberAward request per view creation, keyed by the
 * session's member id, through a generic item adapter that binds each row in convert. It reuses
 * the gift list layout and its empty view, giving that view its own text. A tap hands the whole
 * prize object to the detail screen.
 */
package com.miverix.lulu.ui.fragment.card;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.miverix.lulu.http.model.AwardBean;
import com.miverix.lulu.ui.activity.user.AwardDetailActivity;

/**
 * The card package's prize tab: the prizes the member won (member.getMemberAward, a chosen name:
 * the screen calls them award), each with its end date; a tap opens the prize's details.
 */
public class PrizeFragment extends Fragment implements AdapterView.OnItemClickListener {

    private BaseItemAdapter<AwardBean> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gift_list, container, false);
        // Each row gets the prize name and its end time passed through DateUtil.formatDate behind
        // a fixed "valid until" prefix.
        adapter = new BaseItemAdapter<AwardBean>(getActivity(), R.layout.item_card_award) {
            @Override
            protected void convert(ItemViewHolder holder, AwardBean award) {
                ((TextView) holder.getView(R.id.txt_award_name)).setText(award.getName());
                ((TextView) holder.getView(R.id.txt_valid_time)).setText("有效期至 " + DateUtil.formatDate(award.getEnd_time()));
            }
        };
        TextView empty = (TextView) view.findViewById(R.id.fragment_gift_empty);
        empty.setText("您还没有任何奖品~");
        ListView list = (ListView) view.findViewById(R.id.fragment_gift_list);
        list.setEmptyView(empty);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        // Loading runs after setAdapter, so the reply handler always has an adapter to fill.
        loadPrizes();
        return view;
    }

    private void loadPrizes() {
        // The request is built from the API host and method name, with member_id as its only
        // parameter.
        final ApiRequest request = new ApiRequest(ServerConfig.apiHost, "member.getMemberAward")
                .put("member_id", UserSession.getInstance().getMemberId());
        AppUtils.getInstance().request(getActivity(), this, request.method, request.params, "", new ResponseListener() {
            @Override
            public void onSuccess(DbQuery dbQuery) {
                // The reply is parsed as a list of AwardBean using the request's method name, and
                // replaces all rows.
                adapter.setData(dbQuery.getList(AwardBean.class, request.method));
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), AwardDetailActivity.class);
        // The AwardBean itself goes into the intent as an extra, which requires it to be
        // Serializable or Parcelable.
        intent.putExtra(AwardDetailActivity.AWARD_DETAIL_KEY, adapter.getItem(position));
        startActivity(intent);
    }
}
