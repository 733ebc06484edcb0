/*
 * When the nickname field loses focus and StringUtil.isBlank finds it empty, puts back the hint
 * that RegisterInfoNickTouchListener clears on touch-down.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import com.garvoza.zbx.util.StringUtil;

class RegisterInfoNickFocusListener implements View.OnFocusChangeListener {
  final RegisterInfoActivity activity;

  RegisterInfoNickFocusListener(RegisterInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    // 失去焦点
    if (!hasFocus) {
      if (StringUtil.isBlank(activity.edit_nick.getText().toString())) {
        activity.edit_nick.setHint("昵称(1-10)");
      }
    }
  }
}
