/*
 * Lists gifts for the app the service reports as running and lets the user pick one. getData sends
 * a PushGiftRequest with that app name and the member id; on completion the adapter's contents are
 * replaced, and on success or failure the pull-refresh indicator is stopped. Pull-to-refresh calls
 * getData again, load-more is disabled, and tapping a gift sends request 107 with its key and id.
 */
package com.miverix.lulu.services.floatwindow;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.VolleyError;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.FloatGiftAdapter;
import com.miverix.lulu.entities.Gift;
import com.miverix.lulu.ocs_volley.luluRequst.gift.PushGiftRequest;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.services.FloatWindowService;
import com.miverix.lulu.util.GlobalData;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"NewApi","HandlerLeak"}) 
public class GiftWindow extends BaseWindow {
	private FloatGiftAdapter floatGiftAdapter;
	private XListView xList;
	private List<Gift> listGift = new ArrayList<Gift>();
	// Service-typed copy of the host, used for getRunningAppName in getData.
	private FloatWindowService fs;
	public GiftWindow(View view, FloatWindowService context) {
		super(context,view);
		fs = context;
		this.context = context;
	}
	
	public void onCreate() {
		floatGiftAdapter=new FloatGiftAdapter(context,listGift);
		xList=(XListView)view.findViewById(R.id.xlist);
		xList.setPullRefreshEnable(true);
		xList.setPullLoadEnable(false);
		xList.setAdapter(floatGiftAdapter);
		xList.onLoading();
		xList.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				getData();
			}
			@Override
			public void onLoadMore() {
				refreshLoad();
			}
		});
		
		xList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The position is shifted down by one before lookup; if the adapter yields no
				// gift, nothing is sent.
				Gift gift=floatGiftAdapter.getItem(position-1);
				if(gift!=null){
					Bundle data=new Bundle();
					data.putString("code", gift.getGift_key());
					data.putString("gift_id", gift.getGift_id());
					context.sendData(107, FloatWindowService.class, 107, 107,data);
				}
			}
		});
		// The first load runs as soon as the listeners are in place.
		getData();
	}
	
	/*************************获取礼包列表*************************/
	public void getData(){
		PushGiftRequest req = new PushGiftRequest();
		PushGiftRequest.GetPushGiftReq reqParam = new PushGiftRequest.GetPushGiftReq();
		reqParam.game_cname = fs.getRunningAppName();
		System.out.println("当前游戏名称："+fs.getRunningAppName());
		reqParam.member_id = GlobalData.getInstance().getMemberId() ;
		req.setResquestBean(reqParam);
		req.setOnResquestListener(new NetHelper.IRequestListener<PushGiftRequest.GetPushGiftRes>() {
			@Override
			public void onComplete(PushGiftRequest.GetPushGiftRes response) {
				// Clearing first makes each response replace the list; null or empty data leaves
				// it empty.
				floatGiftAdapter.removeAll();
				if(response.data!=null&&response.data.size()>0){
					floatGiftAdapter.addAll(response.data);
				}
				refreshPull();
			}
			@Override
			public void onException(VolleyError error) {
				System.out.println("网络加载异常");
				// Stopping the indicator on failure too keeps a failed refresh from leaving it
				// running.
				refreshPull();
			}
		});
		req.excute();
	}
	
	// Stops load-more only if it is currently running.
	private void refreshLoad(){
		if(xList.getPullLoading()){
			xList.stopLoadMore();
		}
	}
	
	private void refreshPull(){
		if(xList.getPullRefreshing()){
			xList.stopRefresh();
		}
	}
}
