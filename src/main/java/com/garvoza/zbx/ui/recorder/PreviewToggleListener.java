package com.garvoza.zbx.ui.recorder;

import android.view.View;

/**
 * Forwards taps on the preview's play button to togglePlayback, which hides the cover and plays or
 * pauses.
 */
class PreviewToggleListener implements View.OnClickListener {
    final MediaPreviewActivity activity;

    PreviewToggleListener(MediaPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.togglePlayback();
    }
}
