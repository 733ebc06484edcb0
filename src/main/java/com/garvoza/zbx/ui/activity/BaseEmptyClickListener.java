/*
 * A click listener whose onClick does nothing, so a tap on a view that has it is taken without any
 * effect.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

class BaseEmptyClickListener implements View.OnClickListener {
    final BaseActivity activity;

    BaseEmptyClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
