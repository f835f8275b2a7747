/*
 * Builds the screen that creates either a guild group or a discussion group, choosing the mode
 * once in initParams from whether the launching intent carries a game or society id. Clicks drive
 * the flow. The icon row opens a cropping picture picker and the select row opens a member picker.
 * Both return through onActivityResult, which stores the picked icon path and the comma-separated
 * member ids in fields. The create button then reads those fields: with no icon it calls
 * createGroup directly, and with an icon it calls createDiscussGroup, which uploads the file
 * first. The static checkedMembers map is shared across instances and cleared when the screen is
 * destroyed.
 */
package com.miverix.lulu.ui.activity.group;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.net.request.RequestBuilder;
import com.prinetra.lib.session.tracking.PageTracker;
import com.prinetra.lib.session.UserSession;
import com.prinetra.lib.util.ToastUtils;
import com.prinetra.lib.util.BitmapUtils;
import com.belvaro.lulu.widget.RoundImageView;
import com.miverix.lulu.view.widget.SwitchButton;
import com.miverix.lulu.R;
import com.miverix.lulu.app.MyApplication;
import com.miverix.lulu.http.api.discuss.DiscussApi;
import com.miverix.lulu.http.api.guild.GuildApi;
import com.miverix.lulu.ui.activity.guild.MemberListActivity;
import com.miverix.lulu.ui.utils.StringUtils2;
import com.miverix.lulu.ui.base.BActivity;
import com.miverix.lulu.ui.widget.dialog.DialogPicActivity;

import java.util.HashMap;
import java.util.Map;

public class AddGroupActivity extends BActivity implements View.OnClickListener {

    /**
     * Used both as the request code when opening the member picker and as the result code matched
     * in onActivityResult, so the picker has to finish with this value as its result code for the
     * ids to be read.
     */
    public final static int REQUEST_CODE_MEMBERS = 999;

    public final static String EXTRA_SOCIETY_ID = "sociaty_id";
    public final static String EXTRA_GAME_ID = "game_id";

    protected LinearLayout container;
    protected EditText nameEdit;
    protected RoundImageView iconView;
    protected TextView countText;
    protected SwitchButton needCheckSwitch;
    protected EditText descEdit;

    /**
     * Local path of the cropped icon; it stays null until a picture comes back, and whether it is
     * empty decides which path the create button takes.
     */
    String iconPath;
    private String groupName;
    /**
     * Sent as the note argument of both create requests; it starts empty and no method of this
     * class assigns it.
     */
    String groupNote = "";
    private String groupDesc;
    private boolean needCheck;
    /**
     * Wire form of needCheck: "1" when the switch is on and "0" otherwise, passed only to the
     * guild create request.
     */
    private String needCheckValue = "0";
    private String societyId;
    private int gameId;
    private int userId;
    /**
     * True in guild-group mode and false in discussion-group mode; set by initParams and read by
     * every branch that differs between the two modes.
     */
    boolean isGroup = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_group_add;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // findViews must run before initParams, because the discussion branch of initParams sets a
        // hint on nameEdit.
        super.initViews(savedInstanceState);
        findViews();
        initParams();
        bindListeners();
    }

    private void findViews() {
        container = (LinearLayout) findViewById(R.id.main_container);
        nameEdit = (EditText) findViewById(R.id.add_group_name);
        iconView = (RoundImageView) findViewById(R.id.add_group_icon_show);
        countText = (TextView) findViewById(R.id.add_group_count);
        needCheckSwitch = (SwitchButton) findViewById(R.id.add_group_need_check);
        descEdit = (EditText) findViewById(R.id.add_group_desc_et);
    }

    private void initParams() {
        // Either extra alone selects guild mode; an absent game id then defaults to 0 and an
        // absent society id to null.
        if(getIntent().hasExtra(EXTRA_GAME_ID)
                || getIntent().hasExtra(EXTRA_SOCIETY_ID)) {//群组
            gameId = getIntent().getIntExtra(EXTRA_GAME_ID, 0);
            societyId = getIntent().getStringExtra(EXTRA_SOCIETY_ID);
            isGroup = true;
        } else {//讨论组
            // Discussion mode hides the need-check and description rows and relabels the avatar,
            // members and create texts, so one layout serves both modes.
            LinearLayout needCheckGroup = (LinearLayout) findViewById(R.id.add_group_need_check_group);
            RelativeLayout descLayout = (RelativeLayout) findViewById(R.id.add_group_desc);
            needCheckGroup.setVisibility(View.GONE);
            descLayout.setVisibility(View.GONE);
            isGroup = false;
            TextView avatarLabel = (TextView) findViewById(R.id.add_group_avatar);
            TextView membersLabel = (TextView) findViewById(R.id.add_group_members);
            TextView createLabel = (TextView) findViewById(R.id.add_group_create);
            avatarLabel.setText("讨论组头像");
            membersLabel.setText("讨论组成员");
            createLabel.setText("创建讨论组");
            nameEdit.setHint("讨论组名称");
        }
        setLeftTextAction(isGroup ? "创建群组" : "创建讨论组");
        // Read once here and reused as the creator id in the create requests.
        userId = UserSession.getInstance().getUserId();
    }

    private void bindListeners() {
        findViewById(R.id.add_group_icon).setOnClickListener(this);
        findViewById(R.id.add_group_select).setOnClickListener(this);
        findViewById(R.id.add_group_create).setOnClickListener(this);
        findViewById(R.id.add_group_need_check).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_group_icon:
                Intent intent = new Intent(context, DialogPicActivity.class);
                // Asks the picker for a 500 by 500 crop; the result is matched under code 103.
                intent.putExtra("width", 500);
                intent.putExtra("height", 500);
                intent.putExtra("isCrop", true);
                startActivityForResult(intent, 103);
                break;
            case R.id.add_group_select:
                if(isGroup)
                    openMemberPicker();
                else
                    openAllMemberPicker();
                break;
            case R.id.add_group_need_check:
                // The switch state is tracked only by flipping this flag on each click: the first
                // click gives true and "1", a second click gives false and "0".
                needCheck = !needCheck;
                needCheckValue = needCheck ? "1" : "0";
                break;
            case R.id.add_group_create:
                // An empty icon path means no picture was picked, so the group is created at once;
                // otherwise the icon is uploaded first through createDiscussGroup.
                if(TextUtils.isEmpty(iconPath)) {
                    createGroup();
                } else {
                    createDiscussGroup(iconPath);
                }
                break;
        }
    }

    private void openMemberPicker() {
        Intent intent = new Intent(context, MemberListActivity.class);
        intent.putExtra(MemberListActivity.MEMBER_OPTION_KEY, MemberListActivity.INVITE_ACTION_KEY);
        intent.putExtra(MemberListActivity.MEMBER_LEVEL_KEY, "-1");
        intent.putExtra(MemberListActivity.SOCIATY_ID_KEY, societyId);
        intent.putExtra(MemberListActivity.IS_MAIN_GROUP_KEY, false);
        intent.putExtra(MemberListActivity.HAS_RESULT_KEY, true);
        intent.putExtra(MemberListActivity.GROUP_ID_KEY, PageTracker.getInstance().getCurrentGroupId() + "");
        startActivityForResult(intent, REQUEST_CODE_MEMBERS);
    }

    private void openAllMemberPicker() {
        Intent intent = new Intent(context, MemberListActivity.class);
        intent.putExtra(MemberListActivity.MEMBER_OPTION_KEY, MemberListActivity.INVITE_ACTION_KEY);
        intent.putExtra(MemberListActivity.IS_MAIN_GROUP_KEY, false);
        intent.putExtra(MemberListActivity.HAS_RESULT_KEY, true);
        intent.putExtra(MemberListActivity.IS_DISCUSS_GROUP_KEY, true);
        startActivityForResult(intent, REQUEST_CODE_MEMBERS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 按 resultCode 区分返回结果
        switch (resultCode) {
            case REQUEST_CODE_MEMBERS:
                Bundle b = data.getExtras();
                if(b != null) {
                    // The ids arrive comma-separated; for example "12,34,56" splits into three
                    // parts and shows 已邀请 3 人, while an empty string clears the count text.
                    selectedIds = b.getString("ids");
                    String[] ids = selectedIds.split(",");
                    countText.setText(!TextUtils.isEmpty(selectedIds) ? "已邀请 " + ids.length + " 人" : "");
                }
                break;
            case 103:
                // The path is stored even when empty, which sends the next create click down the
                // no-icon branch; only a non-empty path replaces the shown icon.
                iconPath = data.getStringExtra("path");
                if (!TextUtils.isEmpty(iconPath)) {
                    Bitmap bitmap = BitmapUtils.decodeFile(iconPath, 0, 0);
                    iconView.setImageBitmap(bitmap);
                }
                break;
        }
    }

    /**
     * Rejects a blank trimmed name, then hands the icon upload to DiscussCreateCallback; this
     * method itself sends no create request.
     */
    private void createDiscussGroup(String iconPath) {
        groupName = nameEdit.getText().toString().trim();
        if(TextUtils.isEmpty(groupName)) {
            ToastUtils.show(context, "群名称不能为空");
            return;
        }
        utils.uploadFile(context, MyApplication.UPLOAD_URL,
                iconPath, new DiscussCreateCallback(this));
    }

    /**
     * Static, so every instance shares it and it outlives a single screen; onDestroy clears it so
     * the next instance starts with no entries.
     */
    public static Map<String, Boolean> checkedMembers = new HashMap<>();
    /**
     * Comma-separated member ids from the picker; createGroup will not send a request while this
     * is empty.
     */
    public String selectedIds;

    public void createGroup() {

        groupName = nameEdit.getText().toString().trim();
        // Both checks return early with a toast worded for the current mode, so no request goes
        // out without a name and at least one selected member.
        if(TextUtils.isEmpty(groupName)) {
            ToastUtils.show(context, (isGroup ? "群" : "讨论组") + "名称不能为空");
            return;
        }
        if(TextUtils.isEmpty(selectedIds)) {
            ToastUtils.show(context, "请选择" + (isGroup ? "群成员" : "讨论组成员"));
            return;
        }
        groupDesc = descEdit.getText() + "";
        if(selectedIds == null || TextUtils.isEmpty(selectedIds)) {
            selectedIds = String.valueOf(userId);
        }
        // One builder call serves both modes. Guild mode sends user, society, game, note, name,
        // need-check flag, description and member ids. Discussion mode sends only name, note, user
        // and member ids.
        ApiRequest request = RequestBuilder.build(isGroup ?
                GuildApi.getInstance().createGroup(String.valueOf(userId), societyId, String.valueOf(gameId), groupNote, groupName,
                        needCheckValue, groupDesc, selectedIds) : DiscussApi.getInstance().createDiscussGroup(groupName, groupNote, String.valueOf(userId), selectedIds));
        // The reply goes to GroupCreateCallback, which receives this activity.
        utils.request(context, getPageDelegate(),
                request.url, request.params,
                StringUtils2.getString(R.string.submit), new GroupCreateCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so the static map does not carry this screen's entries
        // into a later one.
        checkedMembers.clear();
    }

}
