package com.garvoza.zbx.ui.recorder;

import android.view.MotionEvent;
import android.view.View;

class RecordButtonTouchListener implements View.OnTouchListener {

	final MediaRecorderActivity activity;

	RecordButtonTouchListener(MediaRecorderActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (activity.mediaRecorder == null) {
			return false;
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Recording starts only under the 10000 ms total limit and while recording is not
				// disabled.
				if (activity.mediaObject.getDuration() < 10000 && !activity.isRecordDisabled()) {
					activity.startRecord();
				}
				return true;
			case MotionEvent.ACTION_UP:
				// Release only stops a recording that is running; reaching 10000 ms then finishes
				// as if the finish button were tapped.
				if (activity.recording) {
					activity.stopRecord();
					if(activity.mediaObject.getDuration()>=10000){
						activity.finishButton.performClick();
					}
				}
				return true;
			default:
				return true;
		}
	}
}
