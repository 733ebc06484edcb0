/*
 * Handles the preview's action button. It first shows the cover and pauses playback, then acts on
 * the activity's mediaState: 2 asks VideoUploadTask for an upload token for the "output" file, 1
 * asks for confirmation before deleting the intent's "UserMedia", and 0 does nothing.
 */
package com.garvoza.zbx.ui.recorder;

import android.view.View;

import com.garvoza.zbx.model.user.UserMedia;
import com.garvoza.zbx.net.task.VideoUploadTask;
import com.garvoza.zbx.widget.dialog.MessageDialog;

class PreviewDeleteListener implements View.OnClickListener {
    final MediaPreviewActivity activity;

    PreviewDeleteListener(MediaPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.coverView.setVisibility(View.VISIBLE);
        if (activity.videoView.isPlaying()) {
            activity.videoView.pause();
        }
        if (activity.mediaState == 2) {
            // Seconds with integer division, capped at 10: 7800 ms gives 7, and 12500 ms gives 12,
            // which becomes 10.
            int duration = activity.videoView.getDuration() / 1000;
            VideoUploadTask task = new VideoUploadTask(activity);
            task.requestVideoToken(activity.getIntent().getStringExtra("output"), duration <= 10 ? duration : 10);
        } else if (activity.mediaState == 1) {
            UserMedia mediaVideo = (UserMedia) activity.getIntent().getSerializableExtra("UserMedia");
            // The dialog's cancel button does nothing, and its confirm button deletes the media
            // through PreviewShareListener.
            new MessageDialog(activity).build().setMessage("确定删除视频?").centerMessage().setCancelButton("取消", new CancelClickListener(this))
            .setConfirmButton("确定", new PreviewShareListener(this, mediaVideo)).show();
        }
    }
}
