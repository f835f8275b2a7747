/*
 * Points the base client at Config.DRAGON_URL and caches the DragonApi proxy on the first getApi
 * call. As the request interceptor, it stamps each outgoing request with device, app-version and
 * OS headers, a millisecond timestamp, and an MD5 signature over app id, timestamp, OS version and
 * key.
 */
package com.miverix.lulu.data.service.dragon;

import android.os.Build;

import com.obsadex.android.artemis.common.device.AndroidUtil;
import com.obsadex.android.artemis.common.device.DeviceUtil;
import com.yl.lib.tools.MD5;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.data.Config;
import com.miverix.lulu.data.service.AbsClient;

import retrofit.RequestInterceptor;

public class DragonClient extends AbsClient<DragonApi> {

    @Override
    public String genEndPoint() {
        return Config.DRAGON_URL;
    }

    @Override
    public DragonApi getApi() {
        if (mApi == null) {
            mApi = genApiClient(DragonApi.class);
        }
        return mApi;
    }

    @Override
    public void intercept(RequestInterceptor.RequestFacade request) {

        // Retrofit calls this once per request, so every header value is read again each time
        // rather than cached.
        request.addHeader("device_type", "1");
        request.addHeader("mac", DeviceUtil.getMacAddress(DragonApp.INSTANCE.getApplicationContext()));
        request.addHeader("imei", DeviceUtil.getIMEI(DragonApp.INSTANCE.getApplicationContext()));
        request.addHeader("imsi", DeviceUtil.getIMSI(DragonApp.INSTANCE.getApplicationContext()));
        request.addHeader("channel", AndroidUtil.getAppMetaData(DragonApp.INSTANCE.getApplicationContext(), "channel"));
        request.addHeader("uuid", AndroidUtil.getUniqueId());
        request.addHeader("version", AndroidUtil.getVerName(DragonApp.INSTANCE.getApplicationContext()));
        // The version code is an int; prefixing an empty string turns it into header text.
        request.addHeader("build_version", "" + AndroidUtil.getVerCode(DragonApp.INSTANCE.getApplicationContext()));
        request.addHeader("osversion", Build.VERSION.RELEASE);
        request.addHeader("devicemodel", Build.BRAND + "-" + Build.MODEL);

        // The same timestamp string goes into both the time header and the signature, so the
        // server can recompute the hash. For example, time "12345" on OS release "9" hashes the
        // app id, then "12345", then "9", then the key.
        String token = System.currentTimeMillis()+"";
        request.addHeader("time", token);

        /**
         * Appid+time+osversion+apikey
         * 1.Appid 为客户的appid
         * 2.time 为调用接口时的系统时间戳，单位/毫秒
         * 3.osversion 为用户手机系统版本
         * 4.apikey 为平台密钥
         */
        request.addHeader("apisignvalue", MD5.getMD5("YOUR_APP_ID" + token + Build.VERSION.RELEASE + "YOUR_API_KEY"));

    }
}
