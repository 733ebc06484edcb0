/*
 * On finger-down, clears the phone field's hint and shows its cursor; returning false leaves the
 * touch unconsumed, so the field still takes focus normally.
 */
package com.garvoza.zbx.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class ForgetPwdOnePhoneTouchListener implements View.OnTouchListener{
  final ForgetPasswordOneActivity activity;

  ForgetPwdOnePhoneTouchListener(ForgetPasswordOneActivity activity){
    this.activity = activity;
  }

  public boolean onTouch(View view, MotionEvent event){
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      this.activity.mPhoneEt.setCursorVisible(true);
      this.activity.mPhoneEt.setHint("");
    }
    return false;
  }
}
