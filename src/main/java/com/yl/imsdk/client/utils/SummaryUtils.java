package com.yl.imsdk.client.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * MD5 digests of files: the file store names every object by the md5 of its bytes, as 32 hex
 * digits. summary2UUID(summary(f)) without its hyphens equals summaryHex(f).
 */
public class SummaryUtils {

    public static byte[] summary(File file) throws IOException {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        InputStream in = new FileInputStream(file);
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                md.update(buf, 0, n);
            }
        } finally {
            in.close();
        }
        return md.digest();
    }

    public static UUID summary2UUID(byte[] digest) {
        ByteBuffer b = ByteBuffer.wrap(digest);
        return new UUID(b.getLong(), b.getLong());
    }

    public static String summaryHex(File file) throws IOException {
        return MyHexBin.encode(summary(file));
    }
}
