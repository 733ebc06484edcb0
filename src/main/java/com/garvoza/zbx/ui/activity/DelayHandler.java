/*
 * Handler that calls playFirstVideo on the unlogged main screen when it receives message 1, while
 * holding that activity only weakly.
 */
package com.garvoza.zbx.ui.activity;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 下拉刷新后延时播放第一个视频
 */
class DelayHandler extends Handler {
    /**
     * Weak, so a pending delayed message does not keep a finished activity alive; get() then
     * returns null and the message is ignored.
     */
    WeakReference<MainUnLoginActivity> activityRef;

    DelayHandler(MainUnLoginActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        MainUnLoginActivity activity = activityRef.get();
        if (msg.what == 1 && activity != null) {
            activity.playFirstVideo();
        }
    }
}
