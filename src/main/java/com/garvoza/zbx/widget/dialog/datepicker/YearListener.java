/*
 * Applies a year-wheel change by setting the new year on a copy of currentDate, then clamps it
 * through setDate, refreshes the pickers and notifies the listener.
 */
package com.garvoza.zbx.widget.dialog.datepicker;

import android.widget.NumberPicker;

import java.util.Calendar;

class YearListener implements NumberPicker.OnValueChangeListener {
	final DatePickerDialog dialog;

	YearListener(DatePickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		dialog.scratchCalendar.setTimeInMillis(dialog.currentDate.getTimeInMillis());
		// Only the year changes; month and day stay, and 29 February moved to a non-leap year
		// becomes 1 March through Calendar leniency.
		dialog.scratchCalendar.set(Calendar.YEAR, newVal);
		dialog.setDate(dialog.scratchCalendar.get(Calendar.YEAR), dialog.scratchCalendar.get(Calendar.MONTH),
				dialog.scratchCalendar.get(Calendar.DAY_OF_MONTH));
		dialog.updatePickers();
		dialog.notifyDateSet();
	}
}
