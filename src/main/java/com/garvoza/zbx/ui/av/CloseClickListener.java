/*
 * Click handler for the price popup that calls the activity's requestFollow with false.
 */
package com.garvoza.zbx.ui.av;

import android.view.View;

class CloseClickListener implements android.view.View.OnClickListener {
    final AvPricePopup controller;

    CloseClickListener(AvPricePopup controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        controller.activity.requestFollow(false);
    }
}
