/*
 * Runs the given click listener and then dismisses the dialog, so every picker button closes its
 * dialog after acting.
 */
package com.garvoza.zbx.widget.dialog;

import android.app.Dialog;
import android.view.View;

class PickerButtonListener implements View.OnClickListener {

    final Dialog dialog;
    final View.OnClickListener listener;

    PickerButtonListener(Dialog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Called without a null check, so a listener is required.
        listener.onClick(v);
        dialog.dismiss();
    }
}
