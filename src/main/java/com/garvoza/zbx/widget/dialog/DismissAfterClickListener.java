/*
 * Wraps a click listener for GirlTypePickerDialog, calling it first and then dismissing that
 * picker's dialog field, so the dialog closes after every handled click.
 */
package com.garvoza.zbx.widget.dialog;

import android.view.View;

class DismissAfterClickListener implements View.OnClickListener {

    final View.OnClickListener listener;
    final GirlTypePickerDialog dialog;

    DismissAfterClickListener(GirlTypePickerDialog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
        dialog.dialog.dismiss();
    }

}
