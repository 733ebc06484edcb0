/*
 * Turns a change on any measurement picker into a report of all four values through the owning
 * dialog.
 */
package com.garvoza.zbx.widget.dialog;

import android.widget.NumberPicker;

class MeasureValueListener implements NumberPicker.OnValueChangeListener {
    final HobbyPickerDialog owner;

    MeasureValueListener(HobbyPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Which picker changed, and its new value, are not used here.
        owner.notifyMeasure();
    }
}
