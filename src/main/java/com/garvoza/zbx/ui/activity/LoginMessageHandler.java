/*
 * Dispatches login-screen messages: what 1 starts the third-party login request through the
 * activity, and every other code is ignored.
 */
package com.garvoza.zbx.ui.activity;

import android.os.Handler;
import android.os.Message;

class LoginMessageHandler extends Handler{
  final LoginActivity activity;

  LoginMessageHandler(LoginActivity activity){
    this.activity = activity;
  }

  public void handleMessage(Message message)
  {
    switch (message.what)
    {
      default:
        break;
      case 1:
        activity.requestThirdPartyLogin();
        return;
    }
  }
}
