/*
 * Handles the dialog button that discards a recording: it deletes the activity's media object,
 * then closes the recorder with a slide-right exit animation.
 */
package com.garvoza.zbx.ui.recorder;

import android.content.DialogInterface;

import com.garvoza.zbx.R;

class DiscardClickListener implements DialogInterface.OnClickListener {

	final MediaRecorderActivity activity;

	DiscardClickListener(MediaRecorderActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.mediaObject.delete();
		activity.finish();
		activity.overridePendingTransition(R.anim.zb_none,
				R.anim.activity_slide_right_out);
	}
}
