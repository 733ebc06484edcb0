/*
 * When the password field loses focus while still blank, its prompt hint is put back, undoing the
 * hint the matching touch listener clears on press.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import com.garvoza.zbx.util.StringUtil;

class LoginPasswordFocusListener implements View.OnFocusChangeListener{
  final LoginActivity activity;

  LoginPasswordFocusListener(LoginActivity activity){
    this.activity = activity;
  }

  public void onFocusChange(View view, boolean hasFocus){
    if ((!hasFocus) && (StringUtil.isBlank(activity.passwordInput.getText().toString()))) {
      activity.passwordInput.setHint("请输入密码");
    }
  }
}
