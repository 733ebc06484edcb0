/*
 * Click handler that calls PhotoUtils.selectPhoto with the activity's base context and sets no
 * field on the activity itself.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import com.garvoza.zbx.util.PhotoUtils;

class UserInfoEditPhotoPickClickListener implements View.OnClickListener {
  final UserInfoEditActivity activity;

  UserInfoEditPhotoPickClickListener(UserInfoEditActivity activity)
  {
    this.activity = activity;
    return;
  }

  public void onClick(View view)
  {
    PhotoUtils.selectPhoto(this.activity.mBaseContext);
    return;
  }
}
