/*
 * Edits the logged-in member's profile: avatar, nickname, sex, birthday and signature. The Member
 * is read through ClipboardUtils.readMember and shown by showMember. Each row opens a picker or
 * child activity whose result updates both the view and the in-memory member, and typing in the
 * nickname field writes straight into it. The Save button either uploads a picked avatar first and
 * then sends updateInfo, or sends updateInfo alone. UpdateInfoCallback refreshes the screen
 * through the handler, stores the returned member in UserSession and closes the activity; a
 * "needFlush" broadcast reloads the member at any time.
 */
package com.miverix.lulu.ui.activity.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.net.request.ServerConfig;
import com.prinetra.lib.session.UserSession;
import com.prinetra.lib.util.DateUtil;
import com.prinetra.lib.util.ToastUtils;
import com.prinetra.lib.util.BitmapUtils;
import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.belvaro.lulu.widget.RoundImageView;
import com.prinetra.lib.widget.timepicker.ZDatePickerDialog;
import com.miverix.lulu.R;
import com.miverix.lulu.app.MyApplication;
import com.miverix.lulu.http.api.UserApi;
import com.miverix.lulu.http.model.Member;
import com.miverix.lulu.ui.base.BActivity;
import com.miverix.lulu.ui.widget.dialog.DialogPicActivity;
import com.miverix.lulu.ui.widget.dialog.DialogSelActivity;
import com.miverix.lulu.utils.ClipboardUtils;
import com.miverix.lulu.utils.DrawableHelper;
import com.miverix.lulu.utils.ImageLoader2;

import java.io.File;
import java.util.Calendar;

import org.json.JSONObject;

public class MyDetailActivity extends BActivity implements View.OnClickListener{
	//头像
	protected RoundImageView avatarView;
	//昵称
	protected TextView nickView;
	protected EditText nickEdit;
	//性别
	protected TextView sexView;
	//生日
	protected TextView birthView;
	//签名
	protected TextView signView;
	//修改进度
	protected LoadingDialog progressDialog;
	protected LinearLayout middleLayout;
	
	private LinearLayout photoLayout;
	private LinearLayout nickLayout;
	private LinearLayout sexLayout;
	private LinearLayout birthLayout;
	private LinearLayout signLayout;
	/**
	 * The editable profile that every editor writes into and that Save sends whole. loadMember
	 * replaces it with the stored copy, which drops unsaved edits.
	 */
	Member member;
	
	/**
	 * Path of the picked avatar file. When it is set and the file exists, Save uploads the file
	 * before updating the profile.
	 */
	String picPath;
	String sexValue ;
	String birthdaValue;
	Bitmap photBitmap;//图像文件Bitmap
	
	

	
	/**
	 * Registered in initDialog and unregistered in onDestroy; each "needFlush" broadcast reloads
	 * the member from storage.
	 */
	private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			loadMember();
		}
	};
	
	@Override
	protected int getLayoutResId() {
		return R.layout.aty_my_detail;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		// findViews and initDialog must run before loadMember, because showMember fills those
		// views and checks progressDialog. setListeners comes last, so the first setText on
		// nickEdit happens before the watcher is attached.
		initSaveButton();
		setLeftTextAction("个人信息");
		findViews();
		initDialog();
		loadMember();
		setListeners();
	}
	
	private void findViews(){
		middleLayout = (LinearLayout) findViewById(R.id.detail_main_middle);
		
		avatarView = (RoundImageView) findViewById(R.id.my_detail_img_show);
		nickView = (TextView) findViewById(R.id.my_detail_nick_show);
		sexView = (TextView) findViewById(R.id.my_detail_sex_show);
		birthView = (TextView) findViewById(R.id.my_detail_birth_show);
		signView = (TextView) findViewById(R.id.my_detail_sign_show);
		
		nickEdit = (EditText) findViewById(R.id.my_detail_nick_name);
		//布局
		photoLayout = (LinearLayout) findViewById(R.id.detail_lay_my_photo);
		nickLayout = (LinearLayout) findViewById(R.id.detail_lay_my_nick);
		sexLayout = (LinearLayout) findViewById(R.id.detail_lay_my_sex);
		birthLayout = (LinearLayout) findViewById(R.id.detail_lay_my_birth);
		signLayout = (LinearLayout) findViewById(R.id.detail_lay_my_sign);	
	}
	
	private void setListeners(){
		photoLayout.setOnClickListener(this);
		nickLayout.setOnClickListener(this);
		sexLayout.setOnClickListener(this);
		birthLayout.setOnClickListener(this);
		signLayout.setOnClickListener(this);
		nickEdit.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Each edit copies the field into member, so Save sends the typed nickname with no
				// extra step.
				member.setMember_nick_name(nickEdit.getText().toString());
			}
		});
	}
	
	private void loadMember(){
		member = ClipboardUtils.readMember(context);
		showMember(member);
	}
	
	/**
	 * 展示Member
	 * 
	 * @param member
	 *            mem
	 */
	protected void showMember(Member member) {
		// A null argument falls back to the stored member, which covers a handler result that did
		// not parse.
		if (member == null) {
			member=ClipboardUtils.readMember(context);
		}
		sexView.setText(getResources().getString(
				member.getMember_sex() == 1 ? R.string.male : R.string.woman));
		sexView.setCompoundDrawables(
				loadDrawable(context, member.getMember_sex() == 1 ? R.drawable.img_sex_m
						: R.drawable.img_sex_w), null, null, null);
		nickView.setText(member.getMember_nick_name());
		nickEdit.setText(member.getMember_nick_name());
		// Puts the cursor after the last character of the nickname.
		nickEdit.setSelection(member.getMember_nick_name().length());
		// The birthday is a Long in milliseconds that DateUtil formats, so it must not be null
		// here.
		birthView.setText(DateUtil.formatDate(member.getMember_birthday().longValue()));
		// An empty signature or the string "0" shows the default signature text instead.
		signView.setText(!TextUtils.isEmpty(member.getMember_sign())&&!"0".equals(member.getMember_sign())?member.getMember_sign()
				:getResources().getString(R.string.default_sign));
		ImageLoader2.display(context, member.getMember_photo(), avatarView);
		// showMember is also the handler's refresh step after a save, so it closes any loading
		// dialog still showing.
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
	//获取设置好边界的图标；
	private Drawable loadDrawable(Context context, int resId) {
		Drawable drawable = context.getResources().getDrawable(resId);
		// setCompoundDrawables draws nothing without bounds, so the bounds are set to the
		// drawable's minimum size.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		return drawable;
	}
	
	
	
	
	private void initDialog() {
		progressDialog = new LoadingDialog(this);
		progressDialog.setCanceledOnTouchOutside(false);
		// Pairs with unregisterReceiver in onDestroy, so initDialog must run exactly once per
		// instance.
		registerReceiver(refreshReceiver, new IntentFilter("needFlush"));
	}
	
	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.detail_lay_my_photo:// 修改头像
			pickImage(context);
			break;
		// The nickname is edited inline in nickEdit, so tapping this row starts nothing.
		case R.id.detail_lay_my_nick:// 修改昵称
			
			break;
		case R.id.detail_lay_my_sex:
			startActivityForResult(new Intent(context, DialogSelActivity.class),100);
			break;
		case R.id.detail_lay_my_birth:
			showBirthPicker();
			break;
		case R.id.detail_lay_my_sign:
			Bundle bundle = new Bundle();
			// 传回默认的签名
			bundle.putString("sign", member.getMember_sign());
			Intent intent = new Intent(context, UpdateSignActivity.class);
			intent.putExtras(bundle);
			startActivityForResult(intent, 102);
			break;

		default:
			break;
		}
	}
	
	/**
	 * 获取系统头像
	 */
	public void pickImage(Context context) {
		Intent intent = new Intent(context, DialogPicActivity.class);
		// Asks for a 500 by 500 cropped image; the path comes back in the "path" extra.
		intent.putExtra("width", 500);
		intent.putExtra("height", 500);
		intent.putExtra("isCrop", true);
		((Activity) context).startActivityForResult(intent, 103);
	}
	
	/**
	 * 选择时间Dailog
	 */
	private void showBirthPicker() {
		if (member != null) {
			// The stored birthday goes through formatted text and back to seed the picker.
			// Calendar months are zero-based and the listener passes them back unchanged. Example:
			// a March birthday gives month 2, and picking month 2 sets March again.
			String mBirth = DateUtil.formatDate(member.getMember_birthday().longValue());
			final Calendar calendar = Calendar.getInstance();
			calendar.setTime(DateUtil.parseDate(mBirth));
			int year = calendar.get(Calendar.YEAR);
			int month = calendar.get(Calendar.MONTH);
			int day = calendar.get(Calendar.DATE);
			DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
				@Override
				public void onDateSet(DatePicker view, int selectedYear,
						int monthOfYear, int dayOfMonth) {
					// Keeps whatever time of day parseDate left in the calendar. The new value is
					// stored only in member and is sent when Save is pressed.
					calendar.set(selectedYear, monthOfYear, dayOfMonth);
					String birth = DateUtil.formatDate(calendar.getTimeInMillis());
					birthView.setText(birth);
					member.setMember_birthday(calendar.getTime().getTime());
				}
			};
			ZDatePickerDialog.show(context, listener, year, month, day);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Branches on the result code the child returns, not on the request code, so each child
		// must set its result code to the value matched here.
		switch (resultCode) {
		case 103:
			// 获取返回的值
			picPath = data.getStringExtra("path");

			// If decoding fails, the previous avatar is shown again while picPath stays set.
			photBitmap = BitmapUtils.decodeFile(picPath, 0, 0);

			if (photBitmap == null) {
				ImageLoader2.display(context, member.getMember_photo(), avatarView);
			} else {
				avatarView.setImageBitmap(photBitmap);
			}
			
			break;
		case 100:
			// 获取返回的值
			sexValue = data.getStringExtra(DialogSelActivity.resultKey);

			// The dialog returns sex as a string: "1" maps to male, and any other numeric string
			// maps to female. Integer.valueOf needs a numeric string.
			sexView.setText(sexValue.equals("1")?R.string.male:R.string.woman);
			
			sexView.setCompoundDrawables(
					DrawableHelper.getInstance()
							.getDrawable(context, Integer.valueOf(sexValue) == 1 ? R.drawable.img_sex_m : R.drawable.img_sex_w),
					null, null, null);

			member.setMember_sex(Integer.valueOf(sexValue));
			
			break;
		case 102:
			// 获取返回的值
			String sign = data.getStringExtra("result");
			signView.setText(sign);
			member.setMember_sign(sign);

			break;
			case 106:
				// 获取返回的值
				String nick = data.getStringExtra("result");
				nickView.setText(nick);
				member.setMember_nick_name(nick);
				
			break;
		}
		
	}
	
	/**
	 * 上传头像
	 * 
	 * @param imagePath
	 *            path
	 */
	final void uploadAvatar(String imagePath) {
		// Save has already shown the dialog; it stays up through both the upload and the profile
		// update.
		progressDialog.show();
		utils.uploadFile(this, MyApplication.UPLOAD_URL, imagePath,
				new ResponseListener() {
					@Override
					public void onCache(DbQuery dbQuery) {
						parseImageData(dbQuery.getJson());
					}

					@Override
					public void onSuccess(DbQuery dbQuery) {
						String photo = parseImageData(dbQuery.getJson());
						// An upload response without image.data ends the save with no message and
						// no profile update.
						if (TextUtils.isEmpty(photo)) {
							progressDialog.dismiss();
							return;
						}
						// The uploaded image's address replaces the photo in member, and the whole
						// profile then goes out in one updateInfo call.
						member.setMember_photo(photo);
						ApiRequest request = UserApi.getInstance().updateInfo(member);
						utils.request(context, ServerConfig.apiHost, request.method, request.params, "",
								new UpdateInfoCallback());
					}

					@Override
					public void onFailure(int code, String message, DbQuery dbQuery) {
						ToastUtils.show(context, message);
						progressDialog.dismiss();
					}

					@Override
					public void onError(int code, String message) {
						ToastUtils.show(context, message);
						progressDialog.dismiss();
					}
				});
	}
	
	/**
	 * 解析头像
	 * 
	 * @param json
	 *            上传返回的json
	 */
	public String parseImageData(String json) {
		if (TextUtils.isEmpty(json))
			return "";
		try {
			JSONObject jsonJb = new JSONObject(json);
			// Expects an "image" object holding "data". A missing "image" throws and is caught,
			// giving "". A missing "data" gives "" through optString.
			return jsonJb.getJSONObject("image").optString("data");
		} catch (Exception e) {
		}
		return "";
	}
	
	/**
	 * 信息更新好了，需要重新绘制界面了 往handle发消息
	 * 
	 * @param obj
	 *            消息obj
	 */
	//处理更新数据的收据；
	private void sendMessage(Object obj) {
		// The response goes through the handler, so showMember runs from the message queue of the
		// looper the handler was created on.
		Message message = handler.obtainMessage();
		message.obj = obj;
		//handle消息更新，哪个地儿改了数据，通知更新呀～
		handler.sendMessage(message);
	}
	
	//handle消息的处理，直接显示showMember界面更新内容；
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// Parses the member under "member.updateInfo". If that yields null, showMember falls
			// back to the stored member.
			showMember(((DbQuery) msg.obj).getObject(Member.class, "member.updateInfo"));
		};
	};
	//网络数据获取完成时的回调；
	class UpdateInfoCallback implements ResponseListener{

		@Override
		public void onCache(DbQuery dbQuery) {
		}

		@Override
		public void onSuccess(DbQuery dbQuery) {
			// The screen refresh is queued first. The returned JSON is then saved to UserSession,
			// and the photo and nickname are copied into the session before the activity finishes.
			sendMessage(dbQuery);
			UserSession.getInstance().saveMemberJson(context, dbQuery.getJson());
			member = dbQuery.getObject(Member.class, "member.updateInfo");
			UserSession.getInstance().setMemberPhoto(member.getMember_photo());
			UserSession.getInstance().setNickName(member.getMember_nick_name());
			progressDialog.dismiss();
			
			MyDetailActivity.this.finish();
		}

		@Override
		public void onError(int code, String msg) {
			ToastUtils.show(context, msg);
			progressDialog.dismiss();
		}

		@Override
		public void onFailure(int code, String msg, DbQuery dbQuery) {
			ToastUtils.show(context, msg);
			progressDialog.dismiss();
		}
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(refreshReceiver);
	}
	
	/**
	 * 保存按钮初始化
	 */
	private void initSaveButton(){
		rightTvText.setVisibility(View.VISIBLE);
		rightTvText.setText("保存");
		rightTvText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				progressDialog.show();
				// A picked avatar file that still exists means the upload comes first.
				// uploadAvatar sends updateInfo itself, so returning here keeps the update from
				// being sent twice.
				if (!TextUtils.isEmpty(picPath) && new File(picPath).exists()) {
					uploadAvatar(picPath);
					return;
				}
				ApiRequest request = UserApi.getInstance().updateInfo(member);
				utils.request(context, ServerConfig.apiHost, request.method, request.params, "",
						new UpdateInfoCallback());
		
			}
		});
	}

}
