/*
 * Wraps a caller's logout callback, passing progress and errors straight through. On success it
 * first clears the manager's contact and robot user maps and the settings' local database, then
 * notifies the caller. A null caller callback is allowed.
 */
package com.garvoza.zbx.huanxin;

import com.easemob.EMCallBack;

class LogoutCleanupCallback implements EMCallBack {
    final HuanxinManager helper;
    final EMCallBack callback;

    LogoutCleanupCallback(HuanxinManager helper, EMCallBack callback) {
        this.helper = helper;
        this.callback = callback;
    }


    @Override
    public void onProgress(int arg0, String arg1) {
        if (callback != null) callback.onProgress(arg0, arg1);
    }

    @Override
    public void onError(int arg0, String arg1) {
        if (callback != null) callback.onError(arg0, arg1);
    }

    @Override
    public void onSuccess() {
        // 重新设置contact list
        helper.setContactUsers(null);
        helper.setRobotUsers(null);
        helper.getChatSettings().clearLocalDb();
        if (callback != null) callback.onSuccess();
    }
}
