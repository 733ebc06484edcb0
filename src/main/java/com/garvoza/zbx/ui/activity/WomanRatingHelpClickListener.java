/*
 * Sends a click on its bound view to UserInfo_Woman_Activity.onClick after
 * DebouncingOnClickListener has dropped rapid repeat clicks.
 */
package com.garvoza.zbx.ui.activity;

import butterknife.internal.DebouncingOnClickListener;

class WomanRatingHelpClickListener extends DebouncingOnClickListener {
    final UserInfo_Woman_Activity$$ViewBinder binder;

    final UserInfo_Woman_Activity activity;

    WomanRatingHelpClickListener(final UserInfo_Woman_Activity$$ViewBinder binder,
                      final UserInfo_Woman_Activity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(android.view.View view) {
        // The view passes through unchanged, so the activity's shared handler receives the pressed
        // widget.
        activity.onClick(view);
    }
}
