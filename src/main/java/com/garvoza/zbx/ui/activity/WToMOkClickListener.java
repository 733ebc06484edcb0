/*
 * Debouncing listener whose only action is calling onClick on the UserInfo_W_to_M_Activity it was
 * given, with the clicked view passed through unchanged.
 */
package com.garvoza.zbx.ui.activity;

import butterknife.internal.DebouncingOnClickListener;

class WToMOkClickListener extends DebouncingOnClickListener {
    final UserInfo_W_to_M_Activity$$ViewBinder binder;

    final UserInfo_W_to_M_Activity activity;

    WToMOkClickListener(final UserInfo_W_to_M_Activity$$ViewBinder binder,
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
