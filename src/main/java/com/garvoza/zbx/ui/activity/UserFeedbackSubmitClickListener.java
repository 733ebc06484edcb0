/*
 * Debounced click handler built by the UserFeedbackActivity view binder. Each accepted click goes
 * to the activity's onclick with its view, and rapid repeats are swallowed by ButterKnife's base
 * class.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserFeedbackSubmitClickListener extends DebouncingOnClickListener {
  final UserFeedbackActivity$$ViewBinder binder;
  final UserFeedbackActivity activity;

  UserFeedbackSubmitClickListener(UserFeedbackActivity$$ViewBinder binder, UserFeedbackActivity activity)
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
