/*
 * Click listener tied to the price popup whose onClick is empty, so a tap on its view has no
 * effect.
 */
package com.garvoza.zbx.ui.av;

import android.view.View;

class ControllerNoopClickListener implements android.view.View.OnClickListener {
    final AvPricePopup controller;

    ControllerNoopClickListener(AvPricePopup controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
    }
}
