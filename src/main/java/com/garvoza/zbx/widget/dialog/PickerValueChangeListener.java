/*
 * Bridges picker changes back into GirlTypePickerDialog. It copies the picker's current value into
 * selectedIndex and then has the dialog notify its callback.
 */
package com.garvoza.zbx.widget.dialog;

import android.widget.NumberPicker;

class PickerValueChangeListener implements NumberPicker.OnValueChangeListener {
    final GirlTypePickerDialog dialog;

    PickerValueChangeListener(GirlTypePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Reads the dialog's own picker instead of newVal; in the shown code this listener is
        // registered only on that picker.
        dialog.selectedIndex = this.dialog.picker.getValue();
        this.dialog.notifySelected();
    }
}
