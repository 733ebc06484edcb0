/*
 * Reacts to recharge broadcasts for RechargeActivity: a wealth-refresh action redraws the balance,
 * while a recharge-success action asks BaseActivity.refreshWealth to fetch it.
 */
package com.garvoza.zbx.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RechargeResultReceiver extends BroadcastReceiver {
    final RechargeActivity activity;

    RechargeResultReceiver(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The two checks are separate ifs, but the action strings differ, so one broadcast runs at
        // most one branch.
        if (action.equals("com.garvoza.zbx.WEALTH_REFRESH")) {
            activity.refreshBalance();
        }
        // The paid order's coins are on the server; the balance comes back as WEALTH_REFRESH.
        if (action.equals("com.garvoza.zbx.RECHARGE_SUCCESS")) {
            BaseActivity.refreshWealth(activity);
        }
    }
}
