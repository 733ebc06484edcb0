/*
 * Wraps the listener passed to MessageDialog.setConfirmButton, running it before dismissing the
 * MessageDialog's underlying dialog.
 */
package com.garvoza.zbx.widget.dialog;

import android.view.View;

class MessageConfirmListener implements View.OnClickListener {

    final MessageDialog dialog;
    final View.OnClickListener listener;

    MessageConfirmListener(MessageDialog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
        dialog.dialog.dismiss();
    }
}
