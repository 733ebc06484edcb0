/*
 * Click listener for the menu settings entry. doClick hands the view to MainActivity.onClick,
 * which opens SettingActivity for that id.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** butterknife生成的代码 */
class MainMenuSettingClickListener extends DebouncingOnClickListener{
  final MainActivity$$ViewBinder binder;
  final MainActivity activity;

  MainMenuSettingClickListener(MainActivity$$ViewBinder binder, MainActivity activity){
    this.binder = binder;
    this.activity = activity;
  }

  public void doClick(View view){
    this.activity.onClick(view);
  }
}
