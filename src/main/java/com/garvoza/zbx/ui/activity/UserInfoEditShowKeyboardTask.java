/*
 * Timer task that, when run, fetches the input method service through nickEdit's context. It then
 * asks that service to show the soft keyboard for nickEdit with no flags.
 */
package com.garvoza.zbx.ui.activity;

import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class UserInfoEditShowKeyboardTask extends TimerTask {
  final UserInfoEditActivity activity;

  UserInfoEditShowKeyboardTask(UserInfoEditActivity activity)
  {
    super();
    this.activity = activity;
    return;
  }

  public void run()
  {
    InputMethodManager inputMethodManager = (InputMethodManager)this.activity.nickEdit.getContext().getSystemService("input_method");
    inputMethodManager.showSoftInput(this.activity.nickEdit, 0);
    return;
  }
}
