/*
 * Lists a guild's photos in a pull-to-refresh grid for review: each photo can be selected, and the
 * bottom bar rejects or approves the selection. getPhotoList loads pages into the adapter.
 * ChoosePhotListen is handed to the adapter and recounts the selected photos to label the approve
 * button. OnClick builds a comma-separated id list from the selection through getIds and passes it
 * to auditPhoto. auditPhoto reloads page one on success and posts DeleteImgEvent and AddGameEvent.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.obsadex.android.artemis.event.EventBus;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.action.sociaty.AuditSociatyPhotoAction;
import com.miverix.lulu.data.action.sociaty.SociatyPhotoListAction;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.sociaty.SociatyPhotoModel;
import com.miverix.lulu.event.AddGameEvent;
import com.miverix.lulu.event.DeleteImgEvent;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.base.AbsPullRefreshGridFragment;
import com.miverix.lulu.view.main.sociaty.adapter.SociatyPhotoAdapter;

import java.util.ArrayList;
import java.util.List;

public class SociatyPhotoAuditFrg extends AbsPullRefreshGridFragment {

    @InjectView(R.id.tv_left)
    protected TextView tvLeft;
    @InjectView(R.id.tv_right)
    protected TextView tvRight;
    @InjectView(R.id.lay)
    protected LinearLayout lay;

    /**
     * Passed to the adapter unchanged, together with mSociaty_Id.
     */
    @Restore("NEED_SAVE")
    protected boolean isVerify;

    @Restore(value = "sociaty_id")
    protected long mSociaty_Id;  //供会id

    private SociatyPhotoAdapter mAdapter;
    /**
     * Backing list given to the adapter at creation; later loads go through the adapter's setList
     * and addAll.
     */
    private List<SociatyPhotoModel> list = new ArrayList<>();


    @Override
    protected PullToRefreshBase.Mode setMode() {
        return PullToRefreshBase.Mode.BOTH;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        setTitle("审核照片");
        initView();
        getPhotoList(1, false);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getPhotoList(1, false);
        // Resets the button label because the refreshed list replaces the one whose selections
        // were counted.
        tvRight.setText("通过");
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Loads only pages after the first; page one comes from afterCreate, onRefresh and a
        // successful audit.
        if (page > 1) {
            getPhotoList(page, true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sociaty_photo;
    }

    private void initView() {
        //底部按钮
        lay.setVisibility(View.VISIBLE);
        tvLeft.setText("拒绝");
        tvRight.setText("通过");

        //adapter
        mAdapter = new SociatyPhotoAdapter(mContext, list, mSociaty_Id, isVerify, new ChoosePhotListen());
        mAdapter.setType(true);
        mGridView.setAdapter(mAdapter);
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                // An empty list gets its own message before the selection is checked.
                if (mAdapter.getList().size() == 0) {
                    ToastUtils.show(mContext, "没有要拒绝图片");
                } else {
                    String ids = getIds();
                    // getIds returns an empty string when nothing is selected.
                    if (TextUtils.isEmpty(ids)) {
                        ToastUtils.show(mContext, "没有选中任何照片");
                    } else {
                        auditPhoto("2", ids);
                    }
                }

                break;
            case R.id.tv_right:
                if (mAdapter.getList().size() == 0) {
                    ToastUtils.show(mContext, "没有要审核图片");
                } else {
                    String ids = getIds();
                    if (TextUtils.isEmpty(ids)) {
                        ToastUtils.show(mContext, "没有选中任何照片");
                    } else {
                        auditPhoto("1", ids);
                    }
                }
                break;
        }
    }

    /**
     * 获取相册列表
     */
    private void getPhotoList(final int page, final boolean more) {
        SociatyPhotoListAction action = new SociatyPhotoListAction(DragonApp.INSTANCE.getUserId_2(), mSociaty_Id, "0", page, 0);
        postAction(action, new RequestCallback<BaseListData<SociatyPhotoModel>>() {
            @Override
            public void onSuccess(BaseListData<SociatyPhotoModel> result) {
                if (result != null && result.isSuccess()) {
                    if (more) {
                        mAdapter.addAll(result.getList());
                    } else {
                        // Page one replaces the whole list, so selections made on it are dropped.
                        mAdapter.setList(result.getList());
                    }
                    setMoreUrl(result.getMoreUrl());
                } else if (result != null) {
                    ToastUtils.show(mContext, result.getErrorMessge());
                }
                // Stops the pull spinner and hides the loading page whatever the outcome.
                mGridView.onRefreshComplete();
                hidePage();
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
                mGridView.onRefreshComplete();
                hidePage();
            }
        });
    }

    /**
     * 审核照片
     *
     * @param is_pass   1 通过，2 拒绝
     * @param photo_ids 逗号分隔的照片id
     */
    private void auditPhoto(String is_pass, String photo_ids) {
        showLoading();
        // The guild id here comes from DragonApp, not from the mSociaty_Id used to load the list.
        AuditSociatyPhotoAction action = new AuditSociatyPhotoAction(
                DragonApp.INSTANCE.getSociatyId(), DragonApp.INSTANCE.getUserId_2(), photo_ids, is_pass);
        postAction(action, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> result) {
                if (result != null && result.isSuccess()) {
                    // Reloads page one only when the server reports success, which replaces the
                    // list and its selections.
                    getPhotoList(1, false);
                }
                if (result != null) {
                    ToastUtils.show(mContext, result.getErrorMessge());
                }
                // Both events go out on any onSuccess response, whether or not the server reported
                // success.
                EventBus.getDefault().post(new DeleteImgEvent());
                EventBus.getDefault().post(new AddGameEvent());
                hideLoading();
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
                hideLoading();
            }
        });
    }

    private String getIds() {
        // Stays empty when no photo is selected, and OnClick reports that as no selection.
        String ids = "";
        StringBuffer stringBuffer = null;
        stringBuffer = new StringBuffer();
        for (SociatyPhotoModel sociatyPhotoModel : mAdapter.getList()) {
            if (sociatyPhotoModel.isSelect()) {
                stringBuffer.append(sociatyPhotoModel.getPhoto_id() + ",");
            }
        }
        // 去掉末尾的 ,
        if (!TextUtils.isEmpty(stringBuffer.toString()) && stringBuffer.toString().length() > 0) {
            // Drops the trailing comma: selected photos 5 and 9 build "5,9," and return "5,9".
            ids = stringBuffer.substring(0, stringBuffer.length() - 1);
        }
        return ids;
    }

    /**
     * Called by the adapter on photo clicks. It keeps no count of its own and recounts every
     * selected photo each time, so the label follows the adapter's flags.
     */
    public class ChoosePhotListen implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            int count = 0;

            for (SociatyPhotoModel sp : mAdapter.getList()) {
                if (sp.isSelect()) {
                    count++;
                }
            }
            if (count > 0) {
                // With three photos selected the button reads 通过（3）; at zero the plain label
                // returns.
                tvRight.setText("通过（" + count + "）");
            } else {
                tvRight.setText("通过");
            }
        }
    }
}
