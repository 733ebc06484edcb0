/*
 * Forwards a debounced click on a bound Calling_Man_Activity view to its shared OnClick method
 * with the clicked view. Taps that repeat too quickly are dropped by DebouncingOnClickListener.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallingManFourthClickListener extends DebouncingOnClickListener {
  final Calling_Man_Activity$$ViewBinder binder;
  final Calling_Man_Activity activity;

  CallingManFourthClickListener(Calling_Man_Activity$$ViewBinder calling_Man_Activity$$ViewBinder, Calling_Man_Activity activity) {
    binder = calling_Man_Activity$$ViewBinder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.OnClick(view);
  }
}
