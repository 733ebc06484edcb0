/*
 * Runs MainActivity steps from queued messages on the handler's thread: what 1 steps through the
 * shared AppGlobals.pendingNotifications list, and what 2 opens EvaluateActivity carrying a
 * finished video's result.
 */
package com.garvoza.zbx.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.model.EndVideoResult;

import java.lang.ref.WeakReference;

class MainActivityHandler extends Handler {
    /**
     * Weak reference so a message still waiting in the queue does not keep a finished MainActivity
     * in memory.
     */
    WeakReference<MainActivity> activityRef;

    MainActivityHandler(MainActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 1:
                // With no list or an empty one, shows the second display; otherwise removes the
                // head item and calls onFirstShow if items remain, for example two queued items
                // leave one and show first.
                if (AppGlobals.pendingNotifications == null || AppGlobals.pendingNotifications.size() <= 0)
                    activityRef.get().onSecondShow();
                else {
                    AppGlobals.pendingNotifications.remove(0);
                    if (AppGlobals.pendingNotifications.size() > 0)
                        activityRef.get().onFirstShow();
                    else activityRef.get().onSecondShow();
                }
                break;
            case 2:
                Bundle data = msg.getData();
                // The sender must store the result under the key EndVideoResult in the message
                // Bundle; it is passed on unchanged as the intent extra.
                EndVideoResult result = (EndVideoResult) data.getSerializable("EndVideoResult");
                activityRef.get().startActivity(new Intent(activityRef.get(), EvaluateActivity.class).putExtra
                        ("EndVideoResult", result));
                break;
        }
    }
}
