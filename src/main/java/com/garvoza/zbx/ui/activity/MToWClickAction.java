package com.garvoza.zbx.ui.activity;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife debounced click listener that hands each accepted click on a bound view to
 * UserInfo_M_to_W_Activity's onClick, so repeated fast taps are delivered only once.
 */
class MToWClickAction extends DebouncingOnClickListener {
    final UserInfo_M_to_W_Activity$$ViewBinder binder;

    final UserInfo_M_to_W_Activity activity;

    MToWClickAction(final UserInfo_M_to_W_Activity$$ViewBinder binder,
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
