/*
 * On touch-down in the password field, shows the cursor and clears the hint. Returning false
 * leaves the event unconsumed, so the field still gets focus and handles it.
 */
package com.garvoza.zbx.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class RegisterPasswordTouchListener implements View.OnTouchListener {
  final RegisterActivity activity;

  RegisterPasswordTouchListener(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      activity.edit_password.setCursorVisible(true);// 再次点击显示光标
      activity.edit_password.setHint("");
    }
    return false;
  }
}
