/*
 * Drives recording from presses on the record button. A press starts a segment, and a release
 * stops it. When the release brings the total to the 10000 ms limit or past it, the code clicks
 * switchButton itself.
 */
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
		if (activity.recorder == null) {
			// Without a recorder the touch is not consumed, so no later events of this gesture
			// reach the listener.
			return false;
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Recording starts only under the 10000 ms total limit, unless the touch cancels a
				// pending delete.
				if (activity.mediaObject.getDuration() < 10000 && !activity.cancelDelete()) {
					activity.startRecording();
				}
				return true;
			case MotionEvent.ACTION_UP:
				if (activity.recording) {
					activity.stopRecording();
					// After the segment stops, reaching 10000 ms or more triggers switchButton
					// without a user tap.
					if(activity.mediaObject.getDuration()>=10000){
						activity.switchButton.performClick();
					}
				}
				return true;
			default:
				// Consuming every other action keeps the rest of the gesture, including the up
				// event, coming to this listener.
				return true;
		}
	}
}
