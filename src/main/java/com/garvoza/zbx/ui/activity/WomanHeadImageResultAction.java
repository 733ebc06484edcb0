package com.garvoza.zbx.ui.activity;

import com.garvoza.zbx.widget.image.ImageLoader;

import com.garvoza.zbx.R;

/**
 * Result step of an AsyncJob on the woman's profile screen that may reload both head images from
 * the user's face URL.
 */
class WomanHeadImageResultAction implements com.garvoza.zbx.util.AsyncJob.AsyncResultAction {
    final UserInfo_Woman_Activity activity;

    WomanHeadImageResultAction(final UserInfo_Woman_Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResult(Object resObj) {
        refreshHeadImages((Boolean) resObj);
    }

    void refreshHeadImages(Boolean res) {
        // Only a current user not in the AUTH state gets both images reloaded, with no transform
        // and header_loading as placeholder; otherwise the images stay unchanged.
        if (com.garvoza.zbx.AppGlobals.currentUser.getAuth() != com.garvoza.zbx.enums.AuthStateEnum.AUTH.getType()) {
            ImageLoader.loadImage(activity, null, activity.user.getFace(), activity.image_user_head_blur, R.drawable.header_loading);
            ImageLoader.loadImage(activity, null, activity.user.getFace(), activity.image_user_info_head, R.drawable.header_loading);
        }
    }
}
