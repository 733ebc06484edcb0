/*
 * Attached to R.id.layout_coin by the man-profile ViewBinder; a debounced tap reaches
 * UserInfo_Man_Activity.onClick, whose layout_coin case starts RechargeActivity.
 */
package com.garvoza.zbx.ui.activity;

import butterknife.internal.DebouncingOnClickListener;

class ManCoinClickListener extends DebouncingOnClickListener {
    final UserInfo_Man_Activity$$ViewBinder binder;

    final UserInfo_Man_Activity activity;

    ManCoinClickListener(final UserInfo_Man_Activity$$ViewBinder binder,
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
