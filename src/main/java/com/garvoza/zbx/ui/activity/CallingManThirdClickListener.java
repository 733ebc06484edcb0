/*
 * Hands a debounced click on a bound Calling_Man_Activity view to the activity's common OnClick
 * method, unchanged. Quick repeat taps are ignored by ButterKnife's debouncing base class.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallingManThirdClickListener extends DebouncingOnClickListener {
  final Calling_Man_Activity$$ViewBinder binder;
  final Calling_Man_Activity activity;

  CallingManThirdClickListener(Calling_Man_Activity$$ViewBinder calling_Man_Activity$$ViewBinder, Calling_Man_Activity activity) {
    binder = calling_Man_Activity$$ViewBinder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.OnClick(view);
  }
}
