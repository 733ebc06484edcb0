/*
 * A start-game tap asks the morra panel for opponent info, the same call ReplayClickListener
 * makes.
 */
package com.garvoza.zbx.ui.av;

import android.view.View;

class StartGameClickListener implements android.view.View.OnClickListener {
    final MorraGameController panel;

    StartGameClickListener(MorraGameController panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        panel.requestOpponentInfo();
    }
}
