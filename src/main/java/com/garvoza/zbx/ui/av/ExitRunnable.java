/*
 * Ends the call screen: clears the application's in-call flag, resets its call state to 0, then
 * finishes the activity.
 */
package com.garvoza.zbx.ui.av;

import com.garvoza.zbx.AiAiApplication;

class ExitRunnable implements Runnable {
    final AvActivity activity;

    ExitRunnable(AvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ((AiAiApplication) activity.getApplication()).setInCall(false);
        ((AiAiApplication) activity.getApplication()).setCallState(0);
        activity.finish();
    }
}
