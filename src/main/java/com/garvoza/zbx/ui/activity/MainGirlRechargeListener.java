/*
 * Opens RechargeActivity on click, with MainGirlActivity serving as the intent context and as the
 * one that launches it.
 */
package com.garvoza.zbx.ui.activity;

import android.content.Intent;
import android.view.View;

class MainGirlRechargeListener implements View.OnClickListener {
    final MainGirlActivity activity;

    MainGirlRechargeListener(MainGirlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, RechargeActivity.class));
    }
}
