/*
 * Forwards dp-to-pixel conversion and the screen-width lookup to DeviceUtil, adding no logic of
 * its own.
 */
package com.garvoza.zbx.util;

import android.content.Context;

import com.garvoza.zbx.recorder.camera.util.DeviceUtil;

public class ScreenUtil {

    public static int dip2px(Context context, float dp) {
        return DeviceUtil.dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return DeviceUtil.getScreenWidth(context);
    }
}
