/*
 * Reports whether external storage is in the MEDIA_MOUNTED state, meaning it is mounted for both
 * reading and writing.
 */
package com.garvoza.zbx.util;

import android.os.Environment;

public class FileUtils {

    public static boolean isSdcardExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
