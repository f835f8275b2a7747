/*
 * Builds, without sending, account requests against ServerConfig.apiHost from one lazily made
 * instance behind a synchronized getter; nothing here keeps state between calls. checkVerifyCode,
 * register and bindPhone send a code, while getRegisterCode, getFindPwdCode and getVerifyCode take
 * a phone and no code. The device goes under "device" in login but under "device_id" in
 * checkVerifyCode and register.
 */
package com.miverix.lulu.http.api.account;

import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.net.request.ServerConfig;

/**
 * Requests of the account: login, registration, verify codes, password and phone.
 */
public class AccountApi {

    private static AccountApi instance;

    public static synchronized AccountApi getInstance() {
        if (instance == null) {
            instance = new AccountApi();
        }
        return instance;
    }

    public ApiRequest login(Object account, Object password, Object device) {
        return new ApiRequest(ServerConfig.apiHost, "member.login").put("member_account", account).put("member_password", password).put("device", device);
    }

    /**
     * type is an int here and in bindPhone, but a String in getRegisterCode.
     */
    public ApiRequest checkVerifyCode(Object account, Object phone, Object code, Object deviceId, int type) {
        return new ApiRequest(ServerConfig.apiHost, "member.checkVerifyCode").put("member_account", account).put("phone", phone).put("code", code).put("device_id", deviceId).put("type", type);
    }

    public ApiRequest getFindPwdCode(Object phone, Object sendType) {
        return new ApiRequest(ServerConfig.apiHost, "member.getFindPwdCode").put("phone", phone).put("send_type", sendType);
    }

    public ApiRequest resetPassword(Object userId, Object phone, Object account, Object newPwd) {
        // The account is named three ways at once: member_id, phone and member_account.
        return new ApiRequest(ServerConfig.apiHost, "member.resetPassword").put("member_id", userId).put("phone", phone).put("member_account", account).put("new_password", newPwd);
    }

    public ApiRequest getRegisterCode(Object phone, String type, Object sendType) {
        return new ApiRequest(ServerConfig.apiHost, "member.getRegisterCode").put("phone", phone).put("type", type).put("send_type", sendType);
    }

    public ApiRequest register(Object phone, Object code, Object password, Object deviceId, Object inviteKey) {
        // The password goes under member_password, the same key login uses; invite_key is put with
        // whatever it holds.
        return new ApiRequest(ServerConfig.apiHost, "member.register").put("phone", phone).put("code", code).put("member_password", password).put("device_id", deviceId).put("invite_key", inviteKey);
    }

    public ApiRequest getVerifyCode(Object phone, Object typeVoice, int temporary) {
        // temporary is an int, sent next to the phone and the voice flag.
        return new ApiRequest(ServerConfig.apiHost, "member.getVerifyCode").put("phone", phone).put("type_voice", typeVoice).put("temporary", temporary);
    }

    public ApiRequest bindPhone(Object userId, Object phone, Object code, Object token, int type) {
        return new ApiRequest(ServerConfig.apiHost, "member.bindPhone").put("member_id", userId).put("phone", phone).put("code", code).put("token", token).put("type", type);
    }

    /**
     * Eight separate keys for the same server method that UserApi.updateInfo calls with the member
     * as one JSON string.
     */
    public ApiRequest updateMemberInfo(Object memberId, Object photo, Object nickName, Object sex, Object birthday, Object sign, Object phone, Object city) {
        return new ApiRequest(ServerConfig.apiHost, "member.updateInfo").put("member_id", memberId).put("member_photo", photo).put("member_nick_name", nickName).put("member_sex", sex).put("member_birthday", birthday).put("member_sign", sign).put("phone", phone).put("city", city);
    }

    public ApiRequest checkPhone(Object phone) {
        return new ApiRequest(ServerConfig.apiHost, "member.checkPhone").put("phone", phone);
    }
}
