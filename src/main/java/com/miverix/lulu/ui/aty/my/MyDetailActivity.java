/*
 * Lets the logged-in user view and edit their profile: nick name, sex, birthday, signature and
 * photo. onCreate registers with the event bus and restores a picked bitmap and its path from
 * saved state. It then calls initViews, which sets a title bar with a save action, registers a
 * "needFlush" receiver and reads the Member from the intent. Finally it schedules a deferred init
 * through the handler. Sub-screens report back through onActivityResult, which updates both the
 * views and member, and onDestroy unregisters the receiver and the bus.
 */
package com.miverix.lulu.ui.aty.my;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.belvaro.lulu.image.bitmap.BitmapUtils;
import com.belvaro.lulu.widget.RoundImageView;
import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.belvaro.lulu.widget.timepicker.DatePickerHelper;
import com.miverix.lulu.R;
import com.miverix.lulu.app.MyApplication;
import com.miverix.lulu.bean.Member;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.event.UpdateInfoEvent;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.EventBusHelper;
import com.miverix.lulu.ui.utils.ImageLoader;
import com.miverix.lulu.ui.widget.dialog.DialogSelActivity;
import com.miverix.lulu.utils.DateUtils;
import com.miverix.lulu.utils.UserManager;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class MyDetailActivity extends BaseActivity {
    String selectedSex;
    String bitmapPath;
    Bitmap bitmap;
    protected LoadingDialog loadingDialog;
    Member member;
    String tempText;

    @InjectView(R.id.middle_title)
    protected LinearLayout middleTitle;
    @InjectView(R.id.user_nick)
    protected TextView userNick;
    @InjectView(R.id.user_signature)
    protected TextView userSign;
    @InjectView(R.id.user_birth)
    protected TextView userBirth;
    @InjectView(R.id.user_sex)
    protected TextView userSex;
    @InjectView(R.id.user_nick_t)
    protected EditText etNickName;
    @InjectView(R.id.user_photo)
    protected RoundImageView userImg;

    /**
     * Set once a new photo arrives with result code 103; from then on onResume stops redrawing the
     * photo.
     */
    private boolean photoChanged = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mydetails);
        EventBusHelper.getInstance().register(this);
        if (null != savedInstanceState) {
            bitmap = (Bitmap) savedInstanceState.getParcelable("bitmap");
            bitmapPath = savedInstanceState.getString("bitmapURI");
        }
        initViews();
        setupNickInput();
        scheduleInit();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // When no new photo was picked, onResume shows a restored bitmap if both it and its path
        // exist, otherwise it loads member's photo url. This depends on initViews having set
        // member during onCreate.
        if (!photoChanged) {
            if (null != bitmap && null != bitmapPath) {
                userImg.setImageBitmap(bitmap);
            } else {
                ImageLoader.load(mContext, member.getMember_photo(), userImg);
            }
        }

    }

    private void setupNickInput() {
        etNickName.addTextChangedListener(new NickNameWatcher(this));
    }

    /**
     * MemberInfoHandler receives this activity; sendHandlerMessage delivers objects to it as
     * msg.obj.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new MemberInfoHandler(this);

    private void scheduleInit() {
        // Posting with a 1 ms delay runs DelayedInitRunnable only after onCreate has returned and
        // the current message has finished.
        handler.postDelayed(new DelayedInitRunnable(this), 1);
    }

    protected void showMemberInfo(Member info) {
        // A sex value of 1 shows as male; any other value shows as female.
        userSex.setText(getResources().getString(info.getMember_sex() == 1 ? R.string.male : R.string.female));
        userSex.setCompoundDrawables(UserManager.getInstance().getSexDrawable(mContext, info.getMember_sex() == 1 ? R.drawable.icon_male : R.drawable.icon_female), null, null, null);
        userNick.setText(info.getMember_nick_name());
        etNickName.setText(info.getMember_nick_name());
        // Moves the cursor to the end of the nick name just set, for example position 4 for a
        // four-character name.
        etNickName.setSelection(info.getMember_nick_name().length());
        userBirth.setText(DateUtils.formatDate(info.getMember_birthday()));
        // An empty signature or the string "0" shows the default signature text instead.
        userSign.setText(TextUtils.isEmpty(info.getMember_sign()) || "0".equals(info.getMember_sign()) ? getResources().getString(R.string.signature_default) : info.getMember_sign());
        ImageLoader.load(mContext, info.getMember_photo(), userImg);

        // Dismisses the loading dialog only if it is showing, so a second call does nothing.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    //没有头像地址的显示用户信息
    protected void showMemberInfoWithoutPhoto(Member info) {
        // Same steps as showMemberInfo except the photo, which is left as it is.
        userSex.setText(getResources().getString(info.getMember_sex() == 1 ? R.string.male : R.string.female));
        userSex.setCompoundDrawables(UserManager.getInstance().getSexDrawable(mContext, info.getMember_sex() == 1 ? R.drawable.icon_male : R.drawable.icon_female), null, null, null);
        userNick.setText(info.getMember_nick_name());
        etNickName.setText(info.getMember_nick_name());
        etNickName.setSelection(info.getMember_nick_name().length());
        userBirth.setText(DateUtils.formatDate(info.getMember_birthday()));
        userSign.setText(TextUtils.isEmpty(info.getMember_sign()) || "0".equals(info.getMember_sign()) ? getResources().getString(R.string.signature_default) : info.getMember_sign());

        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void initViews() {
        // The "保存" action on the title bar is handled by SaveInfoCallback.
        TitleBarManager.getInstance().setTitle(middleTitle, "个人信息", "保存", new SaveInfoCallback(this));

        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);


        // receiver is a field initializer, so it is already built here; the same object is
        // unregistered in onDestroy.
        registerReceiver(receiver, new IntentFilter("needFlush"));

        // The launching intent must carry a "userInfo" bundle holding a serialized Member under
        // the same key, because onResume and the result handlers use member without a null check.
        Bundle bd = getIntent()
                .getBundleExtra("userInfo");
        member = (Member) bd
                .getSerializable("userInfo");

    }

    @OnClick({2131362172, 2131362168, 2131362176, 2131362184, 2131362180})
    public void onClickListen(View v) {
        // Of the annotated ids, four have cases here: logout, the sex dialog (request 100), the
        // birthday picker, and the signature screen (request 102).
        switch (v.getId()) {
            case 2131362168:
                UserManager.getInstance().logout(mContext);
                break;
            case 2131362176:
                startActivityForResult(new Intent(mContext, DialogSelActivity.class), 100);
                break;
            case 2131362180:
                showBirthPicker();
                break;
            case 2131362184:
                Bundle bd2 = new Bundle();
                bd2.putSerializable("user", member);
                Intent intent2 = new Intent(mContext, UpdateSignActivity.class);
                intent2.putExtras(bd2);
                startActivityForResult(intent2, 102);
                break;
        }
    }

    private void showBirthPicker() {
        // Without a member there is no birthday to start from, so no picker is shown.
        if (null == member)
            return;
        // The birthday is formatted and then parsed back into a Date to seed a Calendar.
        // Calendar.MONTH is zero-based, so a March birthday reaches the picker as month 2.
        String dateString = DateUtils.formatDate(member.getMember_birthday());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtils.parseDate(dateString));
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerHelper.show(mContext, new BirthPickedCallback(this), year, month, day);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String result = "";
        // Branches on resultCode rather than requestCode, so each sub-screen's result code decides
        // which field is updated: 106 nick, 100 sex, 102 signature, 103 photo path.
        switch (resultCode) {
            case 106:
                result = data.getStringExtra("result");
                userNick.setText(result);
                member.setMember_nick_name(result);
                break;
            case 100:
                selectedSex = data.getStringExtra(DialogSelActivity.resultKey);
                // The result string "1" shows as male and sets member's sex to 1; any other
                // numeric string shows as female and stores its parsed value.
                userSex.setText(selectedSex.equals("1") ? R.string.male : R.string.female);
                userSex.setCompoundDrawables(UserManager.getInstance().getSexDrawable(mContext, Integer.valueOf(selectedSex) == 1 ? R.drawable.icon_male : R.drawable.icon_female), null, null, null);
                member.setMember_sex(Integer.valueOf(selectedSex));
                break;
            case 102:
                result = data.getStringExtra("result");
                userSign.setText(result);
                member.setMember_sign(result);
                break;
            case 103:
                bitmapPath = data.getStringExtra("path");
                bitmap = BitmapUtils.decodeSampled(bitmapPath, 0, 0);
                // If decoding gives no bitmap, the view falls back to member's current photo url,
                // but the returned path is still stored in member just below.
                if (null != bitmap && null != bitmapPath) {
                    userImg.setImageBitmap(bitmap);
                } else {
                    ImageLoader.load(mContext, member.getMember_photo(), userImg);
                }
                member.setMember_photo(bitmapPath);
                photoChanged = true;
                break;
        }

    }

    private void uploadImage(final String uri) {
        // The upload is sent with an empty parameter map; only the file path and the target url
        // MyApplication.imageUrl identify it.
        HashMap<String, List<String>> params = new HashMap<String, List<String>>();

        vhttp.upload(MyApplication.imageUrl, uri, params, new UploadPhotoCallback(this));
    }


    @Subscribe
    public void backUserInfo(UpdateInfoEvent info) {
        // On an UpdateInfoEvent the picked bitmap, if any, is shown again; without a picked bitmap
        // the view is left as it is.
        if (bitmap != null) {
            userImg.setImageBitmap(bitmap);
        }
    }

    private void sendHandlerMessage(Object obj) {
        // obtainMessage takes a message from the shared pool and targets it at this handler, so
        // the object reaches MemberInfoHandler.
        Message msg = handler.obtainMessage();
        msg.obj = obj;
        handler.sendMessage(msg);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves only when both the bitmap and the path exist, the same condition onCreate and
        // onResume use when restoring them.
        if (null != bitmap && null != bitmapPath) {
            outState.putParcelable("bitmap", bitmap);
            outState.putString("bitmapURI", bitmapPath);
        }
    }

    private BroadcastReceiver receiver = new NeedFlushReceiver(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registerReceiver call in initViews and the bus registration
        // in onCreate.
        unregisterReceiver(receiver);
        EventBusHelper.getInstance().unregister(this);
    }
}
