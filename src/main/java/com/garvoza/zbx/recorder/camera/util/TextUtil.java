/*
 * Provides null-tolerant string helpers plus one shared HH:mm time formatter.
 */
package com.garvoza.zbx.recorder.camera.util;

import java.text.SimpleDateFormat;

public class TextUtil {

    /**
     * This single SimpleDateFormat instance is shared, and that class is not synchronized, so
     * threads must not format with it at the same time. A time of 2:05 pm formats as 14:05.
     */
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    public static boolean isEmpty(final String source) {
        boolean ret = false;
        // The literal text null in any letter case also counts as empty, so isNotEmpty("NULL") is
        // false.
        if (source == null || source.length() == 0 || source.equalsIgnoreCase("null")) {
            ret = true;
        }
        return ret;
    }

    public static boolean isNotEmpty(final String source) {
        return !isEmpty(source);
    }

    public static String trimToEmpty(final String orgString) {
        String ret = "";
        if (orgString != null) {
            ret = orgString.trim();
        }
        return ret;
    }

    public static String nullToEmpty(final String orgString) {
        String ret = "";
        if (orgString != null) {
            ret = orgString;
        }
        return ret;
    }

}
