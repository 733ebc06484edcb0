/*
 * On finger-down, clears the confirm-password field's hint and shows its cursor; returning false
 * leaves the touch unconsumed, so the field still takes focus normally.
 */
package com.garvoza.zbx.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class ForgetPwdOneAgainTouchListener implements View.OnTouchListener{
  final ForgetPasswordOneActivity activity;

  ForgetPwdOneAgainTouchListener(ForgetPasswordOneActivity activity){
    this.activity = activity;
  }

  public boolean onTouch(View view, MotionEvent event){
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      this.activity.mAgainEt.setCursorVisible(true);
      this.activity.mAgainEt.setHint("");
    }
    return false;
  }
}
