/*
 * Runs on the UI thread when the account has been logged in on another device. It unbinds the push
 * alias, warns the user, logs out of chat, stops the heartbeat, clears the cached user and all
 * tracked activities, and then opens LoginActivity.
 */
package com.garvoza.zbx;

import android.content.Intent;
import android.widget.Toast;

import com.igexin.sdk.PushManager;
import com.garvoza.zbx.dao.UserDao;
import com.garvoza.zbx.huanxin.ChatManager;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.ui.activity.LoginActivity;

class ForceLogoutTask implements Runnable {
    final AiAiApplication application;

    ForceLogoutTask(AiAiApplication application) {
        this.application = application;
    }

    public void run() {
        // The push alias is the user id as a string, so unbinding is skipped when no user is
        // cached.
        if (AppGlobals.currentUser != null)
            PushManager.getInstance().unBindAlias(AiAiApplication.getInstance(), AppGlobals.currentUser.getUserId() + "", true);
        Toast.makeText(application.getCurrentActivity(), "您的帐号在其他设备登录,如非你本人操作,请修改密码!", Toast.LENGTH_SHORT).show();
        ChatManager.getInstance().logout(application.getCurrentActivity());
        application.stopHeartBeat();
        AppGlobals.currentUser = null;
        UserDao.getInstance(application.getCurrentActivity()).clear();
        BaseActivity.clearAll();
        Intent intent = new Intent(application, LoginActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the Application
        // context and not from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }
}
