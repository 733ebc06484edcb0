/*
 * Sends a debounced click on a view bound in Calling_Man_Activity to the activity's shared OnClick
 * method, passing the clicked view unchanged. ButterKnife's base class ignores rapid repeat taps.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallingManFirstClickListener extends DebouncingOnClickListener {
  final Calling_Man_Activity$$ViewBinder binder;
  final Calling_Man_Activity activity;

  CallingManFirstClickListener(Calling_Man_Activity$$ViewBinder calling_Man_Activity$$ViewBinder, Calling_Man_Activity activity) {
    binder = calling_Man_Activity$$ViewBinder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.OnClick(view);
  }
}
