/*
 * Debounced click listener for the simple registration screen. ButterKnife's base ignores clicks
 * that repeat too quickly, then doClick passes the clicked view to the activity's onclick.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterSimpleFourthClickListener extends DebouncingOnClickListener {
  final Register_Simple_Activity$$ViewBinder binder;

  final Register_Simple_Activity activity;

  RegisterSimpleFourthClickListener(Register_Simple_Activity$$ViewBinder binder,
      Register_Simple_Activity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onclick(view);
  }
}
