/*
 * Turns a day-wheel step into a date change. It copies currentDate into scratchCalendar and adds
 * the day difference. Then it clamps the date through setDate, refreshes the pickers and notifies
 * the listener.
 */
package com.garvoza.zbx.widget.dialog.datepicker;

import android.widget.NumberPicker;

import java.util.Calendar;

class DayListener implements NumberPicker.OnValueChangeListener {
	final DatePickerDialog dialog;

	DayListener(DatePickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		dialog.scratchCalendar.setTimeInMillis(dialog.currentDate.getTimeInMillis());

		// Taken from the current month, so the wrap checks below match that month's length.
		final int maxDayOfMonth = dialog.scratchCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);

		// A wheel wrap from the last day to 1 counts as +1 day and from 1 to the last day as -1,
		// so the date rolls into the next or previous month. In January, 31 to 1 gives 1 February,
		// not 1 January.
		if (oldVal == maxDayOfMonth && newVal == 1) {
			dialog.scratchCalendar.add(Calendar.DAY_OF_MONTH, 1);
		} else if (oldVal == 1 && newVal == maxDayOfMonth) {
			dialog.scratchCalendar.add(Calendar.DAY_OF_MONTH, -1);
		} else {
			dialog.scratchCalendar.add(Calendar.DAY_OF_MONTH, newVal - oldVal);
		}

		dialog.setDate(dialog.scratchCalendar.get(Calendar.YEAR), dialog.scratchCalendar.get(Calendar.MONTH),
				dialog.scratchCalendar.get(Calendar.DAY_OF_MONTH));
		dialog.updatePickers();
		dialog.notifyDateSet();
	}
}
