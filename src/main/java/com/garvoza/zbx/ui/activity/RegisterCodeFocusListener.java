/*
 * When the code field loses focus and StringUtil.isBlank finds it empty, puts back the hint that
 * RegisterCodeTouchListener clears on touch-down.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import com.garvoza.zbx.util.StringUtil;

class RegisterCodeFocusListener implements View.OnFocusChangeListener {
  final RegisterActivity activity;

  RegisterCodeFocusListener(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {

    if (!hasFocus) {
      // 此处为失去焦点时的处理内容
      if (StringUtil.isBlank(activity.edit_code.getText().toString())) {
        activity.edit_code.setHint("请输入验证码");
      }
    }
  }
}
