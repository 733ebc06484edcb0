package com.garvoza.zbx.ui.activity;

import com.garvoza.zbx.widget.image.CircleCrop;
import com.garvoza.zbx.widget.image.ImageLoader;

import com.garvoza.zbx.R;

class ManHeadImageResultAction implements com.garvoza.zbx.util.AsyncJob.AsyncResultAction {
    final UserInfo_Man_Activity activity;

    ManHeadImageResultAction(final UserInfo_Man_Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResult(Object resObj) {
        showHeadImages((Boolean) resObj);
    }

    /**
     * Loads both images whatever the Boolean result is. The blurred backdrop falls back to a
     * default circle photo chosen by the user's sex; the circle-cropped avatar falls back to
     * header_loading.
     */
    void showHeadImages(Boolean res) {
        // 头像模糊度
        ImageLoader.loadBlurredImage(activity, null, activity.userModel.getFace(),
                activity.image_user_head_blur,
                com.garvoza.zbx.util.AiAiUtil.getHeadDefaultCirclePhoto(activity.userModel.getSex()));

        // 头像
        ImageLoader.loadImage(activity, CircleCrop.getInstance(activity),
                activity.userModel.getFace(), activity.image_user_info_head, R.drawable.header_loading);
    }
}
