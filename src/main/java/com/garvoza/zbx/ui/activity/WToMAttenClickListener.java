/*
 * Debounced click listener for UserInfo_W_to_M_Activity that forwards the clicked view to its
 * onClick; the binder and activity are fixed at construction and neither field is reassigned.
 */
package com.garvoza.zbx.ui.activity;

import butterknife.internal.DebouncingOnClickListener;

class WToMAttenClickListener extends DebouncingOnClickListener {
    final UserInfo_W_to_M_Activity$$ViewBinder binder;

    final UserInfo_W_to_M_Activity activity;

    WToMAttenClickListener(final UserInfo_W_to_M_Activity$$ViewBinder binder,
                   final UserInfo_W_to_M_Activity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(android.view.View view) {
        activity.onClick(view);
    }
}
