/*
 * When the password field loses focus and StringUtil.isBlank finds it empty, puts back the length
 * hint that RegisterPasswordTouchListener clears on touch-down.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import com.garvoza.zbx.util.StringUtil;

class RegisterPasswordFocusListener implements View.OnFocusChangeListener {
  final RegisterActivity activity;

  RegisterPasswordFocusListener(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {

    if (!hasFocus) {
      // 失去焦点
      if (StringUtil.isBlank(activity.edit_password.getText().toString())) {
        activity.edit_password.setHint("请输入6-12位密码");
      }
    }
  }
}
