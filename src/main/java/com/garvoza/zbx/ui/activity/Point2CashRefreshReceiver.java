/*
 * Calls deductPointsAndRefresh on its Point2CashActivity for every delivered broadcast without
 * reading the intent, so the registering filter alone decides what triggers it.
 */
package com.garvoza.zbx.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class Point2CashRefreshReceiver extends BroadcastReceiver {
    final Point2CashActivity activity;

    Point2CashRefreshReceiver(Point2CashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.deductPointsAndRefresh();
    }
}
