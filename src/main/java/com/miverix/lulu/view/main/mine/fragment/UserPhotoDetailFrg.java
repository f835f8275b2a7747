/*
 * Shows a member's photos in a full-screen pager. The photo list arrives as a JSON string,
 * together with a start index, the member id and a UserModel, all filled through @Restore keys.
 * afterCreate chooses the visible buttons from whether the viewer is that member, parses the JSON
 * into memberPicsList and the parallel mUrlList, and builds one ImageDetailFragment page per URL.
 * Each button acts on mPager.getCurrentItem() as an index into those lists, so page order and list
 * order must match. Saving goes from download to copy to SaveEvent to gallery insert; the
 * background and delete requests finish the activity on success.
 */
package com.miverix.lulu.view.main.mine.fragment;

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
import com.yl.imsdk.client.manager.IMContactsManager;
import com.yl.imsdk.client.manager.IMTransferManager;
import com.yl.imsdk.client.transfer.TransferListenerAdapter;
import com.yl.imsdk.client.utils.FileUtil;
import com.yl.imsdk.common.entity.IMMember;
import com.yl.imsdk.common.entity.Multimedia;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.action.sociaty.AddSociatyPhotoAction;
import com.miverix.lulu.data.action.user.DeletePhotoAction;
import com.miverix.lulu.data.action.user.UpdateInfoAction;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.user.MemberPics;
import com.miverix.lulu.data.model.user.UserModel;
import com.miverix.lulu.event.AddPhotoEvent;
import com.miverix.lulu.event.ChangeInfoEvent;
import com.miverix.lulu.event.GoAddEvent;
import com.miverix.lulu.event.SaveEvent;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.tools.Utils;
import com.miverix.lulu.view.base.AbsThemeFragment;
import com.miverix.lulu.view.main.sociaty.fragment.ImageDetailFragment;
import com.miverix.lulu.view.widget.DialogTwoChoose;
import com.miverix.lulu.view.widget.HackyViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UserPhotoDetailFrg extends AbsThemeFragment {
    @InjectView(R.id.bi_viewpager)
    protected HackyViewPager mPager;
    @InjectView(R.id.btn_delete)
    protected TextView btn_delete;
    @InjectView(R.id.btn_save)
    protected TextView btn_save;
    @InjectView(R.id.to_sociaty)
    protected TextView to_sociaty;
    @Restore("USER_INFO")
    protected UserModel mUserModel;
    @Restore("ARGS_MEMBER_ID")
    protected long mMemberId;
    @Restore("EXTRA_IMAGE_URLS")
    protected String mPhotoModel;
    private ImagePagerAdapter mAdapter;
    /**
     * Parsed from mPhotoModel; entry i matches mUrlList entry i and pager page i.
     */
    private List<MemberPics> memberPicsList;
    private DialogTwoChoose dialogTwoChoose;
    @Restore("EXTRA_IMAGE_INDEX")
    protected int pagerPosition;
    private List<String> mUrlList;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_photo_detail;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        setTitleVisible(false);
        // The owner gets the delete, set-background and to_sociaty buttons; any other viewer gets
        // only the save button.
        if (DragonApp.INSTANCE.getUserId_2() == mMemberId) {
            btn_delete.setVisibility(View.VISIBLE);
            btn_save.setVisibility(View.VISIBLE);
            btn_save.setText("设置背景");

            // setOnClickListener replaces the button's existing listener, so for the owner this
            // button sets the current photo as the background rather than saving it.
            btn_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateBackgroundImg(mUrlList.get(mPager.getCurrentItem()));
                }
            });

            to_sociaty.setVisibility(View.VISIBLE);
            // Decided from the start index here and updated again whenever a page is selected.
            if (pagerPosition == 0 || pagerPosition == 1) {
                btn_delete.setVisibility(View.GONE);
            }
            mPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Example: opening at index 3 shows delete, and swiping to index 1 hides it;
                    // the first two pages never show the delete button.
                    btn_delete.setVisibility(position == 0 || position == 1 ? View.GONE : View.VISIBLE);
                }
            });
        } else {
            btn_delete.setVisibility(View.GONE);
            btn_save.setVisibility(View.VISIBLE);
            to_sociaty.setVisibility(View.GONE);
        }

        initCheckBox();

        // With no JSON the method returns here, before mUrlList is created and before the pager
        // gets an adapter.
        if (!TextUtils.isEmpty(mPhotoModel)) {
            memberPicsList = JSON.parseArray(mPhotoModel, MemberPics.class);
        } else {
            return;
        }

        mUrlList = new ArrayList<>();
        // An empty array leaves mUrlList empty and the pager without an adapter.
        if (!memberPicsList.isEmpty()) {
            for (int i = 0; i < memberPicsList.size(); i++) {
                mUrlList.add(memberPicsList.get(i).getMemberPhoto());
            }

            mAdapter = new ImagePagerAdapter(getChildFragmentManager(), mUrlList.size());
            mPager.setAdapter(mAdapter);
            // The offscreen limit equals the page count, so each page's fragment stays alive once
            // created instead of being torn down by the state adapter.
            mPager.setOffscreenPageLimit(mUrlList.size());
            // Runs after setAdapter so that the start index lands on an existing page.
            mPager.setCurrentItem(pagerPosition);
        }
    }

    /**
     * 设置个人背景图片
     */
    private void updateBackgroundImg(String background_img) {
        // Resends every profile field from mUserModel unchanged, with only background_img new, so
        // the request carries the full record.
        UpdateInfoAction updateInfoAction = new UpdateInfoAction(DragonApp.INSTANCE.getUserId_2(),
                mUserModel.getMemberPhoto(),
                mUserModel.getMemberSex(),
                mUserModel.getMemberBirthday(),
                mUserModel.getMemberCity(),
                mUserModel.getMemberSign(),
                mUserModel.getMemberNickName(),
                background_img
        );

        showLoading("设置中...");
        postAction(updateInfoAction, new RequestCallback<BaseEntry<UserModel>>() {

            @Override
            public void onSuccess(BaseEntry<UserModel> userModelBaseEntry) {
                ToastUtils.show(mContext, userModelBaseEntry.getErrorMessge());
                // The app's avatar, the ChangeInfoEvent listeners and the IM contact cache are all
                // refreshed from the returned profile.
                DragonApp.INSTANCE.setAvatar(userModelBaseEntry.getMdata().getMemberPhoto());
                EventBus.getDefault().post(new ChangeInfoEvent());
                IMMember member = new IMMember();
                member.setMemberId(userModelBaseEntry.getMdata().getMemberId());
                member.setMemberAvatar(userModelBaseEntry.getMdata().getMemberPhoto());
                member.setMemberName(userModelBaseEntry.getMdata().getMemberNickName());
                // Member time is stored in seconds, e.g. 12345678 ms becomes 12345.
                member.setMemberTime(System.currentTimeMillis() / 1000);
                IMContactsManager.getInstance().insertMember(member);
                getActivity().finish();
                hideLoading();
            }

            @Override
            public void onFail(RequestCallback.ErrorType errorType) {
                hideLoading();
                ToastUtils.show(mContext, errorType.getMessage());
            }
        });
    }


    /**
     * 保存图片
     */
    @OnClick(R.id.btn_save)
    public void saveBtn() {

        // Downloads the current page's URL through the IM transfer manager; the listener callbacks
        // below do the rest.
        IMTransferManager.getInstance().downMultimedia(true, mUrlList.get(mPager.getCurrentItem()), null, new TransferListenerAdapter() {
            @Override
            public void onDownloadProgress(Multimedia multimediaFile, long totalRecv, long fileLength) {
                super.onDownloadProgress(multimediaFile, totalRecv, fileLength);

            }

            @Override
            public void onDownloadComplete(Multimedia transferFile) {
                super.onDownloadComplete(transferFile);
                Log.d("onDownloadComplete", "进度完成downloadComplete:" + transferFile.getMd5()
                        + ",fileName:" + transferFile.getFileName()
                        + ",temp:" + transferFile.file().getAbsolutePath());
                String srcFilePath = transferFile.file().getAbsolutePath();
                File srcFile = new File(srcFilePath);
                if (srcFile != null && srcFile.exists()) {
                    // The downloaded file is copied to an image path derived from its file name,
                    // and SaveEvent carries that path to onEventMainThread for the gallery step.
                    String imagePath = FileUtil.getImagePath(transferFile.getFileName());
                    FileUtil.copyFile(srcFilePath, imagePath);
                    Log.d("onDownloadComplete", " renameto:" + imagePath);
                    EventBus.getDefault().post(new SaveEvent(imagePath));
                }
            }

            @Override
            public void onError(Multimedia transferFile, Exception e) {
                super.onError(transferFile, e);
                // The toast goes through runOnUiThread so that it also works when the transfer
                // callback runs on a worker thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show(mContext, "保存失败");
                    }
                });

            }
        });

    }

    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);
        // Only SaveEvent is handled here; any other event goes only to the superclass.
        if (object instanceof SaveEvent) {
            SaveEvent saveSuccessEvent = (SaveEvent) object;
            saveSuccess(saveSuccessEvent.getPath());
        }
    }


    /**
     * 保存成功
     */
    private void saveSuccess(String imagePath) {
        Log.d("onDownloadComplete", " renameto:" + imagePath);
        // Registers the copied file at imagePath with the gallery, then confirms with a toast.
        Utils.saveImageToGallery(mContext, imagePath);
        ToastUtils.show(mContext, "图片保存成功");
    }


    /**
     * 初始化加入公会提示对话框
     */
    private void initCheckBox() {
        String title = "您当前还未加入任何公会，是否先去加入公会呢？";
        // Built once in afterCreate and shown by toSociaty when no sociaty id is set; 取消 (cancel)
        // only dismisses it.
        dialogTwoChoose = new DialogTwoChoose(mContext, title, "取消", "确定");
        dialogTwoChoose.setCancelAndSubmitListen(new DialogTwoChoose.CancelAndSubmitListen() {
            @Override
            public void Cancel(View view) {
                dialogTwoChoose.dismiss();
            }

            @Override
            public void Submit(View view) {
                dialogTwoChoose.dismiss();
                getActivity().finish();
                //发广播通知去公会添加页面
                EventBus.getDefault().post(new GoAddEvent());
            }
        });
    }

    /**
     * 转发到公会
     */
    @OnClick(R.id.to_sociaty)
    public void toSociaty() {
        // A sociaty id of zero or less shows the dialog, and no request is sent.
        if (DragonApp.INSTANCE.getSociatyId() <= 0L) {
            dialogTwoChoose.showDialog();
        } else {
            final MemberPics memberPics = memberPicsList.get(mPager.getCurrentItem());
            showLoading();
            // Sends the current page's photo URL with '$' and a fixed caption appended, under the
            // current sociaty and user ids; the screen stays open afterwards.
            AddSociatyPhotoAction action = new AddSociatyPhotoAction(DragonApp.INSTANCE.getSociatyId()
                    , DragonApp.INSTANCE.getUserId_2()
                    , memberPics.getMemberPhoto() + "$怡人风景照");
            postAction(action, new RequestCallback<BaseEntry<String>>() {
                @Override
                public void onSuccess(BaseEntry<String> stringBaseEntry) {
                    ToastUtils.show(mContext, stringBaseEntry.getErrorMessge());
                    hideLoading();
                }

                @Override
                public void onFail(ErrorType errorType) {
                    hideLoading();
                    ToastUtils.show(mContext, errorType.getMessage());
                }
            });
        }
    }


    /**
     * 删除当前用户图片
     */
    @OnClick(R.id.btn_delete)
    public void DeleteMemberPhoto() {
        // Reads the current page's record, whose photo id is what the delete request targets.
        MemberPics memberPics = memberPicsList.get(mPager.getCurrentItem());
        // Repeats the owner test from afterCreate, so a tap by a non-owner sends nothing.
        if (DragonApp.INSTANCE.getUserId_2() == mMemberId) {
            DeletePhotoAction action = new DeletePhotoAction(mMemberId, memberPics.getPhoto_id());
            postAction(action, new RequestCallback<BaseEntry<String>>() {

                @Override
                public void onSuccess(BaseEntry<String> stringBaseEntry) {
                    ToastUtils.show(mContext, stringBaseEntry.getErrorMessge());
                    // Success posts AddPhotoEvent and closes the screen; unlike the other requests
                    // here, no loading indicator is shown.
                    EventBus.getDefault().post(new AddPhotoEvent());
                    getActivity().finish();
                }

                @Override
                public void onFail(ErrorType errorType) {
                    ToastUtils.show(mContext, errorType.getMessage());
                }
            });
        }
    }

    /**
     * Creates pages on demand from mUrlList by index; the count is fixed when the adapter is
     * built, so later changes to mUrlList do not change getCount.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Page count, taken from mUrlList.size() when the adapter is built.
         */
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
            String url = mUrlList.get(position);
            return ImageDetailFragment.newInstance(url, null);
        }

    }

}
