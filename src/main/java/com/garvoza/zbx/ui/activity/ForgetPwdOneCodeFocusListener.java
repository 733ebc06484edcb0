/*
 * When the verification-code field loses focus while still blank, its prompt hint is put back,
 * undoing the hint that the matching touch listener clears on press.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import com.garvoza.zbx.util.StringUtil;

class ForgetPwdOneCodeFocusListener implements View.OnFocusChangeListener{
  final ForgetPasswordOneActivity activity;

  ForgetPwdOneCodeFocusListener(ForgetPasswordOneActivity activity){
    this.activity = activity;
  }

  public void onFocusChange(View view, boolean hasFocus)
  {
    if ((!hasFocus) && (StringUtil.isBlank(activity.mCodeEt.getText().toString()))) {
      activity.mCodeEt.setHint("请输入验证码");
    }
  }
}
