/*
 * Hands a click on its bound view to UserInfo_Woman_Activity.onClick once
 * DebouncingOnClickListener has filtered rapid repeat clicks.
 */
package com.garvoza.zbx.ui.activity;

import butterknife.internal.DebouncingOnClickListener;

class WomanPriceClickListener extends DebouncingOnClickListener {
    final UserInfo_Woman_Activity$$ViewBinder binder;

    final UserInfo_Woman_Activity activity;

    WomanPriceClickListener(final UserInfo_Woman_Activity$$ViewBinder binder,
                    final UserInfo_Woman_Activity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(android.view.View view) {
        // The activity gets the clicked view itself, so its one handler receives the widget that
        // fired.
        activity.onClick(view);
    }
}
