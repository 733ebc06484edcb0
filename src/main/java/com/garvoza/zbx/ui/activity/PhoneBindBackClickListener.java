/*
 * Passes a debounced click to PhoneBindActivity.onclick, the lowercase handler, with the clicked
 * view; the activity reference is final and set once by the constructor.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneBindBackClickListener extends DebouncingOnClickListener {
    final PhoneBindActivity$$ViewBinder binder;
    final PhoneBindActivity activity;

    PhoneBindBackClickListener(PhoneBindActivity$$ViewBinder binder, PhoneBindActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onclick(view);
    }
}
