/*
 * On touch-down in the code field, shows the cursor and clears the hint. Returning false leaves
 * the event unconsumed, so the field still handles it normally.
 */
package com.garvoza.zbx.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class RegisterCodeTouchListener implements View.OnTouchListener {
  final RegisterActivity activity;

  RegisterCodeTouchListener(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      activity.edit_code.setCursorVisible(true);// 再次点击显示光标
      activity.edit_code.setHint("");
    }
    return false;
  }
}
