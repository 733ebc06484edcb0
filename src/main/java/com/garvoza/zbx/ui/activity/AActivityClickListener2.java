/*
 * Butter Knife click binding for AActivity: the debounced listener drops rapid repeat taps and
 * passes the view of each accepted click to the activity's onclick.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** butterknife生成的代码 */
class AActivityClickListener2 extends DebouncingOnClickListener{
  final AActivity$$ViewBinder binder;
  final AActivity activity;

  AActivityClickListener2(AActivity$$ViewBinder binder, AActivity activity){
    this.binder = binder;
    this.activity = activity;
  }

  public void doClick(View view){
    this.activity .onclick(view);
  }
}
