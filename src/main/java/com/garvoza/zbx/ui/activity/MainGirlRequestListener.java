/*
 * On click, builds a new GirlPunchTask bound to the activity and calls punch(false); every click
 * creates a separate task.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import com.garvoza.zbx.net.task.GirlPunchTask;

class MainGirlRequestListener implements View.OnClickListener {
    final MainGirlActivity activity;

    MainGirlRequestListener(MainGirlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new GirlPunchTask(activity).punch(false);
    }
}
