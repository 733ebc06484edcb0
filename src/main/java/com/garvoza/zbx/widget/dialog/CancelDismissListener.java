/*
 * Wraps a caller's cancel-button listener for NumberPickerDialog, running it first and then
 * dismissing the owner's dialog, so the dialog closes after the callback on every click.
 */
package com.garvoza.zbx.widget.dialog;

import android.view.View;

class CancelDismissListener implements View.OnClickListener {

    final NumberPickerDialog owner;
    final View.OnClickListener listener;

    CancelDismissListener(NumberPickerDialog owner, View.OnClickListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
        owner.dialog.dismiss();
    }
}
