/*
 * Second debounced click forwarder for AVNotifyActivity; like its sibling it sends the clicked
 * view to onclick, so one activity method serves several bound views.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AVNotifyClickListenerB extends DebouncingOnClickListener {
    final AVNotifyActivity$$ViewBinder binder;
    final AVNotifyActivity activity;

    AVNotifyClickListenerB(AVNotifyActivity$$ViewBinder binder, AVNotifyActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onclick(view);
    }
}
