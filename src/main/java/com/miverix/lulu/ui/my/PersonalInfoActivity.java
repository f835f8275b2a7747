/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender, birthday and signature.
 * The Member passed in under the "m" extra is the shared state. Row clicks either open child
 * screens (photo capture, nickname, signature), whose results onActivityResult writes back into
 * member, or open in-place pickers that change member directly; dataBinding then redraws every row
 * from member. A new avatar is uploaded as soon as it is chosen: onActionChanges does the upload
 * and onLoaded reports it. Other fields are sent together only when submit is pressed, through a
 * Volley request. On a successful save the member is stored in GlobalData, an
 * "action.member_update" broadcast is sent and the screen closes.
 */
package com.miverix.lulu.ui.my;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.easemob.chat.EMChatManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.entities.Member;
import com.miverix.lulu.entities.httpresult.ResponseBase;
import com.miverix.lulu.net.MainHttpClient;
import com.miverix.lulu.ocs_volley.luluRequst.users.InsertFilterRequest;
import com.miverix.lulu.ocs_volley.luluRequst.users.MemberUpdateInfoRequest;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.ui.base.BaseEditActivity;
import com.miverix.lulu.ui.single.TakePhotoActivity;
import com.miverix.lulu.util.DateUtils;
import com.miverix.lulu.util.GlobalData;
import com.miverix.lulu.util.PhotoUtil;
import com.miverix.lulu.widget.RoundImageViewNew;
import com.miverix.lulu.widget.scrollerpicker.SelectBirthday;

public class PersonalInfoActivity extends BaseEditActivity implements
		DialogInterface.OnClickListener {

	/**
	 * Request codes given to startActivityForResult; onActivityResult switches on PHOTO, NICK_NAME
	 * and SIGNATURE.
	 */
	public static final int PHOTO = 0;
	public static final int NICK_NAME = 3;
	public static final int GENDER = 4;
	public static final int BIRTHDAY = 5;
	public static final int SIGNATURE = 6;

	/**
	 * UPDATE_NIKE_NAME and UPDATE_SIGNATURE also serve as the extra keys sent to and read back
	 * from the nickname and signature screens; UPDATE_PHOTO and SAVE_INFO are the action keys run
	 * through ActionTask.
	 */
	public static final String ERROR = "error";
	public static final String UPDATE_BIRTHDAY = "update_birthday";
	public static final String UPDATE_GENDER = "update_gender";
	public static final String UPDATE_NIKE_NAME = "update_nike_name";
	public static final String UPDATE_PHOTO = "update_photo";
	public static final String UPDATE_SIGNATURE = "update_signature";
	public static final String SAVE_INFO = "save_info";
	public static final String GET_MEMBER_INFO = "get_member_info";

	private Button personnal_info_btn_submit;
	private SelectBirthday selectBirthday;
	private RoundImageViewNew iv_avatar;
	private TextView tv_nickname;
	private TextView tv_birthday;
	private TextView tv_signature;
	private String[] items;
	private AlertDialog genderDialog;
	/**
	 * The profile being edited. Every editor changes this object and dataBinding reads only from
	 * it, so it must be set before initView and dataBinding run.
	 */
	private Member member;
	/**
	 * Image bytes from the photo screen. They are kept in a field because the upload in
	 * onActionChanges reads them after onActivityResult has returned.
	 */
	private byte[] img;

	public PersonalInfoActivity() {
		super(R.layout.layout_personal_info);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		if (getIntent().getExtras() != null) {
			// The caller must supply the member under "m"; almost every method after this
			// dereferences it.
			member = (Member) getIntent().getExtras().getSerializable("m");
		}
		// Gender choices in dialog order. Index 0 becomes code "1" and index 1 becomes code "2" in
		// the dialog onClick, which matches parseGender.
		items = new String[] { "男", "女" };

		setTitle("个人资料");
		setBack("");

		initView();
		dataBinding();

	}

	private void initView() {

		RelativeLayout layout_avatar = (RelativeLayout) findViewById(R.id.layout_avatar);
		layout_avatar.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(PersonalInfoActivity.this, TakePhotoActivity.class);
				Bundle bundle = new Bundle();
				// Selects the avatar capture mode. The result comes back either with RESULT_PHOTO
				// or with RESULT_OK under request code PHOTO.
				bundle.putString("PHOTO_TYPE", "TAKE_AVATAR");
				intent.putExtras(bundle);
				PersonalInfoActivity.this.startActivityForResult(intent, PHOTO);
			}
		});

		RelativeLayout layout_nickname = (RelativeLayout) findViewById(R.id.layout_nickname);
		layout_nickname.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(PersonalInfoActivity.this,
						SaveNickNameActivity.class);
				Bundle bundle = new Bundle();
				// The current nickname is passed in so the edit box starts filled;
				// SaveNickNameActivity returns the new nickname under this same key.
				bundle.putString(UPDATE_NIKE_NAME,
						member.getMember_nick_name());
				intent.putExtras(bundle);

				PersonalInfoActivity.this
						.startActivityForResult(intent, NICK_NAME);
			}
		});

		RelativeLayout layout_gender = (RelativeLayout) findViewById(R.id.layout_gender);
		layout_gender.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showGenderDialog();
			}
		});

		RelativeLayout layout_birthday = (RelativeLayout) findViewById(R.id.layout_birthday);
		layout_birthday.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showBirthdayDialog();
			}
		});

		RelativeLayout layout_signature = (RelativeLayout) findViewById(R.id.layout_signature);
		layout_signature.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(PersonalInfoActivity.this,
						EditSignatureActivity.class);
				Bundle bundle = new Bundle();
				// A stored signature of "0" is treated as no signature, so the editor opens empty
				// instead of showing "0".
				bundle.putString(UPDATE_SIGNATURE, member.getMember_sign()
						.equals("0") ? "" : member.getMember_sign());
				intent.putExtras(bundle);

				PersonalInfoActivity.this.startActivityForResult(intent,
						SIGNATURE);
			}
		});
		
		personnal_info_btn_submit = (Button) this
				.findViewById(R.id.personnal_info_btn_submit);
		personnal_info_btn_submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 更新数据
				if(member.hashCode() != GlobalData.getInstance().hashCode()) {
					// Runs only when member's hash code differs from that of the GlobalData
					// instance. Nickname, signature, gender and birthday edits stay local to
					// member until this call sends them.
					updateMemberInfo();
				}
			}
		});
	}

	/**
	 * Maps member_sex to a label. Empty or null becomes 0 and so "保密"; "1" gives "男", "2" gives
	 * "女", and any other number also gives "保密". A non-numeric value makes Integer.parseInt throw.
	 */
	private String parseGender() {

		String sex = "";
		int gender = 0;
		if (!TextUtils.isEmpty(member.getMember_sex())) {
			gender = Integer.parseInt(member.getMember_sex());
		}
		switch (gender) {
		case 1:
			sex = "男";
			break;
		case 2:
			sex = "女";
			break;
		default:
			sex = "保密";
			break;
		}
		return sex;
	}

	/**
	 * Looks up the views and fills each one from member. It is called again after every edit, so
	 * the screen mirrors member.
	 */
	private void dataBinding() {

		iv_avatar = (RoundImageViewNew) findViewById(R.id.iv_avatar);
		String avatar = member.getMember_photo();
		if (!TextUtils.isEmpty(avatar)) {
			// Only a non-empty URL is loaded; otherwise the view keeps whatever it already shows.
			ImageLoader.getInstance().displayImage(avatar, iv_avatar);
		}

		tv_nickname = (TextView) findViewById(R.id.tv_nickname);
		tv_nickname.setText(member.getMember_nick_name());

		TextView tv_gender = (TextView) findViewById(R.id.tv_gender);
		tv_gender.setText(parseGender());

		tv_birthday = (TextView) findViewById(R.id.tv_birthday);
		// Birthday is held as a timestamp string. Empty or "0" means unset and shows a prompt;
		// otherwise DateUtils.GetTimestampByDate formats it as a date.
		if (TextUtils.isEmpty(member.getMember_birthday()) || member.getMember_birthday().equals("0")) {
			tv_birthday.setText("设置您的生日");
		} else {
			tv_birthday.setText(DateUtils.GetTimestampByDate(member
					.getMember_birthday()));
		}

		tv_signature = (TextView) findViewById(R.id.tv_signature);
		tv_signature.setText(member.getMember_sign());

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);

		// RESULT_PHOTO is checked before the request code, so a photo result is handled whichever
		// request started it. A byte array shorter than 2 is ignored and nothing is uploaded.
		if(resultCode == TakePhotoActivity.RESULT_PHOTO) {
			img = data.getExtras().getByteArray("img");
			if (img != null && img.length >= 2) {
				iv_avatar.setImageBitmap(PhotoUtil.Bytes2Bimap(img));
				// Shows the picked image at once, then uploads it through ActionTask under the
				// UPDATE_PHOTO key.
				new ActionTask(PersonalInfoActivity.this, "修改头像")
				.execute(UPDATE_PHOTO);
			}
		} else {
			// A child screen that closes without returning data leaves member unchanged.
			if (data != null) {

				Bundle bundle = data.getExtras();
				switch (requestCode) {
				case PHOTO:
					if (resultCode == Activity.RESULT_OK) {
						img = bundle.getByteArray("img");
						if (img != null) {
							iv_avatar.setImageBitmap(PhotoUtil.Bytes2Bimap(img));
							new ActionTask(PersonalInfoActivity.this, "数据提交中")
							.execute(UPDATE_PHOTO);
						}
					}
					break;
		
				case NICK_NAME:
					if (resultCode == Activity.RESULT_OK) {
						member.setMember_nick_name(bundle
								.getString(UPDATE_NIKE_NAME));
						tv_nickname.setText(bundle.getString(UPDATE_NIKE_NAME));
					}
					break;
		
				case SIGNATURE:
					if (resultCode == Activity.RESULT_OK) {
						member.setMember_sign(bundle.getString(UPDATE_SIGNATURE));
						tv_signature.setText(bundle.getString(UPDATE_SIGNATURE));
					} else if (resultCode == -255) {
		
						// A -255 result from the signature screen is reported as a signature of
						// invalid length, and member keeps its old signature.
						this.ShowToast("签名长度不符合规定");
					}
					break;
		
				default:
					break;
				}
				// Redraws every row from member, including the avatar from the stored member_photo
				// URL.
				dataBinding();
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public String onActionChanges(String... args) {
		// Does the work for an ActionTask key. UPDATE_PHOTO uploads img and, on LULU_NET_SUCCESS,
		// stores the returned data in member as the new photo URL. SAVE_INFO sends the whole
		// member. Results go into jrPhoto and jrUpload for onLoaded, and the key is returned
		// unchanged.
		if (args[0].equals(UPDATE_PHOTO)) {
			jrPhoto = userHttp.UploadUserImg(img);
			if (jrPhoto != null && jrPhoto.getErrorCode() == MainHttpClient.LULU_NET_SUCCESS) {
				member.setMember_photo(jrPhoto.getData());
			}
		} else if (args[0].equals(SAVE_INFO)) {
			jrUpload = null;
			jrUpload = userHttp.MemberUpdateInfo(member);
		} 
		return args[0];
	}

	private Boolean isupdate = false;

	/**
	 * Filled by onActionChanges and read by onLoaded; null means that request produced no
	 * response.
	 */
	private ResponseBase jrPhoto, jrUpload;

	@Override
	public void onLoaded(String... result) {
		// On a successful upload the new URL is shown, member is copied into GlobalData and
		// "action.member_update" is broadcast. A failure with a response shows its message; a null
		// response shows nothing.
		if (result[0].equals(UPDATE_PHOTO)) {
			if (jrPhoto != null && jrPhoto.getErrorCode() == MainHttpClient.LULU_NET_SUCCESS) {
				this.ShowToast("保存设置成功");
				ImageLoader.getInstance().displayImage(member.getMember_photo(), iv_avatar, LuluApplication.getImgDisplay());
				GlobalData.getInstance().setAllUserData(member);

				Intent i = new Intent();
				i.setAction("action.member_update");
				sendBroadcast(i);
			} else {
				if (jrPhoto != null) {
					this.ShowToast(jrPhoto.getErrorMessge());
				}
			}
		} else if (result[0].equals(SAVE_INFO)) {
			// A SAVE_INFO result closes the screen only on success; any other outcome keeps the
			// user here with a failure toast.
			if (jrUpload != null && jrUpload.getErrorCode() == MainHttpClient.LULU_NET_SUCCESS) {
				GlobalData.getInstance().setAllUserData(member);

				Intent i = new Intent();
				i.setAction("action.member_update");
				sendBroadcast(i);

				this.finish();
			} else {
				this.ShowToast("保存失败");
			}
		}
	}

	private void showBirthdayDialog() {

		selectBirthday = new SelectBirthday(this, new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Confirm handler. If no date was picked, today's date from
				// DateUtils.getStringDateShort is used. In either case the label shows the date
				// string and member stores its timestamp conversion.
				if (TextUtils.isEmpty(selectBirthday.date)) {
					selectBirthday.date = DateUtils.getStringDateShort();
					tv_birthday.setText(selectBirthday.date);
					member.setMember_birthday(DateUtils
							.ConvertDateToTimestamp(selectBirthday.date));
				} else {
					tv_birthday.setText(selectBirthday.date);
					member.setMember_birthday(DateUtils
							.ConvertDateToTimestamp(selectBirthday.date));
				}
			}
		});
		// Preselects the picker with the member's current birthday, converted from a timestamp to
		// a date string.
		selectBirthday.date = DateUtils.GetTimestampByDate(member
				.getMember_birthday());
		selectBirthday.showAtLocation((View) findViewById(R.id.root), Gravity.BOTTOM,
				0, 0);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	private void showGenderDialog() {
		// The dialog is built once and reused. This activity is its item listener, so picks arrive
		// in onClick(DialogInterface, int).
		if (genderDialog == null) {
			genderDialog = new AlertDialog.Builder(this).setTitle("请选择性别")
					.setItems(items, this).create();
		}
		if (!genderDialog.isShowing()) {
			genderDialog.show();
		}
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		// which is the picked item index, so "男" (0) stores "1" and "女" (1) stores "2";
		// dataBinding then refreshes the label through parseGender.
		member.setMember_sex(String.valueOf(which + 1));
		dataBinding();
	}
	
	private void updateMemberInfo() {
		// Counts as success only when errorCode is 0 and data is non-null. Any other errorCode is
		// ignored silently, and a Volley error shows a failure toast.
		MemberUpdateInfoRequest request = new MemberUpdateInfoRequest();
		MemberUpdateInfoRequest.MemberUpdateInfoReq req = new MemberUpdateInfoRequest.MemberUpdateInfoReq(member);
		request.setResquestBean(req);
		request.setOnResquestListener(new NetHelper.IRequestListener<MemberUpdateInfoRequest.MemberUpdateInfoRes>() {
			
			@Override
			public void onComplete(MemberUpdateInfoRequest.MemberUpdateInfoRes response) {
				if (response.errorCode == 0) {
					if (response.data != null) {
						Member member = response.data;
						updateMemberInfoSuccess(member);
					}
				} 
			}
			
			@Override
			public void onException(VolleyError error) {
				ShowToast("保存失败！");
			}
		});
		request.excute();
	}
	
	private void updateMemberInfoSuccess(Member member) {
		// The chat nickname and GlobalData take the member returned by the server, while the
		// filter call uses the id of the edited field.
		filterUserInfo();// 把用户加入过滤表
		// The chat nickname is pushed only when a chat user is logged in and the new nickname is
		// non-empty and not "0".
		if (EMChatManager.getInstance().getCurrentUser() != null
				&& member.getMember_nick_name() != null
				&& !TextUtils.isEmpty(member.getMember_nick_name())
				&& !member.getMember_nick_name().equals("0")) {
			EMChatManager.getInstance().updateCurrentUserNick(
					member.getMember_nick_name());
		}
		GlobalData.getInstance().setAllUserData(member);
		Intent i = new Intent();
		i.setAction("action.member_update");
		sendBroadcast(i);
		this.ShowToast("修改成功！");
		this.finish();
	}
	
	private void filterUserInfo() {
		// Adds this member's id to the "member" filter table. Both callbacks are empty, so the
		// outcome never affects the save flow.
		InsertFilterRequest request = new InsertFilterRequest();
		InsertFilterRequest.InsertFilterReq req = new InsertFilterRequest.InsertFilterReq();
		req.table_name = "member";
		req.real_id = member.getMember_id();
		request.setResquestBean(req);
		request.setOnResquestListener(new NetHelper.IRequestListener<InsertFilterRequest.InsertFilterRes>() {
			
			@Override
			public void onComplete(
					com.miverix.lulu.ocs_volley.luluRequst.users.InsertFilterRequest.InsertFilterRes response) {
				
			}

			@Override
			public void onException(VolleyError error) {
				
			}
		});
		request.excute();
	}
}
