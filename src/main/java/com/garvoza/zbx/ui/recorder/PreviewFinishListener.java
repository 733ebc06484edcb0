package com.garvoza.zbx.ui.recorder;

import android.view.View;

/**
 * Closes the preview activity when its back button is tapped, with no confirmation.
 */
class PreviewFinishListener implements View.OnClickListener {
    final MediaPreviewActivity activity;

    PreviewFinishListener(MediaPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
