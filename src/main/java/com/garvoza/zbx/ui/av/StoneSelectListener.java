/*
 * Click handler that sends the stone gesture, passing its MorraEnum id to the morra panel's
 * sendGesture.
 */
package com.garvoza.zbx.ui.av;

import android.view.View;

import com.garvoza.zbx.enums.MorraEnum;

class StoneSelectListener implements android.view.View.OnClickListener {
    final MorraGameController panel;

    StoneSelectListener(MorraGameController panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        panel.sendGesture(MorraEnum.STONE.getId());
    }
}
