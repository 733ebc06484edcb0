/*
 * Relays picker changes to NumberPickerDialog: it reads the current value from the owner's picker,
 * not from newVal, stores it in the owner's value field, then notifies the owner.
 */
package com.garvoza.zbx.widget.dialog;

import android.widget.NumberPicker;

class PickerValueListener implements android.widget.NumberPicker.OnValueChangeListener {
    final NumberPickerDialog owner;

    PickerValueListener(NumberPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        owner.value = owner.picker.getValue();
        owner.notifyValue();
    }
}
