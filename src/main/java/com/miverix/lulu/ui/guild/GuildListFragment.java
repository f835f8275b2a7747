/*
 * Shows a paged list of guilds chosen by the "action", "type" and "subType" arguments, with
 * pull-to-refresh and load-more. Every load first requests guide images (HallLink) for type and
 * subType and stores them in listPic, then sends the hot, new or rich guild request named by
 * action. Guild pages go into the adapter, which also holds guildList and listPic. Paging state
 * lives in offset, shared by all three list requests. The floating button opens guild creation,
 * and tapping a row opens that guild's detail screen.
 */
package com.miverix.lulu.ui.guild;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.VolleyError;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.GuildHomeAdapter;
import com.miverix.lulu.entities.Guild;
import com.miverix.lulu.entities.HallLink;
import com.miverix.lulu.ocs_volley.luluRequst.hall.GetHallLinkRequest;
import com.miverix.lulu.ocs_volley.luluRequst.sociaty.GetRichSociatyRequest;
import com.miverix.lulu.ocs_volley.luluRequst.sociaty.HotSociatyRequest;
import com.miverix.lulu.ocs_volley.luluRequst.sociaty.NewSociatyRequest;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.ui.base.BaseFragment;
import com.miverix.lulu.util.GlobalData;
import com.miverix.lulu.widget.FloatingActionButton;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

public class GuildListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private GuildHomeAdapter guildAdpater;
    private XListView xlistview;
    /**
     * Passed to the adapter's constructor, so it is the adapter's backing data.
     */
    private List<Guild> guildList = new ArrayList<Guild>();
    private FloatingActionButton fab;
    /**
     * Page index, not a row count; each request sends offset*pageSize as the row offset.
     */
    private int offset = 0;
    private int pageSize =10;
    private String action;
    private int type;
    private int subType;
    /**
     * Guide images from the last HallLink response, also shared with the adapter; emptied at the
     * start of every response handler.
     */
    private List<HallLink> listPic =new ArrayList<HallLink>(); 


    public GuildListFragment() {
        super(R.layout.guild_list_fragment);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, action stays null and type and subType stay 0.
        if (bundle != null) {
        	action = bundle.getString("action");
        	type=bundle.getInt("type");
        	subType=bundle.getInt("subType");
        }
        
        // The list view must exist before initView attaches the button to it and before loadData
        // fills the adapter.
        initGuildListView();
        initView(); 
        loadData(true);
    }

    //初始化各个控件
    public void initView() {
        fab = (FloatingActionButton) getView().findViewById(R.id.floatButton);
        // Ties the button to the list's scrolling; with ShowType.always it stays visible.
        fab.attachToListView(xlistview, FloatingActionButton.ShowType.always);
        fab.setShadow(false);
        fab.setColorNormal(0);
        fab.setColorPressed(0);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), CreateGuildActivity.class);
                startActivity(intent);
            }
        });
    }


  /*获取引导图请求*/
  public void GetHallLink(final boolean isUpdate) {
	  GetHallLinkRequest getHallLink =new GetHallLinkRequest();
	  GetHallLinkRequest.GetHallReq getInfoReq=new GetHallLinkRequest.GetHallReq();
	  // The same type and subType arguments that shape this fragment select which guide images
	  // come back.
	  getInfoReq.type=type;
	  getInfoReq.sub_type=String.valueOf(subType);
	  getHallLink.setResquestBean(getInfoReq);
	  getHallLink.setOnResquestListener(new NetHelper.IRequestListener<GetHallLinkRequest.GetHallRes>() {
		
		@Override
		public void onException(VolleyError error) {
	           // A failed guide-image request stops both refresh and load-more indicators and
	           // shows the network error view. Retrying hides that view and reloads from the first
	           // page.
	           refreshPull();
	           refreshLoad();
	              showErrorNetWork(
	                      new View.OnClickListener() {
	                          @Override
	                          public void onClick(View v) {
	                              hideAll();
	                              xlistview.onLoading();
	                              loadData(true);
	                          }
	                      }
	              );
			
		}
		@Override
		public void onComplete(GetHallLinkRequest.GetHallRes response) {
			// A non-zero errorCode or empty data leaves listPic empty, but the guild request below
			// is still sent.
			listPic.clear();
			if (response.errorCode==0&&response.data!=null&&response.data.size()>0) {
				listPic.addAll(response.data);
			}
        	// The guild list is fetched only after the guide images arrive. An action other than
        	// these three sends no list request.
        	if(action.equals("hotSociaty")){//热门帮会
        		HotSociaty(isUpdate);
        	}else if(action.equals("newSociaty")){//新帮会
        		 NewSociaty(isUpdate);        		 
        	}else if(action.equals("richSociaty")){//土豪帮
        		 GetRichSociaty(isUpdate);
        	}
			
		}
	});
	  getHallLink.excute();
  
 }
  
    /*新手福利帮请求*/
	public void NewSociaty(final boolean isUpdate) {
		    NewSociatyRequest newSociatyRequest=new NewSociatyRequest();
		    NewSociatyRequest.GetNewReq getInfoReq=new NewSociatyRequest.GetNewReq();
		    getInfoReq.limit=pageSize;
		    // offset is a page index, so offset 2 with pageSize 10 asks for rows 20 to 29.
		    getInfoReq.offset=offset*pageSize;
		    getInfoReq.member_id=GlobalData.getInstance().getMemberId();		    
		    newSociatyRequest.setResquestBean(getInfoReq);
		    newSociatyRequest.setOnResquestListener(new NetHelper.IRequestListener<NewSociatyRequest.GetNewRes>() {
				
				@Override
				public void onException(VolleyError error) {
		            refreshPull();
		            refreshLoad();
		            showErrorNetWork(
		                    new View.OnClickListener() {
		                        @Override
		                        public void onClick(View v) {
		                            hideAll();
		                            xlistview.onLoading();
		                            loadData(true);
		                        }
		                    }
		            );
					
				}
				@Override
				public void onComplete(NewSociatyRequest.GetNewRes response) {				
					// A refresh replaces the adapter's rows; load-more appends to them.
					if(isUpdate){
						guildAdpater.list.clear();
						guildList.add(new Guild());
					}
					if (response.data!=null) {
						guildAdpater.addAll(response.data);
			    		// A short page means no more rows, so load-more is turned off and offset
			    		// stays put. A full page of 10 advances offset so the next load-more asks
			    		// for the following page.
			    		if (response.data.size()<pageSize) {
			        		xlistview.setPullLoadEnable(false);
			    		}else{
			    			offset++;
			    			xlistview.setPullLoadEnable(true);
			    		}
					}else{
						xlistview.setPullLoadEnable(false);
					}
					// Only the indicator that started this load is stopped.
					if(isUpdate){
			    		refreshPull();
			    	}else{
			           refreshLoad();
			    	}
				}
			}); 
		    newSociatyRequest.excute();
	}
    /*热门帮会请求*/
	public void HotSociaty(final boolean isUpdate) {
		   HotSociatyRequest hotSociatyRequest=new HotSociatyRequest();
		   HotSociatyRequest.GetHotReq getInfoReq=new HotSociatyRequest.GetHotReq();
		   getInfoReq.limit=pageSize;
		   getInfoReq.offset=offset*pageSize;
		   getInfoReq.member_id=GlobalData.getInstance().getMemberId();		   
		   hotSociatyRequest.setResquestBean(getInfoReq);
		   hotSociatyRequest.setOnResquestListener(new NetHelper.IRequestListener<HotSociatyRequest.GetHotRes>() {
				
				@Override
				public void onException(VolleyError error) {
		            refreshPull();
		            refreshLoad();
		            showErrorNetWork(
		                    new View.OnClickListener() {
		                        @Override
		                        public void onClick(View v) {
		                            hideAll();
		                            xlistview.onLoading();
		                            loadData(true);
		                        }
		                    }
		            );
					
				}
				@Override
				  public void onComplete(HotSociatyRequest.GetHotRes response) {
					// Unlike the new and rich handlers, a refresh here does not add an empty Guild
					// after clearing.
					if(isUpdate){
						guildAdpater.list.clear();
					}
					if (response.data!=null) {
						guildAdpater.addAll(response.data);
			    		if (response.data.size()<pageSize) {
			        		xlistview.setPullLoadEnable(false);
			    		}else{
			    			offset++;
			    			xlistview.setPullLoadEnable(true);
			    		}
					}else{
						xlistview.setPullLoadEnable(false);
					}
					if(isUpdate){
			    		refreshPull();
			    	}else{
			           refreshLoad();
			    	}
				}
			});
		   hotSociatyRequest.excute();
	}
   /*土豪帮会请求*/
	public void GetRichSociaty(final boolean isUpdate) {
		GetRichSociatyRequest getRichSociatyRequest=new GetRichSociatyRequest();
		GetRichSociatyRequest.GetRichReq getInfoReq=new GetRichSociatyRequest.GetRichReq();
		getInfoReq.limit=pageSize;
		getInfoReq.offset=offset*pageSize;
		getInfoReq.member_id=GlobalData.getInstance().getMemberId();
		getRichSociatyRequest.setResquestBean(getInfoReq);
		getRichSociatyRequest.setOnResquestListener(new NetHelper.IRequestListener<GetRichSociatyRequest.GetRichRes>() {
			
			@Override
			public void onException(VolleyError error) {
	            refreshPull();
	            refreshLoad();
	            showErrorNetWork(
	                    new View.OnClickListener() {
	                        @Override
	                        public void onClick(View v) {
	                            hideAll();
	                            xlistview.onLoading();
	                            loadData(true);
	                        }
	                    }
	            );
				
			}
			@Override
			public void onComplete(GetRichSociatyRequest.GetRichRes response) {
				// Same paging rules as the new-guild handler: a refresh clears first and adds one
				// empty Guild to guildList.
				if(isUpdate){
					guildAdpater.list.clear();
					guildList.add(new Guild());
				}
				if (response.data!=null) {
					guildAdpater.addAll(response.data);
		    		if (response.data.size()<pageSize) {
		        		xlistview.setPullLoadEnable(false);
		    		}else{
		    			offset++;
		    			xlistview.setPullLoadEnable(true);
		    		}
				}else{
					xlistview.setPullLoadEnable(false);
				}
				if(isUpdate){
		    		refreshPull();
		    	}else{
		           refreshLoad();
		    	}
				
			}
		});
		getRichSociatyRequest.excute();
	}

	//下拉和上拉加载的回调 
    public void loadData(final boolean isUpdate) {
    	// A refresh restarts paging at page 0. Load-more keeps the offset advanced by the last
    	// full page.
    	if (isUpdate) {
    		offset = 0;
        }
       // Both refresh and load-more go through the guide-image request first, which then sends the
       // list request.
       GetHallLink(isUpdate);//各个引导图请求做兼容
    }
 

    /***
     * 初始化帮会列表
     */
    public void initGuildListView() {
        xlistview = (XListView) getView().findViewById(R.id.xlistview);
        xlistview.setPullLoadEnable(false);
        xlistview.setOnItemClickListener(this);
        // The loading state is set before any data arrives. pullRefreshing below shows the refresh
        // indicator for the initial load started in onActivityCreated.
        xlistview.onLoading();
        xlistview.setPullRefreshEnable(true);
        guildAdpater = new GuildHomeAdapter(getActivity(), guildList,listPic);
        xlistview.setAdapter(guildAdpater);
        xlistview.onLoading();
        xlistview.pullRefreshing();
        // Pull-down reloads from the first page and pull-up requests the next page, both through
        // loadData.
        xlistview.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }

            @Override
            public void onLoadMore() {
                loadData(false);
            }
        });
    }

    //加载更多
    private void refreshLoad() {
        // Only stops load-more if it is active, so error handlers can call both stop methods
        // safely.
        if (xlistview.getPullLoading()) {
            xlistview.stopLoadMore();
        }
    }

    //刷新
    private void refreshPull() {
        if (xlistview.getPullRefreshing()) {
            xlistview.stopRefresh();
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 never opens a detail screen. Other positions shift down by one, so tapping
        // position 3 opens adapter item 2.
        if (position >= 1) {//筛选条件排除
            final Guild model = guildAdpater.getItem(position - 1);
            final Intent intent = new Intent(getActivity(), GuildDetailActivity.class);
            Bundle bundle = new Bundle();
            // The detail screen receives only the guild's id, under the "sociaty_id" key.
            bundle.putString("sociaty_id",model.getSociaty_id());
            intent.putExtras(bundle);
            startActivity(intent);

        }
    }




}
