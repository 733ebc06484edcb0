/*
 * Debounced click listener for the SettingGirl screen. ButterKnife's base skips clicks that repeat
 * too quickly, and doClick passes the view to the activity's onclick.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingGirlSecondClickListener extends DebouncingOnClickListener {
  final SettingGirlActivity$$ViewBinder binder;

  final SettingGirlActivity activity;

  SettingGirlSecondClickListener(SettingGirlActivity$$ViewBinder binder,
      SettingGirlActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onclick(view);
  }
}
