/*
 * Click handler that only closes the date picker's dialog; show() attaches it when no button
 * listener was supplied.
 */
package com.garvoza.zbx.widget.dialog.datepicker;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final DatePickerDialog dialog;

	CancelClickListener(DatePickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dialog.dismiss();
	}
}
