/*
 * Second debounced forwarder for PointShopActivity, sending the tapped view to the same onclick
 * method as its sibling.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PointShopClickListenerB extends DebouncingOnClickListener {
    final PointShopActivity$$ViewBinder binder;
    final PointShopActivity activity;

    PointShopClickListenerB(PointShopActivity$$ViewBinder binder, PointShopActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onclick(view);
    }
}
