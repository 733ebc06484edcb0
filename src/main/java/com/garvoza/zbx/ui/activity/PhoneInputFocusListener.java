/*
 * Puts back the phone-number hint when the phone field loses focus while its text is blank,
 * reversing the hint cleared on touch.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import com.garvoza.zbx.util.StringUtil;

class PhoneInputFocusListener implements View.OnFocusChangeListener {
    final PhoneBindActivity activity;

    PhoneInputFocusListener(PhoneBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(
            View view,
            boolean b) {
        if (!b && StringUtil.isBlank(activity.edit_phont.getText().toString())) {
            activity.edit_phont.setHint("请输入手机号码");
        }
    }
}
