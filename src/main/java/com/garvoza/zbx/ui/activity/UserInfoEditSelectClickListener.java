/*
 * Debounced click handler created by the UserInfoEditSelectActivity view binder. It forwards the
 * clicked view to that activity's onClick, and ButterKnife's base class drops rapid repeat clicks.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserInfoEditSelectClickListener extends DebouncingOnClickListener {
  final UserInfoEditSelectActivity$$ViewBinder binder;
  final UserInfoEditSelectActivity activity;

  UserInfoEditSelectClickListener(UserInfoEditSelectActivity$$ViewBinder binder, UserInfoEditSelectActivity activity)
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
