/*
 * Debounced click handler made by the UserInfoEditActivity view binder. Each accepted click hands
 * its view to the activity's onClick, and ButterKnife's base class drops rapid repeats.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserInfoEditBackClickListener extends DebouncingOnClickListener {
  final UserInfoEditActivity$$ViewBinder binder;
  final UserInfoEditActivity activity;

  UserInfoEditBackClickListener(UserInfoEditActivity$$ViewBinder binder, UserInfoEditActivity activity)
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
