package com.prinetra.lib.net;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.miverix.lulu.R;
import com.prinetra.im.db.entity.IMUser;
import com.prinetra.lib.session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback of a request whose reply the screen reads itself: onSuccess gets the reply's text,
 * onFinish follows every reply or failure. The helpers read the reply's data.
 */
public abstract class HttpResponseHandler {

    protected void onSuccess(String jsonData) {
    }

    protected void onFinish() {
    }

    /** No reply: the request failed; only onFinish follows. */
    public final void handleFailure() {
        onFinish();
    }

    /** Hands a reply's text on: onSuccess, then onFinish. */
    public final void handleReply(String jsonData) {
        onSuccess(jsonData);
        onFinish();
    }

    /** The reply's data object, or null where the reply has none. */
    protected JSONObject getMetaDataFromResponse(String jsonData) {
        try {
            return new JSONObject(jsonData).optJSONObject("data");
        } catch (JSONException e) {
            return null;
        }
    }

    /** The logged-in user that a login reply's data holds, or null. */
    protected IMUser getIMUser(String jsonData) {
        JSONObject data = getMetaDataFromResponse(jsonData);
        return data == null ? null : JSON.parseObject(data.toString(), IMUser.class);
    }

    /** The reply's data when the reply is a success (errorCode 0), else null. */
    protected JSONObject handlerSuccSuperJson(String jsonData) {
        try {
            return new JSONObject(jsonData).optInt("errorCode", -1) == 0 ? getMetaDataFromResponse(jsonData) : null;
        } catch (JSONException e) {
            return null;
        }
    }

    /** The member id the reply's data names, or 0. */
    protected int getIdFromReponse(String jsonData) {
        JSONObject data = getMetaDataFromResponse(jsonData);
        return data == null ? 0 : data.optInt("member_id");
    }

    /** Whether the reply's data says that several accounts share the phone (more_account 1). */
    protected boolean hasMoreAccountFromResponse(String jsonData) {
        JSONObject data = getMetaDataFromResponse(jsonData);
        return data != null && data.optInt("more_account") == 1;
    }

    /** A dialog whose button closes it and sends the handler an empty message. */
    protected Dialog createDialog(Context context, final Handler handler) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_login_tip);
        dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                handler.sendEmptyMessage(0);
            }
        });
        return dialog;
    }

    /** Logs the user in: the session keeps the user. */
    protected void login(IMUser user) {
        UserSession.getInstance().login(user);
    }
}
