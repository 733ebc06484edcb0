package com.garvoza.zbx.huanxin;

import com.garvoza.zbx.util.AiAiUtil;

class LoginSuccessRunnable implements Runnable {
    final ChatLoginCallback loginCallback;


    LoginSuccessRunnable(ChatLoginCallback loginCallback2) {
        loginCallback = loginCallback2;
    }

    @Override
    public void run() {

        // Ends a retry after an error, closes the progress dialog and shows a debug toast.
        LoginErrorRunnable.retrying = false;
        loginCallback.activity.dismissProgressDialog();
        AiAiUtil.showDebugToast(loginCallback.activity, "环信登录成功");
    }
}
