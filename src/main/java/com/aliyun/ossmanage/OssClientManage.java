/*
 * Shares one OSS client through a holder-class singleton and runs asynchronous uploads and
 * downloads against a single fixed object key. The static key fields must be assigned before
 * initOss, because initOss reads them once to build the client. initOss must also run before
 * upFile or downFile, since both call methods on the oss field. Each transfer reports its result
 * through the OssStatusListen it was given, with either success or faile.
 */
package com.aliyun.ossmanage;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.aliyun.OssInterface.OssStatusListen;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class OssClientManage {
    /**
     * Read only by initOss when the client is built, so changing it later does not affect an
     * existing client.
     */
    public static String ACCESS_KEYID;
    public static String ACCESS_KEYSECRET;
    /**
     * Read on each request, so a change applies to the next upload or download.
     */
    public static String BUCKET_NAME;
    private OSS oss;
    private String endpoint = "https://oss-cn-hangzhou.aliyuncs.com";

    public OssClientManage() {
    }

    public static OssClientManage getInstance() {
        return OssClientholder.instance;
    }

    public void initOss(Context context) {


        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(ACCESS_KEYID, ACCESS_KEYSECRET);

        oss = new OSSClient(context, endpoint, credentialProvider);
    }


    /**
     * Sends the local file at uploadFilePath to BUCKET_NAME under the fixed key "objectKey", so
     * every upload targets the same object.
     */
    public void upFile(String uploadFilePath, final OssStatusListen ossStatusListen) {

        PutObjectRequest put = new PutObjectRequest(BUCKET_NAME, "objectKey", uploadFilePath);

        // Returns at once; the listener hears the outcome later from one of the two callbacks.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                ossStatusListen.success();
            }

            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
                // Client-side and service errors are reported the same way, and the listener
                // receives no detail about the cause.
                ossStatusListen.faile();
            }
        });
    }

    /**
     * Starts an asynchronous read of "objectKey" and saves it to file; on success only completion is reported.
     */
    public void downFile(final String file, final OssStatusListen ossStatusListen) {
        GetObjectRequest get = new GetObjectRequest(BUCKET_NAME, "objectKey");

        oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest getObjectRequest, GetObjectResult getObjectResult) {
                // Stream of the downloaded object's body; the outer finally block below closes it.
                InputStream in = getObjectResult.getObjectContent();
                try {
                    // FileOutputStream creates the file or truncates an existing one before the
                    // copy starts.
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[2048];
                        int len;
                        // Copies in chunks of up to 2048 bytes until read returns -1. For example,
                        // a 5000-byte object is written as 2048, 2048 and then 904 bytes.
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    } finally {
                        // The inner finally closes the output file even when a read or write
                        // throws.
                        out.close();
                    }
                } catch (IOException e) {
                    // Any error while opening, copying or closing the output reports failure and
                    // returns, so success is not also called; the outer finally still closes the
                    // input.
                    ossStatusListen.faile();
                    return;
                } finally {
                    try {
                        // Errors while closing the input are ignored, so they cannot change the
                        // outcome already chosen.
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
                // Reached only after the copy and the close of the output file both succeeded.
                ossStatusListen.success();
            }

            @Override
            public void onFailure(GetObjectRequest getObjectRequest, ClientException e, ServiceException e1) {
                ossStatusListen.faile();
            }
        });
    }


    /**
     * Loads lazily on the first getInstance call and creates the one shared instance.
     */
    public static class OssClientholder {
        private static OssClientManage instance = new OssClientManage();
    }
}
