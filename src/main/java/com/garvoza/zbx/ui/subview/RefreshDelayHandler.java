/*
 * A Handler that calls MainActivity.playFirstVideo when it receives a message whose what is 1.
 */
package com.garvoza.zbx.ui.subview;

import android.os.Handler;
import android.os.Message;

import com.garvoza.zbx.ui.activity.MainActivity;

import java.lang.ref.WeakReference;

/**
 * 下拉刷新后延时播放第一个视频
 */
class RefreshDelayHandler extends Handler {
    /**
     * The reference is weak, so a queued message does not keep a finished activity alive, and
     * get() returns null once the activity is collected.
     */
    WeakReference<MainActivity> activityRef;

    RefreshDelayHandler(MainActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        MainActivity activity = activityRef.get();
        // Messages with any other code are ignored, and so is a message that arrives after the
        // activity is gone.
        if (msg.what == 1 && activity != null) {
            activity.playFirstVideo();
        }
    }
}
