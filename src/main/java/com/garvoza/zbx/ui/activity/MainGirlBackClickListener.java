/*
 * Debounced click listener that hands each clicked view to MainGirlActivity.onClick. The binder
 * and activity given to the constructor are kept in final fields.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainGirlBackClickListener extends DebouncingOnClickListener {
    final MainGirlActivity$$ViewBinder binder;
    final MainGirlActivity activity;

    MainGirlBackClickListener(MainGirlActivity$$ViewBinder binder, MainGirlActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
