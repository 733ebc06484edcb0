/*
 * Click listener that the view binder sets on the back view. doClick hands the view to
 * ForgetPasswordTwoActivity.onViewClick, where that id finishes the screen.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** butterknife生成的代码 */
class ForgetPwdTwoBackClickListener extends DebouncingOnClickListener{
  final ForgetPasswordTwoActivity$$ViewBinder binder;
  final ForgetPasswordTwoActivity activity;

  ForgetPwdTwoBackClickListener(ForgetPasswordTwoActivity$$ViewBinder binder, ForgetPasswordTwoActivity activity){
    this.binder = binder;
    this.activity = activity;
  }

  public void doClick(View view){
    this.activity.onViewClick(view);
  }
}
