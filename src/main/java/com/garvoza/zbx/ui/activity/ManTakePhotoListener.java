package com.garvoza.zbx.ui.activity;

/**
 * Click listener that starts taking a camera photo through PhotoUtils and stores the path it
 * returns in the activity's cameraPhotoPath, replacing any earlier path.
 */
class ManTakePhotoListener implements android.view.View.OnClickListener {
    final UserInfo_Man_Activity activity;

    ManTakePhotoListener(final UserInfo_Man_Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        activity.cameraPhotoPath = com.garvoza.zbx.util.PhotoUtils.takePicture(activity.mBaseContext);
    }
}
