/*
 * Updates PhoneBindActivity's code button on each tick message, showing the remaining seconds
 * while counting and re-enabling the button once the count reaches zero.
 */
package com.garvoza.zbx.ui.activity;

import android.os.Handler;
import android.os.Message;

class CodeCountdownHandler extends Handler {
    final PhoneBindActivity activity;

    CodeCountdownHandler(PhoneBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.countdownSeconds > 0) {
            activity.btn_code.setText(activity.countdownSeconds + "秒再获取");
        } else {
            activity.btn_code.setText("获取验证码");
            activity.btn_code.setEnabled(true);
            // Reset to 60 so the next request starts a full countdown; the timer task does the
            // decrementing.
            activity.countdownSeconds = 60;
        }
    }
}
