/*
 * Shows a sociaty's photos full-screen in a swipeable pager, with a like button and a
 * save-to-gallery action. afterCreate parses the JSON list in urls into modelList and builds a
 * parallel list of photo URLs. The URL list sizes the pager, and both lists are read by the pager
 * index, so page, URL and model must stay aligned. Likes go through praisePhotoReq, which blocks
 * overlapping requests. Saving downloads the file, copies it and posts a SaveEvent, which
 * onEventMainThread turns into a gallery insert.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obsadex.android.artemis.event.EventBus;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.yl.imsdk.client.manager.IMTransferManager;
import com.yl.imsdk.client.transfer.TransferListenerAdapter;
import com.yl.imsdk.client.utils.FileUtil;
import com.yl.imsdk.common.entity.Multimedia;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.action.sociaty.PraisePhotoAction;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.sociaty.SociatyPhotoModel;
import com.miverix.lulu.event.PraisePhotoEvent;
import com.miverix.lulu.event.SaveEvent;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.tools.Utils;
import com.miverix.lulu.view.base.AbsThemeFragment;
import com.miverix.lulu.view.widget.HackyViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SociatyPhotoDetailFrg extends AbsThemeFragment {

    /**
     * 当前显示图片的下标
     */
    @Restore("EXTRA_IMAGE_INDEX")
    protected int pagerPosition;

    /**
     * Json 类型的图片列表
     */
    @Restore("EXTRA_IMAGE_URLS")
    protected String urls;

    /**
     * When true, both the save and like labels are hidden when the fragment opens.
     */
    @Restore("NEED_SAVE")
    protected boolean isVerify;

    @InjectView(R.id.bi_viewpager)
    protected HackyViewPager mPager;

    @InjectView(R.id.btn_delete)
    protected TextView mDeleteTv;

    @InjectView(R.id.btn_save)
    protected TextView mSaveTv;

    /**
     * Sociaty id sent with each like request.
     */
    @Restore("sociaty_id")
    protected long mSociatyId;

    private ImagePagerAdapter mAdapter;
    /**
     * Models parsed from urls, one per page; mUrlList holds their photo URLs at the same indexes.
     */
    private List<SociatyPhotoModel> modelList;
    private List<String> mUrlList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_browseimage;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);

        setTitleVisible(false);

        if (isVerify){
            //保存或者删除的时候是否可见
            mSaveTv.setVisibility(View.GONE);
            mDeleteTv.setVisibility(View.GONE);
        }

        modelList = JSON.parseArray(urls, SociatyPhotoModel.class);
        mUrlList = new ArrayList<>();

        // When parsing yields null, the URL list stays empty and the pager gets a count of 0.
        if (modelList != null){
            for (int i=0; i<modelList.size(); i++){
                mUrlList.add(modelList.get(i).getPhoto());
            }
        }

        mAdapter = new ImagePagerAdapter(getChildFragmentManager(),
                (mUrlList != null && !mUrlList.isEmpty()) ? mUrlList.size() : 0);
        mPager.setAdapter(mAdapter);
        mPager.setCurrentItem(pagerPosition);
        // The starting page's like count is set here because the page listener is attached only
        // afterward and so does not fire for the first page. The index is checked against
        // modelList before it is read.
        if (modelList != null && pagerPosition >= 0 && pagerPosition < modelList.size()) {
            mDeleteTv.setText("赞 " + modelList.get(pagerPosition).getLike_num());
        }

        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt("STATE_POSITION");
        }

        /**
         * 切换照片
         */
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each swipe shows the like label again and loads the count of the model at the
                // new index.
                mDeleteTv.setVisibility(View.VISIBLE);
                mDeleteTv.setText("赞 " + modelList.get(position).getLike_num());
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * 保存图片
     */
    @OnClick(R.id.btn_save)
    public void saveImg(){
        // Saves the photo on the current page by downloading its URL through the IM transfer
        // manager. On completion the downloaded file is copied to a path built from its file name,
        // and a SaveEvent carrying that path is posted. An empty URL does nothing.
        String path = mUrlList.get(mPager.getCurrentItem());
        if (!TextUtils.isEmpty(path)) {
            IMTransferManager.getInstance().downMultimedia(true,path,null,new TransferListenerAdapter() {
                @Override
                public void onDownloadProgress(Multimedia multimediaFile, long totalRecv, long fileLength) {
                    super.onDownloadProgress(multimediaFile, totalRecv, fileLength);
                }

                @Override
                public void onDownloadComplete(Multimedia transferFile) {
                    super.onDownloadComplete(transferFile);
                    Log.d("onDownloadComplete","进度完成downloadComplete:" + transferFile.getMd5() + ",fileName:" + transferFile.getFileName() + ",temp:" + transferFile.file().getAbsolutePath());
                    String srcFilePath = transferFile.file().getAbsolutePath();
                    File srcFile = new File(srcFilePath);
                    if (null != srcFile && srcFile.exists()) {
                        String imagePath = FileUtil.getImagePath(transferFile.getFileName());
                        FileUtil.copyFile(srcFilePath, imagePath);
                        Log.d("onDownloadComplete"," renameto:"+imagePath);
                        EventBus.getDefault().post(new SaveEvent(imagePath));
                    }
                }

                @Override
                public void onError(Multimedia transferFile, Exception e) {
                    super.onError(transferFile, e);

                    // The failure toast is posted to the UI thread through runOnUiThread instead
                    // of being shown from the callback directly.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show(mContext,"保存失败");
                        }
                    });

                }
            });
        }

    }

    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        if (event instanceof SaveEvent){
            SaveEvent saveEvent = (SaveEvent) event;
            saveSuccess(saveEvent.getPath());
        }
    }

    /**
     * 保存成功
     * @param imagePath
     */
    private void saveSuccess(String imagePath){
        Log.d("onDownloadComplete"," renameto:"+imagePath);
        Utils.saveImageToGallery(mContext, imagePath);
        ToastUtils.show(mContext,"图片保存成功");
    }


    /**
     * 照片list
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Page count fixed at construction; later changes to mUrlList do not change it.
         */
        private int count;

        public ImagePagerAdapter(FragmentManager fm, int count) {
            super(fm);
            this.count = count;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page builds a new ImageDetailFragment for its URL. FragmentStatePagerAdapter
            // drops off-screen page fragments and keeps their saved state, so getItem can run
            // again for the same position.
            return ImageDetailFragment.newInstance(mUrlList.get(position), null);
        }

    }

    /**
     * Set while a like request is in flight, so clicks in the meantime are ignored; both callbacks
     * clear it.
     */
    private boolean isPraising;
    /**
     * 赞照片网络请求
     * @param model
     */
    private void praisePhotoReq(final SociatyPhotoModel model){

        if (!isPraising) {
            isPraising = true;
            final int type = model.getIs_like();
            showLoading();
            // The request carries the opposite of the current is_like: 1 sends 0, and any other
            // value sends 1.
            PraisePhotoAction action = new PraisePhotoAction(model.getPhoto_id(),mSociatyId,DragonApp.INSTANCE.getUserId_2(),type == 1 ? 0 : 1);
            postAction(action, new RequestCallback<BaseEntry<String>>() {
                @Override
                public void onSuccess(BaseEntry<String> stringBaseEntry) {
                    if (stringBaseEntry != null && stringBaseEntry.isSuccess()) {
                        // On success the model flips and its count moves: is_like 0 with 4 likes
                        // becomes is_like 1 with 5, and is_like 1 with 5 likes becomes 0 with 4.
                        // The label and a PraisePhotoEvent then reflect the new state.
                        model.setIs_like(type == 0 ? 1 : 0);
                        model.setLike_num(type == 0 ? model.getLike_num() + 1 : model.getLike_num() - 1);
                        mDeleteTv.setText("赞 " + model.getLike_num());
                        EventBus.getDefault().post(new PraisePhotoEvent());
                    }
                    ToastUtils.show(mContext, stringBaseEntry.getErrorMessge());
                    hideLoading();
                    isPraising = false;
                }

                @Override
                public void onFail(ErrorType errorType) {
                    isPraising = false;
                    ToastUtils.show(mContext, errorType.getMessage());
                    hideLoading();
                }
            });
        }

    }

    /**
     * 赞照片
     */
    @OnClick(R.id.btn_delete)
    public void onPraiseListen(View v){

        // Likes the model at the pager's current index, which matches modelList because the pages
        // are built from the same list.
        SociatyPhotoModel model = modelList.get(mPager.getCurrentItem());
        praisePhotoReq(model);
    }
}
