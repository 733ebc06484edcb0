/*
 * Forwards each new height from the picker to the owning dialog's callback, when one is set.
 */
package com.garvoza.zbx.widget.dialog;

import android.widget.NumberPicker;

class HeightValueListener implements NumberPicker.OnValueChangeListener {
    final HeightPickerDialog owner;

    HeightValueListener(HeightPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // The callback is read on every change, so one set after create still takes effect.
        if (owner.callback != null) {
            owner.callback.onNumberSelected(newVal);
        }
    }
}
