package com.garvoza.zbx.adapter;

import android.view.View;
import android.widget.ImageView;

import com.waynell.videolist.widget.TextureVideoView;
import com.garvoza.zbx.R;

/**
 * Toggles playback on tap and shows the play icon only while paused.
 */
class UnLoginVideoToggleListener implements View.OnClickListener {
    final UnLoginHotGirlAdapter adapter;
    final TextureVideoView videoView;
    final ImageView playIconView;

    UnLoginVideoToggleListener(UnLoginHotGirlAdapter hotGirlAdapter, TextureVideoView videoView, ImageView playIconView) {
        this.adapter = hotGirlAdapter;
        this.videoView = videoView;
        this.playIconView = playIconView;
    }

    @Override
    public void onClick(View v) {
        // While it plays, pause() is called and the icon is shown. Otherwise resume() is called and the
        // icon is hidden.
        if (videoView.isPlaying()) {
            videoView.pause();
            // findViewById checks the view itself first, so this is playIconView when its id is
            // play_button.
            playIconView.findViewById(R.id.play_button).setVisibility(View.VISIBLE);
        } else {
            videoView.resume();
            playIconView.findViewById(R.id.play_button).setVisibility(View.GONE);
        }
    }
}
