/*
 * Click listener that calls the settings activity's logout on every tap, without debouncing.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

class SettingLogoutClickListener implements View.OnClickListener {
  final SettingActivity activity;
  SettingLogoutClickListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.logout();
  }
}
