/*
 * Forwards a click on its bound view to UserInfo_Woman_Activity.onClick after
 * DebouncingOnClickListener has dropped rapid repeat clicks.
 */
package com.garvoza.zbx.ui.activity;

import butterknife.internal.DebouncingOnClickListener;

class WomanBackClickListener extends DebouncingOnClickListener {
    final UserInfo_Woman_Activity$$ViewBinder binder;

    final UserInfo_Woman_Activity activity;

    WomanBackClickListener(final UserInfo_Woman_Activity$$ViewBinder binder,
                     final UserInfo_Woman_Activity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(android.view.View view) {
        // The view itself is handed over, so the activity's shared handler receives the widget
        // that fired.
        activity.onClick(view);
    }
}
