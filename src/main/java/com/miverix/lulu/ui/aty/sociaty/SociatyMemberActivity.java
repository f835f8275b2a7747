/*
 * Shows a sociaty's members in a refreshable, paged list, with a search box and, for levels -1 and
 * 10, an edit mode that deletes several members at once. initView reads the sociaty id and viewer
 * level from the intent and builds the list request. loadMembers reloads the first page into the
 * shared members list, loadMore appends pages from moreUrl, and searchMembers replaces the list
 * with one page of results. Edit mode is tracked in the static deleteMode flag together with the
 * delete bar's visibility. The edit action shows check boxes, onRemoveClick sends the selected
 * ids, and onCancelClick leaves edit mode and reloads.
 */
package com.miverix.lulu.ui.aty.sociaty;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.belvaro.lulu.util.ToastUtils;
import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.SociatyMember;
import com.miverix.lulu.ui.adapters.ItemClickPackage;
import com.miverix.lulu.ui.adapters.SociatyMemberListAdapter;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;
import com.miverix.lulu.ui.base.RefreshMode2;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.RequestBuilder;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.ui.utils.SociatyRequests;
import com.miverix.lulu.utils.UserManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class SociatyMemberActivity extends BaseRecyclerViewActivity{

	/**
	 * The adapter from createSociatyMemberListAdapter holds this same list, so clearing or appending here changes
	 * the rows once the adapter is notified or attached again.
	 */
	protected List<SociatyMember> members=new ArrayList<SociatyMember>();

	String url;
	String moreUrl;

	/**
	 * Member list request built once in initView and sent again by every loadMembers call.
	 */
	ApiRequest request;

	/**
	 * Cleared after a failed load so the next loadMembers call skips the loading dialog, and set
	 * true again once any response reaches onSuccess.
	 */
	boolean showLoading=true;

	List<CheckBox> checkBoxes=new ArrayList<CheckBox>();

	protected LoadingDialog loadingDialog;

	/**
	 * Read from the launching intent under sociatyIdExtra and sent with the member list, search
	 * and remove requests.
	 */
	private int sociatyId;

	@InjectView(R.id.del_linear)
	protected LinearLayout delLinear;
	/**公会成员等级*/
	private int memberLevel;
	@InjectView(R.id.middle)
	protected ViewGroup middle;
	/**
	 * Intent keys the launcher sets. initView reads both with Bundle.getInt, which gives 0 when a
	 * key is missing; level 0 gets the default title with no edit action.
	 */
	public static String sociatyIdExtra="SociatyId";
	public static String memberLevelExtra="memberLevel";

	@Override
	protected android.support.v7.widget.RecyclerView.LayoutManager getLayoutManager() {
		return null;
	}
	@Override
	protected RefreshMode2 getRefreshMode(){
		return RefreshMode2.NeedRefreshAndLoadMore;
		
	}
	@Override
	protected int getLayoutId() {
		return R.layout.activity_sociaty_member;
	}


	/**
	 * searchMembers also calls this, to replace the adapter with a fresh one over the same members
	 * list.
	 */
	@Override
	protected RecyclerView.Adapter createAdapter() {
		return createSociatyMemberListAdapter();
	}

	protected SociatyMemberListAdapter createSociatyMemberListAdapter(){
		return new SociatyMemberListAdapter(this, members);
	}

	/**
	 * Every load goes through loadMembers, which fetches the first page again with request.
	 */
	@Override
	protected void loadData() {
		loadMembers();
	}

	/**
	 * initView must run before the loading calls because it fills sociatyId, memberLevel, request
	 * and loadingDialog, which loadMembers reads. bindDeleteListener runs last so row taps select
	 * rows only while deleteMode is true.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		initSearchWatcher();
		onRefresh();
		bindDeleteListener();
	}

	/**
	 * This is static, so every instance shares it. It is set to true by the edit action in
	 * initView, reset to false on pause and on cancel, and on resume follows the delete bar.
	 */
	public static boolean deleteMode = false;

	/**
	 * Turns off the manage mode that initView turned on for levels -1 and 10. The call runs for
	 * every level.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		UserManager.getInstance().setManageMode(mContext, false);

	}

	/**
	 * onPause cleared deleteMode, so it is derived again from the delete bar. Returning to a
	 * screen that is still in edit mode keeps row selection working.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		deleteMode=delLinear.getVisibility()==View.VISIBLE;
	}

	@Override
	protected void onPause() {
		super.onPause();
		deleteMode=false;
	}
	/**
	 * Leaves edit mode by hiding the bar, dropping the adapter's listener, hiding check boxes and
	 * clearing the checked items. It then binds the delete listener again, which stays inert while
	 * deleteMode is false, and reloads the list. onRemoveClick also calls it after a successful
	 * delete.
	 */
	@OnClick(R.id.cancel)
	public void onCancelClick(){
		deleteMode=false;
		delLinear.setVisibility(View.GONE);
		((SociatyMemberListAdapter)adapter).setOnItemClickListener((ItemClickPackage.ItemClickListener)null);
		((SociatyMemberListAdapter)adapter).hideCheckBoxes();
		((SociatyMemberListAdapter)adapter).getCheckedItems().clear();
		bindDeleteListener();
		onRefresh();
	}
	@InjectView(R.id.mEtSearch)
	protected EditText mEtSearch;
	@InjectView(R.id.tv_search)
	protected TextView searchTv;
	protected String searchKeyword;

	/**
	 * The text watcher keeps searchKeyword trimmed, and searchMembers leaves it empty afterwards.
	 * A blank entry therefore does nothing.
	 */
	@OnClick(R.id.tv_search)
	public void onSearch(){
		if(!TextUtils.isEmpty(searchKeyword)){
			searchMembers();
		}
	}

	/**
	 * Replaces the list with one page of search results. members and moreUrl are cleared before
	 * parsing. The keyword and search box are cleared in finally, whether parsing succeeded or
	 * threw.
	 */
	final void searchMembers(){
		ApiRequest apiRequest= RequestBuilder2.build(RequestBuilder.searchMembers(String.valueOf(sociatyId),searchKeyword));
		vhttp.request(mContext, apiRequest.url,apiRequest.params, 0, new JsonHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				members.clear();
				moreUrl=null;
				try {
					// The new adapter wraps the same members list, but listeners and check box
					// state set on the old adapter are not carried over.
					adapter=createAdapter();
					int code=response.getInt("code");
					// Only code 0 fills the list and attaches the adapter. With any other code,
					// members stays empty and no message is shown.
					if(code==0){
						JSONObject contentJsonObject=response.getJSONObject("content");
						// type is read once per response, so every member on this page gets the
						// same member_type and label for codes 1 to 4. Any other code leaves the
						// label unset.
						int type=contentJsonObject.getInt("type");
						JSONObject dataJsonObject=contentJsonObject.getJSONObject("data");
						JSONArray jsonArray=dataJsonObject.getJSONArray("doc");
						for(int i=0;i<jsonArray.length();i++){
							JSONObject jsonObject=jsonArray.getJSONObject(i);
							SociatyMember member=new SociatyMember();
							member.setMember_id(jsonObject.getInt("user_id"));
							member.setName(jsonObject.getString("name"));
							member.setImage(jsonObject.getString("image_40"));
							member.setJifen(jsonObject.getInt("jifen"));
							member.setPrice(jsonObject.getDouble("price"));
							member.setAuthentication(jsonObject.getString("authentication"));
							member.setMember_type(type);
							switch (type) {
								case 1://团长
									member.setMember_type_str("团长");
									break;
								case 2://会长助理
									member.setMember_type_str("会长助理");
									break;
								case 3://团长助理
									member.setMember_type_str("团长助理");
									break;
								case 4://普通成员
									member.setMember_type_str("普通成员");
									break;
								default:
									break;
							}
							// memberLevel is the viewer's level from the intent, so every row gets
							// the same label. 10 and -1 each map to a label; any other value
							// leaves it unset.
							switch (memberLevel) {
								case 10://会长
									member.setMemberLevel("会长");
									break;
								case -1://成员
									member.setMemberLevel("成员");
									break;
								default:
									break;
							}
							// Each real_identity entry's type string becomes an ApiRequest through
							// RequestBuilder2.fromIdentityType. An empty array gives the member an
							// empty list.
							ArrayList<ApiRequest> honours=new ArrayList<ApiRequest>();
							JSONArray realIdentity=jsonObject.getJSONArray("real_identity");
							honours.clear();
							for(int j=0;j<realIdentity.length();j++){
								JSONObject identityObject=realIdentity.getJSONObject(j);
								ApiRequest apiRequest=RequestBuilder2.fromIdentityType(identityObject.getString("type"));
								honours.add(apiRequest);
							}
							member.setHonour_array(honours);
							members.add(member);
						}
						bindAdapterListener();
						recyclerView.setAdapter(adapter);
					}

				} catch (JSONException e) {
					// A missing or mistyped field stops parsing partway through. Members already
					// added stay in the list, but the adapter is not attached.
					getDataError();
				} finally{
					searchKeyword=null;
					mEtSearch.setText("");
				}
			}
			@Override
			public void onFailure(int statusCode, Throwable throwable,
								  JSONObject errorResponse) {
				getDataError();
			}

		});
	}

	/**
	 * While deleteMode is true, a tap toggles the tapped row's selection.
	 * findViewHolderForPosition returns null for a position that is not laid out, and that case is
	 * skipped.
	 */
	public void bindDeleteListener(){
		((SociatyMemberListAdapter)adapter).setOnItemClickListener(new ItemClickPackage.ItemClickListener() {
			@Override
			public void onItemClick(View v, int position) {
				if(deleteMode==true){
					SociatyMemberListAdapter.SociatyMemberItem item = (SociatyMemberListAdapter.SociatyMemberItem) recyclerView.getRecyclerView().findViewHolderForPosition(position);
					if(item!=null){
						item.changeSelected();
					}
				}
			}
		} );
	}

	/**
	 * Builds a comma-joined id list from the selected members. For example, members 12 and 34 give
	 * "12,34,". The last comma is cut before the request is sent, and the current user's own id is
	 * refused.
	 */
	@OnClick(R.id.del_tv)
	public void onRemoveClick(){
		//社长在管理模式多选删除公会成员
		List<SociatyMember> list	=((SociatyMemberListAdapter)adapter).getSelectedMembers();
		String mInviteStr="";
		for(int i = 0; i < list.size(); i++){
			mInviteStr+=list.get(i).getMember_id()+",";
		}

		// Each selected id adds a trailing comma, so the string is empty only when nothing is
		// selected.
		if(TextUtils.isEmpty(mInviteStr)&&!mInviteStr.contains(",")){
			ToastUtils.showTip(mContext, "未选中任何成员");
		}else if((","+mInviteStr).contains(","+userId+",")){
			ToastUtils.showTip(mContext, "不能删除自己");
		}else{

			// lastIndexOf drops the trailing comma, so "12,34," is sent as "12,34".
			ApiRequest apiRequest= RequestBuilder.removeMembers(String.valueOf(userId),String.valueOf(sociatyId),mInviteStr.substring(0, mInviteStr.lastIndexOf(",")));
			vhttp.request(mContext, apiRequest.url, apiRequest.params, 0, new JsonHttpResponseHandler() {

				@Override
				public void onSuccess(int statusCode, JSONObject response) {
					try {
						int code=response.getInt("code");
						if(code==0){
							ToastUtils.showTip(mContext, "删除成功");
							// A successful delete leaves edit mode and reloads, through
							// onCancelClick.
							onCancelClick();
						}else{
							ToastUtils.showTip(mContext,"删除失败");
						}
					} catch (JSONException e) {
						ToastUtils.showTip(mContext, R.string.server_error);
					}
				}
				@Override
				public void onFailure(int statusCode, Throwable throwable,
									  JSONObject errorResponse) {
					ToastUtils.showTip(mContext, R.string.server_error);
				}

			});
		}
	}

	/**
	 * Reloads the first page. onStart clears members and notifies the adapter before the response
	 * arrives. onSuccess parses the page into members and attaches the adapter again. onFinish
	 * dismisses the dialog after success or failure.
	 */
	public void loadMembers(){
		if(showLoading){
			loadingDialog.show();	
		}
		vhttp.request(this, request.url, request.params, 0, new JsonHttpResponseHandler(){

			public void onSuccess(int i, JSONObject response) {
				try {

					int code=response.getInt("code");
					if(code==0){
						JSONObject contentObject=response.getJSONObject("content");
						int type=contentObject.getInt("type");
						JSONObject dataObject=contentObject.getJSONObject("data");
						// A missing key gives an empty string here, which loadMore treats as no
						// further page.
						moreUrl=dataObject.optString("next_page_url");
						JSONArray dataArray=dataObject.getJSONArray("doc");
						// An empty page with no rows hides the list; a non-empty page shows it
						// again. An empty page while rows remain leaves visibility unchanged.
						if(dataArray.length()==0&&members.size()==0){
							recyclerView.setVisibility(View.GONE);
						}else if(dataArray.length()!=0){
							recyclerView.setVisibility(View.VISIBLE);
							for(int j=0;j<dataArray.length();j++){
								JSONObject jsonObject=dataArray.getJSONObject(j);
								SociatyMember member=new SociatyMember();
								member.setMember_id(jsonObject.getInt("user_id"));
								member.setName(jsonObject.getString("name"));
								member.setImage(jsonObject.getString("image_40"));
								member.setJifen(jsonObject.getInt("jifen"));
								member.setPrice(jsonObject.getDouble("price"));
								member.setAuthentication(jsonObject.getString("authentication"));
								member.setMember_type(type);
								switch (type) {
									case 1://团长
										member.setMember_type_str("团长");
										break;
									case 2://会长助理
										member.setMember_type_str("会长助理");
										break;
									case 3://团长助理
										member.setMember_type_str("团长助理");
										break;
									case 4://普通成员
										member.setMember_type_str("普通成员");
										break;
									default:
										break;
								}
								switch (memberLevel) {
									case 10://会长
										member.setMemberLevel("会长");
										break;
									case -1://成员
										member.setMemberLevel("成员");
										break;
									default:
										break;
								}
								JSONArray array=jsonObject.getJSONArray("real_identity");
								ArrayList<ApiRequest> honours=new ArrayList<ApiRequest>();
								honours.clear();
								for(int k=0;k<array.length();k++){
									JSONObject identityObject=array.getJSONObject(k);
									ApiRequest apiRequest=RequestBuilder2.fromIdentityType(identityObject.getString("type"));
									honours.add(apiRequest);
								}
								member.setHonour_array(honours);
								members.add(member);
							}
						} 
						bindAdapterListener();
						recyclerView.setAdapter(adapter);						

					}else{
						ToastUtils.showTip(mContext, response.getString("msg"), Toast.LENGTH_SHORT);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					ToastUtils.showTip(mContext, R.string.server_error);
				}
				// Reached after every onSuccess, including a nonzero code or a parse error, so the
				// next load shows the dialog again.
				showLoading=true;
			}
			@Override
			public void onFailure(int statusCode, Throwable throwable,
								  JSONObject errorResponse) {

				// After a failed request, the next reload runs without the loading dialog.
				showLoading=false;
				ToastUtils.showTip(mContext, R.string.server_error);
			}

			@Override
			public void onStart() {
				super.onStart();
				members.clear();
				adapter.notifyDataSetChanged();
			}
			@Override
			public void onFinish() {
				super.onFinish();
				loadingDialog.dismiss();
			}
		});
	}

	@Override
	protected void loadMore(int page, int perpage, int lastItemPosition) {
		stopRefreshing();
		if(!TextUtils.isEmpty(moreUrl)){
			if(moreUrl.contains("http://")||moreUrl.contains("https://")){
				vhttp.request(moreUrl, null, 0, new JsonHttpResponseHandler(){

					@Override
					public void onSuccess(int statusCode, JSONObject response) {

						ArrayList<ApiRequest> honours=null;
						try {
							int code=response.getInt("code");
							if(code==0){
								JSONObject contentObject=response.getJSONObject("content");
								int type=contentObject.getInt("type");
								JSONObject dataObject=contentObject.getJSONObject("data");
								// Like the call in loadMembers, optString gives an empty string when
								// the key is missing.
								moreUrl=dataObject.optString("next_page_url");
								// A JSON null comes back from optString as the text "null", so
								// that case is checked too. setNoMoreData runs, but the rows of
								// this last page are still appended.
								if("null".equals(moreUrl)||"".equals(moreUrl)||moreUrl==null){
									setNoMoreData();
								}
								JSONArray dataArray=dataObject.getJSONArray("doc");
								if(dataArray != null){
									for(int j=0;j<dataArray.length();j++){
										JSONObject jsonObject=dataArray.getJSONObject(j);
										SociatyMember member=new SociatyMember();
										member.setMember_id(jsonObject.getInt("user_id"));
										member.setName(jsonObject.getString("name"));
										member.setImage(jsonObject.getString("image_40"));
										member.setJifen(jsonObject.getInt("jifen"));
										member.setPrice(jsonObject.getDouble("price"));
										member.setAuthentication(jsonObject.getString("authentication"));
										member.setMember_type(type);
										switch (type) {
											case 1://团长
												member.setMember_type_str("团长");
												break;
											case 2://会长助理
												member.setMember_type_str("会长助理");
												break;
											case 3://团长助理
												member.setMember_type_str("团长助理");
												break;
											case 4://普通成员
												member.setMember_type_str("普通成员");
												break;
											default:
												break;
										}
										switch (memberLevel) {
											case 10://会长
												member.setMemberLevel("会长");
												break;
											case -1://成员
												member.setMemberLevel("成员");
												break;
											default:
												break;
										}
										JSONArray array=jsonObject.getJSONArray("real_identity");
										honours=new ArrayList<ApiRequest>();
										honours.clear();
										for(int k=0;k<array.length();k++){
											JSONObject identityObject=array.getJSONObject(k);
											ApiRequest apiRequest=RequestBuilder2.fromIdentityType(identityObject.getString("type"));
											honours.add(apiRequest);
										}
										member.setHonour_array(honours);
										members.add(member);
									}
								}
								((SociatyMemberListAdapter)adapter).notifyDataSetChanged();
								stopRefreshing();
							}else{
								ToastUtils.showTip(mContext, response.getString("msg"), Toast.LENGTH_SHORT);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

				});
			}
		}
	}

	/**
	 * Reads the extras, sets up the loading dialog and title bar, and builds request. Levels -1
	 * and 10 get an edit action and turn on manage mode; every other level gets the default title.
	 */
	private void initView(){
		sociatyId = getIntent().getExtras().getInt(sociatyIdExtra);
		memberLevel = getIntent().getExtras().getInt(memberLevelExtra);
		loadingDialog=new LoadingDialog(this);
		loadingDialog.setCanceledOnTouchOutside(false);
		if(memberLevel == -1 || memberLevel == 10){
			TitleBarManager.getInstance().setTitle(middle,"公会成员", "编辑", new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The edit action sets deleteMode, shows the delete bar and check boxes, and
					// binds the delete listener so taps select rows.
					deleteMode = true;
					delLinear.setVisibility(View.VISIBLE);
					((SociatyMemberListAdapter) adapter).showCheckBoxes();
					adapter.notifyDataSetChanged();
					bindDeleteListener();
				}
			});
			UserManager.getInstance().setManageMode(mContext,true);
		}else{
			TitleBarManager.getInstance().initDefaultTitle(middle);
		}
		// url keeps the address from SociatyRequests.memberList before RequestBuilder2.build
		// replaces request with the built request that loadMembers sends.
		request = SociatyRequests.memberList(sociatyId);
		url=request.url;
		request = RequestBuilder2.build(request);
		recyclerView.setLoadingMore(true);
	}

	/**
	 * Replaces any adapter listener with one that ignores taps. Both loadMembers and searchMembers
	 * call it before attaching the adapter.
	 */
	final void bindAdapterListener(){
		((SociatyMemberListAdapter)adapter).setOnItemClickListener(new ItemClickPackage.ItemClickListener() {

			@Override
			public void onItemClick(View v, int position) {
			}

		});
	}

	/**
	 * Keeps searchKeyword equal to the trimmed box text after every change. Clearing the box in
	 * searchMembers' finally fires it again, which turns the null keyword into "".
	 */
	private void initSearchWatcher() {
		mEtSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				searchKeyword = mEtSearch.getText().toString().trim();
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}
}
