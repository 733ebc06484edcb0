/*
 * Dialog button handler that finishes PermissionsActivity with RESULT_FIRST_USER, a code the
 * caller can tell apart from RESULT_OK and RESULT_CANCELED.
 */
package com.garvoza.zbx.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;

class PermissionsConfirmListener implements DialogInterface.OnClickListener {
    final PermissionsActivity activity;

    PermissionsConfirmListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(
            DialogInterface dialogInterface,
            int i) {
        activity.setResult(Activity.RESULT_FIRST_USER);
        activity.finish();
    }
}
