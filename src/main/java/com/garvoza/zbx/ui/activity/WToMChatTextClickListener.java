/*
 * Passes the tapped view to UserInfo_W_to_M_Activity.onClick; because all WToM listeners share
 * that handler, the view is what tells the clicks apart.
 */
package com.garvoza.zbx.ui.activity;

import butterknife.internal.DebouncingOnClickListener;

class WToMChatTextClickListener extends DebouncingOnClickListener {
    final UserInfo_W_to_M_Activity$$ViewBinder binder;

    final UserInfo_W_to_M_Activity activity;

    WToMChatTextClickListener(final UserInfo_W_to_M_Activity$$ViewBinder binder,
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
