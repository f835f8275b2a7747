/*
 * Holds one shared OSS client for the app. getInstance returns the single instance made by the
 * nested holder class, and initOss must run with a Context before the oss field is set.
 */
package com.aliyun;

import android.content.Context;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

public class OssClientManage {

    private OSS oss;
    private String endpoint = "http://oss-cn-hangzhou.aliyuncs.com";

    public OssClientManage() {
    }

    /**
     * The holder's static field is created when the holder class is first loaded, so every call
     * returns the same object.
     */
    public static OssClientManage getInstance() {
        return OssClientholder.instance;
    }

    public void initOss(Context context) {


        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider("", "");

        // Replaces any client built by an earlier call and uses the fixed HTTP endpoint held in
        // the field above.
        oss = new OSSClient(context, endpoint, credentialProvider);
    }


    public void upFile(String uploadFilePath) {
        PutObjectRequest put = new PutObjectRequest("", "", uploadFilePath);
    }

    public void downFile() {

    }


    public static class OssClientholder {
        private static OssClientManage instance = new OssClientManage();
    }
}
