/*
 * Posts form calls or raw image bytes to the API address and wraps each outcome in a ResultBase.
 * PostURLNew and PostFileNew build an HttpPost and hand it to execute. execute opens a fresh
 * client per call, reads the body and marks success only for HTTP 200 with a non-blank body.
 * Exceptions are turned into error results by failed, and nothing is kept between calls.
 */
package com.miverix.lulu.net;

import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.entities.httpresult.ResultBase;
import com.miverix.lulu.util.NetWork.NetWorkStatus;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the HttpClient classes: posts one "module.method" call of the old API, with its form
 * fields, to the API host (LuluApplication.getApi_uri()) and hands back the HTTP outcome and body.
 */
public class MainHttpClient {

    public static final int LULU_NET_SUCCESS = 0;
    public static final int LULU_NET_ERROR = -1;

    /**
     * In milliseconds, used for both connecting and waiting for data.
     */
    private static final int TIMEOUT = 15000;

    public ResultBase PostURLNew(String method, List<NameValuePair> params) {
        // Copies the caller's list before adding method, so the caller's params stay unchanged. A
        // null params throws NullPointerException here.
        List<NameValuePair> form = new ArrayList<NameValuePair>(params);
        form.add(new BasicNameValuePair("method", method));
        HttpPost post = new HttpPost(LuluApplication.getInstance().getApi_uri());
        try {
            // An encoding failure becomes an error result, so the caller gets a ResultBase here
            // rather than an exception.
            post.setEntity(new UrlEncodedFormEntity(form, "UTF-8"));
        } catch (Exception e) {
            return failed(e);
        }
        return execute(post);
    }

    /** Uploads an image; the answer's data is the stored image's address. */
    public ResultBase PostFileNew(byte[] file) {
        // The method name travels in the query string because the body is the raw image bytes, not
        // a form.
        HttpPost post = new HttpPost(LuluApplication.getInstance().getApi_uri() + "?method=common.uploadImage");
        ByteArrayEntity entity = new ByteArrayEntity(file);
        entity.setContentType("image/jpeg");
        post.setEntity(entity);
        return execute(post);
    }

    /** Records that a row of the table changed, so that cached copies are fetched again. */
    public void insertFilter(String tableName, String realId) {
        List<NameValuePair> param = new ArrayList<NameValuePair>();
        param.add(new BasicNameValuePair("table_name", tableName));
        param.add(new BasicNameValuePair("real_id", realId));
        // The returned ResultBase is not read, and this method returns nothing in either case.
        PostURLNew("common.insertFilter", param);
    }

    private ResultBase execute(HttpPost post) {
        ResultBase result = new ResultBase();
        // A new client per call, whose connection manager is shut down in finally.
        DefaultHttpClient client = new DefaultHttpClient();
        HttpConnectionParams.setConnectionTimeout(client.getParams(), TIMEOUT);
        HttpConnectionParams.setSoTimeout(client.getParams(), TIMEOUT);
        try {
            HttpResponse response = client.execute(post);
            int code = response.getStatusLine().getStatusCode();
            result.setWebStatusCode(code);
            // A response with no entity counts as an empty body, which the check below treats as
            // an error.
            String body = response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity(), "UTF-8");
            // An empty body is no reply: the callers' parse would give null.
            if (code == 200 && body.trim().length() > 0) {
                result.setStatusCode(NetWorkStatus.SUCCEE_CODE);
                result.setJosnData(body);
            } else {
                // Example: HTTP 500 gives SERVER_ERROR_CODE with the message "HTTP 500", and HTTP
                // 200 with a body of only spaces gives "empty reply".
                result.setStatusCode(NetWorkStatus.SERVER_ERROR_CODE);
                result.setExceptionMsg(code == 200 ? "empty reply" : "HTTP " + code);
            }
        } catch (Exception e) {
            // Timeouts and I/O errors land here. failed builds a new result, so any web status
            // code set above is lost.
            return failed(e);
        } finally {
            client.getConnectionManager().shutdown();
        }
        return result;
    }

    /**
     * Status is SERVER_ERROR_CODE for every exception, and the message may be null because
     * getMessage can return null.
     */
    private ResultBase failed(Exception e) {
        ResultBase result = new ResultBase();
        result.setStatusCode(NetWorkStatus.SERVER_ERROR_CODE);
        result.setExceptionMsg(e.getMessage());
        return result;
    }
}
