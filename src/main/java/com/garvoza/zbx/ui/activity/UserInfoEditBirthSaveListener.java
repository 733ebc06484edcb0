/*
 * Click handler that writes the stored birthTimestamp onto the user and passes the user to
 * saveUserInfo.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

class UserInfoEditBirthSaveListener implements View.OnClickListener {
  final UserInfoEditActivity activity;

  UserInfoEditBirthSaveListener(UserInfoEditActivity activity)
  {
    this.activity = activity;
    return;
  }

  public void onClick(View view)
  {
    // After this, editedUser and user name the same object, so setBirth changes both.
    this.activity.editedUser = this.activity.user;
    this.activity.editedUser.setBirth(this.activity.birthTimestamp);
    this.activity.saveUserInfo(this.activity.editedUser);
    return;
  }
}
