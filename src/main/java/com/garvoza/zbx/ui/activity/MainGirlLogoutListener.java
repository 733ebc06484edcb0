/*
 * On click, calls BaseActivity.clearAll(); the stored activity is not used by the click.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

class MainGirlLogoutListener implements View.OnClickListener {
    final MainGirlActivity activity;

    MainGirlLogoutListener(MainGirlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        BaseActivity.clearAll();
    }
}
