/*
 * On finger-down, clears the verification-code field's hint and shows its cursor; returning false
 * leaves the touch unconsumed, so the field still takes focus normally.
 */
package com.garvoza.zbx.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class ForgetPwdOneCodeTouchListener implements View.OnTouchListener{
  final ForgetPasswordOneActivity activity;

  ForgetPwdOneCodeTouchListener(ForgetPasswordOneActivity activity){
    this.activity = activity;
  }

  public boolean onTouch(View view, MotionEvent event){
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      this.activity.mCodeEt.setCursorVisible(true);
      this.activity.mCodeEt.setHint("");
    }
    return false;
  }
}
