/*
 * Cover click handler for guest rows without video; it makes the cover clickable, but the click
 * does nothing.
 */
package com.garvoza.zbx.adapter;

import android.view.View;

class UnLoginCoverClickListener implements View.OnClickListener {
    final UnLoginHotGirlAdapter adapter;

    UnLoginCoverClickListener(UnLoginHotGirlAdapter hotGirlAdapter) {
        this.adapter = hotGirlAdapter;
    }

    @Override
    public void onClick(View v) {
    }
}
