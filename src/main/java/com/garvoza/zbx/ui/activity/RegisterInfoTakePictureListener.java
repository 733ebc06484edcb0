/*
 * Click listener that starts a capture with PhotoUtils.takePicture on mBaseContext and stores the
 * path it returns in the activity's tempImagePath.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import com.garvoza.zbx.util.PhotoUtils;

class RegisterInfoTakePictureListener implements View.OnClickListener {
  final RegisterInfoActivity activity;

  RegisterInfoTakePictureListener(RegisterInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.tempImagePath = PhotoUtils.takePicture(activity.mBaseContext);
  }
}
