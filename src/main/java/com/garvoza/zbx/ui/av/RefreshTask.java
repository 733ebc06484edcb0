/*
 * Timer task that sends the price popup's relation request whenever the timer fires; it runs on
 * the timer's thread, not the main thread.
 */
package com.garvoza.zbx.ui.av;

import java.util.TimerTask;

class RefreshTask extends TimerTask {
    final AvPricePopup controller;

    RefreshTask(AvPricePopup controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.sendRelationRequest();
    }
}
