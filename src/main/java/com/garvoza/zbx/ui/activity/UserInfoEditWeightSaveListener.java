/*
 * Click handler that sets the user's weight from weightValue and saves. If no value was picked,
 * whatever weightValue already held is what gets saved.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

class UserInfoEditWeightSaveListener implements View.OnClickListener {
  final UserInfoEditActivity activity;

  UserInfoEditWeightSaveListener(UserInfoEditActivity activity)
  {
    this.activity = activity;
    return;
  }

  public void onClick(View view)
  {
    this.activity.editedUser = this.activity.user;
    this.activity.editedUser.setWeight(this.activity.weightValue);
    this.activity.saveUserInfo(this.activity.editedUser);
    return;
  }
}
