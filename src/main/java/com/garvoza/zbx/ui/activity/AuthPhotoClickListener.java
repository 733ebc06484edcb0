/*
 * Forwards a click on a view bound in AuthPhotoActivity to the activity's Onclick method. The
 * ButterKnife base class ignores a rapid repeat tap, so doClick runs once per burst.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AuthPhotoClickListener extends DebouncingOnClickListener {
  final AuthPhotoActivity$$ViewBinder binder;
  final AuthPhotoActivity activity;

  AuthPhotoClickListener(AuthPhotoActivity$$ViewBinder authPhotoActivity$$ViewBinder, AuthPhotoActivity activity) {
    binder = authPhotoActivity$$ViewBinder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.Onclick(view);
  }
}
