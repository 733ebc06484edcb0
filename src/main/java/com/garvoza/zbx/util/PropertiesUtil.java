/*
 * A singleton wrapper over one private SharedPreferences file named zbx_config, reached through
 * the application instance. Its typed getters take a default, and its setters save asynchronously.
 * SpKey lists the key names used with it.
 */
package com.garvoza.zbx.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.garvoza.zbx.AiAiApplication;

public class PropertiesUtil {

    private static final String SP_NAME = "zbx_config";

    /**
     * The instance is created eagerly and has no fields, because every call fetches the
     * preferences again.
     */
    private static PropertiesUtil instance = new PropertiesUtil();

    public static PropertiesUtil getInstance() {
        return instance;
    }

    private SharedPreferences getSp() {
        // The lookup goes through AiAiApplication on each call, so the application instance must
        // exist before any read or write.
        return AiAiApplication.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        // The default is returned when the key is absent. A value stored under another type makes
        // SharedPreferences throw ClassCastException.
        return getSp().getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return getSp().getInt(key, defValue);
    }

    public String getString(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so no
        // result or failure is reported.
        getSp().edit().putBoolean(key, value).apply();
    }

    public void setInt(String key, int value) {
        getSp().edit().putInt(key, value).apply();
    }

    public void setString(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    public static class SpKey {
        public static final String AD_SILENCE = "AD_SILENCE";// 静默推广应用
        public static final String AUTH_BEFORE = "AUTH_BEFORE";
        public static final String AV_GAME_TIP = "AV_GAME_TIP";// 视频中游戏提示
        public static final String CONFIG = "CONFIG";// 服务端配置
        public static final String DELETE_IMAGE = "DELETE_IMAGE";// 图片缓存已清理
        public static final String GIFT_LIST = "GIFT_LIST";// 礼物列表
        public static final String PAY_WAY = "PAY_WAY";// 上次支付方式
        public static final String ROOM_ID = "ROOM_ID";// 当前视频房间号
        public static final String Show_Guide_Page = "Show_Guide_Page";// 显示引导页
        public static final String VERSION = "VERSION";
        public static final String VIDEO_TIP = "VIDEO_TIP";// 视频邀请提示
        public static final String isFirst = "isFirst";// 首次启动
    }
}
