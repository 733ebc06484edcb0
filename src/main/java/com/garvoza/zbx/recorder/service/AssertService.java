/*
 * A started service that unpacks theme assets on a background thread and then stops itself.
 * onCreate raises the static themeExtracting flag and starts a thread that executes run. run picks
 * a cache directory, hands it to ThemeExtractor, logs any exception or OutOfMemoryError, clears
 * the flag and calls stopSelf. Binding is not offered.
 */
package com.garvoza.zbx.recorder.service;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;

import com.garvoza.zbx.recorder.camera.util.DeviceUtil;
import com.garvoza.zbx.recorder.log.ErrorLogger;
import com.garvoza.zbx.recorder.theme.ThemeExtractor;

import java.io.File;

public class AssertService extends Service implements Runnable {

    private static boolean themeExtracting;

    @Override
    public void onCreate() {
        super.onCreate();
        themeExtracting = true;
        new Thread(this).start();
    }

    @Override
    public void run() {
        try {
            File cacheThemeDir;
            // The external cache is used only when storage is mounted and not removable; otherwise
            // the Theme folder goes under the app's internal cache.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                    && !isStorageRemovable()) {
                cacheThemeDir = new File(getExternalCacheDir(), "Theme");
            } else {
                cacheThemeDir = new File(getCacheDir(), "Theme");
            }
            ThemeExtractor.extract(getApplication(), cacheThemeDir);
        } catch (OutOfMemoryError oom) {
            ErrorLogger.log(oom);
        } catch (Exception err) {
            ErrorLogger.log(err);
        }
        // This point is reached after success and after any caught failure, so the flag is cleared
        // and the service stops either way.
        themeExtracting = false;
        stopSelf();
    }

    public static boolean isStorageRemovable() {
        final boolean ret;
        // Environment.isExternalStorageRemovable exists from API 9; older levels fall back to
        // treating a MEDIA_REMOVED state as removable.
        if (DeviceUtil.isGingerbread()) {
            ret = Environment.isExternalStorageRemovable();
        } else {
            ret = Environment.MEDIA_REMOVED.equals(Environment.getExternalStorageState());
        }
        return ret;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
