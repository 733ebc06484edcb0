/*
 * Runs when the balance background job ends and broadcasts WEALTH_REFRESH through the balance
 * task's activity, so receivers are told to refresh whether or not the balance was saved.
 */
package com.garvoza.zbx.net.task;

import android.content.Intent;

import com.garvoza.zbx.util.AsyncJob.AsyncResultAction;

/**
 * @ Title    : WealthRefreshAction
 * @ Describe : 钱包页面刷新广播
 */

class WealthRefreshAction implements AsyncResultAction {

    final UserBalanceTask task;

    WealthRefreshAction(UserBalanceTask task) {
        this.task = task;
    }

    @Override
    public void onResult(Object result) {
        sendWealthRefresh((Boolean) result);
    }

    public void sendWealthRefresh(Boolean result) {
        task.activity.sendBroadcast(new Intent("com.garvoza.zbx.WEALTH_REFRESH"));
    }
}
