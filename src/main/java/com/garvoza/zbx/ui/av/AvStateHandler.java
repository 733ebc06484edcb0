/*
 * Main-thread message handler for the call screen. What 1 hides the network-quality layout and
 * what 2 shows it; each then queues what 101 on the activity's handler three seconds later, and
 * 101 refreshes the network speed. What 100 turns the camera on.
 */
package com.garvoza.zbx.ui.av;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.lang.ref.WeakReference;

class AvStateHandler extends Handler {
    final AvActivity activity;

    WeakReference<AvActivity> activityRef;

    AvStateHandler(AvActivity activity, AvActivity activity1) {
        this.activity = activity;
        activityRef = new WeakReference<>(activity1);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                if (activity.layout_NetworkQuality.isShown()) {
                    activity.layout_NetworkQuality.setVisibility(View.GONE);
                }
                activity.handler.sendEmptyMessageDelayed(101, 3000);
                break;
            case 2:
                if (!activity.layout_NetworkQuality.isShown()) {
                    activity.layout_NetworkQuality.setVisibility(View.VISIBLE);
                }
                activity.handler.sendEmptyMessageDelayed(101, 3000);
                break;
            case 100:
                // hasLocalStream makes only the first 100 message toggle the camera; repeated 100
                // messages do nothing.
                if (!activity.hasLocalStream) {
                    activity.hasLocalStream = true;
                    activity.toggleCamera();
                }
                break;
            case 101:
                activity.updateNetworkSpeed();
                break;
        }
    }
}
