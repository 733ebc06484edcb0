/*
 * Redraws the progress bar about every 30 ms while recording, by re-posting message 0 to itself.
 */
package com.garvoza.zbx.ui.recorder;

import android.os.Handler;
import android.os.Message;

class RecorderProgressHandler extends Handler {
	
	final MediaRecorderActivity activity;
	
	RecorderProgressHandler(MediaRecorderActivity activity) {
		this.activity=activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// The loop ends when recording stops, when the recorder is null or when the activity
			// is finishing.
			if (activity.recorder != null && !activity.isFinishing()) {
				if (activity.progressBar != null)
					activity.progressBar.invalidate();
				if (activity.recording)
					sendEmptyMessageDelayed(0, 30L);
			}
			break;
		}
	}
}
