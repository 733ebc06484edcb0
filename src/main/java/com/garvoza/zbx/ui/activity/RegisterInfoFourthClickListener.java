/*
 * Debounced click listener for the registration-info screen. ButterKnife's base ignores clicks
 * that repeat too quickly, then doClick passes the clicked view on to the activity's onViewClick.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterInfoFourthClickListener extends DebouncingOnClickListener {
  final RegisterInfoActivity$$ViewBinder binder;

  final RegisterInfoActivity activity;

  RegisterInfoFourthClickListener(RegisterInfoActivity$$ViewBinder binder,
      RegisterInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClick(view);
  }
}
