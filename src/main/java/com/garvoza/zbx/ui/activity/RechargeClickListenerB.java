/*
 * Another RechargeActivity debounced forwarder; it passes the clicked view to the shared onclick
 * method, as the other two do.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RechargeClickListenerB extends DebouncingOnClickListener {
    final RechargeActivity$$ViewBinder binder;
    final RechargeActivity activity;

    RechargeClickListenerB(RechargeActivity$$ViewBinder binder, RechargeActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onclick(view);
    }
}
