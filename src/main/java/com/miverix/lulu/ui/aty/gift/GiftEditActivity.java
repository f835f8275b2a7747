/*
 * Lets the user pick gifts from a list handed over in the launching intent and delete them in one
 * request. onCreate reads the serialized "giftList" extra into the adapter. The delete button has
 * GiftManager join the ids of the adapter's selected gifts and sends them with the user id.
 * loadData and loadMore are empty, so refresh and load-more never fetch anything, and the list
 * comes only from the extra.
 */
package com.miverix.lulu.ui.aty.gift;

import android.support.v7.widget.RecyclerView;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belvaro.lulu.util.LogUtils;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.GiftRequestBean;
import com.miverix.lulu.db.model.DB_GetOwnGift;
import com.miverix.lulu.ui.adapters.GiftEditAdapter;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;
import com.miverix.lulu.ui.base.RefreshMode2;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.GiftManager;

import java.util.List;

public class GiftEditActivity extends BaseRecyclerViewActivity {
    @InjectView(R.id.gift_edit_content)
    LinearLayout mContent;
    @InjectView(R.id.btn_delete)
    public Button mBtnDelete;
    private List<DB_GetOwnGift> giftList;

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return createGiftEditAdapter();
    }

    @OnClick(R.id.btn_delete)
    public void onClick(View view) {
        String ids = collectGiftIds();
        deleteGifts(ids);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBarManager.getInstance().setTitle(mContent, "取消");
        Bundle bundle = getIntent().getExtras();
        // This is an unchecked cast, so the extra must be a List of DB_GetOwnGift, and the adapter
        // must already exist when setData runs.
        giftList = (List<DB_GetOwnGift>) bundle.getSerializable("giftList");
        ((GiftEditAdapter) adapter).setData(giftList);
    }

    private String collectGiftIds() {
        List<DB_GetOwnGift> list = ((GiftEditAdapter) adapter).getSelectedGifts();
        return GiftManager.getInstance().joinGiftIds(list);
    }

    /**
     * Logs the joined id string before sending, and DeleteResultHandler receives the result.
     */
    private void deleteGifts(String s) {
        GiftRequestBean data = new GiftRequestBean();
        LogUtils.log("GiftIds"+s);
        data.setGiftIds(s);
        data.setMemberId(String.valueOf(userId));
        GiftManager.getInstance().deleteGifts(this, 0, data, new DeleteResultHandler(this));
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_edit;
    }

    /**
     * Returns a new adapter on each call, and createAdapter relies on this method.
     */
    protected GiftEditAdapter createGiftEditAdapter() {
        return new GiftEditAdapter(mContext);
    }

    @Override
    protected RefreshMode2 getRefreshMode() {
        return RefreshMode2.NeedRefreshAndLoadMore;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void loadMore(int requestCode, int pageNum, int pageSize) {

    }
}
