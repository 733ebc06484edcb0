package com.garvoza.zbx.ui.activity;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife click listener for UserInfo_M_to_W_Activity that debounces taps and passes each
 * accepted one, with the tapped view, on to the activity's shared onClick method.
 */
class MToWClickHandler extends DebouncingOnClickListener {
    final UserInfo_M_to_W_Activity$$ViewBinder binder;

    final UserInfo_M_to_W_Activity activity;

    MToWClickHandler(final UserInfo_M_to_W_Activity$$ViewBinder binder,
                     final UserInfo_M_to_W_Activity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(android.view.View view) {
        activity.onClick(view);
    }
}
