/*
 * Calls PhoneBindActivity.onclick with the view from a debounced click; the same handler receives
 * clicks from every PhoneBind listener, so the view identifies the source.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneBindMoreClickListener extends DebouncingOnClickListener {
    final PhoneBindActivity$$ViewBinder binder;
    final PhoneBindActivity activity;

    PhoneBindMoreClickListener(PhoneBindActivity$$ViewBinder binder, PhoneBindActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onclick(view);
    }
}
