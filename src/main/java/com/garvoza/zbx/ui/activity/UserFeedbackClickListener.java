/*
 * Debounced click handler created by the UserFeedbackActivity view binder. It forwards the clicked
 * view to the activity's onclick, and ButterKnife's base class drops quick repeat clicks.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserFeedbackClickListener extends DebouncingOnClickListener {
  final UserFeedbackActivity$$ViewBinder binder;
  final UserFeedbackActivity activity;

  UserFeedbackClickListener(UserFeedbackActivity$$ViewBinder binder, UserFeedbackActivity activity)
  {
    super();
    this.binder = binder;
    this.activity = activity;
    return;
  }

  public void doClick(View view)
  {
    this.activity.onclick(view);
    return;
  }
}
