/*
 * Forwards each Easemob logout event (error, progress, success) to the caller's EMCallBack with
 * the same arguments. This lets AccountSession.logout accept a null callback: with null, every
 * event is dropped instead of throwing NullPointerException.
 */
package com.garvoza.zbx.huanxin;

import com.easemob.EMCallBack;

class SessionLogoutCallback implements EMCallBack {
    final AccountSession helper;
    final EMCallBack callback;


    SessionLogoutCallback(AccountSession helper2, EMCallBack callBack) {
        helper = helper2;
        callback = callBack;
    }

    @Override
    public void onError(int code, String message) {

        if (callback != null) {
            callback.onError(code, message);
        }
    }

    @Override
    public void onProgress(int progress, String status) {

        if (callback != null) {
            callback.onProgress(progress, status);
        }
    }

    @Override
    public void onSuccess() {

        if (callback != null) {
            callback.onSuccess();
        }
    }
}
