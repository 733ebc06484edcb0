/*
 * Click listener tied to UserInfoEditActivity whose onClick returns immediately, so a click
 * changes no state.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

class UserInfoEditGirlTypeCancelListener implements View.OnClickListener {
  final UserInfoEditActivity activity;

  UserInfoEditGirlTypeCancelListener(UserInfoEditActivity activity)
  {
    this.activity = activity;
    return;
  }

  public void onClick(View view)
  {
    return;
  }
}
