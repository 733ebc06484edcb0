/*
 * Click handler for ConfirmDialog's negative button: it runs the caller's listener first, then
 * dismisses the underlying Dialog.
 */
package com.garvoza.zbx.widget.dialog;

import android.view.View;

class NegativeClickListener implements View.OnClickListener {
	final ConfirmDialog dialog;
	final View.OnClickListener listener;

	NegativeClickListener(ConfirmDialog dialog, View.OnClickListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}

	public void onClick(View v) {
		// The caller's listener must be non-null, and if it throws, the dismiss below is never
		// reached.
		listener.onClick(v);
		dialog.dialog.dismiss();
	}
}
