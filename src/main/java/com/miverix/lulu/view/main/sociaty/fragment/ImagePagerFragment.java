/*
 * Shows a swipeable set of images and lets the user delete or save the current one. afterCreate
 * reads the restored extras and builds a page list from them: either PhotoModel objects or plain
 * URL strings. It then gives the pager an adapter whose page count is fixed at that moment and
 * moves to the starting page. Delete posts the current index on the event bus and closes the
 * screen. Save downloads the current URL, copies the file, and posts SaveSuccessEvent. That event
 * comes back through onEventMainThread, which adds the image to the gallery and shows a toast.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONException;
import com.obsadex.android.artemis.event.EventBus;
import com.obsadex.android.artemis.frame.data.Restore;
import com.yl.imsdk.client.manager.IMTransferManager;
import com.yl.imsdk.client.transfer.TransferListenerAdapter;
import com.yl.imsdk.client.utils.FileUtil;
import com.yl.imsdk.common.entity.Multimedia;
import com.miverix.lulu.R;
import com.miverix.lulu.data.model.user.PhotoModel;
import com.miverix.lulu.event.DeletePhotoEvent;
import com.miverix.lulu.event.SaveSuccessEvent;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.tools.Utils;
import com.miverix.lulu.view.base.AbsUpdateActivity;
import com.miverix.lulu.view.widget.HackyViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 社团的图片浏览
 */
public class ImagePagerFragment extends AbsUpdateActivity {

    @InjectView(R.id.bi_viewpager)
    protected HackyViewPager mPager;

    /**
     * Starting page index; a value saved under STATE_POSITION replaces it on recreation.
     */
    @Restore("EXTRA_IMAGE_INDEX")
    protected int pagerPosition;

    /**
     * Image URLs, either as a JSON array of strings or as a comma-separated string.
     */
    @Restore("EXTRA_IMAGE_URLS")
    protected String urls;

    /**
     * JSON array of PhotoModel; when it is not empty it takes priority over urls for the pages.
     */
    @Restore("FROM_PHOTO")
    protected String mPhotoList;

    private List<String> mUrlList;
    private List<PhotoModel> mPList;
    private ImagePagerAdapter mAdapter;

    @Restore("IS_DELETE")
    protected boolean isDelete;  //是否显示删除按钮

    @InjectView(R.id.btn_delete)
    protected TextView mDeleteTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_browseimage;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        mDeleteTv.setVisibility(isDelete ? View.VISIBLE : View.INVISIBLE);

        // urls is tried as JSON first. If parsing throws, it is split on commas, so "a.jpg,b.jpg"
        // gives two pages.
        try {
            mUrlList = com.alibaba.fastjson.JSON.parseArray(urls, String.class);
        } catch (JSONException e) {
            String[] imgUrls = urls.split(",");
            if (imgUrls.length > 0) {
                mUrlList = new ArrayList<>();
                for (int i = 0; i < imgUrls.length; i++) {
                    mUrlList.add(imgUrls[i]);
                }
            }
        }

        // A photo list sets the page count from mPList, and the URL fallback below is then
        // skipped.
        if (!TextUtils.isEmpty(mPhotoList)) {
            mPList = com.alibaba.fastjson.JSON.parseArray(mPhotoList, PhotoModel.class);
            mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), mPList.size());
        }

        if (null == mAdapter) {
            // With neither list present the adapter has zero pages.
            mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), mUrlList != null && !mUrlList.isEmpty() ? mUrlList.size() : 0);
        }

        mPager.setAdapter(mAdapter);

        // After recreation the saved current page replaces the restored starting index.
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt("STATE_POSITION");
        }
        mPager.setCurrentItem(pagerPosition);
    }

    @OnClick(R.id.btn_delete)
    public void deleteImg() {
        // Subscribers get the index of the page being shown and decide what to delete; this screen
        // only closes.
        EventBus.getDefault().post(new DeletePhotoEvent(mPager.getCurrentItem()));
        finish();
    }

    @OnClick(R.id.btn_save)
    public void saveBtn() {
        // The URL is taken from mUrlList at the pager's current index.
        IMTransferManager.getInstance().downMultimedia(true, mUrlList.get(mPager.getCurrentItem()), null, new TransferListenerAdapter() {
            @Override
            public void onDownloadProgress(Multimedia multimediaFile, long totalRecv, long fileLength) {
                super.onDownloadProgress(multimediaFile, totalRecv, fileLength);
            }

            @Override
            public void onDownloadComplete(Multimedia transferFile) {
                super.onDownloadComplete(transferFile);
                Log.d("onDownloadComplete", "进度完成downloadComplete:" + transferFile.getMd5() + ",fileName:" + transferFile.getFileName() + ",temp:" + transferFile.file().getAbsolutePath());
                // The downloaded file is copied to the path FileUtil builds from its file name,
                // and only if it exists on disk. The copy's path then goes out in
                // SaveSuccessEvent.
                String srcFilePath = transferFile.file().getAbsolutePath();
                File srcFile = new File(srcFilePath);
                if (srcFile != null && srcFile.exists()) {

                    String imagePath = FileUtil.getImagePath(transferFile.getFileName());
                    FileUtil.copyFile(srcFilePath, imagePath);

                    EventBus.getDefault().post(new SaveSuccessEvent(imagePath));

                }
            }

            @Override
            public void onError(Multimedia transferFile, Exception e) {
                super.onError(transferFile, e);
                // The toast is posted to the UI thread instead of being shown directly from the
                // transfer callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show(mContext, "保存失败");
                    }
                });
            }
        });
    }

    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        // Only SaveSuccessEvent is handled here; other events go to the superclass.
        if (event instanceof SaveSuccessEvent) {
            final SaveSuccessEvent saveSuccessEvent = (SaveSuccessEvent) event;
            saveSuccess(saveSuccessEvent.getImagePath());
        }
    }

    private void saveSuccess(String imagePath) {
        Log.d("onDownloadComplete", " renameto:" + imagePath);
        Utils.saveImageToGallery(mContext, imagePath);
        ToastUtils.show(mContext, "图片保存成功");
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back as STATE_POSITION in afterCreate.
        outState.putInt("STATE_POSITION", mPager.getCurrentItem());
    }

    /**
     * Page count is passed in once and never changes. getItem builds each page from mPList when it
     * holds entries, otherwise from the URL at that position.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        private int fileList;

        public ImagePagerAdapter(FragmentManager fm, int fileList) {
            super(fm);
            this.fileList = fileList;
        }

        @Override
        public int getCount() {
            return fileList;
        }

        @Override
        public Fragment getItem(int position) {
            return mPList != null && !mPList.isEmpty() ? ImageDetailFragment.newInstance(null, mPList.get(position)) : ImageDetailFragment.newInstance(mUrlList.get(position), null);
        }

    }

}
