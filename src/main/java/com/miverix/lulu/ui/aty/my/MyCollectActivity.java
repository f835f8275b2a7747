/*
 * Shows the forum posts a user has collected, in a recycler list that supports both
 * pull-to-refresh and load-more. onCreate registers with the event bus and may replace userId with
 * a member_id extra. initView then picks the title, builds the loading dialog, attaches the
 * adapter's click listeners and sends the first collect request. Later refreshes go through
 * loadData and further pages through loadMore. The cancel-collect confirmation hands its dialog to
 * CancelCollectClickListener.
 */
package com.miverix.lulu.ui.aty.my;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.ForumBodyBean;
import com.miverix.lulu.ui.adapters.ForumAdapter;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ItemClickListener;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ItemLongClickListener;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;
import com.miverix.lulu.ui.base.RefreshMode2;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.EventBusHelper;
import com.miverix.lulu.ui.utils.RequestBuilder;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.ui.utils.TokenManager;
import com.miverix.lulu.utils.UserManager;

import java.util.ArrayList;

public class MyCollectActivity extends BaseRecyclerViewActivity {

    @InjectView(R.id.middle_container)
    protected LinearLayout middleContainer;
    protected LoadingDialog loadingDialog;

    ApiRequest  request;
    ApiRequest  pendingRequest;
    String      collectUrl;

    @Override
    protected RefreshMode2 getRefreshMode() {
        return RefreshMode2.NeedRefreshAndLoadMore;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_mycollect;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.getInstance().register(new Object[]{this});

        Bundle b = getIntent().getExtras();
        if (null != b) {
            // An absent extra or a member_id of 0 leaves userId as it was, so the screen falls
            // back to the user already held by the base class.
            int id = b.getInt("member_id", 0);
            if (id != 0) userId = id;
        }

        initView();
    }

    private void initView() {
        // Comparing userId with the logged-in id chooses the title: "TA的收藏" when viewing someone
        // else, "我的收藏" for one's own collection.
        if (userId != UserManager.getInstance().getUserId(this)) {
            TitleBarManager.getInstance().setTitle(middleContainer, "TA的收藏");
        } else {
            TitleBarManager.getInstance().setTitle(middleContainer, "我的收藏");
        }

        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);

        ((ForumAdapter) adapter).setOnItemClickListener(itemClickListener);
        ((ForumAdapter) adapter).setOnItemLongClickListener(itemLongClickListener);


        // Passes true here to mark the first load; loadData passes false, and both flags go to
        // CollectLoadCallback.
        loadCollect(true);
    }

    @Override
    protected android.support.v7.widget.RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return newAdapter();
    }

    protected ForumAdapter newAdapter() {
        // The adapter starts with an empty list, so nothing is drawn until a callback fills it.
        return new ForumAdapter(mContext, new ArrayList<>());
    }

    private void loadCollect(boolean isFrist) {
        // Each call rebuilds request and stores it in the field, so request always holds the
        // latest collect query.
        request = RequestBuilder.buildCollectList(loginName, TokenManager.getInstance().getToken(mContext));
        ApiRequest r = RequestBuilder2.build(request);
        vhttp.request(mContext, r.url, r.params, 0, new CollectLoadCallback(this, isFrist));
    }

    /**
     * The listeners are created in field initializers, which run when the activity is constructed
     * and so before onCreate, so initView finds them non-null.
     */
    private ItemLongClickListener itemLongClickListener = new CollectClickListener(this);

    private ItemClickListener itemClickListener = new CollectItemListener(this);

    @Override
    protected void loadData() {
        loadCollect(false);
        stopRefreshing();
    }

    @Override
    protected void loadMore(int page, int pagesize, int lastItem) {
        // No usable next-page url: nothing more to load
        if (TextUtils.isEmpty(collectUrl) || !collectUrl.contains("http")) {
            // Hiding the progress here stops the load-more spinner when there is no next page to
            // fetch.
            hideLoadMoreProgress();
        } else {
            // Passes null params because collectUrl is used as a complete address.
            vhttp.request(mContext, collectUrl, null, 0, new CollectListCallback(this));
        }
    }

    private void showCancelDialog(final ForumBodyBean bean) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_txt, null);
        TextView textView = (TextView) view.findViewById(R.id.dia_text);
        textView.setText("取消收藏?");
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(view);
        final Dialog dialog = builder.create();
        // The listener sits on the whole inflated view, so a tap anywhere in the dialog body
        // cancels the collect; it receives the dialog and the bean.
        view.setOnClickListener(new CancelCollectClickListener(this, bean, dialog));
        dialog.show();
    }
}
