/*
 * Forwards a debounced click on a view bound in Calling_Woman_Activity to the activity's shared
 * OnClick method, passing the clicked view. ButterKnife's base class ignores rapid repeat taps.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallingWomanFirstClickListener extends DebouncingOnClickListener {
  final Calling_Woman_Activity$$ViewBinder binder;
  final Calling_Woman_Activity activity;

  CallingWomanFirstClickListener(Calling_Woman_Activity$$ViewBinder calling_Woman_Activity$$ViewBinder, Calling_Woman_Activity activity) {
    binder = calling_Woman_Activity$$ViewBinder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.OnClick(view);
  }
}
