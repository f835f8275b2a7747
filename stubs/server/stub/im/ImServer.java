// Stand-in for the IM servers the SDK (com.yl.imsdk) talks to, on 127.0.0.1:
// - the auth server (IMConfig's auth host and port): AuthTokenRequest (cmd 2) with the token the
//   API login handed out; answers with the message server's address, a session key and a point
//   id, or refuses (err -6) and closes;
// - the message (access) server: GetNonce (4099), Login (4097, response code = hex HMAC-MD5 of the
//   nonce keyed with the session), Logout (4098), recent contacts (65537), history (65538), mark
//   read (65539), group status (65540), delete conversation (65541), 1:1 chat (69633), group chat
//   (73729), customer-service invite (196609) and the heartbeat; pushes new messages (-65537) to
//   the receivers that are connected, and the kicked-offline notice (-4100) to a connection whose
//   user logs in again from the same platform; pushSystem sends a system (ctype 3840) message.
// Framing and messages are those of com.yl.imsdk.net (ImWire). Conversations, read marks and
// deletions are kept in memory. Tokens are checked by tokenCheck (by default: those added with
// addToken); group members come from groupLookup (by default: those added with addGroupMember),
// so that a run can check both against the API server's data.
package stub.im;

import com.yl.imsdk.net.proto.AccessMethodProto;
import com.yl.imsdk.net.proto.AuthMethodProto;
import com.yl.imsdk.net.proto.CSMethodProto;
import com.yl.imsdk.net.proto.MsgMethodProto;
import com.yl.imsdk.net.proto.PacketProto;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BiFunction;
import java.util.function.BiPredicate;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class ImServer {

    static final int CTYPE_USER = 0;
    static final int CTYPE_CS = 1;

    private final Map<Long, String> tokens = new ConcurrentHashMap<>();
    private volatile BiPredicate<Long, String> tokenCheck = (uid, token) -> token != null && token.equals(tokens.get(uid));

    /** "uid/pointId" -> the session key the auth server handed out for that login. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final AtomicLong pointIds = new AtomicLong(1000);
    /** Conversation key (see conversationKey) -> its last message id; ids count 1, 2, ... per conversation. */
    private final Map<String, AtomicLong> msgIds = new ConcurrentHashMap<>();
    /** Conversation key -> its messages, oldest first. */
    private final Map<String, List<MsgMethodProto.ChatMsg>> conversations = new ConcurrentHashMap<>();
    /** "uid|conversation key" -> the last message id that user read. */
    private final Map<String, Long> acked = new ConcurrentHashMap<>();
    /** "uid|conversation key" -> messages up to this id are hidden from the user's contacts. */
    private final Map<String, Long> deleted = new ConcurrentHashMap<>();
    /** "gtype_gid" -> member uids. */
    private final Map<String, Set<Long>> groups = new ConcurrentHashMap<>();
    private volatile BiFunction<Integer, Long, Set<Long>> groupLookup =
            (gtype, gid) -> groups.getOrDefault(gtype + "_" + gid, Collections.<Long>emptySet());
    private final List<Conn> online = new CopyOnWriteArrayList<>();
    private final SecureRandom random = new SecureRandom();

    private ServerSocket authSocket;
    private ServerSocket msgSocket;

    public void addToken(long uid, String token) {
        tokens.put(uid, token);
    }

    public void setTokenCheck(BiPredicate<Long, String> check) {
        tokenCheck = check;
    }

    public void setGroupLookup(BiFunction<Integer, Long, Set<Long>> lookup) {
        groupLookup = lookup;
    }

    public void addGroupMember(int gtype, long gid, long uid) {
        groups.computeIfAbsent(gtype + "_" + gid, k -> ConcurrentHashMap.newKeySet()).add(uid);
    }

    /**
     * Pushes a system (TC) message of the system conversation cid (0 activity notices, 1 friend
     * requests, 2 system account) to the user's connections, as ctype 3840 with a JSON command
     * content; returns the message id.
     */
    public long pushSystem(long uid, long cid, String content) {
        String key = conversationKey(MsgMethodProto.CType.CTYPE_SYSTEM_VALUE, cid, uid);
        long id = msgIds.computeIfAbsent(key, k -> new AtomicLong()).incrementAndGet();
        MsgMethodProto.ChatMsg msg = MsgMethodProto.ChatMsg.newBuilder().setSenderUid(cid)
                .setContentType("NotifyMessage").setContent(content)
                .setMsgTime(System.currentTimeMillis() / 1000).setMsgId(id).build();
        conversations.computeIfAbsent(key, k -> new CopyOnWriteArrayList<>()).add(msg);
        PacketProto.Body push = ImWire.push(MsgMethodProto.CmdID.CmdID_ChatMsgArrived_VALUE,
                MsgMethodProto.ChatMsgArrivedNotification.newBuilder().setCtype(MsgMethodProto.CType.CTYPE_SYSTEM_VALUE)
                        .setCid(cid).addMsgs(msg).build().toByteString());
        for (Conn c : online) {
            if (c.uid == uid) {
                try {
                    c.send(push);
                } catch (IOException e) {
                    c.close();
                }
            }
        }
        return id;
    }

    public void start() throws IOException {
        InetAddress local = InetAddress.getLoopbackAddress();
        authSocket = new ServerSocket(0, 50, local);
        msgSocket = new ServerSocket(0, 50, local);
        accept(authSocket, true);
        accept(msgSocket, false);
    }

    public String host() {
        return "127.0.0.1";
    }

    public int authPort() {
        return authSocket.getLocalPort();
    }

    public int msgPort() {
        return msgSocket.getLocalPort();
    }

    public void stop() throws IOException {
        authSocket.close();
        msgSocket.close();
        for (Conn c : online) {
            c.close();
        }
    }

    private void accept(final ServerSocket server, final boolean auth) {
        Thread t = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    Conn c = new Conn(s, auth);
                    Thread reader = new Thread(c::serve, (auth ? "im-auth-" : "im-msg-") + s.getPort());
                    reader.setDaemon(true);
                    reader.start();
                } catch (IOException closed) {
                    return;
                }
            }
        }, auth ? "im-auth-accept" : "im-msg-accept");
        t.setDaemon(true);
        t.start();
    }

    /** One client connection. */
    private final class Conn {
        final Socket socket;
        final boolean auth;
        final DataInputStream in;
        final DataOutputStream out;
        volatile String nonce;
        volatile long uid = -1;
        volatile long pointId;
        volatile int platform;

        Conn(Socket socket, boolean auth) throws IOException {
            this.socket = socket;
            this.auth = auth;
            in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
        }

        void serve() {
            try {
                PacketProto.Body body;
                while ((body = ImWire.read(in)) != null) {
                    if (body.getOperator() == PacketProto.OP.OP_HEARTBEAT) {
                        send(PacketProto.Body.newBuilder().setOperator(PacketProto.OP.OP_NOOP).build());
                    } else if (body.getOperator() == PacketProto.OP.OP_REQUEST) {
                        if (auth) {
                            handleAuth(body);
                        } else {
                            handleMsg(body);
                        }
                    }
                }
            } catch (IOException gone) {
                // the client went away
            } finally {
                close();
            }
        }

        void send(PacketProto.Body body) throws IOException {
            ImWire.write(out, body);
        }

        /** Ends the connection after what was sent is read: the client sees the end and closes. */
        void hangUp() {
            online.remove(this);
            try {
                socket.shutdownOutput();
            } catch (IOException ignored) {
                // already closed
            }
        }

        void close() {
            online.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }

        void handleAuth(PacketProto.Body body) throws IOException {
            if (body.getCmdId() != AuthMethodProto.CmdID.CmdID_AuthToken_VALUE) {
                send(ImWire.error(body, -3, "method not found"));
                return;
            }
            AuthMethodProto.AuthTokenRequest req = AuthMethodProto.AuthTokenRequest.parseFrom(body.getData());
            if (!tokenCheck.test(req.getUid(), req.getAccessToken())) {
                send(ImWire.error(body, -6, "invalid token"));
                hangUp();
                return;
            }
            long point = pointIds.incrementAndGet();
            String session = hex(16);
            sessions.put(req.getUid() + "/" + point, session);
            send(ImWire.response(body, AuthMethodProto.AuthTokenResponse.newBuilder()
                    .setAccessHost(host()).setAccessPort(msgPort())
                    .setSession(session).setPointId(point).build()));
        }

        void handleMsg(PacketProto.Body body) throws IOException {
            int cmd = body.getCmdId();
            if (cmd == AccessMethodProto.CmdID.CmdID_GetNonce_VALUE) {
                nonce = hex(16);
                send(ImWire.response(body, AccessMethodProto.GetNonceResponse.newBuilder().setNonce(nonce).build()));
                return;
            }
            if (cmd == AccessMethodProto.CmdID.CmdID_Login_VALUE) {
                login(body, AccessMethodProto.LoginRequest.parseFrom(body.getData()));
                return;
            }
            if (uid < 0) {
                send(ImWire.error(body, -2, "not login"));
                return;
            }
            switch (cmd) {
                case AccessMethodProto.CmdID.CmdID_Logout_VALUE:
                    send(ImWire.response(body, AccessMethodProto.LogoutResponse.newBuilder().build()));
                    hangUp();
                    break;
                case MsgMethodProto.CmdID.CmdID_GetRecentContacts_VALUE:
                    send(ImWire.response(body, recentContacts(MsgMethodProto.GetRecentContactsRequest.parseFrom(body.getData()))));
                    break;
                case MsgMethodProto.CmdID.CmdID_GetMultiChatStatus_VALUE:
                    send(ImWire.response(body, multiChatStatus()));
                    break;
                case MsgMethodProto.CmdID.CmdID_LoadChat_VALUE:
                    send(ImWire.response(body, loadChat(MsgMethodProto.LoadChatRequest.parseFrom(body.getData()))));
                    break;
                case MsgMethodProto.CmdID.CmdID_SetRead_VALUE: {
                    MsgMethodProto.SetReadRequest req = MsgMethodProto.SetReadRequest.parseFrom(body.getData());
                    acked.merge(uid + "|" + conversationKey(req.getCtype(), req.getCid(), uid), req.getMsgId(), Math::max);
                    send(ImWire.response(body, null));
                    break;
                }
                case MsgMethodProto.CmdID.CmdID_DeleteContact_VALUE: {
                    MsgMethodProto.DeleteContactRequest req = MsgMethodProto.DeleteContactRequest.parseFrom(body.getData());
                    String key = conversationKey(req.getCtype(), req.getCid(), uid);
                    deleted.put(uid + "|" + key, lastId(key));
                    send(ImWire.response(body, null));
                    break;
                }
                case MsgMethodProto.CmdID.CmdID_Chat_VALUE: {
                    MsgMethodProto.ChatRequest req = MsgMethodProto.ChatRequest.parseFrom(body.getData());
                    long id = deliver(req.getCtype(), req.getCid(), req.getContentType(), req.getContent(),
                            req.getCtype() == CTYPE_USER ? Collections.singleton(req.getCid()) : Collections.<Long>emptySet());
                    send(ImWire.response(body, MsgMethodProto.ChatResponse.newBuilder().setMsgId(id).build()));
                    break;
                }
                case MsgMethodProto.CmdID.CmdID_MultiChat_VALUE: {
                    MsgMethodProto.MultiChatRequest req = MsgMethodProto.MultiChatRequest.parseFrom(body.getData());
                    Set<Long> members = groupLookup.apply(req.getGtype(), req.getGid());
                    if (!members.contains(uid)) {
                        send(ImWire.error(body, -6, "not a member"));
                        break;
                    }
                    long id = deliver(req.getGtype(), req.getGid(), req.getContentType(), req.getContent(), members);
                    send(ImWire.response(body, MsgMethodProto.MultiChatResponse.newBuilder().setMsgId(id).build()));
                    break;
                }
                case CSMethodProto.CmdID.CmdID_InviteCS_VALUE: // customer-service invite: no agent here, the request is only taken
                    send(ImWire.response(body, null));
                    break;
                default:
                    send(ImWire.error(body, -3, "method not found"));
            }
        }

        void login(PacketProto.Body body, AccessMethodProto.LoginRequest req) throws IOException {
            String session = sessions.get(req.getUid() + "/" + req.getPointId());
            if (session == null || nonce == null || !hmacHex(session, nonce).equals(req.getResponseCode())) {
                send(ImWire.error(body, -6, "login refused"));
                return;
            }
            uid = req.getUid();
            pointId = req.getPointId();
            platform = req.getPlatform();
            for (Conn other : online) {
                if (other.uid == uid && other.platform == platform) {
                    other.kick();
                }
            }
            online.add(this);
            send(ImWire.response(body, AccessMethodProto.LoginResponse.newBuilder().build()));
        }

        void kick() {
            try {
                send(ImWire.push(AccessMethodProto.CmdID.CmdID_BeForcedOffline_VALUE,
                        AccessMethodProto.BeForcedOfflineNotification.newBuilder()
                                .setReasonCode(AccessMethodProto.OfflineReason.SamePlatform_VALUE)
                                .setReasonMessage("logged in on another device").build().toByteString()));
            } catch (IOException ignored) {
                // gone already
            }
            hangUp();
        }

        /** Stores a message from this user and pushes it to the receivers' other connections. */
        long deliver(int ctype, long cid, String contentType, String content, Set<Long> receivers) throws IOException {
            String key = conversationKey(ctype, cid, uid);
            long id = msgIds.computeIfAbsent(key, k -> new AtomicLong()).incrementAndGet();
            MsgMethodProto.ChatMsg msg = MsgMethodProto.ChatMsg.newBuilder().setSenderUid(uid)
                    .setContentType(contentType).setContent(content)
                    .setMsgTime(System.currentTimeMillis() / 1000).setMsgId(id).setSenderPointId(pointId).build();
            conversations.computeIfAbsent(key, k -> new CopyOnWriteArrayList<>()).add(msg);
            acked.merge(uid + "|" + key, id, Math::max);
            PacketProto.Body push = ImWire.push(MsgMethodProto.CmdID.CmdID_ChatMsgArrived_VALUE,
                    MsgMethodProto.ChatMsgArrivedNotification.newBuilder().setCtype(ctype).setCid(cid)
                            .addMsgs(msg).build().toByteString());
            for (Conn c : online) {
                if (c != this && (receivers.contains(c.uid) || c.uid == uid)) {
                    try {
                        c.send(push);
                    } catch (IOException e) {
                        c.close();
                    }
                }
            }
            return id;
        }

        MsgMethodProto.GetRecentContactsResponse recentContacts(MsgMethodProto.GetRecentContactsRequest req) {
            MsgMethodProto.GetRecentContactsResponse.Builder rsp = MsgMethodProto.GetRecentContactsResponse.newBuilder();
            for (Map.Entry<String, List<MsgMethodProto.ChatMsg>> e : conversations.entrySet()) {
                String[] k = e.getKey().split("_");
                int ctype = Integer.parseInt(k[0]);
                if (isGroup(ctype)) {
                    continue;
                }
                long peer = peerOf(ctype, e.getKey());
                MsgMethodProto.ChatMsg last = visibleLast(e.getKey());
                if (peer == Long.MIN_VALUE || last == null || last.getMsgTime() < req.getStartTime()
                        || last.getMsgTime() > req.getEndTime() || rsp.getContactsCount() >= req.getMaxCount()) {
                    continue;
                }
                rsp.addContacts(MsgMethodProto.GetRecentContactsResponse.Contact.newBuilder()
                        .setCid(peer).setCtype(ctype).setContentType(last.getContentType())
                        .setContent(last.getContent()).setMsgTime(last.getMsgTime()).setLastMsgId(last.getMsgId())
                        .setAckedMsgId(acked.getOrDefault(uid + "|" + e.getKey(), 0L)));
            }
            return rsp.build();
        }

        MsgMethodProto.GetMultiChatStatusResponse multiChatStatus() {
            MsgMethodProto.GetMultiChatStatusResponse.Builder rsp = MsgMethodProto.GetMultiChatStatusResponse.newBuilder();
            for (String key : conversations.keySet()) {
                String[] k = key.split("_");
                if (!isGroup(Integer.parseInt(k[0]))
                        || !groupLookup.apply(Integer.parseInt(k[0]), Long.parseLong(k[1])).contains(uid)) {
                    continue;
                }
                MsgMethodProto.ChatMsg last = visibleLast(key);
                if (last == null) {
                    continue;
                }
                rsp.addStatus(MsgMethodProto.GetMultiChatStatusResponse.Status.newBuilder()
                        .setCid(Long.parseLong(k[1])).setCtype(Integer.parseInt(k[0]))
                        .setContentType(last.getContentType()).setContent(last.getContent())
                        .setMsgTime(last.getMsgTime()).setLastMsgId(last.getMsgId())
                        .setAckedMsgId(acked.getOrDefault(uid + "|" + key, 0L)));
            }
            return rsp.build();
        }

        /** Messages with ids from start to end (0: no bound), the newest max_count of them. */
        MsgMethodProto.LoadChatResponse loadChat(MsgMethodProto.LoadChatRequest req) {
            List<MsgMethodProto.ChatMsg> all = conversations.getOrDefault(
                    conversationKey(req.getCtype(), req.getCid(), uid), Collections.<MsgMethodProto.ChatMsg>emptyList());
            List<MsgMethodProto.ChatMsg> hit = new ArrayList<>();
            for (MsgMethodProto.ChatMsg m : all) {
                if (m.getMsgId() >= req.getStartMsgId() && (req.getEndMsgId() == 0 || m.getMsgId() <= req.getEndMsgId())) {
                    hit.add(m);
                }
            }
            int max = req.getMaxCount() > 0 ? req.getMaxCount() : hit.size();
            return MsgMethodProto.LoadChatResponse.newBuilder()
                    .addAllMsgs(hit.subList(Math.max(0, hit.size() - max), hit.size())).build();
        }

        /** The other user of a 1:1 conversation key, 0 for this user's customer-service one. */
        long peerOf(int ctype, String key) {
            String[] k = key.split("_");
            if (ctype == CTYPE_USER) {
                long a = Long.parseLong(k[1]), b = Long.parseLong(k[2]);
                return a == uid ? b : b == uid ? a : Long.MIN_VALUE;
            }
            return Long.parseLong(k[2]) == uid ? Long.parseLong(k[1]) : Long.MIN_VALUE;
        }

        MsgMethodProto.ChatMsg visibleLast(String key) {
            List<MsgMethodProto.ChatMsg> msgs = conversations.get(key);
            if (msgs == null || msgs.isEmpty()) {
                return null;
            }
            MsgMethodProto.ChatMsg last = msgs.get(msgs.size() - 1);
            return last.getMsgId() > deleted.getOrDefault(uid + "|" + key, 0L) ? last : null;
        }
    }

    static boolean isGroup(int ctype) {
        return ctype == MsgMethodProto.CType.CTYPE_GROUP_VALUE || ctype == MsgMethodProto.CType.CTYPE_CHATROOM_VALUE
                || ctype == MsgMethodProto.CType.CTYPE_BROADCAST_VALUE;
    }

    /**
     * A conversation's key: groups "ctype_gid"; 1:1 chats "0_low_high" of the two uids; any
     * other type (customer service, system) "ctype_cid_uid" per user.
     */
    static String conversationKey(int ctype, long cid, long uid) {
        if (isGroup(ctype)) {
            return ctype + "_" + cid;
        }
        if (ctype == CTYPE_USER) {
            return ctype + "_" + Math.min(cid, uid) + "_" + Math.max(cid, uid);
        }
        return ctype + "_" + cid + "_" + uid;
    }

    private long lastId(String key) {
        List<MsgMethodProto.ChatMsg> msgs = conversations.get(key);
        return msgs == null || msgs.isEmpty() ? 0 : msgs.get(msgs.size() - 1).getMsgId();
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    /** What the client must answer: hex of HMAC-MD5 over the nonce (UTF-8) keyed with the session. */
    static String hmacHex(String session, String nonce) {
        try {
            Mac mac = Mac.getInstance("HmacMD5");
            mac.init(new SecretKeySpec(session.getBytes("UTF-8"), "HmacMD5"));
            StringBuilder sb = new StringBuilder();
            for (byte x : mac.doFinal(nonce.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
