/*
 * When the confirm-password field loses focus while still blank, its prompt hint is put back,
 * undoing the hint that the matching touch listener clears on press.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import com.garvoza.zbx.util.StringUtil;

class ForgetPwdTwoAgainFocusListener implements View.OnFocusChangeListener{
  final ForgetPasswordTwoActivity activity;

  ForgetPwdTwoAgainFocusListener(ForgetPasswordTwoActivity activity){
    this.activity = activity;
  }

  public void onFocusChange(View view, boolean hasFocus)
  {
    if ((!hasFocus) && (StringUtil.isBlank(activity.mAgainEt.getText().toString()))) {
      activity.mAgainEt.setHint("请再次输入新密码");
    }
  }
}
