/*
 * Each click calls the static BaseActivity.clearAll; nothing on the main activity itself is
 * touched here.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

class MainClearAllClickListener implements View.OnClickListener{
  final MainActivity activity;

  MainClearAllClickListener(MainActivity activity){
    this.activity = activity;
  }

  public void onClick(View view)
  {
    BaseActivity.clearAll();
  }
}
