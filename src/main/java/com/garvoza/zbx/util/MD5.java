/*
 * Produces a lowercase hex MD5 digest, and builds the query-style text that a verification-code
 * request signs.
 */
package com.garvoza.zbx.util;

import java.security.MessageDigest;

public class MD5 {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * 32位小写十六进制摘要，失败时为null
     */
    public static String getMessageDigest(byte[] buffer) {
        try {
            byte[] md = MessageDigest.getInstance("MD5").digest(buffer);
            char[] str = new char[md.length * 2];
            for (int i = 0; i < md.length; i++) {
                // Each byte gives two characters, high nibble first. Masking with 0xf after >>>
                // drops the sign extension, so byte 0xA3 becomes "a" then "3".
                str[i * 2] = HEX[md[i] >>> 4 & 0xf];
                str[i * 2 + 1] = HEX[md[i] & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取验证码请求的待签名串
     */
    public static String getSign(String phone, String randStr, long time, int ccode) {
        // The fields are joined in this fixed order, and the order is part of the text that gets
        // digested, so reordering the fields changes the signature.
        return "phone=" + phone + "&randStr=" + randStr + "&time=" + time + "&ccode=" + ccode;
    }
}
