/*
 * Edits a guild's settings screen: it shows the header passed in the intent, lets the user replace
 * the avatar and background, edit the introduction, manifesto and join-verification switch, and
 * save, exit or dissolve the guild. Picked images come back through onActivityResult as file
 * paths. Saving runs submitImages, which starts an upload for each picked image, and then
 * submitSociatyInfo, which sends updateSociaty only once avatarDone and backgroundDone are both
 * true. Those flags and the avatarId and backgroundId fields are the state shared between the
 * submit methods and the upload callback; onResume clears both flags. The IM listener is
 * registered in initViews and unregistered in onDestroy.
 */
package com.miverix.lulu.ui.activity.guild;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yl.imsdk.service.IMService;
import com.prinetra.im.imservice.support.GroupUpdateListener;
import com.prinetra.lib.session.UserSession;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.net.request.RequestBuilder;
import com.prinetra.lib.util.ToastUtils;
import com.prinetra.lib.util.BitmapUtils;
import com.belvaro.lulu.widget.RoundImageView;
import com.miverix.lulu.view.widget.SwitchButton;
import com.miverix.lulu.R;
import com.miverix.lulu.app.MyApplication;
import com.miverix.lulu.http.model.GetSociatyHeader;
import com.miverix.lulu.http.api.guild.GuildApi;
import com.miverix.lulu.ui.base.BActivity;
import com.miverix.lulu.ui.widget.dialog.ConfirmDialog;
import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.utils.ImageLoader2;

public class SociatyEditActivity extends BActivity {
	protected RelativeLayout avatarLayout;
	private RelativeLayout backgroundLayout;
	private RoundImageView backgroundImage;
	private RoundImageView avatarImage;
	private TextView nicknameView;
	private EditText synopsisEdit;
	private EditText manifestoEdit;
	private TextView dissolveView;
	SwitchButton verifySwitch;
	private GetSociatyHeader sociatyHeader;
	private String imagePath;
	private String backgroundPath;
	private String avatarPath;
	/**
	 * Upload type tags passed to the upload callback so it can tell which image finished.
	 */
	private final String BACKGROUND_TYPE = "imgBackground";
	private final String HEAD_TYPE = "imgHead";
	/**
	 * Sent as the image id when no new image was picked, and treated as "not set" for the
	 * introduction and manifesto in initData.
	 */
	private final String DEFAULT_ID = "0";
	/**
	 * Member id of the logged-in user, sent as a string with every guild request below.
	 */
	private int sessionKey = 0; // 用户的session
	private static final String EXTRA_DATA = "data";
	public static final int REQUEST_BACKGROUND = 100;
	/**
	 * Read from EXTRA_SOCIATY_VERIFY and sent to the handler as the message code.
	 */
	private int actionMode = 0; // 公会的验证设置
	public static String EXTRA_SOCIATY_VERIFY = "SOCIATY_VERIFY";
	public static String EXTRA_MEMBER_LEVEL = "MEMBER_LEVEL";
	/**
	 * A value of -1 selects the dissolve wording for the button and the confirm dialog; any other
	 * value selects the exit wording.
	 */
	int memberLevel;
	IMService imService;
	ConfirmDialog confirmDialog;
	LoadingDialog loadingDialog;
	/**
	 * Completion flags for the two images; submitSociatyInfo does nothing until both are true.
	 */
	boolean avatarDone, backgroundDone;
	String avatarId, backgroundId;
	GroupUpdateListener imListener = new EditGroupUpdateListener(this);

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_sociaty_edit;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		imListener.register(this);
		findViews();
		initData();
	}

	private void findViews() {
		backgroundLayout = (RelativeLayout) findViewById(R.id.lay_guild_bg);
		backgroundImage = (RoundImageView) findViewById(R.id.img_guild_bg);
		avatarImage = (RoundImageView) findViewById(R.id.img_avatar);
		avatarLayout = (RelativeLayout) findViewById(R.id.lay_avatar);
		nicknameView = (TextView) findViewById(R.id.edit_nickname);
		synopsisEdit = (EditText) findViewById(R.id.edit_synopsis);
		manifestoEdit = (EditText) findViewById(R.id.edit_manifesto);
		dissolveView = (TextView) findViewById(R.id.lay_dissolve);
		verifySwitch = (SwitchButton) findViewById(R.id.switchbutton);
		memberLevel = getIntent().getIntExtra(EXTRA_MEMBER_LEVEL, 0);
		actionMode = getIntent().getIntExtra(EXTRA_SOCIATY_VERIFY, 0);
		avatarLayout.setOnClickListener(new AvatarClickListener(this));
		backgroundLayout.setOnClickListener(new BackgroundClickListener(this));
		// 初始化app session
		sessionKey = UserSession.getInstance().getMemberId();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each time the screen resumes, for example after the image picker, upload tracking starts
		// again from not done.
		backgroundDone = false;
		avatarDone = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		imListener.unregister(this);
	}

	private void initData() {
		setLeftTextAction("设置");
		handler.sendEmptyMessage(actionMode);
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.setMessage("数据提交中");
		// Everything below, including the Save button, is set up only when the intent carries a
		// header, which createIntent puts under EXTRA_DATA.
		sociatyHeader = (GetSociatyHeader) getIntent().getSerializableExtra(
				EXTRA_DATA);
		if (sociatyHeader != null) {
			int defaultAvatarSize = getResources().getDimensionPixelSize(
					R.dimen.global_menu_avatar_size);
			ImageLoader2.loadAvatar(
					context,
					sociatyHeader.getSociaty_image(),
					avatarImage,
					defaultAvatarSize,
					R.drawable.user_default);
			ImageLoader2.loadAvatar(
					context,
					sociatyHeader.getSociaty_banner(),
					backgroundImage,
					defaultAvatarSize,
					R.drawable.user_default);
			nicknameView
					.setText(!TextUtils.isEmpty(sociatyHeader.getSociaty_name()) ? sociatyHeader
							.getSociaty_name() : "");
			// An introduction equal to "0" counts as unset and shows as empty.
			synopsisEdit
					.setText(!TextUtils.isEmpty(sociatyHeader.getSociaty_desc())
							&& !sociatyHeader.getSociaty_desc()
									.equals(DEFAULT_ID) ? sociatyHeader
							.getSociaty_desc() : "");
			// An unset manifesto falls back to the guild name rather than to an empty field.
			manifestoEdit
					.setText(!TextUtils.isEmpty(sociatyHeader
							.getSociaty_notice())
							&& !sociatyHeader.getSociaty_notice().equals(
									DEFAULT_ID) ? sociatyHeader
							.getSociaty_notice() : sociatyHeader
							.getSociaty_name());
			dissolveView
					.setText(memberLevel == -1 ? R.string.dismiss_sociaty
							: R.string.exit_sociaty);
			dissolveView.setOnClickListener(new DissolveClickListener(this));
			rightTvText.setText("保存");
			rightTvText.setVisibility(View.VISIBLE);
			rightTvText.setOnClickListener(new SaveClickListener(this));
		}
	}

	/**
	 * 展示退出对话框
	 */
	final void showExitDialog() {
		// The message and the button labels depend on memberLevel, and ExitConfirmListener handles
		// the confirmation.
		confirmDialog = new ConfirmDialog(
				context,
				memberLevel == -1 ? "是否解散当前公会？"
						: "退出该公会后，需要再等待24个小时才能再次申请加入其它公会，确定要退出么？",
				"取消",
				"确定");
		confirmDialog.setOnConfirmListener(new ExitConfirmListener(this));
	}

	public static Intent createIntent(Context context, GetSociatyHeader header) {
		Intent in = new Intent(context, SociatyEditActivity.class);
		in.putExtra(EXTRA_DATA, header);
		return in;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode is not checked, so any returned intent with a "path" replaces the image;
		// imagePath always holds the most recent pick of either kind.
		if (data != null) {
			switch (requestCode) {
			case REQUEST_BACKGROUND:
				imagePath = data.getStringExtra("path");
				backgroundPath = data.getStringExtra("path");
				// Background previews are decoded with 400 by 400 arguments, while the avatar
				// preview below passes 0 and 0.
				backgroundImage.setImageBitmap(BitmapUtils.decodeFile(
						imagePath,
						400,
						400));
				break;
			case 103:
				imagePath = data.getStringExtra("path");
				avatarPath = data.getStringExtra("path");
				avatarImage.setImageBitmap(BitmapUtils.decodeFile(
						imagePath,
						0,
						0));
				break;
			}
		}
	}

	/**
	 * 上传图片
	 * 
	 * @param path 图片路径
	 * @param uploadType 图片类型
	 */
	private void uploadImage(String path, final String uploadType) {
		// Posts the file to MyApplication.UPLOAD_URL; ImageUploadCallback receives the type tag to
		// tell the avatar and background uploads apart.
		utils.uploadFile(context, MyApplication.UPLOAD_URL, path, new ImageUploadCallback(this,
				uploadType));
	}

	/**
	 * 退出社团
	 */
	public void quitSociaty() {
		GuildApi sociatyApi = GuildApi.getInstance();
		ApiRequest request = RequestBuilder.build(sociatyApi.quitSociaty(
				String.valueOf(sessionKey),
				sociatyHeader.getSociaty_id()));
		utils.request(
				this,
				getPageDelegate(),
				request.url,
				request.params,
				getResources().getString(R.string.Is_submiting),
				new QuitSociatyCallback(this));
	}

	/**
	 * 解散社团
	 */
	public void dissolveSociaty() {
		GuildApi sociatyApi = GuildApi.getInstance();
		// Only the user's member id is sent; no guild id is part of this request.
		ApiRequest request = RequestBuilder.build(sociatyApi.dissolveSociaty(String
				.valueOf(sessionKey)));
		utils.request(
				context,
				getPageDelegate(),
				request.url,
				request.params,
				getResources().getString(R.string.Is_submiting),
				new DissolveSociatyCallback(this, request));
	}

	public void submitImages() {
		// The dialog is dismissed by submitSociatyInfo when validation fails.
		loadingDialog.show();
		// 未选择的图片使用默认值
		if (backgroundPath != null && backgroundPath != "") {
			uploadImage(backgroundPath, BACKGROUND_TYPE);
		} else {
			backgroundDone = true;
			backgroundId = DEFAULT_ID;
		}
		if (avatarPath != null && avatarPath != "") {
			uploadImage(
					avatarPath,
					HEAD_TYPE);
		} else {
			avatarDone = true;
			avatarId = DEFAULT_ID;
			// Submitting from here only happens when no avatar was picked. With only a background
			// picked, avatarDone is true but backgroundDone is still false, so this call returns
			// without sending anything.
			submitSociatyInfo();
		}
	}

	/**
	 * 更新社团信息
	 * 
	 * @param sociatyId 社团id
	 * @param sociatyImage 头像
	 * @param notice 宣言
	 * @param sociatyDesc 介绍
	 * @param type 是否验证
	 * @param background 背景图片
	 */
	public void updateSociatyInfo(String sociatyId, String sociatyImage,
			String notice, String sociatyDesc, String type, String background) {
		GuildApi sociatyApi = GuildApi.getInstance();
		ApiRequest request = RequestBuilder.build(sociatyApi.updateSociaty(
				sociatyId,
				sociatyImage,
				notice,
				sociatyDesc,
				type,
				background,
				String.valueOf(sessionKey)));
		// The member id is added as the last argument after the six guild fields.
		utils.request(
				this,
				getPageDelegate(),
				request.url,
				request.params,
				getResources().getString(R.string.Is_submiting),
				new UpdateSociatyCallback(this));
	}

	private Handler handler = new VerifyStateHandler(this);

	final void submitSociatyInfo() {
		if (backgroundDone && avatarDone) {
			String nickname = nicknameView.getText().toString();
			String synopsis = synopsisEdit.getText().toString();
			String manifesto = manifestoEdit.getText().toString();
			// The verification switch is sent as "1" when on and "0" when off.
			String type = verifySwitch.isChecked() ? "1" : "0";
			if (TextUtils.isEmpty(nickname)) {
				ToastUtils.show(context, "请输入公会名称");
				loadingDialog.dismiss();
				return;
			}
			// The limit is on String.length: 300 characters pass and 301 are rejected with a
			// toast.
			if (synopsis.length() > 300) {
				ToastUtils.show(
						context,
						"公会介绍字数超过300字符的限制，请修改后添加！");
				loadingDialog.dismiss();
				return;
			}
			if (manifesto.length() > 300) {
				ToastUtils.show(
						context,
						"公会宣言字数超过300字符的限制，请修改后添加！");
				loadingDialog.dismiss();
				return;
			}
			// The avatar id goes in as the guild image and the manifesto as the notice; the guild
			// name is checked above but is not part of the update.
			updateSociatyInfo(
					sociatyHeader.getSociaty_id(),
					avatarId,
					manifesto,
					synopsis,
					type,
					backgroundId);
		}
	}

	/**
	 * 退出社团
	 */
	public void leaveSociaty() {
		GuildApi sociatyApi = GuildApi.getInstance();
		// Unlike quitSociaty, the guild id is converted with String.valueOf before it is sent.
		ApiRequest request = RequestBuilder.build(sociatyApi.leaveSociaty(
				String.valueOf(sessionKey),
				String.valueOf(sociatyHeader.getSociaty_id())));
		utils.request(
				context,
				getPageDelegate(),
				request.url,
				request.params,
				getResources().getString(R.string.Is_submiting),
				new LeaveSociatyCallback(this));
	}

}
