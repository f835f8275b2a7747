/*
 * Runs each IM job against ImStandIns on 127.0.0.1. setUp registers tokens and group members and
 * starts IMService, and tearDown closes any peer, destroys the service and stops the servers.
 * login runs database setup and login on another thread, and loginAndLoadSessions then waits for
 * three SessionEvents. Tests poll through await, which idles the main looper between checks, and
 * read results back through the managers by session key: ctype, underscore, then user or group id.
 * ImPeer logs in as a second client that sends chats and reads what this side sends.
 */
package com.yl.imsdk.service;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.obsadex.android.artemis.event.EventBus;
import com.yl.imsdk.client.IMClient;
import com.yl.imsdk.client.config.IMConfig;
import com.yl.imsdk.client.dbs.DatabaseManager;
import com.yl.imsdk.client.manager.IMMessageManager;
import com.yl.imsdk.client.manager.IMNotificationManager;
import com.yl.imsdk.client.manager.IMSessionManager;
import com.yl.imsdk.client.manager.IMSocketManager;
import com.yl.imsdk.client.manager.IMTransferManager;
import com.yl.imsdk.client.transfer.TransferListenerAdapter;
import com.yl.imsdk.client.transfer.TransferTask;
import com.yl.imsdk.common.entity.ImageMessageContent;
import com.yl.imsdk.common.entity.Message;
import com.yl.imsdk.common.entity.Multimedia;
import com.yl.imsdk.common.entity.SessionWindow;
import com.yl.imsdk.common.entity.TextMessageContent;
import com.yl.imsdk.common.event.ConnectionEvent;
import com.yl.imsdk.common.event.LoginEvent;
import com.yl.imsdk.common.event.SessionEvent;
import com.yl.imsdk.net.proto.MsgMethodProto;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import stub.im.ImPeer;
import stub.im.ImStandIns;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The IM jobs, run through IMService and the managers as the app calls them, against the IM
 * stand-ins (auth and message server, file store) on 127.0.0.1. The other user is an ImPeer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IMServiceJobsTest {

    /**
     * Session keys are built from these, for example "0_1002" for the one-to-one chat with OTHER
     * and "4096_500" for the group.
     */
    private static final long ME = 1001, OTHER = 1002, GROUP = 500;

    private ImStandIns standIns;
    private ServiceController<IMService> service;
    private ImPeer peer;

    @Before
    public void setUp() throws Exception {
        standIns = ImStandIns.start();
        standIns.server.addToken(ME, "token-me");
        standIns.server.addToken(OTHER, "token-other");
        // Both users are members of group 500 under ctype 4096, so a group message from either
        // reaches the other.
        standIns.server.addGroupMember(4096, GROUP, ME);
        standIns.server.addGroupMember(4096, GROUP, OTHER);

        // As DragonApp.initIM (release hosts): notification targets, config, client, service. The
        // stand-ins' system properties take the place of these hosts.
        Application app = RuntimeEnvironment.getApplication();
        IMNotificationManager.getInstance().setIntentClass(Activity.class, Activity.class, Activity.class);
        IMConfig.getInstance().setTenantId(20000);
        IMConfig.getInstance().setTransferUrl("http://uuimg.dragon.example/store/api");
        IMConfig.getInstance().setAuthTokenHost("imuu.dragon.example");
        IMConfig.getInstance().setAuthTokenPort(1018);
        IMConfig.getInstance().init(app);
        IMClient.getInstance().init(IMConfig.getInstance());
        // startCommand(0, 1) passes no flags and start id 1.
        service = Robolectric.buildService(IMService.class).create().startCommand(0, 1);
    }

    @After
    public void tearDown() throws Exception {
        if (peer != null) {
            peer.close();
        }
        service.destroy();
        standIns.stop();
    }

    /** As NavigatorActivity once the service is bound: the database, then login, off the main thread. */
    private void login(final String token, final long uid) throws Exception {
        final Context ctx = RuntimeEnvironment.getApplication();
        // Callers still await the authenticated state after join, since only the login call has
        // returned by then.
        Thread t = new Thread(() -> {
            DatabaseManager.instance().initDB(ctx, uid + "");
            service.get().getLoginManager().login(token, uid);
        });
        t.start();
        t.join();
    }

    /** Counts the session lists the app gets at login: the stored one, recent contacts, group status. */
    public static class SessionLists {
        /**
         * Volatile so increments made on whatever thread delivers the events are seen by the
         * polling loop.
         */
        public volatile int count;

        public void onEvent(SessionEvent event) {
            count++;
        }
    }

    /** Logs in and waits until the session lists the login asks for have come. */
    private void loginAndLoadSessions() throws Exception {
        SessionLists lists = new SessionLists();
        // Registered before login so no list posted during login is missed, and unregistered
        // afterwards so it counts nothing else.
        EventBus.getDefault().register(lists);
        login("token-me", ME);
        await("IM login and its session lists", () -> lists.count >= 3);
        EventBus.getDefault().unregister(lists);
    }

    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        // Polls every 50 ms for up to 20 seconds and throws an AssertionError naming what was
        // awaited on timeout.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One more idle after the condition holds, so main-looper work queued alongside it runs
        // before the caller's assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Message find(String sessionKey, Message.Direct direct, Message.MessageType type) {
        // Searches only the messages the manager returns for a count of 20 and gives the first
        // with the wanted direction and type, or null.
        List<Message> msgs = IMMessageManager.getInstance().getMessageByKeyAndCount(sessionKey, 20);
        for (Message m : msgs) {
            if (m.getDirect() == direct && m.getContentType() == type) {
                return m;
            }
        }
        return null;
    }

    private static int unread(String sessionKey) {
        SessionWindow window = IMSessionManager.getInstance().getLocalSessionWindow(sessionKey);
        // -1 marks a session with no local window yet, so a wait for an unread count of 1 keeps
        // waiting until the window exists.
        return window == null ? -1 : window.getUnreadMsgCount();
    }

    /**
     * Builds an outgoing text from ME in CREATE status, timed in seconds; callers pass ctype 0
     * with a "0_" key and 4096 with a "4096_" key.
     */
    private static Message text(String sessionKey, int ctype, String body) {
        Message msg = new Message();
        msg.setcType(MsgMethodProto.CType.valueOf(ctype));
        msg.setSessionKey(sessionKey);
        msg.setFromId(ME);
        msg.setDirect(Message.Direct.SEND);
        msg.setStatus(Message.Status.CREATE);
        msg.setMsgTime(System.currentTimeMillis() / 1000);
        msg.setContentType(Message.MessageType.TEXT);
        msg.setContent(new TextMessageContent(body));
        return msg;
    }

    @Test
    public void loginWithTokenAndRefusedToken() throws Exception {
        // A token not registered in setUp; the next wait looks for the auth channel going
        // inactive.
        login("stolen-token", ME);
        await("the refused auth connection to close", () -> {
            // The channel is null until a connection exists, so the loop keeps waiting until then.
            io.netty.channel.Channel c = IMSocketManager.getInstance().getConnection().getChannel();
            return c != null && !c.isActive();
        });
        assertFalse(IMSocketManager.getInstance().isAuthenticated());
        // Only checks that the sticky login event is not the success value; it may be absent.
        assertTrue(EventBus.getDefault().getStickyEvent(LoginEvent.class) != LoginEvent.LOGIN_LOGIN_IM_SUCCESS);

        // A second login on the same service with the right token shows that the refused attempt
        // does not block a later one.
        login("token-me", ME);
        await("IM login", () -> IMSocketManager.getInstance().isAuthenticated());
        await("the login event", () -> EventBus.getDefault().getStickyEvent(LoginEvent.class) == LoginEvent.LOGIN_LOGIN_IM_SUCCESS);
        assertEquals(ME, service.get().getLoginManager().getUid());
    }

    @Test
    public void twoUsersExchangeOneToOneAndGroupMessages() throws Exception {
        loginAndLoadSessions();
        // The peer logs in after this user, so its chats arrive live rather than as history.
        peer = ImPeer.login(standIns.server, OTHER, "token-other");

        // Sent to ctype 0 and ME, this lands on this side in session "0_1002", keyed by the
        // sender.
        peer.chat(0, ME, "TextMessage", "<body n=\"Other\" pic=\"\" tie=\"\">hello me</body>");
        // Sent to ctype 4096 and GROUP, this lands in session "4096_500".
        peer.chat(4096, GROUP, "TextMessage", "<body n=\"Other\" pic=\"\" tie=\"3\">hello group</body>");
        await("the 1:1 message stored", () -> find("0_" + OTHER, Message.Direct.RECEIVE, Message.MessageType.TEXT) != null);
        await("the group message stored", () -> find("4096_" + GROUP, Message.Direct.RECEIVE, Message.MessageType.TEXT) != null);
        assertEquals("hello me", ((TextMessageContent) find("0_" + OTHER, Message.Direct.RECEIVE, Message.MessageType.TEXT).getContent()).getMessage());
        assertEquals("hello group", ((TextMessageContent) find("4096_" + GROUP, Message.Direct.RECEIVE, Message.MessageType.TEXT).getContent()).getMessage());
        await("both sessions shown with one unread", () -> unread("0_" + OTHER) == 1 && unread("4096_" + GROUP) == 1);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Two notifications, one for each session with an unread message.
        await("unread notifications", () -> shadowOf(nm).getAllNotifications().size() == 2);

        IMMessageManager.getInstance().sendMessage(text("0_" + OTHER, 0, "hello other"), null);
        // nextMessage returns what the server relayed to the peer from this side's send.
        MsgMethodProto.ChatMsgArrivedNotification got = peer.nextMessage();
        assertNotNull(got);
        assertEquals(ME, got.getMsgs(0).getSenderUid());
        assertTrue(got.getMsgs(0).getContent(), got.getMsgs(0).getContent().contains("hello other"));
        IMMessageManager.getInstance().sendMessage(text("4096_" + GROUP, 4096, "hello all"), null);
        got = peer.nextMessage();
        assertNotNull(got);
        // 4096 confirms the group send went out as a group chat.
        assertEquals(4096, got.getCtype());
        assertTrue(got.getMsgs(0).getContent(), got.getMsgs(0).getContent().contains("hello all"));
        // The sent message is kept under the id the server gave it.
        final long serverId = got.getMsgs(0).getMsgId();
        await("the sent group message stored under its server id", () -> {
            // The lookup uses the id the peer received and succeeds only once the local copy
            // carries that id with SUCCESS status.
            Message m = IMMessageManager.getInstance().getMessagesCursorByMessageIdAndSessionKey(String.valueOf(serverId), "4096_" + GROUP);
            return m != null && m.getStatus() == Message.Status.SUCCESS;
        });
    }

    @Test
    public void groupHistoryWithANoticeFromAnUnknownMemberIsStored() throws Exception {
        // A notice carries no tie. It is written while this user is offline, so it comes only as
        // history, from a sender not yet known here.
        peer = ImPeer.login(standIns.server, OTHER, "token-other");
        peer.chat(4096, GROUP, "NotifyMessage", "<body n=\"Other\" pic=\"\" tie=\"\"><notify notify=\"Other renamed the group\" /></body>");
        loginAndLoadSessions();
        await("the group listed", () -> IMSessionManager.getInstance().getLocalSessionWindow("4096_" + GROUP) != null);
        // Right after login the notice is not stored; only the session list names the group.
        assertEquals(null, find("4096_" + GROUP, Message.Direct.RECEIVE, Message.MessageType.NOTIFY));

        long last = IMSessionManager.getInstance().getLocalSessionWindow("4096_" + GROUP).getLastMsgId();
        // The request takes the ctype, the key, 0 and the window's last message id.
        IMMessageManager.getInstance().requestHistory(4096, "4096_" + GROUP, 0, last);
        await("the history stored", () -> find("4096_" + GROUP, Message.Direct.RECEIVE, Message.MessageType.NOTIFY) != null);
    }

    @Test
    public void historiesOfTwoChatsAskedTogetherAreStoredUnderTheirOwnChats() throws Exception {
        // Written while this user is offline, so they come only as history.
        peer = ImPeer.login(standIns.server, OTHER, "token-other");
        peer.chat(0, ME, "TextMessage", "<body n=\"Other\" pic=\"\" tie=\"\">while you were away</body>");
        peer.chat(4096, GROUP, "TextMessage", "<body n=\"Other\" pic=\"\" tie=\"3\">group while away</body>");
        loginAndLoadSessions();
        await("both chats listed", () -> IMSessionManager.getInstance().getLocalSessionWindow("0_" + OTHER) != null
                && IMSessionManager.getInstance().getLocalSessionWindow("4096_" + GROUP) != null);

        // Both requests go out before either history is awaited, and each reply must still be
        // stored under its own session key.
        IMMessageManager.getInstance().requestHistory(0, "0_" + OTHER, 0,
                IMSessionManager.getInstance().getLocalSessionWindow("0_" + OTHER).getLastMsgId());
        IMMessageManager.getInstance().requestHistory(4096, "4096_" + GROUP, 0,
                IMSessionManager.getInstance().getLocalSessionWindow("4096_" + GROUP).getLastMsgId());
        await("both histories stored", () -> find("0_" + OTHER, Message.Direct.RECEIVE, Message.MessageType.TEXT) != null
                && find("4096_" + GROUP, Message.Direct.RECEIVE, Message.MessageType.TEXT) != null);
        assertEquals("while you were away", ((TextMessageContent) find("0_" + OTHER, Message.Direct.RECEIVE, Message.MessageType.TEXT).getContent()).getMessage());
        assertEquals("group while away", ((TextMessageContent) find("4096_" + GROUP, Message.Direct.RECEIVE, Message.MessageType.TEXT).getContent()).getMessage());
    }

    @Test
    public void imageIsUploadedToTheStoreAndDownloadedByTheOther() throws Exception {
        loginAndLoadSessions();
        peer = ImPeer.login(standIns.server, OTHER, "token-other");

        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // A 600 by 300 all-black PNG; the same size is passed to buildPhotoForSend.
        ImageIO.write(new BufferedImage(600, 300, BufferedImage.TYPE_INT_RGB), "png", png);
        byte[] bytes = Files.readAllBytes(png.toPath());
        SessionWindow window = IMSessionManager.getInstance().getSessionWindowByKey("0_" + OTHER);
        // The thumbnail path is the picture path plus ".th".
        IMMessageManager.getInstance().sendMessage(Message.buildPhotoForSend(png.getPath(),
                png.getPath() + ".th", 600, 300, window), null);

        // The other user gets the message naming the stored picture by its md5.
        MsgMethodProto.ChatMsgArrivedNotification got = peer.nextMessage();
        assertNotNull(got);
        assertEquals("ImageMessage", got.getMsgs(0).getContentType());
        Matcher m = Pattern.compile("src=\"store://([0-9a-f]{32})\"").matcher(got.getMsgs(0).getContent());
        assertTrue(got.getMsgs(0).getContent(), m.find());
        String md5 = m.group(1);
        // The stored picture must match the PNG byte for byte.
        assertArrayEquals(bytes, standIns.fileStore.get("picture", md5));
        assertNotNull(standIns.fileStore.get("thumbnail", md5));

        // The same picture sent back to this user, who downloads it as the image pager does.
        peer.chat(0, ME, "ImageMessage", got.getMsgs(0).getContent());
        await("the received image stored", () -> find("0_" + OTHER, Message.Direct.RECEIVE, Message.MessageType.IMAGE) != null);
        ImageMessageContent received = (ImageMessageContent) find("0_" + OTHER, Message.Direct.RECEIVE, Message.MessageType.IMAGE).getContent();
        assertEquals(md5, received.getMd5());
        assertEquals(1, received.getThumbnail());
        final AtomicReference<File> downloaded = new AtomicReference<>();
        // Uses the same getDownloadUrl(md5, false, true) form that IMConfigTest maps to the
        // picture path, so the bytes come from the picture entry.
        IMTransferManager.getInstance().downMultimedia(true, IMClient.getInstance().getDownloadUrl(md5, false, true), null,
                new TransferListenerAdapter() {
                    @Override
                    public void onDownloadComplete(Multimedia transferFile) {
                        downloaded.set(transferFile.file());
                    }
                });
        await("the download", () -> downloaded.get() != null);
        assertArrayEquals(bytes, Files.readAllBytes(downloaded.get().toPath()));
    }

    @Test
    public void stalledUploadTimesOutAndTheNextUploadRuns() throws Exception {
        // A store that takes the first picture's PUT and never answers it.
        final CountDownLatch put = new CountDownLatch(1), release = new CountDownLatch(1);
        // Port 0 lets the system choose a free port.
        HttpServer silent = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        silent.createContext("/", ex -> {
            // HEAD gets 404; any other request counts down put and then blocks on release without
            // sending a response.
            if (ex.getRequestMethod().equals("HEAD")) {
                ex.sendResponseHeaders(404, -1);
            } else {
                put.countDown();
                try {
                    release.await();
                } catch (InterruptedException e) {
                }
            }
            ex.close();
        });
        // A cached pool lets the blocked handler keep its thread while other requests are still
        // served.
        silent.setExecutor(Executors.newCachedThreadPool());
        silent.start();
        String store = System.getProperty("im.transfer.url");
        try {
            File first = new File(RuntimeEnvironment.getApplication().getCacheDir(), "first.png");
            ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", first);
            System.setProperty("im.transfer.url", "http://127.0.0.1:" + silent.getAddress().getPort() + "/store/api");
            IMTransferManager.getInstance().uploadImage(first.getPath(), new TransferListenerAdapter());
            // Waiting for the request ensures the first upload holds the slot before the second is
            // queued.
            assertTrue(put.await(10, TimeUnit.SECONDS));
            System.setProperty("im.transfer.url", store);

            // The second picture waits for the only upload slot, which the timeout frees.
            File second = new File(RuntimeEnvironment.getApplication().getCacheDir(), "second.png");
            ImageIO.write(new BufferedImage(60, 30, BufferedImage.TYPE_INT_RGB), "png", second);
            final AtomicReference<String> uploaded = new AtomicReference<>();
            IMTransferManager.getInstance().uploadImage(second.getPath(), new TransferListenerAdapter() {
                @Override
                public void onTaskComplete(TransferTask task, boolean needThumb) {
                    uploaded.set(task.getTransferFile().getMd5());
                }
            });
            // The second upload can finish only after the first times out, so that timeout must
            // fit within await's 20 seconds.
            await("the second upload", () -> uploaded.get() != null);
            assertNotNull(standIns.fileStore.get("picture", uploaded.get()));
        } finally {
            // Restored here too, so a failure before the earlier restore does not leave the silent
            // store configured.
            System.setProperty("im.transfer.url", store);
            // Releasing the latch lets the blocked handler return before the server stops.
            release.countDown();
            silent.stop(0);
        }
    }

    @Test
    public void droppedConnectionLogsInAgain() throws Exception {
        loginAndLoadSessions();

        // The servers go down and come back (on other ports); the SDK logs in again a second later.
        SessionLists lists = new SessionLists();
        EventBus.getDefault().register(lists);
        // The new instance starts with no tokens, so both are registered again before the SDK
        // retries.
        standIns.stop();
        standIns = ImStandIns.start();
        standIns.server.addToken(ME, "token-me");
        standIns.server.addToken(OTHER, "token-other");
        await("the new login and its session lists", () -> lists.count >= 3);
        EventBus.getDefault().unregister(lists);
        // The peer logs in to the new server, so its message can reach this side only through the
        // new login.
        peer = ImPeer.login(standIns.server, OTHER, "token-other");
        peer.chat(0, ME, "TextMessage", "<body n=\"Other\" pic=\"\" tie=\"\">are you back</body>");
        await("the message through the new login", () -> find("0_" + OTHER, Message.Direct.RECEIVE, Message.MessageType.TEXT) != null);
    }

    @Test
    public void loginOnAnotherDeviceKicksThisOneOffline() throws Exception {
        loginAndLoadSessions();

        // The peer logs in with this user's own uid and token, a second login of the same account.
        peer = ImPeer.login(standIns.server, ME, "token-me");
        await("the forced-offline event", () -> EventBus.getDefault().getStickyEvent(ConnectionEvent.class) == ConnectionEvent.ON_BEFORCED_OFFLINE);
        // After being forced offline, the SDK must not have reconnecting turned on.
        assertFalse(IMSocketManager.getInstance().isReconnectOn());
    }
}
