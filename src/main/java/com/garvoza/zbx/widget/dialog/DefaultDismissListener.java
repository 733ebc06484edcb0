/*
 * Dismisses the ConfirmDialog's underlying Dialog on click, without running any caller callback.
 */
package com.garvoza.zbx.widget.dialog;

import android.view.View;

class DefaultDismissListener implements View.OnClickListener {
	final ConfirmDialog dialog;

	DefaultDismissListener(ConfirmDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.dialog.dismiss();
	}
}
