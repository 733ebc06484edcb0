/*
 * Click listener for the morra panel whose onClick is empty, so taps on its view change nothing.
 */
package com.garvoza.zbx.ui.av;

import android.view.View;

class IdleClickListener implements android.view.View.OnClickListener {
    final MorraGameController panel;

    IdleClickListener(MorraGameController panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {

    }
}
