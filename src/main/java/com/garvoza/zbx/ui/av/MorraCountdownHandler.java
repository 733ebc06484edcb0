/*
 * Drives the morra countdown on the main thread with one message per second, reaching the panel
 * through a weak reference.
 */
package com.garvoza.zbx.ui.av;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class MorraCountdownHandler extends Handler {
    final MorraGameController panel;

    WeakReference<MorraGameController> panelRef;

    public MorraCountdownHandler(MorraGameController panel, MorraGameController panel1) {
        this.panel = panel;
        panelRef = new WeakReference<>(panel1);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Each what up to 3 updates the stage and posts what+1 a second later. Started at 1,
        // stages 1, 2 and 3 show at 0, 1 and 2 seconds, and the card appears at 3 seconds.
        if (msg.what <= 3) {
            panelRef.get().updateCardStage(msg.what);
            sendEmptyMessageDelayed(msg.what + 1, 1000);
        } else {
            panelRef.get().showCard();
            panelRef.get().dismissMorraDialog();
        }
    }
}
