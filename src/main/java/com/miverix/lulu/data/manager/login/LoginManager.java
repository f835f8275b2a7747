/*
 * Wraps the account endpoints of the client API as static calls. Each method forwards its
 * arguments through getApi(), first AES-encrypting any password with EncryptUtil and a fixed key
 * literal, and calls throwIfException on the reply. The one exception is getFindCode, which
 * returns the reply as received. login, register and VisitorLogin also write the returned
 * LoginModel to local storage through ModelDao, and they do so only after throwIfException
 * returns, so a reply that makes it throw is never stored.
 */
package com.miverix.lulu.data.manager.login;

import com.obsadex.android.artemis.frame.loader.ModelDao;
import com.miverix.lulu.data.manager.ManagerUtil;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.login.FindPwdModel;
import com.miverix.lulu.data.model.login.LoginModel;
import com.miverix.lulu.data.service.ClientManager;
import com.miverix.lulu.tools.EncryptUtil;

public class LoginManager extends ClientManager {
	public static BaseEntry<LoginModel> login(String member_account,
			String member_password) {
		// The password leaves this method only as the cipher text from EncryptUtil.aesEncrypt,
		// never as the raw argument.
		BaseEntry<LoginModel> baseEntry = getApi().login(ManagerUtil.POST,
				member_account,
				EncryptUtil.aesEncrypt(member_password, "YOUR_AES_KEY_16B"));
		baseEntry.throwIfException();
		// A new ModelDao is built on every call, and update writes getMdata(), so the stored login
		// is whatever the latest call to pass throwIfException returned.
		ModelDao<LoginModel> loginDao = new ModelDao<LoginModel>(LoginModel.class);
		loginDao.update(baseEntry.getMdata());
		return baseEntry;
	}

	public static BaseEntry<LoginModel> register(String member_account,
			String mobile_code, String member_password, String key_code,
			String invite_code, String android_id) {
		// member_account fills both of the first two parameter slots, and the literals "9999999"
		// and "0" are sent on every call whatever the input.
		BaseEntry<LoginModel> baseEntry = getApi().register(member_account,
				member_account, mobile_code,
				EncryptUtil.aesEncrypt(member_password, "YOUR_AES_KEY_16B"),
				key_code, "9999999", invite_code, "0", android_id);
		baseEntry.throwIfException();
		ModelDao<LoginModel> loginDao = new ModelDao<LoginModel>(LoginModel.class);
		loginDao.update(baseEntry.getMdata());
		return baseEntry;
	}

	public static BaseEntry<String> getCode(String mobile, String type,
			int isreg) {
		BaseEntry<String> baseEntry = getApi().getMobileCode(ManagerUtil.POST,
				mobile, type, isreg);
		baseEntry.throwIfException();
		return baseEntry;
	}

	public static BaseEntry<FindPwdModel> getFindCode(String mobile,
			String type) {
		// There is no throwIfException here, so a failed reply reaches the caller as a normal
		// return value and must be checked there.
		return getApi().getFindCode(ManagerUtil.POST,
				mobile, type);
	}

	public static BaseEntry<LoginModel> checkCode(String mobile,
			String mobile_code, String key_code, String isreg) {
		BaseEntry<LoginModel> baseEntry = getApi().checkMobileCode(
				ManagerUtil.POST, mobile, mobile_code, key_code, isreg);
		baseEntry.throwIfException();
		return baseEntry;
	}

	public static BaseEntry<String> forgetpwd(String member_account,
			String mobile, String new_pwd) {
		BaseEntry<String> baseEntry = getApi().forgetpwd(member_account, mobile,
				EncryptUtil.aesEncrypt(new_pwd, "YOUR_AES_KEY_16B"));
		baseEntry.throwIfException();
		return baseEntry;
	}

	public static BaseEntry<LoginModel> loginThird(String third_id,
			String third_type, String member_photo, String member_nick_name,
			String member_sex, String member_mobile, String mobile_code,
			String key_code, String member_password) {
		// Unlike login, the reply is not written to local storage, even on success.
		BaseEntry<LoginModel> baseEntry = getApi().loginThird(third_id, third_type,
				member_photo, member_nick_name, member_sex, member_mobile,
				mobile_code, key_code,
				EncryptUtil.aesEncrypt(member_password, "YOUR_AES_KEY_16B"));
		baseEntry.throwIfException();
		return baseEntry;
	}

	public static BaseEntry<String> CheckThirdCode(String mobile,
			String mobile_code, String key_code) {
		BaseEntry<String> baseEntry = getApi().CheckThirdCode(mobile, mobile_code,
				key_code);
		baseEntry.throwIfException();
		return baseEntry;
	}
    /**
     * 游客登陆
     * @param android_id
     * @return
     */
	public static BaseEntry<LoginModel> VisitorLogin(String android_id) {
		BaseEntry<LoginModel> baseEntry = getApi().VisitorLogin(android_id);
		baseEntry.throwIfException();
		ModelDao<LoginModel> loginDao = new ModelDao<LoginModel>(LoginModel.class);
		loginDao.update(baseEntry.getMdata());
		return baseEntry;
	}
	
	public static BaseEntry<LoginModel> ThirdISRegisted(String third_id,
			String third_type) {
		BaseEntry<LoginModel> baseEntry = getApi().ThirdISRegisted(third_id,
				third_type);
		baseEntry.throwIfException();
		return baseEntry;
	}
	
	/**
	 * 密码设置
	 * @param member_id
	 * @param pwd
	 * @return
	 */
	public static BaseEntry<String> ThirdISRegisted(long member_id,
			String pwd) {
		// This overload shares its name with the lookup above but is chosen by its long first
		// parameter; it calls ThirdSetPassWord and passes pwd unchanged.
		BaseEntry<String> baseEntry = getApi().ThirdSetPassWord(member_id,
				pwd);
		baseEntry.throwIfException();
		return baseEntry;
	}

}
