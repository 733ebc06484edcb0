/*
 * Final step of auto-login on the AsyncJob's finish path: logs the current user into the chat
 * service with their stored chat credentials, starts the app heartbeat, then refreshes the screen
 * that launched the task.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.AiAiApplication;
import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.huanxin.ChatManager;
import com.garvoza.zbx.ui.activity.MainActivity;
import com.garvoza.zbx.ui.activity.MainGirlActivity;
import com.garvoza.zbx.util.AsyncJob;

/**
 * Runs after AutoLoginSaveUserAction and depends on AppGlobals.currentUser being set by it. The success
 * flag is ignored.
 */
class LoginSuccessCallback implements AsyncJob.AsyncResultAction<Boolean> {

    final AutoLoginTask task;

    LoginSuccessCallback(AutoLoginTask autoLoginTask) {
        this.task = autoLoginTask;
    }

    @Override
    public void onResult(Boolean success) {
        //环信登陆
        ChatManager.getInstance().login(task.activity, AppGlobals.currentUser.getHxNick(), AppGlobals.currentUser.getHxPwd());
        AiAiApplication.getInstance().startHeartBeat();
        if (task.activity instanceof MainGirlActivity) {
            ((MainGirlActivity) task.activity).refreshUserInfo();
        }
        // Both type checks run independently; an activity that is neither type gets only the login
        // and the heartbeat.
        if (task.activity instanceof MainActivity) {
            ((MainActivity) task.activity).refreshFreezeState();
        }
    }
}
