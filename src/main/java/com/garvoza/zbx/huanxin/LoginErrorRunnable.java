package com.garvoza.zbx.huanxin;

import android.widget.Toast;

import com.easemob.chat.EMChat;
import com.garvoza.zbx.R;

class LoginErrorRunnable implements Runnable {
    final LoginCallback2 loginCallback;
    final String errorMessage;


    LoginErrorRunnable(LoginCallback2 loginCallback2, String errorMessage2) {
        loginCallback = loginCallback2;
        errorMessage = errorMessage2;
    }

    @Override
    public void run() {
        // Retries with the stored credentials whenever the SDK reports not logged in. Each further
        // error posts this runnable again, so retries continue until login succeeds.
        if (!EMChat.getInstance().isLoggedIn()) {
            loginCallback.manager.login2(loginCallback.activity, loginCallback.username, loginCallback.password);
        }
        loginCallback.activity.dismissProgressDialog();
        
        Toast.makeText(loginCallback.activity,
                loginCallback.activity.getString(R.string.login_failure_failed) + errorMessage, Toast.LENGTH_SHORT)
                .show();
    }
}
