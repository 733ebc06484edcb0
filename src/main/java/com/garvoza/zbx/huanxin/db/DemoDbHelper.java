/*
 * Opens the per-user SQLite database behind the chat features and defines its four tables. A
 * single shared helper is created lazily by getInstance, with its file name taken from the current
 * account at that moment, and dropped by releaseInstance so the next call builds a fresh one.
 * onCreate builds the version 4 schema directly, while onUpgrade brings older files up to it one
 * step at a time.
 */
package com.garvoza.zbx.huanxin.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.garvoza.zbx.huanxin.AccountSession;

public class DemoDbHelper extends SQLiteOpenHelper {
    /**
     * 用户表
     */
    public static final String TABLE_USERS = "uers";

    /**
     * 申请与通知信息表
     */
    public static final String TABLE_NEW_FRIENDS = "new_friends_msgs";

    /**
     * 设置表
     */
    public static final String PREF_TABLE_NAME = "pref";
    /**
     * 机器人基本信息表
     */
    public static final String TABLE_ROBOTS = "robots";

    /**
     * Shared helper for the whole process; null until the first getInstance call and again after
     * releaseInstance.
     */
    private static DemoDbHelper instance;

    /**
     * The file name is fixed when the helper is built, so a helper made before the account changes
     * keeps using the earlier user's file until it is released.
     */
    private DemoDbHelper(Context context) {
        // 每个用户的用户名都是唯一的，所以每个用户一个数据库
        super(context, getDbName(), null, 4);
    }

    /**
     * 数据库文件名：当前用户名 + "_demo.db"
     */
    private static String getDbName() {
        // For example, user "alice" gives the file "alice_demo.db".
        return AccountSession.getInstance().getCurrentUserName() + "_demo.db";
    }

    public static DemoDbHelper getInstance(Context context) {
        if (instance == null) {
            // The application context is used so the long-lived helper does not hold on to the
            // caller's activity.
            instance = new DemoDbHelper(context.getApplicationContext());
        }

        return instance;
    }

    public void releaseInstance() {
        if (instance != null) {
            try {
                SQLiteDatabase db = instance.getWritableDatabase();
                db.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cleared even when closing threw, so the next getInstance always builds a new helper.
            instance = null;
        }
    }

    /**
     * Must produce the same tables that a version 1 file reaches after running every onUpgrade
     * step.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_USERS + " (nick TEXT, avatar TEXT, username TEXT PRIMARY KEY);");
        db.execSQL("CREATE TABLE " + TABLE_NEW_FRIENDS
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, groupid TEXT, groupname TEXT, reason TEXT, status INTEGER, isInviteFromMe INTEGER, time TEXT); ");
        db.execSQL("CREATE TABLE " + PREF_TABLE_NAME + " (disabled_groups TEXT, disabled_ids TEXT);");
        db.execSQL("CREATE TABLE " + TABLE_ROBOTS + " (username TEXT PRIMARY KEY, nick TEXT, avatar TEXT);");
    }

    /**
     * Each step runs on its own when the old version is below it: a version 1 file runs all three
     * steps in order, while a version 3 file only creates the robots table.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 2) {
            db.execSQL("ALTER TABLE " + TABLE_USERS + " ADD COLUMN avatar TEXT ;");
        }
        if (oldVersion < 3) {
            db.execSQL("CREATE TABLE " + PREF_TABLE_NAME + " (disabled_groups TEXT, disabled_ids TEXT);");
        }
        if (oldVersion < 4) {
            db.execSQL("CREATE TABLE " + TABLE_ROBOTS + " (username TEXT PRIMARY KEY, nick TEXT, avatar TEXT);");
        }
    }
}
