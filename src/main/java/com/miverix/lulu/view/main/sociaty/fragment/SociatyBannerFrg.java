/*
 * Lets the user pick a guild background image from a pull-to-refresh grid and confirm it. Two
 * sources feed the same adapter: a local list loader that resets it on each update, and the
 * SocietyBgAction request, which runs on create and on every pull refresh. Tapping a cell marks
 * that model alone as selected. The "确认" title button takes the first selected photo url and
 * either posts it straight back (type 1) or first saves it to the guild with
 * UpdateSociatyInfoAction (type 2), finishing the activity after either succeeds.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.obsadex.android.artemis.event.EventBus;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.obsadex.android.artemis.frame.loader.BasicListLoader;
import com.obsadex.android.artemis.frame.loader.IUpdateListener;
import com.obsadex.android.artemis.frame.loader.util.ProviderCriteria;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.yl.lib.tools.Logger;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.action.sociaty.SocietyBgAction;
import com.miverix.lulu.data.action.sociaty.UpdateSociatyInfoAction;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.sociaty.SocietyBgModel;
import com.miverix.lulu.data.model.sociaty.SocietyModel;
import com.miverix.lulu.event.SociatyBannerEvent;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.base.AbsPullRefreshGridFragment;
import com.miverix.lulu.view.main.sociaty.adapter.SocietyBgAdapter;

import java.util.ArrayList;
import java.util.List;

public class SociatyBannerFrg extends AbsPullRefreshGridFragment {
    /**
     * Restored from "keyString"; 1 returns the url by event, 2 saves it on the server, and any
     * other value makes confirm do nothing once a url is found.
     */
    @Restore("keyString")
    protected int type;

    /**
     * Only its description is read, in ChangeInfo, so it must be non-null when type is 2.
     */
    @Restore("object")
    protected SocietyModel societyModel;

    private Logger logger = Logger.getLogger(SociatyBannerFrg.class);

    private SocietyBgAdapter societyBgAdapter;

    /**
     * An empty string means nothing chosen yet; the value is kept across confirm clicks.
     */
    private String url = "";
    private List<SocietyBgModel> societyBgModels = new ArrayList<SocietyBgModel>();

    @Override
    protected int getLayoutId() {
        return R.layout.frg_sociaty_bg;
    }

    @Override
    protected PullToRefreshBase.Mode setMode() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        showPageLoading();
        initView();
        initData();
        getSocietyBg();
    }

    private void initView() {
        setTitle("公会背景");
        setVisibleBack(true);
        societyBgAdapter = new SocietyBgAdapter(mContext, societyBgModels);
        setRightTitle("确认", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first selected model wins; the item click handler keeps at most one
                // selected.
                if (societyBgAdapter.getList() != null && societyBgAdapter.getList().size() > 0) {
                    for (SocietyBgModel model : societyBgAdapter.getList()) {
                        if (model.isSelect()) {
                            url = model.getContext_photo();
                            break;
                        }
                    }
                }

                if (!url.equals("")) {
                    // Type 2 finishes only after the server accepts the change, while type 1
                    // finishes at once.
                    if (type == 2) {
                        ChangeInfo();
                    } else if (type == 1) {
                        EventBus.getDefault().postSticky(new SociatyBannerEvent(url, type));
                        getActivity().finish();
                    }
                } else {
                    ToastUtils.show(mContext, "请选择");
                }

            }
        });

        mGridView.setAdapter(societyBgAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i is the tapped cell; every other model is cleared so the selection
                // stays single.
                for (int j = 0; j < societyBgAdapter.getList().size(); j++) {
                    if (j == i) {
                        societyBgAdapter.getList().get(j).setIsSelect(true);
                    } else {
                        societyBgAdapter.getList().get(j).setIsSelect(false);
                    }
                }
                societyBgAdapter.notifyDataSetChanged();

            }
        });
    }


    private void initData() {
        Class<SocietyBgModel> societyBgModelClass = SocietyBgModel.class;
        ProviderCriteria pc = new ProviderCriteria();
        BasicListLoader<SocietyBgModel> modelBasicListLoader = new BasicListLoader<SocietyBgModel>(societyBgModelClass, new IUpdateListener<List<SocietyBgModel>>() {
            @Override
            public void onUpdate(List<SocietyBgModel> members) {
                // A null update is ignored; a non-null list replaces the adapter contents and
                // clears the empty-page flag.
                if (members != null) {
                    societyBgAdapter.reset(members);
                    isEmpty = false;
                    hidePage();
                }
            }
        }, pc);
        // restartLoader discards any earlier loader under mLoaderId, so repeated calls do not
        // stack loaders.
        getLoaderManager().restartLoader(mLoaderId, null, modelBasicListLoader);
    }

    private void getSocietyBg() {
        // Sends an empty first argument together with DragonApp.VERSIONCODE.
        SocietyBgAction societyBgAction = new SocietyBgAction("", DragonApp.VERSIONCODE);
        postAction(societyBgAction, new RequestCallback<BaseListData<SocietyBgModel>>() {
            @Override
            public void onSuccess(BaseListData<SocietyBgModel> o) {
                if (o != null && o.isSuccess()) {
                    // The server list replaces whatever the local loader supplied, and setMoreUrl
                    // records the paging url from the response.
                    societyBgAdapter.reset(o.getList());
                    setMoreUrl(o.getMoreUrl());
                    logger.e(o.getErrorMessge());
                }
                // showListPageMsg runs on every response, successful or not, and the pull
                // indicator is then stopped.
                showListPageMsg("公会背景还没有数据...", R.mipmap.bg_no_submit);
                mGridView.onRefreshComplete();
                hidePage();
            }

            @Override
            public void onFail(ErrorType errorType) {
                // On failure the adapter keeps its current rows; only the message is shown and the
                // refresh state ended.
                ToastUtils.show(mContext, errorType.getMessage());
                mGridView.onRefreshComplete();
                hidePage();
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getSocietyBg();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
    }

    /**
     * Resends the guild's current description, with null turned into "", together with the chosen
     * url, and passes empty strings for the other fields.
     */
    private void ChangeInfo() {
        showLoading();
        String desc = "";
        String s = societyModel.getSociaty_desc();
        if (s != null) {
            desc = s;
        }
        UpdateSociatyInfoAction action = new UpdateSociatyInfoAction(DragonApp.INSTANCE.getUserId_2(), DragonApp.INSTANCE.getSociatyId(), "", desc, "", "", url);
        postAction(action, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> o) {
                // Loading is hidden first so a null response, which returns early, does not leave
                // the spinner showing.
                hideLoading();
                if (o == null) {
                    return;
                }
                // Any non-null response toasts its message, whether or not the update succeeded.
                ToastUtils.show(mContext, o.getErrorMessge());
                if (o.isSuccess()) {
                    EventBus.getDefault().postSticky(new SociatyBannerEvent(url, type));
                    getActivity().finish();
                }
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
                hideLoading();
            }
        });
    }


}
