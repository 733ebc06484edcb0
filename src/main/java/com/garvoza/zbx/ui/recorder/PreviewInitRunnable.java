/*
 * Sizes the preview surface and loads the recorded video into the video view. It reads the surface
 * layout's width, so it has to run after that layout has been measured.
 */
package com.garvoza.zbx.ui.recorder;

import android.view.ViewGroup;

import com.garvoza.zbx.ui.activity.BaseActivity;

class PreviewInitRunnable implements Runnable {

	final MediaPreviewActivity activity;

	PreviewInitRunnable(MediaPreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		int surfaceW = activity.surfaceLayout.getWidth();

		// Keeps a 720:405 frame ratio; for example, a width of 1080 gives 1080 * 405 / 720 = 607
		// after truncation.
		activity.frameHeight = (int) ((surfaceW * 405F) / 720F);

		ViewGroup.LayoutParams lp = activity.surfaceLayout.getLayoutParams();
		lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
		lp.height = BaseActivity.mScreenWidth;
		activity.surfaceLayout.setLayoutParams(lp);

		// The video file path comes from the "output" extra of the intent that launched the
		// preview.
		activity.videoView.setVideoPath(activity.getIntent().getStringExtra("output"));
		activity.videoView.requestFocus();
	}
}
