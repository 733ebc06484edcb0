/*
 * For each broadcast delivered, calls refreshPoints on the Point2CoinActivity passed in; the
 * intent is ignored, so which actions arrive depends only on registration.
 */
package com.garvoza.zbx.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class Point2CoinRefreshReceiver extends BroadcastReceiver {
    final Point2CoinActivity activity;

    Point2CoinRefreshReceiver(Point2CoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.refreshPoints();
    }
}
