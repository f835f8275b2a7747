/*
 * Shows the photos of the user given by getUserId_2 in a three-column pull-to-refresh grid, where
 * the user can add photos by camera or picker and delete one by long-press. Two sources feed the
 * grid's adapter, and each replaces its list: a content loader started in afterCreate, and the
 * PhotoAction request in getUserPhoto. getUserPhoto also runs on pull-to-refresh, after a delete
 * or an upload, and on ChangeInfoEvent or AddPhotoEvent. A camera shot goes from takePhoto through
 * onActivityResult to an image upload, and the resulting download URL is sent in an
 * AddPhotoAction. The fields path and mPhotoId carry state from a user action to its later
 * callback.
 */
package com.miverix.lulu.view.main.mine.function;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import com.obsadex.android.artemis.event.EventBus;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.obsadex.android.artemis.frame.loader.BasicListLoader;
import com.obsadex.android.artemis.frame.loader.IUpdateListener;
import com.obsadex.android.artemis.frame.loader.util.ProviderCriteria;
import com.yl.imsdk.client.IMClient;
import com.yl.imsdk.client.manager.IMTransferManager;
import com.yl.imsdk.client.transfer.TransferListenerAdapter;
import com.yl.imsdk.client.transfer.TransferTask;
import com.yl.imsdk.common.entity.Multimedia;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.yl.lib.tools.FileUtils;
import com.yl.lib.tools.PhotoUtil;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.action.user.AddPhotoAction;
import com.miverix.lulu.data.action.user.DeletePhotoAction;
import com.miverix.lulu.data.action.user.PhotoAction;
import com.miverix.lulu.data.criteria.ProviderCriteriaFactory;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.user.PhotoModel;
import com.miverix.lulu.data.model.user.UserModel;
import com.miverix.lulu.event.AddPhotoEvent;
import com.miverix.lulu.event.ChangeInfoEvent;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.AbsPullRefreshGridFragment;
import com.miverix.lulu.view.main.message.PickPhotoActivity;
import com.miverix.lulu.view.main.mine.adapter.BgPhotoAdapter;
import com.miverix.lulu.view.main.mine.fragment.UserPhotoDetailFrg;
import com.miverix.lulu.view.widget.DialogPicChoose;
import com.miverix.lulu.view.widget.DialogTwoChoose;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the DialogPicChoose listener, so the add-photo dialog's choice comes back through
 * SexChooseListen.
 */
public class UserBgFragment  extends
        AbsPullRefreshGridFragment implements DialogPicChoose.SexChooseListen{
    /**
     * Request code for the camera intent, which takePhoto launches with the same value, 101.
     */
    private static final int code_came = 101;
    /**
     * Request code handed to PhotoUtil.onPhotoFromCamera; its case in onActivityResult takes no
     * action.
     */
    private static final int code_zoom = 102;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_user_photo;
    }

    @Override
    protected PullToRefreshBase.Mode setMode() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    private BgPhotoAdapter mAdapter;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);

        mGridView.getRefreshableView().setNumColumns(3);
        setTitle("所有照片");
        // The loading page shown here is hidden by the loader callback or by getUserPhoto's
        // callbacks. initInfo must run before any of them use mAdapter, and onRefresh then fires
        // the first network load.
        showPageLoading();
        initSocietyData();
        initInfo();
        onRefresh();
    }

    /**
     * Last value sent to uploadReq: the uploaded image URL followed by a fixed "$" caption and a
     * trailing comma.
     */
    private String allUrl;
    private File file;
    /**
     * Absolute path of the camera output file. takePhoto sets it before the camera opens, and
     * onActivityResult reads it, then overwrites it.
     */
    private String path;
    /**
     * Id of the photo picked by long-press. DeletePhoto reads it when the confirm dialog is
     * submitted, so it must be set before that dialog shows.
     */
    private long mPhotoId;
    private DialogTwoChoose twoChoose;

    /**
     * Builds both dialogs and the adapter and wires the grid clicks. The adapter starts with a
     * single entry whose local resource is the add-picture icon, so the add tile shows before any
     * photo arrives.
     */
    private void initInfo() {
        List<PhotoModel> mList = new ArrayList<>();
        PhotoModel photoModel = new PhotoModel();
        photoModel.setLocalRes(R.mipmap.icon_add_pic);
        mList.add(photoModel);

        twoChoose = new DialogTwoChoose(mContext, "是否删除该照片?", "取消", "确定");
        twoChoose.setCancelAndSubmitListen(new DialogTwoChoose.CancelAndSubmitListen() {
            @Override
            public void Cancel(View view) {
                twoChoose.dismiss();
            }

            @Override
            public void Submit(View view) {
                // Deletes the photo whose id the long-press stored in mPhotoId, then closes the
                // dialog.
                DeletePhoto();
                twoChoose.dismiss();
            }
        });
        mDialog = new DialogPicChoose(mContext);
        mDialog.setSubmitRequestListen(this);
        mAdapter = new BgPhotoAdapter(mContext, mList);

        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PhotoModel photo = mAdapter.getItem(position);
                // A positive local resource marks the add tile, which opens the camera/gallery
                // dialog instead of a detail page.
                if (photo.getLocalRes() > 0) {
                    mDialog.showDialog();
                    return;
                } else {
                    // The image index is the position minus one, so position 2 gives index 1. This
                    // matches a list whose position 0 is the add tile, like the one built above.
                    Bundle bundle = new BundleWidth().with("targetClass", UserPhotoDetailFrg.class)
                            .with("EXTRA_IMAGE_INDEX", position - 1)
                            .with("ARGS_MEMBER_ID", DragonApp.INSTANCE.getUserId_2())
                            .with("EXTRA_IMAGE_URLS", mAdapter.toStringList())
                            .with("USER_INFO", mUserModel)
                            .get();
                    JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
                }
            }
        });

        mGridView.setOnItemLongClickListen(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           int position, long id) {
                PhotoModel model = mAdapter.getItem(position);
                // Only entries without a local resource, meaning real photos, offer deletion; a
                // long-press on the add tile does nothing.
                if (model.getLocalRes() == 0) {
                    mPhotoId = model.getPhoto_id();
                    twoChoose.showDialog();
                }
                // Returning true consumes the long-press, so Android does not also deliver an item
                // click for it.
                return true;
            }
        });
    }

    /** 通过Loader加载个人照片 */
    private void initSocietyData() {
        // Restarting the loader under mLoaderId replaces any earlier loader with that id, so the
        // query uses this user's criteria.
        Class c = PhotoModel.class;
        ProviderCriteria pc = ProviderCriteriaFactory.getUserPhoto(DragonApp.INSTANCE.getUserId_2());
        BasicListLoader<PhotoModel> modelBasicListLoader = new BasicListLoader<PhotoModel>(c, new IUpdateListener<List<PhotoModel>>() {
            @Override
            public void onUpdate(List<PhotoModel> members) {
                // A null result leaves the grid and the loading page as they are; any non-null
                // result, even an empty one, replaces the list.
                if (members != null) {
                    mAdapter.reset(members);
                    hidePage();
                }
            }
        }, pc);
        getLoaderManager().restartLoader(mLoaderId, null, modelBasicListLoader);
    }

    /**
     * Passed to the detail page under the same USER_INFO key.
     */
    @Restore("USER_INFO")
    protected UserModel mUserModel;

    /**
     * Sends the delete for mPhotoId. On success it shows the server message, reloads the grid and
     * posts ChangeInfoEvent on the EventBus; on failure it only shows the error.
     */
    private void DeletePhoto() {
        DeletePhotoAction action = new DeletePhotoAction(DragonApp.INSTANCE.getUserId_2(), mPhotoId);
        postAction(action, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> stringBaseEntry) {
                ToastUtils.show(mContext, stringBaseEntry.getErrorMessge());
                getUserPhoto();
                EventBus.getDefault().post(new ChangeInfoEvent());
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
            }
        });
    }
    /** 个人照片 */
    private void getUserPhoto() {
        // Requests this user's photos with the fixed arguments 1 and 0; the response replaces the
        // grid list.
        PhotoAction photoAction = new PhotoAction(DragonApp.INSTANCE.getUserId_2(), 1, 0);
        postAction(photoAction, new RequestCallback<BaseListData<PhotoModel>>() {

            @Override
            public void onSuccess(BaseListData<PhotoModel> photoModelBaseListData) {
                // A missing list keeps the current contents, but the refresh indicator and the
                // loading page are cleared either way, as in onFail.
                if (photoModelBaseListData.getList() != null) {
                    mAdapter.reset(photoModelBaseListData.getList());
                }
                mGridView.onRefreshComplete();
                hidePage();
            }

            @Override
            public void onFail(ErrorType errorType) {
                hidePage();
                mGridView.onRefreshComplete();
                ToastUtils.show(mContext, errorType.getMessage());
            }
        });
    }

    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        // A profile change and a newly added photo both trigger a fresh fetch.
        if (event instanceof ChangeInfoEvent||event instanceof  AddPhotoEvent) {
            getUserPhoto();
        }
    }

    private DialogPicChoose mDialog;
    /**
     * Target width and height handed to onPhotoFromCamera together with the shot's path.
     */
    private int width = 1000;
    private int height = 1000;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the path set by takePhoto goes unused.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case code_came: {
                    // path is replaced by what onPhotoFromCamera returns, and that returned path
                    // is the file uploaded.
                    path = PhotoUtil.onPhotoFromCamera(this, code_zoom, path, width, height, 1, false);
                    IMTransferManager.getInstance().uploadImage(path, new TransferListenerAdapter() {
                        @Override
                        public void onTaskComplete(TransferTask task, boolean transfer) {
                            super.onTaskComplete(task, transfer);
                            // The download URL is built from the uploaded file's MD5 and the
                            // transfer flag, then registered with the server through uploadReq.
                            String url = IMClient.getInstance().getDownloadUrl(task.getMd5(), transfer);
                            allUrl = url + "$怡人风景照,";
                            uploadReq(allUrl);
                            System.out.println("图片路径==" + url);
                        }

                        @Override
                        public void onError(Multimedia transferFile, Exception e) {
                            super.onError(transferFile, e);
                            System.out.println("onError" + e.getMessage());
                            uploadFailed();
                        }

                        @Override
                        public void onTaskInterrupt(TransferTask task) {
                            super.onTaskInterrupt(task);
                            System.out.println("onTaskInterrupt" + task.getMessage());
                            // An interrupted transfer is reported to the user the same way as an
                            // error.
                            uploadFailed();
                        }

                    });
                    break;
                }
                case code_zoom: {

                    break;
                }
            }
        }
    }

    /**
     * The transfer callbacks run off the main thread, so the toast is posted to it.
     */
    private void uploadFailed() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show(mContext, "图片上传失败");
            }
        });
    }

    /**
     * 服务器请求
     */
    private void uploadReq(String photos) {
        // Registers the uploaded photo string with the server. On success the grid is reloaded
        // before the loading indicator is hidden; on failure the error is shown.
        AddPhotoAction action = new AddPhotoAction(DragonApp.INSTANCE.getUserId_2(), photos,0);
        postAction(action, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> stringBaseEntry) {
                getUserPhoto();
                hideLoading();
            }

            @Override
            public void onFail(ErrorType errorType) {
                hideLoading();
                ToastUtils.show(mContext, errorType.getMessage());
            }
        });

    }

    private void takePhoto() {
        // The adapter list must hold fewer than 13 entries. The toast names a limit of 12 photos,
        // one fewer, which matches a list that also holds the add tile.
        if (mAdapter.getList().size() < 13) {
            // A timestamped name gives each shot its own file in the photo directory.
            file = new File(FileUtils.getPhotoPath(), System.currentTimeMillis() + ".jpg");
            path = file.getAbsolutePath();
            // 101 equals code_came, so the result arrives in that case of onActivityResult.
            PhotoUtil.takePhoto(this, 101, file);
        } else {
            ToastUtils.show(mContext, "最多只能上传12张照片");
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Pull-to-refresh and the first load from afterCreate both land here, and the grid is
        // rebuilt from getUserPhoto's response.
        getUserPhoto();// 请求个人照片
    }

    @Override
    public void SexChooseListen(String type) {
        // Any choice other than "拍照" (take photo) opens the picker.
        if (type.equals("拍照")) {
            takePhoto();
        } else {
           choosePhoto();
        }
    }

    /**选择照片*/
    private void choosePhoto() {
        if (mAdapter.getList().size() < 13) {
            Bundle bundle = new Bundle();
            // The picker is told how many more it may pick: with 5 entries in the list it gets 13
            // - 5 = 8.
            bundle.putInt("left_count", 13 - mAdapter.getList().size());
            bundle.putBoolean("IS_SUBMIT_SOCIATY", true);
            JumpToActivity.jumpTo(mContext, PickPhotoActivity.class, bundle);
        } else {
         ToastUtils.show(mContext, "最多只能上传12张照片");
        }
    }
}
