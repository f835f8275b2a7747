/*
 * Lets the signed-in member edit their profile: avatar, nickname, sex, birthday, city and
 * signature. The model comes from restored state, a loader query, the file cache or a server
 * request, and initMemberData copies it into the views. Picker choices and a newly shot or picked
 * photo are kept in separate fields beside the model, and isChangeInfo reads them to decide
 * whether leaving needs confirmation. Save uploads a pending photo first, then submitReq merges
 * edits with model values and posts the update. On success the IM contact record, app avatar and
 * listeners are refreshed and the activity closes.
 */
package com.miverix.lulu.view.main.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.OSS;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsadex.android.artemis.event.EventBus;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.obsadex.android.artemis.frame.loader.BasicListLoader;
import com.obsadex.android.artemis.frame.loader.IUpdateListener;
import com.obsadex.android.artemis.frame.loader.util.ProviderCriteria;
import com.yl.imsdk.client.IMClient;
import com.yl.imsdk.client.manager.IMContactsManager;
import com.yl.imsdk.client.manager.IMTransferManager;
import com.yl.imsdk.client.transfer.TransferListenerAdapter;
import com.yl.imsdk.client.transfer.TransferTask;
import com.yl.imsdk.common.entity.IMMember;
import com.yl.imsdk.common.entity.Multimedia;
import com.yl.lib.tools.FileUtils;
import com.yl.lib.tools.PhotoUtil;
import com.yl.lib.widget.timepicker.GetTimePicker;
import com.yl.lib.widget.timepicker.ShowTimePickerDialog;
import com.yl.lib.widget.timepicker.wheelview.WheelMain;
import com.yl.lib.widget.wheelcity.CityPickerDialog;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.CacheKeys;
import com.miverix.lulu.data.action.user.GetMemberBasicInfoAction;
import com.miverix.lulu.data.action.user.UpdateInfoAction;
import com.miverix.lulu.data.criteria.ProviderCriteriaFactory;
import com.miverix.lulu.data.model.ImageBucket;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.user.UserModel;
import com.miverix.lulu.event.ChangeInfoEvent;
import com.miverix.lulu.tools.DateUtil;
import com.miverix.lulu.tools.ImageLoader;
import com.miverix.lulu.tools.StringUtils;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.base.AbsThemeFragment;
import com.miverix.lulu.view.helper.AlbumHelper;
import com.miverix.lulu.view.widget.DialogPicChoose;
import com.miverix.lulu.view.widget.DialogSexChoose;
import com.miverix.lulu.view.widget.DialogTwoChoose;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The city, sex and leave-confirmation dialogs all report back through the three listener
 * interfaces this class implements.
 */
public class MyDetailFragment extends AbsThemeFragment implements CityPickerDialog.ClickCityListen, DialogSexChoose.SexChooseListen,
        DialogTwoChoose.CancelAndSubmitListen {

    /**
     * Request codes for the activity results: code_photo for a gallery pick, code_came for a
     * camera shot, and code_zoom for the crop step that PhotoUtil launches after either one.
     */
    private static final int code_photo = 100;
    private static final int code_came = 101;
    private static final int code_zoom = 102;
    @InjectView(R.id.my_detail_img_show)
    protected SimpleDraweeView mIcon;
    @InjectView(R.id.et_my_nick)
    protected EditText mNick;
    @InjectView(R.id.tv_my_sex)
    protected TextView mSex;
    @InjectView(R.id.tv_my_place)
    protected TextView mPlace;
    @InjectView(R.id.et_my_sign)
    protected EditText mSignEt;
    @InjectView(R.id.tv_my_birth)
    protected TextView mBirth;

    private CityPickerDialog mCityDialog;
    private DialogSexChoose mSexDialog;
    private DialogTwoChoose mTwoChoose;


    /**
     * When mModel is already set at start, both initGameData and initInfo keep it instead of
     * replacing it with loaded data.
     */
    @Restore("USER_DETAIL")
    protected UserModel mModel;
    @Restore("ARGS_MEMBER_ID")
    protected int member_id;
    private File file;
    private List<ImageBucket> albumList;
    private AlbumHelper albumHelper;
    /**
     * Chosen birthday in seconds. 0 means none was chosen, and submitReq and isChangeInfo treat
     * any value above 0 as an edit.
     */
    private long mbBirth = 0;
    /**
     * An empty string means no city was chosen. The same rule holds for mSexType below.
     */
    private String mCity = "";

    /**
     * A non-empty path means a new avatar is waiting to be uploaded. It is set before the camera
     * or gallery opens and cleared when the result is cancelled.
     */
    private String takePhotoSavePath = "";
    private DialogPicChoose mListChooseDialog;
    private String mSexType = "";
    private OSS oss;
    /**
     * Download URL returned by the avatar upload. submitReq uses it only when it contains "http".
     */
    private String memberPhoto = "";
    /**
     * Crop output size handed to PhotoUtil, giving a 400 by 400 avatar.
     */
    private int width = 400;
    private int height = 400;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_detail;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // init must run before initTitleBar, because the back handler shows mTwoChoose.
        // initGameData starts the loader while initInfo fills the views from whatever source is
        // available now.
        super.afterCreate(savedInstanceState);
        setTitle("个人资料");
        init();
        initGameData();
        initAlbumHelper();
        initInfo();
        initTitleBar();
    }

    private void initGameData() {
        Class<UserModel> cls = UserModel.class;
        // Loader query for the current user's row, keyed by DragonApp's getUserId_2.
        final ProviderCriteria criteria = ProviderCriteriaFactory.getMemberById(DragonApp.INSTANCE.getUserId_2());
        final BasicListLoader<UserModel> modelBasicListLoader = new BasicListLoader<>(cls, new IUpdateListener<List<UserModel>>() {
            @Override
            public void onUpdate(List<UserModel> demoModels) {
                // An empty or null result is ignored. The first row is taken only when no model
                // exists yet, and then the views are redrawn.
                if (demoModels == null || demoModels.isEmpty()) {
                    return;
                }
                if (mModel == null) {
                    mModel = demoModels.get(0);
                }
                initInfo();
            }
        }, criteria);
        // restartLoader replaces any loader already running under mLoaderId, so repeated calls do
        // not stack queries.
        getLoaderManager().restartLoader(mLoaderId, null, modelBasicListLoader);
    }

    public void initTitleBar() {
        //初始化标题头
        setBackListener(false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With unsaved edits, the back button shows the confirmation dialog, whose Cancel
                // and Submit callbacks are below. Otherwise it goes straight back.
                if (isChangeInfo(mModel)) {
                    mTwoChoose.showDialog();
                } else {
                    getActivity().onBackPressed();
                }
            }
        });

        //设置保存
        setRightTitle("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing can be saved until a model exists, because both submitReq and updateImg
                // dereference mModel.
                if (mModel == null) {
                    return;
                }
                // A pending photo is uploaded first, and its completion callback calls submitReq,
                // so the update carries the new URL.
                if (!TextUtils.isEmpty(takePhotoSavePath)) {
                    updateImg(takePhotoSavePath);
                } else {
                    submitReq();
                }
            }
        });
    }


    private void init() {
        //资料有改动时的离开确认框
        mTwoChoose = new DialogTwoChoose(mContext, "您修改了资料,是否确定离开?", "容朕考虑下", "朕意已决");
        mTwoChoose.setCancelAndSubmitListen(this);
        mListChooseDialog = new DialogPicChoose(mContext);
        mListChooseDialog.setSubmitRequestListen(new DialogPicChoose.SexChooseListen() {
            @Override
            public void SexChooseListen(String type) {
                // The photo source dialog passes back its label. "拍照" opens the camera and any
                // other choice opens the gallery.
                if (type.equals("拍照")) {
                    // Each shot gets a timestamped file in the photo directory. The path is stored
                    // before launching so onActivityResult can load the preview from it.
                    file = new File(FileUtils.getPhotoPath(), System.currentTimeMillis() + ".jpg");
                    takePhotoSavePath = file.getAbsolutePath();
                    PhotoUtil.takePhoto(MyDetailFragment.this, code_came, file);
                } else {
                    takePhoto();
                }
            }
        });
        //设置性别
        mSexDialog = new DialogSexChoose(mContext);

        //设置地点
        mCityDialog = new CityPickerDialog(mContext);

        mSexDialog.setSubmitRequestListen(this);
        mCityDialog.setClickCityListen(this);
    }

    /**
     * Each value takes the edit when one exists, else the model's value. For example, if only a
     * city was picked, area is that city while sex, birthday and photo come from mModel. Nickname
     * and signature always come from the trimmed text fields.
     */
    private void submitReq() {
        String photo = "";
        int sex = 0;
        long birth = 0;
        String area = "";
        String sign = "";
        String nick = "";
        //设置图像
        if (!TextUtils.isEmpty(memberPhoto) && memberPhoto.contains("http")) {
            photo = memberPhoto;
        } else {
            photo = mModel.getMemberPhoto();
        }

        if (!TextUtils.isEmpty(mSexType)) {
            sex = getSexInt(mSexType);
        } else {
            sex = mModel.getMemberSex();
        }
        if (mbBirth > 0) {
            birth = mbBirth;
        } else {
            birth = mModel.getMemberBirthday();
        }
        if (!TextUtils.isEmpty(mCity)) {
            area = mCity;
        } else {
            area = mModel.getMemberCity();
        }

        sign = mSignEt.getText().toString().trim();
        nick = mNick.getText().toString().trim();
        // Emoji in either text field stops the save with a toast. hideLoading closes the spinner
        // that updateImg opened when an upload preceded this call.
        if (!StringUtils.containsEmoji(nick) && !StringUtils.containsEmoji(sign)) {
            updateUserInfo(photo, sex, birth, area, sign, nick);
        } else {
            ToastUtils.show(mContext, "不支持表情输入");
            hideLoading();
        }
    }

    /**
     * 处理拍照或相册选图的结果,并显示为头像
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. A cancelled pick, shot or crop leaves the avatar preview
        // untouched and drops the path, where no file was written.
        if (resultCode == -1) {
            // code_photo passes the picked data and save path to the crop step, and code_came
            // takes the path PhotoUtil returns. The crop's own code_zoom result falls to default.
            // The preview reloads from takePhotoSavePath on every OK result, including the crop.
            switch (requestCode) {
                case code_photo:
                    PhotoUtil.onPhotoFromPick(this, code_zoom, takePhotoSavePath, data, width, height, 1, true);
                    break;
                case code_came:
                    takePhotoSavePath = PhotoUtil.onPhotoFromCamera(this, code_zoom, takePhotoSavePath, width, height, 1, true);
                    break;
                default:
                    break;
            }
            ImageLoader.disLocalplay(takePhotoSavePath, mIcon);
        } else {
            takePhotoSavePath = "";
        }
    }

    /**
     * Lookup order: the in-memory model, then the file cache under CacheKeys.USERMODEL, then a
     * server request for member_id. A successful response is cached and drawn.
     */
    private void initInfo() {
        if (mModel != null) {//已有用户资料
            initMemberData();
        } else {
            mModel = getFileCache(CacheKeys.USERMODEL, UserModel.class);
            if (mModel == null) {//从服务器获取
                GetMemberBasicInfoAction getMemberBasicInfoAction = new GetMemberBasicInfoAction(member_id);
                showLoading();
                postAction(getMemberBasicInfoAction, new RequestCallback<BaseEntry<UserModel>>() {
                    @Override
                    public void onSuccess(BaseEntry<UserModel> userModelBaseEntry) {
                        // A null entry only hides the spinner, and a refused request shows the
                        // server's message.
                        if (userModelBaseEntry != null) {
                            if (userModelBaseEntry.isSuccess()) {
                                setFileCache(CacheKeys.USERMODEL, userModelBaseEntry.getMdata());
                                mModel = userModelBaseEntry.getMdata();
                                initMemberData();
                            } else {
                                ToastUtils.show(mContext, userModelBaseEntry.getErrorMessge());
                            }
                        }
                        hideLoading();
                    }

                    @Override
                    public void onFail(ErrorType errorType) {
                        hideLoading();
                    }
                });
            } else {//从文件缓存拿数据
                initMemberData();
            }
        }
    }

    /**
     * Requires mModel to be non-null and the views to be injected. Sex code 0 shows "保密", 1 shows
     * "男" and any other value shows "女", matching getSexInt. The cursors stay hidden until the
     * user taps a text field.
     */
    public void initMemberData() {
        ImageLoader.display(mModel.getMemberPhoto(), mIcon);
        mNick.setText(mModel.getMemberNickName());
        mNick.setCursorVisible(false);
        mSex.setText(mModel.getMemberSex() == 0 ? "保密" : mModel.getMemberSex() == 1 ? "男" : "女");

        mBirth.setText(DateUtil.ConvertTimestampToString(mModel.getMemberBirthday()));
        mPlace.setText(TextUtils.isEmpty(mModel.getMemberCity()) ? "保密" : mModel.getMemberCity());
        // An empty signature sets only the hint, leaving the field's text as it was.
        if (TextUtils.isEmpty(mModel.getMemberSign())) {
            mSignEt.setHint("未填写");
        } else {
            mSignEt.setText(mModel.getMemberSign());
        }
        mSignEt.setCursorVisible(false);

    }

    /**
     * The spinner opened here stays up through submitReq, which reopens it with its own message.
     * On error or interrupt only the spinner closes, and takePhotoSavePath stays set, so pressing
     * save again retries the upload.
     */
    private void updateImg(String photoPath) {
        showLoading();
        IMTransferManager.getInstance().uploadImage(photoPath, new TransferListenerAdapter() {

            @Override
            public void onTaskComplete(TransferTask task, boolean transfer) {
                super.onTaskComplete(task, transfer);

                // The download URL is built from the task's md5 and the transfer flag, then stored
                // both in the model and in memberPhoto for submitReq.
                memberPhoto = IMClient.getInstance().getDownloadUrl(task.getMd5(), transfer);

                mModel.setMemberPhoto(memberPhoto);

                submitReq();

                System.out.println("图片路径==" + memberPhoto);
            }

            @Override
            public void onError(Multimedia multimedia, Exception e) {
                super.onError(multimedia, e);
                System.out.println("onError" + e.getMessage());
                hideLoading();

            }

            @Override
            public void onTaskInterrupt(TransferTask task) {
                super.onTaskInterrupt(task);
                System.out.println("onTaskInterrupt" + task.getMessage());
                hideLoading();
            }
        });
    }

    /**
     * 更新用户信息
     */
    private void updateUserInfo(String memberPhoto, int memberSex, long memberBirthday, String memberCity, String memberSign, String memberNickName) {
        // The background image is sent unchanged from the current model, since this screen does
        // not edit it.
        UpdateInfoAction infoAction = new UpdateInfoAction(DragonApp.INSTANCE.getUserId_2(), memberPhoto, memberSex, memberBirthday, memberCity, memberSign, memberNickName, mModel.getBackground_image());

        showLoading("保存中...");
        postAction(infoAction, new RequestCallback<BaseEntry<UserModel>>() {
            @Override
            public void onSuccess(BaseEntry<UserModel> userModelBaseEntry) {
                if (userModelBaseEntry != null) {
                    if (userModelBaseEntry.isSuccess()) {
                        // The response replaces the local model. initInfo then redraws from it
                        // because mModel is non-null.
                        mModel = userModelBaseEntry.getMdata();
                        DragonApp.INSTANCE.setAvatar(mModel.getMemberPhoto());

                        IMMember member = new IMMember();
                        member.setMemberId(mModel.getMemberId());
                        member.setMemberAvatar(mModel.getMemberPhoto());
                        member.setMemberName(mModel.getMemberNickName());
                        // The IM member time is in seconds: current milliseconds divided by 1000.
                        member.setMemberTime(System.currentTimeMillis() / 1000);
                        IMContactsManager.getInstance().insertMember(member);
                        initInfo();
                        //发送通知修改头像
                        EventBus.getDefault().post(new ChangeInfoEvent());
                        ToastUtils.show(mContext, userModelBaseEntry.getErrorMessge());
                        getActivity().finish();
                    } else {
                        ToastUtils.show(mContext, userModelBaseEntry.getErrorMessge());
                    }
                }
                hideLoading();
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
                hideLoading();
            }
        });
    }


    /**
     * 获取性别
     */
    public int getSexInt(String get) {
        // Any label other than the three listed falls to 0, the same as "保密".
        int sex = 0;//保密
        if (get.equals("保密")) {
            sex = 0;
        } else if (get.equals("男")) {
            sex = 1;
        } else if (get.equals("女")) {
            sex = 2;
        }
        return sex;
    }

    @OnClick(R.id.et_my_nick)
    public void ChangeNick() {
        // Shows the cursor that initMemberData hid, once the user taps the nickname field.
        mNick.setCursorVisible(true);
    }

    @OnClick(R.id.et_my_sign)
    public void ChangeSign() {
        mSignEt.setCursorVisible(true);
    }

    @OnClick(R.id.detail_lay_my_photo)
    public void ChangePhoto() {
        mListChooseDialog.showDialog();
    }

    private void initAlbumHelper() {
        // 使用单例模式获取相册信息
        albumHelper = AlbumHelper.getHelper(mContext);
        // 初始化所有图片资源
        albumList = albumHelper.getImagesBucketList(false);

    }

    private void takePhoto() {
        // Uses the same timestamped naming as the camera path. The path is set before the gallery
        // opens so the crop step writes to it.
        file = new File(FileUtils.getPhotoPath(), System.currentTimeMillis() + ".jpg");
        takePhotoSavePath = file.getAbsolutePath();
        PhotoUtil.pickPhoto(MyDetailFragment.this, code_photo, file);
    }

    //修改性别
    @OnClick(R.id.detail_lay_my_sex)
    public void ChangeSex() {
        mSexDialog.show();
    }

    //修改生日
    @OnClick(R.id.detail_lay_my_birth)
    public void ChangeBirth() {
        // The stored seconds go through a date string to preset the picker with year, a 0-based
        // month and day.
        String mBirthString = DateUtil.ConvertTimestampToString(mModel.getMemberBirthday());
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(DateUtil.strToDate(mBirthString));
        int year = cal1.get(Calendar.YEAR);
        int month = cal1.get(Calendar.MONTH);
        int day = cal1.get(Calendar.DATE);
        ShowTimePickerDialog.getInstance(mContext, new GetTimePicker() {
            @Override
            public void getTimer(WheelMain wheelMain) {
                // The picked string is parsed to milliseconds, divided by 1000 and increased by
                // 3600 seconds. A pick parsing to 1000000000000 ms stores 1000003600. The label
                // shows the picker's own string.
                Date time = DateUtil.strToDate(wheelMain.getTime());
                //设置时间缀
                long sign = time.getTime();
                //设置为最终生日
                mbBirth = sign / 1000 + 3600;
                mBirth.setText(wheelMain.getTime());
            }
        }, year, month, day);
    }

    //修改地点
    @OnClick(R.id.detail_lay_my_place)
    public void ChangePlace() {
        // The dialog receives mPlace, and the chosen city comes back through ChooseCityListen.
        mCityDialog.ShowDialog(mPlace);
    }

    //判断用户信息是否有改变过,有时候只用改变其中一点,判断条件要稍微改变

    /**
     * @param mModel
     * @return 如果改参数值全为null,或空,则为false 有值则为true;
     */
    private boolean isChangeInfo(UserModel mModel) {
        // Checks run in order and stop at the first hit: a null model gives false; then any picker
        // choice or pending photo; then a nickname differing from the trimmed field. For the
        // signature, a model with one compares it to the field, and a model without one counts any
        // non-empty field. For example, an empty model signature and a field holding "hi" give
        // true.
        boolean isChange = false;
        if (mModel == null) {
            isChange = false;
        } else if (!TextUtils.isEmpty(mSexType)) {
            isChange = true;
        } else if (!TextUtils.isEmpty(mCity)) {
            isChange = true;
        } else if (mbBirth > 0) {
            isChange = true;
        } else if (mbBirth > 0) {
            isChange = true;
        } else if (!TextUtils.isEmpty(takePhotoSavePath)) {//如果头像本地路径不为空,则代表头像有变动
            isChange = true;
        } else if (!mModel.getMemberNickName().equals(mNick.getText().toString().trim())) {
            isChange = true;
        } else if (!TextUtils.isEmpty(mModel.getMemberSign())) {
            if (!mModel.getMemberSign().equals(mSignEt.getText().toString().trim())) {
                isChange = true;
            }
        } else if (!TextUtils.isEmpty(mSignEt.getText().toString().trim())) {
            isChange = true;
        }
        return isChange;
    }

    @Override
    public void ChooseCityListen(String CITY) {
        // Storing the choice lets save and isChangeInfo see it; the label alone would not.
        mCity = CITY;
        mPlace.setText(mCity);
    }

    @Override
    public void SexChooseListen(String type) {
        // The displayed label is kept as is and mapped to a code by getSexInt at save time.
        mSexType = type;
        mSex.setText(mSexType);
    }

    //取消离开,留在当前页面
    @Override
    public void Cancel(View view) {
        mTwoChoose.dismiss();
    }

    //不保存修改,直接退出
    @Override
    public void Submit(View view) {
        // Leaves without saving, so every local edit is discarded with the activity.
        mTwoChoose.dismiss();
        getActivity().finish();
    }
}
