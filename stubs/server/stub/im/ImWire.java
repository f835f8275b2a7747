// Stand-in part for the IM servers (auth and message, see ImServer): the TCP framing of
// com.yl.imsdk.net - an 8-byte header (flag 1010 and version 0 as shorts, body length as an int,
// big-endian) before each PacketProto.Body, bodies unencrypted (logins ask for crypto 0).
package stub.im;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.yl.imsdk.net.proto.PacketProto;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

final class ImWire {

    static final short FLAG = 1010;
    static final int MAX_BODY = 64 * 1024;

    private ImWire() {
    }

    /** The next body, or null at the end of the stream. */
    static PacketProto.Body read(DataInputStream in) throws IOException {
        short flag;
        try {
            flag = in.readShort();
        } catch (java.io.EOFException end) {
            return null;
        }
        if (flag != FLAG) {
            throw new IOException("bad packet flag " + flag);
        }
        in.readShort();
        int len = in.readInt();
        if (len < 0 || len > MAX_BODY) {
            throw new IOException("bad body length " + len);
        }
        byte[] body = new byte[len];
        in.readFully(body);
        return PacketProto.Body.parseFrom(body);
    }

    static void write(DataOutputStream out, PacketProto.Body body) throws IOException {
        byte[] bytes = body.toByteArray();
        synchronized (out) {
            out.writeShort(FLAG);
            out.writeShort(0);
            out.writeInt(bytes.length);
            out.write(bytes);
            out.flush();
        }
    }

    static PacketProto.Body response(PacketProto.Body request, MessageLite data) {
        PacketProto.Body.Builder b = PacketProto.Body.newBuilder().setOperator(PacketProto.OP.OP_RESPONSE)
                .setCmdId(request.getCmdId()).setSeq(request.getSeq()).setErrCode(0)
                .setTimestamp(System.currentTimeMillis() / 1000);
        if (data != null) {
            b.setData(data.toByteString());
        }
        return b.build();
    }

    static PacketProto.Body error(PacketProto.Body request, int errCode, String errMsg) {
        return PacketProto.Body.newBuilder().setOperator(PacketProto.OP.OP_RESPONSE)
                .setCmdId(request.getCmdId()).setSeq(request.getSeq())
                .setErrCode(errCode).setErrMsg(errMsg).build();
    }

    static PacketProto.Body push(int cmdId, ByteString data) {
        return PacketProto.Body.newBuilder().setOperator(PacketProto.OP.OP_REQUEST)
                .setCmdId(cmdId).setData(data).setTimestamp(System.currentTimeMillis() / 1000).build();
    }
}
