/*
 * Date callback that records the picked timestamp in the activity's birthTimestamp, which
 * UserInfoEditBirthSaveListener later reads when saving.
 */
package com.garvoza.zbx.ui.activity;

import com.garvoza.zbx.widget.dialog.datepicker.OnDateSetListener;

class UserInfoEditBirthPickerListener implements OnDateSetListener {
  final UserInfoEditActivity activity;

  UserInfoEditBirthPickerListener(UserInfoEditActivity activity)
  {
    this.activity = activity;
    return;
  }

  public void onDateSet(long timestamp)
  {
    this.activity.birthTimestamp = timestamp;
    return;
  }
}
