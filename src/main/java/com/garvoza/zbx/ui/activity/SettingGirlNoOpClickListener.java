/*
 * Click listener for SettingGirlActivity whose onClick returns at once, so a click changes no
 * state.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

class SettingGirlNoOpClickListener implements View.OnClickListener {
  final SettingGirlActivity activity;

  SettingGirlNoOpClickListener(SettingGirlActivity activity)
  {
    this.activity = activity;
    return;
  }

  public void onClick(View view)
  {
    return;
  }
}
