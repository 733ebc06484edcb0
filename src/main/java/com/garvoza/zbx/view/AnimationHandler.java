package com.garvoza.zbx.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs the animation step carried by a message of UISwitchButton.postUiMessage.
 */
class AnimationHandler extends Handler {

    /**
     * Bound to the main looper, so each step runs on the UI thread.
     */
    AnimationHandler(UISwitchButton button) {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages with any other what are ignored.
        if (msg.what == 1000) {
            ((Runnable) msg.obj).run();
        }
    }
}
