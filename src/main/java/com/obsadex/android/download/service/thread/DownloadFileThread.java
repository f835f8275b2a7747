/*
 * Downloads one resource over HTTP into a local file and resumes from a partial file when the
 * server honours byte ranges. download() retries downloadFile() after socket errors.
 * downloadFile() chooses the local path through processFilePath, opens connections through
 * getConnection, which retries and checks the status with handlerResponseStatus, and reconciles
 * the reported length with the stored resource and task sizes. It then streams the body with
 * readStream into <path>.download and renames that file to the final path once the byte count
 * matches. Progress and speed go to the task delegate; a file size of -2 marks a chunked transfer
 * whose size is unknown.
 */
package com.obsadex.android.download.service.thread;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.obsadex.android.artemis.activeandroid.util.IOUtils;
import com.obsadex.android.artemis.common.device.UserAgentUtils;
import com.obsadex.android.download.base.Config;
import com.obsadex.android.download.base.Constants;
import com.obsadex.android.download.data.model.DownloadResource;
import com.obsadex.android.download.data.model.DownloadStatus;
import com.obsadex.android.download.exception.DownloadException;
import com.obsadex.android.download.exception.FileSizeInvalidException;
import com.obsadex.android.download.service.thread.base.AbsDownloadResourceThread;
import com.obsadex.android.download.service.thread.base.DownloadTaskThreadDelegate;
import com.obsadex.android.download.utils.FileUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DownloadFileThread extends AbsDownloadResourceThread {

    /**
     * Shared by all instances and filled from UserAgentUtils on the first connection that needs
     * it.
     */
    private static String sUserAgent;

    protected static final String TAG = DownloadFileThread.class.getSimpleName();

    protected static final String CONTENT_LENGTH = "Content-Length";
    protected static final String CONTENT_LOCATION = "Content-Location";
    protected static final String CONTENT_DISPOSITION = "Content-Disposition";
    protected static final String CONTENT_TYPE = "Content-Type";
    protected static final String TRANSFER_ENCODING = "Transfer-Encoding";

    protected static final String ACCEPT_ENCODING = "Accept-Encoding";
    protected static final String CONTENT_RANGE = "Content-Range";

    /**
     * Used for both the connect and the read timeout, in milliseconds, so 20 seconds each.
     */
    protected static final int TIME_OUT = 20 * 1000;

    /**
     * getConnection makes at most three attempts and sleeps RETRY_INTERVAL milliseconds after each
     * failed one.
     */
    protected static final int RETRY_TIME = 3;
    protected static final int RETRY_INTERVAL = 1000;
    protected static final int BUFFER_SIZE = 8192;

    /**
     * Captures the quoted name in an attachment header, e.g. attachment; filename="a.apk" yields
     * a.apk; unquoted filenames do not match and fall through to the next source.
     */
    private static final Pattern PATTERN_CONTENT_DISPOSITION = Pattern.compile("attachment;\\s*filename\\s*=\\s*\"([^\"]*)\"");

    public DownloadFileThread(Context context, DownloadResource downloadResource, DownloadTaskThreadDelegate delegate) {
        super(context, downloadResource, delegate);
    }

    @Override
    public long getFileSize() throws Exception {
        // A full request is made only to read the headers, and it is disconnected before any body
        // is read.
        HttpURLConnection connection = getConnection(mDownloadResource.getUri());

        long size = connection.getContentLength();
        String contentType = connection.getHeaderField(CONTENT_TYPE);
        String transferEncoding = connection.getHeaderField(TRANSFER_ENCODING);

        connection.disconnect();

        // Without Transfer-Encoding, Content-Length must be positive; getContentLength() returns
        // -1 when the length is unknown, which throws here.
        if (TextUtils.isEmpty(transferEncoding)) {
            if (size <= 0) {
                throw new FileSizeInvalidException();
            }
        } else if(transferEncoding.equals("chunked")) {
            // chunked transfer, size is unknown
            size = -2;
        } else{
            // Any transfer encoding other than chunked is rejected.
            throw new FileSizeInvalidException();
        }

        // The content type is stored only once the size has been accepted.
        mDownloadResource.setContentType(contentType);
        return size;
    }

    @Override
    public void download() throws IOException, NetworkErrorException, DownloadException{
        final int CONNECT_TIMES = 30;
        // times starts at 31 and drops by one for each SocketException, and the exception is
        // rethrown only below zero, i.e. on the 32nd failure, so up to 31 retries follow the first
        // attempt.
        int times = CONNECT_TIMES + 1;

        // Exceptions other than SocketException leave the loop at once; downloadFile() either
        // returns true or throws, so the loop ends on success or on the final socket error.
        do{
            try{
                // downloadFile returns true once the file is done
                if(downloadFile()) {
                    return;
                }

            }catch (SocketException se){

                se.printStackTrace();
                times--;
                if(times < 0){
                    Log.d(TAG,"retry too many times, throw error");
                    throw se;
                }

                try {
                    // Waits one second before the next attempt; an interrupt during the wait is
                    // only printed, and the retry goes on.
                    Thread.sleep(RETRY_INTERVAL);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Log.d(TAG,"retry downloadFile");
            }

        }while(true);

    }

    private boolean downloadFile() throws IOException, DownloadException, NetworkErrorException {

        Log.d(TAG, "begin download, resource " + mDownloadResource.getResId());

        //get localPath
        if (TextUtils.isEmpty(mDownloadResource.getLocalPath())) {
            // processFilePath makes its own request to read the name headers; the path is saved so
            // that a retry or a later resume reuses the same file.
            String localPath = processFilePath(mDownloadResource);

            mDownloadResource.setLocalPath(localPath);
            mDownloadResource.save();
        }

        // The body is written to a sibling file with a .download suffix and renamed only once
        // complete, so a partial file is never read as the final one.
        File file = new File(mDownloadResource.getLocalPath());
        File tempFile = new File(mDownloadResource.getLocalPath() + ".download");
        HttpURLConnection connection;
        long startPosition = 0;

        // A final file whose length equals the stored size counts as already downloaded, e.g.
        // stored size 5000 and a 5000-byte file return at once with progress 100.
        if(file.exists()){
            if(mDownloadResource.getFileSize() == file.length()) {
                Log.i(TAG,mDownloadResource.getUri() + " already exists, don't download again");

                mDownloadResource.setProgress(100);
                mDownloadResource.setStatus(DownloadStatus.STATUS_COMPLETED);
                mDownloadResource.save();

                return true;
            }else{
                //if file with download filename already exists but size is invalid rename file
                String path = mDownloadResource.getLocalPath();
                // Strips the root directory and separator, so the path must start with them; e.g.
                // with root /d, the path /d/a.apk for resource 7 becomes /d/7_a.apk and the
                // existing file is left alone.
                String baseName = path.substring((Config.DOWNLOAD_ROOT_DIRECTORY+ File.separator).length(), path.length());
                String newPath = Config.DOWNLOAD_ROOT_DIRECTORY + File.separator
                        + mDownloadResource.getResId() + "_" + baseName;

                mDownloadResource.setLocalPath(newPath);
                mDownloadResource.save();

                file = new File(newPath);
                tempFile = new File(newPath + ".download");

                // The renamed target has no partial file yet, so it downloads from byte zero.
                connection = getConnection(mDownloadResource.getUri());
            }
        }else if(tempFile.exists()){
            // get broken-point
            startPosition = tempFile.length();
            // Asks only for the bytes after those already on disk, e.g. a 4096-byte partial file
            // sends Range: bytes=4096-.
            connection = getConnection(mDownloadResource.getUri(),
                    new Pair<String, String>("Range", "bytes=" + startPosition + "-"));

            // A 416 status means the range cannot be served, so the partial file is dropped and a
            // plain request starts from zero; handlerResponseStatus lets 416 through so that it
            // can be handled here.
            if (connection.getResponseCode() == 416) {
                Log.d(TAG, "broken-point is invalid, status code return 416");
                tempFile.delete();
                startPosition = 0;

                connection.disconnect();

                connection = getConnection(mDownloadResource.getUri());
            }
        }else{
            connection = getConnection(mDownloadResource.getUri());
        }

        /*
         * file is exists, but server doesn't allow continuing transferring,
         * delete the file and transfer whole file again
         */
        if (tempFile.exists() && connection.getHeaderField(CONTENT_RANGE) == null) {
            Log.w(TAG, connection.getURL().toString() +
                    " don't support broken-point continuingly-transferring");
            // A response without Content-Range carries the whole body, so the same connection is
            // read again from position zero.
            tempFile.delete();
            startPosition = 0;
        }

        if (connection.getHeaderFields().containsKey(CONTENT_LENGTH)) {
            // without Content-Range the content length is the whole data size
            long length;

            if (connection.getHeaderField(CONTENT_RANGE) == null) {
                length = connection.getContentLength();
            } else {
                // A ranged body holds only the remainder, so the total is the offset plus the body
                // length, e.g. 4096 + 5904 = 10000.
                length = startPosition + connection.getContentLength();
            }

            // returned content length differs from the stored file size
            if (length != mDownloadResource.getFileSize()) {
                // getContentLength() returns -1 when the length is unknown or too large for an
                // int; a total of -1 is rejected as an invalid size.
                if(length == -1L) {
                    connection.disconnect();
                    throw new FileSizeInvalidException();
                }
                
                Log.d(TAG,"file size is invalid, new content length is "+length);

                // The task size is shifted by the same difference, e.g. task 30000, stored
                // resource size 10000 and new length 12000 give 32000.
                long curSize = mDownloadTaskThreadDelegate.getDownloadTask().getFileSize();

                // if download task size is known, adjust it by the difference
                if(curSize != -2L) {
                    mDownloadTaskThreadDelegate.getDownloadTask().setFileSize(
                            length - mDownloadResource.getFileSize() + curSize);
                }

                mDownloadResource.setFileSize(length);
                mDownloadResource.save();
                // Both the resource and the task are saved at once, so the corrected sizes are
                // stored before any bytes are written.
                mDownloadTaskThreadDelegate.getDownloadTask().save();

                /*
                 * since we're using content-length as a condition to validate 
                 * currently downloaded data is complete or not, so, must delete
                 * tempfile and completely re-download it.
                 */
                if(tempFile.exists()){
                    tempFile.delete();
                    startPosition = 0;
                    connection.disconnect();
                    // A fresh request without Range fetches the whole body again from byte zero.
                    connection = getConnection(mDownloadResource.getUri());
                }
            }
        }

        /*
         * If the file to be downloaded size is greater than available storage's
         * size, do not continue download
         */
        if (mDownloadResource.getFileSize() - startPosition > FileUtil.getAvailableStorage()) {
            // A chunked resource has a stored size of -2, so the difference is negative and this
            // check never stops it.
            connection.disconnect();
            throw new DownloadException(Constants.EXCEPTION_STORAGE_NOT_ENOUGH);
        }

        // A task of unknown size (-2) gets a plain file, because progress would be divided by that
        // size; otherwise every write reports progress.
        RandomAccessFile out;

        // progress is only reported when the task size is known
        try {
            if(mDownloadTaskThreadDelegate.getDownloadTask().getFileSize() == -2L) {
                out = new RandomAccessFile(tempFile, "rw");
            } else {
                out = new ProgressReportRandomAccessFile(mDownloadResource, startPosition, tempFile);
            }
        }catch(FileNotFoundException fe) {
            // Opening fails when the root directory is missing; it is created with mkdir, so its
            // parent must already exist, and the open is tried once more.
            File outputDir = new File(Config.DOWNLOAD_ROOT_DIRECTORY);

            // check is outputDir exists and make it if not
            if(!outputDir.exists() || !outputDir.isDirectory()) {
                if(!outputDir.mkdir()) {
                    Log.e(TAG, "Unable to create directory: " + outputDir.getAbsolutePath());
                    // The original FileNotFoundException is rethrown when the directory cannot be
                    // made.
                    throw fe;
                }
            }

            if(mDownloadTaskThreadDelegate.getDownloadTask().getFileSize() == -2L) {
                out = new RandomAccessFile(tempFile, "rw");
            } else {
                out = new ProgressReportRandomAccessFile(mDownloadResource, startPosition, tempFile);
            }
        }

        // reading file
        long current = readStream(connection, out);
        // check interruption again before finishing
        mDownloadTaskThreadDelegate.checkInterrupt();

        // A chunked resource learns its size only here, from the number of bytes actually read.
        if(mDownloadResource.getFileSize() == -2L) {
            mDownloadResource.setFileSize(current);
        } else if (mDownloadResource.getFileSize() > 0L && current + startPosition != mDownloadResource.getFileSize()) {
            Log.e(TAG, "Download incomplete: " + (current + startPosition) + " != " + mDownloadResource.getFileSize());
            tempFile.delete();
            throw new DownloadException(Constants.EXCEPTION_FILE_INCOMPLETE);
        }

        // download task successfully
        tempFile.renameTo(file);
        // The status and save follow the rename, and neither depends on the rename's result.
        mDownloadResource.setStatus(DownloadStatus.STATUS_COMPLETED);
        mDownloadResource.save();
        Log.d(TAG,"resource#"+mDownloadResource.getResId()+" is completed");
        Log.d(TAG, "end download, resource " + mDownloadResource.getResId());

        return true;
    }

    /**
     * read stream data from connection and write into a random access file
     * 
     * @param conn
     *            HttpURLConnection showing file data
     * @param out
     *            RandomAccessFile output
     * @return number of bytes read, or -1 if out is null
     * @throws NetworkErrorException
     * @throws IOException
     */
    private long readStream(HttpURLConnection conn, RandomAccessFile out)
            throws NetworkErrorException, IOException, DownloadException {
        if(out == null) {
            return -1;
        }

        // using buffer for speed up
        byte[] buffer = new byte[BUFFER_SIZE];
        InputStream instream = null;
        BufferedInputStream in = null;
        long dataSize = 0;

        try {
            // The body is read only after getConnection has already checked the status, so the
            // stream here is the accepted response.
            instream = conn.getInputStream();
            in = new BufferedInputStream(instream, BUFFER_SIZE);

            // move file pointer's position to end of temporary file
            out.seek(out.length());

            boolean run = true;
            long increase = 0;
            long last = System.currentTimeMillis();
            long cur;
            int c;

            while(run) {
                // checkInterrupt runs before each blocking read and again before the chunk just
                // read is written.
                mDownloadTaskThreadDelegate.checkInterrupt();

                c = in.read(buffer, 0, BUFFER_SIZE);
                
                if(c == -1){
                    run = false;
                    continue;
                }

                mDownloadTaskThreadDelegate.checkInterrupt();
                dataSize += c;
                increase += c;

                out.write(buffer, 0, c);
                cur = System.currentTimeMillis();

                // Speed is reported in bytes per second over the elapsed window, at most once a
                // second; e.g. 300000 bytes in 1200 ms reports 250000.
                if (cur - last >= 1000) {
                    mDownloadTaskThreadDelegate.onSpeed((long)(increase * 1000.0f / (cur - last)));
                    // clear data speed
                    increase = 0;
                    last = cur;
                }
            }
            
        } catch (SocketTimeoutException e) {
            // A read timeout becomes a network DownloadException; other IOExceptions,
            // SocketException among them, pass through unchanged, and download() retries those.
            throw new DownloadException(Constants.EXCEPTION_NETWORK_ERROR);
        } finally {
            // The connection and the output file are closed here whether reading succeeded or not,
            // so the caller must not reuse either.
            conn.disconnect();
            IOUtils.closeQuietly(out);
            IOUtils.closeQuietly(in);
            IOUtils.closeQuietly(instream);
        }

        return dataSize;
    }

    /**
     * get HttpURLConnection with url, retrying on error
     * 
     * @param strUrl
     *            download url
     * @param prop
     *            extra request headers
     * @return HttpURLConnection
     * @throws DownloadException
     */
    protected HttpURLConnection getConnection(String strUrl, Pair<String, String>... prop)
            throws DownloadException, IOException {
        // A malformed url throws MalformedURLException at once, outside the retry loop.
        URL url = new URL(strUrl);
        HttpURLConnection connection = null;
        int tryTimes = 0;
        DownloadException error = null;

        // Only DownloadException is retried; it covers bad statuses and the IOExceptions that
        // handlerResponseStatus converts, while an IOException from openConnection itself escapes
        // on the first attempt.
        while (tryTimes < RETRY_TIME) {
            mDownloadTaskThreadDelegate.checkInterrupt();

            if (tryTimes != 0) {
                // error is non-null here, because a new pass only follows a caught
                // DownloadException.
                Log.e(TAG, "request is ready to retry due to error : " + error.getMessage());
            }

            tryTimes++;

            try {
                connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(TIME_OUT);
                connection.setReadTimeout(TIME_OUT);
                connection.setInstanceFollowRedirects(true);

                if (sUserAgent == null) {
                    sUserAgent = UserAgentUtils.get(mContext);
                }

                connection.setRequestProperty("User-Agent", sUserAgent);
                // Asks for an uncompressed body, so that Content-Length and the bytes in the
                // stream describe the same data.
                connection.setRequestProperty(ACCEPT_ENCODING, "identity");

                if (prop != null) {
                    for (Pair<String, String> property : prop) {
                        // Callers pass extra headers such as Range here; an empty varargs array
                        // adds nothing.
                        connection.setRequestProperty(property.first, property.second);
                    }
                }
                // check response status
                handlerResponseStatus(connection);
                // The returned connection has already sent its request and read its status.
                return connection;
            } catch (DownloadException e) {
                error = e;

                try {
                    Thread.sleep(RETRY_INTERVAL);
                } catch (InterruptedException i) {
                    i.printStackTrace();
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        // Reached after three failed attempts, and rethrows the error from the last one.
        throw error;
    }

    /**
     * check HttpURLConnection response status
     * 
     * @param conn
     *            HttpURLConnection will be check
     * @throws DownloadException
     */
    protected void handlerResponseStatus(HttpURLConnection conn) throws DownloadException {

        try {
            // getResponseCode() sends the request if it has not been sent yet, so this call is
            // where the connection is actually made.
            int status = conn.getResponseCode();
            String msg = conn.getResponseMessage();

            Log.d(TAG, conn.getURL().toString() + " response code = " + conn.getResponseCode());

            // 5xx, 4xx other than 416, and unfollowed redirects throw, and getConnection retries
            // them. Any other code is only logged, and the connection is returned as usable.
            if (status / 100 == 5) {
                throw new DownloadException(Constants.EXCEPTION_SERVER_ERROR);

            } else if (status / 100 == 4 && status != 416) {
                throw new DownloadException(Constants.EXCEPTION_RESOURCE_CANNOT_REACH);

            } else if (status == HttpURLConnection.HTTP_MOVED_PERM
                    || status == HttpURLConnection.HTTP_MOVED_TEMP
                    || status == HttpURLConnection.HTTP_SEE_OTHER) {
                Log.d(TAG, "request has redirected");
                // Redirect following is switched on, so a 3xx status that reaches this point was
                // one the connection did not follow.
                throw new DownloadException(Constants.EXCEPTION_RESOURCE_CANNOT_REACH);

            } else if (status != HttpURLConnection.HTTP_OK && status != HttpURLConnection.HTTP_PARTIAL) {
                Log.w(TAG, "unknown status code " + status + ", message = " + msg);
            }

        } catch (IOException e) {
            // Any I/O failure while the status is read becomes a network error, so getConnection
            // retries it.
            throw new DownloadException(Constants.EXCEPTION_NETWORK_ERROR);
        }
    }

    /**
     * when no local path is set, get the local filename from the server response.
     * if the resource already has a local path, that path is returned.
     */
    protected String processFilePath(DownloadResource downloadResource) throws IOException, DownloadException {
        String path;

        if(TextUtils.isEmpty(downloadResource.getLocalPath())) {
            // A separate request is made only for the headers, and it is closed before the name is
            // chosen.
            HttpURLConnection conn = getConnection(downloadResource.getUri());
            String contentDispos = conn.getHeaderField(CONTENT_DISPOSITION);
            String contentLoc = conn.getHeaderField(CONTENT_LOCATION);
            conn.disconnect();
            String name = null;
            int i;
            Matcher m;

            // get file real name from content-disposition
            if (name == null && contentDispos != null) {
                m = PATTERN_CONTENT_DISPOSITION.matcher(contentDispos);

                if (m.find()) {
                    Log.d(TAG, "get filename from content-disposition");
                    name = baseFileName(m.group(1));
                }
            }

            // get file real name from content-location
            if (name == null && contentLoc != null) {
                // Decoding first turns an encoded separator into a real slash, which baseFileName
                // then strips.
                contentLoc = Uri.decode(contentLoc);

                // A value that ends in / or holds a query gives no usable name; e.g. /files/a.zip
                // gives a.zip.
                if (contentLoc != null && !contentLoc.endsWith("/") && contentLoc.indexOf("?") < 0) {
                    Log.d(TAG, "get filename from content-location");

                    i = contentLoc.lastIndexOf('/') + 1;
                    if (i > 0) {
                        name = baseFileName(contentLoc.substring(i));
                    } else {
                        name = baseFileName(contentLoc);
                    }
                }
            }

            if (name == null) {
                String url = Uri.decode(downloadResource.getUri());

                // Unlike Content-Location, a url without any slash yields no name here.
                if (url != null && !url.endsWith("/") && url.indexOf('?') < 0) {

                    i = url.lastIndexOf('/') + 1;
                    if (i > 0) {
                        Log.d(TAG, "get filename from uri");
                        name = baseFileName(url.substring(i));
                    }
                }
            }

            if (name == null) {
                Log.d(TAG, "set local path to default filename");
                name = "defaultFileName";
            }

            // Two resources with the same name get the same path; when sizes then differ,
            // downloadFile moves the later one to a name prefixed with its id.
            path = Config.DOWNLOAD_ROOT_DIRECTORY + File.separator + name;
            Log.i(TAG, downloadResource.getUri() + " will be saved to " + path);
        }else{
            path = downloadResource.getLocalPath();
        }
        return path;
    }

    /**
     * Keeps only the part after the last / or platform separator and returns null for an empty
     * result, . or .., so the result is a single path segment; e.g. ../x/y.bin gives y.bin.
     */
    private static String baseFileName(String name) {
        if (name == null) {
            return null;
        }
        int idx = Math.max(name.lastIndexOf('/'), name.lastIndexOf(File.separatorChar));
        String base = name.substring(idx + 1);
        if (base.length() == 0 || ".".equals(base) || "..".equals(base)) {
            return null;
        }
        return base;
    }

    /**
     * Output file that turns every write into resource and task progress percentages and saves the
     * resource each time.
     */
    private final class ProgressReportRandomAccessFile extends RandomAccessFile {

        private DownloadResource mResource = null;
        private long mPreviousTaskFileSize = 0;
        private long mPreviousResFileSize = 0;
        private long mDataSize = 0;

        public ProgressReportRandomAccessFile(DownloadResource resource, long startPosition, File file)
                throws FileNotFoundException {
            super(file, "rw");
            mResource = resource;

            // Sizes of resources already completed in the task count as done, so task progress
            // includes them.
            for(DownloadResource tempResource : mDownloadTaskThreadDelegate.getDownloadTask().getResources()){
                if(tempResource.getStatus() == DownloadStatus.STATUS_COMPLETED) {
                    mPreviousTaskFileSize += tempResource.getFileSize();
                }
            }

            // Bytes already in the partial file count toward progress from the start.
            mPreviousResFileSize = startPosition;
        }

        @Override
        public void write(byte[] bytes, int offset, int length) throws IOException {

            super.write(bytes, offset, length);

            mDataSize += length;

            // e.g. task size 20000, 8000 bytes from completed resources, a resume offset of 2000
            // and 1000 bytes written give (1000+2000+8000)*100/20000 = 55.
            int progress = (int) ((mDataSize + mPreviousResFileSize + mPreviousTaskFileSize) * 100 /
                    mDownloadTaskThreadDelegate.getDownloadTask().getFileSize());

            mResource.setProgress(
                    (int) ((mDataSize + mPreviousResFileSize) * 100 / mResource.getFileSize()));
            // The resource is saved on every write, i.e. up to once per buffer of BUFFER_SIZE
            // bytes.
            mResource.save();

            // Task progress is passed to the delegate only when it rises, so further writes within
            // the same percent do not notify it.
            if(mDownloadTaskThreadDelegate.getDownloadTask().getProgress() < progress){
                mDownloadTaskThreadDelegate.onProgress(progress);
            }
        }
    }
}
