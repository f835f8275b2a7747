/*
 * Shows a guild's photos in a pull-to-refresh grid, loading pages through SociatyPhotoListAction
 * and feeding them to SociatyPhotoAdapter. afterCreate and onRefresh load the first page, which
 * replaces the adapter's list, while onLoadMore appends later pages. When a first-page response
 * reports isJurisdiction, a right-hand menu is built. Its items come back as WindowMenu events in
 * onEventMainThread and open the audit or batch-delete screens. Praise and image-delete events
 * reload the first page so the grid reflects the change.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.os.Bundle;
import android.view.View;

import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.action.sociaty.SociatyPhotoListAction;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.sociaty.SociatyPhotoModel;
import com.miverix.lulu.event.DeleteImgEvent;
import com.miverix.lulu.event.PraisePhotoEvent;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.base.AbsPullRefreshGridFragment;
import com.miverix.lulu.view.base.model.WindowMenu;
import com.miverix.lulu.view.main.message.PickPhotoActivity;
import com.miverix.lulu.view.main.sociaty.adapter.SociatyPhotoAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 公会照片 二级页
 */
public class SociatyPhotoFragment extends AbsPullRefreshGridFragment {

    /**
     * Key "sociaty_id"; this value is passed to the adapter, to every list request and to both
     * screens opened from the menu.
     */
    @Restore("sociaty_id")
    protected long mSociaty_Id;

    private SociatyPhotoAdapter mAdapter;

    /**
     * Reassigned to the adapter's list after each successful load, so it follows whatever list the
     * adapter holds rather than the one created in afterCreate.
     */
    private ArrayList<SociatyPhotoModel> mList;
    /**
     * Built only by rightMenu, which runs only when a first-page response grants jurisdiction; the
     * right-image click passes it to showWindow.
     */
    private List<WindowMenu> mMenuList;

    @Override
    protected PullToRefreshBase.Mode setMode() {
        // Only a pull from the top triggers a refresh; further pages are requested through
        // onLoadMore.
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        setTitle("照片");

        // The loading state stays until getPhotoList's callback calls hidePage, on success or
        // failure.
        showPageLoading();

        mList = new ArrayList<SociatyPhotoModel>();
        mAdapter = new SociatyPhotoAdapter(mContext, mList, mSociaty_Id, false, new ChoosePhotListen());
        mGridView.setAdapter(mAdapter);

        getPhotoList(false);
    }

    private void rightMenu() {
        mMenuList = new ArrayList<WindowMenu>();
        // The display text matters: onEventMainThread matches menu items by this text, so changing
        // it here breaks the dispatch.
        WindowMenu checkPhoto = new WindowMenu("checkPhoto", "审核照片", 0);
        mMenuList.add(checkPhoto);
        WindowMenu deletePhoto = new WindowMenu("deletePhoto", "批量移除照片", 0);
        mMenuList.add(deletePhoto);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sociaty_photo;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getPhotoList(false);
    }


    private void getPhotoList(final boolean isMore) {

        // page is the inherited page counter, so the same call serves both the first page and
        // later pages.
        SociatyPhotoListAction action = new SociatyPhotoListAction(DragonApp.INSTANCE.getUserId_2(), mSociaty_Id, "1", page, 0);
        postAction(action, new RequestCallback<BaseListData<SociatyPhotoModel>>() {
            @Override
            public void onSuccess(BaseListData<SociatyPhotoModel> o) {
                if (o != null && o.isSuccess()) {

                    // isMore appends to the list; otherwise the first page replaces the whole
                    // list, and that branch is also where the menu is set up.
                    if (isMore) {
                        mAdapter.addAll(o.getList());
                    } else {
                        if (o.isJurisdiction()) {
                            rightMenu();
                            setRightImage(R.mipmap.icon_more, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showWindow(mMenuList);
                                }
                            });
                        }
                        mAdapter.setList(o.getList());
                    }
                    mList = (ArrayList<SociatyPhotoModel>) mAdapter.getList();
                    // The response's more-URL is handed to the base class on every successful
                    // load, first page or later.
                    setMoreUrl(o.getMoreUrl());
                } else if (o != null) {
                    ToastUtils.show(mContext, o.getErrorMessge());
                }
                // Runs for every response, including a null one that shows no toast, so the pull
                // indicator and page loading are always cleared.
                mGridView.onRefreshComplete();
                hidePage();
            }

            @Override
            public void onFail(RequestCallback.ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
                mGridView.onRefreshComplete();
                hidePage();
            }
        });
    }

    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        if (event instanceof WindowMenu) {
            WindowMenu menu = (WindowMenu) event;
            // Items are identified by their display text, not by the first argument given to
            // WindowMenu.
            if ("审核照片".equals(menu.getText())) {
                JumpToActivity.jumpToTitle(this, SociatyPhotoAuditFrg.class, new BundleWidth()
                        .with("targetClass", SociatyPhotoAuditFrg.class)
                        .with("keyString", "审核照片")
                        .with("sociaty_id", mSociaty_Id)
                        .with("NEED_SAVE", Boolean.valueOf(true))
                        .get());
            }
            if ("批量移除照片".equals(menu.getText())) {
                JumpToActivity.jumpToTitle(this, SociatyPhotoDeleteFrg.class, new BundleWidth()
                        .with("targetClass", SociatyPhotoDeleteFrg.class)
                        .with("sociaty_id", mSociaty_Id)
                        .get());
            }
            if ("上传照片".equals(menu.getText()))
                takePhoto();

            // Closes the popup after any WindowMenu event, even one whose text matches no branch.
            hideWindow();
        } else if (event instanceof PraisePhotoEvent) {
            // Both praise and image-delete events reload from the first page, replacing the grid
            // contents.
            getPhotoList(false);
        } else if (event instanceof DeleteImgEvent) {
            getPhotoList(false);
        }
    }

    private void takePhoto() {
        Bundle bundle = new Bundle();
        // Opens the photo picker with a left_count of 12 and the IS_SUBMIT_SOCIATY flag set.
        bundle.putInt("left_count", 12);
        bundle.putBoolean("IS_SUBMIT_SOCIATY", true);
        JumpToActivity.jumpTo(mContext, PickPhotoActivity.class, bundle);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Fetches only when the inherited page counter is above 1; otherwise a load-more gesture
        // requests nothing.
        if (page > 1)
            getPhotoList(true);
    }


    public class ChoosePhotListen implements View.OnClickListener {

        @Override
        public void onClick(View v) {

        }

    }
}
