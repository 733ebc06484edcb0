/*
 * Handles the update dialog's later button by cancelling the owner's loading dialog and clearing
 * the field; it does nothing if the field is already null.
 */
package com.garvoza.zbx.widget.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final UpdateDialog owner;

    CancelClickListener(UpdateDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.loadingDialog != null) {
            owner.loadingDialog.cancel();
            owner.loadingDialog = null;
        }

    }
}
