package com.garvoza.zbx.ui.activity;

import android.view.ViewGroup;

/**
 * Runnable that sizes the video area and then points the VideoView at the media URL from the
 * user's ext data, requesting focus for it.
 */
class VideoSetupRunnable implements Runnable {
    final UserInfo_W_to_M_Activity activity;

    VideoSetupRunnable(final UserInfo_W_to_M_Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        ViewGroup.LayoutParams lp = activity.video_layout.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Height is set to the screen width, so the area is square at full width: a screen 1080 px
        // wide gives a 1080 by 1080 video box.
        lp.height = BaseActivity.mScreenWidth;
        activity.video_layout.setLayoutParams(lp);
        activity.videoView.setVideoPath(activity.userWrap.getExt().getMediaUrl());
        activity.videoView.requestFocus();
    }
}
