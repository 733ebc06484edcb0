/*
 * Passes a click on its bound view to UserInfo_Woman_Activity.onClick once
 * DebouncingOnClickListener has filtered rapid repeat clicks.
 */
package com.garvoza.zbx.ui.activity;

import butterknife.internal.DebouncingOnClickListener;

class WomanHeadClickListener extends DebouncingOnClickListener {
    final UserInfo_Woman_Activity$$ViewBinder binder;

    final UserInfo_Woman_Activity activity;

    WomanHeadClickListener(final UserInfo_Woman_Activity$$ViewBinder binder,
                        final UserInfo_Woman_Activity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(android.view.View view) {
        // The clicked view goes through unchanged, so the activity's single handler gets the
        // actual widget.
        activity.onClick(view);
    }
}
