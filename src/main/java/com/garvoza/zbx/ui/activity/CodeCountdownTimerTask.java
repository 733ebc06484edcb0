/*
 * Decrements PhoneBindActivity.countdownSeconds on each timer run and posts an empty message, so
 * the handler updates the button on its own thread.
 */
package com.garvoza.zbx.ui.activity;

import android.os.Handler;

import java.util.TimerTask;

class CodeCountdownTimerTask extends TimerTask {
    final PhoneBindActivity activity;
    final Handler handler;

    CodeCountdownTimerTask(PhoneBindActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        activity.countdownSeconds--;
        handler.sendEmptyMessage(0);
        // Cancels at zero, for example starting at 60 the 60th run sends the final message and
        // stops.
        if (activity.countdownSeconds == 0) cancel();
    }
}
