/*
 * Turns a month-wheel step into a date change on a copy of currentDate, then clamps it, refreshes
 * the pickers and notifies the listener.
 */
package com.garvoza.zbx.widget.dialog.datepicker;

import android.widget.NumberPicker;

import java.util.Calendar;

class MonthListener implements NumberPicker.OnValueChangeListener {
	final DatePickerDialog dialog;

	MonthListener(DatePickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		dialog.scratchCalendar.setTimeInMillis(dialog.currentDate.getTimeInMillis());

		// A wrap from 11 to 0 counts as one month forward and from 0 to 11 as one back, so
		// December to January moves into the next year. Calendar.add keeps the day in range, so 31
		// January plus one month gives the last day of February.
		if (oldVal == 11 && newVal == 0) {
			dialog.scratchCalendar.add(Calendar.MONTH, 1);
		} else if (oldVal == 0 && newVal == 11) {
			dialog.scratchCalendar.add(Calendar.MONTH, -1);
		} else {
			dialog.scratchCalendar.add(Calendar.MONTH, newVal - oldVal);
		}

		dialog.setDate(dialog.scratchCalendar.get(Calendar.YEAR), dialog.scratchCalendar.get(Calendar.MONTH),
				dialog.scratchCalendar.get(Calendar.DAY_OF_MONTH));
		dialog.updatePickers();
		dialog.notifyDateSet();
	}
}
