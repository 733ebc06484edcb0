/*
 * Checked-change listener for the SettingGirl screen. It passes each toggle's button and new
 * checked state, unchanged and without debouncing, to that activity's onCheckedChanged.
 */
package com.garvoza.zbx.ui.activity;

import android.widget.CompoundButton;

class SettingGirlSecondCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final SettingGirlActivity$$ViewBinder binder;

  final SettingGirlActivity activity;

  SettingGirlSecondCheckedListener(SettingGirlActivity$$ViewBinder binder,
      SettingGirlActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    activity.onCheckedChanged(button, isChecked);
  }
}
