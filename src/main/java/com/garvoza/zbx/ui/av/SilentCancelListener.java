/*
 * Cancel listener for a morra panel dialog whose onCancel is empty, so cancelling runs no extra
 * code.
 */
package com.garvoza.zbx.ui.av;

import android.content.DialogInterface;

class SilentCancelListener implements android.content.DialogInterface.OnCancelListener {
    final MorraGameController panel;

    SilentCancelListener(MorraGameController panel) {
        this.panel = panel;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
    }
}
