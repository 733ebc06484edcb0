/*
 * Static helpers that read manifest meta-data for the server address and channel, check network
 * state and installed or running packages, keep the screen on, and read device identifiers. Only
 * setRing and setVibrate need the lazily created instance. They copy the saved ring and vibrate
 * switches into huanxinManager's chat settings.
 */
package com.garvoza.zbx.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.WindowManager;

import com.garvoza.zbx.AiAiApplication;
import com.garvoza.zbx.recorder.camera.util.DeviceUtil;

import java.util.List;

public class SystemUtil {

    private static final String CHANNEL_KEY = "TD_CHANNEL_ID";

    private static SystemUtil instance;

    public static SystemUtil getInstance(Context context) {
        if (instance == null) {
            instance = new SystemUtil();
        }
        return instance;
    }

    /**
     * 服务器地址，取自manifest的meta-data "AIAI_URL"
     */
    public static String AIAI_URL(Context context) {
        // Returns null when "AIAI_URL" is missing from the manifest meta-data.
        return getAppMetaData(context, "AIAI_URL");
    }

    /**
     * 渠道号
     */
    public static String getAppMetaData(Context context) {
        return getAppMetaData(context, CHANNEL_KEY);
    }

    public static String getAppMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // Values pass through toString, so numeric meta-data comes back as text; an integer 7
            // gives "7".
            if (info.metaData != null && info.metaData.get(key) != null) {
                return info.metaData.get(key).toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A missing meta-data bundle, a missing key and an unknown package all end here and return
        // null.
        return null;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when there is no default network, and that counts as not
        // connected.
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * true表示该应用尚未安装
     */
    public static boolean checkApp(Context context, String packageName) {
        // The sense is inverted: a successful getPackageInfo means installed and returns false,
        // while NameNotFoundException means absent and returns true.
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }

    public static boolean isAppAlive(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Matching is on process name, which equals the package name only for an app's
                // main process.
                if (packageName.equals(process.processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void keepScreenOn(Activity activity, boolean on) {
        // Adds or clears FLAG_KEEP_SCREEN_ON on the activity's window, so it applies only while
        // that window is shown.
        if (on) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static String getUDID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getMacAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        // Returns an empty string when no Wi-Fi connection info is available, and otherwise
        // whatever address WifiInfo reports.
        return info == null ? "" : info.getMacAddress();
    }

    public static String getDevice() {
        return DeviceUtil.getModel();
    }

    public static String getOSVersion() {
        return DeviceUtil.getReleaseVersion();
    }

    /**
     * 把"ring_on_off"设置应用到消息提醒
     */
    public void setRing() {
        // The setting defaults to on when it was never saved. It reaches the chat settings only
        // when this method runs, so call it again after changing the preference.
        AiAiApplication.huanxinManager.getChatSettings()
                .setPlayToneOn(PropertiesUtil.getInstance().getBoolean("ring_on_off", true));
    }

    /**
     * 把"vibrate_on_off"设置应用到消息提醒
     */
    public void setVibrate() {
        // Like setRing, this defaults to on and takes effect only when called.
        AiAiApplication.huanxinManager.getChatSettings()
                .setVibrateOn(PropertiesUtil.getInstance().getBoolean("vibrate_on_off", true));
    }
}
