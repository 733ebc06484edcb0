/*
 * Checked-change listener for the settings screen. It passes each toggle's button and new state,
 * unchanged and without debouncing, to the activity's onCheckedChanged.
 */
package com.garvoza.zbx.ui.activity;

import android.widget.CompoundButton;

class SettingThirdCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final SettingActivity$$ViewBinder binder;

  final SettingActivity activity;
  SettingThirdCheckedListener(SettingActivity$$ViewBinder binder, SettingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    activity.onCheckedChanged(button, isChecked);
  }
}
