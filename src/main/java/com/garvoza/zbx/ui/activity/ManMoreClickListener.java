/*
 * Bound to the R.id.more title button; a debounced click goes to UserInfo_Man_Activity.onClick,
 * whose more case opens UserInfoEditActivity.
 */
package com.garvoza.zbx.ui.activity;

import butterknife.internal.DebouncingOnClickListener;

class ManMoreClickListener extends DebouncingOnClickListener {
    final UserInfo_Man_Activity$$ViewBinder binder;

    final UserInfo_Man_Activity activity;

    ManMoreClickListener(final UserInfo_Man_Activity$$ViewBinder binder,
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
