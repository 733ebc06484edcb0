/*
 * Debounced click handler built by the UserInfoEditActivity view binder. Each accepted click hands
 * its view to the activity's onClick, and rapid repeat clicks are swallowed by ButterKnife's base
 * class.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserInfoEditCancelClickListener extends DebouncingOnClickListener {
  final UserInfoEditActivity$$ViewBinder binder;
  final UserInfoEditActivity activity;

  UserInfoEditCancelClickListener(UserInfoEditActivity$$ViewBinder binder, UserInfoEditActivity activity)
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
