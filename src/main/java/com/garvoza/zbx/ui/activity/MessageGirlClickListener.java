/*
 * Sends each debounced click from a MessageGirlActivity view to the activity's onclick, which
 * decides by the view; rapid repeat clicks are dropped.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageGirlClickListener extends DebouncingOnClickListener {
    final MessageGirlActivity$$ViewBinder binder;
    final MessageGirlActivity activity;

    MessageGirlClickListener(MessageGirlActivity$$ViewBinder binder, MessageGirlActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onclick(view);
    }
}
