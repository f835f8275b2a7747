/*
 * Fills a list of the member's claimed gifts from one request sent each time the view is created,
 * and opens a dialog screen with a row's gift key when it is tapped. The adapter starts empty and
 * each reply replaces its rows, while the list shows the empty text for as long as it has no rows.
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

import com.prinetra.lib.common.AppUtils;
import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.session.UserSession;
import com.miverix.lulu.R;
import com.miverix.lulu.http.api.HttpApi;
import com.miverix.lulu.http.model.GetOwnGift;
import com.miverix.lulu.ui.adapter.MyGiftAdapter;
import com.miverix.lulu.ui.dialog.welfare.DialogGiftKeyActivity;

import java.util.ArrayList;

/**
 * The card package's gift tab: the gifts the member claimed (member.getOwnGift), each with its
 * code; a tap shows the code to copy.
 */
public class GiftFragment extends Fragment implements AdapterView.OnItemClickListener {

    private MyGiftAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gift_list, container, false);
        // Starting with an empty list makes the empty message show at once, before the request
        // returns.
        adapter = new MyGiftAdapter(getActivity(), new ArrayList<GetOwnGift>());
        TextView empty = (TextView) view.findViewById(R.id.fragment_gift_empty);
        empty.setText("您还未领取任何礼包~");
        ListView list = (ListView) view.findViewById(R.id.fragment_gift_list);
        list.setEmptyView(empty);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        // Loading starts only after the adapter exists, since the reply handler writes into it.
        loadGifts();
        return view;
    }

    private void loadGifts() {
        // The member id is read from the current session at load time.
        final ApiRequest request = HttpApi.MemberApi.getInstance().getOwnGift(UserSession.getInstance().getMemberId());
        AppUtils.getInstance().request(getActivity(), this, request.method, request.params, "", new ResponseListener() {
            @Override
            public void onSuccess(DbQuery dbQuery) {
                // The parsed list replaces all rows; only the success path is handled in this
                // listener.
                adapter.setData(dbQuery.getList(GetOwnGift.class, request.method));
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), DialogGiftKeyActivity.class);
        // The row position indexes the adapter directly, and only the gift key travels to the
        // dialog screen.
        intent.putExtra(DialogGiftKeyActivity.EXTRA_GIFT_KEY, adapter.getItem(position).getGift_key());
        startActivity(intent);
    }
}
