/*
 * Click listener that starts photo selection through PhotoUtils.selectPhoto, using the
 * registration-info activity's mBaseContext.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import com.garvoza.zbx.util.PhotoUtils;

class RegisterInfoPickPhotoListener implements View.OnClickListener {
  final RegisterInfoActivity activity;

  RegisterInfoPickPhotoListener(RegisterInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    PhotoUtils.selectPhoto(activity.mBaseContext);
  }
}
