/*
 * On finger-down, clears the new-password field's hint and shows its cursor; returning false
 * leaves the touch unconsumed, so the field still takes focus normally.
 */
package com.garvoza.zbx.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class ForgetPwdTwoNewTouchListener implements View.OnTouchListener{
  final ForgetPasswordTwoActivity activity;

  ForgetPwdTwoNewTouchListener(ForgetPasswordTwoActivity activity){
    this.activity = activity;
  }

  public boolean onTouch(View view, MotionEvent event){
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      this.activity.mNewEt.setCursorVisible(true);
      this.activity.mNewEt.setHint("");
    }
    return false;
  }
}
