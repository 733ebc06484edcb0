/*
 * Holds the W_to_M binder and activity and, from doClick, passes the clicked view straight to the
 * activity's onClick, which does the real work.
 */
package com.garvoza.zbx.ui.activity;

import butterknife.internal.DebouncingOnClickListener;

class WToMChatLayoutClickListener extends DebouncingOnClickListener {
    final UserInfo_W_to_M_Activity$$ViewBinder binder;

    final UserInfo_W_to_M_Activity activity;

    WToMChatLayoutClickListener(final UserInfo_W_to_M_Activity$$ViewBinder binder,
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
