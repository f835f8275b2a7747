/*
 * Shows a group's settings (name, id, member count and logo) with owner-only controls. initLoad
 * runs an ActionTask with the GET_GROUP_INFO key; onActionChanges fetches the chat SDK group and
 * the app server record and returns the key, which onLoaded switches on to bind views or show a
 * retry view. The server id and owner id come from the intent or the saved state and are written
 * back in onSaveInstanceState, so a recreated screen reloads the same group. The owner check runs
 * after onLoaded has taken the owner from the server record, because verifyIsOwner compares
 * against owner_id.
 */
package com.miverix.lulu.ui.group;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.R;
import com.miverix.lulu.entities.UserGroup;
import com.miverix.lulu.entities.httpresult.ResponseBase;
import com.miverix.lulu.entities.httpresult.ResponseUserGroup;
import com.miverix.lulu.ui.base.BaseEditActivity;
import com.miverix.lulu.util.GlobalData;
import com.miverix.lulu.widget.LuluLog;
import com.belvaro.lulu.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 群信息
 */
public class GroupSettingActivity extends BaseEditActivity {

    public static final String GROUP_ID = "group_server_id";
    public static final String OWNER_ID = "group_owner_id";
    /**
     * Request keys passed through ActionTask; onActionChanges and onLoaded both dispatch on them,
     * so a new action needs a branch in each.
     */
    private static final String GET_GROUP_INFO = "get_group_info";
    private static final String NOW_LOADING = "加载中....";
    private static final String UPDATE_IMAGE = "update_image";
    private static final String UPDATE_INFO = "update_info";
    private static final String DESOTRY_GROUP = "desotry_group";
    private RelativeLayout layout_group_logo;
    private RelativeLayout layout_group_name;
    private RelativeLayout layout_group_id;
    private RelativeLayout layout_group_member;
    private RelativeLayout layout_member_recvmsg_enable_item;
    private RelativeLayout layout_verify_item;
    private RelativeLayout layout_logout_guild;
    private RoundImageView iv_group_logo;
    private TextView group_name;
    private TextView group_id;
    private TextView tv_group_member_count;
    private TextView tv_logout_guild;
    private EMGroup emGroup;
    private ResponseUserGroup responseUserGroup;
    private UserGroup mGroup;
    private boolean isOwner = false;
    private CheckBox iv_verify_item;
    private CheckBox iv_checkbox_member_recvmsg_item;
    private Thread mThread;
    private String server_id;
    private String owner_id;
    private String member_id;
    private byte[] img;
    private ResponseBase responseBase;

    public GroupSettingActivity() {
        super(R.layout.activity_group_setting);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("群信息");
        setBack("");

        // A recreated screen reads its ids from the saved bundle instead of the intent, under the
        // same keys onSaveInstanceState writes.
        Bundle extras = savedInstanceState == null ? getIntent().getExtras() : savedInstanceState;
        server_id = extras.getString(GROUP_ID);
        owner_id = extras.getString(OWNER_ID);
        initView();
        initLoad();
    }

    private void initListener(boolean isOwner) {
        // Only the owner gets the logo click handler and sees the verify row.
        if (isOwner) {
            layout_group_logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            layout_verify_item.setVisibility(View.VISIBLE);
        }

        layout_group_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        layout_logout_guild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOwner) {// 群主
                } else {// 非群主

                }
            }
        });
    }

    private void initLoad() {
        new ActionTask(this, GroupSettingActivity.NOW_LOADING).execute(GET_GROUP_INFO);
    }

    private void initView() {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString(OWNER_ID, owner_id);
        outState.putString(GROUP_ID, server_id);
        super.onSaveInstanceState(outState);
    }

    public void verifyIsOwner() {
        member_id = GlobalData.getInstance().getMemberId();
        // member_id comes from GlobalData; owner_id is the intent value unless onLoaded replaced
        // it with the server record's owner.
        isOwner = member_id.equals(owner_id);

    }

    /**
     * flag true means a server record was found, so the logo loads from its icon; false shows the
     * join_guild drawable. The name comes from the SDK group's description and the count from its
     * member list size.
     */
    private void dataBinding(boolean flag) {
        group_name.setText(emGroup.getDescription());
        group_id.setText(server_id);
        tv_group_member_count.setText(String.valueOf(emGroup.getMembers().size()));
        if (!flag) {
            iv_group_logo.setImageResource(R.drawable.join_guild);
        } else {
            ImageLoader.getInstance().displayImage(mGroup.getGroup_icon(), iv_group_logo);
        }
        // The owner sees the dissolve label and everyone else the leave label.
        tv_logout_guild.setText(isOwner ? "解散群聊" : "退出群聊");
        initListener(isOwner);

    }

    @Override
    public String onActionChanges(String... args) {
        String request = args[0];
        if (request.equals(GET_GROUP_INFO)) {
            // The server lookup takes a list, here holding the single server id.
            List<String> ids = new ArrayList<>();
            ids.add(server_id);
            try {
                // An EaseMobException leaves emGroup and responseUserGroup as they were, and the
                // method still returns the key.
                emGroup = EMGroupManager.getInstance().getGroupFromServer(server_id);//从环信平台拿数据
                responseUserGroup = guildHttp.getGroupInfoByServerId(ids);
            } catch (EaseMobException e) {
                e.printStackTrace();
            }

        } else if (request.equals(UPDATE_IMAGE)) {// 上传修改群logo
            responseBase = userHttp.UploadUserImg(null);
        } else if (request.equals(UPDATE_INFO)) {// 上传修改群名称

        } else if (request.equals(DESOTRY_GROUP)) {// 解散群

        }
        // Returns the request key unchanged so onLoaded can tell which action finished.
        return args[0];
    }

    @Override
    public void onLoaded(String... result) {
        String request = result[0];
        if (request.equals(GET_GROUP_INFO)) {
            boolean flag = true;
            // A non-empty list marks a guild group whose first record supplies mGroup and the
            // owner id; an empty one marks a private group with flag false. Both then run the
            // owner check and binding. A response failing IsNetValidate shows the error view,
            // whose click reruns initLoad.
            if (IsNetValidate(responseUserGroup)) {
                if (responseUserGroup.getListUserGroup() != null && !responseUserGroup.getListUserGroup().isEmpty()) {
                    LuluLog.i(getClass().getName(), "公会群");
                    mGroup = responseUserGroup.getListUserGroup().get(0);
                    owner_id = mGroup.getGroup_owner();
                } else {
                    flag = false;
                    LuluLog.i(getClass().getName(), "私人群");
                }

                verifyIsOwner();// 是否是群主
                dataBinding(flag);
            } else {
                showErrorNetWork(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initLoad();
                    }
                });
            }
        } else if (request.equals(UPDATE_IMAGE)) {// 上传修改群logo

        } else if (request.equals(UPDATE_INFO)) {// 上传修改群名称


        } else if (request.equals(DESOTRY_GROUP)) {// 解散群

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Interrupts mThread only if it was set and is still running.
        if (mThread != null && mThread.isAlive()) {
            mThread.interrupt();
        }
    }
}
