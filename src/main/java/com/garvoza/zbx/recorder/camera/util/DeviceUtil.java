/*
 * Answers static questions about the running device: camera flash support, API level thresholds,
 * the model and release strings, and pixel conversions. Both model checks go through getModel,
 * which trims Build.MODEL and turns null into an empty string.
 */
package com.garvoza.zbx.recorder.camera.util;

import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.TypedValue;
import android.view.WindowManager;

public class DeviceUtil {

    public static boolean hasFlashFeature(final PackageManager pm) {
        boolean ret = false;
        if (pm != null) {
            final FeatureInfo[] infoes = pm.getSystemAvailableFeatures();
            if (infoes != null) {
                for (final FeatureInfo info : infoes) {
                    // Comparing from the constant side tolerates a null feature name. The scan
                    // stops at the first match, and the method returns false when pm is null or no
                    // features are reported.
                    if (info != null && PackageManager.FEATURE_CAMERA_FLASH.equals(info.name)) {
                        ret = true;
                        break;
                    }
                }
            }
        }
        return ret;
    }

    public static boolean isGingerbread() {
        // Gingerbread is API level 9, Honeycomb 11 and Ice Cream Sandwich 14, and each check is
        // true at that level and above.
        return Build.VERSION.SDK_INT >= 9;
    }

    public static boolean isHoneycomb() {
        return Build.VERSION.SDK_INT >= 11;
    }

    public static boolean isIceCreamSandwich() {
        return Build.VERSION.SDK_INT >= 14;
    }

    public static String getModel() {
        return TextUtil.trimToEmpty(Build.MODEL);
    }

    public static String getReleaseVersion() {
        return TextUtil.nullToEmpty(Build.VERSION.RELEASE);
    }

    public static boolean isZteDevice() {
        // Lowercasing makes this match case-insensitive, unlike modelContains, which compares the
        // model exactly as stored.
        final String model = getModel().toLowerCase();
        return model.indexOf("zte") != -1;
    }

    public static boolean modelContains(final String... models) {
        boolean ret = false;
        final String orgModel = getModel();
        if (models != null && orgModel != null) {
            for (final String model : models) {
                // The method returns true as soon as any given string occurs anywhere in the
                // model. An empty string argument matches every model, and an empty argument list
                // gives false.
                if (orgModel.indexOf(model) != -1) {
                    ret = true;
                    break;
                }
            }
        }

        return ret;
    }

    /**
     * Converts device dependent pixels (dip) to device pixels.
     */
    public static int dpToPx(Context context, float dip) {
        // applyDimension multiplies by the display density and the cast truncates; for example,
        // 3.3 dp at density 1.5 gives 4.95 and returns 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                context.getResources().getDisplayMetrics());
    }

    @SuppressWarnings("deprecation")
    public static int getScreenWidth(Context context) {
        // Returns the default display's width in pixels through the deprecated Display.getWidth,
        // which is why the warning is suppressed.
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getWidth();
    }

}
