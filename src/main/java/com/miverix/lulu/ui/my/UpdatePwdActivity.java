/*
 * Lets the signed-in member change the password in two network round trips. Clicking the confirm
 * text checks the new password locally, then runs an ActionTask tagged GET_USER_INFO.
 * onActionChanges makes the HTTP call that matches the tag and returns the tag, and onLoaded
 * branches on the same tag. If the MD5 of the typed old password equals the member's stored
 * password, a second task tagged UPDATE_PWD sends the new password. On success the new value is
 * written to the local login store and the screen closes. KeyedMD5 supplies the hex digest used
 * for the comparison.
 */
package com.miverix.lulu.ui.my;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.db.UserLoginInfoDao;
import com.miverix.lulu.entities.Member;
import com.miverix.lulu.entities.httpresult.ResponseBase;
import com.miverix.lulu.entities.httpresult.ResponseMember;
import com.miverix.lulu.ui.base.BaseEditActivity;
import com.miverix.lulu.util.GlobalData;
import com.miverix.lulu.util.Util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class UpdatePwdActivity extends BaseEditActivity {

	/**
	 * Tags passed through ActionTask. onActionChanges uses them to pick the request and onLoaded
	 * uses them to pick the branch, and both compare against these exact strings.
	 */
	private static final String UPDATE_PWD = "update_pwd";
	private static final String GET_USER_INFO = "get_user_info";
	EditText etOldPwd, etPwdNew, etPwdConfirm;
	CheckBox cbPwdModify;
	TextView tv_changepwd_confirm;
	
    /**
     * Results of the two requests. onActionChanges writes them and onLoaded reads the one that
     * matches the tag.
     */
    ResponseMember  response;
	ResponseBase responseBase;
	/**
	 * New password captured at click time after validation; it is the value UPDATE_PWD sends.
	 */
	String password;
	/**
	 * Set in onCreate after initView; it is only read when an UPDATE_PWD request runs.
	 */
	String member_id;
	String newPassWord;
	public UpdatePwdActivity() {
		super(R.layout.my_person_password_modify);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("修改密码");
		setBack("");
		initView();
		member_id = GlobalData.getInstance().getMemberId();
	}

	private void initView() {
		TextView tvRight = (TextView) findViewById(R.id.btn_comm_right);
		tv_changepwd_confirm = (TextView) findViewById(R.id.tv_changepwd_confirm);
		
		tvRight.setText("完成");
		// The title-bar button is hidden, and the confirm text below starts the change instead.
		tvRight.setVisibility(View.GONE);
		tv_changepwd_confirm.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// The EditTexts are looked up later in initView. That works because this listener
				// only reads them on a click.
				String pwdNew = etPwdNew.getText().toString();
				String pwdConfirm = etPwdConfirm.getText().toString();
			 
				
				if (pwdNew.isEmpty()) {
					Util.showToast("密码不能为空，请输入密码");
					return;
				}
				// Both bounds are inclusive: 6 and 30 characters pass, while 5 or 31 fail.
				if (pwdNew.length() < 6 || pwdNew.length() > 30) {
					Util.showToast("密码长度应为6-30位");
					return;
				}
				if (!Util.isNumOrChar(pwdNew)) {
					Util.showToast("密码由数字或是字母组成");
					return;
				}
				if (!comparePassword(etPwdNew.getText().toString(),
						pwdConfirm.toString())) {
					showErrorMessage("两次密码不一致");
					return;
				}
					// Only the user-info request goes out here. The old password must match the
					// server copy before UPDATE_PWD is sent.
					password=pwdNew;
					new ActionTask(UpdatePwdActivity.this, "修改密码").execute(
							GET_USER_INFO);
			}
		});

		etOldPwd = (EditText) findViewById(R.id.et_personal_password_modify_old);
		etPwdNew = (EditText) findViewById(R.id.et_personal_password_modify_new);
		etPwdConfirm = (EditText) findViewById(R.id.et_personal_password_modify_confirm);
		cbPwdModify = (CheckBox) findViewById(R.id.cb_checkbox_personal_password_modify_show);

		cbPwdModify
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// Switches the new and confirm fields between plain and masked text; the
						// old-password field is not touched.
						if (isChecked) {
							etPwdNew.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
							etPwdConfirm
									.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
						} else {
							etPwdNew.setTransformationMethod(PasswordTransformationMethod.getInstance());
							etPwdConfirm
									.setTransformationMethod(PasswordTransformationMethod.getInstance());
						}
					}
				});
	}

	@Override
	public String onActionChanges(String... args) {
		// Any value other than the two tags makes no request and is returned unchanged.
		if(args[0].equals(UPDATE_PWD)){
			responseBase=userHttp.updatePwdByMemberId(member_id, password);
		}else if(args[0].equals(GET_USER_INFO)){
		    response=userHttp.MemberGetInfo(GlobalData.getInstance().getMemberId());		
		}
	
		return args[0];
	}

	@Override
	public void onLoaded(String... result) {
	
		if(result[0].equals(UPDATE_PWD)){
			if(responseBase==null){
			      showErrorMessage("code:0003");
				return;
			}
			// The server signals success with data "0"; any other value counts as failure.
			if ("0".equals(responseBase.getData())) { // 请求成功
				try {
					// The locally saved value is read again from the new-password field rather
					// than taken from password.
					newPassWord=etPwdNew.getText().toString();
					UserLoginInfoDao udao=new UserLoginInfoDao(UpdatePwdActivity.this);
					udao.updateUserPassword(newPassWord);
					ShowToast("修改密码成功");
				} catch (Exception e) {
					e.printStackTrace();
					showErrorMessage("密码已修改，本地保存失败，请重新登录");
				}finally{
					// The screen closes whether or not the local save succeeded, because the
					// server has already reported success.
					finish();
				}
			} else {
				showErrorMessage("修改密码失败");
			}
		}else if(result[0].equals(GET_USER_INFO)){
				Member m = response.getMyMember();
				if(null != m){
					String oldPwd = etOldPwd.getText().toString();
					// The old password is hashed as UTF-8 with a null key. It matches only if the
					// stored member password uses the same lowercase hex MD5 form.
					String cryptString = new KeyedMD5().getMd5Utf8(oldPwd, null);
					if(cryptString.equals(m.getMember_password())){
						new ActionTask(UpdatePwdActivity.this, "密码更新中").execute(UPDATE_PWD);
					}else{
						showErrorMessage("旧的密码不正确");
					}
				}else{
					showErrorMessage(response.getErrorMessge());
				}				
		}
	
		
	}

	private boolean comparePassword(String password, String comfirm) {
		if (password.equals(comfirm)) {
			return true;
		}
		return false;
	}

	private void showErrorMessage(String errMsg) {
		ShowToast(errMsg);
	}
	/**
	 * Computes MD5 over the text bytes followed by the key bytes in the chosen encoding and
	 * returns lowercase hex. A null key is replaced by an empty string. An encoding failure yields
	 * an empty string.
	 */
	public static class KeyedMD5 {

		//定义编码格式为GBK    
		public String getMd5Gbk(String str, String key) {
			return getKeyedDigest(str, key,"GBK");
		}

		//定义编码格式为UTF-8   
		public String getMd5Utf8(String str, String key) {
			return getKeyedDigest(str, key,"UTF-8");
		}
		//按指定编码计算带密钥的MD5摘要，返回十六进制字符串
		private String getKeyedDigest(String strSrc, String key, String enc) {
			if(enc == null || enc.length() == 0)
				enc = "UTF-8";
			byte[] bt;
			try {
				if(key == null)
					key = "";
				bt = getKeyedDigest(strSrc.getBytes(enc), key.getBytes(enc));
				String scrKey = "" ;
				for (int i = 0; i < bt.length; i++) {    
					// ORing with 0xffffff00 forces eight hex digits, so substring(6) keeps exactly
					// two. For example, byte 0x0a becomes ffffff0a and is kept as 0a.
					scrKey += Integer.toHexString((0x000000ff & bt[i]) | 0xffffff00).substring(6);    
				}
				return scrKey;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return "";
		}
		//计算带密钥的MD5摘要
		private byte[] getKeyedDigest(byte[] buffer, byte[] key) {
			try {
				MessageDigest md5 = MessageDigest.getInstance("MD5");
				md5.update(buffer);
				// digest(key) feeds the key after the buffer, so the hash covers the buffer first
				// and then the key.
				return md5.digest(key);
			} catch (NoSuchAlgorithmException e) {
				// With no MD5 provider this returns an empty array, so the caller produces an
				// empty string.
				return new byte[0];
			}
		}

	}
	
}
