/*
 * When the phone field loses focus and StringUtil.isBlank finds it empty, puts back the hint that
 * RegisterPhoneTouchListener clears on touch-down, so the prompt shows again.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import com.garvoza.zbx.util.StringUtil;

class RegisterPhoneFocusListener implements View.OnFocusChangeListener {
  final RegisterActivity activity;

  RegisterPhoneFocusListener(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    // 失去焦点
    if (!hasFocus) {
      if (StringUtil.isBlank(activity.edit_phone.getText().toString())) {
        activity.edit_phone.setHint("请输入手机号码");
      }
    }
  }
}
