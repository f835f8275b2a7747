/*
 * Lists the current member's own posts in a pull-to-refresh XListView and opens a post's detail
 * screen when a row is tapped. getData builds a member-post request from the global member id. Its
 * callback either replaces or appends the adapter's rows, shows an empty message when no rows
 * remain, and stops the refresh indicator. Pull refresh and the error retry reload from scratch,
 * while onLoadMore would append.
 */
package com.miverix.lulu.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.VolleyError;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.PostListAdapter;
import com.miverix.lulu.entities.Post;
import com.miverix.lulu.ocs_volley.luluRequst.users.GetMemberPostRequest;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.post.PostContentActivity;
import com.miverix.lulu.util.GlobalData;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的帖子
 */
public class MyPostsActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    private PostListAdapter  mAdapter;
    private XListView mListView;
    private List<Post> list;

    public MyPostsActivity() {
        super(R.layout.activity_my_posts);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new ArrayList<Post>();
        setTitle("我的帖子");
        setBack("");
        initView();
        getData(true);
    }

    private void initView() {
        mListView = (XListView) findViewById(R.id.xlistview);
        mAdapter = new PostListAdapter(this, list,this);
        mListView.setAdapter(mAdapter);
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(true);
        mListView.onLoading();
        mListView.setOnItemClickListener(this);
        // Refresh passes isUpdate true and replaces the rows; load-more passes false and appends
        // to them.
        mListView.setXListViewListener(new XListView.IXListViewListener() {

            @Override
            public void onRefresh() {
                getData(true);
            }

            @Override
            public void onLoadMore() {
                getData(false);
            }
        });

    }

    /**
     * 获取网络我的帖子数据
     * @param isUpdate 是否清空原有数据
     */
    public void getData(final boolean isUpdate) {

        GetMemberPostRequest request=new GetMemberPostRequest();
        GetMemberPostRequest.GetPostMemberReq bean = new GetMemberPostRequest.GetPostMemberReq();
        bean.member_id = GlobalData.getInstance().getMemberId();
        request.setResquestBean(bean);
        request.setOnResquestListener(new NetHelper.IRequestListener<GetMemberPostRequest.GetPostMemberRes>() {
            @Override
            public void onComplete(GetMemberPostRequest.GetPostMemberRes response) {
                // Clearing inside the callback, not before the request, keeps the old rows visible
                // until the reply arrives and leaves them in place if the request fails.
                if(isUpdate){
                    mAdapter.removeAll();
                }
                if(response.data!=null&&response.data.size()>0){
                    mAdapter.addAll(response.data);
                }
                // Checks the adapter rather than the response, so an empty append after earlier
                // rows does not show the empty message.
                if(mAdapter.getCount() < 1) {
                    showEmpty("您似乎还没有发表帖子哦");
                }
                // refreshPull stops the indicator only when a pull refresh is running, so the
                // initial load can call it too.
                refreshPull();
            }

            @Override
            public void onException(VolleyError volleyError) {
                // Stops the pull indicator first so a failed refresh does not keep spinning under
                // the error view.
                refreshPull();
                showErrorNetWork(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry hides the error view, shows the loading state again and reloads
                        // with the rows cleared.
                        hideAll();
                        mListView.onLoading();
                        getData(true);
                    }
                });
            }
        });
        request.excute();
    }

    private void refreshLoad() {
        if (mListView.getPullLoading()) {
            mListView.stopLoadMore();
        }
    }

    private void refreshPull() {
        if (mListView.getPullRefreshing()) {
            mListView.stopRefresh();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view,
                            int position, long id) {
        Post post = mAdapter.getItem(position - 1);// - headerview数量
        Intent intent = new Intent(MyPostsActivity.this, PostContentActivity.class);
        Bundle bundle =new Bundle();
        bundle.putString("POST_ID", post.getPost_id());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
    }
}
