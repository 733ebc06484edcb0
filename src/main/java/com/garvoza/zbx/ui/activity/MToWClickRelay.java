package com.garvoza.zbx.ui.activity;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener generated for a bound view of UserInfo_M_to_W_Activity; the debouncing base class
 * filters rapid repeat taps and doClick forwards the rest to onClick.
 */
class MToWClickRelay extends DebouncingOnClickListener {
    final UserInfo_M_to_W_Activity$$ViewBinder binder;

    final UserInfo_M_to_W_Activity activity;

    MToWClickRelay(final UserInfo_M_to_W_Activity$$ViewBinder binder,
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
