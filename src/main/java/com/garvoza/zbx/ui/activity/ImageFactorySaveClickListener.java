/*
 * Saves the current picture to storage and ends the image screen with RESULT_OK and the saved
 * location in the "path" extra, also kept in savedPath.
 */
package com.garvoza.zbx.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garvoza.zbx.util.PhotoUtils;

class ImageFactorySaveClickListener implements View.OnClickListener{
  final ImageFactoryActivity activity;

  ImageFactorySaveClickListener(ImageFactoryActivity activity){
    this.activity = activity;
  }

  public void onClick(View view)
  {
    // Step 1 saves the filtered bitmap as shown; every other step, including 0, crops the crop
    // view's image first and saves that.
    if(activity.currentStep == 1){
      activity.savedPath = PhotoUtils.savePhotoToSDCard(activity.filterView.getBitmap());
      Intent intent = new Intent();
      intent.putExtra("path", activity.savedPath);
      activity.setResult(Activity.RESULT_OK,intent);
      activity.finish();
    }else{
      activity.savedPath = PhotoUtils.savePhotoToSDCard(activity.cropView.cropAndSave());
      Intent intent = new Intent();
      intent.putExtra("path", activity.savedPath);
      activity.setResult(Activity.RESULT_OK,intent);
      activity.finish();
    }
  }
}
