/*
 * Handles back on the two-step image screen by either cancelling the screen with no result or
 * moving from the filter step back to the crop step.
 */
package com.garvoza.zbx.ui.activity;

import android.app.Activity;
import android.view.View;

import com.garvoza.zbx.R;

class ImageFactoryBackClickListener implements View.OnClickListener{
  final ImageFactoryActivity activity;

  ImageFactoryBackClickListener(ImageFactoryActivity activity){
    this.activity = activity;
  }

  public void onClick(View view)
  {
    // At step 0 (crop), or when opened for filtering only, back cancels the screen instead
    // of stepping back.
    if (activity.currentStep == 0) {
      activity.setResult(Activity.RESULT_CANCELED);
      activity.finish();
    }
    else if ("fliter".equals(activity.openType)) {
      activity.setResult(Activity.RESULT_CANCELED);
      activity.finish();
    }
    else {
      // Any other case is step 1 of a full crop-then-filter run; the push-right animations are set
      // before showPrevious so this flip slides back toward the crop page.
      activity.currentStep = 0;
      activity.showCropStep();
      activity.viewFlipper.setInAnimation(activity, R.anim.push_right_in);
      activity.viewFlipper.setOutAnimation(activity, R.anim.push_right_out);
      activity.viewFlipper.showPrevious();
    }
  }
}
