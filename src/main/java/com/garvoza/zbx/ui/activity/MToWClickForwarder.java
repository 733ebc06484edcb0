package com.garvoza.zbx.ui.activity;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks from a view bound by Butter Knife to UserInfo_M_to_W_Activity's onClick, with
 * DebouncingOnClickListener dropping further taps that arrive while one is still being handled.
 */
class MToWClickForwarder extends DebouncingOnClickListener {
    final UserInfo_M_to_W_Activity$$ViewBinder binder;

    final UserInfo_M_to_W_Activity activity;

    MToWClickForwarder(final UserInfo_M_to_W_Activity$$ViewBinder binder,
                       final UserInfo_M_to_W_Activity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(android.view.View view) {
        activity.onClick(view);
    }
}
