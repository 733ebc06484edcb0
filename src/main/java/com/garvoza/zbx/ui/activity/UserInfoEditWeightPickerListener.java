/*
 * Value callback that stores the picked weight in weightValue, which
 * UserInfoEditWeightSaveListener later writes onto the user.
 */
package com.garvoza.zbx.ui.activity;

import com.garvoza.zbx.widget.dialog.ValueCallback;

class UserInfoEditWeightPickerListener implements ValueCallback {
  final UserInfoEditActivity activity;

  UserInfoEditWeightPickerListener(UserInfoEditActivity activity)
  {
    this.activity = activity;
    return;
  }

  public void onValueSelected(int weight)
  {
    this.activity.weightValue = weight;
    return;
  }
}
