/*
 * Rotates the image in the view that matches the current step, which is the crop view at step 0
 * and the filter view at step 1.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

class ImageFactoryRotateClickListener implements View.OnClickListener{
  final ImageFactoryActivity activity;

  ImageFactoryRotateClickListener(ImageFactoryActivity activity){
    this.activity = activity;
  }

  public void onClick(View view)
  {
    // Any other step value does nothing, and a null view for the current step skips the rotation.
    switch(activity.currentStep){
    case 0:
      if(activity.cropView != null){
        activity.cropView.Rotate();
      }
      break;
    case 1:
      if(activity.filterView != null){
        activity.filterView.Rotate();
      }
      break;
    }
  }
}
