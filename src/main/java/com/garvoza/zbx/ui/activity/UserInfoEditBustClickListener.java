/*
 * Debounced click handler created by the UserInfoEditActivity view binder. It passes the clicked
 * view to the activity's onClick, and ButterKnife's base class drops quick repeat clicks.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserInfoEditBustClickListener extends DebouncingOnClickListener {
  final UserInfoEditActivity$$ViewBinder binder;
  final UserInfoEditActivity activity;

  UserInfoEditBustClickListener(UserInfoEditActivity$$ViewBinder binder, UserInfoEditActivity activity)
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
