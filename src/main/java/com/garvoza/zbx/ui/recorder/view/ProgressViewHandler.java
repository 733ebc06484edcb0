/*
 * Animates a ProgressView. Message 0 invalidates the view and toggles its cursor every 300 ms
 * while it is attached. Message 1 redraws it every 50 ms while animating is set.
 */
package com.garvoza.zbx.ui.recorder.view;

import android.os.Handler;
import android.os.Message;

class ProgressViewHandler extends Handler{
	final ProgressView view;
	
	ProgressViewHandler(ProgressView view) {
		this.view=view;
	}

	@Override
	public void dispatchMessage(Message msg) {
		switch (msg.what) {
		case 0:
			view.invalidate();
			view.cursorVisible = !view.cursorVisible;
			if (!view.detached) {
				sendEmptyMessageDelayed(0, 300);
			}
			break;
		case 1:
			view.invalidate();
			if (view.animating) {
				sendEmptyMessageDelayed(1, 50);
			}
			break;
		}
		// super.dispatchMessage is still called, so the message also reaches handleMessage and any
		// callback.
		super.dispatchMessage(msg);
	}
}
