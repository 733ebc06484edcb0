/*
 * Restores the verification-code hint when the code field loses focus while its text is blank,
 * undoing the hint cleared by the touch listener.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import com.garvoza.zbx.util.StringUtil;

class CodeInputFocusListener implements View.OnFocusChangeListener {
    final PhoneBindActivity activity;

    CodeInputFocusListener(PhoneBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(
            View view,
            boolean b) {
        if (!b && StringUtil.isBlank(activity.edit_code.getText().toString())) {
            activity.edit_code.setHint("请输入验证码");
        }
    }
}
