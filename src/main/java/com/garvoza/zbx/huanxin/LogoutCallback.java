/*
 * Receives the outcome of a logout request and moves the follow-up onto the activity's UI thread:
 * failure shows a toast through LogoutFailureRunnable, success goes through LogoutSuccessRunnable,
 * and progress reports are ignored.
 */
package com.garvoza.zbx.huanxin;

import com.easemob.EMCallBack;
import com.garvoza.zbx.ui.activity.BaseActivity;

class LogoutCallback implements EMCallBack {
    final ChatManager chatManager;

    /**
     * The runnables read this activity back through the callback to show the toast or start the
     * next screen.
     */
    final BaseActivity activity;

    LogoutCallback(ChatManager chatManager, BaseActivity activity) {
        this.chatManager = chatManager;
        this.activity = activity;
    }

    @Override
    public void onError(int arg0, String arg1) {
        activity.runOnUiThread(new LogoutFailureRunnable(this));
    }

    @Override
    public void onProgress(int arg0, String arg1) {

    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new LogoutSuccessRunnable(this));
    }
}
