package com.garvoza.zbx.ui.activity;

import android.view.View;

import com.garvoza.zbx.R;

/**
 * When the profile video finishes playing, shows the preview image again and puts the play icon
 * back on the play button, making it visible so the user can restart playback.
 */
class VideoCompletionListener implements android.media.MediaPlayer.OnCompletionListener {
    final UserInfo_W_to_M_Activity activity;

    VideoCompletionListener(final UserInfo_W_to_M_Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCompletion(android.media.MediaPlayer mp) {
        activity.image_preview.setVisibility(View.VISIBLE);
        activity.btn_video_play.setImageResource(R.drawable.btn_video_play);
        activity.btn_video_play.setVisibility(View.VISIBLE);
    }
}
