/*
 * Click listener for the simple registration screen whose onClick does nothing, so a tap on its
 * view has no effect.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

class RegisterSimpleNoOpClickListener implements View.OnClickListener {
  final Register_Simple_Activity activity;

  RegisterSimpleNoOpClickListener(Register_Simple_Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
  }
}
