/*
 * Default confirm action for NumberPickerDialog when no buttons were configured; it only dismisses
 * the owner's dialog and runs no callback.
 */
package com.garvoza.zbx.widget.dialog;

import android.view.View;

class ConfirmOnlyDismissListener implements View.OnClickListener {

    final NumberPickerDialog owner;

    ConfirmOnlyDismissListener(NumberPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dialog.dismiss();
    }

}
