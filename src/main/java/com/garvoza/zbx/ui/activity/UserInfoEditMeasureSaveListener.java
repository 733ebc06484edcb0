/*
 * Click handler that moves the stored measurements onto the user and then saves the user.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

class UserInfoEditMeasureSaveListener implements View.OnClickListener {
  final UserInfoEditActivity activity;

  UserInfoEditMeasureSaveListener(UserInfoEditActivity activity)
  {
    this.activity = activity;
    return;
  }

  public void onClick(View view)
  {
    this.activity.editedUser = this.activity.user;
    // bust is stored as the size number followed by the cup text
    this.activity.editedUser.setBust(this.activity.bustSize + this.activity.cupSize);
    this.activity.editedUser.setWaistline(this.activity.waistSize);
    this.activity.editedUser.setHipline(this.activity.hipSize);
    this.activity.saveUserInfo(this.activity.editedUser);
    return;
  }
}
