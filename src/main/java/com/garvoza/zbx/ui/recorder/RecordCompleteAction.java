/*
 * Runs when an async job finishes. It dismisses the progress dialog, shows a completion toast and
 * opens MediaPreviewActivity with the recording's details. It then finishes the recorder screen.
 * The Boolean result is passed along but never read.
 */
package com.garvoza.zbx.ui.recorder;

import android.content.Intent;
import android.os.Bundle;

import com.garvoza.zbx.R;
import com.garvoza.zbx.util.AsyncJob;

class RecordCompleteAction implements AsyncJob.AsyncResultAction<Boolean> {
	
	final MediaRecorderActivity activity;
	
	RecordCompleteAction(MediaRecorderActivity activity) {
		this.activity=activity;
	}

	/**
	 * 跳转到视频预览界面
	 */
	public void jumpToPreview(Boolean result) {
		activity.dismissProgressDialog();

		activity.showCustomToast("录制完成");
		Intent intent = new Intent(activity, MediaPreviewActivity.class);
		// The phone and the auth flag are forwarded only when the launching intent had isAuth set
		// to true.
		if (activity.getIntent().getBooleanExtra("isAuth", false)) {
			intent.putExtra("phone", activity.getIntent().getStringExtra("phone"));
			intent.putExtra("isAuth", true);
		}
		// Starting from the launching intent's extras carries them over to the preview. A fresh
		// Bundle is used when the intent had none.
		Bundle b = activity.getIntent().getExtras();
		if (b == null)
			b = new Bundle();
		b.putSerializable("extra_media_object", activity.mediaObject);
		b.putString("output", activity.mediaObject.getOutputTempVideoPath());
		b.putString("image", activity.thumbnailPath);
		b.putBoolean("Rebuild", activity.rebuild);
		// The preview screen receives the media object, the temp video path, the thumbnail path,
		// the rebuild flag and a fixed state of 2.
		b.putInt("state", 2);
		intent.putExtras(b);
		activity.startActivity(intent);

		// rebuild is reset only after its current value has been written into the bundle.
		activity.rebuild = false;
		activity.finish();
		activity.overridePendingTransition(R.anim.zb_none,
				R.anim.activity_slide_right_out);
	}

	@Override
	public void onResult(Boolean result) {
		jumpToPreview(result);
	}
}
