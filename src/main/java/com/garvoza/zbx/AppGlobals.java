/*
 * Static state shared across the whole process: the signed-in, other and temporary user models, an
 * online-status map keyed by user id, lists of pending and shown notifications, and fixed settings
 * such as channel, environment tag and page size. Every field is a plain static, so the code that
 * writes a field decides when other code sees the change.
 */
package com.garvoza.zbx;

import android.os.Environment;

import com.garvoza.zbx.model.getui.NotificationMsgModel;
import com.garvoza.zbx.model.user.UserModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppGlobals {
    public static String tempText = "";
    public static boolean debugMode = false;
    public static String channelId = "11";
    // ApplicationContext
    public static AiAiApplication application = null;
    public static int mode = 1;
    // 用户模型
    public static UserModel currentUser = null;
    // 对方用户模型
    public static UserModel otherUser = null;
    // 临时用户模型
    public static UserModel tempUser = null;
    // 用户在线情况
    public static Map<Long, Boolean> userOnlineStatus = new HashMap<>();
    //要显示的消息
    public static List<NotificationMsgModel> pendingNotifications = new ArrayList<>();
    //已经显示过了的消息
    public static List<NotificationMsgModel> shownNotifications = new ArrayList<>();

    public static String toVideoFrameUrl(String url) {
        return url + "?vframe/jpg/offset/1/w/640/h/640";
    }

    /**
     * Built once, when the class is first loaded, from the external storage root. Each path ends
     * in a slash so a file name can be appended directly.
     */
    public static final String picDownloadDir = Environment.getExternalStorageDirectory() + "/zbx/Downloader/pic/";

    public static final String apkDownloadDir = Environment.getExternalStorageDirectory() + "/zbx/Downloader/apk/";

    public static final String voiceDownloadDir = Environment.getExternalStorageDirectory() + "/zbx/Downloader/voice/";

    public static String envTag = "beta_test";

    public static String huanxinIdKey = "USER_HX_ID";

    public static int pageSize = 5;
}
