/*
 * Dialog button handler that calls the activity's openAppSettings; unlike the confirm handler it
 * sets no result and does not call finish.
 */
package com.garvoza.zbx.ui.activity;

import android.content.DialogInterface;

class PermissionsRetryListener implements DialogInterface.OnClickListener {
    final PermissionsActivity activity;

    PermissionsRetryListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(
            DialogInterface dialogInterface,
            int i) {
        activity.openAppSettings();
    }
}
