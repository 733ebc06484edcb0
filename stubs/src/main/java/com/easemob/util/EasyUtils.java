// Replacement for the Easemob IM SDK 2.x: EasyUtils (is the app's process in the foreground).
package com.easemob.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.Collections;
import java.util.List;

public class EasyUtils {
    public static boolean isAppRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : processes != null ? processes : Collections.<ActivityManager.RunningAppProcessInfo>emptyList()) {
            if (info.processName.equals(context.getPackageName())) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
