package com.garvoza.zbx.ui.activity;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced Butter Knife listener that relays clicks on a bound view to UserInfo_M_to_W_Activity's
 * onClick, which decides what to do by the view it is given.
 */
class MToWClickProxy extends DebouncingOnClickListener {
    final UserInfo_M_to_W_Activity$$ViewBinder binder;

    final UserInfo_M_to_W_Activity activity;

    MToWClickProxy(final UserInfo_M_to_W_Activity$$ViewBinder binder,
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
