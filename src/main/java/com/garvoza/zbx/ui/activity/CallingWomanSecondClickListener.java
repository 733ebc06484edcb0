/*
 * Sends a debounced click from a bound Calling_Woman_Activity view to the activity's common
 * OnClick method, unchanged. Taps that repeat too quickly are dropped by
 * DebouncingOnClickListener.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallingWomanSecondClickListener extends DebouncingOnClickListener {
  final Calling_Woman_Activity$$ViewBinder binder;
  final Calling_Woman_Activity activity;

  CallingWomanSecondClickListener(Calling_Woman_Activity$$ViewBinder calling_Woman_Activity$$ViewBinder, Calling_Woman_Activity activity) {
    binder = calling_Woman_Activity$$ViewBinder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.OnClick(view);
  }
}
