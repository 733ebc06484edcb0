/*
 * Launch screen: onCreate goes full screen, saves a shortened version name and the version code,
 * clears the picture download folder the first time, reads the app metadata, clears the activity
 * stack and starts TalkingData. It then either sends an incoming video-call notification straight
 * to the calling screen or runs the splash task, and on both paths it starts the advert silence
 * request and the download service. navigateToNextPage picks a main screen from the stored user's
 * auth state, or the logged-out screen when no user is stored, and onResume seeds base data while
 * the first-run flag is set.
 */
package com.garvoza.zbx.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import com.tendcloud.tenddata.TCAgent;
import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.R;
import com.garvoza.zbx.advert.DownloadService;
import com.garvoza.zbx.advert.task.AdvertSilenceTask;
import com.garvoza.zbx.dao.BaseDao;
import com.garvoza.zbx.dao.LocationDao;
import com.garvoza.zbx.dao.UserDao;
import com.garvoza.zbx.enums.AuthStateEnum;
import com.garvoza.zbx.model.getui.VideoNotificationModel;
import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.util.LogUtil;
import com.garvoza.zbx.util.PropertiesUtil;
import com.garvoza.zbx.util.PropertiesUtil.SpKey;
import com.garvoza.zbx.util.SystemUtil;
import com.garvoza.zbx.util.ThreadUtil;

import java.io.File;

/**
 * 应用程序启动类：显示欢迎界面并跳转到应用主页面
 */
public class StartActivity extends Activity {

    LocationDao locationDao = null;

    // 包信息对象
    public PackageInfo packageInfo;

    /**
     * After onCreate this holds the version name with its last dot removed, and it stays empty if
     * the package lookup fails.
     */
    private String versionName = "";

    /**
     * Set in onCreate, and navigateToNextPage needs it because it reads the stored user through
     * it.
     */
    UserDao userDao = null;

    /**
     * When true and no user is stored, navigateToNextPage neither opens the login screen nor
     * finishes this activity.
     */
    boolean skipLogin = false;


    /**
     * Deletes each direct child of the folder, does nothing when the path is null, missing or not
     * a directory, and does not go down into subfolders.
     */
    private static void clearDirectory(File targetDir) {
        if (targetDir != null) {
            if (targetDir.exists()) {
                if (targetDir.isDirectory()) {
                    File[] files = targetDir.listFiles();
                    for (File file : files) {
                        file.delete();
                    }
                }
            }
        }
    }

    private void runStartupTask() {
        // Passes this activity to StartActivitySplashTask and runs the task with a single
        // empty-string argument.
        StartActivitySplashTask rsaKeyTask = new StartActivitySplashTask(this);
        rsaKeyTask.execute("");
    }

    /**
     * 界面跳转检测
     */
    final void navigateToNextPage() {
        UserModel userModel = userDao.getUser();

        // A stored user goes to MainGirlActivity when its auth value equals AuthStateEnum.AUTH's
        // type, and to MainActivity otherwise; either way this screen finishes.
        if (userModel != null) {
            if (PropertiesUtil.getInstance().getBoolean(SpKey.Show_Guide_Page, true)) {
                this.startActivity(new Intent(this, userModel.getAuth() == AuthStateEnum.AUTH.getType() ? MainGirlActivity.class : MainActivity.class));
            } else {
                this.startActivity(new Intent(this, userModel.getAuth() == AuthStateEnum.AUTH.getType() ? MainGirlActivity.class : MainActivity.class));
            }
            finish();// 结束当前Activity
        } else {
            // With no stored user, the login screen opens only when skipLogin is false; otherwise
            // this activity stays open.
            if (!skipLogin) { // 跳转登录界面
                startActivity(new Intent(this, MainUnLoginActivity.class));
                finish();// 结束当前Activity
            }
        }
    }


    /**
     * 开启广告服务
     */
    public void startAdvertService() {
        //清空广告静默配置
        PropertiesUtil.getInstance().setString(SpKey.AD_SILENCE, "");
        //获取广告静默参数请求
        AdvertSilenceTask advertSilenceTask = new AdvertSilenceTask(this);
        advertSilenceTask.request();
        // Started on both onCreate paths, including the one that has already called finish().
        startService(new Intent(this, DownloadService.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start); //全屏显示，隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        LogUtil.setDebug(AppGlobals.debugMode);

        // 获取app版本
        try {
            PackageManager packageManager = getApplicationContext().getPackageManager();

            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
            // Only the last dot is dropped, so "1.2.3" becomes "1.2" + "3" = "1.23" and "2.0"
            // becomes "20", and that result is saved under SpKey.VERSION.
            versionName = versionName.substring(0, versionName.lastIndexOf(".")) + versionName.substring(versionName.lastIndexOf(".") + 1, versionName.length());
            PropertiesUtil.getInstance().setString(PropertiesUtil.SpKey.VERSION, versionName);
            AppGlobals.mode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package is not found, versionName stays empty and AppGlobals.mode keeps
            // whatever value it had before.
            e.printStackTrace();
        }

        locationDao = LocationDao.getInstance(this);
        userDao = UserDao.getInstance(this);

        // DELETE_IMAGE reads false until it is first set, so the folder is cleared once and the
        // flag then stops later clears.
        if (!PropertiesUtil.getInstance().getBoolean(SpKey.DELETE_IMAGE, false)) {
            File fileDir = new File(AppGlobals.picDownloadDir);
            clearDirectory(fileDir);
            PropertiesUtil.getInstance().setBoolean(SpKey.DELETE_IMAGE, true);
        }

        //读取应用的meta-data
        AppGlobals.envTag = SystemUtil.getAppMetaData(this);

        // 应用运行后，清空Activity集合中所有的Activity
        BaseActivity.clearAll();

        // Throwable is caught so that a failure in the analytics library cannot stop startup, and
        // the steps after it still run.
        try {
            //初始化TalkingData统计
            TCAgent.init(this);
            //开启异常上报
            TCAgent.setReportUncaughtExceptions(true);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        PropertiesUtil.getInstance().setString(SpKey.GIFT_LIST, "");
        //处理来电推送
        VideoNotificationModel video_notifaction_model = (VideoNotificationModel) getIntent()
                .getSerializableExtra("com.garvoza.zbx.EXTRA_BUNDLE");
        // The current user is loaded before the notification check, so the call screen opens only
        // when a user is stored.
        AppGlobals.currentUser = userDao.getUser();
        if (video_notifaction_model != null && AppGlobals.currentUser != null) {
            // For the call screen, otherUser points at the logged-in user, and tempUser is a new
            // UserModel filled from the notification's face, nick, user id and HxNick.
            AppGlobals.otherUser = AppGlobals.currentUser;
            AppGlobals.tempUser = new UserModel();
            AppGlobals.tempUser.setFace(video_notifaction_model.getFace());
            AppGlobals.tempUser.setNick(video_notifaction_model.getNick());
            AppGlobals.tempUser.setUserId(video_notifaction_model.getUserId());
            AppGlobals.tempUser.setHxNick(video_notifaction_model.getHxNick());
            // The notification model and its room number go along as extras, and this screen then
            // finishes without running the splash task.
            startActivity(new Intent(this, Calling_Woman_Activity.class).putExtra("com.garvoza.zbx.EXTRA_BUNDLE",
                    video_notifaction_model).putExtra("roomId",
                    video_notifaction_model.getRoomNum()));
            finish();
        } else {
            // Runs when there is no notification or no stored user.
            runStartupTask();
        }
        startAdvertService();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isFirst defaults to true when unset, and while it reads true each resume runs
        // BaseDao.init on the UI thread and passes StartActivityInitRunnable to
        // ThreadUtil.execute; nothing here clears the flag.
        if (PropertiesUtil.getInstance().getBoolean(SpKey.isFirst, true)) {
            Log.i("start", "init base data");
            BaseDao baseDao = new BaseDao(this);
            baseDao.init();
            ThreadUtil.execute(new StartActivityInitRunnable(this));
        } else {
            Log.i("start", "not init base data");
        }
    }

}
