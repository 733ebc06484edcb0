/*
 * Click handler that sends the scissors gesture, passing its MorraEnum id to the morra panel's
 * sendGesture.
 */
package com.garvoza.zbx.ui.av;

import android.view.View;

import com.garvoza.zbx.enums.MorraEnum;

class ScissorsSelectListener implements android.view.View.OnClickListener {
    final MorraGameController panel;

    ScissorsSelectListener(MorraGameController panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        panel.sendGesture(MorraEnum.SCISSORS.getId());
    }
}
