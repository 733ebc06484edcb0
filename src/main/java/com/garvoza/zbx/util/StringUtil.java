/*
 * String checks for blank text, digit-only text and 11-digit numbers starting with 1 then 3 to 9,
 * plus removal of listed words from chat content.
 */
package com.garvoza.zbx.util;

import java.util.regex.Pattern;

public class StringUtil {

    /**
     * The pattern needs exactly 11 digits: a 1, then 3 to 9, then nine more. A 10-digit string or
     * one starting with 12 fails.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private static final Pattern NUMERIC = Pattern.compile("^\\d+$");

    // 聊天内容中要去掉的词
    private static final String[] FILTER_WORDS = {"傻逼", "操你", "他妈的", "fuck"};

    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean isNumeric(String str) {
        return str != null && NUMERIC.matcher(str).matches();
    }

    public static String contentFilter(String content) {
        for (String word : FILTER_WORDS) {
            // Each listed word is deleted wherever it occurs rather than masked. content must not
            // be null.
            content = content.replace(word, "");
        }
        return content;
    }
}
