/*
 * Resizes the top layout of the calling screen and loads the user's first media URL into its video
 * view.
 */
package com.garvoza.zbx.ui.activity;

import android.view.ViewGroup;

class CallingManVideoLayoutRunnable implements Runnable {
    final Calling_Man_Activity activity;

    CallingManVideoLayoutRunnable(Calling_Man_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ViewGroup.LayoutParams layoutParams = activity.layout_top.getLayoutParams();
        // -1 is MATCH_PARENT, and the height equals the screen width. On a full-width parent of a
        // 1080-pixel-wide screen, the area is 1080×1080.
        layoutParams.width = -1;
        layoutParams.height = BaseActivity.mScreenWidth;
        activity.layout_top.setLayoutParams(layoutParams);
        // Only entry 0 of getMediaUrls is played.
        activity.videoView.setVideoPath(activity.user.getMediaUrls().get(0));
        activity.videoView.requestFocus();
    }
}
