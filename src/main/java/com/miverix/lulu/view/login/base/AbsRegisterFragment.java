/*
 * Shared base for the verification-code screens. It requests a text or voice code, runs a
 * 60-second resend countdown on a button the subclass supplies, sends the phone-change request,
 * and stores a logged-in user before opening the main screen. A successful code request saves the
 * returned key through LoginUserSp and starts the countdown. changePhoneReq later reads that same
 * key, so a code must be requested before binding. The countdown state lives in COUNT_DOWN and
 * isCountdown, and a Handler moves it forward by posting message 0 once per second.
 */
package com.miverix.lulu.view.login.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsadex.android.artemis.event.EventBus;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.yl.imsdk.client.dbs.DatabaseManager;
import com.yl.lib.tools.LoginUserSp;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.action.login.GetCodeAction;
import com.miverix.lulu.data.action.user.ChangeMobileAction;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.login.LoginModel;
import com.miverix.lulu.event.CloseEvent;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.base.AbsThemeFragment;
import com.miverix.lulu.view.main.NavigatorActivity;

public abstract class AbsRegisterFragment extends AbsThemeFragment {

    /**
     * Seconds left before a new code may be requested. Both startCountDown and stopCountDown reset
     * it to 60, and each handler tick lowers it by one.
     */
    private int             COUNT_DOWN      = 60;
    private TextView        mBtnCountDown;

    /**
     * True from startCountDown until the count reaches zero or is stopped. Subclasses read it to
     * refuse repeat requests.
     */
    protected boolean       isCountdown;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // The resend button is fetched only once, here, so the subclass's view must already be
        // assigned when this runs.
        mBtnCountDown = bindRetryVerifyCodeButton();
    }

    /**
     * 绑定验证码倒计时button
     */
    protected abstract TextView bindRetryVerifyCodeButton();

    /**
     * 启动计时
     */
    protected void startCountDown() {
        this.COUNT_DOWN = 60;
        isCountdown = true;
        // The first tick is sent with no delay, so the button shows 59 at once instead of waiting
        // a second.
        mCountDownHandler.sendEmptyMessage(0);
        mBtnCountDown.setEnabled(false);
    }

    /**
     * 停止计时
     */
    protected void stopCountDown() {
        this.COUNT_DOWN = 60;
        isCountdown = false;
        // Removing the pending message 0 ends the chain, because each tick only schedules the next
        // one.
        mCountDownHandler.removeMessages(0);
        mBtnCountDown.setEnabled(true);
        mBtnCountDown.setText(getResources().getString(R.string.login_try_send_verify));
    }

    /**
     * 计时结束
     */
    protected void onCountDownFinish() {
        isCountdown = false;
        mBtnCountDown.setEnabled(true);
        mBtnCountDown.setText(getResources().getString(R.string.login_try_send_verify));
    }

    private Handler mCountDownHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Trace: startCountDown sets 60 and the first tick makes it 59. Each later tick comes
            // 1000 ms after the one before. The tick that reaches 0 arrives about 59 seconds in,
            // and it restores the button instead of rescheduling.
            COUNT_DOWN--;
            // With no button bound, the count still drops but nothing is rescheduled, so ticking
            // stops after one message.
            if (mBtnCountDown != null) {
                if (COUNT_DOWN <= 0) {
                    onCountDownFinish();
                } else {
                    String resendStr = getActivity().getResources().getString(
                            R.string.login_send_verify);
                    // login_send_verify is a format string that takes the remaining seconds.
                    String text = String.format(resendStr, COUNT_DOWN);
                    mBtnCountDown.setText(text);
                    mCountDownHandler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        }
    };

    @Override
    protected void setHidePwd(EditText etPwd, ImageView imageView) {
        etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        imageView.setImageResource(R.mipmap.login_pwd_hide);
    }

    @Override
    protected void setShowPwd(EditText etPwd, ImageView imageView) {
        etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        imageView.setImageResource(R.mipmap.login_pwd_show);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isCountdown = false;
        stopCountDown();
    }

    /**
     * 获取验证码
     * 
     * @param phoneNum
     */
    protected void getMobileCode(String phoneNum, int sendie) {
        // The two-argument form always sends isReg as 1.
        getMobileCodeForBind(phoneNum, sendie, 1);
    }

    protected void getMobileCode(String phoneNum, int sendie, int isReg) {
        getMobileCodeForBind(phoneNum, sendie, isReg);
    }

    protected void getMobileCodeForBind(String phoneNum, int sendie, int isReg) {
        // The code type is sent as a string, for example 0 becomes "0".
        GetCodeAction mAction = new GetCodeAction(phoneNum, "" + sendie, isReg);
        showLoading("获取中...");
        postAction(mAction, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> stringBaseEntry) {
                // The key code is saved and the countdown started only for a successful reply.
                if (stringBaseEntry != null && stringBaseEntry.isSuccess()) {
                    LoginUserSp.getInstance().saveKeyCode(mContext, stringBaseEntry.getMdata());
                    startCountDown();
                }
                // The server message is shown for any non-null reply, whether it succeeded or not.
                // A null reply only hides the loading view.
                if (stringBaseEntry != null) {
                    ToastUtils.show(mContext, stringBaseEntry.getErrorMessge());
                }
                hideLoading();
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
                hideLoading();
            }
        });
    }

    /**
     * 绑定手机号码
     * 
     * @param member_id
     * @param member_pwd
     * @param new_phone
     * @param code
     */
    protected void changePhoneReq(long member_id, String member_pwd, final String new_phone, String code,
                                  final OnBindListen onBindListen) {
        // The key code saved by getMobileCodeForBind is sent along with the entered code. This
        // method shows no loading view, so the caller must show and hide it.
        ChangeMobileAction action = new ChangeMobileAction(member_id, member_pwd, new_phone,
                LoginUserSp.getInstance().getKeyCode(mContext), code);
        postAction(action, new RequestCallback<BaseEntry<String>>() {

            @Override
            public void onSuccess(BaseEntry<String> stringBaseEntry) {
                if (onBindListen != null) {
                    onBindListen.BindSuccess(stringBaseEntry);
                }
            }

            @Override
            public void onFail(ErrorType errorType) {
                if (onBindListen != null) {
                    onBindListen.BindFaild(errorType);
                }
            }
        });
    }

    /**
     * 登录成功后信息处理
     */
    protected void SaveUserInfo(LoginModel loginModel) {
        // Copies the login result into the app-wide DragonApp state. The user's mobile number is
        // passed to both setUserRealName and setMemberPhone.
        DragonApp.INSTANCE.setSociatyId(loginModel.getSociaty_id());
        DragonApp.INSTANCE.setUserId(loginModel.getUesrId());
        DragonApp.INSTANCE.setToken(loginModel.getToken());
        DragonApp.INSTANCE.setPassword(loginModel.getMemberPassword());
        DragonApp.INSTANCE.setAvatar(loginModel.getAvatar());
        DragonApp.INSTANCE.setUserNickName(loginModel.getUserNickName());
        DragonApp.INSTANCE.setUserRealName(loginModel.getUserMobile());
        DragonApp.INSTANCE.setMemberSign(loginModel.getMemberSign());
        DragonApp.INSTANCE.setYesActiveNum(loginModel.getYes_active_num());
        DragonApp.INSTANCE.setIsVisitor(loginModel.getIs_temp());
        DragonApp.INSTANCE.setCSOpen(false);
        DragonApp.INSTANCE.setMemberPhone(loginModel.getUserMobile());

        // 初始化application 聊天模块信息
        DragonApp.INSTANCE.uninit();
        // After DragonApp.uninit resets the chat module, the database is opened under this user's
        // id, before the main screen is started.
        DatabaseManager.instance().initDB(mContext.getApplicationContext(),
                String.valueOf(loginModel.getUesrId()));

        // CloseEvent is posted to the event bus before NavigatorActivity starts and the host
        // activity finishes.
        EventBus.getDefault().post(new CloseEvent());

        startActivity(new Intent(mContext, NavigatorActivity.class));
        getActivity().finish();
        hideLoading();
    }

    /**
     * Result hooks for changePhoneReq. Each one is skipped when the listener passed in is null.
     */
    public interface OnBindListen {
        void BindSuccess(BaseEntry<String> stringBaseEntry);

        void BindFaild(RequestCallback.ErrorType errorType);
    }

}
