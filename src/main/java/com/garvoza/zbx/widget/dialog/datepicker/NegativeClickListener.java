/*
 * Wraps a caller's click listener for the negative button. It runs that listener first and then
 * dismisses the dialog, so the callback runs while the dialog is still showing.
 */
package com.garvoza.zbx.widget.dialog.datepicker;

import android.view.View;

class NegativeClickListener implements View.OnClickListener {
	final DatePickerDialog dialog;
	final View.OnClickListener listener;

	NegativeClickListener(DatePickerDialog dialog, View.OnClickListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		listener.onClick(v);
		dialog.dialog.dismiss();
	}
}
