/*
 * When the media player reports completion, tells the activity's videoView that playback finished
 * by calling its onPlayCompleted method.
 */
package com.garvoza.zbx.ui.activity;

import android.media.MediaPlayer;

class CallingManVideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final Calling_Man_Activity activity;

    CallingManVideoCompletionListener(Calling_Man_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        activity.videoView.onPlayCompleted();
    }
}
