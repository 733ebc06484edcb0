/*
 * Timer tick that lowers countdownSeconds and signals the handler. It cancels after the zero
 * message is sent: for example 1 drops to 0, the message goes out, then the task stops.
 */
package com.garvoza.zbx.ui.activity;

import android.os.Handler;

import java.util.TimerTask;

class RegisterCountdownTask extends TimerTask {
  final RegisterActivity activity;
  final Handler handler;
  RegisterCountdownTask(RegisterActivity activity, Handler handler) {
    this.activity = activity;
    this.handler = handler;
  }

  @Override
  public void run() {
    activity.countdownSeconds--;
    handler.sendEmptyMessage(0);
    if (activity.countdownSeconds == 0) {
      this.cancel();
    }
  }
}
