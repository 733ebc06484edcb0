/*
 * When the new-password field loses focus while still blank, its prompt hint is put back, undoing
 * the hint that the matching touch listener clears on press.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import com.garvoza.zbx.util.StringUtil;

class ForgetPwdTwoNewFocusListener implements View.OnFocusChangeListener{
  final ForgetPasswordTwoActivity activity;

  ForgetPwdTwoNewFocusListener(ForgetPasswordTwoActivity activity){
    this.activity = activity;
  }

  public void onFocusChange(View view, boolean hasFocus)
  {
    if ((!hasFocus) && (StringUtil.isBlank(activity.mNewEt.getText().toString()))) {
      activity.mNewEt.setHint("请输入新密码");
    }
  }
}
