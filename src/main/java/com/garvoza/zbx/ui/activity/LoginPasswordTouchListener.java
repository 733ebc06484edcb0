/*
 * On finger-down, clears the password field's hint and shows its cursor; returning false leaves
 * the touch unconsumed, so the field still takes focus.
 */
package com.garvoza.zbx.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class LoginPasswordTouchListener implements View.OnTouchListener{
  final LoginActivity activity;

  LoginPasswordTouchListener(LoginActivity activity){
    this.activity = activity;
  }

  public boolean onTouch(View view, MotionEvent event){
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      activity.passwordInput.setCursorVisible(true);
      activity.passwordInput.setHint("");
    }
    return false;
  }
}
