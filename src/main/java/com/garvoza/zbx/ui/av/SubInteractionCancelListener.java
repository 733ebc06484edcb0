/*
 * When a dialog using this listener is cancelled, it calls setLayoutVisible(true, false, false) on
 * the stored AVSubInteractionView.
 */
package com.garvoza.zbx.ui.av;

import android.content.DialogInterface;

class SubInteractionCancelListener implements android.content.DialogInterface.OnCancelListener {

    final AVSubInteractionView subView;

    SubInteractionCancelListener(AVSubInteractionView view) {
        subView = view;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        subView.setLayoutVisible(true, false, false);
    }
}
