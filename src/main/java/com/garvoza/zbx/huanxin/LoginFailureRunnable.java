/*
 * Runs on the UI thread when loading after login throws: it closes the progress dialog, logs out
 * of Huanxin with no callback, then shows a debug toast.
 */
package com.garvoza.zbx.huanxin;

import com.garvoza.zbx.R;
import com.garvoza.zbx.util.AiAiUtil;

class LoginFailureRunnable implements Runnable {
    final ChatLoginCallback loginCallback;


    LoginFailureRunnable(ChatLoginCallback loginCallback2) {
        loginCallback = loginCallback2;
    }

    @Override
    public void run() {
        loginCallback.activity.dismissProgressDialog();
        HuanxinManager.getInstance().logout(true, null);
        
        AiAiUtil.showDebugToast(loginCallback.activity, R.string.Login_failed);
    }
}
