/*
 * Profile step after registration: it collects a nickname, a sex choice and an optional avatar
 * photo returned by TakePhotoActivity. In the background, the avatar is uploaded first and then
 * the member info is updated. On success it logs into the chat SDK, builds and saves the local
 * contact list, closes all tracked activities and opens MainNewActivity. The field m holds the
 * member being edited, seeded from the "member_id" extra and GlobalData. The field jr carries the
 * last server response from onActionChanges to onLoaded. Submit makes the button unclickable, and
 * each failure path that reports an error makes it clickable again.
 */
package com.miverix.lulu.ui.register;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.util.EMLog;
import com.miverix.lulu.AppManager;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.db.UserDao;
import com.miverix.lulu.entities.Member;
import com.miverix.lulu.entities.User;
import com.miverix.lulu.entities.httpresult.ResponseBase;
import com.miverix.lulu.entities.httpresult.ResponseMember;
import com.miverix.lulu.net.MainHttpClient;
import com.miverix.lulu.ui.MainNewActivity;
import com.miverix.lulu.ui.base.BaseEditActivity;
import com.miverix.lulu.ui.single.TakePhotoActivity;
import com.miverix.lulu.util.CommonUtils;
import com.miverix.lulu.util.Constants;
import com.miverix.lulu.util.GlobalData;
import com.miverix.lulu.util.PhotoUtil;
import com.miverix.lulu.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("DefaultLocale")
public class RegisterSuccessActivity extends BaseEditActivity implements
        View.OnClickListener {
    public Button btn_submit;

    public EditText et_nickname;

    public RadioGroup rg;

    /**
     * Member sent to MemberUpdateInfo. The form values are written into it by Submit, and the
     * avatar path by onActionChanges.
     */
    public Member m = new Member();

    public ResponseBase jr;

    /**
     * Avatar bytes from the photo screen. It stays null until a photo comes back.
     */
    public byte[] img;

    public ImageView iv_signup_avatar;

    public RegisterSuccessActivity() {
        super(R.layout.register_success);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("个人资料");
        setBack("");
        iv_signup_avatar = (ImageView) findViewById(R.id.iv_signup_avatar);
        iv_signup_avatar.setOnClickListener(this);

        Bundle args = this.getIntent().getExtras();
        // Without extras, m starts empty and only the form values are filled in.
        if (args != null) {
            m.setMember_id(args.getString("member_id"));
            m.setMember_nick_name(GlobalData.getInstance().getNickName());
            m.setMember_real_name(GlobalData.getInstance().GetUserData(
                    Constants.REAL_NAME));
        }

        initView();
    }

    public void initView() {
        btn_submit = (Button) findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);

        et_nickname = (EditText) findViewById(R.id.et_nickname);

        rg = (RadioGroup) findViewById(R.id.rg_sex);
    }

    @Override
    public String onActionChanges(String... args) {
        // The upload runs only when more than 2 bytes are present. The returned data becomes the
        // member photo before the update is sent. If the upload returns null, the update is sent
        // without a photo.
        if ((img != null) && (img.length > 2)) {
            jr = userHttp.UploadUserImg(img);
            if (jr != null) {
                m.setMember_photo(jr.getData());
            }
        }

        // jr is overwritten by the update result, so onLoaded judges only the info update.
        jr = userHttp.MemberUpdateInfo(m);

        // On success the cached user data is cleared and rebuilt from m.
        if (jr != null && jr.getErrorCode() == MainHttpClient.LULU_NET_SUCCESS) {
            GlobalData.getInstance().clearUserData();
            GlobalData.getInstance().setAllUserData(m);
        }

        return null;
    }

    @Override
    public void onLoaded(String... result) {
        if (IsNetValidate(jr)) {
            // The chat login uses the member id now held by GlobalData.
            hxLogin(GlobalData.getInstance().getMemberId());
        } else {
            btn_submit.setClickable(true);
            if (jr != null) {
                ShowToast(jr.getErrorMessge());
            } else {
                ShowToast(getString(R.string.network_isnot_available));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                Submit();
                break;
            case R.id.iv_signup_avatar:
                OpenTakePhoto();
                break;
        }
    }

    /**
     * 提交数据
     */
    public void Submit() {
        if (et_nickname.getText().length() == 0) {
            ShowToast("请输入昵称");
        } else {
            // The checked radio button id is turned into a code: none checked gives 0, rb_man
            // gives 1, and any other button gives 2. The code is sent as a string.
            int sex = rg.getCheckedRadioButtonId();

            if (sex == -1) {
                sex = 0;
            } else if (sex == R.id.rb_man) {
                sex = 1;
            } else {
                sex = 2;
            }

            m.setMember_nick_name(et_nickname.getText().toString());
            m.setMember_sex(String.valueOf(sex));

            // Blocks a second submit while the request runs.
            btn_submit.setClickable(false);
            new ActionTask(this, "正在提交数据").execute();
        }
    }

    /*
     * 打开拍照
     */
    public void OpenTakePhoto() {
        Intent intent = new Intent(RegisterSuccessActivity.this,
                TakePhotoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("PHOTO_TYPE", "TAKE_AVATAR");
        intent.putExtras(bundle);
        // Request code 1 is passed, but onActivityResult checks only the result code.
        startActivityForResult(intent, 1);
    }

    @SuppressLint("ShowToast")
    public void hxLogin(final String username) {
        // Without a network connection, it reports the problem and makes the button usable again.
        if (!CommonUtils
                .isNetWorkConnected(RegisterSuccessActivity.this)) {
            Toast.makeText(RegisterSuccessActivity.this,
                    R.string.network_isnot_available, 0).show();
            btn_submit.setClickable(true);
            return;
        }
        // An empty member id skips the login and leaves the button unclickable.
        if (!TextUtils.isEmpty(username)) {
            final String pwd = "IM_PASSWORD_PLACEHOLDER";
            EMChatManager.getInstance().login(username, pwd, new EMCallBack() {
                @Override
                public void onSuccess() {
                    // The credentials are kept on the application object, and the member id is
                    // saved to GlobalData.
                    LuluApplication.getInstance().setUserName(username);
                    LuluApplication.getInstance().setPassword(pwd);
                    GlobalData.getInstance().SaveUserData(
                            Constants.MEMBER_ID, username);
                    try {
                        // 第一次登录或者之前logout后再登录，加载所有本地群和会话
                        EMGroupManager.getInstance().loadAllGroups();
                        EMChatManager.getInstance().loadAllConversations();
                        List<String> usernames = EMContactManager
                                .getInstance().getContactUserNames();
                        EMLog.d("roster",
                                "contacts size: " + usernames.size());

                        // Contacts are keyed by username. Their ids are also joined with commas,
                        // for example "12,34,", before Util.removeEnd is applied and the result is
                        // sent to getInfo.
                        Map<String, User> userlist = new HashMap<String, User>();
                        String user_ids = "";
                        for (String s : usernames) {
                            User user = new User();
                            user.setUsername(s);
                            Util.setUserHearder(s, user);
                            userlist.put(s, user);
                            user_ids += s + ",";
                        }
                        user_ids = Util.removeEnd(user_ids);
                        System.out.println("user_ids=" + user_ids);
                        // 添加user"申请与通知"
                        User newFriends = new User();
                        newFriends.setUsername("item_new_friends");
                        newFriends.setNick("申请与通知");
                        newFriends.setStatus("0");
                        newFriends.setHeader("");
                        userlist.put("item_new_friends", newFriends);
                        // 添加"群聊"
                        User groupUser = new User();
                        groupUser.setUsername("item_groups");
                        groupUser.setNick("群聊");
                        groupUser.setHeader("");
                        groupUser.setStatus("0");
                        userlist.put("item_groups", groupUser);

                        // 添加"黑名单"
                        User blackUser = new User();
                        blackUser.setUsername("item_blacklist");
                        blackUser.setNick("黑名单");
                        blackUser.setStatus("0");
                        blackUser.setHeader("");
                        userlist.put("item_blacklist", blackUser);

                        // 存入内存
                        LuluApplication.getInstance().setContactList(userlist);

                        // The list holds the same User objects as the map, so the updates below
                        // also show in the in-memory contact list.
                        List<User> users = new ArrayList<User>(
                                userlist.values());

                        UserDao dao = new UserDao(
                                RegisterSuccessActivity.this);

                        // Member info for all contacts is fetched in one request. Each returned
                        // member whose id equals a contact username copies its nickname and photo
                        // to that contact and sets status "1".
                        ResponseMember rm = userHttp.getInfo(user_ids);

                        if (rm != null
                                && rm.getErrorCode() == MainHttpClient.LULU_NET_SUCCESS) {
                            if (rm.getListMember() != null) {
                                for (int i = 0; i < rm.getListMember().size(); i++) {

                                    // This local m shadows the field m being edited.
                                    Member m = rm.getListMember().get(i);

                                    for (int j = 0; j < users.size(); j++) {

                                        User u = users.get(j);
                                        if (m.getMember_id().equals(
                                                u.getUsername())) {
                                            u.setNick(m.getMember_nick_name());
                                            u.setPhoto(m.getMember_photo());
                                            u.setStatus("1");
                                            Util.setUserHearder(username, u);
                                        }
                                    }
                                }
                            }
                        }

                        // 保存联系人
                        dao.saveContactList(users);

                        // 获取群聊列表(群聊里只有groupid和groupname等简单信息，不包含members),sdk会把groupid和groupname存到db里，
                        EMGroupManager.getInstance().getGroupsFromServer();
                    } catch (Exception e) {
                        e.printStackTrace();

                        ShowToast("登录：" + e.getMessage());
                    }

                    // A failed nick update is only logged.
                    boolean updatenick = EMChatManager.getInstance()
                            .updateCurrentUserNick(
                                    LuluApplication.currentUserNick);
                    if (!updatenick) {
                        EMLog.e("LoginActivity",
                                "update current user nick fail");
                    }

                    // Tracked activities are closed before the main screen starts, so Back does
                    // not lead into registration.
                    AppManager.getAppManager()
                            .finishAllActivity();
                    startActivity(new Intent(RegisterSuccessActivity.this,
                            MainNewActivity.class));

                    finish();
                }

                @Override
                public void onProgress(int progress, String status) {

                }

                @Override
                public void onError(int code, final String message) {
                    // The error is reported on the UI thread, and the button is made usable again.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            btn_submit.setClickable(true);
                            Toast.makeText(getApplicationContext(),
                                    "登录失败: " + message, 0).show();
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_PHOTO result updates img. The preview is set only for a non-empty byte
        // array.
        if (resultCode == TakePhotoActivity.RESULT_PHOTO) {
            img = data.getExtras().getByteArray("img");
            if ((img != null) && (img.length > 0)) {
                iv_signup_avatar
                        .setImageBitmap(PhotoUtil.Bytes2Bimap(img));
            }
        }
    }
}
