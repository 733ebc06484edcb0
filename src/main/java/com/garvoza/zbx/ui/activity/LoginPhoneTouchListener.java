/*
 * On finger-down, clears the account field's hint and shows its cursor; returning false leaves the
 * touch unconsumed, so the field still takes focus.
 */
package com.garvoza.zbx.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class LoginPhoneTouchListener implements View.OnTouchListener{
  final LoginActivity activity;

  LoginPhoneTouchListener(LoginActivity activity){
    this.activity = activity;
  }

  public boolean onTouch(View view, MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      activity.accountInput.setCursorVisible(true);
      activity.accountInput.setHint("");
    }
    return false;
  }
}
