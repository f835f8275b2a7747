package com.yl.imsdk.client.utils;

/**
 * TEA block cipher (64-bit blocks, 128-bit key, 32 rounds, big-endian words) used for packet
 * bodies. The plain text is padded PKCS#5-style to whole 8-byte blocks before encrypting, and the
 * padding is removed after decrypting. A key shorter than 16 bytes is padded with zeros; only its
 * first 16 bytes are used.
 */
public class TEA {

    private static final int DELTA = 0x9E3779B9;
    private static final int ROUNDS = 32;

    private final int[] k = new int[4];

    public TEA(byte[] key) {
        byte[] full = new byte[16];
        System.arraycopy(key, 0, full, 0, Math.min(key.length, 16));
        for (int i = 0; i < 4; i++) {
            k[i] = readInt(full, i * 4);
        }
    }

    public byte[] encrypt(byte[] data) {
        int pad = 8 - data.length % 8;
        byte[] out = new byte[data.length + pad];
        System.arraycopy(data, 0, out, 0, data.length);
        for (int i = data.length; i < out.length; i++) {
            out[i] = (byte) pad;
        }
        for (int off = 0; off < out.length; off += 8) {
            int v0 = readInt(out, off), v1 = readInt(out, off + 4), sum = 0;
            for (int r = 0; r < ROUNDS; r++) {
                sum += DELTA;
                v0 += ((v1 << 4) + k[0]) ^ (v1 + sum) ^ ((v1 >>> 5) + k[1]);
                v1 += ((v0 << 4) + k[2]) ^ (v0 + sum) ^ ((v0 >>> 5) + k[3]);
            }
            writeInt(out, off, v0);
            writeInt(out, off + 4, v1);
        }
        return out;
    }

    /**
     * Throws IllegalArgumentException when the data is not whole blocks or its padding is wrong
     * (a wrong key).
     */
    public byte[] decrypt(byte[] data) {
        if (data.length == 0 || data.length % 8 != 0) {
            throw new IllegalArgumentException("TEA data length " + data.length);
        }
        byte[] out = data.clone();
        for (int off = 0; off < out.length; off += 8) {
            int v0 = readInt(out, off), v1 = readInt(out, off + 4), sum = DELTA * ROUNDS;
            for (int r = 0; r < ROUNDS; r++) {
                v1 -= ((v0 << 4) + k[2]) ^ (v0 + sum) ^ ((v0 >>> 5) + k[3]);
                v0 -= ((v1 << 4) + k[0]) ^ (v1 + sum) ^ ((v1 >>> 5) + k[1]);
                sum -= DELTA;
            }
            writeInt(out, off, v0);
            writeInt(out, off + 4, v1);
        }
        int pad = out[out.length - 1];
        if (pad < 1 || pad > 8) {
            throw new IllegalArgumentException("TEA bad padding");
        }
        byte[] plain = new byte[out.length - pad];
        System.arraycopy(out, 0, plain, 0, plain.length);
        return plain;
    }

    private static int readInt(byte[] b, int off) {
        return (b[off] << 24) | ((b[off + 1] & 0xff) << 16) | ((b[off + 2] & 0xff) << 8) | (b[off + 3] & 0xff);
    }

    private static void writeInt(byte[] b, int off, int v) {
        b[off] = (byte) (v >>> 24);
        b[off + 1] = (byte) (v >>> 16);
        b[off + 2] = (byte) (v >>> 8);
        b[off + 3] = (byte) v;
    }
}
