package com.garvoza.zbx.ui.activity;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife debounced click listener that passes each accepted click on a bound view to
 * AuthPhotoActivity's Onclick, so a quick burst of repeat taps reaches it only once.
 */
class AuthPhotoClickAction extends DebouncingOnClickListener {
    final AuthPhotoActivity$$ViewBinder binder;

    final AuthPhotoActivity activity;

    AuthPhotoClickAction(final AuthPhotoActivity$$ViewBinder binder,
                         final AuthPhotoActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(android.view.View view) {
        activity.Onclick(view);
    }
}
