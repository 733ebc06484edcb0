/*
 * Checks through the application context whether any of a set of runtime permissions has not been
 * granted.
 */
package com.garvoza.zbx.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class PermissionsChecker {
    private final Context mContext;
 
    public PermissionsChecker(Context context) {
        // Keeping the application context means the checker does not hold on to an Activity.
        mContext = context.getApplicationContext();
    }
 
    // 判断权限集合
    public boolean lacksPermissions(String... permissions) {
        // Stops at the first missing permission; an empty list yields false.
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                return true;
            }
        }
        return false;
    }
 
    // 判断是否缺少权限
    private boolean lacksPermission(String permission) {
        return ContextCompat.checkSelfPermission(mContext,permission) == -1;
    }
}
