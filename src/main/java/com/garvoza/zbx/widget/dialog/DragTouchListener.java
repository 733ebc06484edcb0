/*
 * Touch listener that DraggableDialog attaches to its content view. It returns false in every
 * case, so the event is never consumed and normal touch handling continues.
 */
package com.garvoza.zbx.widget.dialog;

import android.view.MotionEvent;
import android.view.View;

class DragTouchListener implements View.OnTouchListener {
	final DraggableDialog dialog;

	DragTouchListener(DraggableDialog dialog) {
		this.dialog = dialog;
	}

	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// 用户点击的坐标Y低于50
				if ((int) event.getY() < 50) {
				}
			default:
				break;
		}
		return false;
	}
}
