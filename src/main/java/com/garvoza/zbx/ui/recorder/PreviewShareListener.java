package com.garvoza.zbx.ui.recorder;

import android.view.View;

import com.garvoza.zbx.model.user.UserMedia;
import com.garvoza.zbx.net.task.DeleteVideoTask;

/**
 * Confirm action of the delete dialog: runs DeleteVideoTask on the preview activity, reached
 * through the parent listener, for the media's id.
 */
class PreviewShareListener implements View.OnClickListener {
    final PreviewDeleteListener parent;
    final UserMedia media;

    PreviewShareListener(PreviewDeleteListener parent, UserMedia media) {
        this.parent = parent;
        this.media = media;
    }

    @Override
    public void onClick(View v) {
        new DeleteVideoTask(parent.activity).deleteVideo(media.getMid());
    }
}
