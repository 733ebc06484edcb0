package com.garvoza.zbx.ui.activity;

/**
 * Click listener that opens photo selection through PhotoUtils with the activity's base context,
 * for picking a picture on the woman's profile screen.
 */
class WomanSelectPhotoListener implements android.view.View.OnClickListener {
    final UserInfo_Woman_Activity activity;

    WomanSelectPhotoListener(final UserInfo_Woman_Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        com.garvoza.zbx.util.PhotoUtils.selectPhoto(activity.mBaseContext);
    }
}
