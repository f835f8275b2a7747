/*
 * Wraps the app's member-related server calls, such as login, registration, verification codes,
 * profile, friends, groups, game focus and version checks, each as one blocking method that
 * returns a typed response object. Each method builds a list of name/value form fields and posts
 * it with the inherited PostURLNew under a server method name; UploadUserImg posts raw bytes with
 * PostFileNew instead. On SUCCEE_CODE the JSON body is parsed with fastjson into the response
 * class, and some methods then parse its data string again into Member, Game, UserGroup,
 * UpgradePhone or Uprecord objects. Other status codes are copied into the response as
 * LULU_NET_ERROR in most methods, and parse exceptions are recorded on the ResultBase, which is
 * attached to the response before it is returned. Channel id and IMEI come from the
 * LuluApplication singleton; the class keeps no fields of its own.
 */
package com.miverix.lulu.net;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.easemob.chat.EMChatManager;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.entities.Game;
import com.miverix.lulu.entities.Member;
import com.miverix.lulu.entities.UpgradePhone;
import com.miverix.lulu.entities.Uprecord;
import com.miverix.lulu.entities.UserGroup;
import com.miverix.lulu.entities.httpresult.ResponseBase;
import com.miverix.lulu.entities.httpresult.ResponseGame;
import com.miverix.lulu.entities.httpresult.ResponseMember;
import com.miverix.lulu.entities.httpresult.ResponseUpgradePhone;
import com.miverix.lulu.entities.httpresult.ResponseUserGroup;
import com.miverix.lulu.entities.httpresult.ResponseVersionDesc;
import com.miverix.lulu.entities.httpresult.ResultBase;
import com.miverix.lulu.util.NetWork.NetWorkStatus;
import com.miverix.lulu.widget.LuluLog;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 此类处理的是 用户信息类
 */
public class UserHttpClient extends MainHttpClient {
    /**
     * 获取版本升级信息
     *
     * @return
     */
    public ResponseUpgradePhone GetUpgrade() {
    	 // Starts with an empty response so that the failure branch and the catch path still have
    	 // an object to fill in and return.
    	 ResponseUpgradePhone rb = new ResponseUpgradePhone();
        List<NameValuePair> param = new ArrayList<NameValuePair>();
        // BID carries the channel id taken from the application singleton, and it is the only
        // field this request sends.
        param.add(new BasicNameValuePair("BID", LuluApplication.getInstance().getChannelId()));
        // PostURLNew is inherited: the first argument names the server method and the list becomes
        // the posted form fields.
        ResultBase resultBase = PostURLNew("common.getVersion", param);
        try {
            // Only a transport-level success is parsed; the server's own errorCode inside the body
            // is checked separately below.
            if (resultBase.getStatusCode() == NetWorkStatus.SUCCEE_CODE) {
                rb = JSON.parseObject(resultBase.getJosnData(),ResponseUpgradePhone.class);
                // A null parse result, for example from an empty body, is replaced by a fresh
                // response so the setters below and the final setResultBase have an object to work
                // on.
                if (rb == null) {
                    rb = new ResponseUpgradePhone();
                }
                // The nested data string is turned into UpgradePhone only when the body's
                // errorCode equals LULU_NET_SUCCESS; otherwise UpgradePhone stays unset and the
                // caller sees the server's errorCode and message.
                if (rb != null && rb.getErrorCode() == LULU_NET_SUCCESS) {
                    rb.setUpgradePhone(JSON.parseObject(rb.getData(),UpgradePhone.class));
                }
            } else {
                // A failed request is reported on the response itself, as LULU_NET_ERROR plus the
                // exception message carried by the ResultBase.
                rb.setErrorCode(LULU_NET_ERROR);
                rb.setErrorMessge(resultBase.getExceptionMsg());
            }
        } catch (Exception e) {
            // A parse exception is recorded on the ResultBase, not on the response: its status
            // becomes SERVER_ERROR_CODE and its message gets the exception text. Callers must
            // therefore check both objects to detect this case.
            resultBase.setStatusCode(NetWorkStatus.SERVER_ERROR_CODE);
            resultBase.setExceptionMsg("JSON解析错误" + e.getMessage() + "==" + e.getStackTrace());
            e.printStackTrace();
        }
        // Attaching the ResultBase lets callers read the transport status and message next to the
        // parsed fields.
        rb.setResultBase(resultBase);
        return  rb;
    }

    /**
     * Fetches the release notes for one version code. The data field of the body is parsed as a
     * JSON array of Uprecord and stored in the response's list.
     */
    public ResponseVersionDesc getVersionDesc(String version_code){
    	ResponseVersionDesc rb = new ResponseVersionDesc();
        List<NameValuePair> param = new ArrayList<NameValuePair>();
        param.add(new BasicNameValuePair("version_code", version_code));
        ResultBase resultBase = PostURLNew("common.getVersionDesc", param);
        try {
            if (resultBase.getStatusCode() == NetWorkStatus.SUCCEE_CODE) {
                rb = JSON.parseObject(resultBase.getJosnData(),ResponseVersionDesc.class);
               // The array is parsed whatever errorCode the body holds. If this parse throws, the
               // catch keeps the response already parsed on the previous line, with its list left
               // unset.
               rb.setList(JSON.parseArray(rb.getData(), Uprecord.class));
            } else {
                rb.setErrorCode(LULU_NET_ERROR);
                rb.setErrorMessge(resultBase.getExceptionMsg());
            }
        } catch (Exception e) {
            resultBase.setStatusCode(NetWorkStatus.SERVER_ERROR_CODE);
            resultBase.setExceptionMsg("JSON解析错误" + e.getMessage() + "==" + e.getStackTrace());
            e.printStackTrace();
        }
        rb.setResultBase(resultBase);
        return  rb;
    
    }
    /**
     * 用于登陆用户
     *
     * @param phone
     * @param pwd
     * @return
     */
    public ResponseMember MemberLogin(String phone, String pwd) {
        // Logs in with phone and password through member.login and, on success, exposes the
        // logged-in user as MyMember.
        ResponseMember jr = new ResponseMember();
        List<NameValuePair> param = new ArrayList<NameValuePair>();
        param.add(new BasicNameValuePair("phone", phone));

        param.add(new BasicNameValuePair("password", pwd));
        ResultBase resultBase = PostURLNew("member.login", param);
        try {
            if (resultBase.getStatusCode() == NetWorkStatus.SUCCEE_CODE) {
                // The whole body becomes the response first, then its data object is parsed into
                // one Member, but only when the parse gave an object and errorCode equals
                // LULU_NET_SUCCESS.
                jr = JSON.parseObject(resultBase.getJosnData(),ResponseMember.class);
                if (jr != null && jr.getErrorCode() == LULU_NET_SUCCESS) {
                    jr.setMyMember(JSON.parseObject(jr.getData(),Member.class));
                }
            } else {
                // Transport failures leave MyMember unset and mark the response as LULU_NET_ERROR
                // with the request's exception message.
                jr.setErrorCode(LULU_NET_ERROR);
                jr.setErrorMessge(resultBase.getExceptionMsg());
            }
        } catch (Exception e) {
            resultBase.setStatusCode(NetWorkStatus.SERVER_ERROR_CODE);
            resultBase.setExceptionMsg("JSON解析错误" + e.getMessage() + "==" + e.getStackTrace());
            e.printStackTrace();
        }
        jr.setResultBase(resultBase);
        return jr;
    }

    /**
     * @param member_real_name
     * @param member_password
     * @return
     */
    public ResponseMember merageLogin(String member_real_name,
                                      String member_password) {
        // Logs in through member.normalLogin with member_real_name and member_password, while
        // MemberLogin uses member.login with a phone number.
        ResponseMember jr = new ResponseMember();
        List<NameValuePair> param = new ArrayList<NameValuePair>();
        param.add(new BasicNameValuePair("member_real_name",
                member_real_name));
        param.add(new BasicNameValuePair("member_password",
                member_password));
        ResultBase resultBase = PostURLNew("member.normalLogin", param);
        try {
            if (resultBase.getStatusCode() == NetWorkStatus.SUCCEE_CODE) {
                jr = JSON.parseObject(resultBase.getJosnData(),ResponseMember.class);
                // Here data is read as an array of Member into the list, not as a single member,
                // and this happens without checking errorCode.
                jr.setListMember(JSON.parseArray(jr.getData(), Member.class));
            } else {
                jr.setErrorMessge(resultBase.getExceptionMsg());
                jr.setErrorCode(LULU_NET_ERROR);
            }
        } catch (Exception e) {
            resultBase.setStatusCode(NetWorkStatus.SERVER_ERROR_CODE);
            resultBase.setExceptionMsg("JSON解析错误"
                    + e.getMessage() + "==" + e.getStackTrace());
            e.printStackTrace();
        }
        jr.setResultBase(resultBase);
        return jr;
    }

    /**
     * 校验短信验证码
     *
     * @param phone
     * @param code
     * @return
     */
    public ResponseBase MemberCheckCode(String phone, String code) {
      
        // Posts phone and code to member.checkCode and returns only the base response.
        // ForGetPwdGetCode(phone, code) posts to the same server method but also parses data into
        // a Member.
        ResponseBase jr = new ResponseBase();
        List<NameValuePair> param = new ArrayList<NameValuePair>();
        param.add(new BasicNameValuePair("phone", phone));
        param.add(new BasicNameValuePair("code", code));
        ResultBase resultBase = PostURLNew("member.checkCode", param);
        try {
            if (resultBase.getStatusCode() == NetWorkStatus.SUCCEE_CODE) {
                // The server's verdict on the code is carried only in the parsed errorCode and
                // message; this method does not interpret it.
                jr = JSON.parseObject(resultBase.getJosnData(),ResponseBase.class);
            } else {
                jr.setErrorCode(LULU_NET_ERROR);
                jr.setErrorMessge(resultBase.getExceptionMsg());
            }
        } catch (Exception e) {
            resultBase.setStatusCode(NetWorkStatus.SERVER_ERROR_CODE);
            resultBase.setExceptionMsg("JSON解析错误" + e.getMessage() + "==" + e.getStackTrace());
            e.printStackTrace();
        }
        jr.setResultBase(resultBase);
        return jr;
    }

    /**
     * 获取短信验证码
     *
     * @param phone
     * @param type 验证码类型
     * @return
     */
    public ResponseBase MemberGetCode(String phone, String type) {
        // The type value is passed through unchanged; this method neither checks nor limits it.
        List<NameValuePair> param = new ArrayList<NameValuePair>();
        ResponseBase responseBase = new ResponseBase();
        param.add(new BasicNameValuePair("phone", phone));
        param.add(new BasicNameValuePair("type", type));
        ResultBase resultBase = PostURLNew("member.getCode", param);
        try {
            if (resultBase.getStatusCode() == NetWorkStatus.SUCCEE_CODE) {
                // On transport success the parsed body replaces the default response, so errorCode
                // and message reflect the server's answer to the code request.
                responseBase = JSON.parseObject(resultBase.getJosnData(),ResponseBase.class);
            } else {
                responseBase.setErrorCode(LULU_NET_ERROR);
                responseBase.setErrorMessge(resultBase.getExceptionMsg());
            }
        } catch (Exception e) {
            resultBase.setStatusCode(NetWorkStatus.SERVER_ERROR_CODE);
            resultBase.setExceptionMsg("JSON解析错误" + e.getMessage() + "==" + e.getStackTrace());
            e.printStackTrace();
        }
        responseBase.setResultBase(resultBase);
        return responseBase;

    }

    /**
     * @param phone
     * @param password
     * @return
     */
    public ResponseMember MemberRegister(String phone, String password) {
    	// Registers with phone and password and, when the server reports success, returns the new
    	// user as MyMember.
    	ResponseMember jsonResult = new ResponseMember();
        List<NameValuePair> param = new ArrayList<NameValuePair>();
        param.add(new BasicNameValuePair("phone", phone));
        param.add(new BasicNameValuePair("password", password));
        // Registration also sends BID with the channel id, as GetUpgrade, GetFocusGame and
        // normalRegister do.
        param.add(new BasicNameValuePair("BID", LuluApplication.getInstance().getChannelId()));
        ResultBase resultBase = PostURLNew("member.register", param);
        try {
            if (resultBase.getStatusCode() == NetWorkStatus.SUCCEE_CODE) {
            	jsonResult = JSON.parseObject(resultBase.getJosnData(),ResponseMember.class);
                // The Member is parsed from data only when errorCode equals LULU_NET_SUCCESS, so a
                // rejected registration leaves MyMember unset.
                if (jsonResult.getErrorCode() == LULU_NET_SUCCESS) {
                    jsonResult.setMyMember(JSON.parseObject(jsonResult.getData(), Member.class));
                }
            } else {
                jsonResult.setErrorCode(LULU_NET_ERROR);
                jsonResult.setErrorMessge(resultBase.getExceptionMsg());
            }
        } catch (Exception e) {
            resultBase.setStatusCode(NetWorkStatus.SERVER_ERROR_CODE);
            resultBase.setExceptionMsg("JSON解析错误" + e.getMessage() + "==" + e.getStackTrace());
            e.printStackTrace();
        }
        jsonResult.setResultBase(resultBase);
        return jsonResult;
    }

    /**
     * 用于更新用户资料
     *
     * @param m
     * @return
     */
    public ResponseMember MemberUpdateInfo(Member m) {
        // Sends eight profile fields read from m, whatever their values, so m must not be null. A
        // transport success also triggers a chat nickname update and an insertFilter call.
        ResponseMember responseBase = new ResponseMember();
        List<NameValuePair> param = new ArrayList<NameValuePair>();
        param.add(new BasicNameValuePair("member_id", m.getMember_id()));
        param.add(new BasicNameValuePair("member_real_name", m
                .getMember_real_name()));
        param.add(new BasicNameValuePair("member_rank", m.getMember_rank()));
        param.add(new BasicNameValuePair("member_sign", m.getMember_sign()));
        param.add(new BasicNameValuePair("member_sex", m.getMember_sex()));
        param.add(new BasicNameValuePair("member_birthday", m
                .getMember_birthday()));
        param.add(new BasicNameValuePair("member_nick_name", m
                .getMember_nick_name()));
        param.add(new BasicNameValuePair("member_photo", m.getMember_photo()));
        ResultBase resultBase = PostURLNew("member.updateInfo", param);
        try {
            if (resultBase.getStatusCode() == NetWorkStatus.SUCCEE_CODE) {
                // The body replaces the default response before the nickname check, because that
                // check reads the parsed errorCode.
                responseBase = JSON.parseObject(resultBase.getJosnData(),ResponseMember.class);
                // 同步环信当前用户的昵称
                if (responseBase != null
                        && responseBase.getErrorCode() == LULU_NET_SUCCESS
                        && EMChatManager.getInstance().getCurrentUser() != null
                        && m.getMember_nick_name() != null
                        && !TextUtils.isEmpty(m.getMember_nick_name())
                        && !m.getMember_nick_name().equals("0")) {
                    // This runs only after member.updateInfo reports success. It is skipped when
                    // no chat user is logged in, or when the nickname is null, empty or the
                    // literal "0".
                    EMChatManager.getInstance().updateCurrentUserNick(
                            m.getMember_nick_name());
                }
                // The returned data is parsed into a Member after the nickname step, whatever
                // errorCode the body holds.
                responseBase.setMyMember(JSON.parseObject(responseBase.getData(), Member.class));
                // insertFilter is inherited and is called with the literal "member" and the edited
                // member's id on every transport success, including when the server's errorCode
                // reports a failure.
                insertFilter("member", m.getMember_id());
            } else {
                responseBase.setErrorCode(LULU_NET_ERROR);
                responseBase.setErrorMessge(resultBase.getExceptionMsg());
            }
        } catch (Exception e) {
            // Unlike most methods here, a parse failure is reported on the response: errorCode
            // becomes LULU_NET_ERROR and the message carries the exception text, while the
            // ResultBase keeps the status it came back with.
            responseBase.setErrorCode(LULU_NET_ERROR);
            responseBase.setErrorMessge("JSON解析错误" + e.getMessage()
                    + "==" + e.getStackTrace());
            e.printStackTrace();
        }
        responseBase.setResultBase(resultBase);
        return responseBase;
    }

    /**
     * 获得单个用户资料
     *
     * @param memberid
     * @return
     */
    public ResponseMember MemberGetInfo(String memberid) {
        // Loads one member by id. The data array is parsed into the list, and its first element is
        // also exposed as MyMember.
        ResponseMember responseMember = new ResponseMember();
        List<NameValuePair> param = new ArrayList<NameValuePair>();
        param.add(new BasicNameValuePair("member_id", memberid));
        // The device IMEI from the application is sent with the member id; getInfo posts to the
        // same server method without it.
        param.add(new BasicNameValuePair("member_imei", LuluApplication
                .getInstance().getIMEI()));
        ResultBase resultBase = PostURLNew("member.getInfo", param);
        try {
            if (resultBase.getStatusCode() == NetWorkStatus.SUCCEE_CODE) {
                // A null or empty body leaves the default response untouched, so callers get no
                // member and no error code from this method in that case.
                if (resultBase.getJosnData() != null && resultBase.getJosnData().length() > 0) {
                    responseMember = JSON.parseObject(resultBase.getJosnData(),ResponseMember.class);
                    // Both parses run only when errorCode equals LULU_NET_SUCCESS. Example: data
                    // holding two members gives a list of size 2 and MyMember set to the first; an
                    // empty array leaves MyMember unset.
                    if (responseMember.getErrorCode() == MainHttpClient.LULU_NET_SUCCESS) {
                        responseMember.setListMember(JSON.parseArray(responseMember.getData(), Member.class));
                        if (responseMember.getListMember() != null && responseMember.getListMember().size() > 0) {
                            responseMember.setMyMember(responseMember.getListMember().get(0));
                        }
                    }
                }
            } else {
                responseMember.setErrorCode(LULU_NET_ERROR);
                responseMember.setErrorMessge(resultBase.getExceptionMsg());
            }

        } catch (Exception e) {
            resultBase.setStatusCode(NetWorkStatus.SERVER_ERROR_CODE);
            resultBase.setExceptionMsg("JSON解析错误" + e.getMessage() + "--"
                    + e.getStackTrace());
            e.printStackTrace();
        }
        responseMember.setResultBase(resultBase);
        return responseMember;
    }

    /**
     * 根据昵称获取用户
     *
     * @return
     */
    public ResponseMember getIdByNick(String nickName) {
        // Looks up members by nickname through member.getIdByNick. Matches are returned as a list,
        // since data is parsed as an array.
        ResponseMember jsonResult = new ResponseMember();
        List<NameValuePair> param = new ArrayList<NameValuePair>();
        param.add(new BasicNameValuePair("nick", nickName));
        ResultBase resultBase = PostURLNew("member.getIdByNick", param);
        try {
            if (resultBase.getStatusCode() == NetWorkStatus.SUCCEE_CODE) {
                jsonResult = JSON.parseObject(resultBase.getJosnData(),ResponseMember.class);
                if (jsonResult.getErrorCode() == LULU_NET_SUCCESS) {
                    // The list is filled only when errorCode equals LULU_NET_SUCCESS; otherwise it
                    // stays unset and errorCode carries the server's reason.
                    jsonResult.setListMember(JSON.parseArray(jsonResult.getData(), Member.class));
                }
            } else {
                jsonResult.setErrorCode(LULU_NET_ERROR);
                jsonResult.setErrorMessge(resultBase.getExceptionMsg());

            }
        } catch (Exception e) {
            resultBase.setStatusCode(NetWorkStatus.SERVER_ERROR_CODE);
            resultBase.setExceptionMsg("JSON解析错误" + e.getMessage() + "--"
                    + e.getStackTrace());
            e.printStackTrace();
        }
        jsonResult.setResultBase(resultBase);
        return jsonResult;
    }

    /**
     * 上传用户二进制图片
     *
     * @param img
     * @return
     */
    public ResponseBase UploadUserImg(byte[] img) {
        // Uploads image bytes and returns the parsed base response, whose data string is left
        // unparsed for the caller.
        ResponseBase jr = new ResponseBase();
        // The bytes go through PostFileNew rather than PostURLNew, so no form fields or server
        // method name are passed from here.
        ResultBase resultBase = PostFileNew(img);
        try {
            if (resultBase.getStatusCode() == NetWorkStatus.SUCCEE_CODE) {
                jr = JSON.parseObject(resultBase.getJosnData(),ResponseBase.class);
            } else {
                jr.setErrorCode(LULU_NET_ERROR);
                jr.setErrorMessge(resultBase.getExceptionMsg());
            }
        } catch (Exception e) {
            resultBase.setStatusCode(NetWorkStatus.SERVER_ERROR_CODE);
            resultBase.setExceptionMsg("JSON解析出现错误" + e.getMessage() + "--"
                    + e.getStackTrace());
            e.printStackTrace();
        }
        jr.setResultBase(resultBase);
        return jr;
    }

    /**
     * 用于修改密码
     *
     * @param userName
     * @param newPwd
     * @param oldPwd
     * @return
     */
    public ResponseBase UpdatePwd(String userName, String newPwd, String oldPwd) {
        // Sends the user name with the old and new passwords to member.pwdupdate. This method does
        // not check that they differ or are non-empty.
        ResponseBase jr = new ResponseBase();
        List<NameValuePair> param = new ArrayList<NameValuePair>();
        param.add(new BasicNameValuePair("userName", userName));
        param.add(new BasicNameValuePair("newPwd", newPwd));
        param.add(new BasicNameValuePair("oldPwd", oldPwd));
        ResultBase resultBase = PostURLNew("member.pwdupdate", param);
        try {
            if (resultBase.getStatusCode() == NetWorkStatus.SUCCEE_CODE) {
                jr = JSON.parseObject(resultBase.getJosnData(),ResponseBase.class);
            } else {
                jr.setErrorCode(LULU_NET_ERROR);
                jr.setErrorMessge(resultBase.getExceptionMsg());
            }
        } catch (Exception e) {
            resultBase.setStatusCode(NetWorkStatus.SERVER_ERROR_CODE);
            resultBase.setExceptionMsg("JSON解析出现错误" + e.getMessage() + "--"
                    + e.getStackTrace());
            e.printStackTrace();
        }
        jr.setResultBase(resultBase);
        return jr;
    }

    /**
     * 用于获得我发布的文章，通过用户ID
     *
     * @param MemberId
     * @return
     */
    public ResponseBase GetPostByMemberId(String MemberId) {
        // Fetches a member's posts by id. The result is returned as ResponseBase with data left as
        // a raw string, so callers parse the posts themselves.
        ResponseBase jr = new ResponseBase();
        List<NameValuePair> param = new ArrayList<NameValuePair>();
        param.add(new BasicNameValuePair("member_id", MemberId));
        ResultBase resultBase = PostURLNew("member.getPostByMemberId", param);
        try {
            if (resultBase.getStatusCode() == NetWorkStatus.SUCCEE_CODE) {
                jr = JSON.parseObject(resultBase.getJosnData(),ResponseBase.class);
            } else {
                jr.setErrorCode(LULU_NET_ERROR);
                jr.setErrorMessge(resultBase.getExceptionMsg());
            }
        } catch (Exception e) {
            resultBase.setStatusCode(NetWorkStatus.SERVER_ERROR_CODE);
            resultBase.setExceptionMsg("JSON解析出现错误" + e.getMessage() + "--"
                    + e.getStackTrace());
            e.printStackTrace();
        }
        jr.setResultBase(resultBase);
        return jr;
    }

    /**
     * 获取我关注的游戏，通过用户ID
     *
     * @param MemberId
     * @return
     */
    public ResponseGame GetFocusGame(String MemberId) {
    	// Fetches the games a member follows, with the channel id sent as BID. GameList is set to
    	// a list on each branch, empty when nothing could be read.
    	ResponseGame jr = new ResponseGame();
        List<NameValuePair> param = new ArrayList<NameValuePair>();
        param.add(new BasicNameValuePair("member_id", MemberId));
        param.add(new BasicNameValuePair("BID", LuluApplication.getInstance().getChannelId()));
        ResultBase resultBase = PostURLNew("member.getFocusGame", param);
        try {
            if (resultBase.getStatusCode() == NetWorkStatus.SUCCEE_CODE) {
                jr = JSON.parseObject(resultBase.getJosnData(),ResponseGame.class);
                // Example: a data array of three games gives a list of size 3; a null or empty
                // array gives a new empty list, so callers can iterate without a null check.
                List<Game> list = JSON.parseArray(jr.getData(), Game.class);
                if (list != null && list.size() > 0) {
                    jr.setGameList(list);
                } else {
                    jr.setGameList(new ArrayList<Game>());
                }
            } else {
            	 // A failed request also gets an empty list, along with LULU_NET_ERROR and the
            	 // request's exception message.
            	 jr.setGameList(new ArrayList<Game>());
                jr.setErrorCode(LULU_NET_ERROR);
                jr.setErrorMessge(resultBase.getExceptionMsg());
            }
        } catch (Exception e) {
            resultBase.setStatusCode(NetWorkStatus.SERVER_ERROR_CODE);
            resultBase.setExceptionMsg("JSON解析出现错误" + e.getMessage() + "--"
                    + e.getStackTrace());
            // A parse exception marks the ResultBase as SERVER_ERROR_CODE and still gives an empty
            // list, so callers can iterate GameList without a null check.
            jr.setGameList(new ArrayList<Game>());
            e.printStackTrace();
        } finally {
        	 // The ResultBase is attached and the response returned from the finally block, after
        	 // either the try or the catch has run.
        	 jr.setResultBase(resultBase);
        	 return jr;
		}
    }

    /**
     * 普通用户用户注册
     *
     * @param member_name
     * @param password
     * @param re_password
     * @return
     */
    public ResponseBase normalRegister(String member_name, String password,
                                       String re_password) {
        // Registers a member by name. Both password and re_password are sent as given, since this
        // method does not compare them, along with BID set to the channel id.
        ResponseBase jr = new ResponseBase();
        List<NameValuePair> param = new ArrayList<NameValuePair>();
        param.add(new BasicNameValuePair("member_name", member_name));
        param.add(new BasicNameValuePair("password", password));
        param.add(new BasicNameValuePair("re_password", re_password));
        param.add(new BasicNameValuePair("BID", LuluApplication.getInstance().getChannelId()));
        ResultBase resultBase = PostURLNew("member.normalRegister", param);
        try {
            if (resultBase.getStatusCode() == NetWorkStatus.SUCCEE_CODE) {
                jr = JSON.parseObject(resultBase.getJosnData(),ResponseBase.class);
            } else {
                jr.setErrorCode(LULU_NET_ERROR);
                jr.setErrorMessge(resultBase.getExceptionMsg());
            }
        } catch (Exception e) {
            resultBase.setStatusCode(NetWorkStatus.SERVER_ERROR_CODE);
            resultBase.setExceptionMsg("JSON解析出现错误" + e.getMessage() + "--"
                    + e.getStackTrace());
            e.printStackTrace();
        }
        jr.setResultBase(resultBase);
        return jr;
    }

    /**
     * 忘记密码中获取短信验证码
     *
     * @param phoneNum
     * @return
     */
    public ResponseBase ForGetPwdGetCode(String phoneNum) {
        // Starts a password reset by asking member.forgetPassword to send a code to the phone
        // number. This is a different server method from the member.getCode that MemberGetCode
        // uses.
        List<NameValuePair> param = new ArrayList<NameValuePair>();
        ResponseBase responseBase = new ResponseBase();
        param.add(new BasicNameValuePair("phone", phoneNum));
        ResultBase resultBase = PostURLNew("member.forgetPassword", param);
        try {
            if (resultBase.getStatusCode() == NetWorkStatus.SUCCEE_CODE) {
                responseBase = JSON.parseObject(resultBase.getJosnData(),ResponseBase.class);
            } else {
                responseBase.setErrorCode(LULU_NET_ERROR);
                responseBase.setErrorMessge(resultBase.getExceptionMsg());
            }
        } catch (Exception e) {
            resultBase.setStatusCode(NetWorkStatus.SERVER_ERROR_CODE);
            resultBase.setExceptionMsg("JSON解析错误" + e.getMessage() + "==" + e.getStackTrace());
            e.printStackTrace();
        }
        responseBase.setResultBase(resultBase);
        return responseBase;
    }

    /**
     * 填写验证码进行解析
     *
     * @param phone
     * @param code
     * @return
     */
    public ResponseMember ForGetPwdGetCode(String phone, String code) {
        // Overload of the one-argument method: this one checks a code the user typed, where the
        // other requests a code. It returns the matching member as MyMember.
        ResponseMember jr = new ResponseMember();
        List<NameValuePair> param = new ArrayList<NameValuePair>();
        param.add(new BasicNameValuePair("phone", phone));

        param.add(new BasicNameValuePair("code", code));
        ResultBase resultBase = PostURLNew("member.checkCode", param);
        try {
            if (resultBase.getStatusCode() == NetWorkStatus.SUCCEE_CODE) {
                jr = JSON.parseObject(resultBase.getJosnData(),ResponseMember.class);
                // data is parsed into a single Member without checking errorCode, so callers
                // should check errorCode before using MyMember.
                jr.setMyMember(JSON.parseObject(jr.getData(),Member.class));
            } else {
                jr.setErrorCode(LULU_NET_ERROR);
                jr.setErrorMessge(resultBase.getExceptionMsg());
            }
        } catch (Exception e) {
            resultBase.setStatusCode(NetWorkStatus.SERVER_ERROR_CODE);
            resultBase.setExceptionMsg("JSON解析错误" + e.getMessage() + "==" + e.getStackTrace());
            e.printStackTrace();
        }
        jr.setResultBase(resultBase);
        return jr;
    }

    /**
     * 修改密码
     *
     * @param member_id
     * @param password
     * @return
     */
    public ResponseBase ForGetPwdUpDate(String member_id, String password) {
        // Sets a new password for a member id through member.updatePass. The server method and
        // both fields are the same as in updatePwdByMemberId.
        List<NameValuePair> param = new ArrayList<NameValuePair>();
        ResponseBase responseBase = new ResponseBase();
        param.add(new BasicNameValuePair("member_id", member_id));

        param.add(new BasicNameValuePair("password", password));
        ResultBase resultBase = PostURLNew("member.updatePass", param);
        try {
            if (resultBase.getStatusCode() == NetWorkStatus.SUCCEE_CODE) {
                responseBase = JSON.parseObject(resultBase.getJosnData(),ResponseBase.class);
            } else {
                responseBase.setErrorCode(LULU_NET_ERROR);
                responseBase.setErrorMessge(resultBase.getExceptionMsg());
            }
        } catch (Exception e) {
            resultBase.setStatusCode(NetWorkStatus.SERVER_ERROR_CODE);
            resultBase.setExceptionMsg("JSON解析错误" + e.getMessage() + "==" + e.getStackTrace());
            e.printStackTrace();
        }
        responseBase.setResultBase(resultBase);
        return responseBase;
    }

    /**
     * 创建群组
     *
     * @param group
     * @param member_ids
     * @return
     */

    public ResponseUserGroup createGroup(UserGroup group, String member_ids) {
        // Creates a group from the UserGroup fields plus a string of member ids. group must not be
        // null, since its getters are read before the request.
        List<NameValuePair> param = new ArrayList<NameValuePair>();
        ResponseUserGroup responseBase = new ResponseUserGroup();
        param.add(new BasicNameValuePair("group_name", group.getGroup_name()));
        param.add(new BasicNameValuePair("group_sociaty_game", group
                .getGroup_sociaty_game()));
        param.add(new BasicNameValuePair("group_owner", group.getGroup_owner()));
        // member_ids is sent as one string in the member_id field; any joining of several ids into
        // that string is done by the caller.
        param.add(new BasicNameValuePair("member_id", member_ids));
        param.add(new BasicNameValuePair("group_server_id", group
                .getGroup_server_id()));
        param.add(new BasicNameValuePair("group_check", group.getGroup_check()));
        ResultBase resultBase = PostURLNew("member.createGroup", param);
        try {
            if (resultBase.getStatusCode() == NetWorkStatus.SUCCEE_CODE) {
                responseBase = JSON.parseObject(resultBase.getJosnData(),ResponseUserGroup.class);
                // data is parsed into a single UserGroup without checking errorCode.
                responseBase.setUserGroup(JSON.parseObject(responseBase.getData(),UserGroup.class));
            } else {
                responseBase.setErrorCode(LULU_NET_ERROR);
                responseBase.setErrorMessge(resultBase.getExceptionMsg());
            }
        } catch (Exception e) {
            resultBase.setStatusCode(NetWorkStatus.SERVER_ERROR_CODE);
            resultBase.setExceptionMsg("JSON解析错误" + e.getMessage() + "==" + e.getStackTrace());
            e.printStackTrace();
        }
        responseBase.setResultBase(resultBase);
        return responseBase;
    }

    /**
     * 申请入群
     *
     * @param member_id
     * @param group_num
     * @return
     */
    public ResponseBase addGroup(String member_id, String group_num) {
        // Asks to join a group by posting member_id and group_num to member.addGroup. The outcome
        // is read only from the parsed errorCode and message.
        List<NameValuePair> param = new ArrayList<NameValuePair>();
        ResponseBase responseBase = new ResponseBase();
        param.add(new BasicNameValuePair("member_id", member_id));

        param.add(new BasicNameValuePair("group_num", group_num));
        ResultBase resultBase = PostURLNew("member.addGroup", param);
        try {
            if (resultBase.getStatusCode() == NetWorkStatus.SUCCEE_CODE) {
                responseBase = JSON.parseObject(resultBase.getJosnData(),ResponseBase.class);
            } else {
                responseBase.setErrorCode(LULU_NET_ERROR);
                responseBase.setErrorMessge(resultBase.getExceptionMsg());

            }
        } catch (Exception e) {
            resultBase.setStatusCode(NetWorkStatus.SERVER_ERROR_CODE);
            resultBase.setExceptionMsg("JSON解析错误" + e.getMessage() + "==" + e.getStackTrace());
            e.printStackTrace();
        }
        responseBase.setResultBase(resultBase);
        return responseBase;
    }

    /**
     * 获取用户群组列表
     *
     * @param member_id
     * @return
     */
    public ResponseUserGroup getMemberGroup(String member_id) {
        List<NameValuePair> param = new ArrayList<NameValuePair>();
        // Lists the groups a member belongs to; data is parsed as an array of UserGroup into
        // ListUserGroup.
        ResponseUserGroup responseBase = new ResponseUserGroup();
        param.add(new BasicNameValuePair("member_id", member_id));
        ResultBase resultBase = PostURLNew("member.getMemberGroup", param);
        try {
            if (resultBase.getStatusCode() == NetWorkStatus.SUCCEE_CODE) {
                responseBase = JSON.parseObject(resultBase.getJosnData(),ResponseUserGroup.class);
                // The array is parsed without checking errorCode, so on a server-side error the
                // list reflects whatever data the server returned.
                responseBase.setListUserGroup(JSON.parseArray(responseBase.getData(), UserGroup.class));
            } else {
                responseBase.setErrorCode(LULU_NET_ERROR);
                responseBase.setErrorMessge(resultBase.getExceptionMsg());
            }
        } catch (Exception e) {
            resultBase.setStatusCode(NetWorkStatus.SERVER_ERROR_CODE);
            resultBase.setExceptionMsg("JSON解析错误" + e.getMessage() + "==" + e.getStackTrace());
            e.printStackTrace();
        }
        responseBase.setResultBase(resultBase);
        return responseBase;
    }

    /**
     * 修改密码
     *
     * @param member_id
     * @param password
     * @return
     */

    public ResponseBase updatePwdByMemberId(String member_id, String password) {
        // Sends member_id and password to member.updatePass and returns the base response.
        ResponseBase response = new ResponseBase();
        List<NameValuePair> param = new ArrayList<NameValuePair>();
        param.add(new BasicNameValuePair("member_id", member_id));
        param.add(new BasicNameValuePair("password", password));
        ResultBase result = PostURLNew("member.updatePass", param);
        try {
            if (result.getStatusCode() == NetWorkStatus.SUCCEE_CODE) {
                response = JSON.parseObject(result.getJosnData(),ResponseBase.class);
            } else {
                response.setErrorCode(LULU_NET_ERROR);
                response.setErrorMessge(result.getExceptionMsg());
            }
        } catch (Exception e) {
            result.setStatusCode(NetWorkStatus.SERVER_ERROR_CODE);
            result.setExceptionMsg("JSON解析错误" + e.getMessage() + "==" + e.getStackTrace());
            e.printStackTrace();
        }
        response.setResultBase(result);
        return response;
    }

    /**
     * 添加好友
     *
     * @param member_id
     * @param member_friend_id
     * @return
     */
    public ResponseBase addFriend(String member_id, String member_friend_id) {
        ResponseBase response = new ResponseBase();
        List<NameValuePair> param = new ArrayList<NameValuePair>();
        param.add(new BasicNameValuePair("member_id", member_id));
        param.add(new BasicNameValuePair("member_friend_id", member_friend_id));
        // Both ids are posted to the server method member.addMember; the result is only the parsed
        // errorCode and message.
        ResultBase result = PostURLNew("member.addMember", param);
        try {
            if (result.getStatusCode() == NetWorkStatus.SUCCEE_CODE) {
                response = JSON.parseObject(result.getJosnData(),ResponseBase.class);
            } else {
                response.setErrorCode(LULU_NET_ERROR);
                response.setErrorMessge(result.getExceptionMsg());
            }
        } catch (Exception e) {
            result.setStatusCode(NetWorkStatus.SERVER_ERROR_CODE);
            result.setExceptionMsg("JSON解析错误" + e.getMessage() + "==" + e.getStackTrace());
            e.printStackTrace();
        }
        response.setResultBase(result);
        return response;
    }


    /**
     * 获取信息
     *
     * @param member_ids
     * @return
     */
    public ResponseMember getInfo(String member_ids) {
        // Unlike MemberGetInfo, this sends no IMEI, fills the list without checking errorCode and
        // does not set MyMember.
        ResponseMember response = new ResponseMember();
        List<NameValuePair> param = new ArrayList<NameValuePair>();
        param.add(new BasicNameValuePair("member_id", member_ids));
        ResultBase result = PostURLNew("member.getInfo", param);
        try {
            if (result.getStatusCode() == NetWorkStatus.SUCCEE_CODE) {
                response = JSON.parseObject(result.getJosnData(),ResponseMember.class);
                response.setListMember(JSON.parseArray(response.getData(), Member.class));
                // The raw data string is logged under the tag getInfo after the list is parsed.
                LuluLog.i("getInfo", response.getData());
            } else {
                response.setErrorCode(LULU_NET_ERROR);
                response.setErrorMessge(result.getExceptionMsg());
            }
        } catch (Exception e) {
            result.setStatusCode(NetWorkStatus.SERVER_ERROR_CODE);
            result.setExceptionMsg("JSON解析错误" + e.getMessage() + "==" + e.getStackTrace());
            e.printStackTrace();
        }
        response.setResultBase(result);
        return response;
    }


    /**
     * 群主退群
     *
     * @return
     */
    public ResponseBase destoryGroup(String member_id, String group_id) {
        // Posts member_id and group_id to member.ownerOutGroup; exityGroup sends the same two
        // fields to member.memberOutGroup.
        ResponseBase responseBase = new ResponseBase();
        // The initial capacity of 2 matches the two fields added below.
        List<NameValuePair> param = new ArrayList<NameValuePair>(2);
        param.add(new BasicNameValuePair("member_id", member_id));
        param.add(new BasicNameValuePair("group_id", group_id));
        ResultBase result = PostURLNew("member.ownerOutGroup", param);
        try {
            if (result.getStatusCode() == NetWorkStatus.SUCCEE_CODE) {
                responseBase = JSON.parseObject(result.getJosnData(),ResponseBase.class);
            } else {
                responseBase.setErrorCode(LULU_NET_ERROR);
                responseBase.setErrorMessge(result.getExceptionMsg());
            }
        } catch (Exception e) {
            result.setStatusCode(NetWorkStatus.SERVER_ERROR_CODE);
            result.setExceptionMsg("JSON解析错误" + e.getMessage() + "==" + e.getStackTrace());
            e.printStackTrace();
        }
        responseBase.setResultBase(result);
        return responseBase;
    }

    /**
     * @param member_id
     * @param group_id
     * @return
     */
    public ResponseBase exityGroup(String member_id, String group_id) {
        // Posts the same two fields as destoryGroup, but to member.memberOutGroup.
        ResponseBase responseBase = new ResponseBase();
        List<NameValuePair> param = new ArrayList<NameValuePair>(2);
        param.add(new BasicNameValuePair("member_id", member_id));
        param.add(new BasicNameValuePair("group_id", group_id));
        ResultBase result = PostURLNew("member.memberOutGroup", param);
        try {
            if (result.getStatusCode() == NetWorkStatus.SUCCEE_CODE) {
                responseBase = JSON.parseObject(result.getJosnData(),ResponseBase.class);
            } else {
                responseBase.setErrorCode(LULU_NET_ERROR);
                responseBase.setErrorMessge(result.getExceptionMsg());
            }
        } catch (Exception e) {
            result.setStatusCode(NetWorkStatus.SERVER_ERROR_CODE);
            result.setExceptionMsg("JSON解析错误" + e.getMessage() + "==" + e.getStackTrace());
            e.printStackTrace();
        }
        responseBase.setResultBase(result);
        return responseBase;
    }


    /**
     * 根据查询条件 进行 用户用户查询
     *
     * @param member_sex
     * @param member_id
     * @param game_cname
     * @return
     */

    public ResponseMember searchMember(String member_sex, String member_id,
                                            String game_cname) {
        // Searches members by sex, id and game name.
        ResponseMember responseBase = new ResponseMember();
        // The list starts with capacity 2 while three fields are added; ArrayList grows as needed,
        // so all three are sent.
        List<NameValuePair> param = new ArrayList<NameValuePair>(2);
        param.add(new BasicNameValuePair("member_sex", member_sex));
        param.add(new BasicNameValuePair("member_id", member_id));
        param.add(new BasicNameValuePair("game_cname", game_cname));
        ResultBase result = PostURLNew("member.searchMember", param);
        try {
            if (result.getStatusCode() == NetWorkStatus.SUCCEE_CODE) {
                responseBase = JSON.parseObject(result.getJosnData(),ResponseMember.class);
                // data is parsed into a single Member set as MyMember, not into a list, and
                // errorCode is not checked first.
                responseBase.setMyMember(JSON.parseObject(responseBase.getData(), Member.class));
            } else {
                responseBase.setErrorCode(LULU_NET_ERROR);
                responseBase.setErrorMessge(result.getExceptionMsg());
            }
        } catch (Exception e) {
            result.setStatusCode(NetWorkStatus.SERVER_ERROR_CODE);
            result.setExceptionMsg("JSON解析错误" + e.getMessage() + "==" + e.getStackTrace());
            e.printStackTrace();
        }
        responseBase.setResultBase(result);
        return responseBase;
    }


    /**
     * Removes a friend link by posting both ids to member.deleteMemberFriend, with the same error
     * handling as addFriend.
     */
    public ResponseBase deleteFriend(String member_id, String member_friend_id) {
        ResponseBase responseBase = new ResponseBase();
        List<NameValuePair> param = new ArrayList<NameValuePair>(2);
        param.add(new BasicNameValuePair("member_id", member_id));
        param.add(new BasicNameValuePair("member_friend_id", member_friend_id));
        ResultBase result = PostURLNew("member.deleteMemberFriend", param);
        try {
            if (result.getStatusCode() == NetWorkStatus.SUCCEE_CODE) {
                responseBase = JSON.parseObject(result.getJosnData(),ResponseBase.class);
            } else {
                responseBase.setErrorCode(LULU_NET_ERROR);
                responseBase.setErrorMessge(result.getExceptionMsg());
            }
        } catch (Exception e) {
            result.setStatusCode(NetWorkStatus.SERVER_ERROR_CODE);
            result.setExceptionMsg("JSON解析错误" + e.getMessage() + "==" + e.getStackTrace());
            e.printStackTrace();
        }
        responseBase.setResultBase(result);
        return responseBase;
    }


    /**
     * 手机绑定
     * @param m
     * @return
     */

    public ResponseBase bindingMemberMobile(Member m) {
        // Binds a mobile number through member.updateInfo, the server method MemberUpdateInfo also
        // uses. Unlike that method, it does no nickname sync and no insertFilter call.
        ResponseBase responseBase = new ResponseBase();
        // The list starts with capacity 1 while four fields are added; ArrayList grows to hold
        // them all.
        List<NameValuePair> param = new ArrayList<NameValuePair>(1);
        param.add(new BasicNameValuePair("member_id", m.getMember_id()));
        param.add(new BasicNameValuePair("member_mobile", m.getMember_mobile()));
        // The literal type value zjx is sent with the id, mobile and IMEI.
        param.add(new BasicNameValuePair("type", "zjx"));
        param.add(new BasicNameValuePair("member_imei", LuluApplication.getInstance().getIMEI()));
        ResultBase result = PostURLNew("member.updateInfo", param);
        try {
            if (result.getStatusCode() == NetWorkStatus.SUCCEE_CODE) {
                responseBase = JSON.parseObject(result.getJosnData(),ResponseBase.class);
            } else {
                responseBase.setErrorCode(LULU_NET_ERROR);
                responseBase.setErrorMessge(result.getExceptionMsg());
            }
        } catch (Exception e) {
            result.setStatusCode(NetWorkStatus.SERVER_ERROR_CODE);
            result.setExceptionMsg("JSON解析错误" + e.getMessage() + "==" + e.getStackTrace());
            e.printStackTrace();
        }
        responseBase.setResultBase(result);
        return responseBase;
    }

    /**
     * 获取用户鲁币
     * @param member_real_name
     * @return
     */
    public ResponseBase getUserCoin(String member_real_name) {
        // Fetches the coin data for one member_real_name and returns it unparsed in the base
        // response's data string.
        ResponseBase responseBase = new ResponseBase();
        List<NameValuePair> param = new ArrayList<NameValuePair>();
        param.add(new BasicNameValuePair("member_real_name", member_real_name));
        ResultBase result = PostURLNew("member.getUserCoin", param);
        try {
            // Only the success branch sets anything. On a failed request the response keeps its
            // default errorCode and message, and the failure shows only in the attached
            // ResultBase.
            if (result.getStatusCode() == NetWorkStatus.SUCCEE_CODE) {
                responseBase = JSON.parseObject(result.getJosnData(),ResponseBase.class);
            }
        } catch (Exception e) {
            result.setStatusCode(NetWorkStatus.SERVER_ERROR_CODE);
            result.setExceptionMsg("JSON解析错误" + e.getMessage() + "==" + e.getStackTrace());
            e.printStackTrace();
        }
        responseBase.setResultBase(result);
        return responseBase;
    }

    /**
     * 获取版本号
     * @return
     */
    public ResponseBase getVersionCode() {
        // Requests the server's version code with no form fields; the value comes back in the data
        // string of the base response.
        ResponseBase responseBase = new ResponseBase();
        List<NameValuePair> param = new ArrayList<NameValuePair>();
        ResultBase result = PostURLNew("common.versionCode", param);
        try {
            // As in getUserCoin, a non-success status leaves the default response unchanged, so
            // callers must read the attached ResultBase to see the failure.
            if (result.getStatusCode() == NetWorkStatus.SUCCEE_CODE) {
                responseBase = JSON.parseObject(result.getJosnData(),ResponseBase.class);
            }
        } catch (Exception e) {
            result.setStatusCode(NetWorkStatus.SERVER_ERROR_CODE);
            result.setExceptionMsg("JSON解析错误" + e.getMessage() + "==" + e.getStackTrace());
            e.printStackTrace();
        }
        responseBase.setResultBase(result);
        return responseBase;
    }
}
