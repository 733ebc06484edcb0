/*
 * Routes a debounced click to MainUnLoginActivity.onClick, passing the clicked view unchanged; the
 * binder and activity references are set once in the constructor and never reassigned.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainUnLoginLoginClickListener extends DebouncingOnClickListener {
    final MainUnLoginActivity$$ViewBinder binder;
    final MainUnLoginActivity activity;

    MainUnLoginLoginClickListener(MainUnLoginActivity$$ViewBinder binder, MainUnLoginActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
