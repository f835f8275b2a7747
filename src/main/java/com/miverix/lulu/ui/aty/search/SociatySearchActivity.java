package com.miverix.lulu.ui.aty.search;

import android.support.v7.widget.RecyclerView;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.adapters.SociatyListAdapter;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;
import com.miverix.lulu.ui.base.RefreshMode2;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.EventBusHelper;
import com.miverix.lulu.ui.utils.RequestBuilder;
import com.miverix.lulu.ui.utils.RequestBuilder2;

public class SociatySearchActivity extends BaseRecyclerViewActivity {

    ApiRequest requestInfo;

    @InjectView(R.id.middle)
    protected ViewGroup middle;

    @InjectView(R.id.view_search_edittext)
    protected EditText view_search_edittext;

    @InjectView(R.id.sociaty_id)
    protected TextView sociaty_id;

    @InjectView(R.id.search_sociaty_name)
    protected TextView search_sociaty_name;

    @InjectView(R.id.mLayout)
    protected LinearLayout mLayout;

    private String title = "加入公会";
    private String keyword;
    /**
     * 1 means id and 2 means name; it is sent as the third argument to RequestBuilder.build, so a
     * name search sends "2".
     */
    private int searchType = 1;
    /**
     * Next-page address read by loadMore.
     */
    String url;

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return getAdapter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        TitleBarManager.getInstance().setTitle(middle, title);
        EventBusHelper.getInstance().register(this);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        sociaty_id.setBackgroundResource(R.drawable.radio_choose);
        search_sociaty_name.setBackgroundResource(R.drawable.radio_unchoose);
        mLayout.setVisibility(View.VISIBLE);
        view_search_edittext.setHint("请输入公会ID");
        // Numeric input and the id hint match the starting searchType of 1, the same state
        // searchId sets.
        view_search_edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The list starts hidden; nothing in this class shows it again.
        recyclerView.setVisibility(View.INVISIBLE);
        ((SociatyListAdapter) adapter).setListener(new SociatyItemListener(this));
    }

    @OnClick({
            R.id.sociaty_id
    })
    public void searchId() {
        // The text is cleared before the input type changes, so a name typed in name mode is not
        // left in the numeric field.
        view_search_edittext.setText("");
        sociaty_id.setBackgroundResource(R.drawable.radio_choose);
        search_sociaty_name.setBackgroundResource(R.drawable.radio_unchoose);
        view_search_edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
        view_search_edittext.setHint("请输入公会ID");
        searchType = 1;
    }

    @OnClick({
            R.id.search_sociaty_name
    })
    public void searchName() {
        // Mirrors searchId: clears the text, swaps the two backgrounds and switches to free text
        // with searchType 2.
        view_search_edittext.setText("");
        search_sociaty_name.setBackgroundResource(R.drawable.radio_choose);
        sociaty_id.setBackgroundResource(R.drawable.radio_unchoose);
        view_search_edittext.setInputType(InputType.TYPE_CLASS_TEXT);
        view_search_edittext.setHint("请输入公会名称");
        searchType = 2;
    }

    @OnClick({
            R.id.view_search_clear
    })
    public void clear () {
        view_search_edittext.setText("");
    }

    @OnClick({
            R.id.view_search_button,
    })
    public void search() {
        keyword = view_search_edittext.getText().toString().trim();
        // Input is trimmed first, so blank or whitespace-only text shows the toast and sends
        // nothing.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.show(mContext, "搜索内容不能为空");
        } else {
            searchSociaty(true);
        }
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected RefreshMode2 getRefreshMode() {
        return RefreshMode2.NeedRefreshAndLoadMore;
    }

    @Override
    protected void loadData() {
        // Refresh repeats the last keyword with flush false; before any search, keyword is null.
        searchSociaty(false);
    }

    /**
     * searchType is read when the request is sent. Example: searching "123" in id mode, tapping
     * name, then refreshing sends keyword "123" with type "2".
     */
    private void searchSociaty(boolean flush) {
        requestInfo = RequestBuilder.build(keyword, String.valueOf(userId),
                String.valueOf(searchType));
        ApiRequest request = RequestBuilder2.build(requestInfo);
        vhttp.request(this, request.url, request.params, 0, new SearchCallback(this,flush));
    }

    @Override
    protected void loadMore(int firstVisibleItemPosition, int visibleItemCount, int totalItemCount) {
        // The refresh indicator stops even when url fails the check and no request is sent.
        stopRefreshing();
        if (!TextUtils.isEmpty(url) && url.contains("http://")) {
            vhttp.request(url, null, 0, new SociatyLoadMoreCallback(this));
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect_recyclerview;
    }

    protected LoadingDialog loadingDialog;
    /**
     * Creates the adapter on first call and reuses the one in the inherited field afterwards.
     */
    protected SociatyListAdapter getAdapter() {
        adapter = adapter == null ? new SociatyListAdapter(this)
                : (SociatyListAdapter) adapter;
        return (SociatyListAdapter) adapter;
    }
}
