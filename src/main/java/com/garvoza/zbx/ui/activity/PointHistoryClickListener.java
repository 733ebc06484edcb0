/*
 * Routes each debounced click on a PointHistoryActivity view to its onclick, which chooses the
 * action by the view; quick repeat clicks are dropped.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PointHistoryClickListener extends DebouncingOnClickListener {
    final PointHistoryActivity$$ViewBinder binder;
    final PointHistoryActivity activity;

    PointHistoryClickListener(PointHistoryActivity$$ViewBinder binder, PointHistoryActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onclick(view);
    }
}
