/*
 * A replay tap asks the morra panel for opponent info, the same call StartGameClickListener makes.
 */
package com.garvoza.zbx.ui.av;

import android.view.View;

class ReplayClickListener implements android.view.View.OnClickListener {
    final MorraGameController panel;

    ReplayClickListener(MorraGameController panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        panel.requestOpponentInfo();
    }
}
