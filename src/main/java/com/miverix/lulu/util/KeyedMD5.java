/*
 * Produces a lowercase hex MD5 of a string with a key appended, encoding both in GBK or UTF-8
 * before hashing.
 */
package com.miverix.lulu.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class KeyedMD5 {
	public KeyedMD5() {
	}

	public String getMd5Gbk(String str, String key) {
		return getKeyedDigest(str, key, "GBK");
	}
	public String getMd5Utf8(String str, String key) {
		return getKeyedDigest(str, key, "UTF-8");
	}
	/**获得字符串加密钥的MD5值（十六进制）
	 * @param strSrc
	 * @param key
	 * @param enc
	 * @return
	 */
	private String getKeyedDigest(String strSrc, String key, String enc) {
		if (enc == null || enc.length() == 0) {
			enc = "UTF-8";
		}
		String result = "";
		try {
			key = (key == null) ? "" : key;
			byte[] temp = getKeyedDigest(strSrc.getBytes(enc), key.getBytes(enc));
			// OR-ing with 0xffffff00 forces an eight-digit hex string such as ffffff0a, and
			// substring(6) keeps its last two digits, so every byte becomes exactly two
			// characters.
			for (int i = 0; i < temp.length; i++)
				result += Integer.toHexString((0x000000ff & temp[i]) | 0xffffff00).substring(6);
		} catch (Exception e) {
			e.printStackTrace();
			result = "";
		}
		return result;
	}

	/**带密钥的MD5摘要
	 * @param buffer
	 * @param key
	 * @return
	 */
	private byte[] getKeyedDigest(byte[] buffer, byte[] key) {
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.update(buffer);
			// digest(key) feeds the key in after the source bytes, so the result is the MD5 of the
			// source bytes followed by the key bytes.
			return md5.digest(key);
		} catch (NoSuchAlgorithmException e) {
			return new byte[0];
		}
	}

}
