/*
 * Runs on the UI thread after a successful logout; it calls BaseActivity.clearAll first and then
 * starts LoginActivity from the callback's activity.
 */
package com.garvoza.zbx.huanxin;

import android.content.Intent;

import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.ui.activity.LoginActivity;

class LogoutSuccessRunnable implements Runnable {
    final LogoutCallback parent;

    LogoutSuccessRunnable(LogoutCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        BaseActivity.clearAll();
        // 跳转到登陆界面
        parent.activity.startActivity(new Intent(parent.activity,
                LoginActivity.class));
    }
}
