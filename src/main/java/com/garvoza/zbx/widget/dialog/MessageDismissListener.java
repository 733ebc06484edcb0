/*
 * Default confirm action that MessageDialog sets when no buttons were configured; it only
 * dismisses the dialog.
 */
package com.garvoza.zbx.widget.dialog;

import android.view.View;

class MessageDismissListener implements View.OnClickListener {

    final MessageDialog dialog;

    MessageDismissListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dialog.dismiss();
    }

}
