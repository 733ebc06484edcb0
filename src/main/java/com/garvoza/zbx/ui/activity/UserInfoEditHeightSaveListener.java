/*
 * Click handler that sets the user's height from heightValue and saves. If no number was picked,
 * whatever heightValue already held is what gets saved.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

class UserInfoEditHeightSaveListener implements View.OnClickListener {
  final UserInfoEditActivity activity;

  UserInfoEditHeightSaveListener(UserInfoEditActivity activity)
  {
    this.activity = activity;
    return;
  }

  public void onClick(View view)
  {
    this.activity.editedUser = this.activity.user;
    this.activity.editedUser.setHeight(this.activity.heightValue);
    this.activity.saveUserInfo(this.activity.editedUser);
    return;
  }
}
