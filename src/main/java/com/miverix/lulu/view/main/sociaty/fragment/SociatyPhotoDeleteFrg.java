/*
 * Shows a sociaty's photos in a pull-to-refresh grid where the user ticks photos and deletes them
 * in one request. afterCreate builds the adapter before fetching page 0, because every list
 * callback writes into mAdapter. Refresh and load-more reuse getPhotoList, which either replaces
 * or appends. Each tick in the adapter calls ChoosePhotListen, which recounts the selections into
 * the right label. That label's click joins the selected ids through getIds and sends them through
 * delPhoto, which closes the activity on success.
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
import com.miverix.lulu.data.action.sociaty.DeleteSociatyPhotoAction;
import com.miverix.lulu.data.action.sociaty.SociatyPhotoListAction;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.sociaty.SociatyPhotoModel;
import com.miverix.lulu.event.DeleteImgEvent;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.base.AbsPullRefreshGridFragment;
import com.miverix.lulu.view.main.sociaty.adapter.SociatyPhotoAdapter;

import java.util.ArrayList;
import java.util.List;

public class SociatyPhotoDeleteFrg extends AbsPullRefreshGridFragment {

    @InjectView(R.id.tv_left)
    protected TextView tvLeft;
    @InjectView(R.id.tv_right)
    protected TextView tvRight;
    @InjectView(R.id.lay)
    protected LinearLayout lay;
    private SociatyPhotoAdapter mAdapter;
    @Restore("sociaty_id")
    protected long mSociaty_Id;

    @Restore("NEED_SAVE")
    protected boolean isVerify;

    private List<SociatyPhotoModel> list = new ArrayList<>();

    /**
     * Recounts the selected photos over the whole adapter list on every tick instead of keeping a
     * running total, so the count follows the list as it stands. For example, three ticked photos
     * give 确认删除（3）, and none gives the bare label.
     */
    public class ChoosePhotListen implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            int count = 0;
            for (SociatyPhotoModel sp : mAdapter.getList()){
                if (sp.isSelect()){
                    count += 1;
                }
            }

            if (count > 0){
                tvRight.setText("确认删除（" + count + "）");
            }else{
                tvRight.setText("确认删除");
            }
        }
    }

    @Override
    protected PullToRefreshBase.Mode setMode() {
        // BOTH enables pull-down refresh and pull-up load more, which drive onRefresh and
        // onLoadMore.
        return PullToRefreshBase.Mode.BOTH;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sociaty_photo;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        showPageLoading();
        initView();
        setTitle("清除照片");
        getPhotoList(0,false);

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Refresh reloads page 1 into a replaced list, so the right label drops its count.
        getPhotoList(1,false);
        tvRight.setText("确认删除");
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Load more only requests when page, held by the base class, is above 1, and it appends
        // the result.
        if (page > 1){
            getPhotoList(page,true);
        }
    }

    private void initView() {
        mAdapter = new SociatyPhotoAdapter(mContext,list,mSociaty_Id,isVerify,new ChoosePhotListen());
        lay.setVisibility(View.VISIBLE);
        tvLeft.setText("取消勾选");
        tvRight.setText("确认删除");
        mAdapter.setType(true);
        mGridView.setAdapter(mAdapter);
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                // Unticks every photo held by the adapter.
                for (SociatyPhotoModel model : mAdapter.getList()){
                    model.setIsSelect(false);
                }
                //点击取消勾选，刷新这个图片列表
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_right:
                // An empty list stops here with a toast. Otherwise getIds returns an empty string
                // when nothing is ticked, after showing its own toast, so no request is sent.
                if (mAdapter.getList().size() == 0){
                    ToastUtils.show(mContext,"没有要审核图片");
                    return;
                }
                String ids = getIds();
                if (!TextUtils.isEmpty(ids)) {
                    delPhoto(ids);
                }
                break;
        }
    }

    private void delPhoto(String photo_ids) {
        showLoading();
        // The request takes the sociaty and user ids from the app instance rather than
        // mSociaty_Id, together with the comma-joined photo ids.
        DeleteSociatyPhotoAction action = new DeleteSociatyPhotoAction(DragonApp.INSTANCE.getSociatyId(),DragonApp.INSTANCE.getUserId_2(),photo_ids);
        postAction(action, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> entry) {
                if (entry != null && entry.isSuccess()){
                    // A successful delete closes the hosting activity.
                    getActivity().finish();
                }
                // DeleteImgEvent is posted on any response that reaches onSuccess, successful or
                // not, and the server's message is shown whenever the entry is non-null.
                EventBus.getDefault().post(new DeleteImgEvent());
                if (entry != null) {
                    ToastUtils.show(mContext,entry.getErrorMessge());
                }
                hideLoading();
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext,errorType.getMessage());
                hideLoading();
            }
        });
    }

    private void getPhotoList(int page, final boolean more){
        // Fetches one page of the sociaty's photos. more=true appends to the adapter and false
        // replaces its list, and setMoreUrl records the next-page link from the response. On
        // success and failure alike, the pull indicator is completed and the page loader hidden.
        SociatyPhotoListAction action = new SociatyPhotoListAction(DragonApp.INSTANCE.getUserId_2(),mSociaty_Id, "1",page,0);
        postAction(action, new RequestCallback<BaseListData<SociatyPhotoModel>>() {
            @Override
            public void onSuccess(BaseListData<SociatyPhotoModel> entry) {
                if (entry != null && entry.isSuccess()){
                    if (more) {
                        mAdapter.addAll(entry.getList());
                    } else {
                        mAdapter.setList(entry.getList());
                    }
                    setMoreUrl(entry.getMoreUrl());
                }else if (entry != null){
                    ToastUtils.show(mContext,entry.getErrorMessge());
                }
                mGridView.onRefreshComplete();
                hidePage();
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext,errorType.getMessage());
                mGridView.onRefreshComplete();
                hidePage();
            }
        });
    }

    /**
     * Joins the ids of ticked photos with commas and trims the trailing one: ticked ids 5 and 9
     * build "5,9," and return "5,9". With nothing ticked it shows a toast and returns the empty
     * string.
     */
    private String getIds(){
        String ids = "";
        StringBuffer stringBuffer = new StringBuffer();
        for (SociatyPhotoModel sociatyPhotoModel : mAdapter.getList()){
            if (sociatyPhotoModel.isSelect()){
                stringBuffer.append(sociatyPhotoModel.getPhoto_id() + ",");
            }
        }

        if (TextUtils.isEmpty(stringBuffer.toString()) || stringBuffer.toString().length() <= 0){
            ToastUtils.show(mContext,"没有选中任何照片");
        }else{
            ids = stringBuffer.substring(0, stringBuffer.length()-1);
        }
        return ids;
    }
}
