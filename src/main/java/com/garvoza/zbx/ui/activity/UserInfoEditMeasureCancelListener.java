/*
 * Click listener tied to UserInfoEditActivity whose onClick returns immediately, so a click
 * changes no state.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

class UserInfoEditMeasureCancelListener implements View.OnClickListener {
  final UserInfoEditActivity activity;

  UserInfoEditMeasureCancelListener(UserInfoEditActivity activity)
  {
    this.activity = activity;
    return;
  }

  public void onClick(View view)
  {
    return;
  }
}
