/*
 * Encrypts a string with AES using a key taken from another string's UTF-8 bytes, and renders byte
 * arrays as lowercase hex.
 */
package com.garvoza.zbx.service.crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加密工具
 *
 */
public class CipherUtil {

    /**
     * AES/ECB/PKCS5Padding, 密钥为key的UTF-8字节(16位)
     */
    public static byte[] encrypt(String data, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key's UTF-8 bytes must be 16, 24 or 32 long; otherwise init fails and the
            // IllegalStateException below wraps the error.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
            return cipher.doFinal(data.getBytes("UTF-8"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 字节转小写十六进制字符串
     */
    public static String bytesToString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking gives 0..255, so byte -1 becomes "ff" and 10 becomes "0a".
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
