/*
 * Debounced click handler made by the UserInfoEditSelectActivity view binder. Each accepted click
 * hands its view to that activity's onClick, and quick repeats are dropped by ButterKnife's base
 * class.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserInfoEditSelectSecondClickListener extends DebouncingOnClickListener {
  final UserInfoEditSelectActivity$$ViewBinder binder;
  final UserInfoEditSelectActivity activity;

  UserInfoEditSelectSecondClickListener(UserInfoEditSelectActivity$$ViewBinder binder, UserInfoEditSelectActivity activity)
  {
    super();
    this.binder = binder;
    this.activity = activity;
    return;
  }

  public void doClick(View view)
  {
    this.activity.onClick(view);
    return;
  }
}
