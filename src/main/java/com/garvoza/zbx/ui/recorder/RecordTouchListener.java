/*
 * Sends presses on the camera area to checkCameraFocus, but only while a recorder exists and
 * focusEnabled is set. Otherwise the touch is left unconsumed.
 */
package com.garvoza.zbx.ui.recorder;

import android.view.MotionEvent;
import android.view.View;

class RecordTouchListener implements View.OnTouchListener {

	final MediaRecorderActivity activity;

	RecordTouchListener(MediaRecorderActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (activity.recorder == null || !activity.focusEnabled)
			return false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The result of checkCameraFocus does not change the return value, because a down
			// event is consumed either way.
			if (activity.checkCameraFocus(event)) {
				return true;
			}
			return true;
		case MotionEvent.ACTION_UP:
			return true;
		default:
			return true;
		}
	}
}
