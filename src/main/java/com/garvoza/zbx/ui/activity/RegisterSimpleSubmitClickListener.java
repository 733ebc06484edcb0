/*
 * Click listener that calls the simple registration screen's submitRegister directly on each tap,
 * without the debouncing the bound listeners use.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

class RegisterSimpleSubmitClickListener implements View.OnClickListener {
  final Register_Simple_Activity activity;

  RegisterSimpleSubmitClickListener(Register_Simple_Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.submitRegister();
  }
}
