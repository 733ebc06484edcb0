/*
 * Click handler that calls PhotoUtils.takePicture with the activity's base context and stores
 * whatever it returns in the activity's photoPath field.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import com.garvoza.zbx.util.PhotoUtils;

class UserInfoEditCameraClickListener implements View.OnClickListener {
  final UserInfoEditActivity activity;

  UserInfoEditCameraClickListener(UserInfoEditActivity activity)
  {
    this.activity = activity;
    return;
  }

  public void onClick(View view)
  {
    this.activity.photoPath = PhotoUtils.takePicture(this.activity.mBaseContext);
    return;
  }
}
