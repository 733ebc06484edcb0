/*
 * Hides the activity's focus indicator view when the camera finishes an auto-focus attempt,
 * whether it succeeded or failed.
 */
package com.garvoza.zbx.ui.recorder;

import android.hardware.Camera;
import android.view.View;

class AutoFocusListener implements Camera.AutoFocusCallback {

	final MediaRecorderActivity activity;

	AutoFocusListener(MediaRecorderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		activity.focusView.setVisibility(View.GONE);
	}

};
