/*
 * A broadcast receiver that rewrites the points shop's score label from the session's current
 * point total whenever a broadcast it is registered for arrives.
 */
package com.garvoza.zbx.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garvoza.zbx.UserSession;

class WealthRefreshReceiver extends BroadcastReceiver {
    final PointShopActivity activity;

    WealthRefreshReceiver(PointShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's contents are ignored, and the label text is UserSession.getPoint() followed
        // by the 积分 suffix.
        activity.text_score.setText(UserSession.getPoint() + "积分");
    }
}
