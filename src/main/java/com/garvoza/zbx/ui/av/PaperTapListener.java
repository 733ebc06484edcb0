/*
 * Tap handler that passes the MorraEnum id of paper to the morra panel's sendGesture, the same
 * call PaperSelectListener makes.
 */
package com.garvoza.zbx.ui.av;

import android.view.View;

import com.garvoza.zbx.enums.MorraEnum;

class PaperTapListener implements android.view.View.OnClickListener {
    final MorraGameController panel;

    PaperTapListener(MorraGameController panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        panel.sendGesture(MorraEnum.PAPER.getId());
    }
}
