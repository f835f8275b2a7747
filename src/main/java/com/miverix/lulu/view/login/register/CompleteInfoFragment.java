/*
 * Lets a newly registered user pick an avatar, a gender and a nickname, then sends them as a
 * profile update. The avatar comes from one of two paths: the camera, through onActivityResult
 * with code_came, or the album picker, through a StringEvent of type 2. Both paths store a local
 * file path in takePhotoSavePath. On submit, a non-empty path is uploaded first and the upload
 * callback then calls submitReq; otherwise submitReq runs at once, and updateUserInfo posts the
 * request. On success the member goes into the contacts store, the app state gets the avatar and
 * nickname, a CloseEvent is posted, the navigator activity starts and the host activity finishes.
 */
package com.miverix.lulu.view.login.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obsadex.android.artemis.event.EventBus;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.yl.imsdk.client.IMClient;
import com.yl.imsdk.client.manager.IMContactsManager;
import com.yl.imsdk.client.manager.IMTransferManager;
import com.yl.imsdk.client.transfer.TransferListenerAdapter;
import com.yl.imsdk.client.transfer.TransferTask;
import com.yl.imsdk.common.entity.IMMember;
import com.yl.imsdk.common.entity.Multimedia;
import com.yl.lib.tools.FileUtils;
import com.yl.lib.tools.PhotoUtil;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.action.user.UpdateInfoAction;
import com.miverix.lulu.data.model.ImageBucket;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.user.UserModel;
import com.miverix.lulu.event.CloseEvent;
import com.miverix.lulu.event.StringEvent;
import com.miverix.lulu.tools.ImageLoader;
import com.miverix.lulu.tools.StringUtils;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.base.AbsThemeFragment;
import com.miverix.lulu.view.helper.AlbumHelper;
import com.miverix.lulu.view.main.NavigatorActivity;
import com.miverix.lulu.view.main.message.PickPhotoActivity;
import com.miverix.lulu.view.widget.DialogPicChoose;

import java.io.File;
import java.util.List;

public class CompleteInfoFragment extends AbsThemeFragment {

    @InjectView(R.id.civ_complete_avatar)
    protected SimpleDraweeView mAvatar;

    @InjectView(R.id.rb_complete_female)
    protected RadioButton mRbFemale;

    @InjectView(R.id.rb_complete_male)
    protected RadioButton mRbMale;

    @InjectView(R.id.et_complete_nick)
    protected EditText mEtNick;

    @InjectView(R.id.btn_complete_into)
    protected TextView mTvInto;

    @InjectView(R.id.tv_complete_nick_warm)
    protected TextView mTvNickWarm;

    /**
     * Request code that onActivityResult matches to read back the camera shot.
     */
    private static final int code_came = 0x65;//拍照

    /**
     * Request code handed to PhotoUtil.onPhotoFromCamera together with the shot's path.
     */
    private static final int code_zoom = 0x66;//裁剪

    /**
     * Width and height are both 400 and are passed with the shot to PhotoUtil.onPhotoFromCamera.
     */
    private int width = 400;//照片宽度

    private int height = 400;//照片高度

    /**
     * Target file of the latest camera shot. It is set just before the camera opens and read again
     * in onActivityResult.
     */
    private File file;//原始文件

    /**
     * Local avatar path. When non-empty, the submit button uploads it before the profile update.
     * It is set by a camera result or by an album StringEvent.
     */
    private String takePhotoSavePath;//下面的图片路径

    private AlbumHelper albumHelper;

    /**
     * Album buckets loaded once in afterCreate. An empty list makes the album choice show a toast
     * instead of opening the picker.
     */
    private List<ImageBucket> albumList;

    /**
     * Remote avatar URL, set when an upload completes. submitReq sends it only if it contains
     * "http".
     */
    private String memberPhoto;

    private DialogPicChoose mListChooseDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_complete_info;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        setTitle("账号信息");

        mListChooseDialog = new DialogPicChoose(mContext);
        mListChooseDialog.setSubmitRequestListen(new DialogPicChoose.SexChooseListen() {
            @Override
            public void SexChooseListen(String name) {
                // "拍照" takes a new photo and any other choice opens the album picker. The file is
                // named by the current millis so each shot gets its own file, and onActivityResult
                // reads its path back only when the shot succeeds.
                if (name.equals("拍照")) {
                    file = new File(FileUtils.getPhotoPath(), System.currentTimeMillis() + ".jpg");
                    PhotoUtil.takePhoto(CompleteInfoFragment.this, code_came, file);
                } else {
                    takePhoto();
                }
            }
        });

        mTvInto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The emoji check runs before the empty check. A blank nickname shows the inline
                // warning for one second, while emoji only get a toast.
                String nickName = mEtNick.getText().toString().trim();
                if (StringUtils.containsEmoji(nickName)){
                    ToastUtils.show(mContext,"不支持表情输入");
                }else if (TextUtils.isEmpty(nickName)) {
                    mTvNickWarm.setText("昵称不能为空");
                    mTvNickWarm.setVisibility(View.VISIBLE);
                    // This Handler is bound to the looper of the thread running the click, and it
                    // hides the warning 1000 ms later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mTvNickWarm.setVisibility(View.INVISIBLE);
                        }
                    }, 1000);
                } else {
                    // Loading stays visible until an upload failure, a profile failure or a
                    // success hides it.
                    showLoading();
                    if (!TextUtils.isEmpty(takePhotoSavePath)) {
                        updateImg(takePhotoSavePath);
                    } else {
                        submitReq();
                    }

                }

            }
        });

        mAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListChooseDialog.showDialog();
            }
        });
        // takePhoto reads albumList, so the list must be loaded before the album choice can be
        // tapped.
        initAlbumHelper();
        // 设置昵称过滤器
        mEtNick.addTextChangedListener(mTextWatcher);
    }

    /**
     * 限制昵称长度的EditText输入器
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        // Text as passed to beforeTextChanged. afterTextChanged compares its length against 12.
        private CharSequence temp;//监听前的文本
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = mEtNick.getSelectionStart();
            editEnd = mEtNick.getSelectionEnd();
            // Over 12 characters, the character just before the cursor is cut. For example, with
            // the cursor at 13 and no selection, s.delete(12, 13) removes the 13th character, and
            // the text is set back with the cursor at editStart.
            if (temp.length() > 12) {
                mTvNickWarm.setText("呀，你的昵称太长了");
                mTvNickWarm.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mTvNickWarm.setVisibility(View.INVISIBLE);
                    }
                }, 1000);
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                mEtNick.setText(s);
                mEtNick.setSelection(tempSelection);
            }

            // A length of exactly 12 leaves the warning as it is, and anything shorter hides it.
            if (temp.length() < 12)
                mTvNickWarm.setVisibility(View.INVISIBLE);
        }
    };

    private void initAlbumHelper() {
        albumHelper = AlbumHelper.getHelper(mContext);
        // The bucket list is fetched once here and is not refreshed while the fragment lives.
        albumList = albumHelper.getImagesBucketList(false);
    }

    /**
     * 打开图片集界面
     */
    private void takePhoto() {
        //判断是否有相册
        if (albumList.size() < 1) {
            ToastUtils.show(mContext,
                    getResources().getString(R.string.not_found_album));
        } else {
            Intent intentube = new Intent(mContext, PickPhotoActivity.class);
            // The picker gets extra "cs" = 1 and request code 5. onActivityResult has no case for
            // 5; the album path is taken in onEventMainThread from a StringEvent of type 2.
            intentube.putExtra("cs", 1);
            startActivityForResult(intentube, 5);
        }
    }

    /**
     * 更新图片
     *
     * @param path
     */
    private void updateImg(String path) {
        // On completion, the download URL built from the task's MD5 becomes memberPhoto and the
        // profile is submitted. On error or interrupt a log line is written, loading is hidden and
        // nothing is submitted.
        IMTransferManager.getInstance().uploadImage(path,
                new TransferListenerAdapter() {
                    @Override
                    public void onTaskComplete(TransferTask task, boolean transfer) {
                        super.onTaskComplete(task, transfer);
                        // memberPhoto is assigned before submitReq, so the request carries the new
                        // download URL built from the task's MD5.
                        memberPhoto = IMClient.getInstance().getDownloadUrl(task.getMd5(),
                                transfer);
                        submitReq();
                        System.out.println("图片路径==" + memberPhoto);
                    }

                    @Override
                    public void onError(Multimedia transferFile, Exception e) {
                        super.onError(transferFile, e);
                        System.out.println("onError" + e.getMessage());
                        onUploadFailed();
                    }

                    @Override
                    public void onTaskInterrupt(TransferTask task) {
                        super.onTaskInterrupt(task);
                        System.out.println("onTaskInterrupt" + task.getMessage());
                        onUploadFailed();
                    }
                });
    }

    private void onUploadFailed() {
        // Posting to the main looper makes hideLoading and the toast run on the UI thread,
        // whichever thread the upload callback uses.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                ToastUtils.show(mContext, "头像上传失败");
            }
        });
    }

    private void submitReq() {
        int memberSex;
        // simage stays "" unless an upload produced a URL containing "http"; with no avatar
        // chosen, an empty photo is sent.
        String simage = "";

        if (!TextUtils.isEmpty(memberPhoto) && memberPhoto.contains("http"))
            simage = memberPhoto;


        // A checked female button gives sex 2, and any other state, including neither button
        // checked, gives 1.
        if (mRbFemale.isChecked()) {
            memberSex = 2;
        } else {
            memberSex = 1;
        }

        String memberName = mEtNick.getText().toString().trim();

        // Birthday 0, the city text "城市" and an empty DragonBall value are fixed here.
        updateUserInfo(simage, memberSex, 0L, "城市", "", memberName);
    }


    /**
     * 完善用户资料
     *
     * @param userPhoto
     * @param userSex
     * @param userBir
     */
    private void updateUserInfo(final String userPhoto, int userSex, long userBir, String userCon,
                                String DragonBall, String userName) {
        // The update is keyed by DragonApp.INSTANCE.getUserId_2(), with an empty string as the
        // last argument.
        UpdateInfoAction infoAction = new UpdateInfoAction(DragonApp.INSTANCE.getUserId_2(),
                userPhoto, userSex, userBir, userCon, DragonBall, userName, "");
        postAction(infoAction, new RequestCallback<BaseEntry<UserModel>>() {
            @Override
            public void onSuccess(BaseEntry<UserModel> userModelBaseEntry) {
                ToastUtils.show(mContext, userModelBaseEntry.getErrorMessge());
                UserModel model = userModelBaseEntry.getMdata();
                DragonApp.INSTANCE.setAvatar(model.getMemberPhoto());
                IMMember member = new IMMember();
                member.setMemberId(model.getMemberId());
                member.setMemberAvatar(model.getMemberPhoto());
                member.setMemberName(model.getMemberNickName());
                // Member time is stored in seconds. For example, 1,700,000,000,123 ms becomes
                // 1,700,000,000.
                member.setMemberTime(System.currentTimeMillis() / 1000);
                IMContactsManager.getInstance().insertMember(member);
                // onLoginSuccess runs before the host activity finishes, so the navigator is
                // started from a live fragment.
                onLoginSuccess(model);
                hideLoading();
                getActivity().finish();
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
                hideLoading();
            }
        });
    }

    /**
     * A null user skips the state update, the CloseEvent and the navigation, but loading is hidden
     * either way.
     */
    private void onLoginSuccess(UserModel user) {
        ToastUtils.show(mContext, "注册成功");
        if (user != null) {
            DragonApp.INSTANCE.setAvatar(user.getMemberPhoto());
            DragonApp.INSTANCE.setUserNickName(user.getMemberNickName());
            EventBus.getDefault().post(new CloseEvent());
            startActivity(new Intent(mContext, NavigatorActivity.class));

        }
        hideLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and takePhotoSavePath keeps its previous
        // value.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case code_came:
                // The shot's path, the 400x400 size and code_zoom go to onPhotoFromCamera, and its
                // returned path becomes the avatar to upload.
                takePhotoSavePath = PhotoUtil.onPhotoFromCamera(CompleteInfoFragment.this,
                        code_zoom, file.getAbsolutePath(),
                        width, height, 1, false);
                // mAvatar can be null once views are reset. The path is still kept, so a later
                // submit uploads it.
                if (mAvatar != null)
                    ImageLoader.disLocal(takePhotoSavePath, mAvatar);
                break;
        }
    }

    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        if (event instanceof StringEvent) {
            switch (((StringEvent) event).getType()) {
                case 2:
                    // Only type 2 events carry an avatar path here, and it replaces any earlier
                    // camera path.
                    takePhotoSavePath = ((StringEvent) event).getContext();
                    if (mAvatar != null && !TextUtils.isEmpty(new File(takePhotoSavePath).getPath())) {
                        ImageLoader.disLocal(takePhotoSavePath, mAvatar);
                    }
                    break;
            }
        }
    }
}
