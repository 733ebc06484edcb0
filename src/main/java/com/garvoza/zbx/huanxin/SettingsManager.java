/*
 * Keeps notification switches in the app's default SharedPreferences as a process-wide instance.
 * init must run before getInstance, which returns null until then. Setters commit synchronously,
 * and each getter falls back to a default when its key is unset: every switch defaults to on
 * except auto-accepting calls.
 */
package com.garvoza.zbx.huanxin;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 环信消息提醒设置，存在SharedPreferences中
 */
public class SettingsManager {

    private static SettingsManager instance = null;

    private final SharedPreferences preferences;

    private SettingsManager(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Later calls keep the first instance; the context is used only to find the preferences.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new SettingsManager(context);
        }
    }

    public static SettingsManager getInstance() {
        return instance;
    }

    public boolean isSoundOn() {
        return preferences.getBoolean("hx_sound", true);
    }

    public boolean isNotifyOnMessage() {
        return preferences.getBoolean("hx_notify", true);
    }

    public boolean isShowNotificationDetail() {
        return preferences.getBoolean("hx_notify_detail", true);
    }

    public boolean isAutoAcceptCall() {
        return preferences.getBoolean("hx_auto_accept_call", false);
    }

    public void setVibrateAndPlayToneOn(boolean on) {
        // commit() writes to disk before returning, on the calling thread.
        preferences.edit().putBoolean("hx_vibrate_and_tone", on).commit();
    }

    public boolean getVibrateAndPlayToneOn() {
        return preferences.getBoolean("hx_vibrate_and_tone", true);
    }

    public void setPlayToneOn(boolean on) {
        preferences.edit().putBoolean("hx_tone", on).commit();
    }

    public boolean getPlayToneOn() {
        return preferences.getBoolean("hx_tone", true);
    }

    public void setVibrateOn(boolean on) {
        preferences.edit().putBoolean("hx_vibrate", on).commit();
    }

    public boolean getVibrateOn() {
        return preferences.getBoolean("hx_vibrate", true);
    }
}
