/*
 * Runs the download engine end to end against FlakyFileServer, which breaks every unranged
 * transfer half way, so a download completes only if the engine resumes with a Range request. The
 * first test goes through DownloadManager and its bound service and waits for a complete or error
 * event. It then checks the file bytes, that the last request was a range from a non-zero offset,
 * and that a thread factory set afterwards makes the delete thread. The second test builds the
 * database records and a full temporary file by hand and calls DownloadFileThread.download on the
 * test thread, expecting the file in place after a 416 reply.
 */
package com.obsadex.android.download;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;

import com.obsadex.android.artemis.activeandroid.ActiveAndroid;
import com.obsadex.android.artemis.app.base.BaseApplication;
import com.obsadex.android.download.data.model.DownloadResource;
import com.obsadex.android.download.data.model.DownloadTask;
import com.obsadex.android.download.data.model.ResourceRepository;
import com.obsadex.android.download.service.repository.AbsRepositoryHandler;
import com.obsadex.android.download.service.thread.DownloadFileThread;
import com.obsadex.android.download.service.thread.DownloadTaskThread;
import com.obsadex.android.download.service.thread.DownloadThreadFactory;
import com.obsadex.android.download.service.thread.base.AbsDeleteResourceThread;
import com.obsadex.android.download.service.thread.base.DownloadTaskThreadDelegate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The download engine fetches a file over HTTP to disk; when the connection breaks half way it
 * resumes from the partial file with a Range request instead of starting again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DownloadResumeTest {

    /**
     * 200000 bytes, so the unranged reply carries 100000 and a resume starts from however much the
     * client stored before the reset.
     */
    private static final byte[] CONTENT = new byte[200000];

    static {
        // The value changes with position, so data written at the wrong offset fails the final
        // array comparison; for i = 7 it is 7*31 + 1 = 218, stored as the byte -38.
        for (int i = 0; i < CONTENT.length; i++) {
            CONTENT[i] = (byte) (i * 31 + i / 7);
        }
    }

    /**
     * Serves CONTENT on 127.0.0.1. A request without Range gets half the body and then a reset
     * connection; a Range request gets the rest (206), or 416 when it starts at the end. Each
     * request is logged as "full" or "range &lt;start&gt;".
     */
    private static class FlakyFileServer extends Thread {
        /**
         * Closed in tearDown, which makes accept throw and ends the run loop.
         */
        final ServerSocket server;
        /**
         * Synchronized because each connection is served on its own thread while the test thread
         * reads the list.
         */
        final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

        FlakyFileServer() throws Exception {
            server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
            // Daemon, so a server thread left running cannot keep the JVM alive after the tests.
            setDaemon(true);
        }

        String url() {
            return "http://127.0.0.1:" + server.getLocalPort() + "/files/game.apk";
        }

        @Override
        public void run() {
            while (!server.isClosed()) {
                try {
                    // Each connection gets its own thread, so a transfer sleeping before its reset
                    // does not hold up the next request.
                    final Socket socket = server.accept();
                    new Thread() {
                        @Override
                        public void run() {
                            serve(socket);
                        }
                    }.start();
                } catch (Exception e) {
                    // Any accept failure, including the close from tearDown, ends the thread.
                    return;
                }
            }
        }

        private void serve(Socket socket) {
            try {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "ISO-8859-1"));
                // Discards the request line; only the headers are read, up to the blank line that
                // ends them.
                in.readLine();
                long start = -1;
                for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                    if (line.toLowerCase().startsWith("range: bytes=")) {
                        // Takes the digits between "bytes=" and the dash, so "Range:
                        // bytes=100000-" gives start 100000; the header name is matched in any
                        // case.
                        start = Long.parseLong(line.substring("range: bytes=".length(), line.indexOf('-')));
                    }
                }
                OutputStream out = socket.getOutputStream();
                int total = CONTENT.length;
                if (start >= total) {
                    requests.add("range " + start);
                    out.write(("HTTP/1.1 416 Range Not Satisfiable\r\nContent-Range: bytes */" + total
                            + "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes("ISO-8859-1"));
                    out.flush();
                    socket.close();
                } else if (start >= 0) {
                    requests.add("range " + start);
                    // For start 100000 this sends Content-Length 100000 and Content-Range bytes
                    // 100000-199999/200000, followed by the remaining bytes.
                    out.write(("HTTP/1.1 206 Partial Content\r\nContent-Length: " + (total - start)
                            + "\r\nContent-Range: bytes " + start + "-" + (total - 1) + "/" + total
                            + "\r\nConnection: close\r\n\r\n").getBytes("ISO-8859-1"));
                    out.write(CONTENT, (int) start, (int) (total - start));
                    out.flush();
                    socket.close();
                } else {
                    requests.add("full");
                    out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + total
                            + "\r\nContent-Type: application/octet-stream\r\nConnection: close\r\n\r\n")
                            .getBytes("ISO-8859-1"));
                    // Only 100000 of the 200000 bytes promised in Content-Length are sent.
                    out.write(CONTENT, 0, total / 2);
                    out.flush();
                    // The pause gives the client time to read the half body before the reset, so
                    // it has partial data to resume from.
                    Thread.sleep(300);
                    // Linger 0 makes close send a TCP reset instead of a normal close, so the
                    // client sees a broken connection rather than a clean end of stream.
                    socket.setSoLinger(true, 0);
                    socket.close();
                }
            } catch (Exception e) {
                // the client went away
            }
        }
    }

    private FlakyFileServer mServer;

    @After
    public void tearDown() throws Exception {
        // Null when a test failed before creating the server.
        if (mServer != null) {
            mServer.server.close();
        }
    }

    @Test
    public void fetchesTheFileAndResumesAfterABreak() throws Exception {
        mServer = new FlakyFileServer();
        mServer.start();

        Application app = RuntimeEnvironment.getApplication();
        // Reports external storage as mounted and registers block counts for it, so checks on
        // storage state or free space have values to read.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 10000, 10000, 10000);
        // DownloadManager binds the manifest's DownloadService for real (the pom sets
        // robolectric.bindRealServices)
        File root = new File(app.getCacheDir(), "downloads");
        // The cache folder becomes the download root; the later startsWith assertion expects the
        // stored file under it.
        DownloadManager.init(app, root.getAbsolutePath());
        // Lets main-looper work queued by init run before the handler and listener are set.
        shadowOf(Looper.getMainLooper()).idle();
        // Each query answers with a new ResourceCreator from ResourceCreator.creator().
        DownloadManager.getInstance().setDefaultRepositoryHandler(new AbsRepositoryHandler() {
            @Override
            public ResourceCreator query(ResourceRepository repository, long downloadTaskId) {
                return ResourceCreator.creator();
            }
        });
        final List<String> events = Collections.synchronizedList(new ArrayList<String>());
        DownloadListener listener = new SimpleDownloadListener() {
            @Override
            public void onComplete(long taskId) {
                events.add("complete " + taskId);
            }

            @Override
            public void onError(long taskId, ErrorType type) {
                events.add("error " + taskId);
            }
        };
        DownloadManager.getInstance().addDownloadListener(listener);

        // One resource of 200000 bytes at the server URL; its first request is unranged, so it
        // gets only half.
        DownloadTask task = DownloadManager.getInstance().add(TaskCreator.creator()
                .setTitle("game")
                .addResource(mServer.url(), "game", CONTENT.length, "game-7"));

        // Waits up to 30 seconds for the first event, idling the main looper so listener calls
        // posted there are delivered.
        long end = System.currentTimeMillis() + 30000;
        while (events.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The list must hold exactly one event, and it must be the completion of this task; an
        // error event fails the check.
        assertEquals(Arrays.asList("complete " + task.getTaskId()), events);
        DownloadResource resource = DownloadManager.getInstance().getDownloadTask(task.getTaskId())
                .getResources().get(0);
        assertTrue(resource.getLocalPath().startsWith(root.getAbsolutePath()));
        assertArrayEquals(CONTENT, Files.readAllBytes(new File(resource.getLocalPath()).toPath()));
        // A last request that is a range from a positive offset shows the engine resumed rather
        // than refetching; on failure the message prints the whole request log.
        String last = mServer.requests.get(mServer.requests.size() - 1);
        assertTrue(mServer.requests.toString(), last.startsWith("range ")
                && Long.parseLong(last.substring(6)) > 0);

        // a thread factory set once the service is bound also makes the threads that delete files
        final List<String> deleting = Collections.synchronizedList(new ArrayList<String>());
        DownloadManager.getInstance().setDownloadThreadFactory(new DownloadThreadFactory() {
            @Override
            public AbsDeleteResourceThread createDeleteResourceThread(DownloadResource res) {
                deleting.add(res.getLocalPath());
                // Calling super keeps the normal delete thread; the override only records the
                // path.
                return super.createDeleteResourceThread(res);
            }
        });
        DownloadManager.getInstance().delete(task.getTaskId(), true);
        // Checked right after delete, so the factory must have been called once, with this
        // resource's path, before delete returned.
        assertEquals(Arrays.asList(resource.getLocalPath()), deleting);
    }

    @Test
    public void aTempFileThatIsAlreadyWholeIsFetchedAgainAfter416() throws Exception {
        mServer = new FlakyFileServer();
        mServer.start();

        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 10000, 10000, 10000);
        // Only the database is set up here; this test uses no DownloadManager or service.
        ActiveAndroid.initialize(app);
        // the download stopped after the last byte but before the rename
        File file = new File(app.getCacheDir(), "game.apk");
        // The partial file is the target path plus .download and already holds all 200000 bytes,
        // so a resume asks for range 200000 and gets 416.
        Files.write(new File(file.getPath() + ".download").toPath(), CONTENT);
        DownloadTask task = new DownloadTask();
        task.setTitle("game");
        task.setFileSize(CONTENT.length);
        // The task is saved before the resource that references it.
        task.save();
        DownloadResource resource = new DownloadResource();
        resource.setUri(mServer.url());
        resource.setLocalPath(file.getPath());
        resource.setFileSize(CONTENT.length);
        resource.setDownloadTask(task);
        resource.save();

        // download() is called on the test thread, so it has returned before the assertions read
        // the file.
        new DownloadFileThread(app, resource,
                new DownloadTaskThreadDelegate(new DownloadTaskThread(app, task, null))).download();

        // After the 416 the complete file must sit at the final path, without the .download
        // suffix.
        assertArrayEquals(CONTENT, Files.readAllBytes(file.toPath()));
        // The first request being range 200000 shows the engine resumed from the existing
        // temporary file's length.
        assertEquals("range " + CONTENT.length, mServer.requests.get(0));
    }
}
