/*
 * Tap handler that makes the morra panel show its end-game dialog instead of ending the game
 * directly.
 */
package com.garvoza.zbx.ui.av;

import android.view.View;

class ResetClickListener implements android.view.View.OnClickListener {
    final MorraGameController panel;

    ResetClickListener(MorraGameController panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        panel.showEndGameDialog();
    }
}
