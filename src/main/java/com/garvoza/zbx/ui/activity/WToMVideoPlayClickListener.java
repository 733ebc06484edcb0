/*
 * Forwards a click on its bound view to UserInfo_W_to_M_Activity.onClick once
 * DebouncingOnClickListener has filtered rapid repeat clicks.
 */
package com.garvoza.zbx.ui.activity;

import butterknife.internal.DebouncingOnClickListener;

class WToMVideoPlayClickListener extends DebouncingOnClickListener {
    final UserInfo_W_to_M_Activity$$ViewBinder binder;

    final UserInfo_W_to_M_Activity activity;

    WToMVideoPlayClickListener(final UserInfo_W_to_M_Activity$$ViewBinder binder,
                      final UserInfo_W_to_M_Activity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(android.view.View view) {
        // The clicked view is passed through unchanged, so the activity's one handler receives the
        // widget that was actually pressed.
        activity.onClick(view);
    }
}
