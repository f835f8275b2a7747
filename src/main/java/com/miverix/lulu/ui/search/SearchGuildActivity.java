/*
 * Runs a guild search from a key passed in the launching intent and shows the results as a paged,
 * pull-to-refresh list. onCreate reads the key and the search-by-id flag, builds the list through
 * initView, then calls loadData for the first page. The list's refresh and load-more callbacks
 * call loadData again, sharing the page counter offset and the adapter with it. A refresh clears
 * the adapter before adding rows, while a load-more appends them. Tapping a row opens either the
 * guild detail screen or the joined-guild screen, depending on the member level.
 */
package com.miverix.lulu.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.VolleyError;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.GuildAdapter;
import com.miverix.lulu.entities.Guild;
import com.miverix.lulu.ocs_volley.luluRequst.sociaty.SearchSociatyByTypeRequest;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.guild.GuildAfterJoinActivity;
import com.miverix.lulu.ui.guild.GuildDetailActivity;
import com.miverix.lulu.util.GlobalData;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 目前搜索有两种形式 一种是搜索id
 * 另一种是搜索关键字
 */
public class SearchGuildActivity extends BaseActivity {

    /**
     * Extra key holding a boolean; when true the search is sent with type 2, otherwise with type
     * 3.
     */
    public static final String SEARCH_BY_ID = "searchById";

    boolean __flag;

    private XListView lv_search_game_result;// 显示搜索结果
    private List<Guild> guildList = new ArrayList<>();

    private GuildAdapter guildAdpater;// 展示公会列表
    /**
     * Page size; a response of exactly this many rows is taken to mean another page may follow.
     */
    private int LIMIT = 20;
    /**
     * Zero-based page index, not a row count; loadData multiplies it by LIMIT.
     */
    private int offset = 0;

    private String key;
    /**
     * True when the launching intent asked for a search by id.
     */
    private boolean searchType;


    public SearchGuildActivity() {
        super(R.layout.guild_search_new);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent must carry extras holding "key", since getExtras() is used without
        // a null check.
        Bundle bundle = getIntent().getExtras();
        key = bundle.getString("key");
        searchType = bundle.getBoolean(SEARCH_BY_ID, false);
        setTitle("找公会");
        setBack("");
        // initView must run before loadData, because the response handler uses the list and
        // adapter it creates.
        initView();
        loadData(true);
    }


    /**
     * Requests one page for key and fills the list when the answer arrives. With isRefresh true
     * the adapter is emptied first, so the page replaces the list; with false the page is appended
     * for load-more.
     */
    public void loadData(final boolean isRefresh) {
        SearchSociatyByTypeRequest __searchSociatyByType = new SearchSociatyByTypeRequest();
        SearchSociatyByTypeRequest.GetGuildReq __getInfoReq = new SearchSociatyByTypeRequest.GetGuildReq();
        __getInfoReq.condition = key;
        __getInfoReq.limit = String.valueOf(LIMIT);
        // Converts the page index to a row offset; for example, offset 2 with LIMIT 20 sends "40".
        __getInfoReq.offset = String.valueOf(offset * LIMIT);
        __getInfoReq.type = searchType ? 2 : 3;
        __getInfoReq.member_id = GlobalData.getInstance().getMemberId();
        __searchSociatyByType.setResquestBean(__getInfoReq);
        __searchSociatyByType.setOnResquestListener(new NetHelper.IRequestListener<SearchSociatyByTypeRequest.GetGuildRes>() {
            @Override
            public void onComplete(SearchSociatyByTypeRequest.GetGuildRes response) {
                int code = response.errorCode;
                // Stops whichever indicator started this request before the data is touched.
                if (isRefresh) {
                    refreshPull();
                    guildAdpater.removeAll();
                } else {
                    refreshLoad();
                }
                if (code == 0) {
                    if (response.data != null && response.data.size() > 0) {
                        // A full page advances the index and enables load-more, while a short page
                        // ends paging and resets the index. For example, 20 rows and then 7 rows
                        // leave offset at 0 with load-more off.
                        if (response.data.size() == LIMIT) {
                            offset++;
                            lv_search_game_result.setPullLoadEnable(true);
                        } else {
                            offset = 0;
                            lv_search_game_result.setPullLoadEnable(false);
                        }
                        guildAdpater.addAll(response.data);
                    } else {
                        // Shown for any empty successful response, including one after a
                        // load-more; a nonzero errorCode changes nothing beyond stopping the
                        // indicator.
                        showEmpty("搜索无结果=_=!\n换个搜索词试试");
                    }
                }
            }

            @Override
            public void onException(VolleyError error) {
                if (isRefresh) refreshPull();
                else refreshLoad();
                // The retry button restarts from the first page as a refresh.
                showErrorNetWork(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideAll();
                        lv_search_game_result.onLoading();
                        offset = 0;
                        loadData(true);
                    }
                });

            }
        });

        __searchSociatyByType.excute();
    }


    public void initView() {

        lv_search_game_result = (XListView) findViewById(R.id.lv_search_game_result);
        lv_search_game_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Click positions from the list run one ahead of the adapter's indices, so the item is
            // read at position - 1.
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                //member_level 为空、0 或 100 时进入公会详情，否则进入已加入公会页面
                Guild model = guildAdpater.getItem(position - 1);
                if (TextUtils.isEmpty(model.getMember_level())
                        || model.getMember_level().equals("0")
                        || model.getMember_level().equals("100")) {
                    //进入公会详情
                    Intent i = new Intent(SearchGuildActivity.this, GuildDetailActivity.class);
                    Bundle b = new Bundle();
                    b.putString("sociaty_id", model.getSociaty_id());
                    i.putExtras(b);
                    startActivity(i);
                } else {
                    Intent i = new Intent(SearchGuildActivity.this, GuildAfterJoinActivity.class);
                    Bundle b = new Bundle();
                    b.putString("sociaty_id", model.getSociaty_id());
                    // The joined-guild screen also receives the member level, under the key
                    // "member_verify".
                    b.putString("member_verify", model.getMember_level());
                    i.putExtras(b);
                    startActivity(i);
                }
            }
        });
        // Load-more stays off until a full page arrives, while pull-to-refresh is enabled from the
        // start.
        lv_search_game_result.setPullLoadEnable(false);
        lv_search_game_result.setPullRefreshEnable(true);
        lv_search_game_result.onLoading();
        lv_search_game_result.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh restarts at the first page; load-more keeps the current
                // offset, which the last full page already advanced.
                offset = 0;
                loadData(true);
            }

            @Override
            public void onLoadMore() {
                loadData(false);
            }
        });

        // The adapter wraps guildList, and loadData changes rows only through the adapter.
        guildAdpater = new GuildAdapter(SearchGuildActivity.this, guildList);
        lv_search_game_result.setAdapter(guildAdpater);

    }

    /**
     * Ends the load-more footer only when it is loading; refreshPull below does the same for the
     * refresh header.
     */
    private void refreshLoad() {
        if (lv_search_game_result.getPullLoading()) lv_search_game_result.stopLoadMore();
    }

    private void refreshPull() {
        if (lv_search_game_result.getPullRefreshing()) lv_search_game_result.stopRefresh();
    }
}
