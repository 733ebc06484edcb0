/*
 * Opens the recharge screen from the price popup by starting RechargeActivity through an explicit
 * intent, using the popup's activity as the context.
 */
package com.garvoza.zbx.ui.av;

import android.content.Intent;
import android.view.View;

import com.garvoza.zbx.ui.activity.RechargeActivity;

class RechargeClickListener implements android.view.View.OnClickListener {
    final AvPricePopup controller;

    RechargeClickListener(AvPricePopup controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(controller.activity, RechargeActivity.class);
        controller.activity.startActivity(intent);
    }
}
