/*
 * Lets the back key close the download progress dialog, which cannot be cancelled: on BACK
 * key-down it dismisses the dialog. Returning false leaves the event to normal handling, and the
 * download thread keeps running.
 */
package com.garvoza.zbx.widget.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

class ProgressKeyListener implements DialogInterface.OnKeyListener {

    final UpdateDialog owner;

    ProgressKeyListener(UpdateDialog owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            owner.progressDialog.dismiss();
        }
        return false;
    }
}
