/*
 * When the account field loses focus while still blank, its phone-number hint is put back, undoing
 * the hint the matching touch listener clears on press.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import com.garvoza.zbx.util.StringUtil;

class LoginPhoneFocusListener implements View.OnFocusChangeListener{
  final LoginActivity activity;

  LoginPhoneFocusListener(LoginActivity activity){
    this.activity = activity;
  }

  public void onFocusChange(View view, boolean hasFocus){
    if ((!hasFocus) && (StringUtil.isBlank(activity.accountInput.getText().toString()))) {
      activity.accountInput.setHint("请输入手机号码");
    }
  }
}
