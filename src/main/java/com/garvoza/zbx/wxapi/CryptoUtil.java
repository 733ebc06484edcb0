/*
 * Returns the MD5 digest of the given bytes by delegating to MD5.getMessageDigest.
 */
package com.garvoza.zbx.wxapi;

import com.garvoza.zbx.util.MD5;

/**
 * MD5 摘要工具
 */
public class CryptoUtil {

    /**
     * @return 32位小写十六进制MD5
     */
    public static String md5(byte[] data) {
        return MD5.getMessageDigest(data);
    }
}
