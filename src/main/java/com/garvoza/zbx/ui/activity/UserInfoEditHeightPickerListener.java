/*
 * Number callback that stores the picked height in heightValue, which
 * UserInfoEditHeightSaveListener later writes onto the user.
 */
package com.garvoza.zbx.ui.activity;

import com.garvoza.zbx.widget.dialog.NumberCallback;

class UserInfoEditHeightPickerListener implements NumberCallback {
  final UserInfoEditActivity activity;

  UserInfoEditHeightPickerListener(UserInfoEditActivity activity)
  {
    this.activity = activity;
    return;
  }

  public void onNumberSelected(int height)
  {
    this.activity.heightValue = height;
    return;
  }
}
