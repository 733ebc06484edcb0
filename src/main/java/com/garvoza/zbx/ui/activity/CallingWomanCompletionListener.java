/*
 * Restarts the Calling_Woman_Activity ringtonePlayer whenever playback completes, so the ringtone
 * loops. The null check skips the restart once the activity's ringtonePlayer is null.
 */
package com.garvoza.zbx.ui.activity;

import android.media.MediaPlayer;

class CallingWomanCompletionListener implements MediaPlayer.OnCompletionListener {
    final Calling_Woman_Activity activity;

    CallingWomanCompletionListener(Calling_Woman_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (activity.ringtonePlayer != null) {
            activity.ringtonePlayer.start();
        }
    }
}
