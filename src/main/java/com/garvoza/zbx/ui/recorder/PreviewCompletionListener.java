/*
 * When the preview video finishes playing, logs the event and sets the activity's toggle button
 * back to the play icon, the same icon onPause sets.
 */
package com.garvoza.zbx.ui.recorder;

import android.media.MediaPlayer;
import android.util.Log;

import com.garvoza.zbx.R;

class PreviewCompletionListener implements MediaPlayer.OnCompletionListener {
    final MediaPreviewActivity activity;

    PreviewCompletionListener(MediaPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.d("MediaPreviewActivity", "onCompletion ");
        activity.playToggle.setBackgroundResource(R.drawable.record_play_selector);
    }
}
