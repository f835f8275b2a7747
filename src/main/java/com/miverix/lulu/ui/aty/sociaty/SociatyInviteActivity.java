/*
 * Lets the user pick members of one sociaty from a paged list and returns their ids as one
 * comma-separated string. The static selectedMembers map lasts beyond a single instance. onCreate
 * copies its true entries into initialSelected, item clicks flip both the map entry and the
 * adapter's selection, cancel puts the snapshot back, and ok reads the selection from the adapter
 * into the result. loadGroupInfo fetches the first page, and each later page follows the next_url
 * that it or loadMore stored in pageUrl.
 */
package com.miverix.lulu.ui.aty.sociaty;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belvaro.lulu.net.utils.NormalParse;
import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.BaseResp;
import com.miverix.lulu.bean.SociatyMember;
import com.miverix.lulu.ui.adapters.BaseRecyclerAdapter;
import com.miverix.lulu.ui.adapters.SociatyInviteAdapter;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;
import com.miverix.lulu.ui.base.RefreshMode2;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.ui.utils.SociatyRequests;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.utils.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import ron.widget.http.HttpCallback;

/**
 * 选择公会会员加入群
 */
public class SociatyInviteActivity extends BaseRecyclerViewActivity{

    private String guildId;
    /**
     * Static, so it outlives each instance. Keys are member ids and values their last toggled
     * state, and cancelClick may replace the whole map with an instance's snapshot.
     */
    public static Map<Integer, Boolean> selectedMembers = new HashMap<>();
    /**
     * Snapshot of the member ids that were marked true when this screen opened.
     */
    private Map<Integer, Boolean> initialSelected = new HashMap<>();
    @InjectView(R.id.main_container)
    protected LinearLayout mainContainer;

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return createSociatyInviteAdapter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only true entries are copied. For example, {3=true, 7=false} gives the snapshot
        // {3=true}, so a cancel returns a map without 7.
        Iterator<Integer> iterator = selectedMembers.keySet().iterator();

        while (iterator.hasNext()) {
            int key = iterator.next();
            Boolean isSelected = selectedMembers.get(key);

            if (isSelected) {
                initialSelected.put(key, isSelected);
            }

        }

        // initData runs before the click listener is set and starts the first-page request.
        initData();

        TitleBarManager.getInstance().setTitle(mainContainer, "公会会员加入群");
        ((SociatyInviteAdapter) adapter).setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // The state is read before toggling, so the map stores the new state; an
                // unselected row, for example, is recorded as true.
                boolean isSelected = ((SociatyInviteAdapter) adapter).isSelctedAt(position);
                selectedMembers.put(((SociatyInviteAdapter) adapter).getItem(position).getMember_id(), !isSelected);
                ((SociatyInviteAdapter) adapter).toggle(position);
                ((SociatyInviteAdapter) adapter).notifyItemChanged(position);

            }
        });

    }

    @OnClick(R.id.cancel_btn)
    public void cancelClick() {

        // Replaces the static map with the snapshot object itself, which drops every toggle made
        // on this screen.
        selectedMembers = initialSelected;
        onBackPressed();
    }

    @OnClick(R.id.ok_btn)
    public void okClick() {
      // The result is set before finish so that the caller receives it.
      returnSelectedIds();
        finish();
    }

    LoadingDialog loadingDialog;

    /**
     * Ids come from the adapter's selection, not from selectedMembers. Each id gets a trailing
     * comma and the last one is removed: members 4 and 9 give "4,9", and no selection gives an
     * empty string. The result code is 999, with the string under "ids".
     */
    private void returnSelectedIds() {
        List<SociatyMember> sociatyMembers = ((SociatyInviteAdapter) adapter).getSelectedMembers();
        String selectedId="";
        for (int i = 0; i < sociatyMembers.size(); i++) {
            selectedId=selectedId+sociatyMembers.get(i).getMember_id()+",";
            
        }
        selectedId=StringUtils.removeEnd(selectedId, ",");
       
        Intent intent=new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("ids", selectedId);
        intent.putExtras(bundle);
        setResult(999, intent);
        
        
    }

    private void initData() {
        // The sociaty id arrives as a string extra and loadGroupInfo parses it with
        // Integer.parseInt, so it must hold a number.
        guildId = getIntent().getStringExtra("GUILD_ID");
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadGroupInfo();

    }

    @Override
    protected android.support.v7.widget.RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    protected SociatyInviteAdapter createSociatyInviteAdapter() {
        return new SociatyInviteAdapter(mContext, new ArrayList<SociatyMember>());
    }

    @Override
    protected RefreshMode2 getRefreshMode() {
        // Turns on both pull-to-refresh and load more, which is what drives loadMore below.
        return RefreshMode2.NeedRefreshAndLoadMore;
    }

    /**
     * A refresh only calls the adapter's refresh and sends no request from here.
     */
    @Override
    protected void loadData() {
        ((SociatyInviteAdapter) adapter).refresh();
    }

    String sociatyKey;

    /**
     * Next-page url from the latest successful response; null or empty means there is no further
     * page.
     */
    String pageUrl;

    @Override
    protected void loadMore(int pageIndex, int pageSize, int pageCount) {

        // With no next url, load more is switched off and refreshing stops without any request.
        if (!TextUtils.isEmpty(pageUrl)) {
            vhttp.request(pageUrl, null, 0, new HttpCallback() {

                @Override
                public void onFailure() {
                    stopRefreshing();

                }

                @Override
                public void onSuccess(String content) {
                    // Refreshing stops before parsing, so it also stops when the reply reports
                    // failure.
                    stopRefreshing();
                    BaseResp<List<SociatyMember>> baseResp = NormalParse.parse4SociatyMemberList(content);
                    if (!baseResp.success()) {
                        setLoadMoreEnabled(false);
                        return;
                    }

                    // A missing next_url hides the load-more progress; otherwise load more stays
                    // on for the following page. The new rows are appended after the existing
                    // ones.
                    pageUrl = baseResp.next_url;
                    if (TextUtils.isEmpty(pageUrl)) {
                        hideLoadMoreProgress();
                    } else {
                        setLoadMoreEnabled(true);
                    }
                    ((SociatyInviteAdapter) adapter).addAll(baseResp.obj);

                }
            });

        } else {
            setLoadMoreEnabled(false);
            stopRefreshing();

        }

    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_free_invite;
    }

    /**
     * 加载第一页数据
     */
    private void loadGroupInfo() {

        // Keeps the raw url in sociatyKey before RequestBuilder2.build replaces the request with
        // one that carries both url and params.
        ApiRequest request = SociatyRequests.getSociatyMembers(Integer.parseInt(guildId));
        sociatyKey = request.url;
        request = RequestBuilder2.build(request);
        vhttp.request(request.url, request.params, 0, new HttpCallback() {

            @Override
            public void onFailure() {
            }

            @Override
            public void onSuccess(String content) {
                BaseResp<List<SociatyMember>> baseResp = NormalParse.parse4SociatyMemberList(content);
                if (!baseResp.success()) {
                    setLoadMoreEnabled(false);
                    return;
                }

                ((SociatyInviteAdapter) adapter).addAll(baseResp.obj);
                // After the first page is appended the whole list is redrawn. Load-more state then
                // follows next_url the same way as in loadMore.
                adapter.notifyDataSetChanged();
                pageUrl = baseResp.next_url;
                if (TextUtils.isEmpty(pageUrl)) {
                    hideLoadMoreProgress();

                } else {
                    setLoadMoreEnabled(true);
                }

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the inviting flag in UserManager whenever this screen is destroyed, whether
        // through ok, cancel or back.
        UserManager.getInstance().setInviting(mContext, false);
    }
}
