package com.garvoza.zbx.adapter;

import android.view.View;
import android.widget.ImageView;

import com.waynell.videolist.widget.TextureVideoView;
import com.garvoza.zbx.R;

/**
 * Taps on the video pause or resume it. The play icon's visibility follows the state.
 */
class VideoToggleListener implements View.OnClickListener {
    final HotGirlAdapter adapter;
    final TextureVideoView videoView;
    final ImageView playIconView;

    VideoToggleListener(HotGirlAdapter hotGirlAdapter, TextureVideoView videoView, ImageView playIconView) {
        this.adapter = hotGirlAdapter;
        this.videoView = videoView;
        this.playIconView = playIconView;
    }

    @Override
    public void onClick(View v) {
        // While it plays, pause() is called and the play icon is shown. Otherwise resume() is called and
        // the icon is hidden.
        if (videoView.isPlaying()) {
            videoView.pause();
            // findViewById on a view also matches that view itself, so this is playIconView when
            // its id is play_button.
            playIconView.findViewById(R.id.play_button).setVisibility(View.VISIBLE);
        } else {
            videoView.resume();
            playIconView.findViewById(R.id.play_button).setVisibility(View.GONE);
        }
    }
}
