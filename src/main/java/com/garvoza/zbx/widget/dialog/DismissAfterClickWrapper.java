/*
 * Runs a wrapped click listener and then dismisses the GirlTypePickerDialog's dialog field; it
 * behaves the same as DismissAfterClickListener, step for step.
 */
package com.garvoza.zbx.widget.dialog;

import android.view.View;

class DismissAfterClickWrapper implements View.OnClickListener {

    final GirlTypePickerDialog dialog;
    final View.OnClickListener listener;

    DismissAfterClickWrapper(GirlTypePickerDialog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
        dialog.dialog.dismiss();
    }

}
