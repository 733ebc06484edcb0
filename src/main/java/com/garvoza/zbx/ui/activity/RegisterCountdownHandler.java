/*
 * Handles each tick sent by RegisterCountdownTask and reads countdownSeconds when the message is
 * handled. Above zero it shows the seconds left; at zero it re-enables the button and resets the
 * count to 60.
 */
package com.garvoza.zbx.ui.activity;

import android.os.Handler;
import android.os.Message;

class RegisterCountdownHandler extends Handler {
  final RegisterActivity activity;

  RegisterCountdownHandler(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    if (activity.countdownSeconds > 0) {
      activity.btn_get_code.setText(activity.countdownSeconds + "秒再获取");
    } else {
      activity.btn_get_code.setText("获取验证码");
      activity.btn_get_code.setEnabled(true);
      activity.countdownSeconds = 60;
    }
  }
}
