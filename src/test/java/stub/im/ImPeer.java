/*
 * A second IM client over raw sockets: login makes a short connection to the server's auth port
 * for a token response, then opens a lasting connection to the access host and port that response
 * names, fetches a nonce and logs in with ImServer.hmacHex of the session and the nonce. Requests
 * go out through send, and call also reads the reply and rejects error codes. After login a daemon
 * thread reads every packet and queues the server-initiated ones, which nextMessage filters for
 * new-message pushes. close ends the socket and with it the reader.
 */
package stub.im;

import com.google.protobuf.MessageLite;
import com.yl.imsdk.net.proto.AccessMethodProto;
import com.yl.imsdk.net.proto.AuthMethodProto;
import com.yl.imsdk.net.proto.MsgMethodProto;
import com.yl.imsdk.net.proto.PacketProto;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A second IM user for the tests, on another device: logs in to ImServer over the same protocol
 * as the SDK, sends chat messages and collects the pushes it gets.
 */
public final class ImPeer implements Closeable {

    private final Socket socket;
    private final DataInputStream in;
    private final DataOutputStream out;
    private final BlockingQueue<PacketProto.Body> pushes = new LinkedBlockingQueue<>();
    /**
     * Post-incremented on every send, so the requests on one connection carry 10, 11, 12 and so
     * on.
     */
    private int seq = 10;

    private ImPeer(Socket socket) throws IOException {
        this.socket = socket;
        in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
        out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
    }

    public static ImPeer login(ImServer server, long uid, String token) throws IOException {
        AuthMethodProto.AuthTokenResponse auth;
        // try-with-resources closes the auth connection once the token response is parsed.
        try (ImPeer a = new ImPeer(new Socket(server.host(), server.authPort()))) {
            auth = AuthMethodProto.AuthTokenResponse.parseFrom(a.call(AuthMethodProto.CmdID.CmdID_AuthToken_VALUE,
                    AuthMethodProto.AuthTokenRequest.newBuilder()
                            .setTenantId(20000).setUid(uid).setAccessToken(token).setTokenSign(token).build()).getData());
        }
        ImPeer p = new ImPeer(new Socket(auth.getAccessHost(), auth.getAccessPort()));
        String nonce = AccessMethodProto.GetNonceResponse.parseFrom(
                p.call(AccessMethodProto.CmdID.CmdID_GetNonce_VALUE, AccessMethodProto.GetNonceRequest.newBuilder().build())
                        .getData()).getNonce();
        // The login reply is not parsed; call still throws IOException if it carries a nonzero
        // error code.
        p.call(AccessMethodProto.CmdID.CmdID_Login_VALUE, AccessMethodProto.LoginRequest.newBuilder().setTenantId(20000).setUid(uid)
                .setPointId(auth.getPointId()).setResponseCode(ImServer.hmacHex(auth.getSession(), nonce))
                .setCrypto(0).setPlatform(AccessMethodProto.Platform.ANDROID_VALUE).build());
        // Started only after login, so call's own reads of in during login never compete with the
        // reader; daemon so it cannot keep the JVM alive.
        Thread reader = new Thread(p::readPushes, "im-peer-" + uid);
        reader.setDaemon(true);
        reader.start();
        return p;
    }

    private PacketProto.Body call(int cmd, MessageLite req) throws IOException {
        send(cmd, req);
        PacketProto.Body rsp = ImWire.read(in);
        // A null read means the server closed the connection; a nonzero errCode is a refusal; both
        // raise IOException naming cmd.
        if (rsp == null || rsp.getErrCode() != 0) {
            throw new IOException("cmd " + cmd + " refused: " + (rsp == null ? "closed" : rsp.getErrMsg()));
        }
        return rsp;
    }

    private void send(int cmd, MessageLite req) throws IOException {
        // The request's serialized bytes go in the data field of an OP_REQUEST Body with the next
        // seq.
        ImWire.write(out, PacketProto.Body.newBuilder().setOperator(PacketProto.OP.OP_REQUEST)
                .setCmdId(cmd).setSeq(seq++).setData(req.toByteString()).build());
    }

    private void readPushes() {
        try {
            PacketProto.Body b;
            while ((b = ImWire.read(in)) != null) {
                // Only OP_REQUEST packets, those the server initiates, are queued; replies and
                // anything else are dropped.
                if (b.getOperator() == PacketProto.OP.OP_REQUEST) {
                    pushes.add(b);
                }
            }
        } catch (IOException closed) {
            // done
        }
    }

    /** A 1:1 message (ctype 0) to uid cid, or a group message when ctype is a group type. */
    public void chat(int ctype, long cid, String contentType, String content) throws IOException {
        // ImServer.isGroup picks between MultiChat, addressed by gtype and gid, and Chat,
        // addressed by ctype and cid.
        if (ImServer.isGroup(ctype)) {
            send(MsgMethodProto.CmdID.CmdID_MultiChat_VALUE, MsgMethodProto.MultiChatRequest.newBuilder().setGtype(ctype).setGid(cid)
                    .setContentType(contentType).setContent(content).build());
        } else {
            send(MsgMethodProto.CmdID.CmdID_Chat_VALUE, MsgMethodProto.ChatRequest.newBuilder().setCtype(ctype).setCid(cid)
                    .setContentType(contentType).setContent(content).build());
        }
    }

    /** The next new-message push, or null after 15 s. */
    public MsgMethodProto.ChatMsgArrivedNotification nextMessage() throws Exception {
        PacketProto.Body b;
        // Each poll waits up to 15 s and other pushes are discarded before waiting again, so the
        // total wait can exceed 15 s when unrelated pushes arrive.
        while ((b = pushes.poll(15, TimeUnit.SECONDS)) != null) {
            if (b.getCmdId() == MsgMethodProto.CmdID.CmdID_ChatMsgArrived_VALUE) {
                return MsgMethodProto.ChatMsgArrivedNotification.parseFrom(b.getData());
            }
        }
        return null;
    }

    @Override
    public void close() throws IOException {
        // Closing the socket ends readPushes through the IOException or end-of-stream on in.
        socket.close();
    }
}
