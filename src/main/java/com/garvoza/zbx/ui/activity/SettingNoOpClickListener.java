/*
 * Click listener for the settings screen whose onClick does nothing, so taps on its view have no
 * effect.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

class SettingNoOpClickListener implements View.OnClickListener {
  final SettingActivity activity;
  SettingNoOpClickListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
  }
}
