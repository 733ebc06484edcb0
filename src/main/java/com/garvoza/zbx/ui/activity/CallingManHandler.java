/*
 * Reacts to messages for the male calling screen. Message 100 ends the call through endCall(true),
 * 101 marks it failed through setCallFailed(true), and any other code is ignored.
 */
package com.garvoza.zbx.ui.activity;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class CallingManHandler extends Handler {
    final Calling_Man_Activity activity;
    WeakReference<Calling_Man_Activity> activityRef;

    /**
     * The first argument is kept as a strong reference and the second as a weak one. handleMessage
     * reads only the weak one.
     */
    CallingManHandler(Calling_Man_Activity activity, Calling_Man_Activity activity2) {
        this.activity = activity;
        activityRef = new WeakReference<>(activity2);
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 100:
                this.activityRef.get().endCall(true);
                return;
            case 101:
                this.activityRef.get().setCallFailed(true);
                return;
            default:
                return;
        }
    }
}
