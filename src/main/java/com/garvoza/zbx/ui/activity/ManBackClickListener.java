/*
 * Attached to R.id.back by UserInfo_Man_Activity$$ViewBinder; doClick calls the activity's
 * onClick, whose back case finishes the screen, after ButterKnife's debounce has accepted the tap.
 */
package com.garvoza.zbx.ui.activity;

import butterknife.internal.DebouncingOnClickListener;

class ManBackClickListener extends DebouncingOnClickListener {
    final UserInfo_Man_Activity$$ViewBinder binder;

    final UserInfo_Man_Activity activity;

    ManBackClickListener(final UserInfo_Man_Activity$$ViewBinder binder,
                   final UserInfo_Man_Activity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(android.view.View view) {
        activity.onClick(view);
    }
}
