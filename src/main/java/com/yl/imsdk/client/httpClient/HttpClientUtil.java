/*
 * Talks to a file server over HttpURLConnection. A HEAD probe reports whether a URL answers 200. A
 * PUT streams a local file to a URL built from a base and its MD5 and returns the response body. A
 * GET copies a remote file into a temp file in a given directory. Every request carries the same
 * fixed tenant, token and sign headers. download hands the open response stream to createFile,
 * which copies it in 2 KB chunks and reports progress to the TransferListener; download then
 * reports completion or error through that same listener.
 */
package com.yl.imsdk.client.httpClient;

import android.util.Log;

import com.yl.imsdk.client.transfer.TransferListener;
import com.yl.imsdk.client.transfer.TransferTask;
import com.yl.imsdk.common.entity.Multimedia;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.client.HttpResponseException;

/**
 * @Title: HttpClientUtil.java
 * @Description: HttpClientUtil
 */
public class HttpClientUtil {
    private static final String TAG = HttpClientUtil.class.getSimpleName();
    /**
     * Header names shared by every request; each method sets their values again on its own
     * connection.
     */
    private static final String CONTENT_TYPE = "Content-Type";
    private static final String CONTENT_LENGTH = "Content-Length";
    private static final String ACCESS_TOKEN = "Access-Token";
    private static final String HEAD = "HEAD";
    private static final String SIGN = "Sign";
    private static final String TENANT_ID="Tenant-Id";

    /**
     * @Title: hasMD5
     * @Description: 判断远程服务器是否已存此文件
     * @param: validateURL
     * @return: boolean
     */
    public static boolean hasMD5(String validateURL) {
        // Stays false on any exception, so a malformed URL, a timeout and a non-200 status all
        // return false, and callers cannot tell these apart.
        boolean flag = false;
        try {
            URL url = new URL(validateURL);
            System.out.println("=====================>文件路径: " + validateURL);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // A server slower than 5 s to connect or 3 s to answer yields false instead of
            // blocking the caller.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(3000);
            // HEAD asks only for the status line and headers, so no file body is transferred by
            // the probe.
            conn.setRequestMethod(HEAD);
            conn.setRequestProperty(TENANT_ID,String.valueOf(20000L));
            conn.setRequestProperty(ACCESS_TOKEN, "20151112");
            conn.setRequestProperty(SIGN, "20151112");
            conn.connect();
            if (conn.getResponseCode() == 200) {
                flag = true;
            }
        } catch (Exception e) {
           e.printStackTrace();
        }
        return flag;
    }

    /**
     * @Title: upload
     * @Description: HTTP PUT 上传
     * @param: uploadUrl
     * @return: String
     */
    public static String upload(String uploadUrl, TransferTask task) {
        // Rejects a null task up front; the delegate reads several fields from it.
        if (task == null) {
            throw new IllegalArgumentException();
        }
        // Unpacks the MD5, file, media type and thumbnail flag from the task's transfer file.
        return upload(uploadUrl, task.getMd5(), task.getTransferFile().file(), task
                .getTransferFile().getMediaType(), task.getTransferFile()
                .isNeedThumb());

    }

    /**
     * @Title: upload
     * @Description: HTTP PUT 上传
     * @param: uploadUrl
     * @return: String
     */
    public static String upload(String uploadUrl, String md5, File file,
                                String mediaType, boolean isNeedThumb) {
        HttpURLConnection conn = null;
        try {
            String urlString = "";
            // Only JPEG, PNG and GIF get a thumb_size query. A null mediaType throws
            // NullPointerException out of the method, because only IOException is caught below.
            if (mediaType.equals("image/jpeg") || mediaType.equals("image/png")
                    || mediaType.equals("image/gif")) {
                // With md5 "abc" and isNeedThumb true this gives uploadUrl + "abc?thumb_size=400";
                // with false the parameter is still sent, but with an empty value.
                urlString = uploadUrl + md5 + "?thumb_size="
                        + (isNeedThumb == true ? "400" : "");
            } else {
                urlString = uploadUrl + md5;
            }
            URL url2 = new URL(urlString);
            System.out.println("=====================>文件路径: " + urlString);
            conn = (HttpURLConnection) url2.openConnection();
            // setDoOutput(true) must come before getOutputStream, which throws otherwise; the
            // request body is the file content.
            conn.setDoOutput(true);
            conn.setUseCaches(true);// 使用缓存
            conn.setRequestMethod("PUT");
            System.out.println("=====================>" + "请求类型: " + "PUT");
            conn.setRequestProperty(TENANT_ID,String.valueOf(20000L));
            System.out.println("=====================>Head: "+TENANT_ID+" :"+20000L);
            conn.setRequestProperty(ACCESS_TOKEN, "20151112");
            System.out.println("=====================>" + "Head: " + ACCESS_TOKEN
                    + " :" + "20151112");
            conn.setRequestProperty(SIGN, "20151112");
            System.out.println("=====================>" + "Head: " + SIGN + " :"
                    + "20151112");
            conn.setRequestProperty(CONTENT_TYPE, mediaType);
            System.out.println("=====================>" + "Head: " + CONTENT_TYPE
                    + " :" + mediaType);
            // Content-Length is the file size read at this moment, and the copy below is expected
            // to send exactly that many bytes.
            conn.setRequestProperty(CONTENT_LENGTH,
                    Long.valueOf(file.length()).toString());

            System.out.println("=====================>" + "Head: "
                    + CONTENT_LENGTH + " :" + file.length());
            // All request headers are set before connect, because they cannot be changed once the
            // connection is open.
            conn.connect();
            // Copies in 2048-byte chunks, writing only the count each read returned; a 5000-byte
            // file goes out as 2048, 2048 and 904.
            byte[] data = new byte[2048];
            int bufsize = 0;
            FileInputStream fis = new FileInputStream(file);
            OutputStream outputStream = null;
            try {
                outputStream = conn.getOutputStream();
                System.out.println("=====================>" + "文件长度:"
                        + Long.valueOf(file.length()).toString());
                while ((bufsize = fis.read(data)) != -1) {
                    outputStream.write(data, 0, bufsize);
                }
                outputStream.flush();
            } finally {
                if (outputStream != null) {
                    outputStream.close();
                }
                fis.close();
            }
            // Both 200 and 201 count as success; any other code is logged and the method falls
            // through to return null.
            int code = conn.getResponseCode();
            if (code == 200 || code == 201) {
                InputStream is = conn.getInputStream();
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(is));
                // Non-empty lines are trimmed and joined with no separator, so a body of "{", "
                // \"a\":1" and "}" comes back as {"a":1}.
                String sTotalString = "";
                String sCurrentLine = "";
                try {
                    while ((sCurrentLine = reader.readLine()) != null) {
                        if (sCurrentLine.length() > 0) {
                            sTotalString += sCurrentLine.trim();
                        }
                    }
                } finally {
                    reader.close();
                }
                Log.i(TAG, "=====================>" + "结果:" + sTotalString);
                return sTotalString;
            } else {
                Log.e(TAG, "远程服务器连接失败,错误代码:" + code);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on success, on an error code and on an exception alike.
            if (conn != null) {
                conn.disconnect();
            }
        }
        // null stands for every kind of failure: an IOException or an unaccepted status.
        return null;
    }

    /**
     * @Title: download
     * @Description: HTTP Get 下载文件
     * @param: downUrl 下载路径
     * @param: dstParentPath 存储路径
     * @param: multimediaFile 多媒体文件信息
     * @param: listener 监听器
     * @return: Multimedia
     */
    public static Multimedia download(String downUrl, String dstParentPath,
                                      Multimedia multimediaFile, TransferListener listener) {
        // Later holds getContentLength(), which is -1 when the server sends no length, so progress
        // totals can be -1.
        long fileLength = 0l;
        File file = null;
        try {
            System.out.println("=====================>" + "下载路径: " + downUrl);
            URL url2 = new URL(downUrl);
            HttpURLConnection conn = (HttpURLConnection) url2.openConnection();
            conn.setDoInput(true);
            conn.setUseCaches(true);// 使用缓存
            System.out.println("=====================>" + "请求类型: " + "GET");
            conn.setRequestMethod("GET");
            conn.setRequestProperty(TENANT_ID,String.valueOf(20000L));
            System.out.println("=====================>Head: "+TENANT_ID+" :"+20000L);
            conn.setRequestProperty(ACCESS_TOKEN, "20151112");
            System.out.println("=====================>" + "Head: " + ACCESS_TOKEN
                    + " :" + "20151112");
            conn.setRequestProperty(SIGN, "20151112");
            System.out.println("=====================>" + "Head: " + SIGN + " :"
                    + "20151112");
            conn.connect();
            int code = conn.getResponseCode();
            System.out.println("=====================>" + "响应码:" + code);
            // Only 200 is accepted. Other codes notify the listener here and then throw
            // HttpResponseException, an IOException that the catch below recognises, so the
            // listener is not told twice.
            if (code == 200) {
                InputStream is = conn.getInputStream();
                fileLength = conn.getContentLength();
                System.out.println("=====================>" + "fileLength :"
                        + fileLength);
                // These fields are read before the file is written, so that a fresh Multimedia can
                // be built from them after the completion callback.
                String md5 = multimediaFile.getMd5();
                String mediaType = multimediaFile.getMediaType();
                String fileName = multimediaFile.getFileName();
                // A reported length of 0 drops the stream, so createFile only creates an empty
                // temp file; otherwise the same call receives the live stream.
                if (fileLength == 0l) {
                    is = null;
                    file = createFile(dstParentPath, multimediaFile, fileLength,
                            listener, is);
                } else {
                    file = createFile(dstParentPath, multimediaFile, fileLength,
                            listener, is);
                }
                // The file is set on the caller's object before the callback, so
                // onDownloadComplete sees it.
                multimediaFile.setFile(file);
                if (listener != null) {
                    listener.onDownloadComplete(multimediaFile);
                }
                // The value returned is a new Multimedia built from only media type, name, file
                // and MD5, not the object that was passed to the listener.
                multimediaFile = new Multimedia(mediaType, fileName, file, md5);
            } else {
                if (listener != null) {
                    listener.onError(null, new HttpResponseException(code,
                            "download faild"));
                }
                throw new HttpResponseException(code, "download faild");
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Non-HTTP I/O failures clear the file and notify the listener. HTTP status failures
            // were already reported above, so they skip this step.
            if (!(e instanceof HttpResponseException)) {
                multimediaFile.setFile(null);
                if (listener != null) {
                    listener.onError(null, e);
                }
            }
        }
        // On failure the caller's own object comes back; after a non-HTTP I/O error its file is
        // null.
        return multimediaFile;
    }

    /**
     * @Title: createFile
     * @Description: 建立正式文件
     * @param: parentpath
     * @param: multimediaFile
     * @param: fileLength
     * @param: listener
     * @param: in
     * @return: File
     * @throws IOException
     */
    public static File createFile(String parentpath, Multimedia multimediaFile,
                                  long fileLength, TransferListener listener, InputStream in)
            throws IOException {
        // Creates a file in parentpath named with the MD5 as prefix and the default ".tmp" suffix.
        // The directory must exist, and the MD5 must have at least three characters, or
        // File.createTempFile throws.
        String md5 = multimediaFile.getMd5();
        File file = File.createTempFile(md5, null, new File(parentpath));
        // Attached before any bytes are written, so every progress callback carries the target
        // file.
        multimediaFile.setFile(file);
        // A null stream leaves the new file empty and returns it at once.
        if (in != null) {
            FileOutputStream out = null;
            long totalRecv = 0;
            try {
                out = new FileOutputStream(file);
                byte[] b = new byte[2048];
                int len = 0;
                while ((len = in.read(b)) != -1) {
                    out.write(b, 0, len);
                    // Running total for progress: reads of 2048, 2048 and 904 report 2048, 4096
                    // and 5000 against fileLength.
                    totalRecv += len;
                    // 传输监听
                    if (listener != null) {
                        System.out.println("当前传输 ============== " + len
                                + "=========" + totalRecv + "/" + fileLength);
                        listener.onDownloadProgress(multimediaFile, totalRecv,
                                fileLength);
                    }
                }
                System.out.println("任务传输完成 ============== " + totalRecv + "/"
                        + fileLength);
                out.flush();
            } finally {
                if (out != null) {
                    out.close();
                }
                // The input stream passed in is closed here; callers should not reuse it.
                in.close();
            }
        }
        return file;
    }
}
