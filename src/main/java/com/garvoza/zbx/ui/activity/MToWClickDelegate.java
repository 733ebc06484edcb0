package com.garvoza.zbx.ui.activity;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener bound by Butter Knife for UserInfo_M_to_W_Activity; clicks that pass
 * the debounce go, with their view, to the activity's onClick for handling.
 */
class MToWClickDelegate extends DebouncingOnClickListener {
    final UserInfo_M_to_W_Activity$$ViewBinder binder;

    final UserInfo_M_to_W_Activity activity;

    MToWClickDelegate(final UserInfo_M_to_W_Activity$$ViewBinder binder,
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
