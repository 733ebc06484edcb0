package com.garvoza.zbx.ui.activity;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced Butter Knife click listener for AuthPhotoActivity; each click that gets past the
 * debounce is handed, with its view, to the activity's Onclick method for handling.
 */
class AuthPhotoClickHandler extends DebouncingOnClickListener {
    final AuthPhotoActivity$$ViewBinder binder;

    final AuthPhotoActivity activity;

    AuthPhotoClickHandler(final AuthPhotoActivity$$ViewBinder binder,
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
