/*
 * Click listener for the menu edit entry. doClick hands the view to MainActivity.onClick, which
 * opens UserInfoEditActivity for that id.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** butterknife生成的代码 */
class MainMenuEditClickListener extends DebouncingOnClickListener{
  final MainActivity$$ViewBinder binder;
  final MainActivity activity;

  MainMenuEditClickListener(MainActivity$$ViewBinder binder, MainActivity activity){
    this.binder = binder;
    this.activity = activity;
  }

  public void doClick(View view){
    this.activity.onClick(view);
  }
}
