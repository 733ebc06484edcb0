package com.garvoza.zbx.huanxin;

import android.widget.Toast;

import com.easemob.chat.EMChat;
import com.garvoza.zbx.R;

class LoginErrorRunnable implements Runnable {
    final ChatLoginCallback loginCallback;
    final String errorMessage;
    static boolean retrying;


    LoginErrorRunnable(ChatLoginCallback loginCallback2, String errorMessage2) {
        loginCallback = loginCallback2;
        errorMessage = errorMessage2;
    }

    @Override
    public void run() {
        // Retries once with the stored credentials whenever the SDK reports not logged in. An error
        // from that retry is reported without starting another one.
        if (!retrying && !EMChat.getInstance().isLoggedIn()) {
            retrying = true;
            loginCallback.manager.login(loginCallback.activity, loginCallback.username, loginCallback.password);
        } else {
            retrying = false;
        }
        loginCallback.activity.dismissProgressDialog();
        
        Toast.makeText(loginCallback.activity,
                loginCallback.activity.getString(R.string.login_failure_failed) + errorMessage, Toast.LENGTH_SHORT)
                .show();
    }
}
