/*
 * Clicks are received and ignored, so a view given this listener reacts to touch but does nothing;
 * the activity field is unused.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

/**
 * 不响应点击事件
 */
class MainGirlNoOpClickListener implements View.OnClickListener {
    final MainGirlActivity activity;

    MainGirlNoOpClickListener(MainGirlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // no-op
    }
}
