/*
 * Edits a guild's name, description, notice, open switch, head image and banner, and can delete
 * the guild. onCreate finds the views, fills them from the guild header passed in the intent, and
 * registers on the event bus. Picked images come back through onActivityResult. A
 * SociatyUpateEvent starts a save: each newly picked image is uploaded, an unchanged one is sent
 * as "0", and submitSociaty sends the update once both upload flags are true. The handler
 * dismisses the progress dialog and closes the screen on a success message.
 */
package com.miverix.lulu.ui.aty.sociaty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.squareup.otto.Subscribe;
import com.belvaro.lulu.image.bitmap.BitmapUtils;
import com.belvaro.lulu.util.ToastUtils;
import com.belvaro.lulu.widget.RoundImageView;
import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.view.widget.SwitchButton;
import com.miverix.lulu.R;
import com.miverix.lulu.app.MyApplication;
import com.miverix.lulu.db.model.DB_GetSociatyHeader;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.event.SociatyUpateEvent;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.EventBusHelper;
import com.miverix.lulu.ui.utils.GameListRequests;
import com.miverix.lulu.ui.utils.ImageLoader;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.ui.widget.dialog.DialogDepartActivity;
import com.miverix.lulu.utils.UserManager;

import java.util.HashMap;
import java.util.List;

public class SociatyEditActivity extends BaseActivity {

    private LinearLayout rootLayout;
    private RelativeLayout bannerLayout;
    private RoundImageView bannerImage;
    private RoundImageView headImage;
    private TextView nameView;
    private EditText descEdit;
    private EditText noticeEdit;
    private LinearLayout clickLayout;
    SwitchButton openSwitch;

    /**
     * Guild data from the "data" extra. deleteSociaty, updateSociatyInfo and submitSociaty read it
     * without a null check, so they need it set.
     */
    DB_GetSociatyHeader header;
    /**
     * Path of the most recent pick, whether banner or head.
     */
    private String imagePath;
    private String bannerPath;
    private String headPath;
    String bannerUrl;
    String headUrl;
    private int memberLevel;
    LoadingDialog progressDialog;
    /**
     * Both flags are set false when a save starts and set true once that image needs no more work.
     * submitSociaty proceeds only when both are true.
     */
    boolean bannerUploaded;
    boolean headUploaded;

    private final String bannerKey = "imgBackground";
    private final String headKey = "imgHead";
    /**
     * Stands for "no value". A stored description or notice of "0" counts as empty, and "0" is
     * sent as the image URL when no new image was picked.
     */
    private final String emptyValue = "0";

    public static String successValue = "success";

    /**
     * A what of 0 carries a result in obj: "success" shows a toast and finishes the screen, and
     * either way the progress dialog is dismissed, as it is for a what of 1. progressDialog must
     * already exist, which initData ensures.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    if(successValue.equals(msg.obj.toString())) {
                        ToastUtils.show(mContext, "公会信息更新成功");
                        finish();
                    }
                    progressDialog.dismiss();
                    break;
                case 1:
                    progressDialog.dismiss();
                    break;
            }
        }
    };

    @InjectView(R.id.sociaty_edit_avatar)
    protected RelativeLayout lay_avatar;  // 公会头像

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sociaty_edit_a);
        initViews();
        initData();
        // Registration comes after the views and the dialog are set up, so an update event cannot
        // reach the screen before progressDialog exists; onDestroy unregisters.
        EventBusHelper.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBusHelper.getInstance().unregister(this);
        super.onDestroy();
    }

    private void initData(){
        // Created before the header check, so the handler and updateSociaty have a dialog even
        // when no header was passed.
        progressDialog = new LoadingDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        header = (DB_GetSociatyHeader) getIntent().getSerializableExtra("data");
        // With no header the views stay unfilled, no member-status request is sent and clickLayout
        // gets no listener.
        if(header != null){
            // 载入头像
            int sociatyHeader = getResources().getDimensionPixelSize(
                    R.dimen.sociaty_head);
            ImageLoader.load(mContext, header.getSociaty_image(),
                    headImage, sociatyHeader, R.drawable.avataaars);
            ImageLoader.load(mContext, header.getSociaty_banner(),
                    bannerImage, sociatyHeader, R.drawable.avataaars);
            nameView.setText(TextUtils.isEmpty(header.getSociaty_name()) ? "" : header.getSociaty_name());
            descEdit.setHint("该会长很懒，什么都没有留下");
            descEdit.setText(TextUtils.isEmpty(header.getSociaty_desc()) || header.getSociaty_desc().equals(emptyValue) ? "" : header.getSociaty_desc());
            // An empty or "0" notice falls back to the guild name, so a guild named "Alpha" with
            // notice "0" shows "Alpha".
            noticeEdit.setText(TextUtils.isEmpty(header.getSociaty_notice()) || header.getSociaty_notice().equals(emptyValue) ?  header.getSociaty_name() : header.getSociaty_notice());
            updateMemberStatus(String.valueOf(userId), header.getSociaty_id());
            clickLayout.setOnClickListener(new ClickLayoutListener(this));
        }
    }

    private void initViews(){
        bannerLayout = (RelativeLayout) findViewById(R.id.sociaty_edit_banner);
        rootLayout = (LinearLayout) findViewById(R.id.sociaty_edit_root);
        bannerImage = (RoundImageView) findViewById(R.id.sociaty_edit_ab_icon);
        headImage = (RoundImageView) findViewById(R.id.sociaty_edit_avatar_icon);
        nameView = (TextView) findViewById(R.id.sociaty_edit_name);
        descEdit = (EditText) findViewById(R.id.sociaty_edit_desc);
        noticeEdit = (EditText) findViewById(R.id.sociaty_edit_notice);
        clickLayout = (LinearLayout) findViewById(R.id.sociaty_edit_click);
        openSwitch = (SwitchButton) findViewById(R.id.sociaty_edit_switch);
        memberLevel = getIntent().getIntExtra(SociatyMemberActivity.memberLevelExtra, 0);
        // The open switch responds to taps only for member levels -1 and 10. A missing extra gives
        // 0, which leaves the switch locked.
        openSwitch.setClickable(memberLevel == -1 || memberLevel == 10);
        TitleBarManager.getInstance().initSociatyEditTitle(rootLayout);
        lay_avatar.setOnClickListener(new AvatarClickListener(this));
        bannerLayout.setOnClickListener(new BannerClickListener(this));
    }

    /**
     * Builds the intent that initData reads; the header travels as a Serializable under "data".
     */
    public static Intent createIntent(Context context,DB_GetSociatyHeader data){
        Intent intent = new Intent(context,SociatyEditActivity.class);
        intent.putExtra("data",data);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent is ignored for every request code.
        if(data != null) {
            switch (requestCode) {
                // Banner pick: the path is decoded at 400 by 400 for the preview and kept in
                // bannerPath for upload.
                case 100:
                    imagePath = data.getStringExtra("path");
                    bannerPath = data.getStringExtra("path");
                    bannerImage.setImageBitmap(BitmapUtils.decode(imagePath, 400, 400));
                    break;
                // Head pick: same handling, decoded with 0 by 0 sizes and kept in headPath.
                case 103:
                    imagePath = data.getStringExtra("path");
                    headPath = data.getStringExtra("path");
                    headImage.setImageBitmap(BitmapUtils.decode(imagePath, 0, 0));
                    break;
                // Delete confirmation: only a value of 1 under backResKey deletes the guild, and a
                // missing value reads as -1.
                case 10:
                    if (data.getIntExtra(DialogDepartActivity.backResKey, -1) == 1){
                        deleteSociaty();
                    }
                    break;
            }
        }
    }

    private void uploadImage(String path,final String uploadImageKey){
        // An empty map goes with the file; uploadImageKey tells UploadCallback whether this is the
        // banner or the head.
        final HashMap<String,List<String>> map = new HashMap<>();
        vhttp.upload(MyApplication.imageUrl, path, map, new UploadCallback(this,uploadImageKey));
    }

    public void deleteSociaty() {

        // Sends the current user id and the header's guild id; DeleteCallback handles the reply.
        ApiRequest apiRequest = RequestBuilder2.build(GameListRequests.deleteSociaty(
                String.valueOf(UserManager.getInstance().getUserId(mContext)),// 用户Id
                header.getSociaty_id())  // 公会Id
        );
        vhttp.request(this,
                apiRequest.url, apiRequest.params,
                R.string.api_error,
                new DeleteCallback(this));
    }

    public void loadSociaty() {
        // Fetches the user's guild through a single-request merge; the callback also receives the
        // unmerged request.
        ApiRequest api = RequestBuilder2.getUserSociaty(userId);
        ApiRequest apiMerge = RequestBuilder2.build(api);
        vhttp.request(
                apiMerge.url,
                apiMerge.params,
                R.string.api_error,
                new LoadSociatyCallback(this,api));
    }

    @Subscribe
    public void updateSociaty(SociatyUpateEvent event){
        // Both flags are reset so that a previous save cannot count toward this one.
        progressDialog.show();
        bannerUploaded = false;
        headUploaded = false;
        // A null bannerPath means no new banner was picked; then the URL becomes "0" and the flag
        // is set at once.
        if(bannerPath != null && bannerPath != ""){
            uploadImage(bannerPath,bannerKey);
        }else{
            bannerUploaded = true;
            bannerUrl = emptyValue;
        }
        // submitSociaty is called here only when the head needs no upload, and it does nothing
        // while a banner upload is pending. Whatever completes an upload has to set its flag,
        // store its URL and call submitSociaty again for the update to go out.
        if(headPath != null && headPath != ""){
            uploadImage(headPath,headKey);
        }else{
            headUploaded = true;
            headUrl = emptyValue;
            submitSociaty();
        }
    }

    public void updateSociatyInfo(String sociatyId,String sociatyName,String imgHeadUrl,String sociatyNotice,String sociatyDesc,
                                  String isOpenStatus,String imgbackGroundUrl) {

        // Arguments are positional: guild id from the header, name, head URL, notice, a fixed 0,
        // description, open flag, another fixed 0, and then the banner URL.
        ApiRequest apiRequest = RequestBuilder2.build(GameListRequests.updateSociaty(
                        header.getSociaty_id(),  // 公会Id
                        sociatyName,            // 公会名字
                        imgHeadUrl,             // 公会头像
                        sociatyNotice,             // 公会公告
                        String.valueOf(0),
                        sociatyDesc,          // 公会宣言
                        isOpenStatus,              // 开放信息
                        String.valueOf(0),
                        imgbackGroundUrl            // 背景图
                )
        );
        vhttp.request(this,
                apiRequest.url, apiRequest.params,
                R.string.api_error,
                new UpdateCallback(this));
    }

    private void updateMemberStatus(final String userId,final String sociatyId){
        // The member-status request goes through GameListRequests.merge; an error resource of 0 is
        // passed, and the callback receives the merged request.
        ApiRequest loadSociatiesMerge = GameListRequests
                .merge(GameListRequests.getMemberStatus(userId, sociatyId));
        vhttp.request(
                mContext,
                loadSociatiesMerge.url,
                loadSociatiesMerge.params,
                0,
                new MemberStatusCallback(this,loadSociatiesMerge));
    }

    final void submitSociaty(){
        // Returns at once until both images are settled.
        if(bannerUploaded && headUploaded){
            String sociatyName = nameView.getText().toString();
            String sociatyDesc = descEdit.getText().toString();
            String sociatyNotice = noticeEdit.getText().toString();
            // A checked switch sends "1", an unchecked one "0".
            String isOpenStatus = openSwitch.isChecked() ? "1" : "0";
            // An empty name stops the save: a toast asks for a name and the dialog is dismissed so
            // the user can try again.
            if (TextUtils.isEmpty(sociatyName)) {
                ToastUtils.show(mContext, "请输入公会名称");
                progressDialog.dismiss();
            }else{
                updateSociatyInfo(header.getSociaty_id(),sociatyName,headUrl,sociatyNotice,sociatyDesc,isOpenStatus,bannerUrl);
            }
        }

    }
}
