/*
 * Lists a guild's achievements in a pull-to-refresh list. Users can edit, delete or add entries.
 * The list loads on creation, on a pull from the top and on any CourseEvent. Edit and add both
 * open AddCourseFrg: editing passes the chosen CourseModel, and adding passes nothing. Delete
 * calls the server and then removes the row locally. Every load path ends the refresh spinner and
 * hides the page loader.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.os.Bundle;
import android.view.View;

import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.action.sociaty.CourseAction;
import com.miverix.lulu.data.action.sociaty.DelSociatyCourseAction;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.sociaty.CourseModel;
import com.miverix.lulu.event.CourseEvent;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.base.AbsPullRefreshFragment;
import com.miverix.lulu.view.main.sociaty.adapter.SocietyInfoAdapter;

/**
 * 公会荣耀
 */
public class SociatyGloryFrg extends AbsPullRefreshFragment {

    private SocietyInfoAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_sociaty_course;
    }

    @Override
    protected PullToRefreshBase.Mode setMode() {
        // Refresh is allowed only by pulling from the top. There is no load-more from the bottom.
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    protected void afterCreate(Bundle state) {
        super.afterCreate(state);
        // The page loader shown here is cleared by hidePage in either callback of getCourseList.
        showPageLoading();
        initView();
        getCourseList();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getCourseList();
    }

    private void initView() {
        setTitle("公会成就");
        // Starts with a null list, so rows appear only after the first successful load.
        mAdapter = new SocietyInfoAdapter(mContext, null);
        mListView.setAdapter(mAdapter);
        mAdapter.setItemOnclick(new SocietyInfoAdapter.ItemOnclick() {
            @Override
            public void oneditItemListener(int position) {
                // The position comes from the adapter and indexes its current list. The item is
                // passed on under the key "keyString".
                CourseModel courseModel = mAdapter.getList().get(position);
                Bundle bundle = new BundleWidth().with("targetClass", AddCourseFrg.class).with("keyString", courseModel).get();
                JumpToActivity.jumpToTitle(SociatyGloryFrg.this, AddCourseFrg.class, bundle);
            }

            @Override
            public void ondelItemListener(int position) {
                delCourse(position);
            }
        });

        setRightTitle("新增", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the editor with no bundle, as a new entry rather than an edit.
                JumpToActivity.jumpToTitle(SociatyGloryFrg.this, AddCourseFrg.class);
            }
        });
    }

    /**
     * 获取公会荣耀列表
     */
    private void getCourseList() {
        // Always requests the guild id held by DragonApp, so the list follows whatever guild the
        // app currently holds.
        CourseAction action = new CourseAction(DragonApp.INSTANCE.getSociatyId(), 0L, "");
        postAction(action, new RequestCallback<BaseListData<CourseModel>>() {
            @Override
            public void onSuccess(BaseListData<CourseModel> listData) {
                if (listData != null && listData.isSuccess()) {
                    // A reply that is not a success shows its error message. A null reply leaves
                    // the list unchanged and shows nothing.
                    mAdapter.setList(listData.getList());
                } else if (listData != null) {
                    ToastUtils.show(mContext, listData.getErrorMessge());
                }
                // Called on every outcome, so a pull never leaves the spinner running.
                mListView.onRefreshComplete();
                hidePage();
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
                mListView.onRefreshComplete();
                hidePage();
            }
        });
    }

    /**
     * 删除荣耀
     */
    private void delCourse(final int position) {
        // Deletes by the item's mid. The row is removed locally only after the server reports
        // success, as the item that was tapped.
        final CourseModel course = mAdapter.getList().get(position);
        DelSociatyCourseAction action = new DelSociatyCourseAction(course.getMid(), DragonApp.INSTANCE.getUserId_2());
        postAction(action, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> entry) {
                if (entry != null && entry.isSuccess()) {
                    mAdapter.getList().remove(course);
                    mAdapter.notifyDataSetChanged();
                    ToastUtils.show(mContext, "删除成功");
                } else if (entry != null) {
                    // On a failed reply or a request failure, the row stays in the list and only a
                    // toast is shown.
                    ToastUtils.show(mContext, entry.getErrorMessge());
                }
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
            }
        });
    }


    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);
        // CourseEvent triggers a full reload, for example after AddCourseFrg saves.
        if (object instanceof CourseEvent) {
            //刷新荣耀列表
            getCourseList();
        }
    }

}
