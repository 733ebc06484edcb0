/*
 * Closes the image screen on click without setting a result here, so the caller gets whatever
 * result was set earlier, canceled by default.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

class ImageFactoryFinishClickListener implements View.OnClickListener{
  final ImageFactoryActivity activity;

  ImageFactoryFinishClickListener(ImageFactoryActivity activity){
    this.activity = activity;
  }

  public void onClick(View view){
    activity.finish();
  }
}
