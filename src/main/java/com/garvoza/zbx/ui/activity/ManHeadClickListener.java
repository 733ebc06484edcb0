/*
 * Set on R.id.image_user_info_head by the ViewBinder; doClick sends the view to
 * UserInfo_Man_Activity.onClick, which opens the album-or-camera avatar dialog for that id.
 */
package com.garvoza.zbx.ui.activity;

import butterknife.internal.DebouncingOnClickListener;

class ManHeadClickListener extends DebouncingOnClickListener {
    final UserInfo_Man_Activity$$ViewBinder binder;

    final UserInfo_Man_Activity activity;

    ManHeadClickListener(final UserInfo_Man_Activity$$ViewBinder binder,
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
