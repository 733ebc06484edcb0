/*
 * Debounced click handler built by the SettingGirlActivity view binder. Each accepted click hands
 * its view to the activity's onclick, and rapid repeat clicks are dropped by ButterKnife's base
 * class.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingGirlClickListener extends DebouncingOnClickListener {
  final SettingGirlActivity$$ViewBinder binder;
  final SettingGirlActivity activity;

  SettingGirlClickListener(SettingGirlActivity$$ViewBinder binder, SettingGirlActivity activity)
  {
    super();
    this.binder = binder;
    this.activity = activity;
    return;
  }

  public void doClick(View view)
  {
    this.activity.onclick(view);
    return;
  }
}
