/*
 * Routes a click on its bound view to UserInfo_Woman_Activity.onClick after
 * DebouncingOnClickListener has dropped rapid repeat clicks.
 */
package com.garvoza.zbx.ui.activity;

import butterknife.internal.DebouncingOnClickListener;

class WomanMoreClickListener extends DebouncingOnClickListener {
    final UserInfo_Woman_Activity$$ViewBinder binder;

    final UserInfo_Woman_Activity activity;

    WomanMoreClickListener(final UserInfo_Woman_Activity$$ViewBinder binder,
                       final UserInfo_Woman_Activity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(android.view.View view) {
        // The view is passed as received, so the shared handler in the activity sees which widget
        // was pressed.
        activity.onClick(view);
    }
}
