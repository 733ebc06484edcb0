/*
 * Calls MainActivity.onClick with the tapped view once the debouncing base class accepts the
 * click; both references come from the constructor and stay fixed afterwards.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** butterknife生成的代码 */
class MainUserHeadClickListener extends DebouncingOnClickListener{
  final MainActivity$$ViewBinder binder;
  final MainActivity activity;

  MainUserHeadClickListener(MainActivity$$ViewBinder binder, MainActivity activity){
    this.binder = binder;
    this.activity = activity;
  }

  public void doClick(View view){
    this.activity.onClick(view);
  }
}
