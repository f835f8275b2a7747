/*
 * Shows the user's vouchers in a pull-to-refresh list with the voucher count above it, and lets
 * the user redeem a code or open the FAQ. The list is driven by a loader over stored VouchersModel
 * rows; each update either resets the adapter or shows an empty-state message. A refresh posts a
 * GetVouchersAction from time 0. Its success only saves the returned time and ends the refresh
 * animation, so the rows on screen change only through the loader.
 */
package com.miverix.lulu.view.main.mine.function;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.obsadex.android.artemis.frame.loader.BasicListLoader;
import com.obsadex.android.artemis.frame.loader.IUpdateListener;
import com.obsadex.android.artemis.frame.loader.util.ProviderCriteria;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.Config;
import com.miverix.lulu.data.action.user.ChangeVouchersAction;
import com.miverix.lulu.data.action.user.GetVouchersAction;
import com.miverix.lulu.data.criteria.ProviderCriteriaFactory;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.user.VouchersModel;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.AbsPullRefreshFragment;
import com.miverix.lulu.view.main.mine.adapter.MyVouchersAdapter;
import com.miverix.lulu.view.web.WebViewFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：我的代金券界面
 */

public class MyVouchersFragment extends AbsPullRefreshFragment {
    /**代金券数量*/
    @Restore("MY_VOUCHERS") protected long mCount;

    /**
     * Created in initView with an empty list and replaced wholesale by each non-empty loader
     * update.
     */
    private MyVouchersAdapter mAdapter;
    /**代金券数量*/
    @InjectView(R.id.aty_My_Score_Count_Tv) protected TextView mCountTv;
    @InjectView(R.id.et_vouchers_change) protected EditText mChangeEt;//兑换代金券的码

    @Override
    protected int getLayoutId() {
        return R.layout.view_my_vouchers_head;
    }

    @Override
    protected PullToRefreshBase.Mode setMode() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    /**
     * onRefresh is called once here, so the screen fetches when it opens and not only on a pull.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        initTitle();
        initSocietyData();
        initView();
        onRefresh();
    }

    /**
     * Opens TitleBarActivity hosting WebViewFragment, titled FAQ, on the FAQ page with type=2.
     */
    @OnClick(R.id.my_Score_Tips_Tv)
    public void Tips() {
        //如何兑换
        Bundle bundle =  new BundleWidth()
                .with("targetClass", WebViewFragment.class)
                .with("title", "FAQ")
                .with("url", Config.FAQ_URL + "?type=2")
                .get();
        JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
    }

    @OnClick(R.id.tv_change_vouchers)
    public void ChangeVouchersListen(){
        //兑换代金券
        String code = mChangeEt.getText().toString().trim();
        // The code is trimmed first, so an all-space code counts as empty and only shows the
        // toast.
        if(TextUtils.isEmpty(code)){
            ToastUtils.show(mContext,"兑换码不能为空");
        }else{
            ChangeVouchersAction action = new ChangeVouchersAction(DragonApp.INSTANCE.getUserRealName(),code);
            postAction(action, new RequestCallback<BaseEntry<String>>() {
                @Override
                public void onSuccess(BaseEntry<String> stringBaseEntry) {
                    // On success the toast shows the server's message field from the entry,
                    // whatever it holds.
                    ToastUtils.show(mContext,stringBaseEntry.getErrorMessge());
                }

                @Override
                public void onFail(ErrorType errorType) {
                    ToastUtils.show(mContext,errorType.getMessage());
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Passes 0 as datetime on every refresh; the time saved from the response is not read
        // anywhere in this class.
        getVouchersList(0);
    }


    /**
     * Restarting under mLoaderId replaces any earlier loader with that id. A null or empty list
     * shows the placeholder with the money icon and does not clear the adapter, so earlier rows
     * stay in it.
     */
    private void initSocietyData() {
        Class c = VouchersModel.class;
        ProviderCriteria pc = ProviderCriteriaFactory.createAllCriteria();
        BasicListLoader<VouchersModel> modelBasicListLoader = new BasicListLoader<>(c, new IUpdateListener<List<VouchersModel>>() {
            @Override
            public void onUpdate(List<VouchersModel> members) {
                if (members != null && !members.isEmpty()) {
                    mAdapter.reset(members);
                } else {
                    showListPageMsg("你还没领取任何代金券呢~", R.mipmap.icon_money);
                }
            }
        }, pc);
        getLoaderManager().restartLoader(mLoaderId, null, modelBasicListLoader);
    }

    /**
     * 网络获取代金券数据
     */
    private void getVouchersList(long datetime) {
        GetVouchersAction action = new GetVouchersAction(DragonApp.INSTANCE.getUserRealName(),datetime);
        postAction(action, new RequestCallback<BaseListData<VouchersModel>>() {
            @Override
            public void onSuccess(BaseListData<VouchersModel> vouchersModelBaseListData) {
                if(vouchersModelBaseListData!=null){
                    // Stores the server time from the response through DragonApp before ending the
                    // pull-refresh animation.
                    DragonApp.INSTANCE.saveVouchersTime(vouchersModelBaseListData.getTime());
                    mListView.onRefreshComplete();
                }
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext,errorType.getMessage());
                mListView.onRefreshComplete();
            }
        });
    }


    private void initView() {
        mAdapter = new MyVouchersAdapter(mContext, new ArrayList<VouchersModel>());
        mListView.setAdapter(mAdapter);
    }

    private void initTitle() {
        setTitle("我的代金券");
        // Concatenating with "" turns the restored long into text, so 12 becomes "12"; the label
        // is set once here and is not updated by refreshes or redemptions.
        mCountTv.setText(mCount + "");
    }
}
