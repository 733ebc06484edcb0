/*
 * Click handler for the nick dialog. When StringUtil.isBlank reports the input blank, it shows a
 * short toast and keeps the dialog open. Otherwise the cleaned text becomes the user's nick, the
 * user is saved, and the dialog closes.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.garvoza.zbx.util.StringUtil;

class UserInfoEditNickSaveClickListener implements View.OnClickListener {
    final UserInfoEditActivity activity;

    UserInfoEditNickSaveClickListener(UserInfoEditActivity activity) {
        super();
        this.activity = activity;
        return;
    }

    public void onClick(View view) {
        if (StringUtil.isBlank(this.activity.nickEdit.getText().toString()))
            Toast.makeText(this.activity.mBaseContext, "昵称不能空！",
                    Toast.LENGTH_SHORT).show();
        else {
            this.activity.editedUser = this.activity.user;
            // Removes every space and newline, so " ab c\n" becomes "abc"; other whitespace such
            // as tabs is kept.
            this.activity.editedUser.setNick(this.activity.nickEdit.getText()
                    .toString().replaceAll(" ", "").replaceAll("\n", ""));
            this.activity.saveUserInfo(this.activity.editedUser);
            this.activity.nickDialog.dismiss();
        }
    }
}
