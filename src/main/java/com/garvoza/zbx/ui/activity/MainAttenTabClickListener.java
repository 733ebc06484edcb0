/*
 * Click listener set on the attention tab. doClick hands the view to MainActivity.onClick, where
 * the text_tab_atten case moves the pager to page 1.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** butterknife生成的代码 */
class MainAttenTabClickListener extends DebouncingOnClickListener{
  final MainActivity$$ViewBinder binder;
  final MainActivity activity;

  MainAttenTabClickListener(MainActivity$$ViewBinder binder, MainActivity activity){
    this.binder = binder;
    this.activity = activity;
  }

  public void doClick(View view){
    this.activity.onClick(view);
  }
}
