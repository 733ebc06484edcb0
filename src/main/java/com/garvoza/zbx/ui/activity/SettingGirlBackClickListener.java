/*
 * Debounced click handler created by the SettingGirlActivity view binder. It passes the clicked
 * view to the activity's onclick, and ButterKnife's base class drops quick repeat clicks.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingGirlBackClickListener extends DebouncingOnClickListener {
  final SettingGirlActivity$$ViewBinder binder;
  final SettingGirlActivity activity;

  SettingGirlBackClickListener(SettingGirlActivity$$ViewBinder binder, SettingGirlActivity activity)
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
