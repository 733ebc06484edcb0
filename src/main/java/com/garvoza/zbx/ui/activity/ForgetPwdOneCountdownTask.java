/*
 * Timer task that lowers the ForgetPasswordOneActivity's countdownSeconds by one on each run and
 * posts message 0 to the handler. It cancels itself when the count reaches zero.
 */
package com.garvoza.zbx.ui.activity;

import android.os.Handler;

import java.util.TimerTask;

class ForgetPwdOneCountdownTask extends TimerTask {
  final ForgetPasswordOneActivity activity;
  final Handler handler;

  ForgetPwdOneCountdownTask(ForgetPasswordOneActivity activity, Handler handler) {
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
