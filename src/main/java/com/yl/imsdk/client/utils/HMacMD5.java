package com.yl.imsdk.client.utils;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HMAC-MD5 of the login nonce, keyed with the session the auth server handed out.
 */
public class HMacMD5 {

    public static byte[] encode(byte[] content, byte[] key) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacMD5");
        mac.init(new SecretKeySpec(key, "HmacMD5"));
        return mac.doFinal(content);
    }
}
