/*
 * Shows a list of User entries fetched with the invited-list request for memberId, with
 * pull-to-refresh and load-more. onCreate sets the title, prepares a loading dialog, wires item
 * clicks and sends the first request. The reply comes back through InviteLoadCallback into
 * handleResult, which fills or extends the adapter and records nextUrl. loadMore follows nextUrl
 * while it holds an http address, and TypeFiveHandler handles that reply. The request field is
 * shared state: handleResult parses with request.method, so it must still be the request that
 * produced the reply.
 */
package com.miverix.lulu.ui.aty.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.bean.User;
import com.miverix.lulu.ui.adapters.AlreadyInviteAdapter;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;
import com.miverix.lulu.ui.base.RefreshMode2;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.RequestBuilder;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

public class AlreadyInviteActivity extends BaseRecyclerViewActivity {

    @InjectView(2131361897)
    protected LinearLayout mainContains;

    LoadingDialog loadingDialog;

    private ApiRequest request;

    /**
     * Next-page address parsed from the latest reply. It is null until a reply arrives, and while
     * it is null loadMore only stops refreshing.
     */
    private String nextUrl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBarManager.getInstance().setTitle(mainContains,"已邀请好友");
        // A tap outside the dialog cannot dismiss it, so only handleResult's dismiss closes it.
        loadingDialog=new LoadingDialog(mContext);
        loadingDialog.setCanceledOnTouchOutside(false);
        ((AlreadyInviteAdapter) adapter).setOnItemClickListener(new BaseClickHolder(this));
        loadData(true);
    }
    private void loadData(boolean isRefresh){
        // Each call replaces the shared request field, so the next handleResult parses with this
        // call's method name.
        request = RequestBuilder.buildInvitedList(memberId);
        ApiRequest apiRequest= RequestBuilder2.build(request);
        vhttp.request(
                mContext
                ,apiRequest.url,apiRequest.params,0
                , new InviteLoadCallback(this));
    }
    // Called by InviteLoadCallback with the server response
    private void handleResult(ApiResponse response ,boolean isRefresh){
        // request.method is passed to both parseList and parseNextUrl, which is why request is
        // kept in a field and not in a local.
        List<User> data = response.parseList(User.class, request.method);
        nextUrl= UserManager.getInstance().parseNextUrl(response,request.method);
        // A refresh replaces the adapter's data. Otherwise an empty page shows the empty state and
        // a non-empty page is appended. Example: with 20 rows shown, a further page of 10 gives
        // 30.
        if(isRefresh){
            ((AlreadyInviteAdapter) adapter).setData(data);
        }else{
            if(data.isEmpty()){
                showEmptyState();
            }else{
                ((AlreadyInviteAdapter) adapter).addData(data);
            }
        }
        // These three steps run after both branches, so the refresh spinner, the load-more footer
        // and the dialog are all closed once a reply is handled.
        stopRefreshing();
        hideLoadMoreProgress();
        loadingDialog.dismiss();
    }
    @Override
    protected int getLayoutId() {
        return 2130903071;
    }

    @Override
    protected AlreadyInviteAdapter createAdapter() {
        return new AlreadyInviteAdapter(mContext, new ArrayList<User>());
    }

    @Override
    protected void loadData() {
            loadData(false);
    }

    @Override
    protected void loadMore(int pageNum, int pageSize, int totalCount) {
        // A request is made only when nextUrl is non-empty and contains "http". Otherwise the
        // refresh that onMoreAsked started is stopped.
        if(!TextUtils.isEmpty(nextUrl)&&nextUrl.contains("http")){
            // The next page is requested by its full address with null params, so nextUrl alone
            // defines this request.
            vhttp.request(
                    mContext, nextUrl,null,0
                    , new TypeFiveHandler(this));

        }else{
            stopRefreshing();
        }
    }

    @Override
    protected RefreshMode2 getRefreshMode() {
        // Both modes are on, to match the loadData and loadMore overrides above.
        return RefreshMode2.NeedRefreshAndLoadMore;
    }

    @Override
    protected android.support.v7.widget.RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }
}
