/*
 * Passes a debounced click on a view bound in Calling_Man_Activity to the activity's shared
 * OnClick, with the clicked view. DebouncingOnClickListener discards taps that repeat too quickly.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallingManSecondClickListener extends DebouncingOnClickListener {
  final Calling_Man_Activity$$ViewBinder binder;
  final Calling_Man_Activity activity;

  CallingManSecondClickListener(Calling_Man_Activity$$ViewBinder calling_Man_Activity$$ViewBinder, Calling_Man_Activity activity) {
    binder = calling_Man_Activity$$ViewBinder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.OnClick(view);
  }
}
