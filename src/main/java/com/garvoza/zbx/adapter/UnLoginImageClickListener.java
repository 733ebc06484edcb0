/*
 * Avatar click handler for guest rows; setting it makes the avatar clickable, but the click does
 * nothing.
 */
package com.garvoza.zbx.adapter;

import android.view.View;

class UnLoginImageClickListener implements View.OnClickListener {
    final UnLoginHotGirlAdapter adapter;

    UnLoginImageClickListener(UnLoginHotGirlAdapter hotGirlAdapter) {
        this.adapter = hotGirlAdapter;
    }

    @Override
    public void onClick(View v) {
    }
}
