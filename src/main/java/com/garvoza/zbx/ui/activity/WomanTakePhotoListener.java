package com.garvoza.zbx.ui.activity;

/**
 * Click listener that starts a camera capture through PhotoUtils and keeps the file path it
 * returns in the activity's cameraPhotoPath, overwriting any earlier path.
 */
class WomanTakePhotoListener implements android.view.View.OnClickListener {
    final UserInfo_Woman_Activity activity;

    WomanTakePhotoListener(final UserInfo_Woman_Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        activity.cameraPhotoPath = com.garvoza.zbx.util.PhotoUtils.takePicture(activity.mBaseContext);
    }
}
