/*
 * Calls start on the activity's ringtonePlayer each time it reports completion, so the ringtone
 * loops for as long as this listener stays attached.
 */
package com.garvoza.zbx.ui.activity;

import android.media.MediaPlayer;

class CallingManMusicCompletionListener implements MediaPlayer.OnCompletionListener {
    final Calling_Man_Activity activity;

    CallingManMusicCompletionListener(Calling_Man_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        activity.ringtonePlayer.start();
    }
}
