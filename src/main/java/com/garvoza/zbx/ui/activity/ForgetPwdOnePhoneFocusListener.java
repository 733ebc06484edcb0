/*
 * When the phone field loses focus while still blank, its prompt hint is put back, undoing the
 * hint that the matching touch listener clears on press.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import com.garvoza.zbx.util.StringUtil;

class ForgetPwdOnePhoneFocusListener implements View.OnFocusChangeListener{
  final ForgetPasswordOneActivity activity;

  ForgetPwdOnePhoneFocusListener(ForgetPasswordOneActivity activity){
    this.activity = activity;
  }

  public void onFocusChange(View view, boolean hasFocus)
  {
    if ((!hasFocus) && (StringUtil.isBlank(activity.mPhoneEt.getText().toString()))) {
      activity.mPhoneEt.setHint("请输入手机号码");
    }
  }
}
