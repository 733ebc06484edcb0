/*
 * Click handler that closes the activity's nickDialog without saving anything typed into nickEdit.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

class UserInfoEditNickCancelClickListener implements View.OnClickListener {
    final UserInfoEditActivity activity;

    UserInfoEditNickCancelClickListener(UserInfoEditActivity activity) {
        super();
        this.activity = activity;
        return;
    }

    public void onClick(View view) {
        this.activity.nickDialog.dismiss();
    }
}
