/*
 * Dismisses an ActionSheetDialog's underlying Dialog on click, through its package-visible dialog
 * field.
 */
package com.garvoza.zbx.widget.dialog;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final ActionSheetDialog dialog;

	DismissClickListener(ActionSheetDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.dialog.dismiss();
	}
}
