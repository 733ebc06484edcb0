/*
 * Click listener for the menu coin label. doClick hands the view to MainActivity.onClick, which
 * opens RechargeActivity for that id.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** butterknife生成的代码 */
class MainMenuCoinClickListener extends DebouncingOnClickListener{
  final MainActivity$$ViewBinder binder;
  final MainActivity activity;

  MainMenuCoinClickListener(MainActivity$$ViewBinder binder, MainActivity activity){
    this.binder = binder;
    this.activity = activity;
  }

  public void doClick(View view){
    this.activity.onClick(view);
  }
}
