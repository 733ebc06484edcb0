/*
 * Cover click handler for guest rows with video; setting it makes the cover clickable, but the
 * click does nothing.
 */
package com.garvoza.zbx.adapter;

import android.view.View;

class UnLoginVideoClickListener implements View.OnClickListener {
    final UnLoginHotGirlAdapter adapter;

    UnLoginVideoClickListener(UnLoginHotGirlAdapter hotGirlAdapter) {
        this.adapter = hotGirlAdapter;
    }

    @Override
    public void onClick(View v) {
    }
}
