/*
 * Opens RechargeActivity on click. The BaseActivity it was built with serves as both the Intent's
 * context and the activity that starts it.
 */
package com.garvoza.zbx.ui.activity;

import android.content.Intent;
import android.view.View;

class OpenRechargeClickListener implements View.OnClickListener {
    final BaseActivity activity;

    OpenRechargeClickListener(BaseActivity baseActivity) {
        activity = baseActivity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, RechargeActivity.class));
    }
}
