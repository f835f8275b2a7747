/*
 * Lists the members who signed in to a sociaty. loadData refreshes the first page and loadMore
 * appends later pages. onCreate reads the sociaty id, builds the sign-in request, sets the title
 * and refreshes. loadData refills the adapter's list in place and writes a total line into
 * txtTotal. loadMore keeps following nextUrl until the server returns none.
 */
package com.miverix.lulu.ui.aty.sociaty;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.UserSignIn;
import com.miverix.lulu.ui.adapters.UserSignInAdapter;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;
import com.miverix.lulu.ui.base.RefreshMode2;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.ui.utils.SociatyRequests;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class UserSignInActivity extends BaseRecyclerViewActivity{
	@InjectView(R.id.change_main_middle)
	protected LinearLayout change_main_middle;
	@InjectView(R.id.tv_total)
	protected TextView txtTotal;

	public static String sociatyIdExtra="sociaty_id";
	private int sociatyId;

	LoadingDialog loadingDialog;

	String sociatyName;

	@InjectView(R.id.ll)
	protected LinearLayout ll;

	@Override
	protected android.support.v7.widget.RecyclerView.LayoutManager getLayoutManager() {
		return null;
	}
	@Override
	protected RecyclerView.Adapter createAdapter() {
		return createSignInAdapter();
	}
	/**
	 * Backs the adapter. loadData clears and refills it through getSignIns, and loadMore adds
	 * pages through addSignIns.
	 */
	List<UserSignIn> signIns=new ArrayList<UserSignIn>();
	protected UserSignInAdapter createSignInAdapter(){
		return new UserSignInAdapter(mContext, signIns);
	}
	@Override
	protected RefreshMode2 getRefreshMode(){
		return RefreshMode2.NeedRefreshAndLoadMore;
	}
	@Override
	protected int getLayoutId() {
		return R.layout.activity_user_sign_in;
	}


	ApiRequest request;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadingDialog=new LoadingDialog(mContext);
		loadingDialog.setCanceledOnTouchOutside(false);

		// getInt gives 0 when the extra is missing.
		sociatyId=getIntent().getExtras().getInt(sociatyIdExtra);
		request = SociatyRequests.signInList(sociatyId);
		sociatyName = request.url;
		TitleBarManager.getInstance().setTitle(change_main_middle, "已签到成员");
		onRefresh();
	}

	@Override
	protected void loadData() {
		// request is replaced by its built form on every call, so each refresh builds on the
		// previous result.
		request = RequestBuilder2.build(request);
		vhttp.request(request.url, request.params, 0,
				new JsonHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, JSONObject response) {
						try {
							int code=response.getInt("code");
							if(code==0){
								// The list is cleared only after code 0 is seen, so an error
								// response keeps the old rows.
								List<UserSignIn> aIns=((UserSignInAdapter)adapter).getSignIns();						
								aIns.clear();
								JSONObject contentJsonObject=response.getJSONObject("content");
								JSONObject dataJsonObject=contentJsonObject.getJSONObject("data");
								nextUrl=dataJsonObject.optString("next_page_url");
								// optString returns a JSON null as the text "null", which becomes
								// null here. A missing key gives "", and loadMore also skips that.
								if("null".equals(nextUrl)){
									nextUrl=null;
								}
								JSONArray jsonArray=dataJsonObject.getJSONArray("doc");
								ArrayList<ApiRequest> honours=null;
								for(int i=0;i<jsonArray.length();i++){
									JSONObject jsonObject=jsonArray.getJSONObject(i);
									UserSignIn userSignIn=new UserSignIn();
									userSignIn.setAuthentication(jsonObject.getInt("authentication"));
									userSignIn.setName(jsonObject.getString("name"));
									userSignIn.setImage(jsonObject.getString("image_40"));
									userSignIn.setId(jsonObject.getInt("user_id"));
									// index counts from 0 within each page, so rows appended by
									// loadMore start again at 0.
									userSignIn.setIndex(i);
									JSONArray identityObject=jsonObject.getJSONArray("real_identity");
									honours=new ArrayList<ApiRequest>();
									honours.clear();
									for(int j=0;j<identityObject.length();j++){
										JSONObject jsonIdentityObj=identityObject.getJSONObject(j);
										ApiRequest apiRequest=RequestBuilder2.fromIdentityType(jsonIdentityObj.getString("type"));
										honours.add(apiRequest);
									}
									userSignIn.setHonour_array(honours);
									aIns.add(userSignIn);
								}
								// The text depends only on this page's row count. For example, 12
								// rows give "1/15~15/15", 3 rows give "1/15~3/15" and 0 rows give
								// "0/15".
								if(aIns.size()>=10){
									txtTotal.setText("1/15~15/15");
								}else if(aIns.size()>0){
									txtTotal.setText("1/15~"+aIns.size()+"/15");
								}
								else{
									txtTotal.setText("0/15");
								}

								recyclerView.setAdapter((UserSignInAdapter) adapter);
							} else{
								getDataError();
							}


						} catch (JSONException e) {
							getDataError();
						}

					}

					
					@Override
					public void onFailure(int statusCode, Throwable throwable,
										  JSONObject errorResponse) {

						getDataError();
					}
				});
	}

	/**加载更多的地址*/
	String nextUrl;
	/**
	 * Stops the refresh indicator first. It does nothing when nextUrl is null or empty; otherwise
	 * it appends the next page through addSignIns.
	 */
	@Override
	protected void loadMore(int page, int perpage, int lastItemPosition) {
		stopRefreshing();
		if(!TextUtils.isEmpty(nextUrl)){
			vhttp.request(nextUrl, null, 0, new JsonHttpResponseHandler() {

				public void onSuccess(int statusCode, org.json.JSONObject response) {

					try {
						int code=response.getInt("code");
						if(code==0){
							JSONObject contentObject=response.getJSONObject("content");
							JSONObject dataObject=contentObject.getJSONObject("data");
							JSONArray docArray=dataObject.getJSONArray("doc");
							nextUrl=dataObject.optString("next_page_url");
							// setNoMoreData runs on the last page, but that page's rows are still
							// added below.
							if("null".equals(nextUrl)||"".equals(nextUrl)
									||nextUrl==null){
								setNoMoreData();
							}
							List<UserSignIn> nSignIns=new ArrayList<UserSignIn>();
							UserSignIn userSignIn;
							JSONArray jsonArray;
							JSONObject jsonObj;
							for(int i=0;i<docArray.length();i++){
								JSONObject jsonObject=docArray.getJSONObject(i);
								userSignIn=new UserSignIn();
								userSignIn.setAuthentication(jsonObject.getInt("authentication"));
								userSignIn.setName(jsonObject.getString("name"));
								userSignIn.setImage(jsonObject.getString("image_40"));
								userSignIn.setId(jsonObject.getInt("user_id"));
								userSignIn.setIndex(i);
								jsonArray=jsonObject.getJSONArray("real_identity");
								ArrayList<ApiRequest> honours=new ArrayList<ApiRequest>();
								honours.clear();
								for(int j=0;j<jsonArray.length();j++){
									jsonObj=jsonArray.getJSONObject(j);
									ApiRequest apiRequest=RequestBuilder2.fromIdentityType(jsonObj.getString("type"));
									honours.add(apiRequest);
								}
								userSignIn.setHonour_array(honours);
								nSignIns.add(userSignIn);
							}

							((UserSignInAdapter)adapter).addSignIns(nSignIns);
							stopRefreshing();

						}else{
							getDataError();
						}
					} catch (JSONException e) {
						getDataError();
					}

				}
				
				@Override
				public void onFailure(int statusCode, Throwable throwable, org.json.JSONObject errorResponse) {
					getDataError();
				}
			});
		}
	}


}
