/*
 * Binds the surface in a user's tile to the RTC engine. A userId of 0 is set up as local video;
 * any other id is set up as remote video for that uid in hidden render mode.
 */
package com.garvoza.zbx.ui.av;

import android.util.Log;
import android.view.SurfaceView;
import android.view.ViewGroup;

import io.agora.rtc.video.VideoCanvas;

class SetupVideoRunnable implements Runnable {
    final AvActivity activity;
    final int userId;

    SetupVideoRunnable(AvActivity activity, int userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void run() {
        ViewGroup parent = activity.findTileByUid(userId);
        // With no tile, or no surface inside the tile, video is never enabled and nothing is
        // bound.
        if (parent == null) {
            return;
        }
        SurfaceView surface = activity.findSurfaceView(parent, false);
        if (surface == null) {
            return;
        }
        activity.rtcEngine.enableVideo();
        int ret = userId == 0
                ? activity.rtcEngine.setupLocalVideo(new VideoCanvas(surface))
                : activity.rtcEngine.setupRemoteVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, userId));
        // A negative return from the setup call is a failure, and it is only logged.
        if (ret < 0) {
            Log.e("AGORA_SDK", "Failed to call rtcEngine.setupRemoteVideo for user " + userId);
        }
    }
}
