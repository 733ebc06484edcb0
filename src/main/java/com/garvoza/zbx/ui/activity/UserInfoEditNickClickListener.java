/*
 * Debounced click handler made by the UserInfoEditActivity view binder. It forwards the clicked
 * view to the activity's onClick, and ButterKnife's base class drops quick repeat clicks.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserInfoEditNickClickListener extends DebouncingOnClickListener {
  final UserInfoEditActivity$$ViewBinder binder;
  final UserInfoEditActivity activity;

  UserInfoEditNickClickListener(UserInfoEditActivity$$ViewBinder binder, UserInfoEditActivity activity)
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
