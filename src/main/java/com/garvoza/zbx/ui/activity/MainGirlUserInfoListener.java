/*
 * Opens UserInfo_Woman_Activity on click, with MainGirlActivity as the intent context and as the
 * activity that starts it.
 */
package com.garvoza.zbx.ui.activity;

import android.content.Intent;
import android.view.View;

class MainGirlUserInfoListener implements View.OnClickListener {
    final MainGirlActivity activity;

    MainGirlUserInfoListener(MainGirlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, UserInfo_Woman_Activity.class));
    }
}
