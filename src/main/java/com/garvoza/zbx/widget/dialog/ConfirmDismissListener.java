/*
 * Wraps a caller's confirm-button listener for NumberPickerDialog: the wrapped listener runs first
 * and the owner's dialog is dismissed afterward.
 */
package com.garvoza.zbx.widget.dialog;

import android.view.View;

class ConfirmDismissListener implements View.OnClickListener {

    final NumberPickerDialog owner;
    final View.OnClickListener listener;

    ConfirmDismissListener(NumberPickerDialog owner, View.OnClickListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
        owner.dialog.dismiss();
    }
}
