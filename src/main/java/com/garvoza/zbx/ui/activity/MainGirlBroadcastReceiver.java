/*
 * Turns app broadcasts into MainGirlActivity updates: a new message refreshes the unread count and
 * plays an alert, a wealth change reloads user info, and a main refresh also hides the empty
 * layout.
 */
package com.garvoza.zbx.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MainGirlBroadcastReceiver extends BroadcastReceiver {
    final MainGirlActivity activity;

    MainGirlBroadcastReceiver(MainGirlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Each action has its own independent if, so only the matching block runs, and actions not
        // listed here do nothing.
        if (action.equals("com.garvoza.zbx.NEW_MESSAGE")) {
            activity.updateUnreadCount();
            activity.playAlert();
        }
        if (action.equals("com.garvoza.zbx.WEALTH_REFRESH")) {
            activity.refreshUserInfo();
        }
        if (action.equals("com.garvoza.zbx.NEED_UPDATE_USER_INFO")) {
            activity.endRefreshing();
        }
        if (action.equals("com.garvoza.zbx.REFRESH_MAIN_GIRL")) {
            activity.refreshUserInfo();
            activity.setEmptyLayoutVisible(false);
            activity.endRefreshing();
        }
    }
}
