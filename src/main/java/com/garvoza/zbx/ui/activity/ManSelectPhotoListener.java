package com.garvoza.zbx.ui.activity;

/**
 * Click listener that opens photo selection through PhotoUtils using the activity's base context,
 * for choosing a picture on the man's profile screen.
 */
class ManSelectPhotoListener implements android.view.View.OnClickListener {
    final UserInfo_Man_Activity activity;

    ManSelectPhotoListener(final UserInfo_Man_Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        com.garvoza.zbx.util.PhotoUtils.selectPhoto(activity.mBaseContext);
    }
}
