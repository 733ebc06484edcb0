/*
 * Each click on the bound view makes the main activity request its home configuration.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

class MainActionClickListener implements View.OnClickListener{
  final MainActivity activity;

  MainActionClickListener(MainActivity activity){
    this.activity = activity;
  }

  public void onClick(View view){
    activity.requestHomeConfig();
  }
}
