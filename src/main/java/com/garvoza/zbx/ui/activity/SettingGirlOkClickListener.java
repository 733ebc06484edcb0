/*
 * Click listener that logs out by calling SettingGirlActivity.logout on every click, whichever
 * view fired it.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

class SettingGirlOkClickListener implements View.OnClickListener {
  final SettingGirlActivity activity;

  SettingGirlOkClickListener(SettingGirlActivity activity)
  {
    this.activity = activity;
    return;
  }

  public void onClick(View view)
  {
    this.activity.logout();
    return;
  }
}
