/*
 * Wraps a caller's click listener for the positive button. It runs that listener first and then
 * dismisses the dialog, so the callback can still read the picker state.
 */
package com.garvoza.zbx.widget.dialog.datepicker;

import android.view.View;

class PositiveClickListener implements View.OnClickListener {
	final DatePickerDialog dialog;
	final View.OnClickListener listener;

	PositiveClickListener(DatePickerDialog dialog, View.OnClickListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		listener.onClick(v);
		dialog.dialog.dismiss();
	}
}
